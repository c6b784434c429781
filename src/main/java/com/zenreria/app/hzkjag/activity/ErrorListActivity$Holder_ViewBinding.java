/*
 * Assigns the two text views of one error-list row into an ErrorListActivity.Holder; unbind nulls
 * them and throws if it is called twice.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class ErrorListActivity$Holder_ViewBinding implements Unbinder {
  private ErrorListActivity.Holder target;

  public ErrorListActivity$Holder_ViewBinding(ErrorListActivity.Holder target, View source) {
    this.target = target;

    // Both ids must exist in the item view passed in, or the lookup throws an
    // IllegalStateException.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'TvTitle'", TextView.class);
    target.TvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'TvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorListActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.TvNum = null;
  }
}
