// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.player.service, not served): a playback error handed to IXmPlayerStatusListener.onError.
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int what;
    private final int extra;

    public XmPlayerException(int what, int extra, String message) {
        super(message);
        this.what = what;
        this.extra = extra;
    }

    public int getWhat() {
        return what;
    }

    public int getExtra() {
        return extra;
    }
}
