/*
 * Robolectric tests of paying for a project. Each test logs in, opens PayMoneyActivity or
 * PayStypeActivity with Intent extras, waits for the amount loaded from the server, picks a
 * payment option and taps pay. It then checks the toast, whether the screen finishes and the
 * project's status in server.state(). When PayMoneyActivity comes first, started() takes the
 * Intent it launched, so PayStypeActivity opens with the extras it was really given. The last test
 * checks PaySuccessActivity through EventBus.
 */
package com.next.waywishful.project2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.R;
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.project.PayMoneyActivity;
import com.next.waywishful.project.PayStypeActivity;
import com.next.waywishful.project.PaySuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying a project: the design fee, a stage's share and the final balance (PayStypeActivity). The served
 * Alipay SDK is not started here (it would go out to Alipay); WeChat's sendReq stays on the device and the
 * CCB stand-in answers unpaid.
 */
public class PayTest extends ProjectScreenTest {

    @Test
    public void stageShareIsPaidThroughWeChat() {
        login();
        // Order 2's stage share: money is a percentage string, and the test expects it to appear
        // in the tv_precent label.
        PayMoneyActivity a = open(PayMoneyActivity.class, new Intent().putExtra("type", "定金（修整清场）")
                .putExtra("orderId", "2").putExtra("money", "10%").putExtra("status", "1"));
        assertEquals("当前阶段款为总工程款的10%", text(a, R.id.tv_precent));
        RecyclerView photos = a.findViewById(R.id.recyclerView);
        // The photo adapter is set only once the load returns, so counting rows before this wait
        // would read a null adapter.
        waitFor(() -> photos.getAdapter() != null);
        assertEquals(1, photos.getAdapter().getItemCount());
        click(a, R.id.liangfang);
        PayStypeActivity pay = open(PayStypeActivity.class, started(PayStypeActivity.class));
        assertEquals("定金（修整清场）", text(pay, R.id.tv_text));
        // The price arrives asynchronously and is compared as the exact two-decimal string.
        waitFor(() -> text(pay, R.id.pay_price_tv).equals("9800.00"));
        click(pay, R.id.weixin);
        click(pay, R.id.pay);
        waitForToast("成功");
        // A successful payment finishes the screen and sets project 2's first_status to "1" on the
        // server.
        assertTrue(pay.isFinishing());
        assertEquals("1", project(2).first_status);
    }

    @Test
    public void designFeeGoesToCcbAndStaysUnpaid() {
        login();
        // Cleared first, so the wait below can only be met by the parameters this payment builds.
        ApplicationValues.ccparams = null;
        PayStypeActivity pay = open(PayStypeActivity.class, new Intent().putExtra("orderId", "9")
                .putExtra("type", "1").putExtra("money", "299.00"));
        assertEquals("全景效果图费", text(pay, R.id.tv_text));
        waitFor(() -> text(pay, R.id.pay_price_tv).equals("299.00"));
        click(pay, R.id.bank);
        click(pay, R.id.pay);
        waitFor(() -> ApplicationValues.ccparams != null);
        // Only the prefix is compared: ORDERID is the order id with a "-1" suffix, and PAYMENT is
        // the amount shown.
        assertTrue(ApplicationValues.ccparams.startsWith("ORDERID=ZX202506010900009-1&PAYMENT=299.00&"));
        // The bank route must not count as paid: the screen stays open and project 9's
        // start_status stays "0".
        assertFalse(pay.isFinishing());
        assertEquals("0", project(9).start_status);
    }

    @Test
    public void finalBalanceIsWhatTheStagesLeave() {
        login();
        // Type "7" with no money extra, so the 18600.00 shown for order 1 must come from the
        // server.
        PayStypeActivity pay = open(PayStypeActivity.class, new Intent().putExtra("orderId", "1").putExtra("type", "7"));
        waitFor(() -> text(pay, R.id.pay_price_tv).equals("18600.00"));
        click(pay, R.id.weixin);
        click(pay, R.id.pay);
        waitForToast("成功");
    }

    @Test
    public void installationIsPaidAsTheBalance() {
        login();
        // Installation, opened through PayMoneyActivity, must show the same 18600.00 as type "7"
        // above, that is, the final balance.
        click(open(PayMoneyActivity.class, new Intent().putExtra("type", "安装工程").putExtra("orderId", "1")
                .putExtra("status", "1")), R.id.liangfang);
        PayStypeActivity pay = open(PayStypeActivity.class, started(PayStypeActivity.class));
        waitFor(() -> text(pay, R.id.pay_price_tv).equals("18600.00"));
        click(pay, R.id.weixin);
        click(pay, R.id.pay);
        waitForToast("成功");
    }

    @Test
    public void payScreensOutliveHttpErrors() throws Exception {
        login();
        failCalls();
        click(open(PayMoneyActivity.class, new Intent().putExtra("type", "泥工作业").putExtra("orderId", "1")
                .putExtra("status", "1")), R.id.liangfang);
        PayStypeActivity pay = open(PayStypeActivity.class, started(PayStypeActivity.class));
        // No option chosen and no amount loaded, so the pay tap must only toast.
        click(pay, R.id.pay);
        waitForToast("未获取到支付金额");
        // Clears the recorded toasts, so the next wait needs a fresh toast and not the one just
        // shown.
        ShadowToast.reset();
        click(pay, R.id.weixin);
        click(pay, R.id.pay);
        waitForToast("未获取到支付金额");
        click(pay, R.id.bank);
        click(pay, R.id.pay);
        // The bank route's call fails too; once the calls settle, the screen must still be open.
        waitForCalls();
        assertFalse(pay.isFinishing());
    }

    public static class Orders {
        boolean told;

        @Subscribe
        public void on(OrdersEven e) {
            told = true;
        }
    }

    @Test
    public void paySuccessTellsTheOrders() {
        PaySuccessActivity done = open(PaySuccessActivity.class);
        Orders orders = new Orders();
        // Registered only around the click. EventBus delivers to default POSTING subscribers on
        // the posting thread, so told is set before unregister.
        EventBus.getDefault().register(orders);
        click(done, R.id.pay);
        EventBus.getDefault().unregister(orders);
        assertTrue(orders.told);
        assertTrue(done.isFinishing());
    }
}
