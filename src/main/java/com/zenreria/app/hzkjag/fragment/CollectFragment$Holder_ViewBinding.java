/*
 * Binds and releases the two views of one option row. The constructor finds the text view and its
 * container by id in the row and stores them on the holder. unbind clears both.
 */
package com.zenreria.app.hzkjag.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class CollectFragment$Holder_ViewBinding implements Unbinder {
  private CollectFragment.Holder target;

  @UiThread
  public CollectFragment$Holder_ViewBinding(CollectFragment.Holder target, View source) {
    this.target = target;

    target.TvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'TvSelect'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectFragment.Holder target = this.target;
    // After the first unbind, target is null, so a second call throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvSelect = null;
    target.relativeLayout = null;
  }
}
