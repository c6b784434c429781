/*
 * Shows one collected exam question, lets the user answer it, and reports each choice over
 * EventBus. setView binds the views and registers for events. initView then reads the question
 * from the arguments and picks the answer controls by type, and initAdapter renders the options.
 * Option taps change each SelectionBean's status, write the chosen slot into the question's
 * selectPos array and post a SelectPosBean. Night mode, font size and show-answer events restyle
 * or reveal the page until onDestroy unregisters.
 */
package com.zenreria.app.hzkjag.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.adapter.MyViewHolder;
import com.zenreria.app.hzkjag.base.BaseFragment;
import com.zenreria.app.hzkjag.entity.ChangeNightBean;
import com.zenreria.app.hzkjag.entity.CollectBean;
import com.zenreria.app.hzkjag.entity.SelectPosBean;
import com.zenreria.app.hzkjag.entity.SelectionBean;
import com.zenreria.app.hzkjag.entity.ShowAnswerBean;
import com.zenreria.app.hzkjag.until.DecodeUtils;
import com.zenreria.app.hzkjag.until.MyImageGetter;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollectFragment extends BaseFragment {
    @BindView(R.id.tv_exam_title)
    HtmlTextView tvExamTitle;
    @BindView(R.id.iv_exam_img)
    ImageView ivExamImg;
    @BindView(R.id.tv_error_answer)
    TextView tvErrorAnswer;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_sure_answer)
    TextView tvSureAnswer;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_do_note)
    TextView tvDoNote;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * 列表展示 选择题
     */
    private List<SelectionBean> dataList = new ArrayList<>();

    /**
     * Created once in initAdapter; the event handlers refresh it after night mode, font size or
     * answer changes.
     */
    private MyRecycleAdapter adapter;
    /**
     * 点击选项前判断是否可以 选择选项
     */
    private boolean isSure = false;
    /**
     * 考试实体 从收藏 传过来的
     */
    private CollectBean collectBean;
    /**
     * 当前坐标
     */
    private int pos;

    /**
     * Order matters: the views must be bound before initView touches them, and initAdapter needs
     * the dataList filled by initView. Registering here pairs with the unregister in onDestroy.
     */
    @Override
    public View setView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initAdapter();
        initData();
        return view;
    }

    private void initView() {
        setBackground(SpUtils.getNight(getActivity()));
        Bundle mBundle = getArguments();
        // Requires arguments holding a serializable CollectBean under AnExam and an int under pos.
        // With no arguments, getArguments returns null and this line throws.
        collectBean = (CollectBean) mBundle.getSerializable("AnExam");
        pos = mBundle.getInt("pos");
        dataList.clear();
        // A nonzero slot in selectPos means an option was already chosen, so the analysis panel is
        // shown at once. Example: selectPos {0, 2, 0} reveals it.
        for (int i = 0; i < collectBean.getSelectPos().length; i++) {
            if (collectBean.getSelectPos()[i] != 0) {
                rlJiexi.setVisibility(View.VISIBLE);
            }
        }
        // addAll adds the same SelectionBean objects that collectBean holds, so status changes
        // made through dataList also change the question's options.
        dataList.clear();
        if (collectBean.getSelectionInfos() != null && collectBean.getSelectionInfos().size() > 0) {
            dataList.addAll(collectBean.getSelectionInfos());
        }
        /**
         * 题目转义
         */
        String ChangeTitle = DecodeUtils.getDecodeStr(collectBean.getTitle());

        // Titles that contain links on the image host get MyImageGetter to load inline images;
        // other titles are parsed without an image getter.
        if (ChangeTitle.contains("http://cdn.keweimengxiang.com")) {

            MyImageGetter mIg = new MyImageGetter(getContext(), tvExamTitle);
            tvExamTitle.setText(Html.fromHtml(ChangeTitle, mIg, null));

        } else {
            tvExamTitle.setText(Html.fromHtml(ChangeTitle));
        }
        /**
         * 解析
         */
        String decodeStr = DecodeUtils.getDecodeStr(collectBean.getFenxi());
        // For type 3, answer A is shown as 正确 and any other answer as 错误; other types show the
        // answer as stored. Example: type 3 with answer B gives 【答案】 and 错误, two breaks, then the
        // decoded analysis.
        String htmlStr = "【答案】   &nbsp;&nbsp;" + (collectBean.getType() == 3 ? (collectBean.getAnswer().equals("A")?"正确":"错误") : collectBean.getAnswer())+
                "<br><br>【解析】 " + "    &nbsp;&nbsp;" + decodeStr;

        tvJixie.setHtml(htmlStr, new HtmlHttpImageGetter(tvJixie));
        tvNote.setVisibility(View.GONE);
        rlNotice.setVisibility(View.GONE);
        tvDoNote.setVisibility(View.GONE);
        //判断单选多选判断
        if (collectBean.getType() == 1 || collectBean.getType() == 3) {
            etAnswer.setVisibility(View.GONE);
            tvSureAnswer.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
        } else if (collectBean.getType() == 2) {
            etAnswer.setVisibility(View.GONE);
            tvSureAnswer.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.VISIBLE);
        } else {
            etAnswer.setVisibility(View.VISIBLE);
            tvSureAnswer.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        }


    }

    private void initAdapter() {
        adapter = new MyRecycleAdapter<SelectionBean>(dataList, R.layout.item_selection, getActivity()) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new Holder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SelectionBean item) {
                Holder holder1 = (Holder) holder;

                String selectionStr = item.getSelection();
                if (selectionStr.contains("http://cdn.keweimengxiang.com")) {
                    MyImageGetter mIg = new MyImageGetter(getActivity(), holder1.TvSelect);
                    holder1.TvSelect.setText(Html.fromHtml(selectionStr, mIg, null));
                } else {
                    // Adds a space after a "<" that does not belong to a self-closing tag, so
                    // Html.fromHtml shows it as text. For example, "a<b" becomes "a< b". Only the
                    // shown text changes; the item itself is not rewritten.
                    if (selectionStr.contains("<") && !selectionStr.contains("/>")) {
                        selectionStr = selectionStr.replace("<", "< ");
                    }

                    holder1.TvSelect.setText(Html.fromHtml(selectionStr));
                }
                // Night mode is read on every bind, so notifyDataSetChanged after a mode change
                // recolors every visible row.
                if (SpUtils.getNight(getActivity())) {
                    holder1.TvSelect.setTextColor(getResources().getColor(R.color.night_mode));
                    holder1.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.night));
                } else {
                    holder1.TvSelect.setTextColor(getResources().getColor(R.color.text_noraml_color));
                    holder1.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }

                /*字体大小*/
                holder1.TvSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), SpUtils.getFontSize(getActivity())));
                // Single-tap types show status 1 as correct, 2 as wrong and anything else as
                // empty. Toggle types show only status 3 as selected. doJudge and the click
                // handler below set these statuses.
                if (collectBean.getType() == 1 || collectBean.getType() == 3) {
                    if (item.getItemStatus() == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_true);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable, null, null, null);
                    } else if (item.getItemStatus() == 2) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_error);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_wei);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    if (item.getItemStatus() == 3) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_xuanzhong);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_wei);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable, null, null, null);
                    }
                }
                // A new listener is set on each bind, and it captures this bind's position. That
                // position is the slot it writes in dataList and selectPos.
                holder1.TvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectPosBean selectPosBean = new SelectPosBean();
                        selectPosBean.setPos(getArguments().getInt("pos"));
                        /*保存  选中位置  判断 选中坐标 和答案是否一致*/
                        if (collectBean.getType() == 1 || collectBean.getType() == 3) {
                            // Any option with a nonzero status means the question is already
                            // judged, so later taps return early and each single-tap question is
                            // judged once.
                            for (SelectionBean selectionBean : dataList) {
                                if (selectionBean.getItemStatus() != 0) {
                                    return;
                                }
                            }
                            rlJiexi.setVisibility(View.VISIBLE);

                            doJudge(position);

                            // The chosen slot stores its 1-based option number, and other slots
                            // stay 0. Tapping position 2 stores 3 at index 2. Each tap here, and
                            // each toggle below, adds one to practice_times.
                            collectBean.getSelectPos()[position] = position + 1;
                            collectBean.setSelectPos(collectBean.getSelectPos());
                            collectBean.setPractice_times(collectBean.getPractice_times() + 1);
                            selectPosBean.setSelectPos(collectBean.getSelectPos());
                        } else {/*多选不用判断答案*/
                            // Once confirm has set isSure, toggles are refused, so the confirmed
                            // selection stays fixed.
                            if (isSure) {
                                return;
                            }

                            if (item.getItemStatus() == 3) {
                                item.setItemStatus(0);//0未选
                            } else {
                                item.setItemStatus(3);//3选中
                            }
                            collectBean.getSelectPos()[position] = item.getItemStatus() == 3 ? position + 1 : 0;
                            collectBean.setSelectPos(collectBean.getSelectPos());
                            collectBean.setPractice_times(collectBean.getPractice_times() + 1);
                            selectPosBean.setSelectPos(collectBean.getSelectPos());
                        }
                        // Both branches reach this point. Listeners get the question's pos
                        // argument and the updated slots, then every row redraws with its new
                        // status.
                        EventBus.getDefault().post(selectPosBean);
                        notifyDataSetChanged();
                    }
                });

            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);

    }

    /**
     * 判断所选项是否正确
     *
     * @param position 所选项的坐标
     */
    private void doJudge(int position) {

        // This local pos holds the 1-based index of the correct option and hides the field.
        // Example: with correct pos 2, a tap on position 0 marks item 1 as correct (1) and item 0
        // as wrong (2). A tap on position 1 marks only item 1.
        int pos = MyUtil.getAnswerPos(collectBean.getAnswer());

        if (pos == position + 1) {//答对了
            dataList.get(position).setItemStatus(1);
        } else {
            dataList.get(pos - 1).setItemStatus(1);
            dataList.get(position).setItemStatus(2);
        }
    }


    /**
     * 点击确定做判断
     */
    @OnClick(R.id.tv_sure_answer)
    public void onViewClicked() {

        // Sets isSure, which blocks further option toggles in the adapter.
        rlJiexi.setVisibility(View.VISIBLE);
        isSure = true;
        // Only types 4, 5, 7 and 8 count a practice here. A non-empty answer also makes the field
        // unfocusable; an empty one leaves it editable.
        if (collectBean.getType() == 4 || collectBean.getType() == 5 || collectBean.getType() == 7 || collectBean.getType() == 8) {
            if (!etAnswer.getText().toString().equals("")) {
                etAnswer.setFocusable(false);
            }
            collectBean.setPractice_times(collectBean.getPractice_times() + 1);

        }


    }


    /**
     * Runs on the main thread because it touches views. A size of 0 means a night mode change, and
     * any other value is a font size. The adapter refreshes in both cases, because rows read color
     * and size from SpUtils when they bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeNightBean bean) {
        if (bean != null) {
            if (bean.getSize() == 0) {//夜间模式
                setBackground(bean.isNight());
            } else {
                chageSzie(bean.getSize());
            }
            adapter.notifyDataSetChanged();
        }
    }


    private void chageSzie(int size) {

        // The title is one step larger than the other texts. Size 16 gives the title 17 sp and the
        // rest 16 sp, each converted to pixels.
        tvExamTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size+1));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvNoteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvAnswerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvDoNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
    }

    /**
     * Colors only the fixed page views and the input box; option rows take their colors in
     * onBindItem.
     */
    private void setBackground(boolean isNight) {
        if (isNight) {//夜间
            tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.night_mode));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.night_mode));

            tvExamTitle.setTextColor(getResources().getColor(R.color.white));
            llAll.setBackgroundColor(getResources().getColor(R.color.night));
            etAnswer.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_input_night));
        } else {
            tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));

            tvExamTitle.setTextColor(getResources().getColor(R.color.text_black));
            etAnswer.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_input));
            llAll.setBackgroundColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * Matches the register call in setView, so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {

    }
    /**
     * 显示答案和解析
     * @param showAnswerBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswerBean showAnswerBean) {
        // Only the event whose id matches this question acts: every option gets study mode 1, the
        // list redraws and the analysis panel appears.
        if (showAnswerBean != null) {
            if (collectBean.getId()==showAnswerBean.getId()) {
                for (int i = 0; i <dataList.size() ; i++) {
                    dataList.get(i).setStudyMode(1);
                }
                adapter.notifyDataSetChanged();
                rlJiexi.setVisibility(View.VISIBLE);
            }
        }
    }

    class Holder extends MyViewHolder {
        @BindView(R.id.tv_select)
        TextView TvSelect;
        @BindView(R.id.rl_text)
        RelativeLayout relativeLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
