/*
 * Read-only config entry holding a single raw string. Any splitting into separate words is left to
 * callers.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 按编码取的配置（热搜词）
 */
public class HotWordsBean implements Serializable {
    private String configRule;

    public String getConfigRule() {
        return configRule;
    }
}
