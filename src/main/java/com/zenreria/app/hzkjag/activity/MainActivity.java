/*
 * Drives a home screen with several parts: a fixed list of practice sets, a grid of the three most
 * recent practiced sets, today's and total answer counts, a studied-day count, and a side drawer
 * with login, VIP, exam-date, reset and support actions. onCreate binds views, opens the database
 * DAOs, builds the date picker and both adapters, starts the settings request and prepares the
 * support dialog. onResume then re-reads preferences and the database to refresh the counters, the
 * recent grid and the login area. Network callbacks, the date picker and EventBus handlers write
 * preferences that these later refreshes read. A reset runs on a worker thread and posts its view
 * updates back to the main thread.
 */
package com.zenreria.app.hzkjag.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.adapter.MyViewHolder;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.base.BaseWebActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.entity.AgInfo;
import com.zenreria.app.hzkjag.entity.AllDoNumBean;
import com.zenreria.app.hzkjag.entity.DateRefreshBean;
import com.zenreria.app.hzkjag.entity.ExitEventBean;
import com.zenreria.app.hzkjag.entity.LoginSuccessBean;
import com.zenreria.app.hzkjag.entity.RecentInfoBean;
import com.zenreria.app.hzkjag.entity.RecentStudyBean;
import com.zenreria.app.hzkjag.entity.SettingBean;
import com.zenreria.app.hzkjag.entity.StudyDayBean;
import com.zenreria.app.hzkjag.entity.UserBean;
import com.zenreria.app.hzkjag.greendao.AgInfoDao;
import com.zenreria.app.hzkjag.greendao.AllDoNumBeanDao;
import com.zenreria.app.hzkjag.greendao.CollectBeanDao;
import com.zenreria.app.hzkjag.greendao.DoLocationDao;
import com.zenreria.app.hzkjag.greendao.ErrorBeanDao;
import com.zenreria.app.hzkjag.greendao.RecentInfoBeanDao;
import com.zenreria.app.hzkjag.greendao.StudyDayBeanDao;
import com.zenreria.app.hzkjag.okhttp3.OkHttpClientManager;
import com.zenreria.app.hzkjag.okhttp3.PostUtil;
import com.zenreria.app.hzkjag.until.DateFormatUtils;
import com.zenreria.app.hzkjag.until.GlideUtils;
import com.zenreria.app.hzkjag.until.JsonUtils;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.AdDialog;
import com.zenreria.app.hzkjag.view.CustomDatePicker;
import com.zenreria.app.hzkjag.view.LoginDialog;
import com.zenreria.app.hzkjag.view.MyDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private static final String TAG = "Main";
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycle_recent)
    RecyclerView recycleRecent;
    @BindView(R.id.index_recycle)
    RecyclerView indexRecycle;
    /**
     * Exam date as yyyy-MM-dd text; it starts as the end of the picker's range and is overwritten
     * in the picker callback before being parsed.
     */
    private String date;
    /**
     * Built once in initDatePicker; the ll_side_setexamtime entry only shows it.
     */
    private CustomDatePicker mDatePicker;
    @BindView(R.id.switch_save_error)
    SwitchCompat switchSaveError;
    @BindView(R.id.tv_side_save_error)
    TextView tvSideSaveError;
    @BindView(R.id.tv_side_exam_date)
    TextView tvSideExamDate;
    @BindView(R.id.tv_side_outoftime)
    TextView tvSideOutoftime;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_side_vip)
    ImageView ivSideVip;
    @BindView(R.id.tv_side_vip)
    TextView tvSideVip;
    @BindView(R.id.ll_side_viptime)
    LinearLayout llSideViptime;
    @BindView(R.id.rl_study_go)
    RelativeLayout rlStudyGo;

    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.tv_recent_go)
    TextView tvRecentGo;
    /**
     * adapter shows dataList_recent in indexRecycle and adapter_mid shows dataList_mid in
     * recycleRecent; adapter_mid must exist before onResume calls notifyDataSetChanged on it.
     */
    private MyRecycleAdapter adapter, adapter_mid;
    private List<RecentStudyBean> dataList_recent = new ArrayList();
    private List<RecentInfoBean> dataList_mid = new ArrayList();

    /**
     * Raw level strings from R.array.level; initData parses each one as an int.
     */
    private List<String> list_level;
    /**
     * Time of the last back press that only showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long lastTime;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private AdDialog kfDialog;
    /**
     * Set in onDestroy; the reset thread reads it once, before it starts deleting, so a reset that
     * has already begun still runs to the end.
     */
    private boolean stopThread = false;
    private ErrorBeanDao errorBeanDao;
    private CollectBeanDao collectBeanDao;
    private AgInfoDao agInfoDao;
    private MyDialog dialog;
    private StudyDayBeanDao studyDayBeanDao;
    private AllDoNumBeanDao allDoNumBeanDao;
    private RecentInfoBeanDao recentInfoBeanDao;
    private DoLocationDao doLocationDao;//做题位置
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_index_login)
    TextView tvIndexLogin;

    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_main);
        ButterKnife.bind(this);
        // initView comes first because it assigns the DAOs that its own setStudyDayNum call and
        // the onResume refreshes query.
        initView();
        initAdapter();
        // adapter_mid has to be created here, since the first onResume calls initMidData, which
        // notifies it.
        initAdapterMid();
        // Starts the settings request and fills dataList_recent from the string arrays.
        initData();
        initKf();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Share row visibility follows the isOpenShare flag that getSetting saves from the server
        // reply.
        if (rlShare != null) {
            if (SpUtils.getIsOpenShare(this)) {
                if (rlShare != null) {
                    rlShare.setVisibility(View.VISIBLE);
                }
            } else {
                if (rlShare != null) {
                    rlShare.setVisibility(View.GONE);
                }
            }
        }

        // Each resume refreshes the login header (and through it user info), the VIP expiry, the
        // recent grid, the answer counts and the studied days, so changes made in other screens
        // show on return.
        changeLoginState();
        setOutOfDate();
        initMidData();
        setDoNum();
        setStudyDayNum();
    }

    private void initView() {
        initDatePicker();
        // All DAOs come from the session MyApplication.getDaosession returns, and are kept in
        // fields for the query and reset methods below.
        errorBeanDao = MyApplication.getDaosession().getErrorBeanDao();
        collectBeanDao = MyApplication.getDaosession().getCollectBeanDao();
        agInfoDao = MyApplication.getDaosession().getAgInfoDao();
        studyDayBeanDao = MyApplication.getDaosession().getStudyDayBeanDao();
        allDoNumBeanDao = MyApplication.getDaosession().getAllDoNumBeanDao();
        recentInfoBeanDao = MyApplication.getDaosession().getRecentInfoBeanDao();
        doLocationDao = MyApplication.getDaosession().getDoLocationDao();
        // The stored value is applied before the listener is attached, so this setChecked does not
        // write the preference back.
        switchSaveError.setChecked(SpUtils.getIsSaveError(this));
        switchSaveError.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The toggle is written to preferences; the line above shows the stored value.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.saveIsSaveError(true, MainActivity.this);
                } else {
                    SpUtils.saveIsSaveError(false, MainActivity.this);
                }
            }
        });
        // Runs here and again in onResume; the date check inside keeps the second call on the same
        // day from adding a row.
        setStudyDayNum();
    }

    private void initData() {
        getSetting();
        // The four arrays are read as parallel lists, with entry i of each forming one
        // RecentStudyBean, so recent_info, recent_difficulty and level need at least as many
        // entries as recent_title or get(i) throws.
        List<String> list_title = Arrays.asList(getResources().getStringArray(R.array.recent_title));
        List<String> list_difficulty = Arrays.asList(getResources().getStringArray(R.array.recent_difficulty));
        List<String> list_info = Arrays.asList(getResources().getStringArray(R.array.recent_info));
        list_level = Arrays.asList(getResources().getStringArray(R.array.level));
        for (int i = 0; i < list_title.size(); i++) {
            // A level entry that is not a whole number makes Integer.parseInt throw
            // NumberFormatException and ends onCreate.
            dataList_recent.add(new RecentStudyBean(list_title.get(i), list_info.get(i),
                    list_difficulty.get(i), Integer.parseInt(list_level.get(i))));
        }
    }

    private void initMidData() {
        dataList_mid.clear();
        // Takes the three rows with the highest ids, newest first, which fills one row of the
        // three-column grid set up in initAdapterMid.
        List<RecentInfoBean> list_mid = recentInfoBeanDao.queryBuilder().limit(3).orderDesc(RecentInfoBeanDao.Properties.Id).list();
        // With no rows the list stays empty from the clear above, which selects the prompt view
        // below instead of the grid.
        if (list_mid != null && list_mid.size() > 0) {
            dataList_mid.clear();
            dataList_mid.addAll(list_mid);
        }
        // Exactly one of the grid and the rlStudyGo prompt is visible after this.
        if (dataList_mid.size() > 0) {
            recycleRecent.setVisibility(View.VISIBLE);
            rlStudyGo.setVisibility(View.GONE);
        } else {
            recycleRecent.setVisibility(View.GONE);
            rlStudyGo.setVisibility(View.VISIBLE);
        }
        adapter_mid.notifyDataSetChanged();
    }

    private void initAdapter() {
        (adapter = new MyRecycleAdapter<RecentStudyBean>(dataList_recent, R.layout.item_recent, this) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new Holder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, RecentStudyBean bean) {
                Holder hd = (Holder) holder;
                hd.TvTitle.setText(bean.getTitle());
                hd.TvDifficulty.setText(bean.getDifficulty());
                hd.TvInfo.setText(bean.getInfo());
                // getRecentImg returns null for a level outside 10001 to 10005, and
                // setImageDrawable with null leaves the ImageView empty.
                hd.IvRecent.setImageDrawable(getRecentImg(bean.getLevel()));
            }
        }).onItemClick(new MyViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                // The tapped bean's level goes to ReadyDoActivity under the key "level", the same
                // key the recent grid and tv_recent_go use.
                bundle.putInt("level", dataList_recent.get(position).getLevel());
                startActivity(ReadyDoActivity.class, bundle);
            }
        });
        indexRecycle.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        indexRecycle.setLayoutManager(manager);
    }

    private void initAdapterMid() {
        (adapter_mid = new MyRecycleAdapter<RecentInfoBean>(dataList_mid, R.layout.item_recent_study, this) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderMid(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, RecentInfoBean bean) {
                HolderMid hd = (HolderMid) holder;
                hd.tvType.setText(MyUtil.getTitleByLevel(bean.getLevel()));

                Drawable img = getRecentImg(bean.getLevel());
                if (img != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; the top position puts the icon above the text.
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    hd.tvType.setCompoundDrawables(null, img, null, null);
                }
            }
        }).onItemClick(new MyViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("level", dataList_mid.get(position).getLevel());
                startActivity(ReadyDoActivity.class, bundle);
            }
        });
        // Three columns, matching the limit(3) in initMidData.
        recycleRecent.setLayoutManager(new GridLayoutManager(this, 3));
        recycleRecent.setAdapter(adapter_mid);
    }

    /**
     * Row holder for indexRecycle; ButterKnife.bind fills its four fields from the row view
     * through MainActivity$Holder_ViewBinding and throws if an id is missing.
     */
    class Holder extends MyViewHolder {
        @BindView(R.id.tv_item_difficulty)
        TextView TvDifficulty;
        @BindView(R.id.iv_item_recent)
        ImageView IvRecent;
        @BindView(R.id.tv_item_info)
        TextView TvInfo;
        @BindView(R.id.tv_item_title)
        TextView TvTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoginSuccessBean userBean) {
        //判断是否登录成功
        if (userBean.isSuccessful()) {
            // EventBus delivers this on the main thread; a successful login refreshes VIP data for
            // the saved phone, and nothing happens when no phone is stored.
            String phone = SpUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }
        }
    }

    //获取用户信息
    private void getUserInfo(String phone) {
        // Sends the phone, the stored token and type "5" to GET_USER_INFO; the callback below
        // updates VIP preferences and the drawer, and a request error is only printed.
        HashMap<String, String> map = new HashMap();
        map.put("phone", phone);
        map.put("token", SpUtils.getToken(this));
        map.put("type", "5");
        PostUtil.post(this, URL.GET_USER_INFO, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Status 1 carries a user record in which isPay 1 means VIP; the flag and expiry
                // are saved before setOutOfDate, because setOutOfDate reads the expiry back from
                // preferences.
                if (JsonUtils.getStatus(response) == 1) {
                    UserBean bean = JsonUtils.getJson(JsonUtils.getData(response), UserBean.class);
                    if (bean != null) {
                        boolean isPay = bean.getIsPay() == 1;
                        SpUtils.saveIsVip(isPay, MainActivity.this);
                        SpUtils.saveOutOfDate(bean.getOutOfDate(), MainActivity.this);
                        if (isPay) {
                            ivSideVip.setVisibility(View.GONE);
                            llSideViptime.setVisibility(View.VISIBLE);
                            setOutOfDate();
                        } else {
                            ivSideVip.setVisibility(View.VISIBLE);
                            llSideViptime.setVisibility(View.GONE);
                        }
                    }
                } else if (JsonUtils.getStatus(response) == -1) {
                    // Status -1 clears the VIP flag and expiry in preferences only; the drawer
                    // changes when setOutOfDate next runs on resume and finds the empty expiry.
                    // Any other status changes nothing.
                    showtoast(getString(R.string.vip_ouofdate));
                    SpUtils.saveIsVip(false, MainActivity.this);
                    SpUtils.saveOutOfDate("", MainActivity.this);
                }
            }
        }, this);
    }

    private void getSetting() {
        // Requests settings with id and type "5" and stores the limit count, the limit switch and
        // the share switch in preferences; apart from the error toast no view is touched here, and
        // a non-1 status or null bean stores nothing.
        HashMap<String, String> map = new HashMap();
        map.put("id", "5");
        map.put("type", "5");
        PostUtil.post(this, URL.GET_SETTING_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showtoast("网络开小差");
            }

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    SettingBean bean = JsonUtils.getJson(JsonUtils.getData(response), SettingBean.class);
                    if (bean != null) {
                        SpUtils.saveLimitTimes(bean.getTimes(), MainActivity.this);
                        // Server flags count as on only when they equal 1; any other value is
                        // stored as false.
                        if (bean.getIsLimit() == 1) {
                            SpUtils.saveIsLimit(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsLimit(false, MainActivity.this);
                        }
                        if (bean.getIsOpenShare() == 1) {
                            SpUtils.saveIsOpenShare(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsOpenShare(false, MainActivity.this);
                        }
                    }
                }
            }
        }, this);
    }

    private void initDatePicker() {
        // Picker range runs from this moment to the timestamp parsed from 2030-12-31.
        long beginTimestamp = System.currentTimeMillis();
        long endTimestamp = DateFormatUtils.str2Long("2030-12-31", false);
        date = DateFormatUtils.long2Str(endTimestamp, false);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // When an exam day is stored, the countdown is recomputed against today on each creation
        // and broadcast, so the saved count follows the current date; if parsing fails, day stays
        // 0, which setExamDay shows as nothing.
        if (!TextUtils.isEmpty(SpUtils.getExamDay(this))) {
            int day = 0;
            try {
                day = DateFormatUtils.getGapCount(new Date(), sdf.parse(SpUtils.getExamDay(this)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // saveDay comes before the post because onEventDateRefresh, through setExamDay, reads
            // the day from preferences, not from the event.
            SpUtils.saveDay(day, this);
            DateRefreshBean bean = new DateRefreshBean();
            bean.setDay(day);
            EventBus.getDefault().post(bean);
        }
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen timestamp is formatted and parsed back with sdf; a ParseException
                // skips everything below, so nothing is saved.
                date = DateFormatUtils.long2Str(timestamp, false);
                Date currentDate = new Date();
                try {
                    Date examDate = sdf.parse(date);
                    int day = DateFormatUtils.getGapCount(currentDate, examDate);
                    if (day == 0) {
                        // Today is refused: the earlier date and countdown stay.
                        showtoast("考试时间不能设置今天，请重新选择");
                        return;
                    }
                    SpUtils.saveExamDay(MainActivity.this, date);
                    DateRefreshBean bean = new DateRefreshBean();
                    bean.setDay(day);
                    // As in the startup path, the day is stored before the event is posted so
                    // setExamDay reads the new value.
                    SpUtils.saveDay(day, MainActivity.this);
                    EventBus.getDefault().post(bean);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDateRefresh(DateRefreshBean bean) {
        if (bean != null) {
            // A negative day hides the countdown; zero or more shows it and hands over to
            // setExamDay, which hides it again when the stored day is 0, so a positive day is the
            // only case that ends visible.
            if (bean.getDay() < 0) {
                tvSideExamDate.setVisibility(View.GONE);
            } else {
                tvSideExamDate.setVisibility(View.VISIBLE);
                setExamDay();
            }
        }
    }

    private void setExamDay() {
        String num = String.valueOf(SpUtils.getDay(this));
        String str = "距考试 " + num + " 天";
        if (num.equals("0")) {
            tvSideExamDate.setVisibility(View.GONE);
        } else {
            SpannableString spannableString = new SpannableString(str);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
            // The prefix before the number is three characters plus a space, so index 4 is the
            // first digit: for a stored 15 the span covers indices 4 and 5 and enlarges just "15"
            // by 1.5 times.
            int start = 4;
            int end = start + num.length();
            spannableString.setSpan(sizeSpan, start, end, 0);
            tvSideExamDate.setText(spannableString);
        }
    }

    /****************************获取已做的题数******************************/
    private void setDoNum() {
        // Each AllDoNumBean row counts as one answered item; today's count is the number of rows
        // whose Date equals today's yyyy-MM-dd string, so stored dates must use that same format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(System.currentTimeMillis());
        List<AllDoNumBean> listToday = allDoNumBeanDao.queryBuilder().where(AllDoNumBeanDao.Properties.Date.eq(date)).list();
        if (listToday != null && listToday.size() > 0) {
            tvTodayNum.setText(listToday.size() + "");
        } else {
            tvTodayNum.setText("0"); // a new day
        }
        // The total counts every row; with an empty table the text is left as it was, which is why
        // the reset sets it to "0" itself.
        List<AllDoNumBean> listAll = allDoNumBeanDao.queryBuilder().list();
        if (listAll != null && listAll.size() > 0) {
            tvAllNum.setText(listAll.size() + "");
        }
    }

    /****************************获取总学习天数******************************/
    private void setStudyDayNum() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(System.currentTimeMillis());
        // Keeps one StudyDayBean per calendar day: the first row of the Id-descending list is
        // taken as the latest day, and a new row is added only when its date differs from today.
        // Example: latest row dated yesterday, so the first call today inserts one row and the
        // count rises by one; later calls today find today's date and insert nothing.
        List<StudyDayBean> listStudyDay = studyDayBeanDao.queryBuilder().orderDesc(StudyDayBeanDao.Properties.Id).list();
        if (listStudyDay != null) {
            if (listStudyDay.size() == 0) {
                studyDayBeanDao.insertOrReplace(new StudyDayBean(System.currentTimeMillis(), date));
            } else {
                String lastDate = listStudyDay.get(0).getDate();
                if (!lastDate.equals(date)) {
                    studyDayBeanDao.insertOrReplace(new StudyDayBean(System.currentTimeMillis(), date));
                }
            }
        }
        // Counted after the insert above, so a new day is included at once.
        tvStudyNum.setText(studyDayBeanDao.count() + "");
    }

    //设置截止时间
    public void setOutOfDate() {
        //设置截止时间
        if (!SpUtils.getOutOfDate(this).isEmpty()) {
            // A stored expiry is formatted by getFormatDate and shown; an empty one shows the VIP
            // icon and hides the expiry row. A non-empty expiry does not switch the icon and row
            // itself; getUserInfo does that.
            String date = DateFormatUtils.getFormatDate(SpUtils.getOutOfDate(this));
            tvSideOutoftime.setText(date);
            tvSideOutoftime.setVisibility(View.VISIBLE);
        } else {
            ivSideVip.setVisibility(View.VISIBLE);
            llSideViptime.setVisibility(View.GONE);
        }
    }

    private void onkfu() {
        // kfDialog is created by initKf, the last step of onCreate.
        kfDialog.show();
    }

    private void initKf() {
        // The message puts the ke_qq string into mine_kf_tag; the left button only closes the
        // dialog, the right one opens a chat with that number and then closes it.
        kfDialog = new AdDialog(this, getString(R.string.mine_kf_tag, getString(R.string.ke_qq)), "取消",
                "联系");
        kfDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                openQQ(getString(R.string.ke_qq));
                kfDialog.dismiss();
            }

            @Override
            public void leftListener() {
                kfDialog.dismiss();
            }
        });
    }

    private void openQQ(String qq) {
        // Builds a view intent from a chat URI ending in the given number and starts it only when
        // some activity resolves it, otherwise nothing happens and no message appears; without the
        // client installed a toast is shown instead.
        if (this.isQQClientAvailable(this)) {
            final String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (isValidIntent(this, intent)) {
                this.startActivity(intent);
            }
        } else {
            Toast.makeText(this, "安装qq后才能联系客服！", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isValidIntent(Context context, Intent intent) {
        // Queries activities that match the intent with no flags; an empty list means
        // startActivity would throw ActivityNotFoundException.
        final List<ResolveInfo> list = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断qq是否安装
     */
    private boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package and returns true on the first whose name matches either
        // listed name, ignoring case; a null list counts as not installed.
        List<PackageInfo> list = packageManager.getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String pn = list.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    private Drawable getRecentImg(int level) {
        // Maps the five level codes 10001 to 10005 to five drawables; any other level returns
        // null, which the list adapter passes to setImageDrawable and the grid adapter skips.
        Drawable img = null;
        switch (level) {
            case 10001:
                img = ContextCompat.getDrawable(this, R.drawable.index_recent_one);
                break;
            case 10002:
                img = ContextCompat.getDrawable(this, R.drawable.index_recent_two);
                break;
            case 10003:
                img = ContextCompat.getDrawable(this, R.drawable.index_recent_three);
                break;
            case 10004:
                img = ContextCompat.getDrawable(this, R.drawable.index_recent_four);
                break;
            case 10005:
                img = ContextCompat.getDrawable(this, R.drawable.index_recent_five);
                break;
        }
        return img;
    }

    //退出登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserExit(ExitEventBean bean) {
        // On an exit event every login and VIP preference is cleared and changeLoginState redraws
        // the logged-out header; type 1 also tells the user the account was signed in on another
        // device.
        if (bean.isExit()) {
            SpUtils.saveLoginState(false, this);
            SpUtils.saveUserName("", this);
            SpUtils.saveUserImg("", this);
            SpUtils.saveUserInfo("", this);
            SpUtils.savePhone("", this);
            SpUtils.saveOutOfDate("", this);
            SpUtils.saveIsVip(false, this);
            changeLoginState();
            if (bean.getType() == 1) {
                showtoast("该账号在另一台设备登录，需要重新登录！");
            }
        }
    }

    private void changeLoginState() {
        // Logged in: a stored user name wins and is shown with the stored image; without a name
        // the phone is shown with the default login head, and with neither the header keeps its
        // earlier text. Every logged-in call then refreshes user info for the stored phone, so
        // each resume sends one request.
        if (SpUtils.getLoginState(this)) {
            tvDesc.setText(R.string.index_dlcg_ms);
            if (TextUtils.isEmpty(SpUtils.getUserName(this))) {
                if (!SpUtils.getPhone(this).isEmpty()) {
                    tvUserphone.setText("账号：" + SpUtils.getPhone(this));
                    tvIndexLogin.setText("Hi，" + SpUtils.getPhone(this));
                    ivHead.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_head_login));
                }
            } else {
                tvUserphone.setText(SpUtils.getUserName(this));
                tvIndexLogin.setText("Hi，" + SpUtils.getUserName(this));
                GlideUtils.myinto(this, SpUtils.getUserImg(this), ivHead);
            }
            String phone = SpUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }
        } else {
            tvDesc.setText(R.string.index_wdl_ms);
            tvUserphone.setText(R.string.index_chcd_ljdl);
            tvIndexLogin.setText(R.string.index_unlogin);
            ivHead.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.side_head));
        }
    }

    private void showLoginDialog() {
        // A new LoginDialog is made on each call and kept in loginDialog so onDestroy can dismiss
        // the latest one.
        loginDialog = new LoginDialog(this);
        loginDialog.setLoginDialogListener(new LoginDialog.OnLoginDialogListener() {
            @Override
            public void onLeft() {
                // Left button sends an authorization request with scope snsapi_userinfo through
                // getWxApi; its result is not handled in this class, which learns of a login only
                // through the LoginSuccessBean event.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRight() {
                startActivity(LoginActivity.class);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    @OnClick({R.id.rl_user, R.id.tv_index_login, R.id.tv_recent_go, R.id.rl_more, R.id.tv_side_error, R.id.tv_side_collect, R.id.tv_side_note, R.id.iv_side_vip,
            R.id.ll_side_viptime, R.id.ll_side_setexamtime, R.id.ll_side_clear, R.id.ll_side_help, R.id.ll_side_abouts, R.id.ll_side_setting, R.id.rl_share, R.id.ksxz, R.id.ll_side_kefu})
    public void onViewClicked(View view) {
        // One handler for every header and drawer control; the VIP icon, user area, login text and
        // VIP time row share one rule: logged-in users go to VipActivity, others get the login
        // dialog.
        switch (view.getId()) {
            case R.id.iv_side_vip://vip
                if (SpUtils.getLoginState(this)) {
                    startActivity(VipActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_user:
                if (SpUtils.getLoginState(this)) {//已登录
                    startActivity(VipActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_index_login://立即登录
                if (SpUtils.getLoginState(this)) {//已登录
                    startActivity(VipActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_side_viptime://vip
                if (SpUtils.getLoginState(this)) {//已登录
                    startActivity(VipActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_side_collect://收藏
                gotoAct(CollectActivity.class);
                break;
            case R.id.tv_side_error://错题
                gotoAct(ErrorListActivity.class);
                break;
            case R.id.tv_side_note://笔记
                // Notes open DoExerciseActivity with type 14 and fromType 1 instead of going
                // through gotoAct.
                Bundle bundle_note = new Bundle();
                bundle_note.putInt("type", 14);
                bundle_note.putInt("fromType", 1);
                startActivity(DoExerciseActivity.class, bundle_note);
                break;
            case R.id.rl_more:
                // rl_more toggles the left drawer open or closed.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.ksxz://考试须知
                Intent intent_ksxz = new Intent(this, BaseWebActivity.class);
                intent_ksxz.putExtra("url", "local5");
                intent_ksxz.putExtra("title", "注意事项");
                startActivity(intent_ksxz);
                break;
            case R.id.ll_side_help://帮助与反馈
                startActivity(HelpFeedbackActivity.class);
                break;
            case R.id.ll_side_setexamtime://考试时间
                // The picker opens at the current time; the callback in initDatePicker handles the
                // chosen day.
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.ll_side_setting://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_side_abouts://关于
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_side_clear://重置练习记录
                showClearDialog();
                break;
            case R.id.ll_side_kefu://联系客服
                onkfu();
                break;
            case R.id.tv_recent_go:
                Bundle bundle_recon = new Bundle();
                // tv_recent_go always starts at level 10001, the first code getRecentImg maps.
                bundle_recon.putInt("level", 10001);
                startActivity(ReadyDoActivity.class, bundle_recon);
                break;
        }
    }

    private void showClearDialog() {
        // Confirming erases the error, collect, location, recent and answer-count tables, clears
        // grades in preferences and resets every AgInfo row, all on a worker thread while the main
        // thread shows the loading indicator.
        dialog = new MyDialog(this, "你确定要重置练习记录吗？该操作将清空记录数据，不能撤销!", "否", "是");
        dialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                dialog.dismiss();
                showloading(getString(R.string.clear));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopThread) {
                            errorBeanDao.deleteAll();
                            collectBeanDao.deleteAll();
                            doLocationDao.deleteAll();
                            recentInfoBeanDao.deleteAll();
                            // studyDayBeanDao is not cleared, so the studied-day count survives a
                            // reset.
                            allDoNumBeanDao.deleteAll();
                            SpUtils.clearGrade(MainActivity.this);
                            // AgInfo rows are kept; only practice_times and noteStr are reset,
                            // then written back in one transaction by updateInTx.
                            List<AgInfo> list = agInfoDao.queryBuilder().list();
                            if (list != null) {
                                for (AgInfo agInfo : list) {
                                    agInfo.setPractice_times(0);
                                    agInfo.setNoteStr(null);
                                }
                            }
                            agInfoDao.updateInTx(list);
                            // View changes go back to the main thread; initMidData there reads the
                            // now-empty recent table and selects the rlStudyGo prompt.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initMidData();
                                    hideloading();
                                    showtoast("重置成功");
                                    // The counters are set to "0" here because setDoNum does
                                    // not run again until the next resume.
                                    tvTodayNum.setText("0");
                                    tvAllNum.setText("0");
                                    recycleRecent.setVisibility(View.GONE);
                                    rlStudyGo.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }).start();

            }
        });
        dialog.show();
    }

    private void gotoAct(Class aClass) {
        // Opens the given screen with fromType 1; the collect and error list entries in the drawer
        // use it.
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", 1);
        startActivity(aClass, bundle);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialogs still held and raises stopThread, so a reset thread that has not
        // yet reached its check skips the work.
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        stopThread = true;
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit; a press after a longer gap only shows the hint and
        // records its time. Example: a hint at time t, then a press at t+1500 exits, while one at
        // t+2500 shows the hint again.
        if ((System.currentTimeMillis() - lastTime) > 2000) {
            showtoast("再按一次退出安规考试题库");
            lastTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Grid cell holder with one text view, filled from the row view by
     * MainActivity$HolderMid_ViewBinding through ButterKnife.bind.
     */
    class HolderMid extends MyViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;

        public HolderMid(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
