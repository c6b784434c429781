/*
 * Read-only holder of a nickname, a union id and an avatar address; no member of this class
 * assigns them.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 微信 userinfo 接口返回
 */
public class WXUserInfo {

    private String nickname;
    private String unionid;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
