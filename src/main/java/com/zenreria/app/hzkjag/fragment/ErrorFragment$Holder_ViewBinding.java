/*
 * Binds a Holder's option text view and its container layout from a row view, and clears both
 * references again when unbound.
 */
package com.zenreria.app.hzkjag.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class ErrorFragment$Holder_ViewBinding implements Unbinder {
  private ErrorFragment.Holder target;

  public ErrorFragment$Holder_ViewBinding(ErrorFragment.Holder target, View source) {
    this.target = target;

    target.TvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'TvSelect'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ErrorFragment.Holder target = this.target;
    // A second unbind call fails here because the first one already nulled target; that happens
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvSelect = null;
    target.relativeLayout = null;
  }
}
