/*
 * Robolectric tests of the repair request tab reached from MainActivity. openRepairs taps through
 * the tabs by their text. list() finds a status fragment among OrderTaskFragment's child fragments
 * and returns its RecyclerView. The lists page ten rows at a time: pullUp loads the next page and
 * a refresh goes back to the first. Some tests extend the seeded requests in server.state() under
 * its lock before the lists load. Others exercise the adapters directly, checking that recycled
 * holders are rebound fully and that failed calls leave the lists usable.
 */
package com.next.waywishful.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cjj.MaterialRefreshLayout;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.bean.CityEven;
import com.next.waywishful.bean.MakingsListBean;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.bean.RongyunIdBean;
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.fragment.OrderTaskFragment;
import com.next.waywishful.fragment.orderstate.AllOrderStateFragment;
import com.next.waywishful.fragment.orderstate.OrderDoneFragment;
import com.next.waywishful.fragment.orderstate.OrderStartFragment;
import com.next.waywishful.fragment.orderstate.OrderWillConfirmFragment;
import com.next.waywishful.fragment.orderstate.OrderWillStartFragment;
import com.next.waywishful.fragment.orderstate.adapter.AllOrderStateAdapter;
import com.next.waywishful.fragment.orderstate.adapter.BaseGoodsAdapter;
import com.next.waywishful.fragment.orderstate.adapter.BaseViewHolder;
import com.next.waywishful.fragment.orderstate.adapter.MaterialAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder1Activity;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder2Activity;
import com.next.waywishful.repair.orderstate.OrderDoneActivity;
import com.next.waywishful.repair.orderstate.OrderStartActivity;
import com.next.waywishful.repair.orderstate.OrderWaitStartActivity;

import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The 需求 tab: the five status lists, paging, submitting a request, the rows' taps and buttons. */
public class RepairListTest extends RepairBase {

    /**
     * In the same order as the tab labels used in listsSurviveFailedCalls, so index t pairs a tab
     * with its fragment.
     */
    private static final List<Class<? extends Fragment>> LISTS = Arrays.asList(AllOrderStateFragment.class,
            OrderWillConfirmFragment.class, OrderWillStartFragment.class, OrderStartFragment.class, OrderDoneFragment.class);
    private MainActivity main;
    private OrderTaskFragment task;

    /** Logs in, opens the main screen's 需求 tab and its 维修需求 part. */
    private void openRepairs() {
        // MainActivity is opened only after login, so the lists load for the seeded customer.
        login();
        main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "需求");
        // The 需求 tab's fragment is looked up after the tap, because it is only added then; task
        // stays null if the tap did not add it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTaskFragment) task = (OrderTaskFragment) f;
        }
        // Tapped within task's own view, so only a 维修需求 label inside that fragment matches.
        tap(task.getView(), "维修需求");
    }

    private RecyclerView list(Class<? extends Fragment> cls) {
        for (Fragment f : task.getChildFragmentManager().getFragments()) {
            // Only fragments currently in the child manager are searched; a list that was never
            // shown fails with an AssertionError rather than a null.
            if (cls.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError(cls + " not shown");
    }

    /** The statuses a list shows, once it shows n rows. */
    private List<String> statuses(RecyclerView rv, int n) {
        // Waits for exactly n rows, so a list with more or fewer rows times out instead of being
        // read partly.
        waitFor(() -> count(rv) == n);
        List<String> s = new ArrayList<>();
        for (int i = 0; i < n; i++) s.add(text(row(rv, i), R.id.tv_order_state));
        return s;
    }

    @Test
    public void listsShowRequestsByStatus() {
        openRepairs();
        // The seeded requests have ids 108 down to 101 and are listed newest first, which gives
        // this order of labels.
        assertEquals(Arrays.asList("已完成", "已完成", "待验收", "进行中", "待接单", "已转钱", "待确认", "待审核"),
                statuses(list(AllOrderStateFragment.class), 8));
        tap(task.getView(), "待确认");
        RecyclerView willConfirm = list(OrderWillConfirmFragment.class);
        // Two requests show the 待确认 label in this tab; the second row's order number is checked.
        assertEquals(Arrays.asList("待确认", "待确认"), statuses(willConfirm, 2));
        assertEquals("订单编号：WX202506010930101", text(row(willConfirm, 1), R.id.tv_order_number));
        tap(task.getView(), "待接单");
        assertEquals(2, statuses(list(OrderWillStartFragment.class), 2).size());
        tap(task.getView(), "进行中");
        assertEquals(Arrays.asList("待验收", "进行中"), statuses(list(OrderStartFragment.class), 2));
        tap(task.getView(), "已完成");
        RecyclerView done = list(OrderDoneFragment.class);
        assertEquals(Arrays.asList("已完成", "已完成"), statuses(done, 2));
        assertEquals("接单时间：2025-05-21 09:00:00", text(row(done, 1), R.id.tv_reciver_time));
        // Of the two finished requests, one is already rated and one still offers rating, so the
        // second button's label differs.
        assertEquals("已评价", text(row(done, 0), R.id.tv_bottom_button2));
        assertEquals("评价服务人员", text(row(done, 1), R.id.tv_bottom_button2));
        tap(task.getView(), "全部");
        // Going back to 全部 must show all eight again, not a list left over from another tab.
        assertEquals(8, statuses(list(AllOrderStateFragment.class), 8).size());
    }

    @Test
    public void listPagesOnPullUpAndRefreshesOnPullDown() {
        synchronized (server.state()) {
            List<State.Problem> problems = server.state().user(PHONE).problems;
            // Adds five copies of the first request through a Gson round trip, giving 13 in all.
            for (int i = 0; i < 5; i++) problems.add(new Gson().fromJson(new Gson().toJson(problems.get(0)), State.Problem.class));
        }
        openRepairs();
        RecyclerView all = list(AllOrderStateFragment.class);
        // The first page holds 10 of the 13.
        waitFor(() -> count(all) == 10);
        MaterialRefreshLayout refresh = ((View) all.getParent().getParent()).findViewById(R.id.refresh_layout);
        pullUp(refresh, all);
        // One pull-up fetches the remaining 3; row 12, the last, is the oldest seeded request.
        waitFor(() -> count(all) == 13);
        assertEquals("订单编号：WX202506010930101", text(row(all, 12), R.id.tv_order_number));
        refresh.autoRefresh();
        // A refresh reloads only the first page, so the count drops back from 13 to 10.
        waitFor(() -> count(all) == 10);
    }

    @Test
    public void submittedRequestShowsUnderAllAndWillConfirm() {
        openRepairs();
        RecyclerView all = list(AllOrderStateFragment.class);
        waitFor(() -> count(all) == 8);
        tap(task.getView(), "发布需求");
        tap(task.getView(), "提交需求");
        // Submitting an empty form only toasts.
        waitForToast("请填写完整信息");
        // Posting the city event stands in for the city picker; the label joins the two names with
        // a space.
        EventBus.getDefault().post(new CityEven("1", "北京市", "2", "朝阳区"));
        assertEquals("北京市 朝阳区", text(task.getView(), R.id.tv_city));
        type(main, R.id.et_detail, "望京西园1号");
        type(main, R.id.et_work_time, "2025-07-01 09:00-11:00");
        type(main, R.id.et_name, "王先生");
        type(main, R.id.et_mobile, "13800000000");
        type(main, R.id.et_work_content, "换灯泡");
        tap(task.getView(), "提交需求");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Every field filled, so the submit starts SubmissionedActivity, which follow() opens.
        SubmissionedActivity done = follow(SubmissionedActivity.class);
        // The new request is stored after the eight seeded ones at index 8, with the address
        // joined without a space.
        State.Problem p = server.state().user(PHONE).problems.get(8);
        assertEquals(Arrays.asList("待审核", "北京市朝阳区", "换灯泡"), Arrays.asList(p.status, p.address, p.work_content));
        waitFor(() -> count(all) == 9);
        // The lists refresh on their own and put the new request at the top: 9 under 全部 and 3
        // under 待确认.
        assertEquals("订单编号：" + p.order_no, text(row(all, 0), R.id.tv_order_number));
        tap(task.getView(), "待确认");
        RecyclerView willConfirm = list(OrderWillConfirmFragment.class);
        waitFor(() -> count(willConfirm) == 3);
        assertEquals("订单编号：" + p.order_no, text(row(willConfirm, 0), R.id.tv_order_number));
        click(done, R.id.bt_connect_worker);
        assertEquals(true, done.isFinishing());
    }

    @Test
    public void rowsOpenTheScreenOfTheirStatus() {
        // Emptied so that the later wait can only pass once the My tab's load sets it again.
        ApplicationValues.k_id = "";
        openRepairs();
        RecyclerView all = list(AllOrderStateFragment.class);
        waitFor(() -> count(all) == 8);
        Class<?>[] screens = {OrderDoneActivity.class, OrderDoneActivity.class, OrderStartActivity.class,
                OrderStartActivity.class, OrderWaitStartActivity.class, null, OrderConfirmOrder2Activity.class,
                OrderConfirmOrder1Activity.class};
        for (int i = 0; i < 8; i++) {
            row(all, i).performClick();
            if (screens[i] == null) {
                assertNull(nextStarted());
                continue;
            }
            android.content.Intent next = nextStarted();
            assertStarted(screens[i], next);
            // Rows carry ids 108 down to 101, so row i passes 108 - i: row 0 gives 108 and row 7
            // gives 101.
            assertEquals(108 - i, next.getIntExtra("id", 0));
        }
        row(all, 6).findViewById(R.id.tv_bottom_button).performClick();
        android.content.Intent pay = nextStarted();
        assertStarted(PayOrderActivity.class, pay);
        assertEquals("102", pay.getStringExtra("orderId"));
        // Row 6's pay button passes its id as the string orderId "102" and the amount as an int.
        assertEquals(300, pay.getIntExtra("money", 0));
        row(all, 1).findViewById(R.id.tv_bottom_button2).performClick();
        // The second button of row 1, a finished request, opens a screen with id 107.
        assertEquals(107, nextStarted().getIntExtra("id", 0));
        // the customer service id comes with the My tab's load, which the main screen starts
        waitFor(() -> !ApplicationValues.k_id.isEmpty());
        row(all, 7).performClick();
        click(follow(OrderConfirmOrder1Activity.class), R.id.tv_qqserver);
        waitForToast("会话：客服");
    }

    @Test
    public void acceptanceConfirmedFromTheListsDialogs() {
        // Sets request 105 to awaiting acceptance, so that both row 2 (id 106) and the 进行中 tab
        // offer the accept button.
        problem(105).status = "待验收";
        openRepairs();
        RecyclerView all = list(AllOrderStateFragment.class);
        waitFor(() -> count(all) == 8);
        row(all, 2).findViewById(R.id.tv_bottom_button).performClick();
        tapDialog(R.id.sure);
        waitForToast("验收成功");
        // Confirming the dialog marks 106 finished, and row 2's label is redrawn without reopening
        // the list.
        assertEquals("已完成", problem(106).status);
        waitFor(() -> "已完成".equals(text(row(all, 2), R.id.tv_order_state)));
        tap(task.getView(), "进行中");
        RecyclerView started = list(OrderStartFragment.class);
        // With 106 finished, only 105 is left under 进行中; accepting it empties the tab.
        waitFor(() -> count(started) == 1);
        row(started, 0).findViewById(R.id.tv_bottom_button).performClick();
        tapDialog(R.id.sure);
        waitFor(() -> count(started) == 0);
        assertEquals("已完成", problem(105).status);
    }

    @Test
    public void recycledRowShowsTheAcceptTimeAgain() {
        String json = "[{\"id\":1,\"status\":\"待确认\",\"worker_time\":\"\"},{\"id\":2,\"status\":\"进行中\",\"worker_time\":\"2025-06-06 08:30:00\"}]";
        List<OrderStatusBeanList.DataBean> rows = Arrays.asList(new Gson().fromJson(json, OrderStatusBeanList.DataBean[].class));
        // The adapter is built directly, without a list or server, so a single holder can be bound
        // to two rows in turn.
        AllOrderStateAdapter adapter = new AllOrderStateAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(rows));
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // An empty worker_time hides the accept time.
        assertEquals(View.INVISIBLE, holder.getView(R.id.tv_reciver_time).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding the same holder to a row with a time must show the label again, not keep the
        // earlier INVISIBLE.
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_reciver_time).getVisibility());
    }

    /** HTTP 500: a failed load-more ends its spinner and the next pull asks that page again; a failed confirm closes its dialog. */
    @Test
    public void listsSurviveFailedCalls() throws IOException {
        List<State.Problem> problems = server.state().user(PHONE).problems;
        synchronized (server.state()) {
            for (int i = 0; i < 40; i++) {
                // Five copies of each of the eight seeded requests, numbered C0 to C39, give 48 in
                // all, and each status tab gets 12.
                State.Problem c = new Gson().fromJson(new Gson().toJson(problems.get(i % 8)), State.Problem.class);
                c.order_no = "C" + i;
                problems.add(c);
            }
        }
        openRepairs();
        // failCalls() changes ApplicationValues.URL. Both values are kept, so that only each tab's
        // first load-more is pointed at the failing one.
        String url = ApplicationValues.URL;
        failCalls();
        String failing = ApplicationValues.URL;
        String[] tabs = {"全部", "待确认", "待接单", "进行中", "已完成"};
        for (int t = 0; t < 5; t++) {
            tap(task.getView(), tabs[t]);
            RecyclerView rv = list(LISTS.get(t));
            waitFor(() -> count(rv) == 10);
            View refresh = ((View) rv.getParent().getParent()).findViewById(R.id.refresh_layout);
            ApplicationValues.URL = failing;
            pullUp(refresh, rv);
            ApplicationValues.URL = url;
            // Reasoning from 48 requests and pages of ten: 全部 reaches 20 after its second page,
            // while every other tab's 12 rows fit in two pages.
            int n = t == 0 ? 20 : 12;
            waitFor(() -> {
                // Pulls again until the page arrives; this passes only if the failed load-more
                // ended its spinner and the next pull asked for that page again.
                if (count(rv) != n) pullUp(refresh, rv);
                return count(rv) == n;
            });
        }
        // The copies are listed latest first: C39 to C30 fill the first page and C29 opens the
        // second.
        assertEquals("订单编号：C29", text(row(list(AllOrderStateFragment.class), 10), R.id.tv_order_number));
        ApplicationValues.URL = failing;
        row(list(AllOrderStateFragment.class), 2).findViewById(R.id.tv_bottom_button).performClick();
        tapDialog(R.id.sure);
        // With calls failing again, each confirm dialog must still close.
        waitForDialogGone();
        row(list(OrderStartFragment.class), 0).findViewById(R.id.tv_bottom_button).performClick();
        tapDialog(R.id.sure);
        waitForDialogGone();
    }

    /** A list whose view is made anew shows its rows again; a login reply to a list that was left is dropped. */
    @Test
    public void listsOutliveTheirViews() throws Exception {
        openRepairs();
        FragmentManager fm = task.getChildFragmentManager();
        for (Class<? extends Fragment> cls : LISTS) {
            // Each list is brought up with rows first, so n is a real count and not zero.
            waitFor(() -> count(list(cls)) > 0);
            int n = count(list(cls));
            Fragment f = fm.getFragments().stream().filter(cls::isInstance).findFirst().get();
            fm.beginTransaction().detach(f).commitNow();
            // Detaching and reattaching makes the fragment's view anew; it must show the same n
            // rows again.
            fm.beginTransaction().attach(f).commitNow();
            waitFor(() -> count(list(cls)) == n);
        }
        ApplicationValues.token = "gone";
        EventBus.getDefault().post(new OrdersEven());
        // The OrdersEven reload is in flight with an unknown token when the fragment is removed
        // synchronously. The test only requires that the replies then drain without an error.
        main.getSupportFragmentManager().beginTransaction().remove(task).commitNow();
        waitForCalls();
    }

    /** A recycled contact row shows no earlier phone; a failed complaint; material ticks leave just the ticked ids. */
    @Test
    public void contactAndMaterialRows() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CommonAdapter contacts = BaseGoodsAdapter.getMessageAdapter(a, Arrays.asList(new Gson().fromJson(
                "[{\"id\":\"9\",\"phone\":\"13900000000\"},{\"id\":\"9\"}]", RongyunIdBean.DataBean[].class)));
        ViewHolder holder = (ViewHolder) contacts.onCreateViewHolder(new FrameLayout(a), 0);
        contacts.onBindViewHolder(holder, 0);
        contacts.onBindViewHolder(holder, 1);
        // The second row has no phone, so binding it after the first must clear the label rather
        // than keep its number.
        assertEquals("", text(holder.itemView, R.id.tv_phone));
        failCalls();
        holder.itemView.findViewById(R.id.tv_tousu).performClick();
        // The complaint is confirmed through the dialog while calls fail; only the call draining
        // without error is checked.
        tapDialog(R.id.sure);
        waitForCalls();

        ApplicationValues.type = "0";
        // Type "0" and the selection map for it start with both rows unticked.
        ApplicationValues.aMap.put(0, new HashMap<>(Map.of(0, false, 1, false)));
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(MaterialAdapter.getMaterialAdapter(a, Arrays.asList(new Gson().fromJson(
                "[{\"id\":1,\"title\":\"瓷砖\"},{\"id\":2,\"title\":\"地板\"}]", MakingsListBean.DataBean[].class))));
        for (int i : new int[]{0, 1}) row(rv, i).findViewById(R.id.checkbox_iv1).performClick();
        // Ticking both rows builds the id list "1,2"; unticking row 0 leaves only "2".
        assertEquals("1,2", ApplicationValues.makId.toString());
        row(rv, 0).findViewById(R.id.checkbox_iv1).performClick();
        assertEquals("2", ApplicationValues.makId.toString());
    }
}
