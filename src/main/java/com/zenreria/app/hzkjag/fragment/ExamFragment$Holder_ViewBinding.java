/*
 * Binds the two fields of an ExamFragment.Holder option row to views found by id, and unbind sets
 * them back to null; a second unbind call throws because target is already cleared.
 */
package com.zenreria.app.hzkjag.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class ExamFragment$Holder_ViewBinding implements Unbinder {
  private ExamFragment.Holder target;

  public ExamFragment$Holder_ViewBinding(ExamFragment.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so both
    // fields are set once construction returns.
    target.TvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'TvSelect'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamFragment.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvSelect = null;
    target.relativeLayout = null;
  }
}
