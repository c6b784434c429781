/*
 * Read-only account data: a token, a phone number, a paid flag stored as an int, and an expiry
 * kept as a string. Nothing in this class assigns these fields.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 用户信息（服务器 data）
 */
public class UserBean {

    private String token;
    private String phone;
    private int isPay;
    private String outOfDate;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOutOfDate() {
        return outOfDate;
    }
}
