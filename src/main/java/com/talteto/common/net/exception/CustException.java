/*
 * Unchecked error carrying a string code, such as "404" or "-1", beside its message.
 */
package com.talteto.common.net.exception;

/**
 * 接口或网络的错误
 */
public class CustException extends RuntimeException {
    public final String code;

    public CustException(String code, String message) {
        super(message);
        this.code = code;
    }
}
