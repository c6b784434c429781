/*
 * Event carrying a font size and a night flag; they start at 0 and false and are set only through
 * the setters.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 夜间模式/字体大小改变；size 为 0 时表示切换了夜间模式
 */
public class ChangeNightBean {

    private int size;
    private boolean night;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isNight() {
        return night;
    }

    public void setNight(boolean night) {
        this.night = night;
    }
}
