/*
 * Connects ErrorFragment's fields to views in its layout by id and wires the confirm button to
 * onViewClicked; unbind undoes both. The constructor has to run on the inflated view before any
 * field is used, and unbind can run only once.
 */
package com.zenreria.app.hzkjag.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View tvSureAnswerView;

  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", HtmlTextView.class);
    target.ivExamImg = Utils.findRequiredViewAsType(source, R.id.iv_exam_img, "field 'ivExamImg'", ImageView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_error_answer, "field 'tvErrorAnswer'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Looked up as a plain View first so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sure_answer, "field 'tvSureAnswer' and method 'onViewClicked'");
    target.tvSureAnswer = Utils.castView(view, R.id.tv_sure_answer, "field 'tvSureAnswer'", TextView.class);
    tvSureAnswerView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvDoNote = Utils.findRequiredViewAsType(source, R.id.tv_do_note, "field 'tvDoNote'", TextView.class);
    target.rlJiexi = Utils.findRequiredViewAsType(source, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErrorFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamTitle = null;
    target.ivExamImg = null;
    target.tvErrorAnswer = null;
    target.recycle = null;
    target.tvSureAnswer = null;
    target.tvJixie = null;
    target.tvNote = null;
    target.tvDoNote = null;
    target.rlJiexi = null;
    target.etAnswer = null;
    target.rlNotice = null;
    target.tvNoteTitle = null;
    target.tvAnswerTitle = null;
    target.llAll = null;

    // Removing the listener cuts the link from the view back to the fragment.
    tvSureAnswerView.setOnClickListener(null);
    tvSureAnswerView = null;
  }
}
