/*
 * Robolectric tests of a project's construction stages. TrimClearanceActivity accepts a finished
 * stage or leads to UpTrimClearanceActivity to ask for rework. TrimmingProgressActivity shows how
 * the rework is going and confirms it. EstimatedTimeActivity renders the schedule from an
 * order-info bean. Tests change project(1)'s stored fields before opening a screen to pick which
 * case it shows. Afterwards they read back the status fields the server changed.
 */
package com.next.waywishful.project2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.R;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.project.EstimatedTimeActivity;
import com.next.waywishful.project.HeaderPersonActivity;
import com.next.waywishful.project.ProjectSubmissionedActivity;
import com.next.waywishful.project.TrimClearanceActivity;
import com.next.waywishful.project.TrimmingProgressActivity;
import com.next.waywishful.project.UpTrimClearanceActivity;

import java.io.IOException;

import org.junit.Test;

/** Construction stages of a project: acceptance, rework, its progress, the notice and the schedule. */
public class StageTest extends ProjectScreenTest {

    /**
     * Logs in and opens order 1's stage in status "3", finished and awaiting acceptance. It waits
     * until the two seeded photos are bound, so callers start from a loaded screen.
     */
    private TrimClearanceActivity finishedStage() {
        login();
        TrimClearanceActivity a = open(TrimClearanceActivity.class, new Intent().putExtra("type", "泥工作业")
                .putExtra("orderId", "1").putExtra("status", "3"));
        assertEquals("泥工作业", text(a, R.id.title));
        RecyclerView photos = a.findViewById(R.id.recyclerView);
        waitFor(() -> photos.getAdapter() != null);
        assertEquals(2, photos.getAdapter().getItemCount());
        return a;
    }

    @Test
    public void finishedStageIsAccepted() {
        TrimClearanceActivity a = finishedStage();
        click(a, R.id.liangfang);
        waitForToast("验收成功");
        // For this stage the server updates third_status: "4" after acceptance.
        assertEquals("4", project(1).third_status);
        assertTrue(a.isFinishing());
    }

    @Test
    public void acceptedPaintingStartsTheInstallationWithoutAStagePayment() {
        login();
        // Marks the painting stage as finished, so accepting it is allowed.
        project(1).fifth_status = "3";
        click(open(TrimClearanceActivity.class, new Intent().putExtra("type", "油漆涂刷")
                .putExtra("orderId", "1").putExtra("status", "3")), R.id.liangfang);
        waitForToast("验收成功");
        // Accepting painting sets sixth_status to "2" directly, with no stage payment screen
        // started in between.
        assertEquals("2", project(1).sixth_status);
    }

    @Test
    public void reworkIsAskedForAStage() {
        click(finishedStage(), R.id.xiuzheng);
        UpTrimClearanceActivity up = open(UpTrimClearanceActivity.class, started(UpTrimClearanceActivity.class));
        assertEquals("泥工作业", text(up, R.id.title));
        // An empty complaint is refused with a toast and the screen stays open.
        click(up, R.id.sure);
        waitForToast("请输入内容");
        assertFalse(up.isFinishing());
        type(up, R.id.et_content, "墙砖有空鼓");
        click(up, R.id.sure);
        waitForToast("修整申请已提交");
        assertTrue(up.isFinishing());
        // Rework sets third_status to "5" and records an update for that stage with status 0.
        assertEquals("5", project(1).third_status);
        assertEquals("third_status", project(1).update.stage);
        assertEquals(0, project(1).update.status);
    }

    @Test
    public void reworkIsAskedForTheWholeProject() {
        login();
        Bundle b = new Bundle();
        b.putString("type", "申请修整");
        b.putString("orderId", "2");
        // The end_status extra turns this into a rework request for the whole project rather than
        // for one stage.
        b.putString("end_status", "end_status");
        UpTrimClearanceActivity up = open(UpTrimClearanceActivity.class, new Intent().putExtras(b));
        type(up, R.id.et_content, "厨房吊顶不平");
        click(up, R.id.sure);
        waitForToast("修整申请已提交");
        // For the whole project, is_update becomes "1", the update has no stage, and the text is
        // stored as the user's first complaint.
        assertEquals("1", project(2).is_update);
        assertNull(project(2).update.stage);
        assertEquals("厨房吊顶不平", server.state().user(PHONE).complaints.get(0).get("content"));
    }

    /**
     * Returns the resource id that the ImageView's current drawable was created from, read through
     * Robolectric's shadow.
     */
    private static int icon(TrimmingProgressActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void finishedReworkIsConfirmed() {
        login();
        TrimmingProgressActivity a = open(TrimmingProgressActivity.class, new Intent().putExtra("orderId", "1"));
        // The seeded rework is done, so the non-grey icons are shown; the wait covers the
        // asynchronous load.
        waitFor(() -> icon(a, R.id.wancheng) == R.drawable.wancheng);
        assertEquals(R.drawable.tongyi, icon(a, R.id.shenqing));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(a, R.id.ok_btn);
        waitForToast("已确认修整完成");
        assertEquals("0", project(1).is_update);
        // Confirming clears is_update to "0", moves second_status to "4" and closes the screen.
        assertEquals("4", project(1).second_status);
        assertTrue(a.isFinishing());
    }

    @Test
    public void reworkUnderWayCannotBeConfirmed() {
        login();
        // Status 0 marks the rework as still under way, which the greyed _hui icons show.
        project(1).update.status = 0;
        TrimmingProgressActivity a = open(TrimmingProgressActivity.class, new Intent().putExtra("orderId", "1"));
        waitFor(() -> icon(a, R.id.wancheng) == R.drawable.wancheng_hui);
        assertEquals(R.drawable.tongyi_hui, icon(a, R.id.shenqing));
        click(a, R.id.ok_btn);
        // The confirm is refused: the screen stays open and is_update stays "1".
        waitForToast("修整尚未完成");
        assertFalse(a.isFinishing());
        assertEquals("1", project(1).is_update);
    }

    @Test
    public void stageScreensOutliveHttpErrors() throws Exception {
        login();
        failCalls();
        TrimClearanceActivity a = open(TrimClearanceActivity.class, new Intent().putExtra("type", "泥工作业")
                .putExtra("orderId", "1").putExtra("status", "3"));
        click(a, R.id.liangfang);
        TrimmingProgressActivity p = open(TrimmingProgressActivity.class, new Intent().putExtra("orderId", "1"));
        click(p, R.id.ok_btn);
        waitForCalls();
        // With every call failing, neither the acceptance nor the confirmation may close its
        // screen.
        assertFalse(a.isFinishing() || p.isFinishing());
    }

    @Test
    public void stageUnderWayShowsTheNotice() {
        ProjectSubmissionedActivity a = open(ProjectSubmissionedActivity.class);
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void scheduleShowsStagesAndAsksTheLead() throws IOException {
        login();
        // Fetches order 1's info synchronously through the app's own Http service. The screen is
        // then given the same bean it would receive as the "info" extra.
        OrderInfoBean.DataBean data = Http.getHttpService().orderInfo(ApplicationValues.token, "1").execute().body().getData();
        EstimatedTimeActivity a = open(EstimatedTimeActivity.class, new Intent().putExtra("info", data));
        assertEquals("04-11至04-25", text(a, R.id.nigongtime));
        assertEquals("后台确认完成", text(a, R.id.nigongstatus));
        assertEquals("申请调整进度", text(a, R.id.shuidianstatus));
        // The installation icon is expected to be the anzhuang mipmap.
        assertEquals(R.mipmap.anzhuang,
                shadowOf(((ImageView) a.findViewById(R.id.anzhuang)).getDrawable()).getCreatedFromResId());
        click(a, R.id.bt_connect);
        Intent person = started(HeaderPersonActivity.class);
        assertEquals("1", person.getStringExtra("order_id"));
        // Asking the lead opens HeaderPersonActivity for order 1 with type "5".
        assertEquals("5", person.getStringExtra("type"));
    }
}
