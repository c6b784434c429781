/*
 * Shared base for activities. onCreate registers the page with the default EventBus when it has
 * subscribers, and onDestroy unregisters it. Helper methods start activities with optional extras,
 * show and cancel a toast, show and hide one reusable loading dialog, and set the status bar
 * color.
 */
package com.zenreria.app.hzkjag.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenreria.app.hzkjag.view.TipsToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Activity 基类：跳转、吐司、加载框、状态栏颜色，以及 EventBus 的注册与注销。
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The last toast shown, kept so hittoast can cancel it; each showtoast call replaces it.
     */
    private TipsToast toast;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在子类 onCreate 之前注册；没有 @Subscribe 方法的页面 register 会抛异常，不注册
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showtoast(String msg) {
        toast = TipsToast.makeText(getApplicationContext(), msg);
        toast.show();
    }

    public void hittoast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showloading(String msg) {
        // Created on first use and then reused. It is not cancelable, so the back key cannot
        // dismiss it and only hideloading closes it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        // Calling again while the dialog is showing only swaps the message.
        loading.setMessage(msg);
        loading.show();
    }

    public void hideloading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void setStatusBarColor(Activity activity, int colorResId) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor needs API 21 or higher. The translucent flag is cleared first
        // because a translucent status bar does not take this color.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog that is still open does not outlive its window.
        hideloading();
        // Checked first because onCreate may have skipped registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
