/*
 * Builds a dialog with a title and up to two text buttons, each of which calls an OnDialogListener
 * and then dismisses. The constructors only store texts and the flag; onCreate calls initView,
 * which inflates the layout, fills the texts, wires the clicks and sets the window to 80% of
 * screen width. The one-argument constructor uses the default dialog theme and leaves every text
 * null.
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
 * describe ：一个标题两个按钮的Dialog
 */
public class MyDialog extends Dialog {

    private Context context;
    private String leftString,rightString,title;
    /**
     * When true, initView hides the left button; only the constructor taking the boolean sets it,
     * and the others leave it false.
     */
    private boolean isShowLeftBtn;
    private OnDialogListener dialogListener;
    public MyDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * No left text is passed here, so leftString stays null and the left button shows empty text
     * unless isShowLeftBtn hides it.
     */
    public MyDialog(Context context, String title, String rightString, boolean isShowLeftBtn) {
        super(context, R.style.MyDialogStyle_dialog);
        this.context = context;
        this.title = title;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = rightString;
    }

    public MyDialog(Context context,String title,String leftString,String rightString) {
        super(context, R.style.MyDialogStyle_dialog);
        this.context = context;
        this.leftString = leftString;
        this.rightString = rightString;
        this.title = title;
    }

    public void setDialogListener(OnDialogListener dialogListener){
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        setContentView(view);
        // Back key and outside touches are both disabled, so the dialog closes only through one of
        // its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvLeft.setText(leftString);
        tvRight.setText(rightString);
        tvTitle.setText(title);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setDialogListener has to be
                // called before the user can tap either button.
                dialogListener.onLeft();
                dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onRight();
                dismiss();
            }
        });

        // The click handler is already attached, but a GONE view takes no taps, so onLeft cannot
        // fire while the button is hidden.
        if (isShowLeftBtn){
            tvLeft.setVisibility(View.GONE);
        }

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // On a 720 px wide screen this gives 720 * 8 / 10 = 576 px, and the height follows the
        // content.
        p.width = d.widthPixels * 8 / 10; // 宽度设置为屏幕的0.8
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);     //设置生效
    }

    public interface OnDialogListener{
        void onLeft();
        void onRight();
    }
}
