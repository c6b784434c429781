/*
 * Shows one exam question page built from the AnExamBean and page "pos" passed in the arguments:
 * the title, the answer and analysis block, the note, and either an option list or a typed-answer
 * box, depending on the question type. Taps on options either judge a single answer (types 1 and
 * 3) or add selections, write them into the bean's selectPos array and post a SelectPosBean. The
 * first accepted answer also logs a done-count row and bumps the practice count. EventBus
 * subscribers, live between setView and onDestroy, react to show-answer, study-mode, note and
 * night/size events on the main thread. dataList holds the same SelectionBean objects as the bean,
 * so status changes reach both.
 */
package com.zenreria.app.hzkjag.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.activity.NoteActivity;
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.adapter.MyViewHolder;
import com.zenreria.app.hzkjag.base.BaseFragment;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.entity.AgInfo;
import com.zenreria.app.hzkjag.entity.AllDoNumBean;
import com.zenreria.app.hzkjag.entity.AnExamBean;
import com.zenreria.app.hzkjag.entity.ChangeNightBean;
import com.zenreria.app.hzkjag.entity.NoteBean;
import com.zenreria.app.hzkjag.entity.SelectPosBean;
import com.zenreria.app.hzkjag.entity.SelectionBean;
import com.zenreria.app.hzkjag.entity.ShowAnswerBean;
import com.zenreria.app.hzkjag.greendao.AgInfoDao;
import com.zenreria.app.hzkjag.greendao.AllDoNumBeanDao;
import com.zenreria.app.hzkjag.until.DecodeUtils;
import com.zenreria.app.hzkjag.until.MyImageGetter;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExamFragment extends BaseFragment {

    @BindView(R.id.tv_exam_title)
    HtmlTextView tvExamTitle;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.tv_do_note)
    TextView tvDoNote;
    @BindView(R.id.tv_sure_answer)
    TextView tvSureAnswer;

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_exam_img)
    ImageView ivExamImg;
    @BindView(R.id.tv_error_answer)
    TextView tvErrorAnswer;

    private MyRecycleAdapter adapter;

    /**
     * Filled with the bean's own SelectionBean references by addAll, so setItemStatus and
     * setStudyMode on these items also change the objects inside examBean.
     */
    private List<SelectionBean> dataList = new ArrayList<>();
    //答题状态
    private boolean isSure = false;
    //再次严谨，防止多次点击，存入数据库多次
    private boolean isSave = false;
    private AnExamBean examBean;
    /**
     * Set from the arguments, but the click handlers and note code read
     * getArguments().getInt("pos") again rather than this field.
     */
    private int pos;
    private AllDoNumBeanDao allDoNumBeanDao;

    private AgInfoDao agInfoDao;

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_exam, null);
        //注册eventbus
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);
        initView();
        initAdapter();
        return inflate;
    }

    private void initView() {
        // The saved night-mode flag and font size are applied before any text is set; both only
        // change colours and sizes, so the order against the content code below does not matter.
        setBackground(SpUtils.getNight(getActivity()));
        chageSzie(SpUtils.getFontSize(getActivity()));
        this.allDoNumBeanDao = MyApplication.getDaosession().getAllDoNumBeanDao();
        this.agInfoDao = MyApplication.getDaosession().getAgInfoDao();
        Bundle arguments = getArguments();
        // The arguments must carry a serialized AnExamBean under "AnExam"; a missing bundle or key
        // fails on the next line.
        examBean = (AnExamBean) arguments.getSerializable("AnExam");

        // selectPos stores position + 1 for each chosen option and 0 elsewhere, so any non-zero
        // entry means the page was answered before. For example {0, 2, 0, 0} means row 1 was
        // chosen, and the analysis opens again on restore.
        Integer[] selectPos = examBean.getSelectPos();
        for (int i = 0; i < selectPos.length; i++) {
            if (selectPos[i] != 0) {
                rlJiexi.setVisibility(View.VISIBLE);
            }
        }
        pos = arguments.getInt("pos");

        // For types 4, 5, 7 and 8 the analysis visibility depends on isShowAnswer alone,
        // overriding whatever the selectPos scan just set.
        if (examBean.getType() == 4 || examBean.getType() == 5 || examBean.getType() == 7 || examBean.getType() == 8) {
            if (examBean.isShowAnswer()) {
                rlJiexi.setVisibility(View.VISIBLE);
            } else {
                rlJiexi.setVisibility(View.GONE);
            }
        }


        dataList.clear();
        // A null or empty option list leaves dataList empty, so the list shows no rows and the
        // option-tap logic never runs.
        if (examBean.getSelectionInfos() != null && examBean.getSelectionInfos().size() > 0) {
            dataList.addAll(examBean.getSelectionInfos());
        }

        // The title is decoded first. When it contains the image host prefix, each "<img" gets a
        // "<br/>" in front so images start on their own line, and MyImageGetter loads them into
        // tvExamTitle; otherwise plain fromHtml is used with no image loading.
        String htmlStr = DecodeUtils.getDecodeStr(examBean.getTitle());
        //含网络图片时，图片前换行，并用imagegetter加载图片
        if (htmlStr.contains("http://cdn.quizapp.example")) {
            String replace = htmlStr;
            if (htmlStr.contains("<img")) {
                replace = htmlStr.replaceAll("<img", "<br/><img");
            }
            tvExamTitle.setText(Html.fromHtml(replace, new MyImageGetter(getContext(), tvExamTitle), null));
        } else {
            tvExamTitle.setText(Html.fromHtml(htmlStr));
        }
        String jiexi;
        String answer;
        // Type 3 shows its answer as a word: "A" becomes 正确 and any other value becomes 错误, so an
        // answer of "B" shows 错误.
        if (examBean.getType() == 3) {
            if (examBean.getAnswer().equals("A")) {
                answer = "正确";
            } else {
                answer = "错误";
            }
        } else {
            answer = examBean.getAnswer();
            // Other types show the raw answer string, with the same line break put before each
            // embedded image as in the title.
            if (answer.contains("<img")) {
                answer = answer.replaceAll("<img", "<br/><img");
            }
        }


        // The block is HTML: the answer, two line breaks, then the decoded analysis.
        // HtmlHttpImageGetter loads any remote images in either part into tvJixie.
        jiexi = "【答案】   &nbsp;&nbsp;" + answer + "<br><br>【解析】     &nbsp;&nbsp;" + DecodeUtils.getDecodeStr(examBean.getFenxi());
        tvJixie.setHtml(jiexi, new HtmlHttpImageGetter(tvJixie));

        if (TextUtils.isEmpty(examBean.getNoteStr())) {
            tvNote.setVisibility(View.GONE);
            tvDoNote.setText("暂无笔记，点击添加笔记");
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(examBean.getNoteStr());
            tvDoNote.setText("编辑笔记");
        }

        //设置题目类型的界面展示
        if (examBean.getType() == 1 || examBean.getType() == 3) {
            etAnswer.setVisibility(View.GONE);
            tvSureAnswer.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
        } else if (examBean.getType() == 2) {
            //多选题不可直接显示ET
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
        // Rows are built as Holder. Each bind reads the current study mode, item status and
        // display settings, so a notifyDataSetChanged is enough to refresh every row after any of
        // them changes.
        adapter = new MyRecycleAdapter<SelectionBean>(dataList, R.layout.item_selection, getActivity()) {
            @Override
            public MyViewHolder setViewHolder(View itemView, int type) {
                return new Holder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, final SelectionBean item) {
                final Holder holder1 = (Holder) holder;

                if (item.getSelection().contains("http://cdn.quizapp.example")) {
                    holder1.TvSelect.setText(Html.fromHtml(item.getSelection(), new MyImageGetter(getActivity(), holder1.TvSelect), null));
                } else {
                    // A "<" with no "/>" gets a space after it so that Html.fromHtml does not
                    // swallow it as a tag. Only the shown text changes, not the option bean.
                    String selection = item.getSelection();
                    // Example: "a < b" becomes "a <  b", which fromHtml keeps as text, while
                    // "x<br/>y" contains "/>" and is left as markup.
                    if ((selection.contains("<") && !selection.contains("/>"))) {
                        selection = selection.replace("<", "< ");
                    }
                    holder1.TvSelect.setText(Html.fromHtml(selection));
                }

                // Night mode and font size are read from SpUtils on every bind, so the redraw in
                // chageModeOrSize is what brings option rows in line with a settings change.
                if (SpUtils.getNight(getActivity())) {
                    holder1.TvSelect.setTextColor(getResources().getColor(R.color.night_mode));
                    holder1.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.night));
                } else {
                    holder1.TvSelect.setTextColor(getResources().getColor(R.color.text_noraml_color));
                    holder1.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }
                holder1.TvSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), SpUtils.getFontSize(getActivity())));
                // Study mode 1 marks rows by their own status. For types 1 and 3, 1 is the right
                // icon, 2 the wrong icon and anything else the not-done icon. Other types only
                // tell selected (3) from unselected.
                if (item.getStudyMode() == 1) {
                    if (examBean.getType() == 1 || examBean.getType() == 3) {
                        Integer[] selectPos = examBean.getSelectPos();

                        // The same selectPos scan as in initView runs again here, so the analysis
                        // also reopens when rows are bound after a page is rebuilt.
                        boolean isfind = false;
                        for (int p : selectPos) {
                            if (p != 0) {
                                isfind = true;
                                break;
                            }
                        }
                        if (isfind) {
                            rlJiexi.setVisibility(View.VISIBLE);
                        }

                        if (item.getItemStatus() == 1) {
                            //正确,给答案
                            Drawable right = getResources().getDrawable(R.drawable.ic_select_true);
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            holder1.TvSelect.setCompoundDrawables(right, null, null, null);
                        } else if (item.getItemStatus() == 2) {
                            //错误
                            Drawable error = getResources().getDrawable(R.drawable.ic_select_error);
                            error.setBounds(0, 0, error.getMinimumWidth(), error.getMinimumHeight());
                            holder1.TvSelect.setCompoundDrawables(error, null, null, null);
                        } else {
                            //没做
                            Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                            weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                            holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                        }
                    } else {
                        if (item.getItemStatus() == 3) {
                            // For multi-select pages the analysis only opens once tvSureAnswer has
                            // set isSure; a selected row alone does not open it.
                            if (isSure) {
                                rlJiexi.setVisibility(View.VISIBLE);
                            }
                            //选中
                            Drawable xuanzhong = getResources().getDrawable(R.drawable.ic_select_xuanzhong);
                            xuanzhong.setBounds(0, 0, xuanzhong.getMinimumWidth(), xuanzhong.getMinimumHeight());
                            holder1.TvSelect.setCompoundDrawables(xuanzhong, null, null, null);
                        } else {
                            //没选中
                            Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                            weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                            holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                        }
                    }

                } else if (item.getStudyMode() == 2) {
                    // Study mode 2 is answer display: the analysis is always shown and icons come
                    // from the answer string, not from itemStatus.
                    rlJiexi.setVisibility(View.VISIBLE);
                    //显示答案
                    if (examBean.getType() == 1 || examBean.getType() == 3) {
                        // The value is treated as 1-based because it is compared with position +
                        // 1. If it yields 3, only row 2 gets the right icon and all other rows get
                        // the not-done icon.
                        int answerPos = MyUtil.getAnswerPos(examBean.getAnswer());
                        if (answerPos == position + 1) {
                            Drawable right = getResources().getDrawable(R.drawable.ic_select_true);
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            holder1.TvSelect.setCompoundDrawables(right, null, null, null);
                        } else {
                            //没做
                            Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                            weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                            holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                        }
                    }else if (examBean.getType() == 2){
                        // Rows 0 to 4 stand for letters A to E and get the right icon when the
                        // answer string contains their letter. For the answer "ACD", rows 0, 2 and
                        // 3 are marked right and rows 1 and 4 not done.
                        switch (position){
                            case 0:
                                if (examBean.getAnswer().contains("A")){
                                    Drawable right = getResources().getDrawable(R.drawable.ic_select_true);
                                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(right, null, null, null);
                                }else{
                                    Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                                    weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                                }
                                break;
                            case 1:
                                if (examBean.getAnswer().contains("B")){
                                    Drawable right = getResources().getDrawable(R.drawable.ic_select_true);
                                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(right, null, null, null);
                                }else{
                                    Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                                    weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                                }
                                break;
                            case 2:
                                if (examBean.getAnswer().contains("C")){
                                    Drawable right = getResources().getDrawable(R.drawable.ic_select_true);
                                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(right, null, null, null);
                                }else{
                                    Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                                    weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                                }
                                break;
                            case 3:
                                if (examBean.getAnswer().contains("D")){
                                    Drawable right = getResources().getDrawable(R.drawable.ic_select_true);
                                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(right, null, null, null);
                                }else{
                                    Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                                    weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                                }
                                break;
                            case 4:
                                if (examBean.getAnswer().contains("E")){
                                    Drawable right = getResources().getDrawable(R.drawable.ic_select_true);
                                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(right, null, null, null);
                                }else{
                                    Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                                    weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                                    holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                                }
                                break;
                        }


                    }
                } else if (item.getStudyMode() == 3) {
                    // Study mode 3 hides the confirm button and shows only selected or unselected
                    // icons, never right or wrong.
                    tvSureAnswer.setVisibility(View.GONE);
                    if (item.getItemStatus() == 3) {
                        //选中
                        Drawable xuanzhong = getResources().getDrawable(R.drawable.ic_select_xuanzhong);
                        xuanzhong.setBounds(0, 0, xuanzhong.getMinimumWidth(), xuanzhong.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(xuanzhong, null, null, null);
                    } else {
                        //没选中
                        Drawable weizuo = getResources().getDrawable(R.drawable.ic_select_wei);
                        weizuo.setBounds(0, 0, weizuo.getMinimumWidth(), weizuo.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(weizuo, null, null, null);
                    }
                }


                // A new listener is made on each bind, capturing this bind's position and item.
                holder1.TvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectPosBean selectPosBean = new SelectPosBean();
                        selectPosBean.setPos(getArguments().getInt("pos"));
                        if (examBean.getType() == 1 || examBean.getType() == 3) {
                            // A single-answer page locks after the first tap: any option with a
                            // non-zero status makes later taps return before anything is recorded
                            // or posted.
                            boolean isCanChange = true;
                            //任意选项已有状态就不可再点击
                            Iterator<SelectionBean> iterator = dataList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getItemStatus() != 0) {
                                    isCanChange = false;
                                    break;
                                }
                            }
                            if (isCanChange) {
                                // In study mode 3 the tap is only marked as selected (status 3).
                                // Other modes judge it through doJudge, which can also change the
                                // correct row, and open the analysis.
                                if (item.getStudyMode() == 3) {
                                    dataList.get(position).setItemStatus(3);
                                } else {
                                    rlJiexi.setVisibility(View.VISIBLE);
                                    doJudge(position);
                                }
                            } else {
                                return;
                            }
                            Integer[] selectPos = examBean.getSelectPos();
                            // Example: a tap on row 1 stores 2 at index 1. The bean's selectPos
                            // array must have at least as many entries as there are options, or
                            // this index fails.
                            selectPos[position] = (position) + 1;
                            examBean.setSelectPos(selectPos);
                            selectPosBean.setSelectPos(selectPos);

                        } else {
                            // On multi-select and other pages a tap is ignored once the answer is
                            // confirmed or the row is already selected, so selections can only be
                            // added, never removed.
                            if (isSure) {
                                return;
                            }
                            if (item.getItemStatus() == 3) {
                                return;
                            }
                            item.setItemStatus(3);
                            Integer[] selectPos = examBean.getSelectPos();
                            selectPos[position] = (position) + 1;
                            examBean.setSelectPos(selectPos);
                            selectPosBean.setSelectPos(selectPos);
                        }
                        // Every accepted tap posts the page position and the whole selectPos
                        // array.
                        EventBus.getDefault().post(selectPosBean);
                        // isSave limits the logging below to the first accepted tap on this page,
                        // shared with the confirm button. selectionInfos.get(0) is safe here
                        // because a tap can only come from an existing row.
                        if (!isSave) {
                            saveDoNum();
                            List<SelectionBean> selectionInfos = examBean.getSelectionInfos();
                            if (selectionInfos.get(0).getStudyMode() == 1 || selectionInfos.get(0).getStudyMode() == 3) {
                                //做了题，记录练习次数加一
                                examBean.setPractice_times(examBean.getPractice_times() + 1);
                                // The AgInfo is rebuilt from every examBean field, so the row
                                // written by update carries whatever note and counts the bean
                                // holds at this moment.
                                AgInfo agInfo = new AgInfo(examBean.getG_id(), examBean.getId(),
                                        examBean.getTitle(), examBean.getSelection(), examBean.getFenxi(),
                                        examBean.getAnswer(), examBean.getType(), examBean.getLevel(),
                                        examBean.getNoteStr(), examBean.getPractice_times(),examBean.getNum());
                                agInfoDao.update(agInfo);
                            }
                            isSave = true;
                        }
                        // All rows are redrawn, not only the tapped one, because doJudge may also
                        // set the status of the correct row.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);
    }

    /**
     * 显示答案，改变状态
     * 给出答案
     *
     * @param showAnswerBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswerBean showAnswerBean) {
        // Only the page whose bean g_id matches the event reacts. Pages already in study mode 2
        // keep it; others switch every option to mode 1 and open the analysis. When dataList is
        // empty, the loop has nothing to change, and a matching id only opens the analysis.
        if (showAnswerBean != null) {
            if (dataList.size() > 0) {
                if (dataList.get(0).getStudyMode() != 2) {
                    if (examBean.getG_id() == showAnswerBean.getId()) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setStudyMode(1);
                        }
                        adapter.notifyDataSetChanged();
                        rlJiexi.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (examBean.getG_id() == showAnswerBean.getId()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setStudyMode(1);
                    }
                    adapter.notifyDataSetChanged();
                    rlJiexi.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    //做题数目加1
    private void saveDoNum() {
        // Each call adds one AllDoNumBean row with the current time in milliseconds, the question
        // id and a yyyy-MM-dd date string, and raises the stored total done count by one.
        String dateNowStr = sdf.format(System.currentTimeMillis());
        allDoNumBeanDao.insert(new AllDoNumBean(System.currentTimeMillis(), examBean.getId(), dateNowStr));
        SpUtils.saveDoNum(SpUtils.getDoNum(getActivity()) + 1, getActivity());
    }

    //对单选题，判断
    private void doJudge(int position) {
        // A right tap sets that row to status 1. A wrong tap sets the correct row to 1 and the
        // tapped row to 2. With the answer at 1-based position 3 and a tap on row 0, row 2 becomes
        // 1 and row 0 becomes 2. The answer position must be between 1 and the number of options.
        int answerPos = MyUtil.getAnswerPos(examBean.getAnswer());
        if (answerPos == position + 1) {
            //答对
            dataList.get(position).setItemStatus(1);
        } else {
            dataList.get(answerPos - 1).setItemStatus(1);
            dataList.get(position).setItemStatus(2);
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


    /**
     * Set when the fragment is created and used only by saveDoNum, which runs on the main thread
     * from click handlers.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //更换所有选项状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudyModel(SelectionBean selectionBean) {

        // The event's bean only decides the analysis visibility; the rows are redrawn from their
        // current state and the list itself is not changed here.
        adapter.notifyDataSetChanged();

        // In mode 1 the analysis is shown only when the event's status is non-zero; any other mode
        // always shows it.
        if (selectionBean.getStudyMode() == 1) {
            if (selectionBean.getItemStatus() != 0) {
                rlJiexi.setVisibility(View.VISIBLE);
            } else {
                rlJiexi.setVisibility(View.GONE);
            }
        } else {
            rlJiexi.setVisibility(View.VISIBLE);
        }
    }

    //笔记改变了，更新笔记显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoteChange(NoteBean noteBean) {
        if (noteBean != null) {
            // Only the page whose "pos" argument matches the event changes: an empty note clears
            // its note area, a non-empty note is shown. The argument follows deletions.
            if (TextUtils.isEmpty(noteBean.getNote())) {
                if (noteBean.getPos() == getArguments().getInt("pos")) {
                    tvNote.setVisibility(View.GONE);
                    tvDoNote.setText("暂无笔记，点击添加笔记");
                }
            } else {
                //有笔记且是当前题目，就显示出来
                if (noteBean.getPos() == getArguments().getInt("pos")) {
                    tvNote.setVisibility(View.VISIBLE);
                    tvNote.setText(noteBean.getNote());
                    tvDoNote.setText("编辑笔记");
                }
            }
        }
    }


    @OnClick({R.id.tv_sure_answer, R.id.tv_do_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_do_note:
                Bundle bundle = new Bundle();
                // The page position is always passed and the existing note only when it is
                // non-empty, so an empty note opens the editor with no "note" extra.
                bundle.putInt("pos", getArguments().getInt("pos"));
                if (!TextUtils.isEmpty(examBean.getNoteStr())) {
                    bundle.putString("note", examBean.getNoteStr());
                }
                startActivity(NoteActivity.class, bundle);
                break;
            case R.id.tv_sure_answer:
                //显示答案
                isSure = true;
                // For typed-answer types, the input is locked only when something was entered; an
                // empty entry shows a prompt instead and counts nothing.
                if (examBean.getType() == 4 || examBean.getType() == 5 || examBean.getType() == 7 || examBean.getType() == 8) {
                    if (!TextUtils.isEmpty(etAnswer.getText())) {
                        etAnswer.setFocusable(false);
                        etAnswer.setFocusableInTouchMode(false);
                        rlJiexi.setVisibility(View.VISIBLE);

                    } else {
                        showtoast("请输入答案后再确认答案");
                        // An empty entry leaves the input editable and skips the practice count
                        // below.
                        break;
                    }
                }
                if (examBean.getType() == 2) {
                    rlJiexi.setVisibility(View.VISIBLE);
                }

                //记录练习次数加一
                // isSave keeps this to one increment per page, as for taps on the options.
                if (isSave) {
                    break;
                }
                isSave = true;
                // The count is raised on examBean first so the AgInfo written below and any later
                // save from this page carry the new value.
                examBean.setPractice_times(examBean.getPractice_times() + 1);
                AgInfo agInfo = new AgInfo(examBean.getG_id(), examBean.getId(), examBean.getTitle(),
                        examBean.getSelection(), examBean.getFenxi(), examBean.getAnswer(),
                        examBean.getType(), examBean.getLevel(), examBean.getNoteStr(), examBean.getPractice_times(),examBean.getNum());
                agInfoDao.update(agInfo);

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeNightBean changeNightBean) {
        if (changeNightBean != null) {
            // A size of 0 marks a night-mode change; any other value is a new font size. The row
            // redraw follows in both cases, since option rows read these settings at bind time.
            if (changeNightBean.getSize() == 0) {
                //夜间模式改变
                setBackground(changeNightBean.isNight());
            } else {
                //字体大小改变
                chageSzie(changeNightBean.getSize());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Recolours only the fixed page views; option rows get their colours in onBindItem.
     */
    private void setBackground(boolean isnight) {
        if (isnight) {
            tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.night_mode));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.night_mode));
            tvExamTitle.setTextColor(getResources().getColor(R.color.white));
            llAll.setBackgroundColor(getResources().getColor(R.color.night));
            etAnswer.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_input_night));
            tvNote.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvExamTitle.setTextColor(getResources().getColor(R.color.text_black));
            llAll.setBackgroundColor(getResources().getColor(R.color.white));
            etAnswer.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_input));
            tvNote.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    private void chageSzie(int size) {
        // The title is set one sp larger than the other texts, so size 16 gives a 17 sp title.
        // Each value goes through MyUtil.sp2px and is applied as pixels.
        tvExamTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size + 1));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvNoteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvAnswerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvDoNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
    }
}
