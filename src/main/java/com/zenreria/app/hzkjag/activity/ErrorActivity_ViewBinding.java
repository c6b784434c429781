/*
 * Binds ErrorActivity's view fields and click handlers to views found by id under a source view.
 * Each lookup fails with an exception naming the field if the id is missing or has the wrong type.
 * Six ids get debounced click listeners that all call onViewClicked. unbind detaches those
 * listeners, clears the fields, and throws if called a second time.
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

public class ErrorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind call can detect bindings that are already cleared.
   */
  private ErrorActivity target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View tvBottomCollectView;

  private View tvBottomSheetView;

  private View tvBottomAnswerView;

  private View tvBottomFeedbackView;

  private View rlBackView;

  private View rlShowView;

  /**
   * Searches the whole window by using the activity's decor view as the source.
   */
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and type-checked in one step; the quoted text only names the field in
    // the error message.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tv_now_num, "field 'tvNowNum'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Views that also need a listener are found first and cast afterwards, so the same reference
    // can carry the listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_collect, "field 'tvBottomCollect' and method 'onViewClicked'");
    target.tvBottomCollect = Utils.castView(view, R.id.tv_bottom_collect, "field 'tvBottomCollect'", TextView.class);
    tvBottomCollectView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlMyHead = Utils.findRequiredViewAsType(source, R.id.rl_my_head, "field 'rlMyHead'", RelativeLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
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
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    // The back and display-settings rows are bound only for clicks, with no activity field.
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
  }

  @Override
  public void unbind() {
    ErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.tvType = null;
    target.tvNowNum = null;
    target.viewpager = null;
    target.tvBottomCollect = null;
    target.ivBack = null;
    target.rlMyHead = null;
    target.rlType = null;
    target.llBottom = null;
    target.tvBottomSheet = null;
    target.tvBottomAnswer = null;
    target.tvBottomFeedback = null;
    target.llAll = null;
    target.ivSet = null;

    // Removing listeners lets the views drop their references to the activity through the
    // anonymous listener objects.
    tvBottomCollectView.setOnClickListener(null);
    tvBottomCollectView = null;
    tvBottomSheetView.setOnClickListener(null);
    tvBottomSheetView = null;
    tvBottomAnswerView.setOnClickListener(null);
    tvBottomAnswerView = null;
    tvBottomFeedbackView.setOnClickListener(null);
    tvBottomFeedbackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
  }
}
