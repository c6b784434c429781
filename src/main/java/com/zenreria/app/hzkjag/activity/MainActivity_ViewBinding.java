/*
 * Connects MainActivity's twenty-one annotated fields, covering the home page and its side drawer,
 * to the inflated layout, and attaches debounced listeners that pass each click to onViewClicked.
 * Six clickable views also have activity fields; the other eleven exist only in this class. The
 * constructor must run after setContentView, because it searches the window's decor view and every
 * lookup is required. unbind nulls the fields, detaches the listeners and throws if called again.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the home screen and its side drawer. The seventeen click ids are the ones MainActivity's
 * @OnClick lists as literals (pinned in public.xml); rl_share has no case in onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * These fields exist so unbind can reach every clickable view, including the eleven for which
   * the activity has no field.
   */
  private View rlShareView;

  private View rlUserView;

  private View ivSideVipView;

  private View llSideViptimeView;

  private View tvRecentGoView;

  private View tvIndexLoginView;

  private View rlMoreView;

  private View tvSideErrorView;

  private View tvSideCollectView;

  private View tvSideNoteView;

  private View llSideSetexamtimeView;

  private View llSideClearView;

  private View llSideHelpView;

  private View llSideAboutsView;

  private View llSideSettingView;

  private View ksxzView;

  private View llSideKefuView;

  /**
   * Delegates with the decor view, so the whole window, drawer included, is searched.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field if the id is missing or
    // the view has another class.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recycleRecent = Utils.findRequiredViewAsType(source, R.id.recycle_recent, "field 'recycleRecent'", RecyclerView.class);
    target.indexRecycle = Utils.findRequiredViewAsType(source, R.id.index_recycle, "field 'indexRecycle'", RecyclerView.class);
    // switchSaveError is bound as a SwitchCompat, so the layout must use that class or a subclass
    // for the cast to succeed.
    target.switchSaveError = Utils.findRequiredViewAsType(source, R.id.switch_save_error, "field 'switchSaveError'", SwitchCompat.class);
    target.tvSideSaveError = Utils.findRequiredViewAsType(source, R.id.tv_side_save_error, "field 'tvSideSaveError'", TextView.class);
    target.tvSideExamDate = Utils.findRequiredViewAsType(source, R.id.tv_side_exam_date, "field 'tvSideExamDate'", TextView.class);
    target.tvSideOutoftime = Utils.findRequiredViewAsType(source, R.id.tv_side_outoftime, "field 'tvSideOutoftime'", TextView.class);
    // One lookup feeds the field, the stored reference and the listener, so they are the same
    // View.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one; later clicks go through normally.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The VIP icon is clickable, but its label tvSideVip below is bound as a field only, so taps
    // on the label itself are not routed by this class.
    view = Utils.findRequiredView(source, R.id.iv_side_vip, "field 'ivSideVip' and method 'onViewClicked'");
    target.ivSideVip = Utils.castView(view, R.id.iv_side_vip, "field 'ivSideVip'", ImageView.class);
    ivSideVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSideVip = Utils.findRequiredViewAsType(source, R.id.tv_side_vip, "field 'tvSideVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_side_viptime, "field 'llSideViptime' and method 'onViewClicked'");
    target.llSideViptime = Utils.castView(view, R.id.ll_side_viptime, "field 'llSideViptime'", LinearLayout.class);
    llSideViptimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlStudyGo and the three count fields get no listener here; they are bound for display only.
    target.rlStudyGo = Utils.findRequiredViewAsType(source, R.id.rl_study_go, "field 'rlStudyGo'", RelativeLayout.class);
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recent_go, "field 'tvRecentGo' and method 'onViewClicked'");
    target.tvRecentGo = Utils.castView(view, R.id.tv_recent_go, "field 'tvRecentGo'", TextView.class);
    tvRecentGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // drawerLayout is only bound here; opening and closing it is left to the activity.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    // ivHead must be a CircleImageView, or the typed lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // tvIndexLogin is both a field and a click source, so the activity can change its text or
    // visibility while its clicks still arrive by id.
    view = Utils.findRequiredView(source, R.id.tv_index_login, "field 'tvIndexLogin' and method 'onViewClicked'");
    target.tvIndexLogin = Utils.castView(view, R.id.tv_index_login, "field 'tvIndexLogin'", TextView.class);
    tvIndexLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are listener-only: they have no activity field, so onViewClicked
    // recognises them solely by the clicked View's id.
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_side_error, "method 'onViewClicked'");
    tvSideErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_side_collect, "method 'onViewClicked'");
    tvSideCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_side_note, "method 'onViewClicked'");
    tvSideNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_setexamtime, "method 'onViewClicked'");
    llSideSetexamtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_clear, "method 'onViewClicked'");
    llSideClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_help, "method 'onViewClicked'");
    llSideHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_abouts, "method 'onViewClicked'");
    llSideAboutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_setting, "method 'onViewClicked'");
    llSideSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ksxz is routed to onViewClicked by id, like the other drawer entries.
    view = Utils.findRequiredView(source, R.id.ksxz, "method 'onViewClicked'");
    ksxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_kefu, "method 'onViewClicked'");
    llSideKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a repeat call fail at once.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields become null, so activity code that runs after unbind must not use
    // them.
    target.tvDesc = null;
    target.recycleRecent = null;
    target.indexRecycle = null;
    target.switchSaveError = null;
    target.tvSideSaveError = null;
    target.tvSideExamDate = null;
    target.tvSideOutoftime = null;
    target.rlShare = null;
    target.rlUser = null;
    target.ivSideVip = null;
    target.tvSideVip = null;
    target.llSideViptime = null;
    target.rlStudyGo = null;
    target.tvTodayNum = null;
    target.tvAllNum = null;
    target.tvStudyNum = null;
    target.tvRecentGo = null;
    target.drawerLayout = null;
    target.tvUserphone = null;
    target.ivHead = null;
    target.tvIndexLogin = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that point back at the activity.
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    ivSideVipView.setOnClickListener(null);
    ivSideVipView = null;
    llSideViptimeView.setOnClickListener(null);
    llSideViptimeView = null;
    tvRecentGoView.setOnClickListener(null);
    tvRecentGoView = null;
    tvIndexLoginView.setOnClickListener(null);
    tvIndexLoginView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvSideErrorView.setOnClickListener(null);
    tvSideErrorView = null;
    tvSideCollectView.setOnClickListener(null);
    tvSideCollectView = null;
    tvSideNoteView.setOnClickListener(null);
    tvSideNoteView = null;
    llSideSetexamtimeView.setOnClickListener(null);
    llSideSetexamtimeView = null;
    llSideClearView.setOnClickListener(null);
    llSideClearView = null;
    llSideHelpView.setOnClickListener(null);
    llSideHelpView = null;
    llSideAboutsView.setOnClickListener(null);
    llSideAboutsView = null;
    llSideSettingView.setOnClickListener(null);
    llSideSettingView = null;
    ksxzView.setOnClickListener(null);
    ksxzView = null;
    llSideKefuView.setOnClickListener(null);
    llSideKefuView = null;
  }
}
