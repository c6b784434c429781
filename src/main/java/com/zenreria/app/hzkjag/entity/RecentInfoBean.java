/*
 * Row holder with a nullable Long key and an int level. There is no constructor with arguments, so
 * both are set only through the setters.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 最近学习的科目，greenDAO 表 RECENT_INFO_BEAN
 */
public class RecentInfoBean {

    private Long id;
    private int level;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
