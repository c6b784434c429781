/*
 * Connects CollectActivity's annotated fields to the views of its inflated layout and adds
 * debounced click listeners that forward to its onViewClicked. The constructor resolves every id
 * against the source view, stores the typed views in the activity's fields, and keeps the
 * clickable views in this class's own fields. unbind later nulls the seventeen activity fields and
 * detaches the six listeners. Construction must follow setContentView, and unbind may run only
 * once per instance.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

/**
 * Binds the collection book screen; the four bottom buttons, rl_back and rl_show all go to
 * onViewClicked(View).
 */
public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private CollectActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can remove
   * their listeners even for ids that have no field.
   */
  private View tvBottomSheetView;

  private View tvBottomAnswerView;

  private View tvBottomCollectView;

  private View tvBottomFeedbackView;

  private View rlBackView;

  private View rlShowView;

  /**
   * Searches the window's decor view, so the layout must already be set; otherwise every required
   * lookup below fails.
   */
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class. A missing id therefore fails at bind time
    // rather than as a later null dereference.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlMyHead = Utils.findRequiredViewAsType(source, R.id.rl_my_head, "field 'rlMyHead'", RelativeLayout.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tv_now_num, "field 'tvNowNum'", TextView.class);
    // A clickable field takes two steps. One lookup yields the View, which is then cast into the
    // field, remembered for unbind and given the listener, so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_bottom_sheet, "field 'tvBottomSheet' and method 'onViewClicked'");
    target.tvBottomSheet = Utils.castView(view, R.id.tv_bottom_sheet, "field 'tvBottomSheet'", TextView.class);
    tvBottomSheetView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one; later clicks reach onViewClicked normally.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_answer, "field 'tvBottomAnswer' and method 'onViewClicked'");
    target.tvBottomAnswer = Utils.castView(view, R.id.tv_bottom_answer, "field 'tvBottomAnswer'", TextView.class);
    tvBottomAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_collect, "field 'tvBottomCollect' and method 'onViewClicked'");
    target.tvBottomCollect = Utils.castView(view, R.id.tv_bottom_collect, "field 'tvBottomCollect'", TextView.class);
    tvBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_feedback, "field 'tvBottomFeedback' and method 'onViewClicked'");
    target.tvBottomFeedback = Utils.castView(view, R.id.tv_bottom_feedback, "field 'tvBottomFeedback'", TextView.class);
    tvBottomFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    // rl_back and rl_show get a listener but no field, so the activity can tell them apart only by
    // the id of the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show, "method 'onViewClicked'");
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second call hit the exception above instead of working on
    // an already cleared activity.
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any of its code that runs after unbind
    // must not touch them.
    target.viewpager = null;
    target.ivBack = null;
    target.tvType = null;
    target.rlMyHead = null;
    target.ivSet = null;
    target.tvHeadTitle = null;
    target.llBottom = null;
    target.tvNowNum = null;
    target.tvBottomSheet = null;
    target.tvBottomAnswer = null;
    target.tvBottomCollect = null;
    target.tvBottomFeedback = null;
    target.rlNull = null;
    target.tvNull = null;
    target.llAll = null;
    target.llNormal = null;
    target.rlType = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    tvBottomSheetView.setOnClickListener(null);
    tvBottomSheetView = null;
    tvBottomAnswerView.setOnClickListener(null);
    tvBottomAnswerView = null;
    tvBottomCollectView.setOnClickListener(null);
    tvBottomCollectView = null;
    tvBottomFeedbackView.setOnClickListener(null);
    tvBottomFeedbackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
  }
}
