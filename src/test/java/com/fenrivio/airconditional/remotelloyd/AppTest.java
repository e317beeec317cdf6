package com.fenrivio.airconditional.remotelloyd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenrivio.airconditional.remotelloyd.activity.NextActivity;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHost;
import stubs.ShadowConsumerIrManager;

/**
 * Each test runs on a fresh Robolectric phone with the stub config server; start() runs the app
 * from its launcher to NextActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void preparePhone() throws Exception {
        app = AppHost.prepare();
        ShadowConsumerIrManager.reset();
    }

    @After
    public void closeApp() {
        AppHost.close();
        // the process ends: its app-open manager stops watching the process lifecycle
        if (SplashActivity.appOpenManager != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(SplashActivity.appOpenManager);
        }
    }

    protected NextActivity start() throws InterruptedException {
        AppHost.launch();
        return (NextActivity) AppHost.follow();
    }

    /**
     * Taps the view and brings up the screen the tap opens.
     */
    protected static Activity open(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        return AppHost.follow();
    }

    protected Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
