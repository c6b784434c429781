/*
 * Event that names a page by pos and carries that page's option array; the array reference is
 * stored as given, so it may be null.
 */
package com.zenreria.app.hzkjag.entity;

/**
 * 某页选中的选项
 */
public class SelectPosBean {

    private int pos;
    private Integer[] selectPos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
