// Stand-in for XPopup (com.lxj.xpopup, not served): the options XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Holds only these options; XPopup's PopupInfo has many more.
 */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public SimpleCallback xPopupCallback;
}
