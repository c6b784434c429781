/*
 * Binds the views of a VipActivity layout to the activity's fields and sends clicks on five views
 * (three plan rows, back and pay) to its one onViewClicked handler. The constructor looks up each
 * view by id under a root view and throws if one is missing or has the wrong type. Views that get
 * a listener are also kept in private fields, so unbind can detach their listeners and drop every
 * reference. unbind may run only once per binding; a second call throws.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Views below are kept only so unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View rlSixMonthView;

  private View rlOneYearView;

  private View rlOneMonthView;

  private View rlBackView;

  private View tvPayView;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivSelectOneMonth = Utils.findRequiredViewAsType(source, R.id.iv_select_one_month, "field 'ivSelectOneMonth'", ImageView.class);
    target.tvBeforeOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_before_one_month, "field 'tvBeforeOneMonth'", TextView.class);
    // The description string names the field and the method, and appears in the exception thrown
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_one_month, "field 'rlOneMonth' and method 'onViewClicked'");
    target.rlOneMonth = Utils.castView(view, R.id.rl_one_month, "field 'rlOneMonth'", RelativeLayout.class);
    rlOneMonthView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished dispatching, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view passes itself as v, so onViewClicked must tell the plan rows, back and
        // pay apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.ivSelectSixMonth = Utils.findRequiredViewAsType(source, R.id.iv_select_six_month, "field 'ivSelectSixMonth'", ImageView.class);
    target.tvBeforeSixMonth = Utils.findRequiredViewAsType(source, R.id.tv_before_six_month, "field 'tvBeforeSixMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_six_month, "field 'rlSixMonth' and method 'onViewClicked'");
    target.rlSixMonth = Utils.castView(view, R.id.rl_six_month, "field 'rlSixMonth'", RelativeLayout.class);
    rlSixMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectOneYear = Utils.findRequiredViewAsType(source, R.id.iv_select_one_year, "field 'ivSelectOneYear'", ImageView.class);
    target.tvBeforeOneYear = Utils.findRequiredViewAsType(source, R.id.tv_before_one_year, "field 'tvBeforeOneYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_one_year, "field 'rlOneYear' and method 'onViewClicked'");
    target.rlOneYear = Utils.castView(view, R.id.rl_one_year, "field 'rlOneYear'", RelativeLayout.class);
    rlOneYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIsWeixin = Utils.findRequiredViewAsType(source, R.id.iv_is_weixin, "field 'ivIsWeixin'", CheckedTextView.class);
    target.scrVip = Utils.findRequiredViewAsType(source, R.id.scr_vip, "field 'scrVip'", ScrollView.class);
    target.scrPay = Utils.findRequiredViewAsType(source, R.id.scr_pay, "field 'scrPay'", ScrollView.class);
    target.tvOutofdate = Utils.findRequiredViewAsType(source, R.id.tv_outofdate, "field 'tvOutofdate'", TextView.class);
    target.llQusTime = Utils.findRequiredViewAsType(source, R.id.ll_qus_time, "field 'llQusTime'", LinearLayout.class);
    // The back row has no field on the activity; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from hitting the
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.tvMoney = null;
    target.ivSelectOneMonth = null;
    target.tvBeforeOneMonth = null;
    target.rlOneMonth = null;
    target.ivSelectSixMonth = null;
    target.tvBeforeSixMonth = null;
    target.rlSixMonth = null;
    target.ivSelectOneYear = null;
    target.tvBeforeOneYear = null;
    target.rlOneYear = null;
    target.ivIsWeixin = null;
    target.scrVip = null;
    target.scrPay = null;
    target.tvOutofdate = null;
    target.llQusTime = null;

    // Removing the listener also drops the anonymous listener's reference to the activity held by
    // the view.
    rlOneMonthView.setOnClickListener(null);
    rlOneMonthView = null;
    rlSixMonthView.setOnClickListener(null);
    rlSixMonthView = null;
    rlOneYearView.setOnClickListener(null);
    rlOneYearView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
