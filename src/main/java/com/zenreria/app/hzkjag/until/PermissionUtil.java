/*
 * Lets a question proceed while the stored answered count is below the stored limit. Otherwise it
 * shows a dialog and returns false. The dialog's left button closes it, and in mode 0 also
 * finishes the activity. The right button opens VipActivity when logged in, or else a login
 * dialog. That login dialog offers either an opensdk auth request or LoginActivity.
 */
package com.zenreria.app.hzkjag.until;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenreria.app.hzkjag.activity.LoginActivity;
import com.zenreria.app.hzkjag.activity.VipActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.view.LoginDialog;
import com.zenreria.app.hzkjag.view.MyDialog;

/**
 * 免费答题次数限制（非VIP）
 */
public class PermissionUtil {

    /**
     * 已答题数未到免费次数时返回true，否则弹出开通VIP提示并返回false。
     * mode 0：进入页面时的检查，取消后同时退出页面。调用方传入的弹窗都为null，这里自己创建。
     */
    public static boolean isJeep(final Activity activity, MyDialog dialog, final int mode, LoginDialog loginDialog) {
        // limit_times defaults to 0 in SpUtils, so until a limit has been saved, 0 < 0 is false
        // and every check falls through to the dialog.
        if (SpUtils.getDoNum(activity) < SpUtils.getLimitTimes(activity)) {
            return true;
        }
        final MyDialog vipDialog = new MyDialog(activity, "免费答题次数已用完，开通VIP后可无限制刷题", "取消", "开通VIP");
        // The listener runs later on a button tap; the method has already returned false by then.
        vipDialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                vipDialog.dismiss();
                if (mode == 0) {
                    activity.finish();
                }
            }

            @Override
            public void onRight() {
                vipDialog.dismiss();
                if (SpUtils.getLoginState(activity)) {
                    activity.startActivity(new Intent(activity, VipActivity.class));
                } else {
                    showLoginDialog(activity);
                }
            }
        });
        vipDialog.show();
        // false means the dialog is shown and the caller should not proceed with the question.
        return false;
    }

    private static void showLoginDialog(final Activity activity) {
        final LoginDialog loginDialog = new LoginDialog(activity);
        loginDialog.setLoginDialogListener(new LoginDialog.OnLoginDialogListener() {
            @Override
            public void onLeft() {
                // The auth request asks for scope snsapi_userinfo and is sent through the app-wide
                // API; its result comes back outside this method.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRight() {
                // Starts LoginActivity first, then dismisses the dialog.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }
}
