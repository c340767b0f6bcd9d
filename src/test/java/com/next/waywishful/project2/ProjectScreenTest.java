package com.next.waywishful.project2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import backend.State;

import com.next.waywishful.AppTest;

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

}
