/*
 * Robolectric tests of the message tab, which index 2 of MainActivity selects. Each test logs in,
 * reaches PersonMessageFragment through tab(), taps views and idles the main looper so posted work
 * runs. It then checks the views, the RongIM conversation list and the fake server's state. The
 * three tests cover the contact list with its chat and complaint actions, the project tabs that
 * swap in one order's contacts, and how often the chat list and unread observer get added.
 */
package com.next.waywishful.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.evenbus.MessageRefreshEven;
import com.next.waywishful.fragment.PersonMessageFragment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MessageTabTest extends MyAreaTest {

    @Test
    public void contactsChatAndComplain() {
        login();
        PersonMessageFragment f = tab(open(MainActivity.class), 2, PersonMessageFragment.class);
        View v = f.getView();
        // count gives -1 while the list has no adapter, so the wait covers a missing adapter and a
        // partial load; the customer service contact is expected at position 4 of the 5 rows.
        waitFor(() -> count(v, R.id.recyclerView) == 5);
        // row builds and binds a fresh holder from the adapter, so the clicks below run the bound
        // listeners without the row being laid out on screen.
        View service = row(v, R.id.recyclerView, 4);
        assertEquals("客服小美", text(service, R.id.tv_name));
        service.findViewById(R.id.llo_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("kefu", RongIM.getInstance().conversations.getValue().get(0).getTargetId());
        // The first child of the conversation container holds one row per conversation, and its
        // first row names the contact just opened.
        ViewGroup conversations = (ViewGroup) ((ViewGroup) v.findViewById(R.id.conversationFragment)).getChildAt(0);
        assertEquals("客服小美", ((TextView) conversations.getChildAt(0)).getText().toString());

        service.findViewById(R.id.tv_tousu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's context must wrap an Activity, because a dialog built on the application
        // context gets no window token on a device.
        assertTrue(((ContextWrapper) dialog.getContext()).getBaseContext() instanceof Activity);
        ((TextView) dialog.findViewById(R.id.et_com)).setText("回复太慢");
        dialog.findViewById(R.id.sure).performClick();
        waitForToast("投诉已提交");
        assertEquals(Map.of("id", "9", "content", "回复太慢"), server.state().user(PHONE).complaints.get(0));
    }

    @Test
    public void aProjectTabShowsThatOrdersContacts() {
        login();
        View v = tab(open(MainActivity.class), 2, PersonMessageFragment.class).getView();
        ViewGroup tabs = v.findViewById(R.id.llo_orders);
        // Twelve project tabs are expected before the test taps the one at index 8.
        waitFor(() -> tabs.getChildCount() == 12);
        assertEquals("项目8", ((TextView) tabs.getChildAt(8)).getText().toString());
        tabs.getChildAt(8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View order = v.findViewById(R.id.fl_order);
        assertEquals(View.VISIBLE, order.getVisibility());
        // The order page's view is the first child of fl_order and has its own contact list, here
        // with two rows.
        View apply = ((ViewGroup) order).getChildAt(0);
        waitFor(() -> count(apply, R.id.recyclerView) == 2);
        assertEquals("刘晓峰", text(row(apply, R.id.recyclerView, 0), R.id.tv_name));
        tabs.getChildAt(0).performClick();
        assertEquals(View.GONE, order.getVisibility());
    }

    @Test
    public void chatListAndUnreadObserverAreAddedOnce() throws ReflectiveOperationException {
        login();
        // The observers sit in a private RongIM field that is read by reflection. Its size before
        // the activity starts is the baseline, because earlier setup may already have added some.
        Field f = RongIM.class.getDeclaredField("unReadObservers");
        f.setAccessible(true);
        List<?> observers = (List<?>) f.get(RongIM.getInstance());
        int before = observers.size();
        // Unlike open(), a kept controller lets the test drive pause, stop and destroy at the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PersonMessageFragment person = tab(main.get(), 2, PersonMessageFragment.class);
        ViewGroup tabs = person.getView().findViewById(R.id.llo_orders);
        waitFor(() -> tabs.getChildCount() == 12);
        tabs.getChildAt(8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the order's page gets a new view: its chat list is there once
        FragmentManager fm = person.getChildFragmentManager();
        Fragment apply = fm.findFragmentById(R.id.fl_order);
        // Detaching and then attaching destroys and re-creates the order fragment's view but keeps
        // the same instance. commitNow runs each step at once, so the count below sees the rebuilt
        // view.
        fm.beginTransaction().detach(apply).commitNow();
        fm.beginTransaction().attach(apply).commitNow();
        assertEquals(1, apply.getChildFragmentManager().getFragments().size());
        // a tap on a chat (MessageRefreshEven) re-adds the unread observer; leaving removes it
        EventBus.getDefault().post(new MessageRefreshEven());
        // Two posts must raise the count by one, not two.
        EventBus.getDefault().post(new MessageRefreshEven());
        assertEquals(before + 1, observers.size());
        main.pause().stop().destroy();
        assertEquals(before, observers.size());
    }
}
