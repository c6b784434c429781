/*
 * Presents an ErrorBean question list as a full-screen sheet of numbered cells, five per row. Type
 * 1, 2 and 3 questions are coloured by their saved selection: grey if nothing is chosen, blue if
 * the converted choice equals the answer, red if not. Tapping a cell hands its zero-based position
 * to the SelectPos listener and closes the popup. Tapping the blank area only closes it.
 */
package com.zenreria.app.hzkjag.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.adapter.MyViewHolder;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.until.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class SheetPopWindError extends PopupWindow {

    private RecyclerView recyclerView;
    private Context context;
    private View view;
    /**
     * The constructor swaps this default for the caller's list before the adapter is built from
     * it.
     */
    private List<ErrorBean> dataList = new ArrayList<>();
    /**
     * The click handler calls this without a check, so setSelectPos has to run before a cell can
     * be tapped.
     */
    private SelectPos selectPos;
    private MyRecycleAdapter adapter;

    public SheetPopWindError(Context context, List<ErrorBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.view = LayoutInflater.from(context).inflate(R.layout.sheet_popwind, null);
        setContentView(view);

        recyclerView = view.findViewById(R.id.recycle_sheet);
        View viewBlack = view.findViewById(R.id.view_blank);
        // Translucent black given as ARGB, with alpha 0xB0 out of 0xFF, to dim what lies behind
        // the sheet.
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Closing from the blank area sends nothing to the listener.
        viewBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Must come after context, dataList and recyclerView are set, since initAdapter reads all
        // three.
        initAdapter();
    }

    public void setSelectPos(SelectPos selectPos) {
        this.selectPos = selectPos;

    }

    private void initAdapter() {
        (adapter = new MyRecycleAdapter<ErrorBean>(dataList, R.layout.item_popwind, context) {

            @Override
            public MyViewHolder setViewHolder(View view, int type) {
                return new Holder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ErrorBean entity) {
                Holder holder1 = (Holder) holder;
                // Because the numbers are added before the join, position 2 shows 3, not 21.
                holder1.CtvNum.setText(position + 1 + "");
                // 选择题  颜色判断
                if (entity.getType() == 1 || entity.getType() == 3 || entity.getType() == 2) {

                    //  判断是否作答
                    boolean isAnswer = false;
                    // Only types 1, 2 and 3 get here; other types take the grey of the else below.
                    // Any nonzero entry counts as answered, so an empty array leaves the cell
                    // grey.
                    for (int i = 0; i < entity.getSelectPos().length; i++) {
                        if (entity.getSelectPos()[i] != 0) {
                            isAnswer = true;
                        }
                    }
                    // 有作答
                    if (isAnswer) {
                        // 将selectPos转换为对应的答案
                        String choice = MyUtil.getAnswerBySelectPos(entity.getSelectPos());

                        // 判断是否正确
                        if (entity.getAnswer().equals(choice)) {// 正确
                            // Blue only on an exact match of the converted choice with
                            // getAnswer(); any mismatch falls to red.
                            holder1.CtvNum.setBackgroundResource(R.drawable.sheet_true);
                            holder1.CtvNum.setTextColor(context.getResources().getColor(R.color.blue));
                        } else { // 错误

                            holder1.CtvNum.setBackgroundResource(R.drawable.sheet_error);
                            holder1.CtvNum.setTextColor(context.getResources().getColor(R.color.red));
                        }
                    } else { // 未作答

                        holder1.CtvNum.setTextColor(context.getResources().getColor(R.color.gray));
                        holder1.CtvNum.setBackgroundResource(R.drawable.sheet_null);
                    }

                } else { // 其他题型：回收的格子不留上一题的颜色
                    holder1.CtvNum.setTextColor(context.getResources().getColor(R.color.gray));
                    holder1.CtvNum.setBackgroundResource(R.drawable.sheet_null);
                }

            }
        }).onItemClick(new MyViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Sends the zero-based position, so the cell labelled 5 reports 4, then dismisses.
                selectPos.SelectPos(position);
                dismiss();
            }
        });
        // Grid of five columns: for example, 11 questions give rows of 5, 5 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);

    }


    /**
     * ButterKnife.bind sets CtvNum during construction, which onBindItem relies on after its cast.
     */
    class Holder extends MyViewHolder {
        @BindView(R.id.ctv_num)
        CheckedTextView CtvNum;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void show() {
        // Shown at the bottom with no offset; with MATCH_PARENT in both directions, the popup
        // takes the full screen.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Lets the caller jump to a question, given the tapped cell's zero-based index.
     */
    public interface SelectPos {
        void SelectPos(int pos);
    }


}
