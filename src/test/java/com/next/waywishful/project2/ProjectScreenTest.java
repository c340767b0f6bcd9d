package com.next.waywishful.project2;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import backend.State;

import com.next.waywishful.AppTest;
import com.next.waywishful.http.Http;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** Helpers of the project screen tests: the seeded customer's projects, list rows, started screens. */
abstract class ProjectScreenTest extends AppTest {

    protected State.Project project(int id) {
        return server.state().user(PHONE).project(id);
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits for the next started screen, which must be of that class. */
    protected Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until every call of the app is answered and its callback has run. */
    protected void waitForCalls() throws ReflectiveOperationException {
        Field f = Http.class.getDeclaredField("client");
        f.setAccessible(true);
        OkHttpClient client = (OkHttpClient) f.get(null);
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
