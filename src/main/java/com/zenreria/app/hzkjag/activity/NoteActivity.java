/*
 * Edits the note for one question. onCreate prefills the text box from the "note" extra and keeps
 * the "pos" extra. Save posts a NoteBean with that position on the default EventBus and then
 * closes the page; back closes the page without posting.
 */
package com.zenreria.app.hzkjag.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.entity.NoteBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑某题的笔记
 */
public class NoteActivity extends BaseActivity {

    @BindView(R.id.tv_head_title_1)
    TextView tvHeadTitle1;
    @BindView(R.id.et_note)
    EditText etNote;

    /**
     * Read from the "pos" extra, 0 when absent, and sent back unchanged in the NoteBean so the
     * receiver can match the note to its question.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);
        tvHeadTitle1.setText("笔记");
        pos = getIntent().getIntExtra("pos", 0);
        String note = getIntent().getStringExtra("note");
        if (note != null) {
            etNote.setText(note);
            // Puts the cursor after the prefilled text.
            etNote.setSelection(note.length());
        }
    }

    @OnClick({R.id.rl_back_1, R.id.tv_note_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_note_save:
                //清空即删除笔记
                String note = etNote.getText().toString();
                // TextUtils.isEmpty only tests for zero length, so text made only of spaces is
                // still posted as a note.
                EventBus.getDefault().post(new NoteBean(pos, TextUtils.isEmpty(note) ? null : note));
                finish();
                break;
            case R.id.rl_back_1:
                finish();
                break;
        }
    }
}
