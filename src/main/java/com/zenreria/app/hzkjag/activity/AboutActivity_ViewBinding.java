/*
 * Connects AboutActivity's two text fields and its back-row click handler to views found under a
 * root view, and undoes those links in unbind so the activity's views can be released.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlBack1View;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field or
    // method in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'titleText'", TextView.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onClick'");
    rlBack1View = view;
    // The debouncing listener ignores taps that follow too soon after one already handled, so a
    // burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mTvAbout = null;

    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
  }
}
