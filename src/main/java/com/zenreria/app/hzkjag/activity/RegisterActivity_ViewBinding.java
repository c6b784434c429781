/*
 * Connects RegisterActivity's layout. The constructor fills the title, phone, password and submit
 * fields by id. It attaches debouncing listeners to the back and submit views, each passing the
 * clicked view to onViewClicked. unbind nulls those fields, removes both listeners, and throws if
 * called a second time.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View rlBack1View;
  private View btnSubmitView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'titleText'", TextView.class);
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onViewClicked'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is looked up twice, once for the btnSubmit field and once as a click target.
    // Both references point to the same view, and only this second one is used to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editTextTel = null;
    target.editTextPassword = null;
    target.btnSubmit = null;

    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
