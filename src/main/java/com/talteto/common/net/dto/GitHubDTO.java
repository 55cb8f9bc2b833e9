package com.talteto.common.net.dto;

/**
 * 缓存接口 CacheProvider 的数据
 */
public class GitHubDTO {
}
