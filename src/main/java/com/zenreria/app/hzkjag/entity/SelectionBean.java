/*
 * One answer option holding its text, display status and study mode, all of which can change
 * through the setters.
 */
package com.zenreria.app.hzkjag.entity;

import java.io.Serializable;

/**
 * 一个选项；itemStatus 0 未选 1 对 2 错 3 选中；studyMode 1 练习 2 背题 3 考试
 */
public class SelectionBean implements Serializable {

    private String selection;
    private int itemStatus;
    private int studyMode;

    /**
     * Full constructor, used when the option text is already known.
     */
    public SelectionBean(String selection, int itemStatus, int studyMode) {
        this.selection = selection;
        this.itemStatus = itemStatus;
        this.studyMode = studyMode;
    }

    /**
     * Mode-only constructor: selection stays null and itemStatus stays 0, so the option starts
     * unchosen until the setters fill it.
     */
    public SelectionBean(int studyMode) {
        this.studyMode = studyMode;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getStudyMode() {
        return studyMode;
    }

    public void setStudyMode(int studyMode) {
        this.studyMode = studyMode;
    }
}
