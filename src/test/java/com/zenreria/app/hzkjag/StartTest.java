/*
 * Checks the splash screen's three start paths against the stored first-start flag. Before any
 * screen runs, the bank database already holds 260 rows. Agreeing in the first-start dialog clears
 * the flag, replaces the IWXAPI object, finishes the splash and opens home with five parts.
 * Refusing finishes the splash, starts nothing and keeps the flag. A stored false flag skips the
 * dialog and leads to MainActivity.
 */
package com.zenreria.app.hzkjag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenreria.app.hzkjag.activity.MainActivity;
import com.zenreria.app.hzkjag.activity.SplashActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.FirstDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start, first and later. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAgreeOpensHomeWithTheFiveParts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file and its rows are checked before any activity is built, so they exist once the
        // application has started.
        assertTrue(app.getDatabasePath("aginfo").exists());
        assertEquals(260, MyApplication.getDaosession().getAgInfoDao().count());
        // Kept so the test can show that agreeing makes a new IWXAPI rather than keeping the old
        // one.
        IWXAPI before = MyApplication.getWxApi();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FirstDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_left).performClick();
        assertFalse(SpUtils.getFirst(app));
        assertNotNull(MyApplication.getWxApi());
        assertNotSame(before, MyApplication.getWxApi());
        // The next screen is not started within the click, so the test waits for it before
        // checking that the splash finished.
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());

        MainActivity home = TestSupport.next(splash);
        RecyclerView parts = home.findViewById(R.id.index_recycle);
        assertEquals(5, parts.getAdapter().getItemCount());
        // A fresh install shows 0 answered today and 1 study day.
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_today_num)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_study_num)).getText().toString());
    }

    @Test
    public void firstStartRefuseCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(splash.isFinishing());
        // Refusing leaves the first-start flag set, so the dialog would show again on the next
        // start.
        assertTrue(SpUtils.getFirst(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        // Storing false marks the app as already started once, before the splash is built.
        SpUtils.saveIsFrist(false, RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No dialog has been created at all on a later start.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
