/*
 * Read-only holder of an access token and an openid; no setter or constructor in this class
 * assigns them.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 微信 access_token 接口返回
 */
public class AccessToken {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
