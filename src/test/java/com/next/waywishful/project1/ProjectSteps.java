package com.next.waywishful.project1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import backend.State;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.waywishful.AppTest;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.evenbus.EvenMainTab;
import com.next.waywishful.fragment.OrderTaskFragment;
import com.next.waywishful.fragment.ProjectFragment;
import com.next.waywishful.project.FillInformationActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/** The steps the project tests share: the project page from the app's start, taps on lists. */
public abstract class ProjectSteps extends AppTest {

    /**
     * The project page of tab 1 as the app shows it after login, with the first project loaded: once by the
     * main screen's start, then again by the switch to tab 1.
     */
    protected ProjectFragment projects() {
        login();
        MainActivity main = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        OrderTaskFragment task = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTaskFragment) task = (OrderTaskFragment) f;
        }
        ProjectFragment p = (ProjectFragment) task.getChildFragmentManager().findFragmentById(R.id.fl_project);
        waitFor(() -> field(p, "data") != null);
        Object first = field(p, "data");
        EventBus.getDefault().post(new EvenMainTab(1));
        waitFor(() -> field(p, "data") != first);
        assertEquals("已完成", text(p.getView(), R.id.hetongstatus));
        return p;
    }

    protected State.Project project(int id) {
        return server.state().user(PHONE).project(id);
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

    /** Adds a photo from the gallery through the "+" cell at position of the form's grid. */
    protected static void pickPhoto(FillInformationActivity fill, int position) throws IOException {
        row(fill.findViewById(R.id.recycler_details), position).performClick();
        popup().getContentView().findViewById(R.id.tv_album).performClick();
        Intent gallery = shadowOf(fill).getNextStartedActivityForResult().intent;
        shadowOf(fill).getNextStartedActivity();
        File png = File.createTempFile("house", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setMimeType("image/png");
        shadowOf(fill).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
    }

    /** Waits until a screen is started (some start only once a reply is in). */
    protected void waitForStart() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }
}
