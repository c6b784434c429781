/*
 * Robolectric tests of the home screen's side drawer and the screens it opens. They cover the
 * exam-date picker and its countdown, the reset of practice records, the support contact dialog,
 * the entries that start screens, help and question feedback, and web pages loaded from bundled
 * assets or from the page host. Each test sets the shared home field, through TestSupport.home()
 * or a rebuilt MainActivity, and the helpers click through it. Several tests write DAO rows or
 * SpUtils values before starting home, so home's startup reads them. Asynchronous work such as
 * reset and feedback submission is awaited with TestSupport.waitUntil.
 */
package com.zenreria.app.hzkjag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zenreria.app.hzkjag.activity.AboutActivity;
import com.zenreria.app.hzkjag.activity.CollectActivity;
import com.zenreria.app.hzkjag.activity.DoExerciseActivity;
import com.zenreria.app.hzkjag.activity.ErrorListActivity;
import com.zenreria.app.hzkjag.activity.HelpFeedbackActivity;
import com.zenreria.app.hzkjag.activity.LoginActivity;
import com.zenreria.app.hzkjag.activity.MainActivity;
import com.zenreria.app.hzkjag.activity.SettingActivity;
import com.zenreria.app.hzkjag.activity.VipActivity;
import com.zenreria.app.hzkjag.base.BaseWebActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.entity.AgInfo;
import com.zenreria.app.hzkjag.entity.AllDoNumBean;
import com.zenreria.app.hzkjag.entity.CollectBean;
import com.zenreria.app.hzkjag.entity.DoLocation;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.entity.RecentInfoBean;
import com.zenreria.app.hzkjag.entity.StudyDayBean;
import com.zenreria.app.hzkjag.greendao.AgInfoDao;
import com.zenreria.app.hzkjag.greendao.DaoSession;
import com.zenreria.app.hzkjag.until.DateFormatUtils;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.AdDialog;
import com.zenreria.app.hzkjag.view.CustomDatePicker;
import com.zenreria.app.hzkjag.view.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

/** The home screen's side drawer, help and feedback, and the pages the screens open. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * The home screen under test. Each test assigns it before any helper reads it.
     */
    private MainActivity home;

    /** Clicks a view; ButterKnife ignores a click until the previous one's re-enable has run. */
    private static void click(Activity a, int id) {
        // Idles only before the click, so callers that need posted effects idle or wait
        // themselves.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private Intent started(int id) {
        click(home, id);
        // Returns null when the click started nothing, which the VIP entry relies on when no one
        // is logged in.
        return shadowOf(home).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** 考试时间 in the drawer, then the day {@code days} from today and 确定. */
    private CustomDatePicker pickExamDay(int days) {
        click(home, R.id.ll_side_setexamtime);
        CustomDatePicker picker = (CustomDatePicker) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // The target day is today plus days; 0 keeps today, which the picker must reject.
        c.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // tv_right is the picker's confirm button. The picker is returned so the caller can check
        // it was dismissed.
        picker.findViewById(R.id.tv_right).performClick();
        return picker;
    }

    @Test
    public void examDatePickedInTheDrawerShowsTheCountdown() throws Exception {
        home = TestSupport.home();
        CustomDatePicker picker = pickExamDay(10);
        assertFalse(picker.isShowing());
        // Ten days ahead shows as "距考试 10 天" and makes the label visible.
        assertEquals("距考试 10 天", text(R.id.tv_side_exam_date));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_side_exam_date).getVisibility());

        String before = SpUtils.getExamDay(home);
        pickExamDay(0);
        assertEquals("考试时间不能设置今天，请重新选择", TestSupport.lastToast());
        assertEquals("距考试 10 天", text(R.id.tv_side_exam_date));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_side_exam_date).getVisibility());
        // A rejected pick leaves the stored exam day and the shown countdown unchanged.
        assertEquals(before, SpUtils.getExamDay(home));
    }

    @Test
    public void countdownRules() throws Exception {
        // the picker offers today up to 2030-12-31
        home = TestSupport.home();
        click(home, R.id.ll_side_setexamtime);
        DatePicker dp = ShadowDialog.getLatestDialog().findViewById(R.id.date_picker);
        // The minimum date is compared as formatted days, so the time of day cannot make it fail.
        assertEquals(DateFormatUtils.long2Str(System.currentTimeMillis(), false),
                DateFormatUtils.long2Str(dp.getMinDate(), false));
        assertEquals("2030-12-31", DateFormatUtils.long2Str(dp.getMaxDate(), false));

        // a stored date is measured again on the next start: days move on, a past date hides it
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 3);
        // The stored day count of 10 is stale on purpose; a fresh start must recompute 3 from the
        // stored date and save it.
        SpUtils.saveExamDay(home, DateFormatUtils.long2Str(c.getTimeInMillis(), false));
        SpUtils.saveDay(10, home);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("距考试 3 天", text(R.id.tv_side_exam_date));
        assertEquals(3, SpUtils.getDay(home));

        // 3 - 5 puts the stored date two days in the past, which hides the countdown on the next
        // start.
        c.add(Calendar.DAY_OF_MONTH, -5);
        SpUtils.saveExamDay(home, DateFormatUtils.long2Str(c.getTimeInMillis(), false));
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.tv_side_exam_date).getVisibility());
    }

    @Test
    public void resetEmptiesPracticeRecordsAndKeepsStudyDays() throws Exception {
        DaoSession s = MyApplication.getDaosession();
        // Seeds one row in every table that reset touches, plus a study day and a grade, before
        // home starts so its first screen reflects them.
        AgInfo q = s.getAgInfoDao().queryBuilder().limit(1).unique();
        q.setPractice_times(3);
        q.setNoteStr("笔记");
        s.getAgInfoDao().update(q);
        ErrorBean e = new ErrorBean();
        e.setDgid(q.getG_id());
        s.getErrorBeanDao().insert(e);
        s.getCollectBeanDao().insert(new CollectBean());
        s.getDoLocationDao().insert(new DoLocation(null, 10001, 12, 5));
        RecentInfoBean r = new RecentInfoBean();
        r.setLevel(10001);
        s.getRecentInfoBeanDao().insert(r);
        s.getAllDoNumBeanDao().insert(new AllDoNumBean(null, q.getId(), "2020-01-01"));
        s.getStudyDayBeanDao().insert(new StudyDayBean(null, "2020-01-01"));
        SpUtils.saveGrade(10001, 90, RuntimeEnvironment.getApplication());

        home = TestSupport.home();
        // The single seeded done-count row shows as 1 on the home screen.
        assertEquals("1", text(R.id.tv_all_num));
        assertEquals(View.VISIBLE, home.findViewById(R.id.recycle_recent).getVisibility());

        click(home, R.id.ll_side_clear);
        // Declining the dialog must leave every table as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick(); // 否
        assertEquals(1, s.getErrorBeanDao().count());

        click(home, R.id.ll_side_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // 是
        // Reset runs asynchronously, so the test waits for its success toast before reading the
        // tables.
        TestSupport.waitUntil(() -> "重置成功".equals(TestSupport.lastToast()));
        assertEquals(0, s.getErrorBeanDao().count());
        assertEquals(0, s.getCollectBeanDao().count());
        assertEquals(0, s.getDoLocationDao().count());
        assertEquals(0, s.getRecentInfoBeanDao().count());
        assertEquals(0, s.getAllDoNumBeanDao().count());
        assertEquals(-1, SpUtils.getGrade(10001, home));
        // Question rows stay at 260, but practice counts and notes are cleared on all of them.
        assertEquals(260, s.getAgInfoDao().count());
        assertEquals(0, s.getAgInfoDao().queryBuilder().whereOr(AgInfoDao.Properties.Practice_times.gt(0),
                AgInfoDao.Properties.NoteStr.isNotNull()).count());
        // Study days survive the reset: the table still holds 2 rows afterwards.
        assertEquals(2, s.getStudyDayBeanDao().count());
        assertEquals("0", text(R.id.tv_all_num));
        // With no practice left, home shows the start-study view and a done count of 0.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_study_go).getVisibility());
    }

    @Test
    public void contactSupportOffersTheQqNumber() throws Exception {
        home = TestSupport.home();
        click(home, R.id.ll_side_kefu);
        Dialog kf = ShadowDialog.getLatestDialog();
        assertTrue(kf instanceof AdDialog && kf.isShowing());
        String qq = home.getString(R.string.ke_qq);
        assertTrue(((TextView) kf.findViewById(R.id.tv_title)).getText().toString().contains(qq));
        kf.findViewById(R.id.tv_right).performClick();
        // Without the chat app installed, confirming shows a toast and closes the dialog.
        assertEquals("安装qq后才能联系客服！", TestSupport.lastToast());
        assertFalse(kf.isShowing());

        // with QQ installed the chat with that number opens
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mobileqq";
        // Installing the chat app's package and a resolver for its chat URI makes the same confirm
        // start the chat with the support number.
        shadowOf(home.getPackageManager()).installPackage(p);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(chat, new ResolveInfo());
        click(home, R.id.ll_side_kefu);
        kf.findViewById(R.id.tv_right).performClick();
        // filterEquals compares action, data and the other intent-filter fields, not extras.
        assertTrue(chat.filterEquals(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void examNotesOpenTheBundledPage() throws Exception {
        home = TestSupport.home();
        // clickedHome returns home, so TestSupport.next reads the activity that the click started.
        BaseWebActivity web = TestSupport.next(clickedHome(R.id.ksxz));
        assertEquals("注意事项", web.getIntent().getStringExtra("title"));
        assertBundled(web, "agzysx.htm");
        click(web, R.id.leftbtn);
        assertTrue(web.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        home = TestSupport.home();
        AboutActivity about = TestSupport.next(clickedHome(R.id.ll_side_abouts));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_head_title_1)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tv_about)).getText().toString().startsWith("软件版本：V1.0\n"));
        click(about, R.id.rl_back_1);
        assertTrue(about.isFinishing());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        home = TestSupport.home();
        assertEquals(SettingActivity.class.getName(), started(R.id.ll_side_setting).getComponent().getClassName());
        Intent i = started(R.id.tv_side_collect);
        assertEquals(CollectActivity.class.getName(), i.getComponent().getClassName());
        // Drawer entries pass fromType 1, while a part's own error list uses 0.
        assertEquals(1, i.getIntExtra("fromType", 0));
        i = started(R.id.tv_side_error);
        assertEquals(ErrorListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("fromType", 0));
        i = started(R.id.tv_side_note);
        assertEquals(DoExerciseActivity.class.getName(), i.getComponent().getClassName());
        // The notes entry reuses the exercise screen with type 14.
        assertEquals(14, i.getIntExtra("type", 0));
        assertEquals(1, i.getIntExtra("fromType", 0));

        // VIP: not logged in → the login choice, its phone button → LoginActivity
        assertNull(started(R.id.iv_side_vip));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog && login.isShowing());
        // The choice box is checked before the phone button, which then starts LoginActivity.
        login.findViewById(R.id.ctv_choose).performClick();
        login.findViewById(R.id.tv_phone).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Once logged in, the same VIP entry starts VipActivity instead of the dialog.
        SpUtils.saveLoginState(true, home);
        assertEquals(VipActivity.class.getName(), started(R.id.iv_side_vip).getComponent().getClassName());
    }

    @Test
    public void helpAndFeedbackSendsOnlyFilledText() throws Exception {
        home = TestSupport.home();
        HelpFeedbackActivity help = TestSupport.next(clickedHome(R.id.ll_side_help));
        assertEquals("帮助与反馈", ((TextView) help.findViewById(R.id.tv_head_title_1)).getText().toString());
        // An empty submission shows a prompt and keeps the screen open.
        click(help, R.id.tv_submit);
        assertEquals("请输入反馈内容", TestSupport.lastToast());
        assertFalse(help.isFinishing());

        ((EditText) help.findViewById(R.id.et_feedback)).setText("希望增加夜间模式说明");
        click(help, R.id.tv_submit);
        // Submission finishes the screen asynchronously, so the test waits before checking the
        // toast.
        TestSupport.waitUntil(help::isFinishing);
        assertEquals("反馈成功", TestSupport.lastToast());
    }

    @Test
    public void questionFeedbackFromTheCollectionBook() throws Exception {
        DaoSession s = MyApplication.getDaosession();
        AgInfo q = s.getAgInfoDao().queryBuilder().where(AgInfoDao.Properties.Level.eq(10001)).limit(1).unique();
        // One collected question from part 10001 gives the collection book a page to send feedback
        // from.
        s.getCollectBeanDao().insert(new CollectBean(q.getG_id(), q.getTitle(), q.getSelection(), q.getFenxi(),
                q.getAnswer(), q.getType(), q.getLevel(), null, 0, q.getNum(), null, "2020-01-01", null));
        home = TestSupport.home();
        CollectActivity collect = TestSupport.next(clickedHome(R.id.tv_side_collect));
        click(collect, R.id.tv_bottom_feedback);
        HelpFeedbackActivity help = TestSupport.next(collect);
        assertEquals("题目反馈", ((TextView) help.findViewById(R.id.tv_head_title_1)).getText().toString());
        ((EditText) help.findViewById(R.id.et_feedback)).setText("answer is wrong");
        click(help, R.id.tv_submit);
        TestSupport.waitUntil(help::isFinishing);
        String log = new String(Files.readAllBytes(Paths.get("target/app-server.log")), StandardCharsets.UTF_8);
        // Only the text after the last "feedback #" is checked, so earlier entries in the log
        // cannot satisfy the assertion.
        String last = log.substring(log.lastIndexOf("feedback #"));
        assertTrue(last, last.contains("id=" + q.getG_id()) && last.contains("level=10001")
                && last.contains("content=answer is wrong"));
    }

    @Test
    public void webPagesFromSettings() throws Exception {
        home = TestSupport.home();
        SettingActivity setting = TestSupport.next(clickedHome(R.id.ll_side_setting));
        click(setting, R.id.rl_setyhxy);
        assertBundled(TestSupport.next(setting), "agreement.html");
        click(setting, R.id.rl_setmzsm);
        assertBundled(TestSupport.next(setting), "mzsm.html");

        // the privacy page comes from the page host (the stand-in here); unreachable, the no-data view
        click(setting, R.id.rl_setyszc);
        BaseWebActivity web = TestSupport.next(setting);
        WebView wv = web.findViewById(R.id.web_view);
        String url = shadowOf(wv).getLastLoadedUrl();
        // The privacy page's address is built from the app.pages system property, not from a
        // bundled asset.
        assertEquals(System.getProperty("app.pages") + "/anguiyszc2.html", url);
        // Fetching the URL shows that the page host actually serves the privacy page.
        HttpURLConnection page = (HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h3>隐私政策</h3>"));
        // A simulated load error must show the server toast, hide the WebView and show the no-data
        // view.
        shadowOf(wv).getWebViewClient().onReceivedError(wv, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("服务器异常", TestSupport.lastToast());
        assertEquals(View.GONE, wv.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.noitemview).getVisibility());
        click(web, R.id.leftbtn);
        assertTrue(web.isFinishing());
    }

    private MainActivity clickedHome(int id) {
        click(home, id);
        return home;
    }

    private static void assertBundled(BaseWebActivity web, String asset) throws Exception {
        WebView wv = web.findViewById(R.id.web_view);
        // Bundled pages load from the android_asset path.
        assertEquals("file:///android_asset/" + asset, shadowOf(wv).getLastLoadedUrl());
        // Opening the asset throws when it is not packaged, so this line checks that it exists.
        web.getAssets().open(asset).close();
    }
}
