/*
 * Holds a bookmarked question: the same question fields as AgInfo without its text id, plus a date
 * and the answering state (selectPos and selectionInfos) used when the question is shown again.
 * The no-argument constructor leaves every field at its default except selectPos, which starts as
 * eight zeros. The full constructor overwrites selectPos with whatever array it is given, null
 * included. It implements Serializable, so a bean can be written into a Bundle or Intent.
 */
package com.zenreria.app.hzkjag.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的题，id 为题目的 g_id，greenDAO 表 COLLECT_BEAN（selectPos、selectionInfos 不入库）
 */
public class CollectBean implements Serializable {

    /**
     * Because this holds the question's g_id and not a counter of its own, collecting the same
     * question twice gives the same key.
     */
    private Long id;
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
     * Eight slots that start at zero. getSelectPos hands out this same array, so a caller that
     * changes the returned array changes this bean.
     */
    private Integer[] selectPos = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0};
    private String date;
    /**
     * Has a getter but no setter; only the full constructor sets it, so a bean made with the
     * no-argument constructor keeps it null.
     */
    private List<SelectionBean> selectionInfos;

    public CollectBean() {
    }

    public CollectBean(Long id, String title, String selection, String fenxi, String answer, int type,
                       int level, String noteStr, int practice_times, int num, Integer[] selectPos,
                       String date, List<SelectionBean> selectionInfos) {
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
        this.selectPos = selectPos;
        this.date = date;
        this.selectionInfos = selectionInfos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getFenxi() {
        return fenxi;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setNum(int num) {
        this.num = num;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SelectionBean> getSelectionInfos() {
        return selectionInfos;
    }
}
