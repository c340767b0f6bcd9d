/*
 * Starts the loopback backend and points the app's two base URLs at it before any activity is
 * built, and can write a login into the "login" preferences for the phone given by start.phone. It
 * then builds the launcher activity, runs the main looper for three seconds, and opens the
 * activity the launcher started, if there is one. Finally it lets pending work settle before
 * drawing the screen and stopping the server.
 */
package com.next.waywishful;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import backend.BackendServer;

import com.next.waywishful.http.ApplicationValues;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in backend, the app pointed at it, the manifest's launcher
 * under Robolectric, the splash followed to the first real screen, printed and saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0, the default when backend.port is unset, lets the system choose a free port,
        // which url() and workUrl() then report.
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        ApplicationValues.URL = server.url();
        ApplicationValues.WORKURL = server.workUrl();
        Application app = RuntimeEnvironment.getApplication();
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) { // a login saved as the app saves it, for that user of the seed
            java.util.Map<String, Object> login = server.state().login(server.state().user(phone));
            app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("token", (String) login.get("token"))
                    .putString("rtok", (String) login.get("rtok")).apply();
        }
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Three seconds of looper time let the launcher's delayed work run and start its next
        // screen; if it starts none, the launcher itself is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            screen = open(next);
        }
        // Replies come in on other threads, so real time has to pass between idle calls; 30 rounds
        // of 100 ms give them about three seconds to reach the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getClass().getName());
        // 720 by 1280 pixels is the configured 360dp by 640dp screen at xhdpi's factor of 2.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.getWindow().getDecorView().draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class is looked up from the intent's component name, so both the launcher
        // intent and a started one can be built the same way.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
