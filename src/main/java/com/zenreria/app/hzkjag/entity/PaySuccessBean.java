/*
 * Immutable event holding one int result code, fixed at construction.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 支付结果
 */
public class PaySuccessBean {

    private int isSuccss;

    public PaySuccessBean(int isSuccss) {
        this.isSuccss = isSuccss;
    }

    public int getIsSuccss() {
        return isSuccss;
    }
}
