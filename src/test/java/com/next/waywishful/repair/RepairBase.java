package com.next.waywishful.repair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.next.waywishful.AppTest;



import org.robolectric.shadows.ShadowDialog;

/** Helpers of the repair tests: the seeded customer's orders, list rows, taps by text, pulling a list up. */
public abstract class RepairBase extends AppTest {

    protected State.Problem problem(int id) {
        synchronized (server.state()) {
            return server.state().user(PHONE).problems.stream().filter(p -> p.id == id).findFirst().orElse(null);
        }
    }

    protected <T extends Activity> T openOrder(Class<T> cls, int id) {
        login();
        return open(cls, new Intent().putExtra("id", id));
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent). */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view of the dialog last shown (the cancel and confirm dialogs' "sure"). */
    protected static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list up at its end: the MaterialRefreshLayout loads more. */
    protected static void pullUp(View refreshLayout, RecyclerView rv) {
        row(rv, count(rv) - 1);
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    protected static void assertStarted(Class<?> cls, Intent next) {
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }
}
