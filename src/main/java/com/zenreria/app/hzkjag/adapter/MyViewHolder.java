/*
 * A base holder that makes itself the click and long-click listener of its item view and reports a
 * click as the item's layout position plus the clicked view.
 */
package com.zenreria.app.hzkjag.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    OnItemClickListener onItemClickListener;

    public MyViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        init(view);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves a long press unconsumed, so it is not treated as handled.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Reports the position at the last layout pass, which can differ from the adapter
            // position while updates are pending.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init(View view) {

    }

}
