// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.bridge, not served): loader of the SDK's optional modules.
package com.hpplay.sdk.source.bridge;

import com.hpplay.sdk.source.api.ISpacailChannelInteractive;
import com.hpplay.sdk.source.log.SourceLog;

public class ModuleBridge {
    private static final String TAG = "ModuleBridge";

    /** The audio capture module is not part of this build: returns null (not available). */
    public static ISpacailChannelInteractive loadSpacialChannel() {
        SourceLog.w(TAG, "spacial audio module not available");
        return null;
    }
}
