/*
 * Runs one practice, exam or notebook session over questions read from the local greenDAO tables,
 * chosen by the intent extras `level`, `type` and `fromType`. initView reads the extras, sets up
 * the header, records the level as recently studied, may offer to resume a saved page and, for the
 * exam type 13, starts a countdown. initData then loads the questions, turns each into an
 * AnExamBean with parsed options and builds one ExamFragment per question inside a ViewPager.
 * dataList_exam is the shared state: SelectPosBean and NoteBean events write into it, and
 * submitting, error saving, collecting, note deletion and the answer sheet all read it by page
 * index. Leaving can store wrong answers and the current page, while an exam ends through the
 * submit dialog or when the countdown reaches zero, and ResultActivity then gets the elapsed time
 * and counts.
 */
package com.zenreria.app.hzkjag.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.adapter.MyFragmentAdapter;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.entity.AgInfo;
import com.zenreria.app.hzkjag.entity.AnExamBean;
import com.zenreria.app.hzkjag.entity.ChangeNightBean;
import com.zenreria.app.hzkjag.entity.CollectBean;
import com.zenreria.app.hzkjag.entity.DoLocation;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.entity.NoteBean;
import com.zenreria.app.hzkjag.entity.RecentInfoBean;
import com.zenreria.app.hzkjag.entity.SelectPosBean;
import com.zenreria.app.hzkjag.entity.SelectionBean;
import com.zenreria.app.hzkjag.entity.ShowAnswerBean;
import com.zenreria.app.hzkjag.fragment.ExamFragment;
import com.zenreria.app.hzkjag.greendao.AgInfoDao;
import com.zenreria.app.hzkjag.greendao.CollectBeanDao;
import com.zenreria.app.hzkjag.greendao.DoLocationDao;
import com.zenreria.app.hzkjag.greendao.ErrorBeanDao;
import com.zenreria.app.hzkjag.greendao.RecentInfoBeanDao;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.PermissionUtil;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.LoginDialog;
import com.zenreria.app.hzkjag.view.MyDialog;
import com.zenreria.app.hzkjag.view.NightPopWind;
import com.zenreria.app.hzkjag.view.SheetPopWind;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 刷题页面
 */
public class DoExerciseActivity extends BaseActivity {


    @BindView(R.id.tv_head_do)
    TextView tvHeadDo;
    @BindView(R.id.tv_head_study)
    TextView tvHeadStudy;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.tv_bottom_collect)
    TextView tvBottomCollect;
    @BindView(R.id.tv_bottom_answer)
    TextView tvBottomAnswer;
    @BindView(R.id.tv_bottom_feedback)
    TextView tvBottomFeedback;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_bottom_sheet)
    TextView tvBottomSheet;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.rl_my_head)
    RelativeLayout rlMyHead_exam;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @BindView(R.id.iv_back_1)
    ImageView ivBack1;
    @BindView(R.id.tv_head_title_1)
    TextView tvHeadTitle1;
    @BindView(R.id.iv_set_select)
    ImageView ivSetSelect;
    @BindView(R.id.rl_my_head_select)
    RelativeLayout rlMyHead;

    @BindView(R.id.ll_normal)
    LinearLayout llNormal;

    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.rl_my_head_1)
    RelativeLayout rlMyHead1;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private MyFragmentAdapter adapter;

    /**
     * One fragment per entry of dataList_exam, at the same index; deletNote removes from both
     * lists together so the indexes stay aligned.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Questions shown by the pager, with the user's current selections; the page index is the
     * index into this list.
     */
    private List<AnExamBean> dataList_exam = new ArrayList<>();
    /**
     * Raw database rows for this session, kept in load order before conversion into dataList_exam.
     */
    private List<AgInfo> dataList_aginfo = new ArrayList<>();
    private int level;

    private AgInfoDao agInfoDao;
    private CollectBeanDao collectBeanDao;
    private ErrorBeanDao errorBeanDao;
    private RecentInfoBeanDao recentInfoBeanDao;
    private DoLocationDao doLocationDao;

    private SheetPopWind sheetPopWind;
    private NightPopWind nightPopWind;

    /**
     * Seconds left in the exam countdown, starting at 7200; each handler tick subtracts one, and
     * joinExam reports 7200 minus this value as the time used.
     */
    private int second = 7200;
    private MyDialog exitDialog;
    private MyDialog joinDialog;
    private MyDialog customDialogp;
    private LoginDialog loginDialogp;    //登录
    private MyDialog locationDialog;
    /**
     * Session mode from the extras: 11 random practice, 12 full set, 13 exam, 14 notebook; any
     * other value is used directly as a question-type filter in initData.
     */
    private int type;
    private int totalNum = 0;
    /**
     * Never reset here, so it accumulates over every saveError call made by this activity.
     */
    private int errorNum = 0;
    /**
     * Only read in notebook mode, where 1 loads notes from all levels instead of only the current
     * level.
     */
    private int fromType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, because initView already uses the bound views;
        // initData runs last because it needs the DAOs and the mode read by initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exercise);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Assumes the starting intent carries an extras bundle; without one, bundle is null and
        // the getInt calls below throw a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        level = bundle.getInt("level", 10001);
        type = bundle.getInt("type", 11);
        fromType = bundle.getInt("fromType", 0);
        agInfoDao = MyApplication.getDaosession().getAgInfoDao();
        collectBeanDao = MyApplication.getDaosession().getCollectBeanDao();
        errorBeanDao = MyApplication.getDaosession().getErrorBeanDao();
        recentInfoBeanDao = MyApplication.getDaosession().getRecentInfoBeanDao();
        doLocationDao = MyApplication.getDaosession().getDoLocationDao();

        // The night popup is created once here, and both header variants open the same instance.
        nightPopWind = new NightPopWind(this);
        //默认选中部分练习
        headSelect(1);
        // In notebook mode the collect button becomes a delete button, and the exam-style header
        // is shown with the notebook title.
        if (type == 14) {
            Drawable drawable12 = getResources().getDrawable(R.drawable.bottom_delete);
            drawable12.setBounds(0, 0, drawable12.getMinimumWidth(), drawable12.getMinimumHeight());
            tvBottomCollect.setCompoundDrawables(null, drawable12, null, null);
            tvBottomCollect.setText("删除");

            rlMyHead.setVisibility(View.GONE);
            rlMyHead_exam.setVisibility(View.VISIBLE);
            tvHeadTitle.setText("笔记本");
        }

        // The saved night-mode preference is applied once at start; later changes arrive through
        // chageModeOrSize.
        boolean night = SpUtils.getNight(this);
        chageBackgrund(night);

        //保存最近学习
        saveRecentStudy();
        //除 11、13、14 类型外，提示是否回到上次做题位置
        if (type != 11
                && type != 13
                && type != 14) {
            // The resume dialog is built before initData sets the pager adapter, but it only moves
            // the pager when the user taps confirm, which happens after onCreate has finished.
            showLocationDialog();
        }
        //根据类型展示倒计时
        if (type == 13) {
            // The exam hides the selectable practice/study header and shows the plain one, whose
            // title then serves as the countdown display.
            rlMyHead_exam.setVisibility(View.VISIBLE);
            rlMyHead.setVisibility(View.GONE);
            tvHeadTitle.setText("模拟考试");
            //开启倒计时
            handler.sendMessageDelayed(new Message(), 1000);
            // In an exam the answer button becomes the submit button; onViewClicked checks type 13
            // to route it to showJoinExamDialog.
            Drawable drawable12 = getResources().getDrawable(R.drawable.ic_join);
            drawable12.setBounds(0, 0, drawable12.getMinimumWidth(), drawable12.getMinimumHeight());
            tvBottomAnswer.setCompoundDrawables(null, drawable12, null, null);
            tvBottomAnswer.setText("交卷");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        List<AgInfo> list = new ArrayList<>();
        // Random practice: at most 50 questions of this level, shuffled by SQLite's RANDOM()
        // ordering.
        if (type == 11) {
            QueryBuilder<AgInfo> builder = agInfoDao.queryBuilder();
            builder.limit(50);
            list.addAll(builder.orderRaw("RANDOM()").where(AgInfoDao.Properties.Level.eq(level)).list());
        } else if (type == 12) {
            //当需要完整刷题时，按照level查询出所以的题目 但是顺序是按照获取到的数据库的顺序
            list.addAll(agInfoDao.queryBuilder()
                    .where(AgInfoDao.Properties.Level.eq(level))
                    .list());
        } else if (type == 13) {
            //按题型随机抽题
            List<AgInfo> typeone = agInfoDao.queryBuilder().
                    limit(20)
                    .orderRaw("RANDOM()")
                    .where(AgInfoDao.Properties.Level.eq(level), AgInfoDao.Properties.Type.eq(1))
                    .list();
            // The exam draw takes up to 20 questions of type 1, then 20 of type 3, then 10 of type
            // 2, so a full exam holds 50 questions in that block order.
            List<AgInfo> typetwo = agInfoDao.queryBuilder().
                    limit(20).
                    orderRaw("RANDOM()")
                    .where(AgInfoDao.Properties.Level.eq(level), AgInfoDao.Properties.Type.eq(3))
                    .list();
            List<AgInfo> typethree = agInfoDao.queryBuilder().
                    limit(10)
                    .orderRaw("RANDOM()")
                    .where(AgInfoDao.Properties.Level.eq(level), AgInfoDao.Properties.Type.eq(2))
                    .list();
            // Each block is added only when it is non-empty, so a level with fewer stored
            // questions gives a shorter exam.
            if (typeone != null && typeone.size() > 0) {
                list.addAll(typeone);
            }
            if (typetwo != null && typetwo.size() > 0) {
                list.addAll(typetwo);
            }
            if (typethree != null && typethree.size() > 0) {
                list.addAll(typethree);
            }
        } else if (type == 14) {
            List<AgInfo> note_temp = new ArrayList<>();
            // Notebook rows are those with a non-null NoteStr; deletNote clears a note by writing
            // null, which drops that row from later loads.
            if (fromType == 1) {
                note_temp = agInfoDao.queryBuilder()
                        .where(AgInfoDao.Properties.NoteStr.isNotNull())
                        .list();
            } else {
                note_temp = agInfoDao.queryBuilder()
                        .where(AgInfoDao.Properties.Level.eq(level), AgInfoDao.Properties.NoteStr.isNotNull())
                        .list();
            }
            if (note_temp != null && note_temp.size() > 0) {
                list.addAll(note_temp);
            }
        } else {
            //当选某一类练习时
            List<AgInfo> list_temp = agInfoDao.queryBuilder()
                    .where(AgInfoDao.Properties.Level.eq(level), AgInfoDao.Properties.Type.eq(type))
                    .list();
            if (list_temp != null && list_temp.size() > 0) {
                list.addAll(list_temp);
            }
        }
        dataList_aginfo.addAll(list);
        //数据库得到的集合 转换到AnExamBean
        if (dataList_aginfo.size() > 0) {
            for (AgInfo info : dataList_aginfo) {
                List<String> strings = new ArrayList<>();
                if (info.getSelection() != null) {
                    // If Selection is null, empty or not a JSON string array, strings stays
                    // empty. The question is still added, just with no options.
                    try {
                        strings = new Gson().fromJson(info.getSelection(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                        if (strings == null) strings = new ArrayList<>(); // empty or blank text
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // Each option text becomes a SelectionBean whose third constructor argument is 3
                // in exam mode and 1 otherwise; headSelect later overwrites the study mode of
                // every option.
                List<SelectionBean> list1 = new ArrayList<>();
                for (String temp : strings) {
                    if (type == 13) {
                        list1.add(new SelectionBean(temp, 0, 3));
                    } else {
                        list1.add(new SelectionBean(temp, 0, 1));
                    }
                }
                // The bean copies every AgInfo column, so deletNote and OnNoteChange can later
                // rebuild a full row from it for update.
                AnExamBean bean = new AnExamBean(info.getG_id(), info.getId(), info.getTitle(), info.getSelection(), info.getFenxi(), info.getAnswer(), info.getType(), info.getLevel(), info.getNoteStr(), info.getPractice_times(), info.getNum(), list1);
                dataList_exam.add(bean);
            }
            //初始化完毕 adapter
            initAdapter();

        } else {//没有题目
            // With no questions, the normal layout is swapped for the empty view, and the title
            // comes from MyUtil.getNameforType for the current mode.
            if (type == 14) {
                tvNull.setText("暂无笔记");
            }
            llNormal.setVisibility(View.GONE);
            rlNull.setVisibility(View.VISIBLE);
            tvHeadTitle1.setText(MyUtil.getNameforType(type));
        }

    }


    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Each fragment receives its question and its index; events carrying a pos are resolved
        // against that index in dataList_exam.
        for (int i = 0; i < dataList_exam.size(); i++) {
            ExamFragment withdrawFragment = new ExamFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("AnExam", dataList_exam.get(i));
            bundle1.putInt("pos", i);
            withdrawFragment.setArguments(bundle1);
            fragmentList.add(withdrawFragment);
        }
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
        // Keeps two pages on each side of the current page alive, so nearby fragments keep their
        // view state while swiping.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter shows the 1-based page over the total with the page number enlarged
                // 1.5 times; for position 9 of 50 the text is "10/50" and the span covers the two
                // characters "10".
                int temp = position + 1;
                String s = (temp + "/" + dataList_exam.size());
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(temp).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvNowNum.setText(spannableString);

                // This local `type` is the question type of the page and hides the activity field,
                // hence the explicit DoExerciseActivity.this.type below.
                int type = dataList_exam.get(position).getType();
                tvType.setText(MyUtil.getNameforType(type));

                // The collect icon is refreshed from the collect table on each scroll callback,
                // but not in notebook mode, where the button is the delete button.
                if (DoExerciseActivity.this.type != 14) {
                    boolean isCollect = false;
                    // A collect row is keyed by the question's g_id, so any match means the
                    // question is collected.
                    List<CollectBean> collectBeans = collectBeanDao.queryBuilder()
                            .where(CollectBeanDao.Properties.Id.eq(dataList_exam.get(position).getG_id()))
                            .list();
                    if (collectBeans != null && collectBeans.size() > 0) {
                        isCollect = true;
                    }
                    if (isCollect) {
                        Drawable drawable1 = DoExerciseActivity.this.getResources().getDrawable(R.drawable.bottom_collect_true);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        tvBottomCollect.setCompoundDrawables(null, drawable1, null, null);
                    } else {
                        Drawable drawable1 = DoExerciseActivity.this.getResources().getDrawable(R.drawable.bottom_collect);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        tvBottomCollect.setCompoundDrawables(null, drawable1, null, null);
                    }

                }

                //最后一道题时 吐司提示
                if (dataList_exam.size() - 1 == position) {
                    showtoast("已经是最后一道题");
                } else {
                    hittoast();
                }
            }

            @Override
            public void onPageSelected(int position) {
                //授权
                if (SpUtils.getLimit(DoExerciseActivity.this) && !SpUtils.getVip(DoExerciseActivity.this)) {
                    // When the limit preference is on and the user is not VIP, every page change
                    // runs the permission check with mode 1.
                    PermissionUtil.isJeep(DoExerciseActivity.this, customDialogp, 1, loginDialogp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //授权弹窗
        if (SpUtils.getLimit(this)) {
            if (!SpUtils.getVip(this)) {
                if (!PermissionUtil.isJeep(this, customDialogp, 0, loginDialogp)) {
                    return;
                }
            } else {
                if (customDialogp != null) {
                    customDialogp.dismiss();
                }
            }
        } else {
            if (customDialogp != null) {
                customDialogp.dismiss();
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_head_do, R.id.tv_head_study, R.id.rl_show, R.id.tv_bottom_collect, R.id.tv_bottom_answer, R.id.tv_bottom_sheet, R.id.tv_bottom_feedback, R.id.rl_back_select, R.id.rl_show_select,R.id.rl_back_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This back button saves wrong answers and the page only when the save-errors
            // preference is on; saveDoLocation itself still skips types 11, 13 and 14.
            case R.id.rl_back_select:
                //保存错题
                if (SpUtils.getIsSaveError(this)) {
                    saveError();
                    saveDoLocation();
                }
                finish();
                break;
            case R.id.tv_head_do:
                //部分练习
                headSelect(1);
                break;
            case R.id.tv_head_study:
                //背题
                headSelect(2);
                break;
            // Falls through to rl_back, so both back buttons behave the same.
            case R.id.rl_back_1:

            case R.id.rl_back:
                // During an exam, back asks for confirmation instead of leaving straight away.
                if (type == 13) {
                    //考试中，提示是否退出
                    showExitDialog();
                    return;
                }
                finish();
                break;
            // Falls through, so both header variants open the same night-mode popup.
            case R.id.rl_show_select:
                //夜间模式
            case R.id.rl_show:
                nightPopWind.show();
                break;
            case R.id.tv_bottom_collect:
                //收藏，取消收藏
                if (type == 14) {
                    deletNote();
                    return;
                }
                saveCollect();
                break;
            case R.id.tv_bottom_answer:
                //答案分析
                if (type == 13) {
                    showJoinExamDialog();
                    return;
                }
                // Posts the current question's g_id with true to show its answer and analysis.
                EventBus.getDefault().post(new ShowAnswerBean(dataList_exam.get(viewpager.getCurrentItem()).getG_id(), true));
                break;
            case R.id.tv_bottom_feedback:
                //反馈
                Bundle bundle = new Bundle();
                // Opens feedback with type 1 and the current question's level and id.
                bundle.putInt("type", 1);
                bundle.putInt("level", level);
                bundle.putString("id", dataList_exam.get(viewpager.getCurrentItem()).getId());
                startActivity(HelpFeedbackActivity.class, bundle);
                break;
            case R.id.tv_bottom_sheet:
                //答题卡
                sheetPopWind = new SheetPopWind(this, dataList_exam);
                sheetPopWind.show();
                sheetPopWind.setSelectPos(new SheetPopWind.SelectPos() {
                    @Override
                    public void SelectPos(int pos) {
                        viewpager.setCurrentItem(pos);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 当 进去交卷的时候，判断是否全部答题，还有题未做的提醒
     */
    private void showJoinExamDialog() {
        // A question counts as answered when any entry of its selectPos array is non-zero; for
        // example {0, 2, 0, 0} counts.
        int join = 0;
        for (AnExamBean bean : dataList_exam) {
            boolean isJoin = false;
            for (int i = 0; i < bean.getSelectPos().length; i++) {
                if (bean.getSelectPos()[i].intValue() != 0) {
                    isJoin = true;
                }
            }
            if (isJoin) {
                join++;
            }
        }
        // Compares with 50, the size of a full exam draw (20 + 20 + 10); with 38 answered the
        // dialog says 12 questions are left.
        if (join == 50) {
            joinDialog = new MyDialog(this, "是确定否继续交卷?", "取消", "确认");
        } else {
            joinDialog = new MyDialog(this, "您还有" + (50 - join) + "道题未做，是否继续交卷?", "取消", "确认");
        }
        joinDialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                joinDialog.dismiss();
            }

            @Override
            public void onRight() {
                // Shows the loading state and then submits; joinExam finishes the activity, and
                // onDestroy dismisses the dialog.
                showloading("提交中....");
                //交卷并跳到结果页面
                joinExam();
            }
        });
        joinDialog.show();
    }

    /**
     * 提交分秒换算
     */
    public String getFormatTime(int time) {
        // Splits seconds into minutes and seconds and leaves out the minutes part when it is zero,
        // so 125 gives "2分5秒" and 45 gives "45秒".
        int fen = time / 60;
        int miao = time % 60;
        String fenStr = "";
        if (fen != 0) {
            fenStr = fen + "分";
        }
        String miaoStr = miao + "秒";
        return fenStr + miaoStr;
    }

    /**
     * Drives the exam countdown: each handled message schedules the next one a second later, so
     * only one tick is pending at a time until onDestroy clears the queue.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            second--;
            // The first tick turns 7200 into 7199 and shows "119分59秒"; when the value reaches zero
            // the exam is submitted without asking.
            if (second > 0) {
                tvHeadTitle.setText(getFormatTime(second));
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                joinExam();
            }
            return false;
        }
    });


    /**
     * 交卷
     */
    private void joinExam() {
        // saveError must run before the bundle is built, because it fills errorNum, which is
        // passed to the result page.
        totalNum = dataList_exam.size();
        //保存错题
        saveError();
        Bundle bundle = new Bundle();
        // Elapsed seconds, for example 7200 - 6900 = 300 when five minutes were used.
        bundle.putInt("second", (7200 - second));
        bundle.putInt("totalNum", totalNum);
        bundle.putInt("errorNum", errorNum);
        bundle.putInt("level", level);
        startActivity(ResultActivity.class, bundle);
        finish();
    }

    /**
     * 最近学习科目保存 （根据level  保存 ）
     */
    private void saveRecentStudy() {
        // Removes the first stored entry for this level and inserts a new one keyed by the current
        // time in milliseconds.
        List<RecentInfoBean> temp = recentInfoBeanDao.queryBuilder().where(RecentInfoBeanDao.Properties.Level.eq(level)).list();
        if (temp != null && temp.size() > 0) {
            recentInfoBeanDao.delete(temp.get(0));
        }
        RecentInfoBean recentInfoBean = new RecentInfoBean();
        recentInfoBean.setId(System.currentTimeMillis());
        recentInfoBean.setLevel(level);
        recentInfoBeanDao.insertOrReplace(recentInfoBean);
    }

    /**
     * 删除笔记
     */
    private void deletNote() {
        // Deleting writes the row back with a null note, then removes the page from both parallel
        // lists.
        if (dataList_exam.size() > 0) {
            int currentItem = viewpager.getCurrentItem();
            AnExamBean bean = dataList_exam.get(currentItem);
            AgInfo info = new AgInfo(bean.getG_id(), bean.getId(), bean.getTitle(), bean.getSelection(), bean.getFenxi(), bean.getAnswer(), bean.getType(), bean.getLevel(), null, bean.getPractice_times(), bean.getNum());
            agInfoDao.update(info);
            dataList_exam.remove(currentItem);
            fragmentList.remove(currentItem);
            // Later fragments move down one index, so their pos argument is rewritten; deleting
            // index 1 out of 4 turns the old positions 2 and 3 into 1 and 2.
            for (int i = currentItem; i < fragmentList.size(); i++) {
                fragmentList.get(i).getArguments().putInt("pos", i);
            }
            adapter.notifyDataSetChanged();
        }
        // When the last note is removed, the screen switches to the empty view.
        if (dataList_exam.size() == 0) {
            tvHeadTitle.setText("笔记本");
            tvNull.setText("暂无笔记");
            llNormal.setVisibility(View.GONE);
            rlNull.setVisibility(View.VISIBLE);
            tvHeadTitle1.setText(MyUtil.getNameforType(type));
        }
    }

    //笔记内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoteChange(NoteBean bean) {
        if (bean != null) {
            // bean.getPos() must be a valid index into dataList_exam; the new note is set on the
            // bean first, so the row built from it carries the note.
            AnExamBean temp = dataList_exam.get(bean.getPos());
            dataList_exam.get(bean.getPos()).setNoteStr(bean.getNote());
            AgInfo nowinfo = new AgInfo(temp.getG_id(),
                    temp.getId(),
                    temp.getTitle(),
                    temp.getSelection(),
                    temp.getFenxi(),
                    temp.getAnswer(),
                    temp.getType(),
                    temp.getLevel(),
                    temp.getNoteStr(),
                    temp.getPractice_times(),
                    temp.getNum());
            // The whole row is written back from the bean, so every column comes from the
            // in-memory copy.
            agInfoDao.update(nowinfo);
        }
    }

    /**
     * 保存收藏
     */
    private void saveCollect() {
        // The collect row is built from the current question before the lookup, because the same
        // object is used for both insert and delete.
        int currentItem = viewpager.getCurrentItem();
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format = sf.format(d);
        CollectBean collectBean = new CollectBean();
        collectBean.setId(dataList_exam.get(currentItem).getG_id());
        collectBean.setAnswer(dataList_exam.get(currentItem).getAnswer());
        collectBean.setFenxi(dataList_exam.get(currentItem).getFenxi());
        collectBean.setLevel(dataList_exam.get(currentItem).getLevel());
        collectBean.setNoteStr(dataList_exam.get(currentItem).getNoteStr());
        collectBean.setNum(dataList_exam.get(currentItem).getNum());
        collectBean.setPractice_times(dataList_exam.get(currentItem).getPractice_times());
        collectBean.setSelection(dataList_exam.get(currentItem).getSelection());
        collectBean.setType(dataList_exam.get(currentItem).getType());
        collectBean.setTitle(dataList_exam.get(currentItem).getTitle());
        collectBean.setDate(format);

        List<CollectBean> collectBeans = collectBeanDao.queryBuilder()
                .where(CollectBeanDao.Properties.Id.eq(dataList_exam.get(currentItem).getG_id())).list();
        if (collectBeans != null && collectBeans.size() > 0) {
            // Deletion works through the entity, whose id was set to the question's g_id above, so
            // it removes the row that the lookup found.
            collectBeanDao.delete(collectBean);
            showtoast("取消收藏");
            Drawable drawable1 = DoExerciseActivity.this.getResources().getDrawable(R.drawable.bottom_collect);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvBottomCollect.setCompoundDrawables(null, drawable1, null, null);
        } else {
            collectBeanDao.insert(collectBean);
            showtoast("收藏成功");
            Drawable drawable1 = DoExerciseActivity.this.getResources().getDrawable(R.drawable.bottom_collect_true);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvBottomCollect.setCompoundDrawables(null, drawable1, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        //保存错题
        if (type != 13 && type != 14) {
            // Outside exam and notebook modes, back stores wrong answers only when the save-errors
            // preference is on.
            if (SpUtils.getIsSaveError(this)) {
                saveError();
            }
        }
        //判断是否在考试答题中
        if (type == 13) {
            // In an exam, back only opens the confirm dialog, and super.onBackPressed is skipped
            // below so the screen stays open.
            showExitDialog();
        }
        //记录本次做题位置
        if (type != 11 && type != 13 && type != 14) {
            // Page progress is stored only for the full-set and single-type modes, which are the
            // modes that offer to resume.
            saveDoLocation();
        }
        if (type != 13) {
            super.onBackPressed();
        }
    }

    /**
     * 提示用户是否真的要退出
     * 考试过程中
     */
    private void showExitDialog() {
        // Confirming only finishes the activity; joinExam is not called, so no result page is
        // opened and no errors are stored.
        exitDialog = new MyDialog(this, "您正在考试，退出后考试记录不会被保存，是否退出？", "取消", "确定");

        exitDialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                exitDialog.dismiss();
            }

            @Override
            public void onRight() {
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.show();
    }


    /**
     * 保存刷题进度
     */
    private void saveDoLocation() {
        // Stores exactly one row per level and type: earlier rows are deleted in one transaction,
        // then the current page is inserted with a timestamp id.
        if (type != 11
                && type != 13
                && type != 14) {
            //删除，再保存
            List<DoLocation> doLocations = doLocationDao.queryBuilder()
                    .where(DoLocationDao.Properties.Level.eq(level)
                            , DoLocationDao.Properties.Type.eq(type)).list();
            if (doLocations != null && doLocations.size() > 0) {
                doLocationDao.deleteInTx(doLocations);
            }
            doLocationDao.insert(new DoLocation(System.currentTimeMillis(), level, type, viewpager.getCurrentItem()));
        }
    }

    private void showLocationDialog() {
        int pos = 0;
        // The stored page comes from the first matching row; page 0 shows no dialog, and page 4
        // asks about question 5.
        List<DoLocation> doLocations = doLocationDao.queryBuilder()
                .where(DoLocationDao.Properties.Level.eq(level), DoLocationDao.Properties.Type.eq(type))
                .list();
        if (doLocations != null && doLocations.size() > 0) {
            if (doLocations.get(0).getLevel() == level && doLocations.get(0).getType() == type) {
                pos = doLocations.get(0).getPos();
            }
            if (pos != 0) {//不是第一题的时候显示
                String s = "您上次做到了第" + (pos + 1) + "题,是否回到上次做题位置。";
                // Copied into a separate local so the anonymous listener can capture it.
                int finalPos_location = pos;
                locationDialog = new MyDialog(this, s, "取消", "确认");
                locationDialog.setDialogListener(new MyDialog.OnDialogListener() {
                    @Override
                    public void onLeft() {
                        locationDialog.dismiss();
                    }

                    @Override
                    public void onRight() {
                        viewpager.setCurrentItem(finalPos_location);
                        locationDialog.dismiss();
                    }
                });
                locationDialog.show();
            }
        }
    }


    /**
     * 保存错题
     */
    private void saveError() {
        // MyUtil.getAnswerBySelectPos turns the selections into an answer string that is compared
        // with the stored answer.
        for (AnExamBean bean : dataList_exam) {
            String answer = MyUtil.getAnswerBySelectPos(bean.getSelectPos());
            // errorNum counts every mismatch, including unanswered questions whose empty string
            // differs from the stored answer, while only answered wrong questions are written
            // below.
            if (!answer.equals(bean.getAnswer())) {
                errorNum++;
            }
            //判断是否答错 未答不保存
            if (answer.equals(bean.getAnswer()) || answer.equals("")) {
                continue;
            }
            ErrorBean errorBean = new ErrorBean();
            errorBean.setDgid(bean.getG_id());
            //从bean中取出必要的数据，只有用户答案需要修改
            errorBean.setAnswer(bean.getAnswer());
            errorBean.setErroranswer(answer);
            errorBean.setFenxi(bean.getFenxi());
            errorBean.setLevel(bean.getLevel());
            errorBean.setNoteStr(bean.getNoteStr());
            errorBean.setNum(bean.getNum());
            errorBean.setPractice_times(bean.getPractice_times());
            errorBean.setSelection(bean.getSelection());
            errorBean.setTitle(bean.getTitle());
            errorBean.setType(bean.getType());
            Date d = new Date(System.currentTimeMillis());
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String format = sf.format(d);
            errorBean.setDate(format);
            // A new error row is inserted on every call; this method does not look for existing
            // rows for the same question.
            errorBeanDao.insert(errorBean);

        }
    }


    /**
     * 获取到选项选中的下标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectPosBean bean) {
        // Records the selections reported for a page, and a pos at or past the end of the list is
        // ignored.
        int pos = bean.getPos();
        Integer[] selectPos = bean.getSelectPos();
        if (pos < dataList_exam.size()) {
            dataList_exam.get(pos).setSelectPos(selectPos);
        }
    }


    /**
     * 顶部 部分练习和背题 的切换
     */
    private void headSelect(int type) {
        //改变顶部的菜单状态
        if (type == 1) {
            tvHeadDo.setSelected(true);
            tvHeadStudy.setSelected(false);
        } else {
            tvHeadDo.setSelected(false);
            tvHeadStudy.setSelected(true);
        }
        //刷新数据源的状态
        for (AnExamBean bean : dataList_exam) {
            if (type == 1) {
                for (SelectionBean temp : bean.getSelectionInfos()) {
                    temp.setStudyMode(1);
                }
                bean.setShowAnswer(false);
            } else {
                for (SelectionBean temp : bean.getSelectionInfos()) {
                    temp.setStudyMode(2);
                }
                bean.setShowAnswer(true);
            }
        }
        //刷新界面
        SelectionBean selectionBean = new SelectionBean(type);
        EventBus.getDefault().post(selectionBean);
    }


    /**
     * 主题模式 改变相关部件
     */
    private void chageBackgrund(boolean night) {
        // Swaps the icons, backgrounds and text colours of both header variants, the pager, the
        // bottom bar and the empty view between night and day resources.
        if (night) {
            ivBack.setImageResource(R.drawable.ic_bcak_white);
            ivBack1.setImageResource(R.drawable.ic_bcak_white);
            rlMyHead.setBackgroundColor(getResources().getColor(R.color.night));
            viewpager.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));
            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvNowNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvBottomCollect.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvBottomAnswer.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvBottomFeedback.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvBottomSheet.setTextColor(getResources().getColor(R.color.text_noraml_color));
            llAll.setBackgroundColor(getResources().getColor(R.color.night));
            tvHeadTitle1.setTextColor(getResources().getColor(R.color.night_mode));
            rlMyHead1.setBackgroundColor(getResources().getColor(R.color.night));
            rlNull.setBackgroundColor(getResources().getColor(R.color.night));
            tvNull.setTextColor(getResources().getColor(R.color.night_mode));
            ivSet.setImageResource(R.drawable.ic_do_set_night);
            ivSetSelect.setImageResource(R.drawable.ic_do_set_night);
        } else {
            ivBack.setImageResource(R.drawable.ic_back_black);
            ivBack1.setImageResource(R.drawable.ic_back_black);
            rlMyHead.setBackgroundColor(getResources().getColor(R.color.white));
            viewpager.setBackgroundColor(getResources().getColor(R.color.white));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNowNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvBottomCollect.setTextColor(getResources().getColor(R.color.text_black));
            tvBottomAnswer.setTextColor(getResources().getColor(R.color.text_black));
            tvBottomFeedback.setTextColor(getResources().getColor(R.color.text_black));
            tvBottomSheet.setTextColor(getResources().getColor(R.color.text_black));
            llAll.setBackgroundColor(getResources().getColor(R.color.white));
            tvHeadTitle1.setTextColor(getResources().getColor(R.color.text_black));
            rlMyHead1.setBackgroundColor(getResources().getColor(R.color.white));
            rlNull.setBackgroundColor(getResources().getColor(R.color.white));
            tvNull.setTextColor(getResources().getColor(R.color.text_black));
            ivSet.setImageResource(R.drawable.ic_do_set);
            ivSetSelect.setImageResource(R.drawable.ic_do_set);
        }

    }

    //主题模式改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeNightBean bean) {
        if (bean != null) {
            // Only events with size 0 change the theme here; other sizes are ignored by this
            // activity.
            if (bean.getSize() == 0) {
                boolean night = bean.isNight();
                chageBackgrund(night);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses and clears every dialog and popup still held, then removes pending countdown
        // messages so the handler cannot submit after the activity is gone.
        super.onDestroy();
        //清除弹窗
        if (customDialogp != null) {
            customDialogp.dismiss();
            customDialogp = null;
        }
        if (loginDialogp != null) {
            loginDialogp.dismiss();
            loginDialogp = null;
        }
        if (locationDialog != null) {
            locationDialog.dismiss();
            locationDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;

        }
        if (joinDialog != null) {
            joinDialog.dismiss();
            joinDialog = null;
        }
        if (nightPopWind != null) {
            nightPopWind.dismiss();
            nightPopWind = null;
        }
        if (sheetPopWind != null) {
            sheetPopWind.dismiss();
            sheetPopWind = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

}
