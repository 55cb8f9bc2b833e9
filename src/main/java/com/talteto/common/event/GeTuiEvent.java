/*
 * Wraps a client id string, given to the constructor, in one public field.
 */
package com.talteto.common.event;

public class GeTuiEvent {
    public String clientid;

    public GeTuiEvent(String clientid) {
        this.clientid = clientid;
    }
}
