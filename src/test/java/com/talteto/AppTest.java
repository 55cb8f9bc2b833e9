package com.talteto;

import android.support.v4.app.Fragment;
import android.view.View;

import com.talteto.common.App;
import com.talteto.common.mvvm.view.SupportActivity;
import com.talteto.common.bean.UserBean;
import com.talteto.common.net.NetManager;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.SPUtils;
import com.talteto.user.mvvm.model.LoginModel;
import com.talteto.user.mvvm.viewmodel.LoginViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Backend;

/**
 * Starts the backend stand-in, points the app at it and launches the app past its first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected SupportActivity activity;

    @Before
    public void launch() {
        // The backend must be running before the app is pointed at it, and both must happen before
        // launch.
        backend = Backend.start();
        AppHost.useServer(backend.url());
        // Set before launch, so the first-run guide is skipped.
        SPUtils.setFisrt(App.getInstance());
        activity = (SupportActivity) AppHost.launch(2500);
    }

    @After
    public void close() {
        AppHost.close();
    }

    /** Logs in as the app does: its own login request, then LoginViewModel.putUser (user and token kept). */
    protected void login(String phone, String password) {
        // The unused fields are blank. blockingFirst waits for the answer on the calling thread.
        ResponseDTO<UserBean> answer = NetManager.getInstance().getUserService()
                .loginPassword(phone, "", password, "", "").blockingFirst();
        // Stores the user and token so that later requests go out logged in.
        new LoginViewModel(App.getInstance(), new LoginModel(App.getInstance())).putUser(answer.results);
    }

    /** The orders the seed user 10001 made (the seed has orders of other users too). */
    protected com.google.gson.JsonArray myOrders() {
        com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement order : backend.table("orders")) {
            // Compared as text, so a numeric or a string userId both match.
            if ("10001".equals(order.getAsJsonObject().get("userId").getAsString())) {
                mine.add(order);
            }
        }
        return mine;
    }

    /** The page on top of the app's page stack. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T top() {
        // Unchecked: a wrong page type fails with ClassCastException where the caller assigns it.
        return (T) activity.getTopFragment();
    }

    protected View view(Fragment fragment, String id) {
        // Resolves the id by its resource name at run time. Throws if the fragment has no view.
        return fragment.getView().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    public static boolean shows(String text) {
        return AppHost.texts().contains(text);
    }

    /** Waits (main looper and real time) until the text is on screen. */
    public static void waitFor(String text) {
        AppHost.until(() -> shows(text));
    }

    /** The first shown view, in the top window showing it, whose text or description is the given one. */
    public static View find(String text) {
        java.util.List<View> windows = AppHost.windows();
        // Later windows count as on top, so a dialog's view wins over the page below it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("not on screen: " + text);
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text (or, if it does not take clicks, the nearest parent that does). */
    public static void tap(String text) {
        View view = find(text);
        // If no ancestor is clickable, the topmost View ends up clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.run(0);
    }
}
