/*
 * Each test opens one repair screen, mostly through openOrder with an order or worker id, waits
 * until the loaded text or row count appears, clicks views, and then checks toasts, started
 * intents and the stored order or worker through problem() and server.state(). Changes to the
 * backend state are made inside synchronized blocks on server.state(), the object the backend's
 * request handler locks for each request, so no reply is built while a list is being changed. The
 * tests that set the static ApplicationValues fields k_id or URL put them back before they end.
 */
package com.next.waywishful.repair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.State;

import com.cjj.MaterialRefreshLayout;
import com.next.waywishful.R;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.project.ViewPagerActivity;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder1Activity;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder2Activity;
import com.next.waywishful.repair.orderstate.OrderDoneActivity;
import com.next.waywishful.repair.orderstate.OrderStartActivity;
import com.next.waywishful.repair.orderstate.OrderWaitStartActivity;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The repair order screens: cancel, agree and pay, workers, acceptance, rating, chat and images. */
public class RepairOrderTest extends RepairBase {

    @Test
    public void submittedRequestIsCancelled() {
        OrderConfirmOrder1Activity a = openOrder(OrderConfirmOrder1Activity.class, 101);
        // The order number is waited for, not asserted at once, because the screen fills its
        // fields only after the order's reply arrives; the two assertions after it rely on that
        // same reply.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_order_number).equals("WX202506010930101"));
        assertEquals("需求城市 :", text(a.getWindow().getDecorView(), R.id.tv_city_gps));
        assertEquals("厨房水龙头漏水", text(a.getWindow().getDecorView(), R.id.tv_repair_text));
        click(a, R.id.tv_cancel_order);
        tapDialog(R.id.sure);
        waitForToast("订单已取消");
        assertTrue(a.isFinishing());
        assertEquals("已取消", problem(101).status);
    }

    @Test
    public void quotedPriceIsAgreedThenPaidByWechat() {
        OrderConfirmOrder2Activity a = openOrder(OrderConfirmOrder2Activity.class, 102);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_money).equals("300"));
        click(a, R.id.tv_agree_price);
        // Agreeing needs no server reply: the screen is already finishing right after the click,
        // and the payment screen it started carries the quoted 300.
        assertTrue(a.isFinishing());
        PayOrderActivity pay = follow(PayOrderActivity.class);
        assertEquals("300", text(pay.getWindow().getDecorView(), R.id.pay_price_tv));
        // R.id.weixin picks the WeChat method before R.id.pay, after which order 102 moves from
        // quoted to 待确认 on the backend.
        click(pay, R.id.weixin);
        click(pay, R.id.pay);
        waitFor(pay::isFinishing);
        assertEquals("待确认", problem(102).status);
    }

    @Test
    public void alipayOfAnOrderNotQuotedShowsTheServersMessage() {
        login();
        // PayOrderActivity takes a String orderId and an int money extra rather than an id, so it
        // is opened directly after an explicit login; order 104 has no agreed quote, the server
        // refuses it, and its msg becomes the toast.
        PayOrderActivity pay = open(PayOrderActivity.class, new Intent().putExtra("orderId", "104").putExtra("money", 180));
        click(pay, R.id.zhifubap);
        click(pay, R.id.pay);
        waitForToast("该订单不能支付");
    }

    @Test
    public void orderWaitingForAWorkerIsCancelled() {
        OrderWaitStartActivity a = openOrder(OrderWaitStartActivity.class, 104);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_money).equals("180"));
        click(a, R.id.tv_cancel_order);
        tapDialog(R.id.sure);
        waitForToast("订单已取消");
        assertEquals("已取消", problem(104).status);
    }

    @Test
    public void orderInProgressShowsWorkersAndIsAccepted() {
        // CALL_PHONE is granted first so that the tap on a worker's phone starts an ACTION_CALL
        // intent with the tel: number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderStartActivity a = openOrder(OrderStartActivity.class, 106);
        RecyclerView workers = a.findViewById(R.id.recyclerView_workers);
        waitFor(() -> count(workers) == 1);
        assertEquals("确认验收", text(a.getWindow().getDecorView(), R.id.tv_confrim_done));
        View worker = row(workers, 0);
        assertEquals("王海涛", text(worker, R.id.tv_worker_name));
        worker.findViewById(R.id.tv_woker_phone).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000003", call.getDataString());
        worker.performClick();
        // A tap on the whole row opens the worker's profile with that worker's id, 3 for this
        // order's only worker.
        assertEquals(3, nextStarted().getIntExtra("id", 0));
        click(a, R.id.tv_confrim_done);
        waitForToast("验收成功");
        assertTrue(a.isFinishing());
        assertEquals("已完成", problem(106).status);

        // Order 105 also has one worker, but its acceptance button stays GONE, so the button
        // appears for order 106's state and not for 105's.
        OrderStartActivity started = openOrder(OrderStartActivity.class, 105);
        waitFor(() -> count(started.findViewById(R.id.recyclerView_workers)) == 1);
        assertEquals(View.GONE, started.findViewById(R.id.tv_confrim_done).getVisibility());
    }

    @Test
    public void expiredLoginOpensTheLoginScreen() {
        // The screen is opened without login(), so its request carries no known token; the
        // backend's auth wrapper answers code 99, and the screen must then finish and start
        // LoginActvity.
        OrderDoneActivity a = open(OrderDoneActivity.class, new Intent().putExtra("id", 107));
        waitFor(a::isFinishing);
        follow(LoginActvity.class);
    }

    @Test
    public void finishedOrderLeadsToItsWorkersAndRating() {
        OrderDoneActivity a = openOrder(OrderDoneActivity.class, 107);
        RecyclerView workers = a.findViewById(R.id.recyclerView_workers);
        // Order 107 has two workers; row 1 is the second, whose profile id is 2.
        waitFor(() -> count(workers) == 2);
        assertEquals("500", text(a.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("李木生", text(row(workers, 1), R.id.tv_worker_name));
        row(workers, 1).performClick();
        assertEquals(2, nextStarted().getIntExtra("id", 0));
        click(a, R.id.tv_comment_worker);
        assertEquals(107, follow(CommetWorkerlistActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void workerProfileAndAllCommentsWithPaging() {
        WorkerNumberActivity w = openOrder(WorkerNumberActivity.class, 1);
        waitFor(() -> text(w.getWindow().getDecorView(), R.id.tv_name).equals("张建国"));
        assertEquals("服务人员编号：SF0001", text(w.getWindow().getDecorView(), R.id.tv_workernum));
        assertEquals(View.VISIBLE, w.findViewById(R.id.llo_img2).getVisibility());
        assertEquals(View.INVISIBLE, w.findViewById(R.id.llo_img3).getVisibility());
        assertEquals(2, count(w.findViewById(R.id.recyclerView)));
        // The first comment is copied ten more times, 2 + 10 = 12, while the state's lock is held
        // so that no request is answered while the list grows.
        synchronized (server.state()) {
            for (int i = 0; i < 10; i++) server.state().worker(1).comments.add(server.state().worker(1).comments.get(0));
        }
        click(w, R.id.tv_more);
        CommentlistActivity c = follow(CommentlistActivity.class);
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        // The first page holds 10 rows while the header counts all 12; the pull-up then loads the
        // page with the last 2, for 12 rows in all.
        waitFor(() -> count(rv) == 10);
        assertEquals("用户评价(12)", text(c.getWindow().getDecorView(), R.id.tv_comment_num));
        pullUp(c.findViewById(R.id.refresh_layout), rv);
        waitFor(() -> count(rv) == 12);
        // Row 1 is still the worker's second original comment, because the copies were appended
        // after it.
        assertEquals("技术不错，收拾得也干净。", text(row(rv, 1), R.id.tv_comment));
    }

    @Test
    public void workerIsRatedOnceWithStarsAndText() {
        CommetWorkerlistActivity list = openOrder(CommetWorkerlistActivity.class, 107);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> count(rv) == 2);
        // Row 0 reads 评价 while worker 1 is not yet rated on this order; after the rating, the same
        // row must turn to 已评价 without the list being reopened.
        assertEquals("评价", text(row(rv, 0), R.id.tv_comment_state));
        row(rv, 0).findViewById(R.id.rlo_root).performClick();
        EvaluateWorkersActivity e = follow(EvaluateWorkersActivity.class);
        // The order id reaches the rating screen as the String extra p_id, although the list
        // itself was opened with an int id.
        assertEquals("107", e.getIntent().getStringExtra("p_id"));
        ((RatingBar) e.findViewById(R.id.rb_star)).setRating(4);
        // The first submit has stars but no text and must be refused with a toast before any
        // rating is stored.
        click(e, R.id.sure);
        waitForToast("请输入评价内容");
        type(e, R.id.et_content, "很专业");
        click(e, R.id.sure);
        waitForToast("评价成功");
        assertTrue(e.isFinishing());
        waitFor(() -> "已评价".equals(text(row(rv, 0), R.id.tv_comment_state)));
        // star + content joins the number and the text, so a rating of 4 stars with 很专业 must read
        // 4很专业 on worker 1's first comment.
        State.Comment c = server.state().worker(1).comments.get(0);
        assertEquals(4 + "很专业", c.star + c.content);
    }

    @Test
    public void customerServiceChatStartsOnlyWhenOnline() {
        // An empty k_id means no agent is online, and the tap only shows 客服不在线; once k_id is set,
        // the tap opens a conversation whose target id is that value.
        ApplicationValues.k_id = "";
        OrderConfirmOrder1Activity a = openOrder(OrderConfirmOrder1Activity.class, 101);
        click(a, R.id.tv_qqserver);
        waitForToast("客服不在线");
        ApplicationValues.k_id = "kefu";
        click(a, R.id.tv_qqserver);
        waitForToast("会话：客服");
        assertEquals("kefu", RongIM.getInstance().conversations.getValue().get(0).getTargetId());
        // k_id is a static field, so it is reset to the empty value for the tests that follow.
        ApplicationValues.k_id = "";
    }

    @Test
    public void requestImagesOpenFullScreen() {
        OrderStartActivity a = openOrder(OrderStartActivity.class, 106);
        RecyclerView imgs = a.findViewById(R.id.recycler_worker_imgs);
        // Order 106 carries two request images; tapping the second opens the full-screen pager on
        // index 1 with both images.
        waitFor(() -> count(imgs) == 2);
        row(imgs, 1).findViewById(R.id.img).performClick();
        ViewPagerActivity v = follow(ViewPagerActivity.class);
        ViewPager pager = v.findViewById(R.id.imgs_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(ApplicationValues.data.get(1).endsWith("/upload/p106w2.png"));
    }

    @Test
    public void httpErrorsLeaveTheScreensUsable() throws IOException {
        login();
        // From here the HTTP calls are made to fail, and each step only has to run and end its
        // loading without stopping the test.
        failCalls();
        PayOrderActivity pay = open(PayOrderActivity.class, new Intent().putExtra("orderId", "102").putExtra("money", 300));
        // The first pay click comes before any method is picked, and the second comes after WeChat
        // is picked.
        click(pay, R.id.pay);
        click(pay, R.id.weixin);
        click(pay, R.id.pay);
        // Both lists are refreshed by hand and must leave the refreshing state even though their
        // load fails.
        for (Class<? extends Activity> cls : Arrays.asList(CommentlistActivity.class, CommetWorkerlistActivity.class)) {
            MaterialRefreshLayout refresh = open(cls, new Intent().putExtra("id", 107)).findViewById(R.id.refresh_layout);
            refresh.autoRefresh();
            waitFor(() -> !refresh.isRefreshing());
        }
        Class<?>[] screens = {OrderConfirmOrder2Activity.class, OrderWaitStartActivity.class, OrderConfirmOrder1Activity.class,
                OrderStartActivity.class, WorkerNumberActivity.class};
        // actions[i] is the button tried on screens[i]: cancel on the three order screens that
        // have it, acceptance on OrderStartActivity and back on the worker profile.
        int[] actions = {R.id.tv_cancel_order, R.id.tv_cancel_order, R.id.tv_cancel_order, R.id.tv_confrim_done, R.id.back};
        for (int i = 0; i < screens.length; i++) {
            Activity a = open(screens[i].asSubclass(Activity.class), new Intent().putExtra("id", 102));
            waitForDialogGone();
            click(a, actions[i]);
            // Only the cancel buttons ask for confirmation, so only they are followed by a tap on
            // the dialog's sure button.
            if (actions[i] == R.id.tv_cancel_order) tapDialog(R.id.sure);
            waitForDialogGone();
            // When i is 0, on OrderConfirmOrder2Activity, the price is agreed even though it never
            // loaded.
            if (i == 0) click(a, R.id.tv_agree_price);
        }
        // The payment screen started by that agree click must carry money 0, not the default -1
        // that would mean the extra is absent.
        assertEquals(0, nextStarted().getIntExtra("money", -1));
    }

    @Test
    public void decimalPriceOpensThePayment() {
        problem(102).price = "300.50";
        OrderConfirmOrder2Activity a = openOrder(OrderConfirmOrder2Activity.class, 102);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_money).equals("300.50"));
        click(a, R.id.tv_agree_price);
        // 300.50 is shown as it is, but the money extra handed to payment is the int 300, with the
        // .50 dropped.
        assertEquals(300, nextStarted().getIntExtra("money", 0));
    }

    @Test
    public void commentPagesSurviveRefusedAndFailedLoads() throws IOException {
        // Worker 1 starts with 2 comments; ten copies make 12, which is one full page of 10 and a
        // second page of 2.
        State.Worker w = server.state().worker(1);
        synchronized (server.state()) {
            w.comments.addAll(Collections.nCopies(10, w.comments.get(0)));
        }
        CommentlistActivity c = openOrder(CommentlistActivity.class, 1);
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        MaterialRefreshLayout refresh = c.findViewById(R.id.refresh_layout);
        waitFor(() -> count(rv) == 10);
        // a pull-up at the list's end, without scrolling it (a scroll may start more loads)
        Runnable loadMore = () -> {
            // Setting the layout's loading flag by hand puts it in the state a real pull-up would,
            // so the screen's clearing of that flag can be seen afterwards.
            ReflectionHelpers.setField(refresh, "loading", true);
            ((OnRefreshLoadMoreListener) ReflectionHelpers.getField(refresh, "listener")).onLoadMore(refresh);
        };
        // This is true when the loading flag is off again and the screen's curPage is 1, meaning
        // the refused or failed next page left the page number where it was.
        BooleanSupplier pageBack = () -> !(boolean) ReflectionHelpers.getField(refresh, "loading")
                && (int) ReflectionHelpers.getField(c, "curPage") == 1;
        synchronized (server.state()) {
            // Worker 1's id is changed so that a request for worker 1 no longer matches it, and
            // the server answers 服务人员不存在.
            w.id = 9;
        }
        loadMore.run();
        waitForToast("服务人员不存在");
        assertTrue(pageBack.getAsBoolean());
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        synchronized (server.state()) {
            w.id = 1;
        }
        // ApplicationValues.URL is saved before failCalls and put back after the failed pull-up,
        // and the next pull-up then loads the second page, which gives 12 rows.
        String url = ApplicationValues.URL;
        failCalls();
        loadMore.run();
        waitFor(pageBack);
        ApplicationValues.URL = url;
        loadMore.run();
        waitFor(() -> count(rv) == 12);
    }

    /** Replies held back by the server: one to a worker screen closed meanwhile, two to lists refreshed meanwhile. */
    @Test
    public void repliesAfterACloseOrARefresh() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkerNumberActivity.class).putExtra("id", 1);
        Activity[] lists = new Activity[2];
        // While this block holds the state's lock, the backend handler, which locks the same
        // object, answers nothing: the profile screen is destroyed and both lists refresh before
        // any of their first replies arrive.
        synchronized (server.state()) {
            Robolectric.buildActivity(WorkerNumberActivity.class, intent).setup().pause().stop().destroy();
            lists[0] = open(CommentlistActivity.class, new Intent().putExtra("id", 1));
            lists[1] = open(CommetWorkerlistActivity.class, new Intent().putExtra("id", 107));
            for (Activity a : lists) ((MaterialRefreshLayout) a.findViewById(R.id.refresh_layout)).autoRefresh();
        }
        for (Activity a : lists) {
            // Worker 1 has 2 comments and order 107 has 2 workers, so each list must end with
            // exactly 2 rows, not 4, once both the first load and the refresh have been answered.
            waitFor(() -> count(a.findViewById(R.id.recyclerView)) == 2
                    && !((MaterialRefreshLayout) a.findViewById(R.id.refresh_layout)).isRefreshing());
        }
    }

    @Test
    public void releasedPhotosAreUploadedAsFiles() throws IOException {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // Eight text fields are each turned into a request body by Http.toRequestBodyOfText, with
        // login()'s result as the first field and PHONE as the seventh.
        RequestBody[] f = Stream.of(login(), "北京市", "朝阳区", "1号", "7月1日", "王", PHONE, "换灯泡")
                .map(Http::toRequestBodyOfText).toArray(RequestBody[]::new);
        assertEquals(200, Http.getHttpService().ReleaseOrder(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], Collections.singletonList(
                MultipartBody.Part.createFormData("work_img[]", "a.png", RequestBody.create(MediaType.parse("image/png"), png))))
                .execute().body().code);
        List<State.Problem> problems = server.state().user(PHONE).problems;
        // The released order is the last one in the user's problem list; the name after the last
        // slash of its first work_img URL, for example x.png from …/upload/x.png, is the key of
        // the stored file.
        String img = problems.get(problems.size() - 1).work_img.get(0);
        assertArrayEquals(png, server.state().files.get(img.substring(img.lastIndexOf('/') + 1)).bytes);
    }
}
