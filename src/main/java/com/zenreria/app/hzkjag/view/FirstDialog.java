/*
 * Shows the first-launch dialog for the user agreement and privacy policy. Back presses and
 * outside touches cannot cancel it, so one of the two buttons is the only way out. Each button
 * dismisses the dialog first and then calls the DialogListener, which must be set before the user
 * taps. The two links start BaseWebActivity with a url and a title and leave the dialog open.
 */
package com.zenreria.app.hzkjag.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseWebActivity;

/**
 * 首次启动的用户协议与隐私政策弹窗：左边同意，右边不同意。只能通过按钮关闭。
 */
public class FirstDialog extends Dialog {

    private Context context;
    private DialogListener listener;

    public FirstDialog(Context context) {
        super(context, R.style.MyDialogStyle_dialog);
        this.context = context;
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first, null);
        setContentView(view);
        // Both calls are needed: setCancelable(false) blocks the back key, and
        // setCanceledOnTouchOutside(false) blocks taps outside the window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener always sees it
                // already dismissed.
                dismiss();
                listener.onLeftButton();
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onRightButton();
            }
        });
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb("local1", "用户协议");
            }
        });
        view.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb("local4", "隐私政策");
            }
        });

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is 80 percent of the screen, for example 864 pixels on a 1080-pixel display.
        p.width = d.widthPixels * 8 / 10;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    /**
     * Starts BaseWebActivity from the dialog's context, passing the arguments as extras named url
     * and title.
     */
    private void openWeb(String url, String title) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public interface DialogListener {
        void onLeftButton();//同意

        void onRightButton();//不同意
    }
}
