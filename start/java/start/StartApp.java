/*
 * Walks the app from its launcher through each screen it starts until NextActivity, printing every
 * screen it reaches, then renders that screen's window into a PNG under target. AppHost.prepare
 * must run first, because it starts the stub config server and sets a device id.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenrivio.airconditional.remotelloyd.activity.NextActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher against the stub config server, prints each screen it reaches
 * and writes a screenshot of the last one to target/start-screenshot.png.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.prepare();
        Activity screen = AppHost.launch();
        while (screen != null) {
            System.out.println("Reached screen: " + screen.getClass().getSimpleName());
            if (screen instanceof NextActivity) {
                break;
            }
            // follow returns null when no screen starts within 30 s, which ends the loop and
            // raises the error below.
            screen = AppHost.follow();
        }
        if (screen == null) {
            throw new AssertionError("The app stopped before NextActivity");
        }
        View root = screen.getWindow().getDecorView();
        // NATIVE graphics mode is what lets draw paint real pixels into this bitmap.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of NextActivity: target/start-screenshot.png");
    }
}
