/*
 * Robolectric tests of the My tab, which index 3 of MainActivity selects, and of the account
 * screens it opens. Each test logs in, then drives a screen by clicks and typing. It checks the
 * shown text, the started intents, the static ApplicationValues fields and the fake server's
 * state. myTab returns the tab's view once its mobile field shows PHONE, which marks the profile
 * as loaded. icon compares drawables by the resource id they were created from.
 */
package com.next.waywishful.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import backend.State;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.evenbus.QQMessageEven;
import com.next.waywishful.fragment.MyFragment;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.login.LoginActvity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyTabTest extends MyAreaTest {

    private View myTab(MainActivity main) {
        View v = tab(main, 3, MyFragment.class).getView();
        waitFor(() -> text(v, R.id.mobile).equals(PHONE));
        return v;
    }

    private static int icon(View v, int id) {
        // The shadow records which resource the drawable came from, so icons are compared by id
        // and not by pixels.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myTabShowsTheProfileAndOpensEachEntry() {
        login();
        View v = myTab(open(MainActivity.class));
        assertEquals("王先生", text(v, R.id.username));
        // Loading the profile stores the service id and phone in static fields, which other
        // screens read later.
        assertEquals("kefu", ApplicationValues.k_id);
        assertEquals(PHONE, ApplicationValues.phone);
        assertEquals(R.drawable.xiaoxi2new, icon(v, R.id.iv_msg));
        // The event switches the service icon to kefu2. After the entries below are opened,
        // customer service among them, the icon is back to kefu.
        EventBus.getDefault().post(new QQMessageEven());
        assertEquals(R.drawable.kefu2, icon(v, R.id.iv_smsg));
        // ids and screens are parallel arrays, so a click on ids[i] must start screens[i].
        int[] ids = {R.id.personal, R.id.my_collection, R.id.customer_information, R.id.historical_order, R.id.setting, R.id.system_message};
        Class<?>[] screens = {PersonalInformationActivity.class, MyCollectionActivity.class, CustomerInformationActivity.class,
                HistoricalOrderActivity.class, SettingActivity.class, SystemMessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            v.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        assertEquals(R.drawable.kefu, icon(v, R.id.iv_smsg));
    }

    @Test
    public void editTheNameAndAvatarShowsOnTheMyTab() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        View v = myTab(main);
        click(main, R.id.personal);
        PersonalInformationActivity p = follow(PersonalInformationActivity.class);
        waitFor(() -> text(p.getWindow().getDecorView(), R.id.mobile).equals(PHONE));
        click(p, R.id.username_linear);
        UsernameActivity u = follow(UsernameActivity.class);
        click(u, R.id.title2);
        waitForToast("请输入用户名");
        // An empty name only shows a toast, and the screen stays open.
        assertFalse(u.isFinishing());
        type(u, R.id.editext, "王小明");
        click(u, R.id.title2);
        assertTrue(u.isFinishing());
        // The new name comes back to the profile screen, but it is not saved until title2 is
        // tapped there.
        assertEquals("王小明", text(p.getWindow().getDecorView(), R.id.username));
        click(p, R.id.title2);
        // A save without an avatar is refused with a toast.
        waitForToast("请上传头像");

        click(p, R.id.head_img);
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("head", ".png");
        // Only the compress path holds these bytes, and the original file is empty. The byte check
        // below therefore shows that the compressed file was the one uploaded.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(File.createTempFile("original", ".png").getPath());
        media.setCompressPath(png.getPath());
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        click(p, R.id.title2);
        waitForToast("修改成功");
        assertTrue(p.isFinishing());
        State.User user = server.state().user(PHONE);
        assertEquals("王小明", user.username);
        assertTrue(user.head_img.contains("/upload/"));
        // This check takes the first stored file, so it relies on this upload being the only one.
        assertArrayEquals(Files.readAllBytes(png.toPath()), server.state().files.values().iterator().next().bytes);
        // The My tab picks up the saved name without being reopened.
        waitFor(() -> text(v, R.id.username).equals("王小明"));
    }

    @Test
    public void changeThePhoneWithItsSmsCode() {
        login();
        ChangePhoneNumberActivity a = open(ChangePhoneNumberActivity.class);
        type(a, R.id.et_phone, "13911112222");
        click(a, R.id.bt_code);
        waitForToast("成功");
        // The code typed here always differs from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(a, R.id.et_code, "000000".equals(server.lastCode("13911112222")) ? "111111" : "000000");
        click(a, R.id.bt_save);
        waitForToast("验证码错误");
        type(a, R.id.et_code, server.lastCode("13911112222"));
        click(a, R.id.bt_save);
        waitFor(a::isFinishing);
        // The user is now found under the new phone and keeps the same name.
        assertEquals("王先生", server.state().user("13911112222").username);
    }

    @Test
    public void changeThePasswordThenLogInWithIt() {
        login();
        // The code request goes to this stored phone, so it must be set before the button is
        // clicked.
        ApplicationValues.phone = PHONE; // as the My tab stores it
        ChangePasswordActivity a = open(ChangePasswordActivity.class);
        click(a, R.id.bt_code);
        waitForToast("成功");
        String code = server.lastCode(PHONE);
        type(a, R.id.code, code);
        type(a, R.id.pswd, "654321");
        // The confirmation differs in its last digit, so the first attempt fails on the mismatch
        // before the code is checked.
        type(a, R.id.agin_pswd, "654320");
        click(a, R.id.sure);
        waitForToast("两次密码不一致");
        type(a, R.id.agin_pswd, "654321");
        type(a, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.sure);
        waitForToast("验证码错误");
        type(a, R.id.code, code);
        click(a, R.id.sure);
        waitFor(a::isFinishing);
        LoginActvity login = follow(LoginActvity.class);
        // These static flags pass the login screen's agreement check. They are cleared right after
        // the click, so they do not stay set for other tests.
        LoginActvity.privacy = LoginActvity.privacy2 = true;
        type(login, R.id.phone, PHONE);
        type(login, R.id.pswd, "654321");
        click(login, R.id.login);
        LoginActvity.privacy = LoginActvity.privacy2 = false;
        waitFor(login::isFinishing);
        // A successful login finishes the login screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bankCardShowsItsTitle() {
        login();
        click(open(PersonalInformationActivity.class), R.id.my_bank_card);
        assertEquals("银行卡信息", text(follow(MyBankCardActivity.class).getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // No login() runs first, so each screen's request comes back unauthorised. The screen must
        // then close and start LoginActvity.
        for (Class<? extends Activity> screen : List.of(PersonalInformationActivity.class, MyCollectionActivity.class, HistoricalOrderActivity.class)) {
            Activity a = open(screen);
            waitFor(a::isFinishing);
            assertEquals(LoginActvity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void closedScreensLeaveEventBus() {
        login();
        // Controllers are kept so that the test can destroy both screens. Each screen must be
        // registered on EventBus while alive and unregistered once destroyed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyFragment my = tab(main.get(), 3, MyFragment.class);
        ActivityController<PersonalInformationActivity> p = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        assertTrue(EventBus.getDefault().isRegistered(my) && EventBus.getDefault().isRegistered(p.get()));
        main.destroy();
        p.destroy();
        assertFalse(EventBus.getDefault().isRegistered(my) || EventBus.getDefault().isRegistered(p.get()));
    }
}
