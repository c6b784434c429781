/*
 * Connects the view fields of ExamFragment to views found under a given root view, and removes
 * those links again in unbind. The constructor looks up each view by its resource id. If a
 * required view is missing or has the wrong type, it throws an exception that names the field. It
 * also attaches debounced click listeners to tv_do_note and tv_sure_answer. unbind may run only
 * once: it nulls the target's view fields, removes both listeners, and throws if it is called a
 * second time.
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

/**
 * Binds one question page. Unlike the error and collection pages, tv_do_note is also clickable here,
 * and both clicks reach onViewClicked(View).
 */
public class ExamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value here is how a second unbind call is detected.
   */
  private ExamFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View tvDoNoteView;

  private View tvSureAnswerView;

  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", HtmlTextView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.rlJiexi = Utils.findRequiredViewAsType(source, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
    // Found as a plain View first, so the same reference can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_do_note, "field 'tvDoNote' and method 'onViewClicked'");
    target.tvDoNote = Utils.castView(view, R.id.tv_do_note, "field 'tvDoNote'", TextView.class);
    tvDoNoteView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_answer, "field 'tvSureAnswer' and method 'onViewClicked'");
    target.tvSureAnswer = Utils.castView(view, R.id.tv_sure_answer, "field 'tvSureAnswer'", TextView.class);
    tvSureAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivExamImg = Utils.findRequiredViewAsType(source, R.id.iv_exam_img, "field 'ivExamImg'", ImageView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_error_answer, "field 'tvErrorAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    // A second call finds target null and fails here, before it reaches tvDoNoteView, which has
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamTitle = null;
    target.tvJixie = null;
    target.recycle = null;
    target.etAnswer = null;
    target.rlJiexi = null;
    target.tvDoNote = null;
    target.tvSureAnswer = null;
    target.llAll = null;
    target.tvNoteTitle = null;
    target.tvAnswerTitle = null;
    target.tvNote = null;
    target.ivExamImg = null;
    target.tvErrorAnswer = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping the fragment reachable.
    tvDoNoteView.setOnClickListener(null);
    tvDoNoteView = null;
    tvSureAnswerView.setOnClickListener(null);
    tvSureAnswerView = null;
  }
}
