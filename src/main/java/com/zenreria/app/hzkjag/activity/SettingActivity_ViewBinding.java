/*
 * Connects SettingActivity's layout to its fields and click handler. ButterKnife.bind finds this
 * class by the target's class name and calls the one-argument constructor, which uses the window's
 * decor view as the lookup root. The constructor fills the four annotated fields, gives all eight
 * clickable rows a debouncing listener that forwards to target.onClick, and keeps each row in its
 * own field. unbind undoes this once, clearing the target's fields and every listener.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second call to unbind finds null and throws.
   */
  private SettingActivity target;

  /**
   * Each row view is kept only so unbind can detach its listener; the last five have no matching
   * field in the activity.
   */
  private View rlSetZhuxiaoView;
  private View rlSetExitView;
  private View rlSetModificationView;
  private View backView;
  private View yszcView;
  private View yhxyView;
  private View mzsmView;
  private View cleanView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw with the given description when the id is missing from the
    // layout or the view has another type, so a renamed id fails at bind time rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'titleText'", TextView.class);
    View view;
    // One lookup supplies both the bound field and the click source, because they are the same
    // view.
    view = Utils.findRequiredView(source, R.id.rl_setzhuxiao, "field 'rlSetZhuxiao' and method 'onClick'");
    target.rlSetZhuxiao = Utils.castView(view, R.id.rl_setzhuxiao, "field 'rlSetZhuxiao'", RelativeLayout.class);
    rlSetZhuxiaoView = view;
    // DebouncingOnClickListener drops a second tap that comes in before the previous debounced
    // click has finished, so a fast double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setexit, "field 'rlSetExit' and method 'onClick'");
    target.rlSetExit = Utils.castView(view, R.id.rl_setexit, "field 'rlSetExit'", RelativeLayout.class);
    rlSetExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setmodification, "field 'rlSetModification' and method 'onClick'");
    target.rlSetModification = Utils.castView(view, R.id.rl_setmodification, "field 'rlSetModification'", RelativeLayout.class);
    rlSetModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back, web-page and cache rows need only a listener, so they are looked up without a cast
    // and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setyszc, "method 'onClick'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setyhxy, "method 'onClick'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setmzsm, "method 'onClick'");
    mzsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setclean, "method 'onClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the activity's fields still be cleared after
    // this.target is set to null.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners removes the references between the views
    // and the activity, so neither keeps the other reachable after unbind.
    target.titleText = null;
    target.rlSetZhuxiao = null;
    target.rlSetExit = null;
    target.rlSetModification = null;

    rlSetZhuxiaoView.setOnClickListener(null);
    rlSetZhuxiaoView = null;
    rlSetExitView.setOnClickListener(null);
    rlSetExitView = null;
    rlSetModificationView.setOnClickListener(null);
    rlSetModificationView = null;
    backView.setOnClickListener(null);
    backView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    mzsmView.setOnClickListener(null);
    mzsmView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
