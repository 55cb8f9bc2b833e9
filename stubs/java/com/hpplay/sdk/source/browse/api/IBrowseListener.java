// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.browse.api, not served): result of a receiver search.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    /** The search ran; the list holds the receivers found (maybe none). */
    int BROWSE_SUCCESS = 1;
    /** The search was stopped. */
    int BROWSE_STOP = 2;
    /** The search ended without finding a receiver. */
    int BROWSE_TIMEOUT = 3;
    /** The SDK was not bound. */
    int BROWSE_ERROR_AUTH = -1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
