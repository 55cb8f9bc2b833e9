package com.talteto;

import android.support.v4.app.Fragment;
import android.view.View;

import com.talteto.common.App;
import com.talteto.common.mvvm.view.SupportActivity;
import com.talteto.common.util.SPUtils;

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
        backend = Backend.start();
        AppHost.useServer(backend.url());
        SPUtils.setFisrt(App.getInstance());
        activity = (SupportActivity) AppHost.launch(2500);
    }

    @After
    public void close() {
        AppHost.close();
    }

    /** The page on top of the app's page stack. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T top() {
        return (T) activity.getTopFragment();
    }

    protected View view(Fragment fragment, String id) {
        return fragment.getView().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    protected static boolean shows(String text) {
        return AppHost.texts().contains(text);
    }
}
