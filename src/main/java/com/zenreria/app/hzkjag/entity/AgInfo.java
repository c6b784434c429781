/*
 * Mutable row object for one question, mapped column by column by AgInfoDao. g_id is the
 * auto-increment primary key, while id is a separate text identifier that is not the key. The
 * all-arguments constructor takes values in the same order as the table columns, which is the
 * order AgInfoDao.readEntity passes them. AgInfoDao.readEntity also has an overload that refreshes
 * an existing object in place through the setters.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 题库中的一道题，greenDAO 表 AG_INFO（见 AgInfoDao）
 */
public class AgInfo {

    /**
     * Null until the row is inserted; AgInfoDao.hasKey treats null as not yet stored, and
     * updateKeyAfterInsert fills it from the new row id.
     */
    private Long g_id;
    private String id;
    private String title;
    private String selection;
    private String fenxi;
    private String answer;
    /**
     * type, level, practice_times and num are primitives stored in NOT NULL columns, so they
     * default to 0, never null.
     */
    private int type;
    private int level;
    private String noteStr;
    private int practice_times;
    private int num;

    public AgInfo(Long g_id, String id, String title, String selection, String fenxi, String answer,
                  int type, int level, String noteStr, int practice_times, int num) {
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
    }

    public Long getG_id() {
        return g_id;
    }

    public void setG_id(Long g_id) {
        this.g_id = g_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
}
