/*
 * One row per studied day, with a nullable Long key; the date string is stored as given, and
 * nothing here checks that it is unique or well formed.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 学习过的日期（yyyy-MM-dd），greenDAO 表 STUDY_DAY_BEAN
 */
public class StudyDayBean {

    private Long id;
    private String date;

    public StudyDayBean(Long id, String date) {
        this.id = id;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
