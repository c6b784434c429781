/*
 * Shows a list of previously wrong questions, one ErrorFragment per ViewPager page, and lets the
 * user delete, browse or reveal them. The question list arrives as a serialized extra, and each
 * question is rebuilt with its JSON option list parsed into SelectionBean objects. dataList_error
 * and fragmentList stay index-aligned with the pager pages, and every change to one is mirrored in
 * the other. The bottom bar deletes the current question from the database, opens a sheet popup to
 * jump to a page, posts a show-answer event, or opens feedback. EventBus handlers repaint the
 * screen for night mode and store the options the user picked on each page.
 */
package com.zenreria.app.hzkjag.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.zenreria.app.hzkjag.entity.ChangeNightBean;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.entity.ErrorListBean;
import com.zenreria.app.hzkjag.entity.SelectPosBean;
import com.zenreria.app.hzkjag.entity.SelectionBean;
import com.zenreria.app.hzkjag.entity.ShowAnswerBean;
import com.zenreria.app.hzkjag.fragment.ErrorFragment;
import com.zenreria.app.hzkjag.greendao.ErrorBeanDao;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.PermissionUtil;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.LoginDialog;
import com.zenreria.app.hzkjag.view.MyDialog;
import com.zenreria.app.hzkjag.view.NightPopWind;
import com.zenreria.app.hzkjag.view.SheetPopWindError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorActivity extends BaseActivity {


    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_bottom_collect)
    TextView tvBottomCollect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_my_head)
    RelativeLayout rlMyHead;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_bottom_sheet)
    TextView tvBottomSheet;
    @BindView(R.id.tv_bottom_answer)
    TextView tvBottomAnswer;
    @BindView(R.id.tv_bottom_feedback)
    TextView tvBottomFeedback;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    /**
     * DAO from the application-wide session; deleteError uses it to remove the current question's
     * database row.
     */
    private ErrorBeanDao errorBeanDao;

    /**
     * Rebuilt questions in pager order: entry i backs fragmentList entry i and page i, so removals
     * must hit both lists at the same index.
     */
    private List<ErrorBean> dataList_error =new ArrayList<>();

    private ErrorListBean errorListBean;
    /**
     * Page fragments handed to MyFragmentAdapter; deleteError edits this list and passes it back
     * to the adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Passed to PermissionUtil.isJeep when the answer is gated, and dismissed in onDestroy if set.
     */
    private MyDialog customDialogp;
    private LoginDialog loginDialogp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // Binding must come before initView, which immediately styles and fills the bound views.
        ButterKnife.bind(this);


        // initView reads the intent extra into errorListBean, which initData then walks, so this
        // order is required.
        initView();

        initData();
    }

    private MyFragmentAdapter adapter;
    private int level;
    private void initView() {

        // Applies the stored night-mode flag before any page is shown.
        chageBackgrund(SpUtils.getNight(this));
        tvHeadTitle.setText("错题库");

        // Requires a Serializable ErrorListBean under the "errorList" key.
        errorListBean= (ErrorListBean) getIntent().getExtras().getSerializable("errorList");

        // Clears every question's picked options to eight zeros before pages are built.
        for (ErrorBean value : errorListBean.getErrorList()) {
            value.setSelectPos(new Integer[]{0,0,0,0,0,0,0,0});
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set here to its
        // minimum size; otherwise the icon could draw with empty bounds.
        Drawable img_right = getResources().getDrawable(R.drawable.bottom_delete);
        img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
        tvBottomCollect.setCompoundDrawables(null, img_right, null, null);
        tvBottomCollect.setText("删除");
        errorBeanDao = MyApplication.getDaosession().getErrorBeanDao();

        nightPopWind=new NightPopWind(this);

    }



    /**
     * Rebuilds each incoming question with parsed options, then creates one page fragment per
     * question and wires the header counter to pager scrolling.
     */
    private void initData() {

        List<String> selectionStrList=new ArrayList<>();
        List<ErrorBean> dataList=errorListBean.getErrorList();
        for (int i=0;i<dataList.size();i++){
            ErrorBean bean=dataList.get(i);
            bean.setSelectPos(new Integer[]{0,0,0,0,0,0,0,0});

            String selection=bean.getSelection();

            List<String> selectionList=new ArrayList<>();
            // The selection field holds a JSON array of option strings. A null field leaves the
            // option list empty, and empty or malformed JSON (only logged) leaves it empty too.
            if (bean.getSelection()!=null) {

                try {
                    selectionList = new Gson().fromJson(selection, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (selectionList == null) selectionList = new ArrayList<>(); // empty or blank text

                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
            }
            List<SelectionBean> selectionBeanList=new ArrayList<>();

            for (String selectionStr : selectionList) {
                // One SelectionBean per option string, in the order the JSON array lists them.
                selectionBeanList.add(new SelectionBean(selectionStr,0,1));
            }
            // The rebuilt question keeps every field of the original and adds the parsed option
            // list, so fragments receive options ready to show.
            dataList_error.add(new ErrorBean(bean.getId(),bean.getDgid(),bean.getTitle(),bean.getSelection(),bean.getFenxi(),bean.getAnswer(),bean.getType(),bean.getLevel(),bean.getNoteStr(),bean.getPractice_times(), bean.getNum(),bean.getErroranswer(),bean.getSelectPos(),bean.getDate(),selectionBeanList));
        }

        // Each fragment gets its question and its index under "pos"; deleteError renumbers "pos"
        // after a removal so it keeps matching the page index.
        for (int i = 0; i < dataList_error.size(); i++) {
            ErrorFragment fragment1 = new ErrorFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("AnExam", dataList_error.get(i));
            bundle1.putInt("pos",i);
            fragment1.setArguments(bundle1);
            fragmentList.add(fragment1);

        }
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Example: position 2 of 10 questions gives "3/10", and the span covers only "3",
                // drawn at 1.5x; position 9 gives "10/10", where the span covers the two
                // characters "10".
                String str=(position+1)+"/"+dataList_error.size();
                SpannableString spannableString =new SpannableString(str);
                RelativeSizeSpan sizeSpan=new RelativeSizeSpan(1.5f);
                spannableString.setSpan(sizeSpan,0,(position+1+"").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvNowNum.setText(spannableString);

                // The header type label is looked up from the current question's numeric type.
                int type=dataList_error.get(position).getType();
                tvType.setText(MyUtil.getNameforType(type));

                // Runs whenever the page at the last index is scrolled.
                if (dataList_error.size()-1==position){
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

    }




    /**
     * Single handler for the six clickable ids; the back and display-settings rows have no field,
     * only this handler.
     */
    @OnClick({R.id.rl_back, R.id.tv_bottom_collect, R.id.rl_show,R.id.tv_bottom_sheet,R.id.tv_bottom_answer,R.id.tv_bottom_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_bottom_collect:
                deleteError();
                break;
            case R.id.rl_show:
               nightPopWind.show();
                break;
            case R.id.tv_bottom_sheet:

                // A new sheet popup is built on each click over the current list, and its callback
                // moves the pager to the index the user picks.
                popWind=new SheetPopWindError(this,dataList_error);
                popWind.show();
                popWind.setSelectPos(new SheetPopWindError.SelectPos() {
                    @Override
                    public void SelectPos(int i) {

                        viewpager.setCurrentItem(i);
                    }
                });
                break;
            case R.id.tv_bottom_answer:

                // When the limit flag is on and the user is not VIP, the answer shows only if
                // PermissionUtil.isJeep returns true; in every other case it shows directly.
                if (SpUtils.getLimit(this)){
                    if (!SpUtils.getVip(this)){
                        if(PermissionUtil.isJeep(this,customDialogp,1,loginDialogp)){
                            showAnswer();
                        }
                    }else {
                        showAnswer();
                    }
                }else {
                    showAnswer();
                }

                break;
            case R.id.tv_bottom_feedback:

                // Feedback gets type 1 plus the current question's level and id as a string.
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                bundle.putInt("level",dataList_error.get(viewpager.getCurrentItem()).getLevel());
                bundle.putString("id",dataList_error.get(viewpager.getCurrentItem()).getId().toString());
                startActivity(HelpFeedbackActivity.class,bundle);
                break;
        }
    }

    /**
     * Posts the current question's id with true so event receivers know which question should
     * reveal its answer.
     */
    private void showAnswer() {
        EventBus.getDefault().post(new ShowAnswerBean(dataList_error.get(viewpager.getCurrentItem()).getId(),true));
    }

    /**
     * Removes the current question from the database, from both lists and from the pager. Example:
     * deleting index 1 of 4 shifts the old pages 2 and 3 down to 1 and 2, and the loop rewrites
     * their "pos" to match. The pager then stays at index 1, which now shows the next question.
     * ViewPager clamps an index past the end to the last page.
     */
    private void deleteError() {
        if (dataList_error.size()>0){

            int item = viewpager.getCurrentItem();
            ErrorBean errorBean=dataList_error.get(item);
            errorBeanDao.delete(errorBean);
            dataList_error.remove(item);
            fragmentList.remove(item);
            for (int i = item; i < fragmentList.size(); i++) {
                fragmentList.get(i).getArguments().putInt("pos", i);
            }
            adapter.setFragments(fragmentList);
            viewpager.setCurrentItem(item);
        }
        // Once no questions remain, the screen closes.
        if (dataList_error.size()==0){

            finish();
        }
    }

    private NightPopWind nightPopWind;
    /**
     * Repaints the header, pager, type row, bottom bar and root in night or day colours, and swaps
     * the back and settings icons to match.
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
            ivSet.setImageResource(R.drawable.ic_do_set);
        }

    }

    /**
     * Only events whose getSize() is 0 trigger a repaint here; events with any other size are
     * ignored by this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeNightBean changeNightBean) {
        if (changeNightBean!=null){

            if (changeNightBean.getSize()==0){
                boolean isnight=changeNightBean.isNight();
                chageBackgrund(isnight);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


       if (customDialogp!=null){
           customDialogp.dismiss();
           customDialogp=null;
       }
        if (loginDialogp!=null){
            loginDialogp.dismiss();
            loginDialogp=null;
        }
        if (popWind!=null){
            popWind.dismiss();
            popWind=null;
        }
        if (nightPopWind!=null){
            nightPopWind.dismiss();
            nightPopWind=null;
        }




    }

    /**
     * Stores the options the user picked for the question at pos; a pos at or beyond the current
     * list size is ignored, for example after deletions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread( SelectPosBean selectPosBean) {
        int pos=selectPosBean.getPos();
        Integer[] selectPos=selectPosBean.getSelectPos();
        if (pos<dataList_error.size()){
            ErrorBean answerBean=dataList_error.get(pos);
            answerBean.setSelectPos(selectPos);
        }

    }


    /**
     * Holds the sheet popup most recently opened so onDestroy can dismiss it.
     */
    private SheetPopWindError popWind;
}
