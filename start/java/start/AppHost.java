package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.ConfigServer;

/**
 * What the phone does around the app in Robolectric: the config server stand-in running, the
 * lifecycle-process provider started as the device starts it, a device id, the launcher, and each
 * screen the app starts brought up.
 */
public final class AppHost {
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private AppHost() {
    }

    public static Application prepare() throws IOException {
        ConfigServer.start();
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, application.getPackageName() + ".lifecycle-process");
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c3e9b7d2468");
        return application;
    }

    /**
     * Taps the app's launcher icon.
     */
    public static Activity launch() {
        Application application = RuntimeEnvironment.getApplication();
        return launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            screens.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Brings up the screen the app started last, or returns null when it started none.
     */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : launch(intent);
    }

    /**
     * Runs the app until it starts a screen, and brings that screen up; null when none in 30 s.
     */
    public static Activity follow() throws InterruptedException {
        Activity[] started = new Activity[1];
        runUntil(() -> (started[0] = next()) != null);
        return started[0];
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time, until done holds or 30 s have passed.
     */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        boolean held = done.getAsBoolean();
        while (!held && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            held = done.getAsBoolean();
        }
        return held;
    }

    /**
     * The user leaves: every screen closes, and a second later the process has stopped.
     */
    public static void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        screens.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
