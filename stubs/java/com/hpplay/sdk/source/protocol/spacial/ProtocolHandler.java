// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.protocol.spacial, not served): a connection handler that can be closed.
package com.hpplay.sdk.source.protocol.spacial;

public interface ProtocolHandler {

    void close();
}
