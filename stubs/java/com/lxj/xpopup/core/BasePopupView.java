// Stand-in for XPopup (com.lxj.xpopup, not served): a popup view shown in its own Dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * The subclass names its layout in getImplLayoutId(); the layout is inflated into this view the first
 * time the popup is shown, then onCreate() runs once. Each show() opens a Dialog holding this view
 * (bottom, centre or full screen, by the subclass) and reports beforeShow / onShow; dismiss() closes it
 * and reports onDismiss. The options come from XPopup.Builder (popupInfo).
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int STATUS_DISMISS = 0;
    private static final int STATUS_SHOWING = 1;
    private static final int STATUS_SHOW = 2;
    private static final int STATUS_DISMISSING = 3;

    /** Options of the current show (set by XPopup.Builder.asCustom, defaults otherwise). */
    public PopupInfo popupInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int status = STATUS_DISMISS;
    private boolean created;
    private Dialog dialog;
    private PopupAnimator activeAnimator;
    private Runnable afterDismiss;

    private final Runnable showDone = new Runnable() {
        @Override
        public void run() {
            if (status != STATUS_SHOWING) {
                return;
            }
            status = STATUS_SHOW;
            onShow();
            SimpleCallback callback = callback();
            if (callback != null) {
                callback.onShow();
            }
        }
    };

    private final Runnable dismissDone = new Runnable() {
        @Override
        public void run() {
            finishDismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content; 0 when the subclass builds its views itself in onCreate(). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated, on the first show. */
    protected void onCreate() {
    }

    /** Called before every show, after onCreate(). */
    protected void beforeShow() {
    }

    /** Called when the popup window is up. */
    protected void onShow() {
    }

    /** Called when the popup window is gone. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (status == STATUS_SHOWING || status == STATUS_SHOW) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        handler.removeCallbacks(dismissDone);
        status = STATUS_SHOWING;
        SimpleCallback callback = callback();
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
            if (status != STATUS_SHOWING) {
                return this; // dismissed from onCreate()
            }
            if (callback != null) {
                callback.onCreated();
            }
        }
        if (status != STATUS_SHOWING) {
            return this;
        }
        beforeShow();
        if (callback != null && status == STATUS_SHOWING) {
            callback.beforeShow();
        }
        if (status != STATUS_SHOWING) {
            return this;
        }

        Dialog d = obtainDialog();
        activeAnimator = popupInfo.customAnimator;
        d.getWindow().setWindowAnimations(activeAnimator != null ? 0 : windowAnimation());
        d.show();
        if (activeAnimator != null) {
            activeAnimator.targetView = this;
            activeAnimator.initAnimator();
            activeAnimator.animateShow();
        }
        handler.post(showDone);
        return this;
    }

    public void dismiss() {
        if (status == STATUS_DISMISS || status == STATUS_DISMISSING) {
            return;
        }
        status = STATUS_DISMISSING;
        handler.removeCallbacks(showDone);
        if (activeAnimator != null && dialog != null && dialog.isShowing()) {
            activeAnimator.animateDismiss();
            handler.postDelayed(dismissDone, activeAnimator.getDuration());
        } else {
            finishDismiss();
        }
    }

    /** Dismisses, then runs the task once the popup is gone. */
    public void dismissWith(Runnable runnable) {
        if (status == STATUS_DISMISS) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        afterDismiss = runnable;
        dismiss();
    }

    /** True from show() until dismiss(). */
    public boolean isShow() {
        return status == STATUS_SHOWING || status == STATUS_SHOW;
    }

    private SimpleCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    private void finishDismiss() {
        if (status == STATUS_DISMISS) {
            return;
        }
        status = STATUS_DISMISS;
        handler.removeCallbacks(showDone);
        handler.removeCallbacks(dismissDone);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activeAnimator != null) {
            // undo what the dismiss animation did, so the next show starts clean
            animate().cancel();
            setAlpha(1f);
            setScaleX(1f);
            setScaleY(1f);
            setTranslationX(0f);
            setTranslationY(0f);
            activeAnimator = null;
        }
        onDismiss();
        SimpleCallback callback = callback();
        if (callback != null) {
            callback.onDismiss();
        }
        Runnable task = afterDismiss;
        afterDismiss = null;
        if (task != null) {
            task.run();
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss && status == STATUS_DISMISS) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog = null;
        }
    }

    private boolean isFullScreen() {
        return this instanceof FullScreenPopupView;
    }

    private boolean isBottom() {
        return this instanceof BottomPopupView;
    }

    /**
     * Only TranslateFromBottom and ScaleAlphaFromCenter map to a framework window animation here,
     * and every other choice opens without one, whereas the library animates the popup view itself
     * for each PopupAnimation.
     */
    private int windowAnimation() {
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == null) {
            if (isBottom()) {
                animation = PopupAnimation.TranslateFromBottom;
            } else if (isFullScreen()) {
                animation = PopupAnimation.NoAnimation;
            } else {
                animation = PopupAnimation.ScaleAlphaFromCenter;
            }
        }
        switch (animation) {
            case TranslateFromBottom:
                return android.R.style.Animation_InputMethod;
            case ScaleAlphaFromCenter:
                return android.R.style.Animation_Dialog;
            default:
                return 0;
        }
    }

    private Dialog obtainDialog() {
        final boolean full = isFullScreen();
        final boolean bottom = isBottom();
        if (dialog == null) {
            // Centre popups get a Theme_Dialog window sized to wrap content and full-screen ones a
            // translucent theme, where the library puts every popup in a window covering the
            // screen.
            dialog = new Dialog(getContext(), full
                    ? android.R.style.Theme_Translucent_NoTitleBar : android.R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    full || bottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            final Dialog own = dialog;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // closed by the window itself (touch outside, cancel): report it like dismiss()
                    if (own == dialog && !own.isShowing() && status != STATUS_DISMISS) {
                        finishDismiss();
                    }
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                        SimpleCallback callback = callback();
                        if (callback != null && callback.onBackPressed()) {
                            return true;
                        }
                        if (popupInfo == null || popupInfo.isDismissOnBackPressed) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom popups just sit at the window's bottom, with no drag-to-dismiss as in the
        // library.
        window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(full || bottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        // The shadow is the window's dim at a fixed 0.5 and full-screen popups get none, not a
        // background the library draws and fades in itself.
        if (popupInfo.hasShadowBg && !full) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        int softInput = popupInfo.isMoveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        softInput |= popupInfo.autoOpenSoftInput
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
        window.setSoftInputMode(softInput);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        return dialog;
    }
}
