/*
 * Immutable display item made of three strings and a level, all fixed in the constructor.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 首页科目列表的一项
 */
public class RecentStudyBean {

    private String title;
    private String info;
    /**
     * difficulty is a String; nothing here orders it or checks it.
     */
    private String difficulty;
    private int level;

    public RecentStudyBean(String title, String info, String difficulty, int level) {
        this.title = title;
        this.info = info;
        this.difficulty = difficulty;
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public int getLevel() {
        return level;
    }
}
