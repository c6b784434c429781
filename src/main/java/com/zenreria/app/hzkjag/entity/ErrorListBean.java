/*
 * Serializable wrapper that keeps the list reference it is given, so later changes to that list
 * show through getErrorList.
 */
package com.zenreria.app.hzkjag.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 错题列表，放进 Intent 传给错题页
 */
public class ErrorListBean implements Serializable {

    private List<ErrorBean> errorList;

    public ErrorListBean(List<ErrorBean> errorList) {
        this.errorList = errorList;
    }

    public List<ErrorBean> getErrorList() {
        return errorList;
    }
}
