/*
 * Binds ErrorListActivity's title text, list and empty view, and routes debounced clicks on
 * rl_back_1 to its no-argument onClick. unbind clears the three fields and the listener and may
 * run only once.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class ErrorListActivity_ViewBinding implements Unbinder {
  private ErrorListActivity target;

  private View rlBack1View;

  /**
   * Searches the decor view, so this must be created after setContentView.
   */
  public ErrorListActivity_ViewBinding(ErrorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorListActivity_ViewBinding(final ErrorListActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'tvHeadTitle1'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // rl_back_1 has no field, and onClick takes no View, so the clicked view is not passed on.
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
    // Clearing target before anything else makes a second unbind throw.
    ErrorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle1 = null;
    target.recycle = null;
    target.rlNull = null;

    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
  }
}
