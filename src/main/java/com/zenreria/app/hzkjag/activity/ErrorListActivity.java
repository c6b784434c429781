/*
 * Groups stored ErrorBean records by level and shows one row per group with its title and count.
 * onCreate reads the intent, gets the DAO and builds the adapter over the shared dataList.
 * onResume rebuilds dataList from the database and notifies the adapter. A row click wraps that
 * group in an ErrorListBean and opens ErrorActivity with it.
 */
package com.zenreria.app.hzkjag.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.adapter.MyViewHolder;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.entity.ErrorListBean;
import com.zenreria.app.hzkjag.greendao.ErrorBeanDao;
import com.zenreria.app.hzkjag.until.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本：每个有错题的部分一行，点击进入该部分的错题（fromType 1 全部部分，0 为 level 这一部分）
 */
public class ErrorListActivity extends BaseActivity {

    @BindView(R.id.tv_head_title_1)
    TextView tvHeadTitle1;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Defaults to 10001 when the extra is missing; only values from 10001 to 10005 match a group
     * in onResume.
     */
    private int level;
    private int fromType;
    private ErrorBeanDao errorBeanDao;
    /**
     * Each inner list holds the records of one level, is never empty, and appears in ascending
     * level order. The adapter holds this same list, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<List<ErrorBean>> dataList = new ArrayList<>();
    private MyRecycleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_list);
        ButterKnife.bind(this);
        tvHeadTitle1.setText("错题库");
        // The caller must start this screen with an extras bundle, since both values are read from
        // it.
        Bundle bundle = getIntent().getExtras();
        level = bundle.getInt("level", 10001);
        fromType = bundle.getInt("fromType", 0);
        errorBeanDao = MyApplication.getDaosession().getErrorBeanDao();

        adapter = new MyRecycleAdapter<List<ErrorBean>>(dataList, R.layout.item_error_list, this) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new Holder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, List<ErrorBean> item) {
                Holder holder1 = (Holder) holder;
                // item.get(0) relies on onResume adding only non-empty lists. Every entry shares
                // the queried level, so the first one is enough to give the title.
                holder1.TvTitle.setText(MyUtil.getTitleByLevel(item.get(0).getLevel()));
                holder1.TvNum.setText(item.size() + "题");
            }
        };
        adapter.onItemClick(new MyViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // position indexes dataList directly, which matches the rows because the adapter
                // uses the same list.
                bundle.putSerializable("errorList", new ErrorListBean(dataList.get(position)));
                startActivity(ErrorActivity.class, bundle);
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }

    // 错题页会删除错题，回到本页时重新统计
    @Override
    protected void onResume() {
        super.onResume();
        dataList.clear();
        // With fromType 0 and level 10003, only 10003 is queried, giving at most one row. With
        // fromType 1, all five levels are queried, giving up to five rows.
        for (int i = 10001; i <= 10005; i++) {
            if (fromType == 1 || i == level) {
                List<ErrorBean> list = errorBeanDao.queryBuilder().where(ErrorBeanDao.Properties.Level.eq(i)).list();
                if (list.size() > 0) {
                    dataList.add(list);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // rlNull is shown exactly when no level has any records.
        rlNull.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.rl_back_1)
    public void onClick() {
        finish();
    }

    /**
     * The fields are package-visible so that ErrorListActivity$Holder_ViewBinding can assign them.
     */
    class Holder extends MyViewHolder {
        @BindView(R.id.tv_item_title)
        TextView TvTitle;
        @BindView(R.id.tv_item_num)
        TextView TvNum;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
