// The app's start under Robolectric, the host here: launches the launcher activity with the real App, lets the main
// looper run, prints the texts on screen and, with -Dpng=FILE, saves the screen as a PNG.
// Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dpng=screen.png] [-Dmillis=3000]
package host;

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
        AppHost.launch(Long.getLong("millis", 3000));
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
