/*
 * Connects ResultActivity's layout. The constructor stores six TextViews in the activity's fields
 * and gives the back view a debouncing listener that calls the no-argument onClick, so the clicked
 * view is not passed on. unbind nulls the six fields, detaches the listener, and throws if run
 * twice.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View rlBack1View;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Looks up views in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.tvHeadTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'tvHeadTitle1'", TextView.class);
    target.tvResultGrade = Utils.findRequiredViewAsType(source, R.id.tv_result_grade, "field 'tvResultGrade'", TextView.class);
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvResultTime'", TextView.class);
    target.tvResultTotal = Utils.findRequiredViewAsType(source, R.id.tv_result_total, "field 'tvResultTotal'", TextView.class);
    target.tvResultError = Utils.findRequiredViewAsType(source, R.id.tv_result_error, "field 'tvResultError'", TextView.class);
    target.tvResultRight = Utils.findRequiredViewAsType(source, R.id.tv_result_right, "field 'tvResultRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onClick'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle1 = null;
    target.tvResultGrade = null;
    target.tvResultTime = null;
    target.tvResultTotal = null;
    target.tvResultError = null;
    target.tvResultRight = null;

    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
  }
}
