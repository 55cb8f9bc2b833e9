/*
 * Read-only upload result with only the returned file URL, null when absent.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 文件上传结果
 */
public class FileUpBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
