// Stand-in for XPopup (com.lxj.xpopup, not served): popup lifecycle callback with empty defaults.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    /** Once, after the popup's onCreate(). */
    public void onCreated() {
    }

    /** Before every show, after the views exist. */
    public void beforeShow() {
    }

    /** After the popup window is shown. */
    public void onShow() {
    }

    /** After the popup window is gone. */
    public void onDismiss() {
    }

    /** Back key while showing; return true to consume it (the popup then stays). */
    public boolean onBackPressed() {
        return false;
    }
}
