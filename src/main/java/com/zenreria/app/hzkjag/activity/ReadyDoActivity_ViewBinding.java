package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class ReadyDoActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.rl_back_1, R.id.tv_ready_random, R.id.tv_ready_order,
      R.id.tv_ready_exam, R.id.tv_ready_single, R.id.tv_ready_multi, R.id.tv_ready_judge, R.id.tv_ready_fill,
      R.id.tv_ready_note, R.id.tv_ready_collect, R.id.tv_ready_error};

  private ReadyDoActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  public ReadyDoActivity_ViewBinding(ReadyDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadyDoActivity_ViewBinding(final ReadyDoActivity target, View source) {
    this.target = target;

    target.tvHeadTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'tvHeadTitle1'", TextView.class);
    target.tvReadyGrade = Utils.findRequiredViewAsType(source, R.id.tv_ready_grade, "field 'tvReadyGrade'", TextView.class);
    target.tvReadySingle = Utils.findRequiredViewAsType(source, R.id.tv_ready_single, "field 'tvReadySingle'", TextView.class);
    target.tvReadyMulti = Utils.findRequiredViewAsType(source, R.id.tv_ready_multi, "field 'tvReadyMulti'", TextView.class);
    target.tvReadyJudge = Utils.findRequiredViewAsType(source, R.id.tv_ready_judge, "field 'tvReadyJudge'", TextView.class);
    target.tvReadyFill = Utils.findRequiredViewAsType(source, R.id.tv_ready_fill, "field 'tvReadyFill'", TextView.class);
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    ReadyDoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle1 = null;
    target.tvReadyGrade = null;
    target.tvReadySingle = null;
    target.tvReadyMulti = null;
    target.tvReadyJudge = null;
    target.tvReadyFill = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
