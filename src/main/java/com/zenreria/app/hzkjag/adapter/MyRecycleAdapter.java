/*
 * A generic RecyclerView adapter that inflates one layout resource for every item and leaves
 * holder creation and binding to a subclass. Each new holder gets the adapter's current item-click
 * listener when it is created.
 */
package com.zenreria.app.hzkjag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class  MyRecycleAdapter<T>   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> datalist;
    private int getInfterLayout;
    private Context context;
    private MyViewHolder.OnItemClickListener onItemClickListener;

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder copies it
     * at creation; call it before the list is first shown.
     */
    public void onItemClick(MyViewHolder.OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public MyRecycleAdapter(List<T> datalist,int getInfterLayout,Context context) {
        this.datalist = datalist;
        this.getInfterLayout=getInfterLayout;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getInfterLayout, parent, false);
            MyViewHolder setViewHolder = setViewHolder(itemView, viewType);
             setViewHolder.onItemClickListener(onItemClickListener);
            return setViewHolder;
    }



    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return datalist != null ? datalist.size() : 0;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is not copied, so changes to the caller's list appear here only after the
        // adapter is notified.
        onBindItem(holder,position,datalist.get(position));
    }


    public  abstract   void onBindItem(RecyclerView.ViewHolder  holder,int position,T data);
    public  abstract  MyViewHolder setViewHolder(View view,int viewType);


}
