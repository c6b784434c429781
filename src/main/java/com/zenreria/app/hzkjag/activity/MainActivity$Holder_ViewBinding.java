/*
 * Fills the four view fields of a MainActivity.Holder from its row view and clears them again. The
 * constructor looks up each view by id inside source, and the quoted field name goes into the
 * exception if a view is missing or has the wrong type. unbind drops the target reference before
 * nulling the fields, so a second call throws instead of running again.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class MainActivity$Holder_ViewBinding implements Unbinder {
  private MainActivity.Holder target;

  public MainActivity$Holder_ViewBinding(MainActivity.Holder target, View source) {
    this.target = target;

    target.TvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_item_difficulty, "field 'TvDifficulty'", TextView.class);
    target.IvRecent = Utils.findRequiredViewAsType(source, R.id.iv_item_recent, "field 'IvRecent'", ImageView.class);
    target.TvInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_info, "field 'TvInfo'", TextView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'TvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvDifficulty = null;
    target.IvRecent = null;
    target.TvInfo = null;
    target.TvTitle = null;
  }
}
