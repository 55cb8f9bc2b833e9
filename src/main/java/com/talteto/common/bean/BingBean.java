package com.talteto.common.bean;

/**
 * 缓存接口 CacheProvider 的数据
 */
public class BingBean {
}
