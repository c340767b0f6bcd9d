/*
 * Drives the design, contract, person-in-charge and process screens from the project page, using
 * the inherited steps to pick a project tab, tap its buttons and follow the screen each tap
 * starts. Each test checks both what the screens show and what reached the test server's per-user
 * state, read back through project(id) or server.state(). Screens that open only after a network
 * reply are awaited with waitForStart or waitFor before follow is called.
 */
package com.next.waywishful.project1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.next.waywishful.R;
import com.next.waywishful.fragment.ProjectFragment;
import com.next.waywishful.project.ConDetailsActivity;
import com.next.waywishful.project.ConfirmationPlanActivity;
import com.next.waywishful.project.DesignActivity;
import com.next.waywishful.project.DetailedProcessActivity;
import com.next.waywishful.project.HeaderPersonActivity;
import com.next.waywishful.project.RealInformationActivity;
import com.next.waywishful.project.SignActivity;
import com.next.waywishful.project.SigningContractActivity;
import com.next.waywishful.project.UpPlanActivity;
import com.next.waywishful.project.ViewPagerActivity;
import com.next.waywishful.project.WebViewActivity;
import com.next.waywishful.utils.face.H5FaceWebChromeClient;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Design plans, the contract and its signing, the people in charge and the process picture. */
public class DesignContractTest extends ProjectSteps {

    /**
     * Opens the design list for order 7. Tab 6 of the project page is selected, its design button
     * tapped, and the list awaited until its adapter holds two rows, so callers can use rows 0 and
     * 1 without racing the reply.
     */
    private DesignActivity design() {
        ProjectFragment p = projects();
        select(p, 6, 7);
        click(p.getView(), R.id.design);
        DesignActivity d = follow(DesignActivity.class);
        RecyclerView list = d.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return d;
    }

    /** The banner page 0 of the design row at position. */
    private static View bannerPage(RecyclerView list, int position) {
        // The banner's first child is taken as its pager, and the pager's first child as the page,
        // so this depends on the banner's own child order.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(list, position).findViewById(R.id.banner)).getChildAt(0);
        return pager.getChildAt(0);
    }

    @Test
    public void designIsReviewedWithAnOpinion() {
        DesignActivity d = design();
        RecyclerView list = d.findViewById(R.id.recyclerView);
        // Row 1 is chosen before the opinion popup is used, and the final assertion expects the
        // opinion on design 1, the row chosen here.
        row(list, 1).findViewById(R.id.select_linear).performClick();
        bannerPage(list, 1).performClick();
        ViewPagerActivity pics = follow(ViewPagerActivity.class);
        // Design 1 is expected to carry a single picture, so the picture pager has exactly one
        // page.
        assertEquals(1, ((ViewPager) pics.findViewById(R.id.imgs_viewpager)).getAdapter().getCount());
        click(d, R.id.setIdea_tv);
        PopupWindow pop = popup();
        // Confirming with the text box still empty must be refused with a toast asking for an
        // opinion.
        pop.getContentView().findViewById(R.id.ok_tv).performClick();
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) pop.getContentView().findViewById(R.id.content_ed)).setText("厨房再大一点");
        pop.getContentView().findViewById(R.id.ok_tv).performClick();
        // The design screen closes once the opinion is accepted, and only then are the toast and
        // the stored idea checked.
        waitFor(d::isFinishing);
        assertEquals("意见已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("厨房再大一点", project(7).designs.get(1).idea);
    }

    @Test
    public void planIsConfirmedOrItsPageOpened() {
        // Giving design 0 a page on the test server means tapping its banner is expected to open a
        // web view loading that address.
        project(7).designs.get(0).jump_url = server.url() + "upload/design22.html";
        DesignActivity d = design();
        RecyclerView list = d.findViewById(R.id.recyclerView);
        bannerPage(list, 0).performClick();
        WebViewActivity web = follow(WebViewActivity.class);
        assertEquals(server.url() + "upload/design22.html", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        // Confirming moves to the plan screen, which shows design 0's description and sends the
        // typed remark.
        click(d, R.id.sure);
        ConfirmationPlanActivity plan = follow(ConfirmationPlanActivity.class);
        assertEquals("方案一：榻榻米书房，原木色调。", text(plan.getWindow().getDecorView(), R.id.details_tv));
        type(plan, R.id.content_ed, "就这个");
        click(plan, R.id.sure);
        waitFor(plan::isFinishing);
        // The confirmation closes both the plan screen and the design screen behind it, and moves
        // project 7 to status "3".
        assertTrue(d.isFinishing());
        assertEquals("3", project(7).start_status);
        assertEquals("就这个", project(7).designs.get(0).idea);
        // A design screen opened directly with start status "2" is used to reach the upload
        // button, which passes the order id on under the key orderId.
        click(open(DesignActivity.class, new Intent().putExtra("order_id", "7").putExtra("start_status", "2")), R.id.up);
        assertEquals("7", follow(UpPlanActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void contractIsSignedAfterTheIdentityCheck() throws Exception {
        ProjectFragment p = projects();
        // Order 9 (tab 8) only toasts that the platform is still uploading the contract; order 3
        // (tab 2) starts the signing screen once its reply is in.
        select(p, 8, 9);
        click(p.getView(), R.id.hetong);
        waitFor(() -> "请耐心等待，平台上传合同中...".equals(ShadowToast.getTextOfLatestToast()));
        select(p, 2, 3);
        click(p.getView(), R.id.hetong);
        waitForStart();
        SigningContractActivity sign = follow(SigningContractActivity.class);
        View s = sign.getWindow().getDecorView();
        // The signing screen pages through two contract images and starts at page 1 of 2.
        assertEquals("1/2页", text(s, R.id.page_tv));
        ViewGroup pager = (ViewGroup) ((ViewGroup) s.findViewById(R.id.banner)).getChildAt(0);
        // The pager is measured at a fixed size so its second page exists as a child that can be
        // clicked; tapping it turns the counter to 2/2 and starts a viewer with position 1 in the
        // int extra p.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        pager.getChildAt(1).performClick();
        assertEquals("2/2页", text(s, R.id.page_tv));
        assertEquals(1, nextStarted().getIntExtra("p", -1));
        click(sign, R.id.bt_connect);
        waitForStart();
        assertEquals("2", follow(HeaderPersonActivity.class).getIntent().getStringExtra("type"));
        // Each auth_per value set on the server changes what the real-information button does, and
        // signing reopens the screen so the new value is fetched: "1" gives the review toast, "0"
        // opens the identity form, "2" opens the signing web page.
        server.state().user(PHONE).auth_per = "1";
        sign = signing(p);
        click(sign, R.id.real_information);
        assertEquals("审核中...", ShadowToast.getTextOfLatestToast());
        server.state().user(PHONE).auth_per = "0";
        sign = signing(p);
        click(sign, R.id.real_information);
        RealInformationActivity real = follow(RealInformationActivity.class);
        type(real, R.id.et_name, "王小明");
        type(real, R.id.et_idcard, "110101199001011234");
        click(real, R.id.sure);
        waitFor(real::isFinishing);
        // Submitting name and identity number stores auth_per "1" on the server, the value the
        // review toast was shown for.
        assertEquals("1", server.state().user(PHONE).auth_per);
        server.state().user(PHONE).auth_per = "2";
        sign = signing(p);
        click(sign, R.id.real_information);
        SignActivity signer = follow(SignActivity.class);
        WebView web = signer.findViewById(R.id.webView);
        // The signing page is loaded only once its address comes back, so the URL is awaited
        // before the chrome client is checked.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getWebChromeClient() instanceof H5FaceWebChromeClient);
        // the customer signs on the platform's page
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Posting sign=1 to the loaded address plays the customer's part on the test server; going
        // back then closes the signer with the signed toast and project 3 at status "5".
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write("sign=1".getBytes());
        }
        assertEquals(200, c.getResponseCode());
        signer.onBackPressed();
        waitFor(signer::isFinishing);
        assertEquals("合同已签署", ShadowToast.getTextOfLatestToast());
        assertEquals("5", project(3).start_status);
        // For order 1 (tab 0) the contract button opens the details page, whose web view loads the
        // contract path under the server root without the api/ segment.
        select(p, 0, 1);
        click(p.getView(), R.id.hetong);
        waitForStart();
        ConDetailsActivity con = follow(ConDetailsActivity.class);
        waitFor(() -> shadowOf((WebView) con.findViewById(R.id.web)).getLastLoadedUrl() != null);
        assertEquals(server.url().replace("api/", "") + "web/contract?order_id=1",
                shadowOf((WebView) con.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /** The contract screen, once it knows whether the customer's identity is checked. */
    private SigningContractActivity signing(ProjectFragment p) {
        // The screen loads the identity state in a reply of its own; waiting until the private
        // auth_per field is set keeps a later tap from acting before the value is known.
        SigningContractActivity sign = follow(SigningContractActivity.class, p, R.id.hetong);
        waitFor(() -> field(sign, "auth_per") != null);
        return sign;
    }

    /** Taps a button of the project page and opens the screen it starts once the reply is in. */
    private <T extends android.app.Activity> T follow(Class<T> cls, ProjectFragment p, int id) {
        // Unlike the one-argument follow, this taps first and waits for a start, for buttons whose
        // screen opens only after a reply.
        click(p.getView(), id);
        waitForStart();
        return follow(cls);
    }

    @Test
    public void personInChargeIsCalledChattedAndComplainedAbout() {
        ProjectFragment p = projects();
        // The acceptance button of the first project opens the person-in-charge screen, whose name
        // arrives from the server, so it is awaited before the other fields are read.
        HeaderPersonActivity h = follow(HeaderPersonActivity.class, p, R.id.yanshou);
        View v = h.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_name).equals("刘晓峰"));
        assertEquals("验收人员", text(v, R.id.tv_woke_type));
        assertEquals("13900000004", text(v, R.id.tv_phone));
        click(h, R.id.llo_phone);
        // The phone row starts a dial intent for the shown number rather than placing a call.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000004", dial.getDataString());
        click(h, R.id.llo_connect);
        assertEquals("会话：刘晓峰", ShadowToast.getTextOfLatestToast());
        click(h, R.id.tv_tousu);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(R.id.et_com)).setText("验收太慢");
        d.findViewById(R.id.sure).performClick();
        // The complaint is stored as the user's first complaint on the server, under the key
        // content.
        waitForToast("投诉已提交");
        assertEquals("验收太慢", server.state().user(PHONE).complaints.get(0).get("content"));
        // Order 9 has no staff assigned, so the design contact button only toasts the hint to
        // contact platform support.
        select(p, 8, 9);
        click(p.getView(), R.id.construction_sheji);
        waitForToast("您的项目暂未分配工作人员，请联系平台客服");
    }

    @Test
    public void processPictureIsShown() {
        ProjectFragment p = projects();
        // The process button opens a fixed page; its picture is awaited since it may be set after
        // the screen starts.
        click(p.getView(), R.id.liucheng);
        DetailedProcessActivity d = follow(DetailedProcessActivity.class);
        assertEquals("流程详解", text(d.getWindow().getDecorView(), R.id.title));
        ImageView image = d.findViewById(R.id.image12);
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }
}
