/*
 * Runs the sign-in screens against AppTest's backend: registering, password and code login,
 * password reset, login through the WEIXIN_USER identity, and the refusal of missing fields or
 * failing calls. Each test starts with both agreement flags of the login and register screens
 * cleared and the identity map emptied, so the agreement dialogs appear again. Codes are read from
 * the server through lastCode. Success is judged by waitForMain, which checks that the main screen
 * was started and that the saved token and rtok match what the server handed out.
 */
package com.next.waywishful.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import backend.State;

import com.next.waywishful.AppTest;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.UMShareAPI;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginTest extends AppTest {
    /**
     * A number the seeded state has no user for until a test registers it or creates it with
     * newUser.
     */
    private static final String NEW_PHONE = "13900000001";
    /**
     * The value the server must store as the password after registering with 123456; it is also
     * used to create the second account in codeIsCheckedOnceAndOnlyForItsPhone.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @Before
    public void reset() {
        // These flags are static and would carry over between tests. Clearing them makes every
        // login or registration ask for both agreements again.
        LoginActvity.privacy = LoginActvity.privacy2 = RegisterActivity.privacy = RegisterActivity.privacy2 = false;
        // Emptied so that only tests that put a uid into WEIXIN_USER log in with one.
        UMShareAPI.WEIXIN_USER.clear();
    }

    /** The login screen as the splash opens it, once its agreement texts have come. */
    private LoginActvity openLogin() {
        return loaded(open(LoginActvity.class));
    }

    private <T extends Activity> T loaded(T a) {
        // The screen's private bean field is set once the agreement texts arrive, so it is read by
        // reflection until it is non-null.
        waitFor(() -> ReflectionHelpers.getField(a, "bean") != null);
        return a;
    }

    /** Asks the server for a code (the "成功" reply starts the countdown) and reads it from the server's log. */
    private String sendCode(Activity a, int phoneId, String phone) {
        type(a, phoneId, phone);
        click(a, R.id.bt_code);
        waitForToast("成功");
        // A successful send disables the code button for the countdown.
        assertFalse(a.findViewById(R.id.bt_code).isEnabled());
        // The server keeps the last code sent to each phone, so the test reads it there and not
        // from the screen.
        return server.lastCode(phone);
    }

    /** Shows the latest dialog's text, then taps the given button of it. */
    private String answerDialog(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The agreement text is read from tv_content before the tap dismisses the dialog.
        String content = text(d.getWindow().getDecorView(), R.id.tv_content);
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
        return content;
    }

    /** The main screen was started and the token saved is one the server gave out. */
    private String waitForMain() {
        // peek leaves the intent queued, so nextStarted on the next line still gets it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
        String token = prefs.getString("token", "");
        assertEquals(ApplicationValues.token, token);
        assertEquals(ApplicationValues.rtok, prefs.getString("rtok", ""));
        // The password itself must not be kept in the preferences.
        assertFalse(prefs.contains("password"));
        // The saved token must be one the server actually handed out.
        assertTrue(server.state().tokens.containsKey(token));
        return token;
    }

    @Test
    public void registerAfterAcceptingBothAgreements() {
        click(openLogin(), R.id.register);
        RegisterActivity reg = loaded(follow(RegisterActivity.class));
        String code = sendCode(reg, R.id.phone, NEW_PHONE);
        type(reg, R.id.code, code);
        type(reg, R.id.pswd, "123456");
        type(reg, R.id.agin_pswd, "123456");
        // Each press of sure shows the next agreement not yet accepted: the first press shows
        // user_agreement, the second protocol, and only the third registers.
        click(reg, R.id.sure);
        assertEquals(server.state().user_agreement, answerDialog(R.id.tv_agree));
        click(reg, R.id.sure);
        assertEquals(server.state().protocol, answerDialog(R.id.tv_agree));
        click(reg, R.id.sure);
        String token = waitForMain();
        assertEquals(NEW_PHONE, server.state().tokens.get(token).mobile);
        // The stored password must equal the constant, not the 123456 that was typed.
        assertEquals(MD5_123456, server.state().user(NEW_PHONE).password);
        assertTrue(reg.isFinishing());
    }

    @Test
    public void passwordLoginAsksBothAgreementsAndLaterCallsCheckItsToken() throws Exception {
        LoginActvity login = openLogin();
        type(login, R.id.phone, PHONE);
        type(login, R.id.pswd, "123456");
        click(login, R.id.login);
        // Declining leaves privacy false, so the next press shows the same first agreement again.
        assertEquals(server.state().user_agreement, answerDialog(R.id.tv_notagree));
        assertFalse(LoginActvity.privacy);
        click(login, R.id.login);
        answerDialog(R.id.tv_agree);
        click(login, R.id.login);
        assertEquals(server.state().protocol, answerDialog(R.id.tv_agree));
        // Accepting the second agreement starts nothing by itself; only the fourth press logs in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        click(login, R.id.login);
        String token = waitForMain();
        assertTrue(login.isFinishing());
        // Calls the API directly: the token from login returns this user's data, while an unknown
        // or empty token gets code 99.
        assertEquals(PHONE, Http.getHttpService().getMyInfo(token).execute().body().data.mobile);
        assertEquals(99, Http.getHttpService().getMyInfo("unknown").execute().body().code);
        assertEquals(99, Http.getHttpService().getMyInfo("").execute().body().code);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        // Both agreements are set as accepted, so the login button goes straight to the server.
        LoginActvity.privacy = LoginActvity.privacy2 = true;
        LoginActvity login = openLogin();
        type(login, R.id.phone, PHONE);
        type(login, R.id.pswd, "654321");
        click(login, R.id.login);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void httpErrorOnLoginKeepsTheScreen() throws Exception {
        LoginActvity.privacy = LoginActvity.privacy2 = true;
        LoginActvity login = openLogin();
        // The failing server is switched in only after the screen has loaded its texts, so only
        // the login call fails.
        failCalls();
        type(login, R.id.phone, PHONE);
        type(login, R.id.pswd, "123456");
        click(login, R.id.login);
        // The progress dialog of the login call must close even when the call fails.
        waitForDialogGone();
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    /** Every call failing, agreements not come: each screen stays, each progress dialog goes. */
    @Test
    public void httpErrorsAndAgreementsNotYetComeKeepTheScreens() throws Exception {
        // Failing before any screen opens means the agreement texts never arrive.
        failCalls();
        LoginActvity login = open(LoginActvity.class);
        click(login, R.id.tv_str);
        click(login, R.id.tv_ste);
        type(login, R.id.phone, PHONE);
        type(login, R.id.pswd, "123456");
        // With the agreements not accepted and their texts missing, the login button shows a toast
        // instead of an agreement dialog.
        click(login, R.id.login);
        waitForToast("协议内容暂未获取到");
        click(login, R.id.iv_wechat);
        waitForDialogGone();
        RegisterActivity reg = open(RegisterActivity.class);
        click(reg, R.id.tv_str);
        click(reg, R.id.tv_ste);
        // Flags set directly so registration goes past the agreement check to its server call.
        RegisterActivity.privacy = RegisterActivity.privacy2 = true;
        type(reg, R.id.pswd, "123456");
        type(reg, R.id.agin_pswd, "123456");
        ForgetPswActivity forget = open(ForgetPswActivity.class);
        type(forget, R.id.pswd, "123456");
        WeiXinLoginActivity bind = open(WeiXinLoginActivity.class, new Intent().putExtra("uid", "wx-new"));
        // On each screen a code request and a submit both fail; the progress dialog must close and
        // the screen must stay open.
        for (Activity a : List.of(reg, forget, open(VerificationCodeLoginActivity.class), bind)) {
            // The bind screen uses et_phone and et_code rather than phone and code.
            type(a, a == bind ? R.id.et_phone : R.id.phone, PHONE);
            type(a, a == bind ? R.id.et_code : R.id.code, "123456");
            click(a, R.id.bt_code);
            click(a, R.id.sure);
            waitForDialogGone();
            assertFalse(a.isFinishing());
        }
        assertNull(nextStarted());
    }

    /** A "code sent" reply without a message shows it and starts no countdown. */
    @Test
    public void codeReplyWithoutMessage() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            // 12 is the byte length of the body written below, a reply carrying code 200 and no
            // message.
            x.sendResponseHeaders(200, 12);
            x.getResponseBody().write("{\"code\":200}".getBytes());
            x.close();
        });
        s.start();
        ApplicationValues.URL = "http://127.0.0.1:" + s.getAddress().getPort() + "/api/";
        // For each screen the toast count must rise, since the reply is shown, while the code
        // button stays enabled.
        for (Activity a : List.of(open(VerificationCodeLoginActivity.class), open(ForgetPswActivity.class), open(RegisterActivity.class))) {
            int toasts = ShadowToast.shownToastCount();
            type(a, R.id.phone, PHONE);
            click(a, R.id.bt_code);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertTrue(a.findViewById(R.id.bt_code).isEnabled());
        }
        s.stop(0);
    }

    @Test
    public void splashSkipWithoutSavedTokenGoesToLogin() {
        click(open(SplashActivity.class), R.id.tv_time);
        follow(LoginActvity.class);
    }

    @Test
    public void codeLogin() {
        click(openLogin(), R.id.verification_code);
        VerificationCodeLoginActivity vc = follow(VerificationCodeLoginActivity.class);
        type(vc, R.id.code, sendCode(vc, R.id.phone, PHONE));
        click(vc, R.id.sure);
        assertEquals(PHONE, server.state().tokens.get(waitForMain()).mobile);
    }

    @Test
    public void codeIsCheckedOnceAndOnlyForItsPhone() {
        VerificationCodeLoginActivity vc = open(VerificationCodeLoginActivity.class);
        String code = sendCode(vc, R.id.phone, PHONE);
        // Picks a code sure to differ from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        type(vc, R.id.code, code.equals("000000") ? "000001" : "000000");
        click(vc, R.id.sure);
        waitForToast("验证码错误");
        type(vc, R.id.code, code);
        click(vc, R.id.sure);
        waitForMain();
        // Submitting the same code again after it logged in is refused, so a code serves one
        // login.
        click(vc, R.id.sure);
        waitForToast("验证码错误");
        // Adds a second account so that a code sent for PHONE can be tried with another registered
        // number.
        server.state().newUser(NEW_PHONE, MD5_123456);
        VerificationCodeLoginActivity other = open(VerificationCodeLoginActivity.class);
        type(other, R.id.code, sendCode(other, R.id.phone, PHONE));
        // The phone is changed after its code was sent, so the code no longer matches the number.
        type(other, R.id.phone, NEW_PHONE);
        click(other, R.id.sure);
        waitForToast("验证码错误");
        // waitForMain consumed the one successful login; none of the refused attempts started a
        // screen.
        assertNull(nextStarted());
    }

    @Test
    public void forgottenPasswordResetWithCodeThenLoginWithNewOne() {
        LoginActvity login = openLogin();
        click(login, R.id.fpswd);
        ForgetPswActivity forget = follow(ForgetPswActivity.class);
        type(forget, R.id.code, sendCode(forget, R.id.phone, PHONE));
        type(forget, R.id.pswd, "654321");
        click(forget, R.id.sure);
        // A successful reset shows the toast and closes the reset screen.
        waitForToast("密码修改成功");
        assertTrue(forget.isFinishing());
        LoginActvity.privacy = LoginActvity.privacy2 = true;
        type(login, R.id.phone, PHONE);
        type(login, R.id.pswd, "123456");
        click(login, R.id.login);
        // The old password is now refused and the new one logs in.
        waitForToast("账号或密码错误");
        type(login, R.id.pswd, "654321");
        click(login, R.id.login);
        waitForMain();
    }

    @Test
    public void weChatIdentityTheServerBoundLogsStraightIn() {
        // The server user already carries the uid that WEIXIN_USER returns, so the login goes
        // straight through.
        server.state().user(PHONE).uid = "wx-bound";
        UMShareAPI.WEIXIN_USER.put("uid", "wx-bound");
        LoginActvity login = openLogin();
        click(login, R.id.iv_wechat);
        assertEquals(PHONE, server.state().tokens.get(waitForMain()).mobile);
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatUnboundIdentityBindsPhoneWithCodeAndLogsIn() {
        UMShareAPI.WEIXIN_USER.put("uid", "wx-new");
        UMShareAPI.WEIXIN_USER.put("name", "小王");
        click(openLogin(), R.id.wechatlogin_tv);
        // The bind screen is started only after the server's reply, so the test waits for a
        // started intent before following it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WeiXinLoginActivity bind = follow(WeiXinLoginActivity.class);
        assertEquals("绑定手机号", text(bind.getWindow().getDecorView(), R.id.title));
        type(bind, R.id.et_code, sendCode(bind, R.id.et_phone, NEW_PHONE));
        click(bind, R.id.sure);
        String token = waitForMain();
        State.User u = server.state().tokens.get(token);
        assertEquals(NEW_PHONE, u.mobile);
        assertEquals("wx-new", u.uid);
        // The name from WEIXIN_USER becomes the new user's username.
        assertEquals("小王", u.username);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void missingFieldsAreRefusedOnTheScreenWithNothingSent() {
        // Counting users first lets the end of the test assert that nobody was registered.
        int users = server.state().users.size();
        RegisterActivity reg = open(RegisterActivity.class);
        // Each missing field shows its own toast: an empty phone when asking for a code, and again
        // when submitting.
        click(reg, R.id.bt_code);
        waitForToast("请填写手机号");
        click(reg, R.id.sure);
        waitForToast("请输入手机号");
        type(reg, R.id.phone, NEW_PHONE);
        type(reg, R.id.code, "123456");
        type(reg, R.id.pswd, "123456");
        // The two passwords differ by one character, so the mismatch check fires.
        type(reg, R.id.agin_pswd, "1234567");
        click(reg, R.id.sure);
        waitForToast("输入密码与再次输入密码不一致");
        VerificationCodeLoginActivity vc = open(VerificationCodeLoginActivity.class);
        type(vc, R.id.phone, PHONE);
        click(vc, R.id.sure);
        waitForToast("请输入验证码");
        ForgetPswActivity forget = open(ForgetPswActivity.class);
        type(forget, R.id.phone, PHONE);
        type(forget, R.id.code, "123456");
        click(forget, R.id.sure);
        waitForToast("请输入密码");
        LoginActvity login = open(LoginActvity.class);
        type(login, R.id.pswd, "123456");
        click(login, R.id.login);
        waitForToast("请输入手机号");
        // No progress dialog ever showed. Together with the empty codes map and the unchanged user
        // count, this shows the server received no code or registration request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted());
        assertTrue(server.state().codes.isEmpty());
        assertEquals(users, server.state().users.size());
        // A reply other than "成功" shows its message and starts no countdown.
        type(reg, R.id.phone, "123");
        click(reg, R.id.bt_code);
        waitForToast("请输入正确的手机号");
        assertTrue(reg.findViewById(R.id.bt_code).isEnabled());
    }
}
