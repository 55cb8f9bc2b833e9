package com.talteto.common.net.dto;

/**
 * 接口返回：code 为 "200" 时成功，results 为数据，total 为列表总数
 */
public class ResponseDTO<T> {
    public String code;
    public String message;
    public T results;
    public String total;
}
