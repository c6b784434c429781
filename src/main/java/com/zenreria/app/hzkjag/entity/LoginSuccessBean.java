/*
 * Immutable event carrying one boolean that is fixed at construction.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 登录结果
 */
public class LoginSuccessBean {

    private boolean successful;

    public LoginSuccessBean(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
