/*
 * Checks where the launcher's splash screen leads. Without a saved login it counts down and opens
 * the login screen. With a token saved by login() it opens the main screen, either after the
 * countdown or at once when the countdown label is tapped. Robolectric's main looper is paused, so
 * each second of countdown passes only through idleFor.
 */
package com.next.waywishful;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.login.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms the manifest's launch entry is the splash screen, then opens it with that same
        // intent.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return open(SplashActivity.class, launcher);
    }

    @Test
    public void splashCountsDownToLoginWithoutSavedToken() {
        SplashActivity splash = launch();
        // The label starts at 3 seconds and reads 2 after one second of looper time.
        assertEquals("3s跳过", text(splash.getWindow().getDecorView(), R.id.tv_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2s跳过", text(splash.getWindow().getDecorView(), R.id.tv_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two seconds of looper time are enough for the login screen to have been started.
        follow(LoginActvity.class);
    }

    @Test
    public void splashGoesToMainWithSavedToken() {
        login();
        launch();
        // With a saved token, the same two seconds start the main screen instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow(MainActivity.class);
    }

    @Test
    public void skipGoesToMain() {
        login();
        click(launch(), R.id.tv_time);
        follow(MainActivity.class);
    }
}
