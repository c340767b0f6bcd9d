/*
 * Robolectric tests of a project's quote screens against the server state that AppTest provides.
 * LookPriceActivity waits for a quote or asks the assigned staff. SelectMaterialActivity collects
 * ticked materials per category and submits them. ReCommendActivity lists recommended materials.
 * QuotationDetailsActivity shows the itemised quote. Several tests set the static
 * ApplicationValues.start_status before opening QuotationDetailsActivity, because the screen's
 * bottom bar depends on it: "3" leaves the accept button usable, and "4" hides llo_bottom. Results
 * are read back from project(id) after the calls complete.
 */
package com.next.waywishful.project2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.next.waywishful.R;
import com.next.waywishful.home.MaterialDetailsActivity;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.project.HeaderPersonActivity;
import com.next.waywishful.project.LookPriceActivity;
import com.next.waywishful.project.QuotationDetailsActivity;
import com.next.waywishful.project.ReCommendActivity;
import com.next.waywishful.project.SelectMaterialActivity;
import com.next.waywishful.project.ViewPagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Quote, materials and the itemised quote of a project (ProjectFragment's "price" button). */
public class QuoteTest extends ProjectScreenTest {

    @Test
    public void quoteIsAwaitedAndTheQuoterAsked() {
        login();
        // Order 6 has no offer yet, so the screen stays open and its advisory button is the only
        // way on.
        LookPriceActivity a = open(LookPriceActivity.class, new Intent().putExtra("orderId", "6"));
        click(a, R.id.advisory_tv);
        Intent person = started(HeaderPersonActivity.class);
        // The staff screen is asked with order_id "6" and type "4", the same type the quote's
        // question button uses below.
        assertEquals("6", person.getStringExtra("order_id"));
        assertEquals("4", person.getStringExtra("type"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void lookPriceClosesOnceQuotedAndToastsWithoutQuoter() {
        login();
        // Copying project 4's offer onto project 6 makes it quoted, and the screen is then
        // expected to close itself.
        project(6).offer = project(4).offer;
        LookPriceActivity a = open(LookPriceActivity.class, new Intent().putExtra("orderId", "6"));
        waitFor(a::isFinishing);
        LookPriceActivity b = open(LookPriceActivity.class, new Intent().putExtra("orderId", "7"));
        // Order 7 has no assigned staff, so the tap must only toast and start no screen.
        click(b, R.id.advisory_tv);
        waitForToast("您的项目暂未分配工作人员，请联系平台客服");
        assertEquals(null, nextStarted());
    }

    /**
     * Ticks or unticks one grid row; a second tap on the same row reverses the first.
     */
    private void tick(RecyclerView grid, int pos) {
        row(grid, pos).findViewById(R.id.checkbox_iv1).performClick();
    }

    @Test
    public void materialsChosenByCategoryAreSubmitted() {
        login();
        SelectMaterialActivity a = open(SelectMaterialActivity.class, new Intent().putExtra("orderId", "5"));
        RecyclerView top = a.findViewById(R.id.recyclerView_top), grid = a.findViewById(R.id.recyclerView_bottom);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("橡木实木地板", text(row(grid, 0), R.id.name_tv));
        // Ticking row 0, then row 1, then row 0 again leaves only row 1 selected, which the label
        // then lists alone.
        tick(grid, 0);
        tick(grid, 1);
        tick(grid, 0);
        assertEquals("当前已选:强化复合地板,", text(a, R.id.current_tv));
        RecyclerView.Adapter floors = grid.getAdapter();
        // Choosing the second category replaces the grid's adapter, so the wait compares identity
        // with the floors adapter rather than counting rows.
        tap(top, 1);
        waitFor(() -> grid.getAdapter() != floors);
        tick(grid, 0);
        type(a, R.id.tv_repair_text, "地板要深色");
        click(a, R.id.ok_btn);
        waitForToast("提交成功");
        // The server stores both ticked items, one from each category, as "12,13" and keeps the
        // typed note.
        assertEquals("12,13", project(5).makings_id);
        assertEquals("地板要深色", project(5).notes);
        // A successful submit leads on to LookPriceActivity for the same order.
        assertEquals("5", started(LookPriceActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void clearedMaterialsAreNotSubmitted() {
        login();
        SelectMaterialActivity a = open(SelectMaterialActivity.class, new Intent().putExtra("orderId", "5"));
        RecyclerView grid = a.findViewById(R.id.recyclerView_bottom);
        waitFor(() -> grid.getAdapter() != null);
        tick(grid, 0);
        // Clearing empties the selection label, so the submit is refused with a toast, and
        // makings_id keeps its seeded "0".
        click(a, R.id.clear_button);
        assertEquals("当前已选:", text(a, R.id.current_tv));
        click(a, R.id.ok_btn);
        waitForToast("请选择材料");
        assertEquals("0", project(5).makings_id);
    }

    @Test
    public void recommendedMaterialsAreShownAndRefreshed() {
        login();
        click(open(SelectMaterialActivity.class, new Intent().putExtra("orderId", "5")), R.id.chakan);
        ReCommendActivity a = open(ReCommendActivity.class, started(ReCommendActivity.class));
        RecyclerView list = a.findViewById(R.id.recyclerView_bottom);
        // Four seeded materials are recommended; the second row's name is checked.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("通体大理石瓷砖", text(row(list, 1), R.id.name_tv));
        SwipeRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // onRefresh is called directly with the spinner already on, so the wait proves that the
        // reload turns it off.
        refresh.setRefreshing(true);
        a.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.case_img).performClick();
        // Tapping the first row's image opens the material's detail with id "11".
        assertEquals("11", started(MaterialDetailsActivity.class).getStringExtra("id"));
        // Only materials with id below 13 stay recommended, so the next refresh must shrink the
        // list to two.
        server.state().materials.forEach(m -> m.recommend = m.id < 13 ? 1 : 0);
        a.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0);
        // Besides the adapter count, the RecyclerView must hold exactly two child views, so no
        // rows from the four-item list are left on screen.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void quoteScreensOutliveHttpErrors() throws Exception {
        login();
        failCalls();
        // "3" keeps the quote's accept button available, so the failing accept dialog can be
        // reached.
        ApplicationValues.start_status = "3";
        click(open(LookPriceActivity.class, new Intent().putExtra("orderId", "6")), R.id.advisory_tv);
        QuotationDetailsActivity q = open(QuotationDetailsActivity.class, new Intent().putExtra("orderId", "4"));
        click(q, R.id.liangfang);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        SelectMaterialActivity m = open(SelectMaterialActivity.class, new Intent().putExtra("orderId", "5"));
        click(m, R.id.clear_button);
        click(m, R.id.ok_btn);
        // Opened with extra "p" instead of an orderId; its refresh must still stop the spinner
        // when the call fails.
        ReCommendActivity r = open(ReCommendActivity.class, new Intent().putExtra("p", "5"));
        SwipeRefreshLayout refresh = r.findViewById(R.id.refreshLayout);
        refresh.setRefreshing(true);
        r.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        waitForCalls();
        // None of these screens may close on a failed call.
        assertFalse(q.isFinishing() || m.isFinishing());
    }

    @Test
    public void itemisedQuoteIsAccepted() {
        login();
        ApplicationValues.start_status = "3";
        QuotationDetailsActivity a = open(QuotationDetailsActivity.class, new Intent().putExtra("orderId", "4"));
        // The total loads asynchronously; the three cost rows are checked only after it appears.
        waitFor(() -> text(a, R.id.price_tv).equals("265000.00"));
        RecyclerView costs = a.findViewById(R.id.recyclerView);
        assertEquals(3, costs.getAdapter().getItemCount());
        assertEquals("辅材费", text(row(costs, 1), R.id.name_tv));
        assertEquals("40000.00", text(row(costs, 1), R.id.values_tv));
        click(a, R.id.liangfang);
        // The accept button first shows a confirm dialog; only its sure button sends the
        // acceptance.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitForToast("已同意报价");
        // Accepting moves project 4's start_status to "4" and closes the screen.
        assertEquals("4", project(4).start_status);
        assertTrue(a.isFinishing());
    }

    @Test
    public void quoteOffersReselectQuestionAndPictures() {
        login();
        ApplicationValues.start_status = "3";
        QuotationDetailsActivity a = open(QuotationDetailsActivity.class, new Intent().putExtra("orderId", "4"));
        RecyclerView imgs = a.findViewById(R.id.recyclerView_img);
        waitFor(() -> imgs.getAdapter() != null);
        row(imgs, 1).findViewById(R.id.iv_img).performClick();
        // The picture's position is passed as "p", and the full image list is handed over through
        // the static ApplicationValues.data.
        assertEquals(1, started(ViewPagerActivity.class).getIntExtra("p", 0));
        assertEquals(project(4).offer.imgs, ApplicationValues.data);
        click(a, R.id.tv_question);
        assertEquals("4", started(HeaderPersonActivity.class).getStringExtra("type"));
        // Reselecting materials sends the user back to SelectMaterialActivity for this order and
        // closes the quote.
        click(a, R.id.chongxin);
        assertEquals("4", started(SelectMaterialActivity.class).getStringExtra("orderId"));
        assertTrue(a.isFinishing());

        ApplicationValues.start_status = "4";
        QuotationDetailsActivity signed = open(QuotationDetailsActivity.class, new Intent().putExtra("orderId", "3"));
        // With start_status "4" the bottom bar is gone before any load, yet the total for order 3
        // still loads.
        assertEquals(View.GONE, signed.findViewById(R.id.llo_bottom).getVisibility());
        waitFor(() -> text(signed, R.id.price_tv).equals("132000.00"));
    }
}
