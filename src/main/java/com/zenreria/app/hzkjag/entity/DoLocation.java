/*
 * Saved position for a practice run, picked out by level and type, with pos as the stored position
 * and id as the nullable database key.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 顺序练习等的做题位置，greenDAO 表 DO_LOCATION
 */
public class DoLocation {

    private Long id;
    private int level;
    private int type;
    /**
     * Any int is accepted; nothing here ties it to the size of a question list.
     */
    private int pos;

    public DoLocation(Long id, int level, int type, int pos) {
        this.id = id;
        this.level = level;
        this.type = type;
        this.pos = pos;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
