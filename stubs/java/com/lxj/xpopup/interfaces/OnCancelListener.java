// Stand-in for XPopup (com.lxj.xpopup, not served): cancel button listener of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
