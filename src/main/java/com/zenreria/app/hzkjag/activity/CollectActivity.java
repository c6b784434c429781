/*
 * Shows the user's saved questions one per page in a swipeable pager and lets the user jump to a
 * page from a sheet, reveal the answer, delete the current question or open feedback for it. The
 * questions come from the local database, either all of them or only those of one level.
 * dataList_collect and fragmentList are kept in step by index: page i's fragment was built from
 * item i and carries i as its "pos" argument, and deletion removes from both at the same index.
 * Answer reveals go out as bus events, and incoming bus events store per-page choices and switch
 * day and night colours. initData relies on the DAO, level and fromType that initView sets, so
 * initView must run first.
 */
package com.zenreria.app.hzkjag.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zenreria.app.hzkjag.entity.ChangeNightBean;
import com.zenreria.app.hzkjag.entity.CollectBean;
import com.zenreria.app.hzkjag.entity.SelectPosBean;
import com.zenreria.app.hzkjag.entity.SelectionBean;
import com.zenreria.app.hzkjag.entity.ShowAnswerBean;
import com.zenreria.app.hzkjag.fragment.CollectFragment;
import com.zenreria.app.hzkjag.greendao.CollectBeanDao;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.PermissionUtil;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.LoginDialog;
import com.zenreria.app.hzkjag.view.MyDialog;
import com.zenreria.app.hzkjag.view.NightPopWind;
import com.zenreria.app.hzkjag.view.SheetPopWindCollect;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_my_head)
    RelativeLayout rlMyHead;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.tv_bottom_sheet)
    TextView tvBottomSheet;
    @BindView(R.id.tv_bottom_answer)
    TextView tvBottomAnswer;
    @BindView(R.id.tv_bottom_collect)
    TextView tvBottomCollect;
    @BindView(R.id.tv_bottom_feedback)
    TextView tvBottomFeedback;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;


    /**
     * Read from the launch extras; it filters the query when fromType isn't 1 and is passed on to
     * feedback.
     */
    private int level;
    /**
     * Working copy of the loaded questions; its indices match the pager pages and fragmentList.
     */
    private List<CollectBean> dataList_collect=new ArrayList<>();
    private CollectBeanDao collectBeanDao;
    private MyFragmentAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * 1 loads every collected question; any other value filters by level.
     */
    private int fromType;
    private NightPopWind nightPopWind;
    /**
     * Rebuilt on each sheet tap; the last one is kept so onDestroy can dismiss it.
     */
    private SheetPopWindCollect popWind;
    private LoginDialog loginDialogp;
    private MyDialog customDialogp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
       // Colours follow the stored night flag before any data loads, so the header and empty view
       // already match the mode.
       boolean night= SpUtils.getNight(this);
        chageBackgrund(night);
        tvHeadTitle.setText("收藏夹");
        Bundle bundle=getIntent().getExtras();
        // Missing keys fall back to level 10001 and fromType 0, which selects the level-filtered
        // query.
        level=bundle.getInt("level",10001);
        fromType=bundle.getInt("fromType",0);
        collectBeanDao = MyApplication.getDaosession().getCollectBeanDao();

        // The collect button is reused as a delete button here; setCompoundDrawables draws nothing
        // without bounds, so the drawable gets its intrinsic size first.
        Drawable drawable= getResources().getDrawable(R.drawable.bottom_delete);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvBottomCollect.setCompoundDrawables(null,drawable,null,null);
        tvBottomCollect.setText("删除");

        nightPopWind = new NightPopWind(CollectActivity.this);
    }

    private void initData() {
        List<CollectBean> dataList = new ArrayList<>();
        // fromType 1 loads all rows; otherwise only rows whose Level equals level.
        if (fromType==1){
            dataList = collectBeanDao.queryBuilder().list();
        }else {
            dataList = collectBeanDao.queryBuilder().where(CollectBeanDao.Properties.Level.eq(level)).list();
        }
        if (dataList.size()>0){
            for (int i = 0; i <dataList.size() ; i++) {
               CollectBean collectBean = dataList.get(i);
               // Each question's eight choice slots are reset to 0 before copying, whatever the
               // stored row held.
               collectBean.setSelectPos(new Integer[]{0,0,0,0,0,0,0,0});
                List<String> list = new ArrayList<>();
                if (collectBean.getSelection()!=null){
                    try {
                        // On null, empty or malformed selection JSON the list stays empty, and the
                        // question is shown with no options instead of failing the load.
                        list = new Gson().fromJson(collectBean.getSelection(),new TypeToken<ArrayList<String>>() {}.getType());
                        if (list == null) list = new ArrayList<>(); // empty or blank text
                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                    }

                }
                List<SelectionBean> selectionBeanList = new ArrayList<>();
                // Adds one SelectionBean per option string, in stored order; an empty list gives a
                // question with no options.
                for ( String s: list) {
                    selectionBeanList.add(new SelectionBean(s,0,1));
                }
                // A new bean is built that carries the parsed options next to the raw selection
                // JSON, and only these copies are shown.
                dataList_collect.add(new CollectBean(collectBean.getId(), collectBean.getTitle(),
                        collectBean.getSelection(), collectBean.getFenxi(), collectBean.getAnswer(),
                        collectBean.getType(), collectBean.getLevel(), collectBean.getNoteStr(),
                        collectBean.getPractice_times(), collectBean.getNum(), collectBean.getSelectPos(), collectBean.getDate(),selectionBeanList));
            }

            // Fragment i gets its index as "pos" and its bean as "AnExam"; deleteCollect renumbers
            // "pos" so it keeps matching the list index.
            for (int i = 0; i <dataList_collect.size() ; i++) {
                CollectFragment fragment = new CollectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", i);
                bundle.putSerializable("AnExam", dataList_collect.get(i));
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }

            adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
            viewpager.setAdapter(adapter);


            // The counter, type label and last-question notice all update from onPageScrolled; the
            // other two callbacks do nothing.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // On page index 2 of 10 the text reads "3/10", and the span covers only "3"
                    // (length 1), drawing it 1.5 times larger; at index 9 the span covers "10".
                    String str = position+1 + "/" + dataList_collect.size();
                    SpannableString spannableString = new SpannableString(str);
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                    spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(position+1).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvNowNum.setText(spannableString);


                    //显示题目类型
                    int typeId = dataList_collect.get(position).getType();
                    // The type label is taken from the type id of the item at the scrolled
                    // position.
                    tvType.setText(MyUtil.getNameforType(typeId));


                    if (dataList_collect.size()-1==position){
                        showtoast("已经是最后一道题");
                    }
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }else {
            // With no saved questions, the question area is hidden and the empty view is shown
            // instead.
            llNormal.setVisibility(View.GONE);
            rlNull.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.rl_back, R.id.rl_show, R.id.tv_bottom_sheet, R.id.tv_bottom_answer,
            R.id.tv_bottom_collect, R.id.tv_bottom_feedback})
    public void onViewClicked(View view) {
        // rl_back closes the screen, rl_show opens the night-mode popup, and the four bottom
        // buttons map to sheet, answer, delete and feedback.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_show:
                nightPopWind.show();
                break;
            case R.id.tv_bottom_sheet:
                // A new sheet is built on each tap from the live list, so it reflects deletions.
                popWind = new SheetPopWindCollect(CollectActivity.this,dataList_collect);
                popWind.setSelectPos(new SheetPopWindCollect.SelectPos() {
                    @Override
                    public void SelectPos(int pos) {
                        // A picked row's index equals the list index, so it can be used directly
                        // as the pager item.
                        viewpager.setCurrentItem(pos);
                    }
                });
                popWind.show();

                break;
            case R.id.tv_bottom_answer:
                // The answer is shown directly unless the limit flag is on and the user isn't VIP;
                // then PermissionUtil.isJeep must return true first.
                boolean isLimit = SpUtils.getLimit(CollectActivity.this);
                if (isLimit){
                    boolean isVip = SpUtils.getVip(CollectActivity.this);
                    if (!isVip){
                        if (PermissionUtil.isJeep(CollectActivity.this,customDialogp,1,loginDialogp)){
                            showAnswer();
                        }
                    }else {
                        showAnswer();
                    }
                }else {
                    showAnswer();
                }

                break;
            case R.id.tv_bottom_collect:
                deleteCollect();

                break;
            case R.id.tv_bottom_feedback:
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putInt("level",level);
                // Feedback gets type 1, the level and the current question's id as a string, taken
                // from the list entry at the pager's current index.
                bundle.putString("id", String.valueOf(dataList_collect.get(viewpager.getCurrentItem()).getId()));
                startActivity(HelpFeedbackActivity.class,bundle);
                break;
        }
    }

    private void showAnswer() {
        // Only posts the current question's id with true; this activity changes no view itself.
        EventBus.getDefault().post(new ShowAnswerBean(dataList_collect.get(viewpager.getCurrentItem()).getId(), true));
    }

    private void deleteCollect() {
        // The shown question is removed from the database, the list and the fragment list at the
        // same index, so the three stay aligned.
        if (dataList_collect.size()>0){
            int curPager = viewpager.getCurrentItem();
            CollectBean bean = dataList_collect.get(curPager);
            collectBeanDao.delete(bean);
            dataList_collect.remove(curPager);
            fragmentList.remove(curPager);
            // Later fragments move down one place, so their "pos" is rewritten: deleting index 2
            // of 5 turns old indices 3 and 4 into 2 and 3.
            for (int i = curPager; i < fragmentList.size(); i++) {
                fragmentList.get(i).getArguments().putInt("pos", i);
            }
            adapter.setFragments(fragmentList);
            // Staying on curPager shows the question that moved into the gap; if the last page was
            // deleted, curPager equals the new size and ViewPager clamps it to the new last page.
            viewpager.setCurrentItem(curPager);
        }
        // Checked after the removal, so deleting the only question switches straight to the empty
        // view.
        if (dataList_collect.size()==0){
            llNormal.setVisibility(View.GONE);
            rlNull.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectPosBean event) {
        int pos = event.getPos();
        Integer[] pos1 = event.getSelectPos();
        if (pos<dataList_collect.size()){
            dataList_collect.get(pos).setSelectPos(pos1);
        }

    }

    /**
     * Sets the header, pager, type bar, bottom bar and empty-view colours plus the back and
     * settings icons for one mode, so either call fully replaces the other mode's look.
     */
    private void chageBackgrund(boolean isNight){
        if (isNight){
            ivBack.setImageResource(R.drawable.ic_bcak_white);
            rlMyHead.setBackgroundColor(getResources().getColor(R.color.night));
            viewpager.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));

            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvNowNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvHeadTitle.setTextColor(getResources().getColor(R.color.night_mode));

            tvBottomCollect.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvBottomAnswer.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvBottomFeedback.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvBottomSheet.setTextColor(getResources().getColor(R.color.text_noraml_color));

            llAll.setBackgroundColor(getResources().getColor(R.color.night));
            tvNull.setTextColor(getResources().getColor(R.color.night_mode));
            ivSet.setImageResource(R.drawable.ic_do_set_night);
        }else {
            ivBack.setImageResource(R.drawable.ic_back_black);
            rlMyHead.setBackgroundColor(getResources().getColor(R.color.white));
            viewpager.setBackgroundColor(getResources().getColor(R.color.white));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));

            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNowNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvHeadTitle.setTextColor(getResources().getColor(R.color.text_black));

            tvBottomCollect.setTextColor(getResources().getColor(R.color.text_black));
            tvBottomAnswer.setTextColor(getResources().getColor(R.color.text_black));
            tvBottomFeedback.setTextColor(getResources().getColor(R.color.text_black));
            tvBottomSheet.setTextColor(getResources().getColor(R.color.text_black));

            llAll.setBackgroundColor(getResources().getColor(R.color.white));
            tvNull.setTextColor(getResources().getColor(R.color.text_black));
            ivSet.setImageResource(R.drawable.ic_do_set);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeNightBean bean) {
        if (bean != null){
            if (bean.getSize()==0){
                boolean isNight = bean.isNight();
                chageBackgrund(isNight);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open popups and dialogs and drops their references so they don't outlive
        // the activity's window.
        super.onDestroy();
        if (customDialogp != null) {
            customDialogp.dismiss();
            customDialogp = null;
        }
        if (loginDialogp!=null){
            loginDialogp.dismiss();
            loginDialogp = null;
        }
        if (popWind!=null){
            popWind.dismiss();
            popWind = null;
        }
        if (nightPopWind!=null){
            nightPopWind.dismiss();
            nightPopWind = null;
        }

    }
}
