/*
 * Passes an integer code, and optionally a result object, to BaseEvent's constructors.
 */
package com.talteto.common.event;

public class ActivityEvent extends BaseEvent {

    public ActivityEvent(int code) {
        super(code);
    }

    public ActivityEvent(int code, Object result) {
        super(code, result);
    }
}
