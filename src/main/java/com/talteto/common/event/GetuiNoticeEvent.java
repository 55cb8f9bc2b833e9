/*
 * Wraps a message string, given to the constructor, in one public field.
 */
package com.talteto.common.event;

public class GetuiNoticeEvent {
    public String msgString;

    public GetuiNoticeEvent(String str) {
        this.msgString = str;
    }
}
