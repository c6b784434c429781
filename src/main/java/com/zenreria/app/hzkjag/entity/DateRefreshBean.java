/*
 * Event holding a day count, 0 until setDay is called.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 考试日期改变
 */
public class DateRefreshBean {

    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
