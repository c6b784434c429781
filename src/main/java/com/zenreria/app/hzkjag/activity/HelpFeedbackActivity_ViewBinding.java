/*
 * Binds HelpFeedbackActivity's title and feedback input, and sends debounced clicks from rl_back_1
 * and tv_submit to onViewClicked, which tells them apart by id. The clickable views are kept in
 * this class so unbind can detach them. unbind also nulls both fields and throws on a second call.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  private View rlBack1View;

  private View tvSubmitView;

  /**
   * Uses the decor view, so the content view must already be set.
   */
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'titleText'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onViewClicked'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit has no field; like rl_back_1, it is kept here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw before anything else is
    // touched.
    HelpFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etFeedback = null;

    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
