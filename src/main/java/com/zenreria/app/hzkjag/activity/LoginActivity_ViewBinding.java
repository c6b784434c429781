/*
 * ButterKnife binder for LoginActivity. The constructor looks up each view in the given root,
 * assigns the six annotated fields and attaches debounced click listeners, and every listener
 * calls onViewClicked. The nine clicked views are also kept in fields so that unbind can detach
 * their listeners and clear every reference.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View ivDeletePhoneView;
  private View ivDeletePsdView;
  private View ctvChooseView;
  private View btnUesrView;
  private View btnTipView;
  private View textViewRegNowView;
  private View textViewForgetPasswordView;
  private View btnWeixinView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout, so
    // binding fails instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, which helps keep a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts have no click binding, so they are looked up and cast in one step and no view
    // reference is kept for unbind.
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onViewClicked'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_psd, "field 'ivDeletePsd' and method 'onViewClicked'");
    target.ivDeletePsd = Utils.castView(view, R.id.iv_delete_psd, "field 'ivDeletePsd'", ImageView.class);
    ivDeletePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ctv_choose, "field 'ctvChoose' and method 'onViewClicked'");
    target.ctvChoose = Utils.castView(view, R.id.ctv_choose, "field 'ctvChoose'", CheckedTextView.class);
    ctvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks are not assigned to LoginActivity fields; this field exists only
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_uesr, "method 'onViewClicked'");
    btnUesrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tip, "method 'onViewClicked'");
    btnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_reg_now, "method 'onViewClicked'");
    textViewRegNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_forget_password, "method 'onViewClicked'");
    textViewForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "method 'onViewClicked'");
    btnWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared before any other work, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.editTextTel = null;
    target.ivDeletePhone = null;
    target.ivDeletePsd = null;
    target.editTextPassword = null;
    target.ctvChoose = null;

    // Removing the listeners stops these views from holding listener objects that reference the
    // activity, and nulling the fields drops the binder's own view references.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    ivDeletePsdView.setOnClickListener(null);
    ivDeletePsdView = null;
    ctvChooseView.setOnClickListener(null);
    ctvChooseView = null;
    btnUesrView.setOnClickListener(null);
    btnUesrView = null;
    btnTipView.setOnClickListener(null);
    btnTipView = null;
    textViewRegNowView.setOnClickListener(null);
    textViewRegNowView = null;
    textViewForgetPasswordView.setOnClickListener(null);
    textViewForgetPasswordView = null;
    btnWeixinView.setOnClickListener(null);
    btnWeixinView = null;
  }
}
