/*
 * Drives the phone-and-password login screen. ButterKnife injects the fields and click targets in
 * onCreate, text watchers keep two flags that decide whether the login button is enabled, and
 * onViewClicked routes every tap. A login tap needs the agreement box checked, then checkForm
 * validates the input and login posts the MD5-hashed password, the trimmed phone and type "5". On
 * status 1 the user data is stored in SpUtils and MyApplication, a LoginSuccessBean is posted and
 * the screen finishes; status 2 offers registration through a dialog, and status 3 shows the
 * server message.
 */
package com.zenreria.app.hzkjag.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.base.BaseWebActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.entity.LoginSuccessBean;
import com.zenreria.app.hzkjag.entity.UserBean;
import com.zenreria.app.hzkjag.okhttp3.OkHttpClientManager;
import com.zenreria.app.hzkjag.okhttp3.PostUtil;
import com.zenreria.app.hzkjag.until.JsonUtils;
import com.zenreria.app.hzkjag.until.MD5Utils;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.until.VerificationUtils;
import com.zenreria.app.hzkjag.view.MyDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {


    /**
     * Injected by ButterKnife.bind in onCreate, so these fields are null before that call and
     * after unbind, which is why the listeners check the icons for null.
     */
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.editText_tel)
    EditText editTextTel;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.iv_delete_psd)
    ImageView ivDeletePsd;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.ctv_choose)
    CheckedTextView ctvChoose;
    /**
     * True while the phone field has any text. Together with isPassTrue it decides the button
     * state in setButton; only emptiness is tracked here, and the number format is checked later
     * in checkForm.
     */
    private boolean isTelTrue=false;
    private boolean isPassTrue=false;
    /**
     * Kept in a field so onDestroy can dismiss it; each showLoginDialog call replaces it.
     */
    private MyDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so the ids exist in the layout, and before initView, which
        // uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // When the stored other-login flag is set, a long toast with the login_token_error text is
        // shown; a successful login clears the flag again.
        if (SpUtils.getOtherLogin(this)) {
            Toast.makeText(this, getString(R.string.login_token_error), Toast
                    .LENGTH_LONG).show();
        }
        // These two lines only set an initial look; setButton below recomputes clickability and
        // alpha from the two flags.
        btnLogin.setClickable(true);
        btnLogin.setAlpha(0.5f);

        // Optional extras prefill the form, and each non-empty value also sets its flag, so the
        // button can start enabled when both arrive.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String phone = bundle
                    .getString("phone");
            String password = bundle
                    .getString("password");
            if(!TextUtils.isEmpty(phone)){
                editTextTel.setText(phone);
                isTelTrue = true;
            }
            if(!TextUtils.isEmpty(password)){
                editTextPassword.setText(password);
                isPassTrue = true;
            }
        }
        setButton();


        // Shows the phone clear icon only while the field has text and hides the password clear
        // icon, so typing leaves at most one clear icon visible.
        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String account = editTextTel.getText().toString();

                if (TextUtils.isEmpty(account)||account.length()<=0) {
                    if(ivDeletePhone!=null) {
                        ivDeletePhone.setVisibility(View.GONE);
                    }
                } else {
                    if(ivDeletePhone!=null) {
                        ivDeletePhone.setVisibility(View.VISIBLE);
                    }
                    if(ivDeletePsd!=null) {
                        ivDeletePsd.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText("") from the clear icon, so clearing
                // the field also disables the button again.
                if(editTextTel.getText().length() > 0 ) {
                    isTelTrue = true;
                } else {
                    isTelTrue = false;
                }
                setButton();
            }
        });
        // The clear icon follows focus: it is hidden when the field loses focus and shown on focus
        // only if text is present.
        editTextTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(ivDeletePhone!=null) {
                        ivDeletePhone.setVisibility(View.GONE);
                    }

                } else {
                    if (!TextUtils
                            .isEmpty(editTextTel.getText().toString())&&ivDeletePhone!=null) {
                        ivDeletePhone.setVisibility(View.VISIBLE);
                    }


                }
            }
        });

        // Mirrors the phone watcher: it toggles the password clear icon and hides the phone one.
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String passWord = editTextPassword.getText().toString();
                if (TextUtils.isEmpty(passWord)||passWord.length()<=0) {
                    if(ivDeletePsd!=null) {
                        ivDeletePsd.setVisibility(View.GONE);
                    }
                } else {
                    if(ivDeletePsd!=null) {
                        ivDeletePsd.setVisibility(View.VISIBLE);
                    }
                    if(ivDeletePhone!=null) {
                        ivDeletePhone.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editTextPassword.getText().length() > 0 ) {
                    isPassTrue = true;
                } else {
                    isPassTrue = false;
                }
                setButton();
            }
        });
        editTextPassword.setOnFocusChangeListener(new View
                .OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (editTextPassword.length() > 0) {
                        if(ivDeletePsd!=null) {
                            ivDeletePsd.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if(ivDeletePsd!=null) {
                        ivDeletePsd.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 设置按钮状态
     */
    private void setButton() {
        // Both fields must be non-empty. For example, phone "138" with an empty password leaves
        // the button unclickable at half opacity, and typing one password character switches it to
        // clickable at full opacity.
        if (isTelTrue && isPassTrue) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1.0f);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setAlpha(0.5f);
        }
    }

    @OnClick({R.id.textView_reg_now, R.id.textView_forget_password,R.id.btn_login,R.id.btn_uesr,
            R.id.btn_tip,R.id.btn_weixin,R.id.iv_delete_phone,R.id.iv_delete_psd,R.id.ctv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both login and the auth button stop here until the agreement box is switched on
                // through the ctv_choose case.
                if (ctvChoose.isChecked() == false) {
                    Toast.makeText(this, "请详细阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_LONG).show();
                    return;
                }
                login();
                break;
            // Clearing with setText fires the watcher, which resets the flag and the button state.
            case R.id.iv_delete_phone:
                ivDeletePhone.setVisibility(View.GONE);
                editTextTel.setText("");
                break;
            case R.id.iv_delete_psd:
                ivDeletePsd.setVisibility(View.GONE);
                editTextPassword.setText("");
                break;
            case R.id.textView_reg_now:
                startActivity(RegisterActivity.class);
                break;
            case R.id.textView_forget_password:
                startActivity(FindPsdActivity.class);
                break;
            case R.id.btn_uesr:
                Intent intent = new Intent(this,BaseWebActivity.class);
                intent.putExtra("url","local1");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            case R.id.btn_tip:
                Intent intent2 = new Intent(this,BaseWebActivity.class);
                intent2.putExtra("url","local4");
                intent2.putExtra("title","隐私政策");
                startActivity(intent2);
                break;
            case R.id.btn_weixin:
                if (ctvChoose.isChecked() == false) {
                    Toast.makeText(this, "请详细阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_LONG).show();
                    return;
                }
                // Builds an auth request with the user-info scope and a fixed state string, then
                // sends it through the API object held by MyApplication; this method handles no
                // result.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getInstance();
                MyApplication.getWxApi().sendReq(req);
                break;
            case R.id.ctv_choose:
                // CheckedTextView does not toggle itself when clicked, so the state is flipped by
                // hand.
                ctvChoose.setChecked(!ctvChoose.isChecked()) ;
                break;
            default:
                break;
        }
    }

    /**
     * 检验手机号和密码
     */
    private boolean checkForm() {
        // Only the phone is trimmed; the password is checked as typed, so a password of spaces
        // passes the empty check.
        String account= String.valueOf(editTextTel.getText()).trim();
        String password = String.valueOf(editTextPassword.getText());
        if (TextUtils.isEmpty(account)) {
            showtoast(getString(R.string.reg_phone_num_error));
            return false;
        }
        // The trimmed phone must be exactly 11 characters: " 13800000000 " passes this step, while
        // the 10-digit "1380000000" fails with the account error toast before VerificationUtils
        // runs.
        if (account.length() != 11) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        }
        if (!VerificationUtils.matcherAccount(account)) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.validate_error_passwordempty));
            return false;
        }


        return true;
    }

    /**
     * 登录请求
     */
    private void login() {
        // Nothing is sent when validation fails, because checkForm has already shown the reason.
        if (checkForm()) {
            showloading(getString(R.string.login_ing));
            HashMap<String, String> params = new HashMap<>();
            // The password is hashed with MD5Utils before it is sent, and the phone is trimmed the
            // same way checkForm validated it.
            params.put("password", MD5Utils.getMd5(editTextPassword.getText().toString()));
            params.put("phone", String.valueOf(editTextTel.getText()).trim());
            params.put("type","5");
            PostUtil.post(this, URL.USER_LOGIN_URL, params,  new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A network failure only shows a toast and hides the loader, so the form stays
                    // filled for a retry.
                    showtoast(getString(R.string.network_error_msg));
                    hideloading();
                }

                @Override
                public void onResponse(String response) {
                    // The loader is hidden before any status check, so a status other than 1, 2 or
                    // 3 ends without any message.
                    hideloading();
                    int status = JsonUtils
                            .getStatus(response);
                    if (status ==1) {
                        showtoast(JsonUtils.getInfo(response));
                        // Every value is stored before the success event is posted and the screen
                        // finishes.
                        SpUtils.saveLoginState(true, LoginActivity.this);
                        String data = JsonUtils
                                .getData(response);
                        UserBean userBean = JsonUtils.getJson(data,
                                UserBean.class);
                        String token = userBean.getToken();
                        String phone = userBean.getPhone();
                        // Only an isPay value of 1 counts as VIP; 0 or any other value stores
                        // false.
                        SpUtils.saveIsVip(userBean.getIsPay() == 1, LoginActivity.this);
                        SpUtils.saveOutOfDate(userBean.getOutOfDate(), LoginActivity.this);
                        SpUtils.savePhone(phone, LoginActivity.this);
                        SpUtils.saveToken(token, LoginActivity.this);
                        SpUtils.saveUserInfo(data, LoginActivity.this);
                        // Clearing this flag stops initView from showing the token toast the next
                        // time this screen opens.
                        SpUtils.saveOtherLogin(false,LoginActivity.this);
                        MyApplication.getInstance().setUserdata(userBean);
                        MyApplication.getInstance().saveDataChange(data);
                        EventBus.getDefault().post(new LoginSuccessBean(true));
                        finish();
                    } else if (status == 2) {
                        // Status 2 opens a dialog that offers to go to registration with the phone
                        // filled in.
                        showLoginDialog();
                    } else if (status == 3) {
                        showtoast(JsonUtils.getInfo
                                (response));
                    }
                }
            },this);
        }
    }
    private void showLoginDialog() {
        // Each call creates a new dialog and overwrites the field. The right button passes the
        // current trimmed phone to RegisterActivity in a Bundle.
        dialog = new MyDialog(this, "您的账号还未注册，是否立即注册", "取消", "确认");
        dialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                String phone = editTextTel
                        .getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                startActivity(RegisterActivity
                        .class, bundle);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity window
        // it belongs to.
        if(dialog!=null) {
            dialog.dismiss();
            dialog = null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoginSuccessBean bean) {
        if (bean.isSuccessful()) {
            startActivity(MainActivity.class);
        }
    }
}
