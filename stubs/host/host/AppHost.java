// Stand-in for Android's activity manager and screen under Robolectric: starts the launcher activity as Android would,
// starts each activity the app starts, destroys the ones it finishes, lets the main looper's time run, and reads or
// saves what is on the screen.
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.db.DBManager;
import com.talteto.common.db.DaoSession;
import com.talteto.common.util.SPUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** The activities of other apps the app started (a picker, the camera...), not run here. */
    public static final List<Intent> outside = new ArrayList<>();

    /**
     * Points the app at a server through its own setting, the one HoumenFragment writes, and the Ximalaya SDK's
     * stand-in at the same server.
     */
    public static void useServer(String url) {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.setOnLine(app, false);
        SPUtils.setCeshiOnLine(app, true);
        SPUtils.setBaseUrl(app, url);
        CommonRequest.setBaseUrl(url);
    }

    /** Starts the app's launcher activity and runs the main looper for the given time. */
    public static Activity launch(long millis) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            Long duration = duration(ReflectionHelpers.getField(source, "dataSource"));
            return duration == null ? null : new ShadowMediaPlayer.MediaInfo(duration.intValue(), 100);
        });
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        start(main.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return run(millis);
    }

    /**
     * The length in milliseconds of the media file at the address (http, file:// or a path), read from the file:
     * a WAV's data size and byte rate, or an MP4's movie header (mvhd); null when it is neither.
     */
    private static Long duration(String address) {
        byte[] data;
        try (InputStream in = address.startsWith("http") ? new URL(address).openStream()
                : new FileInputStream(address.startsWith("file:") ? Uri.parse(address).getPath() : address)) {
            data = Backend.readAll(in);
        } catch (IOException e) {
            return null;
        }
        ByteBuffer file = ByteBuffer.wrap(data);
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (text.startsWith("RIFF") && text.indexOf("fmt ") > 0 && text.indexOf("data") > 0) {
            file.order(ByteOrder.LITTLE_ENDIAN);
            return file.getInt(text.indexOf("data") + 4) * 1000L / file.getInt(text.indexOf("fmt ") + 16);
        }
        int mvhd = text.indexOf("mvhd");
        if (mvhd > 0) {
            boolean wide = data[mvhd + 4] == 1;
            long scale = file.getInt(mvhd + (wide ? 24 : 16));
            long length = wide ? file.getLong(mvhd + 28) : file.getInt(mvhd + 20) & 0xffffffffL;
            return length * 1000 / scale;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controllers.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time, in steps, starting and finishing activities as the app asks. */
    public static Activity run(long millis) {
        long step = 50;
        for (long done = 0; done <= millis; done += step) {
            step(Math.min(step, millis - done));
        }
        return current();
    }

    /** Lets the main looper run (its clock and the real one) until the condition holds, for 10 s at most. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + texts());
            }
            step(16);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        step(0);
    }

    private static void step(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // An intent without a component is only recorded here and never resolved, while
            // Android would resolve it against intent filters, including the app's own.
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            // The activity below is not paused or stopped here, unlike Android, which pauses it
            // before the new one resumes.
            start(next);
            ShadowLooper.idleMainLooper();
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controllers.remove(controller);
                controller.pause().stop().destroy();
            }
        }
        if (millis > 0) {
            ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public static Activity current() {
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /** The windows on screen, bottom first: activities, then dialogs and pop-ups, each in the order they were shown. */
    public static List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppHost.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        views.removeIf(view -> !view.isShown());
        views.sort(Comparator.comparing(view -> params(view).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        return views;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    /** The texts shown on screen (and the descriptions of images), top window last. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Saves the screen as a PNG: the windows at their places, bottom first, each dimming what is behind it if it asks. */
    public static void screenshot(File file) throws IOException {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            if ((params(window).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params(window).dimAmount * 255), 0, 0, 0));
            }
            Rect place = new Rect();
            Gravity.apply(params(window).gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), params(window).x, params(window).y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Closes the app's activities, as a user leaving the app does; a later launch starts it again. */
    public static void finishAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = controllers.get(i);
            controller.pause().stop().destroy();
        }
        controllers.clear();
        outside.clear();
    }

    /** Destroys what is left of the app, and the static state its process kept: ARouter's, the open database, FileProvider's folders. */
    public static void close() {
        finishAll();
        ARouter.getInstance().destroy();
        DaoSession session = ReflectionHelpers.getField(DBManager.getInstance(), "mDaoSession");
        if (session != null) {
            session.getDatabase().close();
            ReflectionHelpers.setField(DBManager.getInstance(), "mDaoSession", null);
        }
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }
}
