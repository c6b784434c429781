/*
 * Binds the BaseWebActivity layout views to the activity's fields and routes clicks on the left
 * button to its onClick method, which takes no view argument. The one-argument constructor uses
 * the decor view as the lookup root, so the content view must be set first. unbind nulls the
 * fields, detaches the listener and may run once.
 */
package com.zenreria.app.hzkjag.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View leftbtnView;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNodata'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'bannerContainer'", FrameLayout.class);
    // The left button has no field on the activity; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws instead of touching the already nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.webView = null;
    target.progressbar = null;
    target.mLlNodata = null;
    target.bannerContainer = null;

    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
  }
}
