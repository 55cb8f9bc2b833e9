// Stand-in for XPopup (com.lxj.xpopup, not served): the built-in show animations a popup can ask for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** No window animation. */
    NoAnimation,
    /** Fades and grows from the centre. */
    ScaleAlphaFromCenter,
    /** Slides up from the bottom edge. */
    TranslateFromBottom
}
