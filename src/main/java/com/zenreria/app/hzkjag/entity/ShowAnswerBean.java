/*
 * Immutable event holding a question id and a show flag; only the id has a getter.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 显示某题答案（id 为题目 id）
 */
public class ShowAnswerBean {

    private long id;
    private boolean show;

    public ShowAnswerBean(long id, boolean show) {
        this.id = id;
        this.show = show;
    }

    public long getId() {
        return id;
    }
}
