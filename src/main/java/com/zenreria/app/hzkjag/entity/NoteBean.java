/*
 * Immutable event that pairs a page position with the new note text; the note may be null.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 某页的笔记改变了
 */
public class NoteBean {

    private int pos;
    private String note;

    public NoteBean(int pos, String note) {
        this.pos = pos;
        this.note = note;
    }

    public int getPos() {
        return pos;
    }

    public String getNote() {
        return note;
    }
}
