// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.protocol.spacial, not served): the set of open channel handlers.
package com.hpplay.sdk.source.protocol.spacial;

import java.util.ArrayList;
import java.util.List;

public class ChannelRegistry {
    private final List<ProtocolHandler> handlers = new ArrayList<>();

    public synchronized void add(ProtocolHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void remove(ProtocolHandler handler) {
        handlers.remove(handler);
    }

    public synchronized int size() {
        return handlers.size();
    }

    /** Closes every handler still registered. */
    public void closeAll() {
        List<ProtocolHandler> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (ProtocolHandler handler : copy) {
            handler.close();
        }
    }
}
