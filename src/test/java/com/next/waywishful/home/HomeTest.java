/*
 * Drives the main screen against the backend that AppTest starts and compares what the screens
 * show with that server's State: home lists, tabs, the version dialog, case and material pages,
 * and the handling of failed calls. Each test logs in, through main() or login(), before opening
 * screens. Replies are handled through the main looper, so tests wait with waitFor or waitForCalls
 * before reading views. The private helpers search view trees by class or text, find the visible
 * fragment and simulate finger taps on list rows, because some rows react to touch events rather
 * than performClick.
 */
package com.next.waywishful.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.State;

import com.next.waywishful.AppTest;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.fragment.HomeFragment;
import com.next.waywishful.fragment.MyFragment;
import com.next.waywishful.fragment.OrderTaskFragment;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.dialog.UpdateDialog;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    /**
     * The live state of this test's server. Tests read expected titles and ids from it and change
     * it, for example its version.
     */
    private State st;

    @Before
    public void setUp() {
        st = server.state();
        // Cleared so the main screen checks the version again in each test.
        // versionDialogOnlyForNewerVersion clears it once more to get a second check within one
        // test.
        ApplicationValues.versionChecked = 0;
    }

    /** Logs in and opens the main screen as the splash does; waits for the home page. */
    private MainActivity main() {
        login();
        MainActivity main = open(MainActivity.class);
        // The home fragment's view exists only once the fragment is attached, and its content text
        // matches the server only after the home reply is handled, so the wait covers both.
        waitFor(() -> home(main) != null && st.content.equals(text(home(main), R.id.content)));
        return main;
    }

    private static View home(MainActivity main) {
        // Takes the first fragment the manager holds, which these tests treat as the home page.
        Fragment f = main.getSupportFragmentManager().getFragments().get(0);
        return f.getView();
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int count(View root, int id) {
        return list(root, id).getAdapter().getItemCount();
    }

    /**
     * Filters items by their type field. Cases use 1 for the jiazhuang list and 2 for the
     * gongzhuang list; materials are filtered by a category id.
     */
    private List<State.Item> of(List<State.Item> all, int type) {
        return all.stream().filter(i -> i.type == type).collect(Collectors.toList());
    }

    /** Lays out and taps a list row the way a finger does (the rows listen through RecyclerItemClickListener). */
    private static void tapRow(RecyclerView rv, int position) {
        // Lets 100 ms of looper time pass so layout has run and this tap is apart from any earlier
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Unlike AppTest.row, nothing here scrolls or lays out the list, so the row must already
        // be laid out; otherwise findViewByPosition returns null and the next line throws.
        View row = rv.getLayoutManager().findViewByPosition(position);
        // The centre of the row, in the list's own coordinates, which the touch events below use.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP 50 ms apart at the same point count as a single tap, not a long press or a
        // drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // The instanceof test in the loop condition ends the loop at once for a plain view, before
        // any cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The same depth-first search, matching by class. The starting view itself is checked first,
     * so it can be the result.
     */
    private static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    private static Fragment shown(MainActivity main) {
        // The first fragment that is not hidden, i.e. the current tab; get throws if every
        // fragment is hidden.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).findFirst().get();
    }

    private static String url(Activity a) {
        // The shadow WebView records the last URL it was asked to load; nothing is fetched.
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void homePageShowsServerData() {
        View home = home(main());
        // The banner's page count is read from the ViewPager found inside the banner view.
        assertEquals(st.banners.size(), ((ViewPager) find(home.findViewById(R.id.banner), ViewPager.class)).getAdapter().getCount());
        assertEquals(of(st.cases, 1).size(), count(home, R.id.jiazhuang_recycler));
        assertEquals(of(st.cases, 2).size(), count(home, R.id.gongzhuang_recycler));
        assertEquals(st.materials.size(), count(home, R.id.jingpin_recycler));
        // Lets layout run so the lists have child views before their titles are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(of(st.cases, 1).get(0).title, text(list(home, R.id.jiazhuang_recycler).getChildAt(0), R.id.title));
        assertEquals(st.materials.get(0).title, text(list(home, R.id.jingpin_recycler).getChildAt(0), R.id.title));
    }

    @Test
    public void loadMoreStopsItsFooter() {
        View home = home(main());
        View footer = find(home, ClassicsFooter.class);
        ((View) home.findViewById(R.id.content).getParent().getParent()).scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        // A drag from y 500 to y 300 pulls up at the bottom. The footer must be visible right
        // after and GONE once the load-more reply is handled.
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitFor(() -> footer.getVisibility() == View.GONE);
    }

    @Test
    public void tabsSwitchOnTapAndFromCode() {
        MainActivity main = main();
        View bar = main.findViewById(R.id.navigationBar);
        // Each of the four tab titles must be present somewhere in the bar.
        for (String title : new String[]{"首页", "需求", "消息", "我的"}) assertTrue(withText(bar, title) != null);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(View.GONE, withText(bar, "0").getVisibility()); // no unread chat: count 0, point hidden
        TextView mine = (TextView) withText(bar, "我的");
        ((View) mine.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MyFragment);
        // The selected tab's title takes colorAccent; an unselected one, here the home title,
        // takes AAA.
        assertEquals(main.getColor(R.color.colorAccent), mine.getCurrentTextColor());
        assertEquals(main.getColor(R.color.AAA), ((TextView) withText(bar, "首页")).getCurrentTextColor());
        ((View) withText(bar, "首页").getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // iv_repair on the home page switches to the order task tab from code rather than through
        // the bar.
        click(main, R.id.iv_repair);
        assertTrue(shown(main) instanceof OrderTaskFragment);
        main.onBackPressed();
        // The first back press only shows a toast and leaves the activity open.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void versionDialogOnlyForNewerVersion() throws Exception {
        main();
        // Waits until every call, the version check included, is handled, so a null latest dialog
        // means the server's initial version brought no dialog.
        waitForCalls();
        assertNull(ShadowDialog.getLatestDialog());
        ApplicationValues.versionChecked = 0;
        // With version set to 1.1 on the server and the check flag cleared, a second main screen
        // must show UpdateDialog.
        st.version = "1.1";
        open(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void casePageOpensAndCollectsAnImage() {
        View home = home(main());
        // Taps the first row of the type-1 case list, which opens that case's detail page.
        tapRow(list(home, R.id.jiazhuang_recycler), 0);
        CaseDetailsActivity page = follow(CaseDetailsActivity.class);
        State.Item c = of(st.cases, 1).get(0);
        // The page loads the case detail web page under workUrl with the case's id.
        assertEquals(server.workUrl() + "web/caseDetail?id=" + c.id, url(page));
        // Example: if workUrl is W and the image is W + "upload/a.png", the path becomes
        // "/upload/a.png", the form in which the page logs it.
        String img = "/" + c.imgs.get(1).substring(server.workUrl().length());
        // Delivering that path as a console message makes the page ask, in a confirm dialog,
        // whether to collect the image.
        shadowOf((WebView) page.findViewById(R.id.web)).getWebChromeClient()
                .onConsoleMessage(new ConsoleMessage(img, "", 1, ConsoleMessage.MessageLevel.LOG));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("收藏成功");
        // After a successful collect the page closes, and the newest collect on the server holds
        // the full image URL.
        assertTrue(page.isFinishing());
        List<State.Collect> collects = st.user(PHONE).collects;
        assertEquals(c.imgs.get(1), collects.get(collects.size() - 1).img);
    }

    @Test
    public void collectingTwiceStaysAndLoggedOutGoesToLogin() {
        login();
        int before = st.user(PHONE).collects.size();
        // Round 0 collects the image. Round 1 repeats it with the same token. Round 2 uses a token
        // the server does not know.
        String[] tokens = {ApplicationValues.token, ApplicationValues.token, "expired"};
        String[] toasts = {"收藏成功", "您已收藏过该图片", "登录已失效，请重新登录"};
        for (int i = 0; i < 3; i++) {
            ApplicationValues.token = tokens[i];
            CaseDetailsActivity page = open(CaseDetailsActivity.class, new Intent().putExtra("id", "1"));
            shadowOf((WebView) page.findViewById(R.id.web)).getWebChromeClient()
                    .onConsoleMessage(new ConsoleMessage("/upload/x.png", "", 1, ConsoleMessage.MessageLevel.LOG));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForToast(toasts[i]);
            // Only the duplicate round, i == 1, leaves the page open.
            assertEquals(i != 1, page.isFinishing());
        }
        // The reply to the unknown token sends the app to the login screen.
        follow(LoginActvity.class);
        // Two rounds sent the same image with a valid token, yet only one collect was added.
        assertEquals(before + 1, st.user(PHONE).collects.size());
    }

    @Test
    public void pastCasesListedAndOpened() {
        // jiazhuang_linear on the home page opens the list of past cases.
        click(main(), R.id.jiazhuang_linear);
        PastCaseActivity past = follow(PastCaseActivity.class);
        List<State.Item> cases = of(st.cases, 1);
        // The adapter is set only when the list reply arrives, so the count can be read only after
        // this.
        waitFor(() -> list(past.getWindow().getDecorView(), R.id.recyclerView).getAdapter() != null);
        assertEquals(cases.size(), count(past.getWindow().getDecorView(), R.id.recyclerView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = past.findViewById(R.id.recyclerView);
        assertEquals(cases.get(1).title, text(rv.getChildAt(1), R.id.title));
        // These rows respond to performClick directly, unlike the touch-driven rows of the home
        // page.
        rv.getChildAt(1).performClick();
        // The tapped case's id is handed on as the string extra id.
        assertEquals(cases.get(1).id + "", follow(CaseDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void materialsListedByCategoryAndOpened() {
        MainActivity main = main();
        // First checks the detail page of the first home material, then the material screen's
        // categories.
        tapRow(list(home(main), R.id.jingpin_recycler), 0);
        assertEquals(server.workUrl() + "web/makingsDetail?id=" + st.materials.get(0).id, url(follow(MaterialDetailsActivity.class)));
        click(main, R.id.material_linear);
        MaterialActivity m = follow(MaterialActivity.class);
        View root = m.getWindow().getDecorView();
        // The first category counts as selected when the screen opens, so its materials fill the
        // bottom list.
        int first = of(st.materials, st.categories.get(0).id).size();
        waitFor(() -> list(root, R.id.recyclerView_bottom).getAdapter() != null && count(root, R.id.recyclerView_bottom) == first);
        assertEquals(st.categories.size(), count(root, R.id.recyclerView_top));
        // Tapping the second category must replace the bottom list with that category's materials.
        tapRow(list(root, R.id.recyclerView_top), 1);
        List<State.Item> second = of(st.materials, st.categories.get(1).id);
        waitFor(() -> count(root, R.id.recyclerView_bottom) == second.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(second.get(0).title, text(list(root, R.id.recyclerView_bottom).getChildAt(0), R.id.title));
        tapRow(list(root, R.id.recyclerView_bottom), 0);
        assertEquals(server.workUrl() + "web/makingsDetail?id=" + second.get(0).id, url(follow(MaterialDetailsActivity.class)));
    }

    private static boolean refreshing(View root) {
        // Whether the screen's SwipeRefreshLayout spinner is still showing.
        return ((SwipeRefreshLayout) root.findViewById(R.id.refreshLayout)).isRefreshing();
    }

    /** A finger tap on a list row at event time t, without running the main looper (no reply comes in between). */
    private static void tapAt(RecyclerView rv, int position, long t) {
        // row() scrolls to and lays out the list, so the row exists before its centre is taken.
        View row = row(rv, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // The caller supplies the event time t, so two taps can be spaced apart in event time
        // without idling the looper.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void httpErrorsKeepEveryScreenAndStopItsSpinner() throws Exception {
        login();
        // From here on, every call to URL gets HTTP 500 with no body.
        failCalls();
        MainActivity main = open(MainActivity.class); // home page, version check, My tab
        waitForCalls();
        assertFalse(refreshing(home(main)));
        // The My tab fragment is added even while hidden, so its view can be checked as well.
        Fragment my = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        assertFalse(refreshing(my.getView()));
        MaterialActivity m = open(MaterialActivity.class);
        waitForCalls();
        assertFalse(refreshing(m.getWindow().getDecorView()));
        CaseDetailsActivity page = open(CaseDetailsActivity.class, new Intent().putExtra("id", "1"));
        shadowOf((WebView) page.findViewById(R.id.web)).getWebChromeClient()
                .onConsoleMessage(new ConsoleMessage("/upload/x.png", "", 1, ConsoleMessage.MessageLevel.LOG));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCalls();
        // A failed collect leaves the detail page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void materialsLoadTheNextPageAndOnlyTheLastTappedCategory() throws Exception {
        login();
        // With a page size of 1, each reply carries one material, so paging shows up in the row
        // count.
        ApplicationValues.limit = "1";
        // The limit is static; the finally puts it back to 500 so later tests do not run with it.
        try {
            MaterialActivity m = open(MaterialActivity.class);
            View root = m.getWindow().getDecorView();
            waitForCalls();
            List<State.Item> first = of(st.materials, st.categories.get(0).id);
            assertEquals(1, count(root, R.id.recyclerView_bottom));
            View refresh = root.findViewById(R.id.refreshLayout);
            long t = SystemClock.uptimeMillis();
            // An upward drag on the refresh layout loads the next page, taking the bottom list
            // from 1 row to 2.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
            waitForCalls();
            assertEquals(2, count(root, R.id.recyclerView_bottom));
            assertEquals(first.get(1).title, text(row(list(root, R.id.recyclerView_bottom), 1), R.id.title));
            // a second category tap before the first one's reply: only the second category shows, from its page 1
            RecyclerView top = list(root, R.id.recyclerView_top);
            // Event times of t+1000 and t+2000 keep the two taps far enough apart not to count as
            // a double tap.
            tapAt(top, 1, t + 1000);
            tapAt(top, 0, t + 2000);
            waitForCalls();
            // Category 0, page 1, with limit 1 gives exactly its first item; a late reply for
            // category 1 or for page 2 would change the count or the title.
            assertEquals(1, count(root, R.id.recyclerView_bottom));
            assertEquals(first.get(0).title, text(row(list(root, R.id.recyclerView_bottom), 0), R.id.title));
            // one tap opens one detail page, however many replies came before
            tapRow(list(root, R.id.recyclerView_bottom), 0);
            follow(MaterialDetailsActivity.class);
            // The single tap queued exactly one detail page and nothing after it.
            assertNull(nextStarted());
        } finally {
            ApplicationValues.limit = "500";
        }
    }
}
