/*
 * Wraps a DatePicker in a dialog whose selectable range runs from a begin timestamp to an end
 * timestamp. Unlike the other dialogs here, every view is built in the constructor, so show(long)
 * can move the picker to a date before the dialog appears. The right button rebuilds the chosen
 * day as a Calendar at local midnight, dismisses the dialog, and then passes its milliseconds to
 * the Callback. The left button only dismisses.
 */
package com.zenreria.app.hzkjag.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.zenreria.app.hzkjag.R;

import java.util.Calendar;

/**
 * 日期选择弹窗，可选范围为 beginTimestamp 到 endTimestamp，确定后回调所选日期当天 0 点的时间戳。
 */
public class CustomDatePicker extends Dialog {

    private Callback callback;
    private DatePicker datePicker;
    private boolean canShowPreciseTime, scrollLoop, canShowAnim;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        super(context, R.style.MyDialogStyle_dialog);
        this.callback = callback;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        // Both bounds are epoch milliseconds, and the picker keeps the user's choice between them.
        datePicker.setMinDate(beginTimestamp);
        datePicker.setMaxDate(endTimestamp);
        setContentView(view);

        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear() drops the current time of day, so after set() the hours, minutes,
                // seconds and milliseconds are all zero. Picking 5 March gives 5 March
                // 00:00:00.000 in the default time zone. The picker's month is zero-based, as
                // Calendar expects.
                calendar.clear();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // The dialog is closed before the callback runs.
                dismiss();
                CustomDatePicker.this.callback.onTimeSelected(calendar.getTimeInMillis());
            }
        });

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.widthPixels * 8 / 10;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    // false：只选年月日
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * Moves the picker to the calendar day of the given timestamp and ignores its time of day,
     * then shows the dialog.
     */
    public void show(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        show();
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
