// Stand-in for XPopup (com.lxj.xpopup, not served): base of a popup's show/dismiss animation.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    /** The popup's content view; set by the popup before initAnimator() is called. */
    public View targetView;
    public PopupAnimation popupAnimation;

    public PopupAnimator() {
    }

    public PopupAnimator(View target) {
        this(target, null);
    }

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();

    /** Milliseconds the popup waits after animateDismiss() before its window goes away. */
    public int getDuration() {
        return 300;
    }
}
