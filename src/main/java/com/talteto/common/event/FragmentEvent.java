/*
 * Same shape as the activity event: it forwards a code and an optional result to BaseEvent.
 */
package com.talteto.common.event;

public class FragmentEvent extends BaseEvent {

    public FragmentEvent(int code) {
        super(code);
    }

    public FragmentEvent(int code, Object result) {
        super(code, result);
    }
}
