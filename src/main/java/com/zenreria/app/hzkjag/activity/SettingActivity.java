/*
 * Settings screen that shows account rows only to a logged-in user and sends every row tap through
 * one click handler. Account deletion asks for confirmation and sends a request with the stored
 * phone and token. On success it posts an ExitEventBean and closes; signing out posts the same
 * event without any request. The password row, the three web-page rows and the cache row start
 * other screens or show a timed loading indicator. Both confirmation dialogs are kept in fields so
 * onDestroy can dismiss them and set them to null, and the request callbacks check for that null
 * before dismissing.
 */
package com.zenreria.app.hzkjag.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.base.BaseWebActivity;
import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.entity.ExitEventBean;
import com.zenreria.app.hzkjag.okhttp3.OkHttpClientManager;
import com.zenreria.app.hzkjag.okhttp3.PostUtil;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.MyDialog;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 软件设置
 */

public class SettingActivity extends BaseActivity {

    /**
     * customDialog1 confirms account deletion and customDialog2 confirms sign-out; each is created
     * again on every tap and set to null in onDestroy.
     */
    private MyDialog customDialog1, customDialog2;
    /**
     * These fields are package-private because SettingActivity_ViewBinding assigns them directly
     * when ButterKnife.bind runs.
     */
    @BindView(R.id.rl_setzhuxiao)
    RelativeLayout rlSetZhuxiao;
    @BindView(R.id.rl_setexit)
    RelativeLayout rlSetExit;
    @BindView(R.id.rl_setmodification)
    RelativeLayout rlSetModification;
    @BindView(R.id.tv_head_title_1)
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView, because the ids are looked up in the inflated
        // layout, and initview then reads the bound fields.
        ButterKnife.bind(this);
        initview();
    }

    /**
     * 初始化View
     */
    private void initview() {
        titleText.setText("设置");
        // When logged out, all three account rows are hidden. When logged in, deletion and
        // sign-out are shown, and the modification row stays visible only if the stored user name
        // is empty, so the VISIBLE set just below is replaced whenever a name exists.
        if (SpUtils.getLoginState(this)) {
            rlSetZhuxiao.setVisibility(View.VISIBLE);
            rlSetExit.setVisibility(View.VISIBLE);
            rlSetModification.setVisibility(View.VISIBLE);
            if (!SpUtils.getUserName(this).isEmpty()) {
                rlSetModification.setVisibility(View.GONE);
            } else {
                rlSetModification.setVisibility(View.VISIBLE);
            }
        } else {
            rlSetZhuxiao.setVisibility(View.GONE);
            rlSetExit.setVisibility(View.GONE);
            rlSetModification.setVisibility(View.GONE);
        }
    }


    /**
     * 注销账号
     */
    private void logoutDialog() {
        customDialog1 = new MyDialog(this, "是否确定注销账号？", "否", "是");
        customDialog1.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                customDialog1.dismiss();
            }

            @Override
            public void onRight() {
                // Inside the listener, this refers to the anonymous dialog listener, not the
                // activity, and that object becomes the request tag handed to PostUtil.
                logout(this);
            }
        });
        customDialog1.show();
    }

    /**
     * @param tag 请求标识（对话框监听器）
     */
    private void logout(Object tag) {
        // The request body holds the stored phone and token plus type 5, the same type value
        // VipActivity sends with its order request.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", SpUtils.getPhone(this));
        map.put("token", SpUtils.getToken(this));
        map.put("type", "5");
        PostUtil.post(this, URL.USER_LOGOUT_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the user stays on this screen with the dialog closed, and no event is
                // posted.
                showtoast(getString(R.string.network_error_msg));
                if (customDialog1 != null) customDialog1.dismiss(); // null once the screen is gone
            }

            @Override
            public void onResponse(String response) {
                // Any subscriber registered for ExitEventBean receives this event; the sign-out
                // dialog posts the same event, so both paths look alike to listeners.
                ExitEventBean exitEventBean = new ExitEventBean(true);
                EventBus.getDefault().post(exitEventBean);
                showtoast(getString(R.string.logout_success));
                if (customDialog1 != null) customDialog1.dismiss();
                finish();
            }
        }, tag);
    }

    /**
     * 退出登录
     */
    private void exitDialog() {
        customDialog2 = new MyDialog(this, "是否确定退出登录？", "否", "是");
        customDialog2.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                customDialog2.dismiss();
            }

            @Override
            public void onRight() {
                // Sign-out makes no network call; it only broadcasts the same ExitEventBean(true)
                // used after a successful deletion, then closes the screen.
                ExitEventBean exitEventBean = new ExitEventBean(true);
                EventBus.getDefault().post(exitEventBean);
                customDialog2.dismiss();
                showtoast(getString(R.string.exit_success));
                finish();
            }
        });
        customDialog2.show();
    }

    /**
     * Rows that initview set to GONE receive no taps, so the deletion, sign-out and modification
     * cases only fire in the login states where initview leaves those rows visible.
     */
    @OnClick({R.id.rl_back_1, R.id.rl_setclean, R.id.rl_setzhuxiao, R.id.rl_setexit, R.id.rl_setmodification, R.id
            .rl_setmzsm, R.id.rl_setyhxy, R.id.rl_setyszc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_1:
                finish();
                break;
            case R.id.rl_setzhuxiao:
                logoutDialog();
                break;
            case R.id.rl_setexit:
                exitDialog();
                break;
            case R.id.rl_setmodification:
                // finish() only schedules this activity to close, so the next screen is still
                // started, with 1 placed in the bundle under the key type.
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(FindPsdActivity.class, bundle);
                break;
            case R.id.rl_setyhxy:
                // Each web-page row opens BaseWebActivity with a url extra and a title extra; the
                // url values are passed as they stand.
                Intent intent_yhxy = new Intent(this, BaseWebActivity.class);
                intent_yhxy.putExtra("url", "local1");
                intent_yhxy.putExtra("title", "用户协议");
                startActivity(intent_yhxy);
                break;
            case R.id.rl_setyszc:
                Intent intent_yszc = new Intent(this, BaseWebActivity.class);
                intent_yszc.putExtra("url", "local4");
                intent_yszc.putExtra("title", "隐私政策");
                startActivity(intent_yszc);
                break;
            case R.id.rl_setmzsm:
                Intent intent_mzsm = new Intent(this, BaseWebActivity.class);
                intent_mzsm.putExtra("url", "local3");
                intent_mzsm.putExtra("title", "免责声明");
                startActivity(intent_mzsm);
                break;
            case R.id.rl_setclean:
                // The Handler is created on the main thread during this click, so the lambda runs
                // there 1250 ms later, hiding the indicator and showing the toast.
                showloading("正在清除缓存");
                new Handler().postDelayed(() -> {
                    hideloading();
                    showtoast("清除成功");
                }, 1250);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog left showing would leak the destroyed window, and setting customDialog1 to null
        // also makes the logout callbacks skip their dismiss.
        super.onDestroy();
        if (customDialog1 != null) {
            customDialog1.dismiss();
            customDialog1 = null;
        }
        if (customDialog2 != null) {
            customDialog2.dismiss();
            customDialog2 = null;
        }
    }
}
