/*
 * A code with an optional payload. Data stays null when only the code is given, so a receiver must
 * check getCode to know what, if anything, getData holds.
 */
package com.talteto.common.event;

public class BaseEvent {
    private int code;
    private Object data;

    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
