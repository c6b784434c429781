/*
 * Turns the registration form into a password form by replacing the submit URL and labels, and in
 * change-password mode fills in and locks the phone field.
 */
package com.zenreria.app.hzkjag.activity;

import android.os.Bundle;

import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.until.SpUtils;

/**
 * 找回密码；type 1 为设置里的修改密码（当前账号）。表单和提交沿用注册页
 */
public class FindPsdActivity extends RegisterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = URL.FIND_PSD_URL;
        editTextPassword.setHint("请输入新密码");
        btnSubmit.setText("确定");
        // Any type other than 1, including a missing extra (read as 0), gives the recover-password
        // title.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleText.setText("修改密码");
            editTextTel.setText(SpUtils.getPhone(this));
            editTextTel.setEnabled(false);
        } else {
            titleText.setText("找回密码");
        }
    }
}
