/*
 * Registers a phone account; the form may be prefilled from a "phone" extra. Submit validates the
 * form through checkForm, shows a loading dialog, and posts the phone, the MD5 of the password and
 * a fixed type to url. On status 1 it opens LoginActivity with the phone and the plain password
 * and closes. On any other status it shows the server's info text, and a network error shows a
 * generic message.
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
import com.zenreria.app.hzkjag.until.MD5Utils;
import com.zenreria.app.hzkjag.until.VerificationUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 手机号注册；找回密码页（FindPsdActivity）用同一表单，只换标题和地址
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_head_title_1)
    TextView titleText;
    @BindView(R.id.editText_tel)
    EditText editTextTel;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Target address for submit. It is package-visible and not final, so it can be replaced before
     * submit runs while the form stays the same.
     */
    String url = URL.USER_REGISTER_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        titleText.setText("注册");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString gives null when the key is absent, which leaves the field empty.
            editTextTel.setText(bundle.getString("phone"));
        }
    }

    @OnClick({R.id.rl_back_1, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_1:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 检验手机号和密码
     */
    private boolean checkForm(String account, String password) {
        // Checks run in order and stop at the first failure, showing one toast. The order is:
        // empty phone; phone not exactly 11 characters or rejected by
        // VerificationUtils.matcherAccount; empty password. For example, a 10-digit number fails
        // the second check.
        if (TextUtils.isEmpty(account)) {
            showtoast(getString(R.string.reg_phone_num_error));
            return false;
        }
        if (account.length() != 11 || !VerificationUtils.matcherAccount(account)) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        }
        // Only emptiness is checked, so any non-empty password passes, even a single space.
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.validate_error_passwordempty));
            return false;
        }
        return true;
    }

    /**
     * 提交手机号和密码，成功后带手机号和密码回到登录页
     */
    private void submit() {
        // The phone is trimmed before validation but the password is not, so spaces around a
        // password are hashed and sent as part of it.
        final String phone = String.valueOf(editTextTel.getText()).trim();
        final String password = String.valueOf(editTextPassword.getText());
        if (checkForm(phone, password)) {
            showloading("正在提交…");
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // The server gets the hash, while the plain password stays in the final local that is
            // later handed to the login page.
            params.put("password", MD5Utils.getMd5(password));
            params.put("type", "5");
            PostUtil.post(this, url, params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    hideloading();
                    showtoast(getString(R.string.network_error_msg));
                }

                @Override
                public void onResponse(String response) {
                    hideloading();
                    // Only status 1 counts as success, and the bundle carries the unhashed
                    // password to LoginActivity.
                    if (JsonUtils.getStatus(response) == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putString("password", password);
                        startActivity(LoginActivity.class, bundle);
                        finish();
                    } else {
                        showtoast(JsonUtils.getInfo(response));
                    }
                }
            }, this);
        }
    }
}
