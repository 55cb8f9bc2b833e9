// The app's start under Robolectric, the host here: starts the backend stand-in, points the app at it, launches the
// launcher activity with the real App, lets the main looper run, prints the texts on screen and, with -Dpng=FILE,
// saves the screen as a PNG. With -Droute=PATH it then opens that page as the app does (RouterUtil.navigateTo).
// Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dpng=screen.png] [-Dmillis=3000] [-Droute=/user/message]
package host;

import com.talteto.common.util.RouterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppHost.useServer(Backend.start().url());
        AppHost.launch(Long.getLong("millis", 3000));
        String route = System.getProperty("route");
        if (route != null) {
            RouterUtil.navigateTo(route);
            long end = System.currentTimeMillis() + 2000;
            AppHost.until(() -> System.currentTimeMillis() > end);
        }
        System.out.println("Screen of " + AppHost.current().getClass().getName() + ":");
        for (String text : AppHost.texts()) {
            System.out.println("  " + text);
        }
        String png = System.getProperty("png");
        if (png != null) {
            AppHost.screenshot(new File(png));
            System.out.println("Saved " + new File(png).getAbsolutePath());
        }
    }

    @After
    public void close() {
        AppHost.close();
    }
}
