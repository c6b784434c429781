/*
 * Shows one previously missed question and lets the user answer it again; the question arrives in
 * the arguments as a serialized ErrorBean under "AnExam", plus an int "pos". setView binds the
 * views, registers on the default EventBus, fills the fixed text and builds the option list;
 * onDestroy unregisters. Option taps change the shared dataList and the bean's selectPos array,
 * then post a SelectPosBean so other subscribers can track the choice. The fragment also listens
 * for ShowAnswerBean to reveal the analysis and for ChangeNightBean to recolor or resize text. How
 * the user answers depends on the bean's type: types 1 and 3 judge the first tap, type 2 toggles
 * options until the confirm button, and every other type uses the text box.
 */
package com.zenreria.app.hzkjag.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.adapter.MyViewHolder;
import com.zenreria.app.hzkjag.base.BaseFragment;
import com.zenreria.app.hzkjag.entity.ChangeNightBean;
import com.zenreria.app.hzkjag.entity.ErrorBean;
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

public class ErrorFragment extends BaseFragment {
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
    /**
     * Options shown by the adapter. It stays the initial empty list unless the question type is 1,
     * 2 or 3, when it becomes the bean's selection list.
     */
    private List<SelectionBean> dataList = new ArrayList<>();
    private MyRecycleAdapter adapter;
    private ErrorBean errorBean;
    private int pos;
    /**
     * Set once the confirm button is pressed; after that, taps on type 2 options are ignored.
     */
    private boolean isSure = false;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exam,null);
        // Binding has to happen before initView, which touches the bound views at once.
        ButterKnife.bind(this,v);
        EventBus.getDefault().register(this);
        // Order matters: initView replaces dataList before initAdapter hands it to the adapter, so
        // swapping the two would show the empty initial list.
        initView();
        initAdapter();
        initData();
        return v;
    }

    private void initView() {
        // Colors follow the saved night setting at creation; later switches arrive through
        // chageModeOrSize.
        setBackground(SpUtils.getNight(getActivity()));
        Bundle bundle = getArguments();
        errorBean = (ErrorBean) bundle.getSerializable("AnExam");
        pos = bundle.getInt("pos");
        Integer[] selectPos =errorBean.getSelectPos();
        // A nonzero entry means a selection was recorded (the click handlers store position+1), so
        // the analysis panel starts visible; an all-zero array leaves the panel as laid out.
        for (int i=0;i<selectPos.length;i++){
            if(selectPos[i]!=0){
                rlJiexi.setVisibility(View.VISIBLE);
            }
        }
        if(errorBean.getType()==1||errorBean.getType()==2||errorBean.getType()==3){
            dataList=errorBean.getSelectionInfos();
        }
        // The title is decoded first. If it refers to the image host checked here, MyImageGetter
        // resolves its images; otherwise it is parsed by plain Html.fromHtml with no image getter.
        String s = DecodeUtils.getDecodeStr(errorBean.getTitle());
        if(s.contains("http://cdn.quizassets.example")){
            Spanned spanned = Html.fromHtml(s, new MyImageGetter(getContext(), tvExamTitle), null);
            tvExamTitle.setText(spanned);
        }else {
            tvExamTitle.setText(Html.fromHtml(s));
        }

        StringBuilder answer = new StringBuilder();
        String s1;
        // For type 3 the stored answer "A" maps to the first label and any other value to the
        // second; other types show the answer string as stored.
        if(errorBean.getType()==3){
            if(errorBean.getAnswer().equals("A")){
                s1="正确";
            }else{
                s1="错误";
            }
        }else{
            s1=errorBean.getAnswer();
        }
        // The text is parsed as HTML by setHtml, so spacing uses &nbsp; and line breaks use <br>.
        // Plain spaces and newlines would collapse.
        answer.append("【答案】   ");
        answer.append("&nbsp;&nbsp;"+s1);
        answer.append("<br>");
        answer.append("<br>");
        answer.append("【解析】     ");
        answer.append("&nbsp;&nbsp;"+DecodeUtils.getDecodeStr(errorBean.getFenxi()));
        tvJixie.setHtml(answer.toString(), new HtmlHttpImageGetter(tvJixie));
        tvNote.setVisibility(View.GONE);
        rlNotice.setVisibility(View.GONE);
        tvDoNote.setVisibility(View.GONE);

        // Types 1 and 3 answer by tapping an option with no confirm step. Type 2 taps options and
        // confirms with tvSureAnswer. Every other type types into etAnswer and confirms.
        if((errorBean.getType()==1 || errorBean.getType()==3)){
            etAnswer.setVisibility(View.GONE);
            tvSureAnswer.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
        }else if(errorBean.getType()==2){
            etAnswer.setVisibility(View.GONE);
            tvSureAnswer.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.VISIBLE);
        }else {
            etAnswer.setVisibility(View.VISIBLE);
            tvSureAnswer.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        }
        tvErrorAnswer.setVisibility(View.VISIBLE);
        // The earlier wrong answer is shown whatever the type.
        tvErrorAnswer.setText("您的错误答案为："+errorBean.getErroranswer());
    }

    private void initAdapter() {
        // setViewHolder always creates a Holder, which is what lets onBindItem cast each holder
        // back to Holder.
        adapter = new MyRecycleAdapter<SelectionBean>(dataList, R.layout.item_selection,getActivity() ) {
            @Override
            public MyViewHolder setViewHolder(View v, int viewType) {
                return new Holder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SelectionBean item) {
                Holder holder1 = (Holder) holder;
                // Options that refer to the image host use MyImageGetter for inline images; the
                // others go through the escaping path below.
                if(item.getSelection().contains("http://cdn.quizassets.example")){
                    Spanned spanned = Html.fromHtml(item.getSelection(), new MyImageGetter(getActivity(), holder1.TvSelect), null);
                    holder1.TvSelect.setText(spanned);
                }else{
                    // A "<" that is not part of a self-closing tag gets a trailing space so
                    // Html.fromHtml does not read it as a tag start, e.g. "a<b" becomes "a< b".
                    // Only the shown text changes; the stored item text stays as it is.
                    String selection = item.getSelection();
                    if(selection.contains("<")&&!selection.contains("/>")){
                        selection = selection.replace("<", "< ");
                    }
                    holder1.TvSelect.setText(Html.fromHtml(selection));
                }

                // Night mode and font size are read from SpUtils on every bind, so calling
                // notifyDataSetChanged after a setting change restyles every row.
                if(SpUtils.getNight(getActivity())){
                    holder1.TvSelect.setTextColor(getResources().getColor(R.color.night_mode));
                    holder1.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.night));

                }else{
                    holder1.TvSelect.setTextColor(getResources().getColor(R.color.text_noraml_color));
                    holder1.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }
                holder1.TvSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyUtil.sp2px(getActivity(),SpUtils.getFontSize(getActivity())));

                // For types 1 and 3, status 1 draws the true icon, status 2 the error icon and
                // anything else the unselected icon. Other types only tell status 3 (selected)
                // apart from the rest. Bounds are set from each drawable's minimum size because
                // setCompoundDrawables uses the bounds exactly as given.
                if(errorBean.getType() == 1 || errorBean.getType() == 3){
                    if(item.getItemStatus() == 1){
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_true);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable,null,null,null);
                    }else if(item.getItemStatus() == 2){
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_error);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable,null,null,null);
                    }else{
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_wei);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable,null,null,null);
                    }
                }else {
                    if(item.getItemStatus() == 3){
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_xuanzhong);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable,null,null,null);
                    }else{
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_select_wei);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        holder1.TvSelect.setCompoundDrawables(drawable,null,null,null);
                    }
                }
                holder1.TvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SelectPosBean posBean = new SelectPosBean();
                        // The event carries the "pos" argument so subscribers can tell which
                        // question it came from.
                        posBean.setPos(getArguments().getInt("pos"));
                        // Only the first tap counts. Once doJudge has given any option a nonzero
                        // status, every later tap returns before judging or posting.
                        if (errorBean.getType() == 1 || errorBean.getType() == 3) {
                            for(SelectionBean item:dataList){
                                if(item.getItemStatus()!=0){
                                    return;
                                }
                            }
                            rlJiexi.setVisibility(View.VISIBLE);
                            doJudge(position);
                            // The tapped option is recorded as position+1, so zero can mean
                            // unselected; for example, tapping the third option stores 3 in slot
                            // 2.
                            Integer[] select = errorBean.getSelectPos();
                            select[position] = position+1;
                            errorBean.setSelectPos(select);
                            posBean.setSelectPos(select);

                            // Each judged tap adds one practice.
                            errorBean.setPractice_times(errorBean.getPractice_times()+1);
                        }else {
                            // After confirm, taps on type 2 options do nothing.
                            if(isSure){
                                return;
                            }
                            if(item.getItemStatus()==3){
                                item.setItemStatus(0);
                            }else{
                                item.setItemStatus(3);
                            }
                            // position+1 is recorded when this tap selected the option, 0 when it
                            // cleared it.
                            Integer[] select = errorBean.getSelectPos();
                            select[position] = item.getItemStatus()==3 ? position+1 : 0;
                            errorBean.setSelectPos(select);
                            posBean.setSelectPos(select);

                            // Every toggle, whether it selects or clears, adds one practice.
                            errorBean.setPractice_times(errorBean.getPractice_times()+1);
                        }
                        // The event is posted first; notifyDataSetChanged then rebinds every row
                        // so the icons reflect the new statuses.
                        EventBus.getDefault().post(posBean);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);
    }

    /**
     * Compares the tapped option with the answer position from MyUtil.getAnswerPos, which is
     * treated as 1-based because it is matched against pos+1. On a match only the tapped option
     * gets status 1. Otherwise the correct option gets 1 and the tapped one gets 2. Example:
     * answer position 2 and a tap at index 0 give index 1 status 1 and index 0 status 2.
     */
    private void doJudge(int pos) {
        int tempAsnwerInt = MyUtil.getAnswerPos(errorBean.getAnswer());
        if(tempAsnwerInt == pos+1){
            dataList.get(pos).setItemStatus(1);
        }else{
            dataList.get(tempAsnwerInt-1).setItemStatus(1);
            dataList.get(pos).setItemStatus(2);
        }
    }

    /**
     * Reveals the analysis when a ShowAnswerBean names this question's id. With options present,
     * it also needs the first option's study mode to differ from 2; it then sets every option's
     * study mode to 1 and redraws. With no options, a matching id alone shows the analysis.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswerBean bean){
        if(bean!=null){
            if(dataList.size()>0){
                if(dataList.get(0).getStudyMode()!=2&&errorBean.getId().longValue()==bean.getId()){
                    for (int i=0;i<dataList.size();i++){
                        dataList.get(i).setStudyMode(1);
                    }
                    adapter.notifyDataSetChanged();
                    rlJiexi.setVisibility(View.VISIBLE);
                }
            }else {
                if(errorBean.getId().longValue()==bean.getId()){
                    for (int i=0;i<dataList.size();i++){
                        dataList.get(i).setStudyMode(1);
                    }
                    adapter.notifyDataSetChanged();
                    rlJiexi.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Recolors the question text, analysis, titles, outer layout and answer box for night or day.
     * Option rows are colored separately at bind time.
     */
    private void setBackground(boolean isNight){
        if(isNight){
            tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.night_mode));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.night_mode));
            tvExamTitle.setTextColor(getResources().getColor(R.color.white));
            llAll.setBackgroundColor(getResources().getColor(R.color.night));
            etAnswer.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_input_night));
        }else {
            tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvExamTitle.setTextColor(getResources().getColor(R.color.text_black));
            llAll.setBackgroundColor(getResources().getColor(R.color.white));
            etAnswer.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_input));
        }
        }

    /**
     * Confirm shows the analysis and sets isSure, which stops type 2 option toggles. For types 4,
     * 5, 7 and 8 one practice is counted either way; a nonempty answer also makes the text box
     * unfocusable, while an empty one leaves it editable.
     */
    @OnClick(R.id.tv_sure_answer)
    public void onViewClicked() {
        rlJiexi.setVisibility(View.VISIBLE);
        isSure=true;
        if(errorBean.getType()==4||errorBean.getType()==5||errorBean.getType()==7||errorBean.getType()==8){
            if(!etAnswer.getText().toString().equals("")){
                etAnswer.setFocusable(false);
            }
            errorBean.setPractice_times(errorBean.getPractice_times()+1);
        }
    }

    /**
     * Row holder for one option; ButterKnife.bind fills TvSelect and relativeLayout from the row
     * view.
     */
    class Holder extends MyViewHolder {

        @BindView(R.id.tv_select)
        TextView TvSelect;
        @BindView(R.id.rl_text)
        RelativeLayout relativeLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void initData() {
    }

    /**
     * A ChangeNightBean with size 0 means a night-mode switch; any other size is a font-size
     * change. In both cases the adapter is refreshed so the rows are rebound and read their colors
     * and size from SpUtils again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeNightBean bean){
        if(bean!=null){
            if(bean.getSize()==0){
                setBackground(bean.isNight());
            }else{
                chageSzie(bean.getSize());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The title is set one sp above the given size and the other texts at that size; for example,
     * size 16 gives a 17 sp title. Each size goes through sp2px and is applied in pixels.
     */
    private void chageSzie(int size) {
        tvExamTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size+1));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvNoteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvAnswerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
        tvDoNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtil.sp2px(getActivity(), size));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
