/*
 * Collects a non-empty feedback text and posts it, with the stored phone and optional question
 * details, to the feedback URL. onCreate decides from the extras whether level and id are filled.
 * submit sends the request, shows the server's info message, and closes the screen only when the
 * status is 1.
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
import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.okhttp3.OkHttpClientManager;
import com.zenreria.app.hzkjag.okhttp3.PostUtil;
import com.zenreria.app.hzkjag.until.JsonUtils;
import com.zenreria.app.hzkjag.until.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 帮助与反馈；带 "type" 1、"level"、"id" 时反馈的是那道题。
 */
public class HelpFeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_head_title_1)
    TextView titleText;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    /**
     * Both stay null unless the screen was opened with type 1, and they are sent as they are.
     */
    private String level, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getInt("type") == 1) {
            // getInt yields 0 when level is absent, so in that case "0" is sent.
            level = String.valueOf(extras.getInt("level"));
            id = extras.getString("id");
            titleText.setText("题目反馈");
        } else {
            titleText.setText("帮助与反馈");
        }
    }

    @OnClick({R.id.rl_back_1, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_1:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Because the text is trimmed, input made only of spaces counts as empty and is rejected
        // before any request is made.
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showtoast("请输入反馈内容");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("phone", SpUtils.getPhone(this));
        map.put("level", level);
        map.put("id", id);
        map.put("type", "5");
        PostUtil.post(this, URL.FEEDBACK_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only shows a toast; the screen and the typed text remain.
                showtoast(getString(R.string.network_error_msg));
            }

            @Override
            public void onResponse(String response) {
                showtoast(JsonUtils.getInfo(response));
                // On any other status the screen stays open with the text kept, so the user can
                // retry.
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }
}
