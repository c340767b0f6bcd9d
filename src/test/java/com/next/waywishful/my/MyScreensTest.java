/*
 * Robolectric tests of the screens opened from the My tab: customer service, settings, the account
 * screens when calls fail, logout, system messages, collections and order history. Each test logs
 * in and opens a screen. It then clicks views and checks the shown text, the next started intent
 * and the fake server's state. Some screens read static ApplicationValues fields that the My tab
 * fills, so those tests set the fields by hand first.
 */
package com.next.waywishful.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.State;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.login.LoginActvity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MyScreensTest extends MyAreaTest {

    @Test
    public void customerServiceShowsThePhoneCallsItAndChats() {
        login();
        // With an empty service id, the chat button only shows the offline toast. After the id is
        // set below, the same click opens a conversation with that target.
        ApplicationValues.k_id = "";
        CustomerInformationActivity a = open(CustomerInformationActivity.class);
        // The phone number comes from the server, so the test waits until the view shows it.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.sever).equals("400-800-1234"));
        click(a, R.id.tv_qq);
        waitForToast("客服不在线");
        ApplicationValues.k_id = "kefu"; // as the My tab stores it
        click(a, R.id.tv_qq);
        assertEquals("kefu", RongIM.getInstance().conversations.getValue().get(0).getTargetId());
        // With CALL_PHONE granted, the click starts an ACTION_CALL intent directly, and
        // nextStarted returns that intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.sever);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void settingsClearTheCacheAndShowVersionAndAgreements() throws Exception {
        login();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        // The cache size is formatted in kilobytes: 2048 bytes / 1024 = 2.0, shown as "2.0KB".
        Files.write(junk.toPath(), new byte[2048]);
        SettingActivity s = open(SettingActivity.class);
        View root = s.getWindow().getDecorView();
        assertEquals("2.0KB", text(root, R.id.cache_tv));
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName, text(root, R.id.tv_version_code));
        click(s, R.id.clearCache);
        // The file is gone before the toast. idleFor then moves the main looper's clock two
        // seconds ahead, so delayed tasks run and the size label refreshes.
        waitFor(() -> !junk.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForToast("清理完成");
        // An empty cache is formatted as "0.0Byte".
        assertEquals("0.0Byte", text(root, R.id.cache_tv));
        // The agreement text is loaded into the "bean" field. A tap before it arrives only shows a
        // toast, as the next test shows.
        waitFor(() -> ReflectionHelpers.getField(s, "bean") != null);
        click(s, R.id.llo_user);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(server.state().protocol, content.getText().toString());
    }

    /** Every call failing, agreements not come: each screen stays, its dialog and spinner go. */
    @Test
    public void httpErrorsAndAgreementsNotYetComeKeepTheAccountScreens() throws Exception {
        login();
        // From here on, each call made in this test fails.
        failCalls();
        SettingActivity s = open(SettingActivity.class);
        // bean stays null because its fetch failed, so both agreement taps end in the
        // not-yet-received toast.
        click(s, R.id.llo_user);
        click(s, R.id.llo_private);
        waitForToast("协议内容暂未获取到");
        open(CustomerInformationActivity.class);
        ChangePhoneNumberActivity c = open(ChangePhoneNumberActivity.class);
        type(c, R.id.et_phone, "13911112222");
        click(c, R.id.bt_code);
        click(c, R.id.bt_save);
        // The loading dialog shown for the failed save must be dismissed and not left on screen.
        waitForDialogGone();
        SwipeRefreshLayout list = open(SystemMessageActivity.class).findViewById(R.id.refreshLayout);
        PersonalInformationActivity p = open(PersonalInformationActivity.class);
        SwipeRefreshLayout info = p.findViewById(R.id.refreshLayout);
        // Both screens start refreshing when they open, and a failed load must still stop the
        // spinner.
        waitFor(() -> !list.isRefreshing() && !info.isRefreshing());
        LocalMedia head = new LocalMedia();
        head.setPath(File.createTempFile("head", ".png").getPath());
        head.setCompressPath(head.getPath());
        click(p, R.id.head_img);
        // The picker's result is fed back to the intent that the avatar tap started, so the save
        // below has an image to upload even though calls fail.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(head))));
        type(p, R.id.username, "王先生");
        click(p, R.id.title2);
        waitForDialogGone();
        assertFalse(s.isFinishing() || c.isFinishing() || p.isFinishing());
    }

    @Test
    public void logOutClearsTheLoginAndClosesMain() {
        login();
        MainActivity main = open(MainActivity.class);
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.bt_out);
        // The positive button of the confirm dialog performs the logout, and idle runs the work it
        // posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ApplicationValues.token);
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("token", null));
        assertTrue(main.isFinishing() && s.isFinishing());
        follow(LoginActvity.class);
    }

    @Test
    public void systemMessagesPageAndOpenTheirPage() {
        login();
        // Twelve notices are added on top of the server's own. The first page then shows 10 rows,
        // and the load below brings the list to 15.
        for (int i = 0; i < 12; i++) {
            State.Notice n = new State.Notice();
            n.title = "通知" + i;
            n.content = "内容" + i;
            server.state().notices.add(n);
        }
        SystemMessageActivity a = open(SystemMessageActivity.class);
        View root = a.getWindow().getDecorView();
        waitFor(() -> count(root, R.id.recyclerView) == 10);
        ((RecyclerView) root.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        View list = root.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        waitFor(() -> count(root, R.id.recyclerView) == 15);
        // The server's read count for the user matches the 15 rows loaded.
        assertEquals(15, server.state().user(PHONE).read);

        row(root, R.id.recyclerView, 0).findViewById(R.id.llo_root).performClick();
        // Tapping row 0 starts nothing, while row 1 opens a detail page.
        assertNull(nextStarted());
        View second = row(root, R.id.recyclerView, 1);
        assertEquals("新用户量房优惠", text(second, R.id.name_tv));
        second.findViewById(R.id.llo_root).performClick();
        MessageDetailActivity d = follow(MessageDetailActivity.class);
        // The detail WebView loads the server's work URL with the case page path and id 1.
        assertEquals(server.workUrl() + "web/caseDetail?id=1", shadowOf((WebView) d.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void myCollectionListsAndRemoves() {
        login();
        MyCollectionActivity a = open(MyCollectionActivity.class);
        View root = a.getWindow().getDecorView();
        waitFor(() -> count(root, R.id.recyclerView) == 1);
        row(root, R.id.recyclerView, 0).findViewById(R.id.img).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("已取消收藏");
        waitFor(() -> count(root, R.id.recyclerView) == 0);
        assertTrue(server.state().user(PHONE).collects.isEmpty());
    }

    @Test
    public void orderHistoryListsEveryProject() {
        login();
        HistoricalOrderActivity a = open(HistoricalOrderActivity.class);
        View root = a.getWindow().getDecorView();
        // Eleven orders are expected, and the first row shows its order number with a label
        // prefix.
        waitFor(() -> count(root, R.id.recyclerView) == 11);
        assertEquals("订单编号：ZX202503010900001", text(row(root, R.id.recyclerView, 0), R.id.name_tv));
        assertFalse(a.isFinishing());
    }
}
