/*
 * Launch screen that waits 1250 ms and then opens MainActivity, or on the first launch shows a
 * dialog before that. Accepting the dialog clears the first-launch flag, creates and registers the
 * WeChat API object and hands it to MyApplication, then continues as on a normal launch. Declining
 * closes the screen without saving anything, so the dialog comes back on the next launch. The
 * dialog is kept in a field so onDestroy can dismiss it.
 */
package com.zenreria.app.hzkjag.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.FirstDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SplashActivity extends BaseActivity {
    private FirstDialog firstDialog;
    /**
     * This is created only on the launch where the dialog is accepted; later launches go straight
     * to runApp and never set it here.
     */
    private IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Translucent navigation plus a transparent status bar (API 21 and up) let the splash
        // layout draw behind both system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (SpUtils.getFirst(this)) {
            showFirstDialog();
        } else {
            runApp();
        }
    }

    /**
     * 首次启动dialog弹框
     */
    private void showFirstDialog() {
        firstDialog = new FirstDialog(this);
        firstDialog.show();
        firstDialog.setOnDialogListener(new FirstDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                // The flag is saved first, so from the next launch onward onCreate skips the
                // dialog.
                SpUtils.saveIsFrist(false, SplashActivity.this);
                //初始化
                msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                //注册app
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                MyApplication.getInstance().setMsgApi(msgApi);
                runApp();
            }

            @Override
            public void onRightButton() {
                // The flag is left untouched, so the dialog shows again on the next launch.
                finish();
            }
        });
    }

    private void runApp() {
        // The sleep runs on a worker thread so the main thread stays free during the splash; an
        // interrupt only cuts the wait short, and the code still goes on to MainActivity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //等待splash
                try {
                    Thread.sleep(1250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //进入主页面
                startActivity(MainActivity.class);
                finish();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog that is still showing from outliving the activity, as
        // happens after onRightButton calls finish.
        if (firstDialog != null) {
            firstDialog.dismiss();
            firstDialog = null;
        }
    }
}
