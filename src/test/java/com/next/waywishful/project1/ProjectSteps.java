package com.next.waywishful.project1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.next.waywishful.AppTest;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.evenbus.EvenMainTab;
import com.next.waywishful.fragment.OrderTaskFragment;
import com.next.waywishful.fragment.ProjectFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/** The steps the project tests share: the project page from the app's start, taps on lists. */
public abstract class ProjectSteps extends AppTest {

    /** The project page of tab 1 as the app shows it after login, with the first project loaded. */
    protected ProjectFragment projects() {
        login();
        MainActivity main = open(MainActivity.class);
        EventBus.getDefault().post(new EvenMainTab(1));
        shadowOf(Looper.getMainLooper()).idle();
        OrderTaskFragment task = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTaskFragment) task = (OrderTaskFragment) f;
        }
        ProjectFragment p = (ProjectFragment) task.getChildFragmentManager().findFragmentById(R.id.fl_project);
        waitFor(() -> text(p.getView(), R.id.hetongstatus).equals("已完成"));
        return p;
    }

    protected State.Project project(int id) {
        return server.state().user(PHONE).project(id);
    }

    /** Taps the row at position of a list, as a finger does (the RecyclerItemClickListener way). */
    protected static void tap(RecyclerView list, int position) {
        // apart from the last tap in time, so that it is no double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of a list, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects project tab i and waits for its stages. */
    protected void select(ProjectFragment p, int i, int id) {
        tap(p.getView().findViewById(R.id.recyclerView_top), i);
        waitFor(() -> p.getView().findViewById(R.id.project_linear).getVisibility() == View.VISIBLE
                && orderShown(p, id));
    }

    /** Whether the page holds order id (the order its buttons act on). */
    protected boolean orderShown(ProjectFragment p, int id) {
        OrderInfoBean.DataBean d = field(p, "data");
        return d != null && d.getId() == id;
    }

    /** A screen's private state that no view shows. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until a screen is started (some start only once a reply is in). */
    protected void waitForStart() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }
}
