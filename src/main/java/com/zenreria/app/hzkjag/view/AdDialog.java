/*
 * Shows a message dialog with two labelled buttons, sized to 80 percent of the screen width. The
 * constructor only stores the three texts. onCreate inflates the layout, fills the text views and
 * wires each button to the matching AdDialogListener method. Clicks call the listener directly and
 * never dismiss the dialog, so setAdClickListener must be called before the dialog is shown, and
 * the listener decides when to close it.
 */
package com.zenreria.app.hzkjag.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenreria.app.hzkjag.R;

/**
 * 一段文字两个按钮的弹窗，按钮点击交给监听处理（不自动关闭）。
 */
public class AdDialog extends Dialog {

    private Context context;
    private String content, leftText, rightText;
    private AdDialogListener listener;

    public AdDialog(Context context, String content, String leftText, String rightText) {
        super(context, R.style.MyDialogStyle_dialog);
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public void setAdClickListener(AdDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        // The message text goes into the view with id tv_title.
        TextView tvContent = (TextView) view.findViewById(R.id.tv_title);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        setContentView(view);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftListener();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightListener();
            }
        });

        // Width comes from the display in pixels: on a 1080-pixel-wide screen, 1080 * 8 / 10 =
        // 864. Height wraps the content.
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.widthPixels * 8 / 10;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    /**
     * These are the callbacks for the two buttons; the dialog stays open unless the implementation
     * dismisses it.
     */
    public interface AdDialogListener {
        void rightListener();

        void leftListener();
    }
}
