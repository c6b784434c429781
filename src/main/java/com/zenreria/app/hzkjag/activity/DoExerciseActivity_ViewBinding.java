/*
 * Connects DoExerciseActivity's twenty-four annotated fields to its layout and sends clicks from
 * eleven views to onViewClicked through debounced listeners. The constructor looks up every id in
 * the source view, casts each one into its activity field, and keeps each clickable view in this
 * class so unbind can detach it. Every lookup is required, so the single layout must contain the
 * views of all headers at once, including those the activity hides. unbind nulls the fields and
 * listeners and may be called only once.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

/**
 * Binds the practice screen: its three headers (exam, practice/study tabs, empty view), the pager
 * and the bottom bar. Every click goes to onViewClicked(View).
 */
public class DoExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; any later unbind then throws.
   */
  private DoExerciseActivity target;

  /**
   * Holds the eleven clickable views. Five of them (rl_back, rl_show, rl_back_select,
   * rl_show_select, rl_back_1) have no activity field and are reachable only from here.
   */
  private View tvHeadDoView;

  private View tvHeadStudyView;

  private View tvBottomCollectView;

  private View tvBottomAnswerView;

  private View tvBottomFeedbackView;

  private View tvBottomSheetView;

  private View rlBackView;

  private View rlShowView;

  private View rlBackSelectView;

  private View rlShowSelectView;

  private View rlBack1View;

  /**
   * Uses the window's decor view, so setContentView must have run before this constructor.
   */
  public DoExerciseActivity_ViewBinding(DoExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoExerciseActivity_ViewBinding(final DoExerciseActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field, the stored reference and the listener, so all three are the
    // same View.
    view = Utils.findRequiredView(source, R.id.tv_head_do, "field 'tvHeadDo' and method 'onViewClicked'");
    target.tvHeadDo = Utils.castView(view, R.id.tv_head_do, "field 'tvHeadDo'", TextView.class);
    tvHeadDoView = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled on the main
    // thread after the last one; later clicks on the tabs or bottom buttons go through normally.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_study, "field 'tvHeadStudy' and method 'onViewClicked'");
    target.tvHeadStudy = Utils.castView(view, R.id.tv_head_study, "field 'tvHeadStudy'", TextView.class);
    tvHeadStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id, or a view of another class, throws an IllegalStateException at bind time that
    // quotes the field name.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tv_now_num, "field 'tvNowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_collect, "field 'tvBottomCollect' and method 'onViewClicked'");
    target.tvBottomCollect = Utils.castView(view, R.id.tv_bottom_collect, "field 'tvBottomCollect'", TextView.class);
    tvBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_answer, "field 'tvBottomAnswer' and method 'onViewClicked'");
    target.tvBottomAnswer = Utils.castView(view, R.id.tv_bottom_answer, "field 'tvBottomAnswer'", TextView.class);
    tvBottomAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_feedback, "field 'tvBottomFeedback' and method 'onViewClicked'");
    target.tvBottomFeedback = Utils.castView(view, R.id.tv_bottom_feedback, "field 'tvBottomFeedback'", TextView.class);
    tvBottomFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_sheet, "field 'tvBottomSheet' and method 'onViewClicked'");
    target.tvBottomSheet = Utils.castView(view, R.id.tv_bottom_sheet, "field 'tvBottomSheet'", TextView.class);
    tvBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    // Field names and ids do not line up here. rlMyHead_exam holds rl_my_head, while rlMyHead
    // below holds rl_my_head_select, so activity code that uses either field should be read by its
    // id.
    target.rlMyHead_exam = Utils.findRequiredViewAsType(source, R.id.rl_my_head, "field 'rlMyHead_exam'", RelativeLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The views with the _1 suffix form a third set, separate from the rl_my_head and
    // rl_my_head_select groups, and are bound alongside them.
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back_1, "field 'ivBack1'", ImageView.class);
    target.tvHeadTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'tvHeadTitle1'", TextView.class);
    target.ivSetSelect = Utils.findRequiredViewAsType(source, R.id.iv_set_select, "field 'ivSetSelect'", ImageView.class);
    target.rlMyHead = Utils.findRequiredViewAsType(source, R.id.rl_my_head_select, "field 'rlMyHead'", RelativeLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.rlMyHead1 = Utils.findRequiredViewAsType(source, R.id.rl_my_head_1, "field 'rlMyHead1'", RelativeLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    // These views are listener-only. Because they have no field, the activity tells rl_back from
    // rl_back_select and rl_back_1, and rl_show from rl_show_select, only by the clicked View's
    // id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show, "method 'onViewClicked'");
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_select, "method 'onViewClicked'");
    rlBackSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_select, "method 'onViewClicked'");
    rlShowSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onViewClicked'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes a repeat call throw rather
    // than run again.
    DoExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields become null, so activity code that runs after unbind, such as a late
    // callback, must not use them.
    target.tvHeadDo = null;
    target.tvHeadStudy = null;
    target.viewpager = null;
    target.tvType = null;
    target.tvNowNum = null;
    target.tvBottomCollect = null;
    target.tvBottomAnswer = null;
    target.tvBottomFeedback = null;
    target.llBottom = null;
    target.tvBottomSheet = null;
    target.ivBack = null;
    target.ivSet = null;
    target.rlMyHead_exam = null;
    target.rlType = null;
    target.llAll = null;
    target.tvHeadTitle = null;
    target.ivBack1 = null;
    target.tvHeadTitle1 = null;
    target.ivSetSelect = null;
    target.rlMyHead = null;
    target.llNormal = null;
    target.rlNull = null;
    target.rlMyHead1 = null;
    target.tvNull = null;

    // Detaching every listener removes the views' references to the anonymous listeners and,
    // through them, to the activity.
    tvHeadDoView.setOnClickListener(null);
    tvHeadDoView = null;
    tvHeadStudyView.setOnClickListener(null);
    tvHeadStudyView = null;
    tvBottomCollectView.setOnClickListener(null);
    tvBottomCollectView = null;
    tvBottomAnswerView.setOnClickListener(null);
    tvBottomAnswerView = null;
    tvBottomFeedbackView.setOnClickListener(null);
    tvBottomFeedbackView = null;
    tvBottomSheetView.setOnClickListener(null);
    tvBottomSheetView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
    rlBackSelectView.setOnClickListener(null);
    rlBackSelectView = null;
    rlShowSelectView.setOnClickListener(null);
    rlShowSelectView = null;
    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
  }
}
