/*
 * Drives the app's account features end to end under Robolectric, against a server that
 * TestSupport starts. It covers phone login, registration, password reset and change, WeChat login
 * and payment responses, session refresh, settings and the VIP screen. Each test starts from
 * TestSupport.reset, usually creates a fresh random account with account(), and moves between
 * screens by clicking views and taking the next started activity. Server replies arrive
 * asynchronously, so steps that depend on them wait with waitUntil, waitToast or settle before
 * asserting. The helpers swap the network client by reflection and hand WeChat SDK responses to
 * activities through the SDK's message channel.
 */
package com.zenreria.app.hzkjag;

import static com.zenreria.app.hzkjag.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenreria.app.hzkjag.activity.*;
import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.entity.*;
import com.zenreria.app.hzkjag.okhttp3.*;
import com.zenreria.app.hzkjag.until.*;
import com.zenreria.app.hzkjag.view.MyDialog;
import com.zenreria.app.hzkjag.wxapi.*;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/** Account, session, settings and VIP against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This is the password every account created by account() is registered with.
     */
    static final String PW = "abc123";

    @Before
    public void reset() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void phoneLogin() throws Exception {
        MainActivity home = TestSupport.home();
        String phone = account();
        LoginActivity login = openLogin(home);
        // With the consent box unticked, the login is refused by a toast before the number is
        // checked at all.
        fill(login, phone, PW);
        click(login, R.id.btn_login);
        assertEquals("请详细阅读并同意《用户协议》《隐私政策》", lastToast());
        click(login, R.id.ctv_choose);
        // Ten digits fail the local format check, and the toast is shown at once, so it is read
        // without waiting.
        fill(login, phone.substring(1), PW);
        click(login, R.id.btn_login);
        assertEquals(str(R.string.reg_phone_account_error), lastToast());
        fill(login, phone, "wrong");
        click(login, R.id.btn_login);
        // Wrong-password answers come from the server, so the toast is waited for instead of read
        // immediately.
        waitToast("密码错误");
        // An unregistered number makes the app show a MyDialog. Its right button opens the next
        // screen with that number already filled in.
        String other = newPhone();
        fill(login, other, PW);
        click(login, R.id.btn_login);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        clickDialog(R.id.tv_right);
        assertEquals(other, text(next(login), R.id.editText_tel));
    }

    @Test
    public void registerThenLogin() throws Exception {
        LoginActivity login = openLogin(TestSupport.home());
        click(login, R.id.textView_reg_now);
        RegisterActivity reg = next(login);
        String phone = newPhone();
        fill(reg, phone, PW);
        click(reg, R.id.btn_submit);
        // Registration ends only after the server answers. The register screen then finishes and
        // opens a login screen filled with the same phone and password.
        waitUntil(reg::isFinishing);
        LoginActivity again = next(reg);
        assertEquals(phone, text(again, R.id.editText_tel));
        assertEquals(PW, text(again, R.id.editText_password));
        MainActivity home = login(again);
        assertTrue(SpUtils.getLoginState(app()));
        assertFalse(SpUtils.getToken(app()).isEmpty());
        assertEquals("Hi，" + phone, text(home, R.id.tv_index_login));
        // each login screen starts the one home: it is brought forward, not stacked again
        ActivityInfo info = app().getPackageManager().getActivityInfo(new ComponentName(app(), MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void forgotAndChangePassword() throws Exception {
        String phone = account();
        LoginActivity login = openLogin(TestSupport.home());
        click(login, R.id.textView_forget_password);
        FindPsdActivity find = next(login);
        // The reset sets the existing account's password to new222.
        fill(find, phone, "new222");
        click(find, R.id.btn_submit);
        waitUntil(find::isFinishing);
        MainActivity home = login(next(find));
        click(home, R.id.ll_side_setting);
        SettingActivity set = next(home);
        // The same FindPsdActivity opens from settings as a change-password screen, with the
        // logged-in phone filled in and locked.
        click(set, R.id.rl_setmodification);
        FindPsdActivity change = next(set);
        EditText tel = change.findViewById(R.id.editText_tel);
        assertEquals(phone, tel.getText().toString());
        assertFalse(tel.isEnabled());
        fill(change, phone, "new333");
        click(change, R.id.btn_submit);
        waitUntil(change::isFinishing);
        LoginActivity again = next(change);
        assertEquals("new333", text(again, R.id.editText_password));
        login(again);
        // new333 has replaced new222, so a login with new222 now gets status 3.
        assertEquals(3, post(URL.USER_LOGIN_URL, phone, "password", "new222"));
    }

    @Test
    public void weChatLogin() throws Exception {
        TestSupport.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clickDialog(R.id.tv_left); // agreeing registers the WeChat API
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity home = next(splash);
        click(home, R.id.tv_index_login);
        clickDialog(R.id.ctv_choose);
        clickDialog(R.id.tv_wx); // SendAuth through the SDK: no WeChat app here, nothing opens
        // The chooser dialog closes after its WeChat button even though no WeChat app opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        LoginActivity login = openLogin(home);
        click(login, R.id.ctv_choose);
        click(login, R.id.btn_weixin);
        assertNull(shadowOf(login).peekNextStartedActivity());

        // A cancelled SendAuth finishes WXEntryActivity with a login-failure toast.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(deliver(home, WXEntryActivity.class, resp).isFinishing());
        assertEquals("登录失败", lastToast());
        // A cancelled share must add no toast, which the count taken before and after proves.
        int toasts = ShadowToast.shownToastCount();
        SendMessageToWX.Resp share = new SendMessageToWX.Resp(); // a share, not a login
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(deliver(home, WXEntryActivity.class, share).isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code";
        // A successful auth carries a code that the activity tries to exchange with WeChat's
        // servers, and the activity finishes with the network error toast.
        WXEntryActivity wx = deliver(home, WXEntryActivity.class, resp);
        waitUntil(wx::isFinishing); // WeChat's servers cannot be reached here
        assertEquals("网络开小差，请检查网络", lastToast());

        wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The unionid takes a random phone number so each run is distinct, and the nickname
        // becomes the home greeting after resume.
        wx.wxLogin(JsonUtils.getJson("{\"unionid\":\"u" + newPhone() + "\",\"nickname\":\"小王\"}", WXUserInfo.class));
        waitUntil(wx::isFinishing);
        assertEquals("登录成功", lastToast());
        resume(home);
        assertEquals("Hi，小王", text(home, R.id.tv_index_login));
    }

    @Test
    public void sessionUpkeep() throws Exception {
        String phone = account();
        MainActivity home = login(TestSupport.home(), phone);
        // A VIP flag set only locally is cleared once the refreshed user info arrives. Afterwards
        // the side VIP icon shows and the expiry row is hidden.
        SpUtils.saveIsVip(true, app());
        resume(home); // user info refresh: the server says not VIP
        settle();
        assertFalse(SpUtils.getVip(app()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_side_vip).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_side_viptime).getVisibility());
        // A login with the same account outside the app makes the app's stored token stale. The
        // next refresh then logs the app out and restores the logged-out home text.
        post(URL.USER_LOGIN_URL, phone, "password", PW); // elsewhere
        resume(home);
        waitUntil(() -> !SpUtils.getLoginState(app()));
        assertEquals("该账号在另一台设备登录，需要重新登录！", lastToast());
        assertEquals(str(R.string.index_unlogin), text(home, R.id.tv_index_login));
        // The following login screen warns that the session was ended by another login.
        openLogin(home);
        assertEquals(str(R.string.login_token_error), lastToast());
    }

    @Test
    public void serverSettingsOnStart() throws Exception {
        SpUtils.saveIsOpenShare(true, app()); // from an earlier start
        MainActivity home = TestSupport.home();
        // Starting home fetches server settings: the limit is on with 10 times, and sharing is
        // off, which overwrites the stored true.
        assertTrue(SpUtils.getLimit(app()));
        assertEquals(10, SpUtils.getLimitTimes(app()));
        assertFalse(SpUtils.getIsOpenShare(app()));
        View share = home.findViewById(R.id.rl_share);
        assertEquals(View.VISIBLE, share.getVisibility()); // until the next resume
        resume(home);
        assertEquals(View.GONE, share.getVisibility());
    }

    @Test
    public void settingsScreen() throws Exception {
        MainActivity home = TestSupport.home();
        click(home, R.id.ll_side_setting);
        SettingActivity set = next(home);
        // These three rows are visible only while logged in.
        int[] rows = {R.id.rl_setzhuxiao, R.id.rl_setexit, R.id.rl_setmodification};
        for (int id : rows) assertEquals(View.GONE, set.findViewById(id).getVisibility());
        click(set, R.id.rl_setclean);
        // Cache clearing reports through a delayed task; idling the main looper for 1250 ms lets
        // its toast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        assertEquals("清除成功", lastToast());

        String phone = account();
        home = login(home, phone);
        click(home, R.id.ll_side_setting);
        set = next(home);
        for (int id : rows) assertEquals(View.VISIBLE, set.findViewById(id).getVisibility());
        click(set, R.id.rl_setexit);
        // Confirming exit logs out locally, so the toast and the state are checked without
        // waiting.
        clickDialog(R.id.tv_right);
        assertEquals(str(R.string.exit_success), lastToast());
        assertFalse(SpUtils.getLoginState(app()));
        home = login(home, phone);
        click(home, R.id.ll_side_setting);
        set = next(home);
        click(set, R.id.rl_setzhuxiao);
        // Confirming this row goes to the server. After the screen finishes, a login with that
        // phone gets status 2 instead of succeeding.
        clickDialog(R.id.tv_right);
        waitUntil(set::isFinishing);
        assertEquals(str(R.string.logout_success), lastToast());
        assertFalse(SpUtils.getLoginState(app()));
        assertEquals(2, post(URL.USER_LOGIN_URL, phone, "password", PW));

        phone = account(); // the screen is left before the server's reply arrives
        home = login(home, phone);
        click(home, R.id.ll_side_setting);
        // The settings screen is built by hand from the started intent so it can be destroyed
        // right after the confirm click, before the reply arrives. The logout must still take
        // effect.
        ActivityController<SettingActivity> left = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        click(left.get(), R.id.rl_setzhuxiao);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        left.pause().stop().destroy();
        waitUntil(() -> !SpUtils.getLoginState(app()));
        assertEquals(2, post(URL.USER_LOGIN_URL, phone, "password", PW));
    }

    @Test
    public void vipPlansAndUnpaidOrder() throws Exception {
        MainActivity home = login(TestSupport.home(), account());
        // The pay entry screen posts a PaySuccessBean on EventBus; for errCode 0 its success value
        // is 1.
        PayListener paid = new PayListener();
        EventBus.getDefault().register(paid);
        deliver(home, WXPayEntryActivity.class, new PayResp()); // errCode 0 from WeChat
        assertEquals(1, paid.bean.getIsSuccss());
        EventBus.getDefault().unregister(paid);

        click(home, R.id.tv_index_login); // logged in: the VIP screen
        VipActivity vip = next(home);
        assertEquals("支付", text(vip, R.id.tv_head_title));
        // Each plan row sets the displayed price: one month is 38.0 and one year is 88.0.
        click(vip, R.id.rl_one_month);
        assertEquals("38.0元", text(vip, R.id.tv_money));
        click(vip, R.id.rl_one_year);
        assertEquals("88.0元", text(vip, R.id.tv_money));
        click(vip, R.id.tv_pay);
        // The server gives no order, so VIP stays off and the pay screen stays open.
        waitToast("获取订单失败");
        assertFalse(SpUtils.getVip(app()));
        assertFalse(vip.isFinishing());

        SpUtils.saveIsVip(true, app()); // VIP only by the test
        SpUtils.saveOutOfDate("2030-06-30", app());
        click(home, R.id.tv_index_login);
        vip = next(home);
        // With VIP and an expiry date stored, the VIP screen shows the membership view with that
        // date instead of the payment view.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.scr_vip).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.scr_pay).getVisibility());
        assertTrue(text(vip, R.id.tv_outofdate).contains("2030-06-30"));
    }

    // Rules

    @Test
    public void loginFieldChecks() throws Exception {
        LoginActivity login = openLogin(TestSupport.home());
        View btn = login.findViewById(R.id.btn_login);
        // The button stays unclickable while either field is empty; format checks happen only on
        // click.
        assertFalse(btn.isClickable());
        fill(login, "13800000000", "");
        assertFalse(btn.isClickable());
        // 12345678901 has eleven digits and enables the button, yet it is refused after the click
        // because its second digit is 2.
        fill(login, "12345678901", "abc");
        assertTrue(btn.isClickable());
        click(login, R.id.ctv_choose);
        click(btn);
        assertEquals(str(R.string.reg_phone_account_error), lastToast());
        // Clearing the password with its delete icon disables the button again.
        click(login, R.id.iv_delete_psd);
        assertFalse(btn.isClickable());
        // the register and password screens check as the login screen does
        click(login, R.id.textView_reg_now);
        Activity reg = next(login);
        click(login, R.id.textView_forget_password);
        // The register and reset screens check in this order: empty phone, phone format (ten
        // digits here), then empty password, each with its own toast.
        for (Activity a : new Activity[]{reg, next(login)}) {
            fill(a, "", "abc");
            click(a, R.id.btn_submit);
            assertEquals(str(R.string.reg_phone_num_error), lastToast());
            fill(a, "1380000000", "abc");
            click(a, R.id.btn_submit);
            assertEquals(str(R.string.reg_phone_account_error), lastToast());
            fill(a, "13800000000", "");
            click(a, R.id.btn_submit);
            assertEquals(str(R.string.validate_error_passwordempty), lastToast());
        }
    }

    @Test
    public void statusHandling() throws Exception {
        String phone = account();
        LoginActivity login = openLogin(TestSupport.home());
        click(login, R.id.textView_reg_now);
        RegisterActivity reg = next(login);
        fill(reg, phone, PW);
        click(reg, R.id.btn_submit);
        // Registering a phone that already exists is refused by the server, and the register
        // screen stays open.
        waitToast("该手机号已注册");
        assertFalse(reg.isFinishing());
        click(login, R.id.textView_forget_password);
        FindPsdActivity find = next(login);
        fill(find, newPhone(), PW);
        click(find, R.id.btn_submit);
        waitToast("该账号未注册");
        assertFalse(find.isFinishing());

        fill(login, phone, PW);
        MainActivity home = login(login);
        SpUtils.saveIsVip(true, app());
        SpUtils.saveOutOfDate("2030-06-30", app());
        // user info status -1 (VIP expired): the stand-in never sells VIP, so its answer is replaced
        OkHttpClient old = client(null);
        client(old.newBuilder().addInterceptor(chain -> {
            okhttp3.Response r = chain.proceed(chain.request());
            if (!r.request().url().encodedPath().equals("/user/info")) return r;
            // The real response is closed before its body is replaced.
            r.close();
            return r.newBuilder().body(ResponseBody.create(null, "{\"status\":-1,\"info\":\"\",\"data\":\"\"}")).build();
        }).build());
        try {
            resume(home);
            waitToast(str(R.string.vip_ouofdate));
        } finally {
            client(old);
        }
        // Status -1 clears the VIP flag and the expiry date but keeps the user logged in.
        assertFalse(SpUtils.getVip(app()));
        assertEquals("", SpUtils.getOutOfDate(app()));
        assertTrue(SpUtils.getLoginState(app()));
    }

    @Test
    public void staleTokenLogout() throws Exception {
        String phone = account();
        MainActivity home = login(TestSupport.home(), phone);
        String token = SpUtils.getToken(app());
        // A second login elsewhere makes the stored token stale.
        post(URL.USER_LOGIN_URL, phone, "password", PW);
        // any call with the old token: nothing is done, the app logs out (type 1)
        assertEquals(-2, post(URL.USER_LOGOUT_URL, phone, "token", token));
        assertTrue(SpUtils.getOtherLogin(app()));
        assertFalse(SpUtils.getLoginState(app()));
        login(home, phone); // the account is still there
        assertFalse(SpUtils.getOtherLogin(app())); // the next login screen shows no warning
    }

    @Test
    public void unpaidOrder() throws Exception { // nothing is paid: a cancelled or failed payment changes nothing
        MainActivity home = login(TestSupport.home(), account());
        click(home, R.id.tv_index_login);
        VipActivity vip = next(home);
        PayResp resp = new PayResp();
        // Cancel and ERR_COMM give different toasts, and neither sets VIP nor closes the VIP
        // screen.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        deliver(home, WXPayEntryActivity.class, resp);
        assertEquals("支付取消", lastToast());
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        deliver(home, WXPayEntryActivity.class, resp);
        assertEquals("支付失败", lastToast());
        assertFalse(SpUtils.getVip(app()));
        assertFalse(vip.isFinishing());
    }

    // Helpers

    public static class PayListener {
        /**
         * This holds the last bean received and is null until an event arrives.
         */
        PaySuccessBean bean;

        @Subscribe
        public void onPay(PaySuccessBean bean) { this.bean = bean; }
    }

    static Context app() { return RuntimeEnvironment.getApplication(); }
    static String str(int id) { return app().getString(id); }
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    /**
     * 139 followed by an eight-digit number: nextInt(90000000) gives 0 to 89999999, and adding
     * 10000000 gives 10000000 to 99999999, so the result has eleven digits.
     */
    static String newPhone() { return "139" + (10000000 + new Random().nextInt(90000000)); }

    static void click(View v) {
        v.performClick();
        // Idling runs the tasks the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this
    }

    static void click(Activity a, int id) { click(a.findViewById(id)); }
    /**
     * Acts on whichever dialog was shown last.
     */
    static void clickDialog(int id) { click(ShadowDialog.getLatestDialog().findViewById(id)); }

    /**
     * Waits until the most recent toast has exactly this text.
     */
    static void waitToast(String text) throws Exception { waitUntil(() -> text.equals(lastToast())); }

    /**
     * Login, register and password screens share these field ids, so one helper fills any of them.
     */
    static void fill(Activity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) a.findViewById(R.id.editText_password)).setText(password);
    }

    /**
     * A pause followed by a resume reruns the activity's resume work, such as its refresh
     * requests, without rebuilding it.
     */
    static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** Lets the app's requests in flight finish and their answers arrive. */
    static void settle() throws Exception {
        // Waits until the shared client's dispatcher has no running calls, then idles the main
        // looper so their posted callbacks run.
        OkHttpClient c = client(null);
        waitUntil(() -> c.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The client of the app's network layer; a non-null one replaces it. */
    static OkHttpClient client(OkHttpClient c) throws Exception {
        // The field is private, so reflection is used. The previous client is returned so callers
        // can put it back.
        Field f = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
        f.setAccessible(true);
        OkHttpClient old = (OkHttpClient) f.get(OkHttpClientManager.getInstance());
        if (c != null) f.set(OkHttpClientManager.getInstance(), c);
        return old;
    }

    /** A call to the stand-in through the app's network layer (another device, or setup); its status. */
    static int post(String url, String phone, String key, String value) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Passwords are sent as MD5Utils hashes; other values such as a token are sent as given.
        // Every call also carries type 5.
        params.put(key, key.equals("password") ? MD5Utils.getMd5(value) : value);
        params.put("type", "5");
        // A one-element array lets the anonymous callback set the result. Null means there is no
        // reply yet, and an error stores an empty string.
        String[] out = new String[1];
        PostUtil.post(app(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(okhttp3.Request request, Exception e) { out[0] = ""; }

            @Override
            public void onResponse(String response) { out[0] = response; }
        }, null);
        waitUntil(() -> out[0] != null);
        return JsonUtils.getStatus(out[0]);
    }

    /**
     * Registers a fresh random number and fails the test unless the status is 1.
     */
    static String account() throws Exception {
        TestSupport.startServer();
        String phone = newPhone();
        assertEquals(1, post(URL.USER_REGISTER_URL, phone, "password", PW));
        return phone;
    }

    /**
     * From home, opens the login chooser, ticks its consent box and picks phone login.
     */
    static LoginActivity openLogin(MainActivity home) throws Exception {
        click(home, R.id.tv_index_login);
        clickDialog(R.id.ctv_choose);
        clickDialog(R.id.tv_phone);
        return next(home);
    }

    /** Ticks the consent box, logs in and returns the home screen the login screen opens. */
    static MainActivity login(LoginActivity login) throws Exception {
        // The box is clicked only when it is unticked, because a click toggles it.
        if (!((CheckedTextView) login.findViewById(R.id.ctv_choose)).isChecked()) click(login, R.id.ctv_choose);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        MainActivity home = next(login);
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // and a later next(login) cannot return one of these home screens.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // login screens still open below start the home screen too
        }
        settle();
        return home;
    }

    static MainActivity login(MainActivity home, String phone) throws Exception {
        LoginActivity login = openLogin(home);
        fill(login, phone, PW);
        return login(login);
    }

    /** Hands a response to an activity as WeChat does: its bundle sent through the SDK's channel. */
    static <T extends Activity> T deliver(Activity from, Class<T> cls, BaseResp resp) throws Exception {
        Bundle b = new Bundle();
        // The response is written into the bundle in the SDK's format, next to the token key the
        // SDK's channel carries.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = cls.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = b;
        MMessageActV2.send(from, args);
        // The activity that MMessageActV2 started is taken, and idling the main looper then lets
        // it handle the response.
        T a = next(from);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }
}
