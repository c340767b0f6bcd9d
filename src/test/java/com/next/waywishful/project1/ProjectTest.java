/*
 * Exercises the project page and the screens for entering, checking and editing house information
 * up to the measuring request, against the test server reached through the inherited steps. Most
 * tests start from projects(), pick an order with select(tab, id) and tap stage buttons, checking
 * toasts, started intents and the per-user state the server keeps. Others open a screen directly
 * with the extras it reads, such as set_type and order_id, to reach edge cases: field-by-field
 * validation, photo compression and upload, empty lists, HTTP 500 replies and leaving a page
 * before its replies arrive.
 */
package com.next.waywishful.project1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.State;

import com.donkingliang.labels.LabelsView;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.bean.DesignBean;
import com.next.waywishful.bean.ImageBean;
import com.next.waywishful.fragment.OrderTaskFragment;
import com.next.waywishful.fragment.ProjectFragment;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.project.ApplicationHouseActivity;
import com.next.waywishful.project.CityActivity;
import com.next.waywishful.project.ConfirmationPlanActivity;
import com.next.waywishful.project.DesignActivity;
import com.next.waywishful.project.DetailedProcessActivity;
import com.next.waywishful.project.EditextformationActivity;
import com.next.waywishful.project.FillInformationActivity;
import com.next.waywishful.project.PayMoneyActivity;
import com.next.waywishful.project.PayStypeActivity;
import com.next.waywishful.project.ProjectSubmissionedActivity;
import com.next.waywishful.project.ShowInformationActivity;
import com.next.waywishful.project.SignActivity;
import com.next.waywishful.project.SigningContractActivity;
import com.next.waywishful.project.TrimClearanceActivity;
import com.next.waywishful.project.UpTrimClearanceActivity;
import com.next.waywishful.project.VerifyInformationActivity;
import com.next.waywishful.project.ViewPagerFileActivity;
import com.next.waywishful.utils.Instance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The project page and the house information up to measuring. */
public class ProjectTest extends ProjectSteps {

    @Test
    public void projectPageShowsProjectsAndStages() {
        ProjectFragment p = projects();
        View v = p.getView();
        RecyclerView tabs = v.findViewById(R.id.recyclerView_top);
        // The logged-in user's data offers 12 project tabs, and the first project's stage labels
        // are read before any selection.
        assertEquals(12, tabs.getAdapter().getItemCount());
        assertEquals("进行中", text(v, R.id.shigong_tv));
        assertEquals("已完成", text(v, R.id.qingchangstatus));
        assertEquals(View.VISIBLE, v.findViewById(R.id.jindu_ca).getVisibility());
        // Tab 8 holds order 9, whose stages have not begun, so its buttons offer a measuring
        // request and an edit of the information.
        select(p, 8, 9);
        assertEquals("申请量房", text(v, R.id.liangfang));
        assertEquals("修改信息", text(v, R.id.change_information));
        assertEquals("未开始", text(v, R.id.shigong_tv));
        // the platform moves project 9 on; a pull reloads it
        project(9).start_status = "2";
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) v.findViewById(R.id.refreshLayout)).autoRefresh();
        // Once status "2" is reloaded by the pull, the edit button turns into a view-only one,
        // which is what the wait checks.
        waitFor(() -> text(v, R.id.change_information).equals("查看资料"));
        // Tab 11 shows no stages: the empty placeholder appears and the stage block is hidden.
        tap(tabs, 11);
        assertEquals(View.VISIBLE, v.findViewById(R.id.zanwu).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.project_linear).getVisibility());
    }

    @Test
    public void stageButtonsFollowTheirStatus() {
        ProjectFragment p = projects();
        View v = p.getView();
        // On the first project each stage button acts by its status: finished and unstarted stages
        // only toast their status, one stage starts nothing, and others open the stage page, the
        // submitted page or the rework page with their status extras.
        click(v, R.id.trim_clear);
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        click(v, R.id.bt_setcolor);
        assertEquals("未开始", ShadowToast.getTextOfLatestToast());
        click(v, R.id.shuidian);
        assertNull(nextStarted());
        click(v, R.id.nigong);
        Intent t = nextStarted();
        assertEquals(TrimClearanceActivity.class.getName(), t.getComponent().getClassName());
        assertEquals("泥工作业", t.getStringExtra("type"));
        // The stage's status "3" is passed on as a string extra together with its name.
        assertEquals("3", t.getStringExtra("status"));
        click(v, R.id.mugong);
        assertEquals(ProjectSubmissionedActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(v, R.id.xiuzheng);
        Intent rework = nextStarted();
        assertEquals(UpTrimClearanceActivity.class.getName(), rework.getComponent().getClassName());
        assertEquals("0", rework.getStringExtra("end_status"));
        // For order 2 (tab 1) the same clearance button opens the payment screen instead, carrying
        // a deposit label, a 10% share and status "1".
        select(p, 1, 2);
        click(v, R.id.trim_clear);
        Intent pay = nextStarted();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("定金（修整清场）", pay.getStringExtra("type"));
        assertEquals("10%", pay.getStringExtra("money"));
        assertEquals("1", pay.getStringExtra("status"));
    }

    @Test
    public void newProjectIsSubmittedAndShown() {
        ProjectFragment p = projects();
        click(p.getView(), R.id.zhuangxiu);
        FillInformationActivity fill = follow(FillInformationActivity.class);
        ((LabelsView) fill.findViewById(R.id.labels)).getChildAt(1).performClick();
        assertEquals("精装房", text(fill.getWindow().getDecorView(), R.id.type_ps));
        click(fill, R.id.city_linear);
        CityActivity city = follow(CityActivity.class);
        RecyclerView right = city.findViewById(R.id.rightRecyclerView);
        // The right list holds 4 entries at first, 3 after choosing province 1, and 1 once the
        // search text narrows it; the title button then returns the choice to the form.
        waitFor(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 4);
        tap(city.findViewById(R.id.leftRecyclerView), 1);
        waitFor(() -> right.getAdapter().getItemCount() == 3);
        tap(right, 1);
        type(city, R.id.et_city, "朝阳");
        waitFor(() -> right.getAdapter().getItemCount() == 1);
        click(city, R.id.title2);
        assertEquals("北京市 朝阳区", text(fill.getWindow().getDecorView(), R.id.city_name));
        click(fill, R.id.stype);
        // The style list comes in a dialog after a reply, so the wait is for the dialog and its
        // list both to exist.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        Dialog styles = ShadowDialog.getLatestDialog();
        tap(styles.findViewById(R.id.recyclerView), 1);
        assertEquals("北欧", text(fill.getWindow().getDecorView(), R.id.stype_tv));
        type(fill, R.id.address, "张杨路88号");
        type(fill, R.id.area, "90");
        type(fill, R.id.jishi, "2");
        type(fill, R.id.money, "10万");
        click(fill, R.id.sure);
        VerifyInformationActivity verify = follow(VerifyInformationActivity.class);
        // Only the room count was typed, so the layout line shows 2 rooms and 0 for each of the
        // other four counts, stored as the five comma-joined values 2,0,0,0,0.
        assertEquals("房屋户型：2居室0厅0厨房0卫生间0阳台", text(verify.getWindow().getDecorView(), R.id.huxing));
        // The list size before submitting gives the index at which the new project is read back
        // afterwards.
        int before = server.state().user(PHONE).projects.size();
        click(verify, R.id.sure);
        waitFor(verify::isFinishing);
        State.Project made = server.state().user(PHONE).projects.get(before);
        assertEquals("2", made.type);
        assertEquals("382", made.city);
        assertEquals("北欧", made.style);
        assertEquals("2,0,0,0,0", made.room_num);
        assertTrue(fill.isFinishing());
        RecyclerView tabs = p.getView().findViewById(R.id.recyclerView_top);
        // Submitting closes both form screens and reloads the page to 13 tabs with the new order
        // shown at its first stage.
        waitFor(() -> tabs.getAdapter().getItemCount() == 13 && orderShown(p, made.id));
        assertEquals("申请量房", text(p.getView(), R.id.liangfang));
    }

    @Test
    public void formChecksEachFieldInOrder() {
        // The form is opened directly, without a project page, with set_type "1" and an empty
        // order id.
        login();
        FillInformationActivity fill = open(FillInformationActivity.class,
                new Intent().putExtra("set_type", "1").putExtra("order_id", ""));
        ((LabelsView) fill.findViewById(R.id.labels)).getChildAt(9).performClick();
        click(fill, R.id.sure);
        assertEquals("请描述房屋类型", ShadowToast.getTextOfLatestToast());
        type(fill, R.id.type_ps, "loft");
        click(fill, R.id.sure);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // The city is set by posting a city event on the bus, which the form takes as its choice
        // without the picker screen.
        EventBus.getDefault().post(new com.next.waywishful.bean.CityEven("1", "北京市", "381", "西城区"));
        click(fill, R.id.sure);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(fill, R.id.address, "a");
        click(fill, R.id.sure);
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());
        type(fill, R.id.area, "1");
        click(fill, R.id.sure);
        assertEquals("请输入房屋预算", ShadowToast.getTextOfLatestToast());
        type(fill, R.id.money, "1");
        click(fill, R.id.sure);
        assertEquals("请选择装修风格", ShadowToast.getTextOfLatestToast());
        // With the style still missing, no screen is started.
        assertNull(nextStarted());
    }

    @Test
    public void submittedInformationIsShownAndEditedWhileAllowed() {
        ProjectFragment p = projects();
        // For the first project the information button opens a read-only screen; for order 9 it
        // opens the form filled from the server, so the wait is for its loaded type text.
        click(p.getView(), R.id.change_information);
        ShowInformationActivity show = follow(ShowInformationActivity.class);
        waitFor(() -> text(show.getWindow().getDecorView(), R.id.address).equals("望京西园3区5号楼1单元802"));
        assertEquals("现代简约", text(show.getWindow().getDecorView(), R.id.stype_tv));
        select(p, 8, 9);
        click(p.getView(), R.id.change_information);
        FillInformationActivity fill = follow(FillInformationActivity.class);
        waitFor(() -> text(fill.getWindow().getDecorView(), R.id.type_ps).equals("loft公寓"));
        type(fill, R.id.area, "66");
        // Resubmitting through the verify screen stores the changed area while the project keeps
        // type "4".
        click(fill, R.id.sure);
        VerifyInformationActivity verify = follow(VerifyInformationActivity.class);
        click(verify, R.id.sure);
        waitFor(verify::isFinishing);
        assertEquals("66", project(9).area);
        assertEquals("4", project(9).type);
    }

    @Test
    public void measuringIsAppliedForAndTheDesignFeeOffered() {
        ProjectFragment p = projects();
        // Order 10 (tab 9) only toasts that the platform is handling its request.
        select(p, 9, 10);
        click(p.getView(), R.id.liangfang);
        assertEquals("请耐心等待平台处理...", ShadowToast.getTextOfLatestToast());
        select(p, 8, 9);
        click(p.getView(), R.id.liangfang);
        EditextformationActivity form = follow(EditextformationActivity.class);
        click(form, R.id.liangfang);
        // The name is the first field the measuring form checks.
        assertEquals("请输入您的称呼", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name_ed, "王先生");
        type(form, R.id.phone_ed, "13800000000");
        // Choosing a sex completes the form; the reply closes it and stores the name in project
        // 9's room data.
        click(form, R.id.sex_tv);
        click(form, R.id.liangfang);
        waitFor(form::isFinishing);
        assertEquals("王先生", project(9).room.get("name"));
        ApplicationHouseActivity house = follow(ApplicationHouseActivity.class);
        View h = house.getWindow().getDecorView();
        assertEquals("申请量房", text(h, R.id.title));
        // the fee (Order/payInfo) and the house data (Order/orderInfo) come in separate replies
        waitFor(() -> text(h, R.id.money_tv).contains("299.00") && text(h, R.id.room_type).equals("房屋类型：其他"));
        // Paying asks for confirmation in a dialog, whose confirm button starts the payment-type
        // screen with type "1", the fee and order 9.
        click(house, R.id.pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent pay = nextStarted();
        assertEquals(PayStypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals("299.00", pay.getStringExtra("money"));
        assertEquals("9", pay.getStringExtra("orderId"));
        // or only confirm the house data, after a warning
        form = open(EditextformationActivity.class, new Intent().putExtra("order_id", "9").putExtra("start_status", "0"));
        type(form, R.id.name_ed, "王先生");
        type(form, R.id.phone_ed, "13800000000");
        // The no-measuring button warns first; confirming opens the same house screen titled for
        // house information and stores room type "2".
        click(form, R.id.no_liang);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitForStart();
        assertEquals("房屋信息", text(follow(ApplicationHouseActivity.class).getWindow().getDecorView(), R.id.title));
        assertEquals("2", project(9).room.get("type"));
    }

    @Test
    public void cityTapsAndReloadsKeepOneListenerAndOneChoice() {
        CityActivity city = open(CityActivity.class);
        RecyclerView left = city.findViewById(R.id.leftRecyclerView), right = city.findViewById(R.id.rightRecyclerView);
        waitFor(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 4);
        tap(left, 1);
        waitFor(() -> right.getAdapter().getItemCount() == 3);
        // Two taps on the right list leave the second one as the choice; after the pull, the
        // private city_id is awaited at "380" and the private name read next.
        tap(right, 2);
        tap(right, 1);
        ((SmartRefreshLayout) city.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> "380".equals(field(city, "city_id")));
        row(right, 1);
        assertEquals("东城区", field(city, "city_name"));
        // The marker of province 0 is visible after the reload and moves to province 1 on the next
        // tap.
        assertEquals(View.VISIBLE, row(left, 0).findViewById(R.id.img).getVisibility());
        tap(left, 1);
        waitFor(() -> right.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, row(left, 1).findViewById(R.id.img).getVisibility());
        // Reading the RecyclerView's private listener list checks that taps and reloads do not
        // stack touch listeners: each list holds exactly one.
        assertEquals(1, ((List<?>) field(left, "mOnItemTouchListeners")).size());
        assertEquals(1, ((List<?>) field(right, "mOnItemTouchListeners")).size());
    }

    /** Against a server that answers the city lists empty (one province) and every other call with HTTP 500. */
    @Test
    public void screensBearEmptyListsAndFailedCalls() throws Exception {
        // Port 0 lets the system choose a free port, read back for the base URL.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            // The reply's data holds one empty object when the request body has type=0 and is
            // empty otherwise; every path without City gets status 500 with the same body.
            byte[] b = ("{\"code\":200,\"data\":[" + (new String(x.getRequestBody().readAllBytes()).contains("type=0") ? "{}]}" : "]}")).getBytes();
            x.sendResponseHeaders(x.getRequestURI().getPath().contains("City") ? 200 : 500, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        // Pointing the app's base URL at this server affects every screen opened after it.
        ApplicationValues.URL = "http://127.0.0.1:" + s.getAddress().getPort() + "/api/";
        CityActivity city = open(CityActivity.class);
        type(city, R.id.et_city, "y");
        open(ApplicationHouseActivity.class, new Intent().putExtra("order_id", "9"));
        open(ShowInformationActivity.class, new Intent().putExtra("set_type", "2").putExtra("order_id", "1"));
        click(open(FillInformationActivity.class, new Intent().putExtra("set_type", "2").putExtra("order_id", "9")), R.id.stype);
        open(DetailedProcessActivity.class);
        open(DesignActivity.class, new Intent().putExtra("order_id", "7").putExtra("start_status", "2"));
        // The plan screen is given a design with an empty picture list, decoded from JSON with the
        // app's own Gson instance.
        click(open(ConfirmationPlanActivity.class, new Intent().putExtra("designBean",
                Instance.gson.fromJson("{\"img\":[]}", DesignBean.DataBean.class))), R.id.sure);
        SigningContractActivity sign = open(SigningContractActivity.class, new Intent().putStringArrayListExtra("contract_imgs", new ArrayList<>()));
        click(sign, R.id.bt_connect);
        open(SignActivity.class).onBackPressed();
        // The server is stopped only after the calls settle, and the loading dialog is awaited
        // gone before the checks.
        waitForCalls();
        s.stop(0);
        waitForDialogGone();
        assertEquals(0, ((RecyclerView) city.findViewById(R.id.rightRecyclerView)).getAdapter().getItemCount());
        // the profile never came: whether the identity is checked is not known
        click(sign, R.id.real_information);
        assertEquals("审核中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formDialogClosesOnEveryStopAndPhotosGoOnce() throws Exception {
        login();
        // Order 7 opened for editing loads its data behind a loading dialog, which is awaited gone
        // before any tap.
        FillInformationActivity fill = open(FillInformationActivity.class, new Intent().putExtra("set_type", "2").putExtra("order_id", "7"));
        waitForDialogGone();
        type(fill, R.id.address, "");
        click(fill, R.id.sure);
        waitForToast("请输入详细地址");
        // A failed check must leave no loading dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(fill, R.id.address, "a");
        click(fill, R.id.sure);
        waitForStart();
        // The loaded order already carries one photo, which the next screen receives in the img[]
        // extra.
        assertEquals(1, ((ImageBean) nextStarted().getSerializableExtra("img[]")).getImgFile().size());
        // a photo of the phone that cannot be compressed
        pickPhoto(fill, 1);
        // Putting a plain file where FillInformationActivity.getPath() points makes the new photo
        // fail to compress; the dialog still closes, and once the file is removed the retry sends
        // both photos.
        File dir = new File(FillInformationActivity.getPath());
        dir.delete();
        dir.createNewFile();
        click(fill, R.id.sure);
        waitForToast("图片压缩失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        dir.delete();
        click(fill, R.id.sure);
        waitForStart();
        assertEquals(2, ((ImageBean) nextStarted().getSerializableExtra("img[]")).getImgFile().size());
    }

    @Test
    public void photosAreCompressedShownAndUploaded() throws Exception {
        login();
        FillInformationActivity fill = open(FillInformationActivity.class,
                new Intent().putExtra("set_type", "1").putExtra("order_id", ""));
        // After pickPhoto fills the add cell at position 0, the grid counts two cells.
        pickPhoto(fill, 0);
        assertEquals(2, ((RecyclerView) fill.findViewById(R.id.recycler_details)).getAdapter().getItemCount());
        EventBus.getDefault().post(new com.next.waywishful.bean.CityEven("1", "北京市", "381", "西城区"));
        type(fill, R.id.address, "a");
        type(fill, R.id.area, "1");
        type(fill, R.id.money, "1");
        // The style is typed into its field here instead of being picked from the dialog.
        type(fill, R.id.stype_tv, "北欧");
        click(fill, R.id.sure);
        waitForStart();
        VerifyInformationActivity verify = follow(VerifyInformationActivity.class);
        // With a photo, the verify screen shows its house picture section, and tapping a thumbnail
        // opens a one-page viewer.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_house).getVisibility());
        RecyclerView imgs = verify.findViewById(R.id.recyclerView);
        row(imgs, 0).findViewById(R.id.img).performClick();
        ViewPagerFileActivity pager = follow(ViewPagerFileActivity.class);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.imgs_viewpager)).getAdapter().getCount());
        click(verify, R.id.sure);
        waitFor(verify::isFinishing);
        List<State.Project> all = server.state().user(PHONE).projects;
        // The stored project's first image URL ends in the name of a file the server holds, whose
        // bytes must not be empty, showing the photo was uploaded.
        String url = all.get(all.size() - 1).img.get(0);
        assertTrue(server.state().files.get(url.substring(url.lastIndexOf('/') + 1)).bytes.length > 0);
    }

    /** Leaving before the order's and the contract's replies, an HTTP error on reload, taps before an order is loaded. */
    @Test
    public void leavingErrorsAndEarlyTapsDoNotCrash() throws Exception {
        ProjectFragment p = projects();
        SmartRefreshLayout pull = p.getView().findViewById(R.id.refreshLayout);
        p.getView().findViewById(R.id.hetong).performClick(); // no reply is handled before the page goes
        pull.autoRefresh();
        // The fragment is removed while the contract tap and the pull are still pending, so their
        // replies arrive for a page with no view, and no screen may start.
        p.getParentFragmentManager().beginTransaction().remove(p).commitNow();
        waitFor(() -> !pull.isRefreshing());
        assertNull(nextStarted());
        // With calls failing, a fresh main screen's pull must end and leave the stage block
        // visible.
        failCalls();
        MainActivity main = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View v = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTaskFragment) v = f.getChildFragmentManager().findFragmentById(R.id.fl_project).getView();
        }
        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, v.findViewById(R.id.project_linear).getVisibility());
        // Every stage and action button is tapped while no order is loaded, and none may start a
        // screen.
        for (int id : new int[]{R.id.design, R.id.change_information, R.id.price, R.id.shigong, R.id.trim_clear, R.id.shuidian,
                R.id.nigong, R.id.mugong, R.id.bt_setcolor, R.id.anzhuang, R.id.xiuzheng, R.id.hetong}) {
            click(v, id);
        }
        assertNull(nextStarted());
    }
}
