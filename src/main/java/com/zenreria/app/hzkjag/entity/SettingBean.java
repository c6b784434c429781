/*
 * Read-only holder of three int values; with no setters or constructor, nothing in this class
 * assigns them.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 服务器设置（服务器 data）
 */
public class SettingBean {

    private int times;
    private int isLimit;
    private int isOpenShare;

    public int getTimes() {
        return times;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsOpenShare() {
        return isOpenShare;
    }
}
