/*
 * Connects ReadyDoActivity's layout. The constructor stores the title, grade and four
 * question-type views in the activity's fields. It attaches a debouncing click listener to all
 * eleven clickable views, each forwarding the clicked view to onViewClicked, which switches on its
 * id. The clickable views are also kept in this object's fields so unbind can detach their
 * listeners and clear every reference. unbind may run only once.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class ReadyDoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ReadyDoActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener set on it.
   */
  private View rlBack1View;
  private View tvReadyRandomView;
  private View tvReadyOrderView;
  private View tvReadyExamView;
  private View tvReadySingleView;
  private View tvReadyMultiView;
  private View tvReadyJudgeView;
  private View tvReadyFillView;
  private View tvReadyNoteView;
  private View tvReadyCollectView;
  private View tvReadyErrorView;

  public ReadyDoActivity_ViewBinding(ReadyDoActivity target) {
    // Without a source view, ids are looked up in the activity's window decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ReadyDoActivity_ViewBinding(final ReadyDoActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted description goes into
    // that error message.
    target.tvHeadTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'tvHeadTitle1'", TextView.class);
    target.tvReadyGrade = Utils.findRequiredViewAsType(source, R.id.tv_ready_grade, "field 'tvReadyGrade'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onViewClicked'");
    rlBack1View = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself on a
    // later main-thread message. A quick double tap therefore does not start two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_random, "method 'onViewClicked'");
    tvReadyRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_order, "method 'onViewClicked'");
    tvReadyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_exam, "method 'onViewClicked'");
    tvReadyExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are both a field and a click target. Each is found once, cast to TextView
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_ready_single, "field 'tvReadySingle' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvReadySingle = Utils.castView(view, R.id.tv_ready_single, "field 'tvReadySingle'", TextView.class);
    tvReadySingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_multi, "field 'tvReadyMulti' and method 'onViewClicked'");
    target.tvReadyMulti = Utils.castView(view, R.id.tv_ready_multi, "field 'tvReadyMulti'", TextView.class);
    tvReadyMultiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_judge, "field 'tvReadyJudge' and method 'onViewClicked'");
    target.tvReadyJudge = Utils.castView(view, R.id.tv_ready_judge, "field 'tvReadyJudge'", TextView.class);
    tvReadyJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_fill, "field 'tvReadyFill' and method 'onViewClicked'");
    target.tvReadyFill = Utils.castView(view, R.id.tv_ready_fill, "field 'tvReadyFill'", TextView.class);
    tvReadyFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note, collect and error views have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_ready_note, "method 'onViewClicked'");
    tvReadyNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_collect, "method 'onViewClicked'");
    tvReadyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ready_error, "method 'onViewClicked'");
    tvReadyErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first while the activity's fields are still
    // cleared through the copy.
    ReadyDoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity keeps no views after unbinding; touching them afterwards would throw
    // NullPointerException.
    target.tvHeadTitle1 = null;
    target.tvReadyGrade = null;
    target.tvReadySingle = null;
    target.tvReadyMulti = null;
    target.tvReadyJudge = null;
    target.tvReadyFill = null;

    // Each listener is removed before its reference is dropped. The eleven pairs below mirror the
    // eleven listeners set in the constructor.
    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    tvReadyRandomView.setOnClickListener(null);
    tvReadyRandomView = null;
    tvReadyOrderView.setOnClickListener(null);
    tvReadyOrderView = null;
    tvReadyExamView.setOnClickListener(null);
    tvReadyExamView = null;
    tvReadySingleView.setOnClickListener(null);
    tvReadySingleView = null;
    tvReadyMultiView.setOnClickListener(null);
    tvReadyMultiView = null;
    tvReadyJudgeView.setOnClickListener(null);
    tvReadyJudgeView = null;
    tvReadyFillView.setOnClickListener(null);
    tvReadyFillView = null;
    tvReadyNoteView.setOnClickListener(null);
    tvReadyNoteView = null;
    tvReadyCollectView.setOnClickListener(null);
    tvReadyCollectView = null;
    tvReadyErrorView.setOnClickListener(null);
    tvReadyErrorView = null;
  }
}
