/*
 * Shows short, centered toasts through a custom layout holding one text view. Each makeText
 * overload returns one shared instance, built on first use with that call's context and afterwards
 * only given new text. The overridden setText methods write into the layout's text view.
 */
package com.zenreria.app.hzkjag.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.app.hzkjag.R;

public class TipsToast extends Toast {
    private final TextView textView;
    private Context context;

    /**
     * Sets gravity, layout and a short duration once; the makeText calls never change them.
     */
    public TipsToast(Context context) {
        super(context);
        this.context = context;
        setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.totaslayout, null);
        textView = view.findViewById(R.id.tips_text);
        setView(view);
        setDuration(LENGTH_SHORT);
    }


    /*
     *
     *    @param text     显示文字
     *    @param duration 未使用
     *    @return      Toast
     */

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        // A later call reuses the existing toast, so its context is ignored.
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(text);
        return result;
    }


    /*
     *
     *    @param resId    显示文字的资源id
     *    @param duration 未使用
     *    @return      Toast
     */

    public static TipsToast makeText(Context context, int resId, int duration) {
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(resId);
        return result;
    }

    /*
     *
     *    @param text 显示文字
     *    @return     Toast
     */

    public static TipsToast makeText(Context context, CharSequence text) {
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(text);
        return result;
    }

    /**
     * Shared by all makeText overloads, and keeps the context of the first call for as long as it
     * lives.
     */
    private static TipsToast result = null;

    public static TipsToast makeText(Context context, int resId) {
        if (result == null) {
            result = new TipsToast(context);
        }
        result.setText(resId);
        return result;
    }

    @Override
    public void setText(int resId) {
        // Resolves the string through the stored context from construction.
        textView.setText(context.getString(resId));
    }

    @Override
    public void setText(CharSequence s) {
        // The text must not be null, since toString is called on it.
        textView.setText(s.toString());
    }


}
