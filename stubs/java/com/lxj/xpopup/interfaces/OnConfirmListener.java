// Stand-in for XPopup (com.lxj.xpopup, not served): confirm button listener of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
