/*
 * Event with an exit flag fixed at construction and a type that stays 0 unless setType is called.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 退出登录；type 1 表示账号在其他设备登录
 */
public class ExitEventBean {

    private boolean exit;
    private int type;

    public ExitEventBean(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
