/*
 * Connects a MainActivity.HolderMid to its row view: the constructor looks up the tv_type TextView
 * inside source and stores it in the holder's field, and unbind clears that field and throws on a
 * second call.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class MainActivity$HolderMid_ViewBinding implements Unbinder {
  private MainActivity.HolderMid target;

  public MainActivity$HolderMid_ViewBinding(MainActivity.HolderMid target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.HolderMid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
