/*
 * Shows a full-screen popup for switching day or night mode and stepping the font size. Each
 * choice is saved through SpUtils and then announced by posting a ChangeNightBean on the default
 * EventBus, so other screens react through their own subscribers. Day and night taps save, post
 * and dismiss. Font taps keep the popup open so the size can be stepped repeatedly, and a tap on
 * view_click only dismisses. The constructor builds and wires the content, and show() displays it.
 */
package com.zenreria.app.hzkjag.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.entity.ChangeNightBean;
import com.zenreria.app.hzkjag.until.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class NightPopWind extends PopupWindow {

    /**
     * The inflated content, also passed as the parent argument to showAtLocation in show().
     */
    private View view;
    private Context context;

    public NightPopWind(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.night_popwind, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true); // PopupWindow获取焦点
        setOutsideTouchable(true);
        update(); //刷新状态
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw); //这个必须加 判断点击周围是否会dissmiss
        TextView tvDay = view.findViewById(R.id.tv_day_time);
        TextView tvNight = view.findViewById(R.id.tv_night);
        TextView tvAdd = view.findViewById(R.id.font_size_add);
        TextView tvLess = view.findViewById(R.id.font_size_less);
        View click = view.findViewById(R.id.view_click);
        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNight(false);
                dismiss();
            }
        });
        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNight(true);
                dismiss();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Font taps do not dismiss, so several taps in a row step the size by one each
                // time.
                fontSize(1);
            }
        });
        tvLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSize(2);
            }
        });
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @param value   1加   2减
     */
    private void fontSize(int value) {
        // 字号范围 11~16
        int s = SpUtils.getFontSize(context);
        // Any value other than 1 is treated as decrease. With a saved size of 16, an increase
        // returns early with no save and no event; with 13 it saves 14 and posts 14. A decrease is
        // bounded the same way at 11.
        if (value == 1){  //加
            if (s == 16){
                return;
            } else {
                s++;
            }
        } else { //减
            if (s == 11){
                return;
            } else {
                s--;
            }
        }
        // Saving before posting means the stored size already matches the event when it is sent.
        SpUtils.saveFontSize(s,context);
        ChangeNightBean bean = new ChangeNightBean();
        // Only the size is set on this bean; the mode change is sent separately by isNight in its
        // own bean.
        bean.setSize(s);
        EventBus.getDefault().post(bean); //通知改变 文字大小

    }

    private void isNight(boolean isNight) {
        // There is no comparison with the current mode, so choosing the mode already in use still
        // saves it and posts an event.
        SpUtils.saveNight(isNight,context);
        ChangeNightBean bean = new ChangeNightBean();
        bean.setNight(isNight);
        EventBus.getDefault().post(bean); //通知改变了暗黑模式
    }

    public void show(){
        // Shown with Gravity.TOP at an x offset of 100 and a y offset of 150 pixels.
        showAtLocation(view, Gravity.TOP,100,150);
    }

}
