/*
 * Read-only wrapper around a list of column entries of the nested ColumnsBean type; the list is
 * returned as held rather than copied.
 */
package com.talteto.common.beanxmly;

import java.io.Serializable;
import java.util.List;

/**
 * 喜马拉雅运营栏目列表
 */
public class XmlyCategoryBean implements Serializable {
    private List<ColumnsBean> columns;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public static class ColumnsBean implements Serializable {
    }
}
