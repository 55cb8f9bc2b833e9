/*
 * Turns route paths or numeric type codes into ARouter Postcards, resolves each Postcard to a
 * SupportFragment instance, and hands it over through EventBus rather than starting it directly.
 * The path, fragment, launch mode and optional ExtraTransaction are packed into a NavigateBean.
 * That bean is posted as an ActivityEvent: NAVIGATE for plain navigation, or code 1022 for the pop
 * variant. The navigateTo and navigateToWithPop overloads each funnel into their own four-argument
 * form and fill in missing arguments with defaults. dispatcher and dispatcherPop receive such a
 * bean and perform the actual fragment start on a SupportActivity.
 */
package com.talteto.common.util;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.R;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.NavigateBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.mvvm.view.SupportActivity;
import com.talteto.common.mvvm.view.SupportFragment;

import java.util.Objects;

import me.yokeyword.fragmentation.ExtraTransaction;

import org.greenrobot.eventbus.EventBus;

public class RouterUtil {
    private static final String TAG = "RouterUtil";

    /**
     * Sharer id read only by type codes 0 and 5 in navigateToType; it is non-null only while the
     * three-argument navigateToType is running.
     */
    private static String shareUserId;

    /**
     * 跳页面
     */
    public static void navigateTo(String path) {
        navigateTo(ARouter.getInstance()
                .build(path));
    }

    public static void navigateTo(Postcard postcard) {
        // Plain navigation defaults to SINGLETASK, whereas type-code navigation uses STANDARD.
        navigateTo(postcard, SupportFragment.SINGLETASK);
    }

    public static void navigateToType(String type, String id, String shareUserId) {
        // The sharer id is set just for this one call and reset to null afterwards, so later calls
        // without a sharer do not carry a stale id into the course or play extras.
        RouterUtil.shareUserId = shareUserId;
        navigateToType(type, id);
        RouterUtil.shareUserId = null;
    }

    public static void navigateToType(String type, String id) {
        // An empty or non-numeric type stays -1, matches no case, and nothing happens; for example
        // "5" becomes 5 and "abc" stays -1.
        int typeInt = -1;
        if (!TextUtils.isEmpty(type) && CommonUtils.isNumeric(type)) {
            typeInt = Integer.valueOf(type);
        }
        Postcard postcard = null;
        switch (typeInt) {
            case 0:
                // Code 0 opens a course detail page with id as courseId, plus the current sharer
                // id.
                postcard = ARouter.getInstance()
                        .build("/home/course/detail")
                        .withString("courseId", id)
                        .withString("shareUserId", shareUserId);
                break;
            case 1:
                postcard = ARouter.getInstance()
                        .build("/user/vip");
                break;
            case 2:
                // Code 2 passes id through unchanged as the "path" extra of the web page.
                postcard = ARouter.getInstance()
                        .build("/main/web")
                        .withString("path", id);
                break;
            case 3:
                postcard = ARouter.getInstance()
                        .build("/home/category/main")
                        .withString("catrgory_str", id);
                break;
            case 4:
                // Code 4 routes to login only when the user is logged out; for a logged-in user
                // the postcard stays null and nothing opens.
                if (!LoginHelper.getInstance()
                        .isLogin()) {
                    postcard = ARouter.getInstance()
                            .build("/user/login");
                }
                break;
            case 5:
                // For code 5, id must be "courseId,courseSmallId": "12,34" gives courseId "12" and
                // courseSmallId "34", while "12" or "1,2,3" leave the postcard null so nothing
                // opens.
                String[] splits = id.split(",");
                if (splits.length == 2) {
                    postcard = ARouter.getInstance()
                            .build("/home/play")
                            .withString("courseId", splits[0])
                            .withString("courseSmallId", splits[1])
                            .withString("shareUserId", shareUserId);
                }
                break;
            case 6:
                // Codes 6 and 11 switch a page through an EventBus event carrying id instead of
                // routing; the postcard stays null, so no navigation follows.
                EventBus.getDefault()
                        .post(new ActivityEvent(EventCode.Main.CHANGE_PAGE_6, id));
                break;
            case 7:
                // Code 7 uses the same "courseId,courseSmallId" format as code 5 but targets the
                // video player, with isHome false and no sharer id.
                String[] splits2 = id.split(",");
                if (splits2.length == 2) {
                    postcard = ARouter.getInstance()
                            .build("/home/play/video")
                            .withString("courseId", splits2[0])
                            .withString("courseSmallId", splits2[1])
                            .withBoolean("isHome", false);
                }
                break;
            case 8:
                postcard = ARouter.getInstance()
                        .build("/user/jingshubi/chongzhi");
                break;
            case 11:
                EventBus.getDefault()
                        .post(new ActivityEvent(EventCode.Main.CHANGE_PAGE_11, id));
                break;
        }
        // Codes with no postcard (unknown, 6, 11, or failed conditions) are skipped here; all
        // routed codes open with STANDARD launch mode.
        if (postcard != null) {
            navigateTo(postcard, SupportFragment.STANDARD);
        }
    }

    public static void navigateTo(String path, @SupportFragment.LaunchMode int launchMode) {
        navigateTo(ARouter.getInstance()
                .build(path), launchMode);
    }

    /**
     * 跳页面
     */
    public static void navigateTo(Postcard postcard, @SupportFragment.LaunchMode int launchMode) {
        navigateTo(postcard, launchMode, null);
    }

    public static void navigateTo(String path, ExtraTransaction extraTransaction) {
        navigateTo(ARouter.getInstance()
                .build(path), extraTransaction);
    }

    public static void navigateTo(Postcard postcard, ExtraTransaction extraTransaction) {
        navigateTo(postcard, SupportFragment.SINGLETASK, extraTransaction);
    }

    public static void navigateTo(String path, @SupportFragment.LaunchMode int launchMode, ExtraTransaction extraTransaction) {
        navigateTo(ARouter.getInstance()
                .build(path), launchMode, extraTransaction);
    }

    /**
     * 跳页面
     */
    public static void navigateTo(Postcard postcard, @SupportFragment.LaunchMode int launchMode, ExtraTransaction extraTransaction) {
        // ARouter creates the routed target here; a null result means there is no fragment to
        // show, and no event is posted.
        SupportFragment fragment = (SupportFragment) postcard.navigation();

        // The path travels with the bean so that dispatcher can choose special animations per
        // route.
        NavigateBean bean = new NavigateBean(postcard.getPath(), fragment);
        bean.launchMode = launchMode;
        bean.extraTransaction = extraTransaction;

        if (fragment != null) {
            EventBus.getDefault()
                    .post(new ActivityEvent(EventCode.Main.NAVIGATE, bean));
        }
    }

    /**
     * 分发页面，开始跳转
     */
    public static void dispatcher(SupportActivity activity, NavigateBean bean) {
        // Fails fast with NullPointerException if the bean or its fragment is missing, before any
        // transaction begins.
        Objects.requireNonNull(bean);
        Objects.requireNonNull(bean.fragment);
        switch (bean.path) {
            // The two player routes always slide in from the bottom in SINGLETASK mode, ignoring
            // the bean's launchMode and extraTransaction.
            case "/home/play":
                activity.extraTransaction()
                        .setCustomAnimations(R.anim.push_bottom_in, R.anim.no_anim, R.anim.no_anim, R.anim.push_bottom_out)
                        .start(bean.fragment, SupportFragment.SINGLETASK);
                break;
            case "/home/play/radio":
                activity.extraTransaction()
                        .setCustomAnimations(R.anim.push_bottom_in, R.anim.no_anim, R.anim.no_anim, R.anim.push_bottom_out)
                        .start(bean.fragment, SupportFragment.SINGLETASK);
                break;
            default:
                // A caller-supplied ExtraTransaction takes precedence; otherwise the activity
                // starts the fragment with the bean's launch mode.
                if (bean.extraTransaction != null) {
                    bean.extraTransaction.start(bean.fragment, bean.launchMode);
                } else {
                    activity.start(bean.fragment, bean.launchMode);
                }
                break;
        }
    }

    /**
     * 移位到某条，然后跳转到目标
     */
    public static void navigateToWithPop(String path) {
        navigateToWithPop(ARouter.getInstance()
                .build(path));
    }

    public static void navigateToWithPop(Postcard postcard) {
        navigateToWithPop(postcard, SupportFragment.SINGLETASK);
    }

    public static void navigateToWithPop(Postcard postcard, @SupportFragment.LaunchMode int launchMode) {
        navigateToWithPop(postcard, launchMode, null);
    }

    /**
     * 移位到某条，然后跳转到目标
     */
    public static void navigateToWithPop(Postcard postcard, @SupportFragment.LaunchMode int launchMode, ExtraTransaction extraTransaction) {
        // Mirrors the three-argument navigateTo, but posts event code 1022 so that the receiver
        // can handle it with dispatcherPop instead of dispatcher.
        SupportFragment navFragment = (SupportFragment) postcard.navigation();

        NavigateBean bean = new NavigateBean(postcard.getPath(), navFragment);
        bean.launchMode = launchMode;
        bean.extraTransaction = extraTransaction;

        if (navFragment != null) {
            EventBus.getDefault()
                    .post(new ActivityEvent(1022, bean));
        }
    }

    /**
     * 分发页面，开始跳转
     */
    public static void dispatcherPop(SupportActivity activity, NavigateBean bean) {
        Objects.requireNonNull(bean);
        Objects.requireNonNull(bean.fragment);
        // Only the fragment is used; the bean's launchMode and extraTransaction have no effect on
        // this path.
        activity.startWithPop(bean.fragment);
    }
}
