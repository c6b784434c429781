/*
 * Per-page state of one question while it is being answered: the stored question fields, plus the
 * chosen options, the per-option display list and whether the answer is shown. It implements
 * Serializable so it can be written into a Bundle or Intent. Only noteStr, practice_times,
 * selectPos and showAnswer can be reassigned after construction; the rest are fixed by the
 * constructor.
 */
package com.zenreria.app.hzkjag.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 做题页的一道题（由 AgInfo 转换而来）
 */
public class AnExamBean implements Serializable {

    private Long g_id;
    private String id;
    private String title;
    private String selection;
    private String fenxi;
    private String answer;
    private int type;
    private int level;
    private String noteStr;
    private int practice_times;
    private int num;
    /**
     * Eight slots, all 0 at first, so at most eight options can be recorded. setSelectPos replaces
     * the array reference instead of copying it.
     */
    private Integer[] selectPos = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0};//选中的选项
    /**
     * Not built here; the constructor stores whatever list the caller passes, null included.
     */
    private List<SelectionBean> selectionInfos;
    /**
     * False until setShowAnswer is called, because the constructor does not take it.
     */
    private boolean showAnswer;

    public AnExamBean(Long g_id, String id, String title, String selection, String fenxi, String answer,
                      int type, int level, String noteStr, int practice_times, int num,
                      List<SelectionBean> selectionInfos) {
        this.g_id = g_id;
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.fenxi = fenxi;
        this.answer = answer;
        this.type = type;
        this.level = level;
        this.noteStr = noteStr;
        this.practice_times = practice_times;
        this.num = num;
        this.selectionInfos = selectionInfos;
    }

    public Long getG_id() {
        return g_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSelection() {
        return selection;
    }

    public String getFenxi() {
        return fenxi;
    }

    public String getAnswer() {
        return answer;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getNoteStr() {
        return noteStr;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public int getNum() {
        return num;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public List<SelectionBean> getSelectionInfos() {
        return selectionInfos;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }
}
