/*
 * Shows a login-choice dialog whose two login buttons only act once the agreement checkbox is
 * ticked, plus two links that each open BaseWebActivity with a url and title extra. The
 * constructor only stores the context and onCreate calls initView, which inflates the layout,
 * wires every click handler and sizes the window. A checked tap on either login button calls
 * onLeft or onRight on the listener given to setLoginDialogListener and then dismisses. An
 * unchecked tap shows a toast and leaves the dialog open.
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
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseWebActivity;

/**
 *   登录确认弹窗
 */
public class LoginDialog extends Dialog {

    private Context context;
    /**
     * Set through setLoginDialogListener and read at each click, so it may be set any time before
     * a tap; if it stays null, a checked login tap neither notifies nor closes the dialog.
     */
    private OnLoginDialogListener listener;
    private TextView tvWX,tvPhone;
    /**
     * Gate for both login buttons, read at every tap rather than cached, so only its state at the
     * moment of the tap decides.
     */
    private CheckedTextView ctvChoose;
    private TextView tvUserAgreement,tvPrivacy;
    public LoginDialog(Context context) {
        super(context, R.style.MyDialogStyle_dialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setLoginDialogListener(OnLoginDialogListener listener){
        this.listener = listener;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialogs_login, null);
        tvWX = (TextView) view.findViewById(R.id.tv_wx);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvUserAgreement = (TextView) view.findViewById(R.id.tv_user_agreement);
        tvPrivacy = (TextView) view.findViewById(R.id.tv_privacy);
        ctvChoose = (CheckedTextView) view.findViewById(R.id.ctv_choose);
        setContentView(view);

        tvWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is tested before the listener, so an unchecked box always gives the
                // toast, whether or not a listener is set.
                if (ctvChoose.isChecked()){
                    if (listener != null) {
                        listener.onLeft();
                        // dismiss sits inside the null check, so the dialog only closes after a
                        // listener has actually been told.
                        dismiss();
                    }
                } else {
                    Toast.makeText(context, "请详细阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_LONG).show();
                }
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ctvChoose.isChecked()){
                    if (listener != null) {
                        listener.onRight();
                        dismiss();
                    }
                } else {
                    Toast.makeText(context, "请详细阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_LONG).show();
                }
            }
        });

        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new BaseWebActivity from the stored context, passing url and
                // title as string extras; the dialog itself stays open underneath.
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", "local1");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
        });

        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", "local4");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }
        });

        ctvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not flip its own state on click, so each tap inverts it
                // here by hand.
                ctvChoose.setChecked(!ctvChoose.isChecked());
            }
        });

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math: on a 1080 px wide screen, 1080 * 8 = 8640, then / 10 = 864 px; multiplying
        // first keeps 8 / 10 from truncating to zero.
        p.width = d.widthPixels * 8 / 10; // 宽度设置为屏幕的0.8
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * onLeft is fired from tv_wx and onRight from tv_phone, each only when the box is checked and
     * each followed by dismiss.
     */
    public interface OnLoginDialogListener{
        void onLeft();//wx登录
        void onRight();//手机号登录
    }
}
