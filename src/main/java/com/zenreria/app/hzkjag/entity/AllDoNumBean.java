/*
 * Row holder with a nullable Long key, the question's text id and a date string; it has no logic
 * beyond its accessors.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 做过的一道题（按日期统计做题数），greenDAO 表 ALL_DO_NUM_BEAN
 */
public class AllDoNumBean {

    private Long id;
    private String questionId;
    /**
     * Kept as free text; nothing here checks its format or compares dates.
     */
    private String date;

    public AllDoNumBean(Long id, String questionId, String date) {
        this.id = id;
        this.questionId = questionId;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
