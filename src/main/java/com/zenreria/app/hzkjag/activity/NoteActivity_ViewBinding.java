/*
 * Connects NoteActivity's views. The constructor finds the title and note views by id and stores
 * them in the activity's fields. It also routes clicks on the back and save views to onViewClicked
 * through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.zenreria.app.hzkjag.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View rlBack1View;

  private View tvNoteSaveView;

  public NoteActivity_ViewBinding(NoteActivity target) {
    // The one-argument form looks up ids in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.tvHeadTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'tvHeadTitle1'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back_1, "method 'onViewClicked'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note_save, "method 'onViewClicked'");
    tvNoteSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle1 = null;
    target.etNote = null;

    // Clearing the listener means the view no longer references the inner listener or, through it,
    // the activity.
    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    tvNoteSaveView.setOnClickListener(null);
    tvNoteSaveView = null;
  }
}
