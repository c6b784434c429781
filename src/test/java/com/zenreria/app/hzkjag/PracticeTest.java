/*
 * Drives the study flow through real activities. The home list opens a part hub, and the hub's
 * entries open practice, note and exam pages. Each test asserts on the question beans held by
 * pages, on view states, dialogs and toasts, and on the DAO tables. The private helpers form a
 * small driver. hub() and open() click a view and pass the started intent to next(), which builds
 * that activity and keeps its controller in screens. close(), back() and resume() then move the
 * activity through its lifecycle, and closeScreens() destroys whatever a test left open.
 */
package com.zenreria.app.hzkjag;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.hzkjag.activity.MainActivity;
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.entity.AgInfo;
import com.zenreria.app.hzkjag.entity.AnExamBean;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.greendao.AgInfoDao;
import com.zenreria.app.hzkjag.greendao.DaoSession;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.LoginDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Home, part hub, practice, notes, mock exam and result, free-answer limit. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Maps each activity built by next() to its controller; close() removes the entry, so what
     * remains after a test is exactly what it left open.
     */
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();
    /**
     * Main screen shared by hub() and the side-menu clicks; it stays null until the first hub()
     * call or an explicit TestSupport.home().
     */
    private MainActivity home;

    @After
    public void closeScreens() {
        // The keys are copied to an array first because close() removes from the map inside the
        // loop.
        for (Activity a : screens.keySet().toArray(new Activity[0])) close(a);
    }

    @Test
    public void homePartOpensHubWhoseEntriesLoadFromTheBank() throws Exception {
        Activity hub = hub(1);
        assertEquals("线路部分", text(hub, R.id.tv_head_title_1));
        // No exam has been taken in this part yet, so the last-grade line stays hidden.
        assertEquals(GONE, hub.findViewById(R.id.tv_ready_grade).getVisibility());
        // The three arrays run in step. Entry k must start a page whose intent type is types[k]
        // and which holds counts[k] questions; a count of 0 means the empty view shows instead.
        int[] ids = {R.id.tv_ready_random, R.id.tv_ready_order, R.id.tv_ready_exam, R.id.tv_ready_single,
                R.id.tv_ready_multi, R.id.tv_ready_judge, R.id.tv_ready_fill, R.id.tv_ready_note};
        int[] types = {11, 12, 13, 1, 2, 3, 4, 14};
        int[] counts = {50, 52, 50, 20, 10, 20, 2, 0};
        for (int k = 0; k < ids.length; k++) {
            Activity p = open(hub, ids[k]);
            assertEquals(types[k], p.getIntent().getIntExtra("type", 0));
            assertEquals(0, p.getIntent().getIntExtra("fromType", -1));
            if (counts[k] > 0) {
                assertEquals(counts[k], pager(p).getAdapter().getCount());
                // Questions from the part at index 1 carry level 10002, the same level the collect
                // and error intents below carry.
                assertEquals(10002, bean(p, 0).getLevel());
            } else {
                assertEquals(VISIBLE, p.findViewById(R.id.rl_null).getVisibility());
            }
            close(p);
        }
        // These two entries are checked only through their intents; the list screens are not
        // built.
        for (int id : new int[]{R.id.tv_ready_collect, R.id.tv_ready_error}) {
            click(hub.findViewById(id));
            Intent i = shadowOf(hub).getNextStartedActivity();
            assertTrue(i.getComponent().getClassName().endsWith(id == R.id.tv_ready_collect ? "CollectActivity" : "ErrorListActivity"));
            assertEquals(10002, i.getIntExtra("level", 0));
            assertEquals(0, i.getIntExtra("fromType", -1));
        }
        click(hub.findViewById(R.id.rl_back_1));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void practiceJudgesSingleAndTrueFalseOnTapMultipleAndTypedOnConfirm() throws Exception {
        // Single choice and true/false are judged on the tap itself. A wrong tap followed by the
        // right one leaves selectPos on the wrong letter, with status 2 there and 1 on the answer,
        // and the explanation is shown at once.
        Activity hub = hub(0);
        for (int id : new int[]{R.id.tv_ready_single, R.id.tv_ready_judge}) {
            Activity p = open(hub, id);
            AnExamBean q = bean(p, 0);
            tap(p, 0, wrong(q));
            tap(p, 0, q.getAnswer());
            assertEquals(wrong(q), MyUtil.getAnswerBySelectPos(q.getSelectPos()));
            assertEquals(2, status(q, wrong(q)));
            assertEquals(1, status(q, q.getAnswer()));
            assertEquals(VISIBLE, jiexi(p, 0));
            go(p, 1);
            tap(p, 1, bean(p, 1).getAnswer());
            assertEquals(1, status(bean(p, 1), bean(p, 1).getAnswer()));
            // The question answered on page 0 has practice_times stored as 1 in its bank row.
            assertEquals(1, db().getAgInfoDao().load(q.getG_id()).getPractice_times());
            close(p);
        }
        // Two answered pages in each of the two entries give 4 rows.
        assertEquals(4, db().getAllDoNumBeanDao().count());
        Activity multi = open(hub, R.id.tv_ready_multi);
        for (int i = 0; i < 2; i++) {
            go(multi, i);
            tap(multi, i, bean(multi, i).getAnswer());
            // A multiple-choice tap only marks the option with status 3. The explanation stays
            // hidden until tv_sure_answer confirms the answer.
            assertEquals(3, status(bean(multi, i), bean(multi, i).getAnswer()));
            assertEquals(GONE, jiexi(multi, i));
            click(view(multi, i, R.id.tv_sure_answer));
            assertEquals(VISIBLE, jiexi(multi, i));
        }
        close(multi);
        AgInfo fill = db().getAgInfoDao().load(51L);
        fill.setSelection(""); // a bank may store a typed answer's option text empty
        // The row is updated before the fill page opens, so the page is built from the changed
        // row.
        db().getAgInfoDao().update(fill);
        Activity typed = open(hub, R.id.tv_ready_fill);
        for (int i = 0; i < 2; i++) {
            go(typed, i);
            click(view(typed, i, R.id.tv_sure_answer));
            // Confirming with an empty field only shows the toast and leaves the explanation
            // hidden.
            assertEquals("请输入答案后再确认答案", TestSupport.lastToast());
            assertEquals(GONE, jiexi(typed, i));
            ((EditText) view(typed, i, R.id.et_answer)).setText(bean(typed, i).getAnswer());
            click(view(typed, i, R.id.tv_sure_answer));
            assertEquals(VISIBLE, jiexi(typed, i));
            // After a confirm the field no longer takes focus, and the bean's practice count
            // matches the stored row.
            assertFalse(view(typed, i, R.id.et_answer).isFocusable());
            assertEquals(db().getAgInfoDao().load(bean(typed, i).getG_id()).getPractice_times(), bean(typed, i).getPractice_times());
        }
    }

    @Test
    public void practiceTabsShowAnswerCollectSheetJumpAndFeedback() throws Exception {
        Activity p = open(hub(0), R.id.tv_ready_order);
        // The study tab must reach page 1, a neighbour page that is already built: its options
        // switch to mode 2 and its explanation shows. The do tab turns them back to mode 1 and
        // hides it.
        click(p.findViewById(R.id.tv_head_study));
        assertEquals(2, bean(p, 1).getSelectionInfos().get(0).getStudyMode());
        assertEquals(VISIBLE, jiexi(p, 1));
        click(p.findViewById(R.id.tv_head_do));
        assertEquals(1, bean(p, 1).getSelectionInfos().get(0).getStudyMode());
        assertEquals(GONE, jiexi(p, 1));

        // The bottom answer button reveals only the current page's explanation, so page 1 stays
        // hidden.
        click(p.findViewById(R.id.tv_bottom_answer));
        assertEquals(VISIBLE, jiexi(p, 0));
        assertEquals(GONE, jiexi(p, 1));

        // Collect toggles. The first click stores a row whose id is the question's g_id, and the
        // second click deletes it.
        click(p.findViewById(R.id.tv_bottom_collect));
        assertEquals("收藏成功", TestSupport.lastToast());
        assertEquals(bean(p, 0).getG_id(), db().getCollectBeanDao().loadAll().get(0).getId());
        click(p.findViewById(R.id.tv_bottom_collect));
        assertEquals("取消收藏", TestSupport.lastToast());
        assertEquals(0, db().getCollectBeanDao().count());

        // Tapping cell 7 in the answer sheet moves the pager to page 7 and dismisses the popup.
        click(sheet(p).findViewHolderForAdapterPosition(7).itemView);
        assertEquals(7, pager(p).getCurrentItem());
        assertFalse(popup().isShowing());

        // Feedback is sent for the current page, 7 after the jump, together with type 1 and the
        // level of part 0.
        click(p.findViewById(R.id.tv_bottom_feedback));
        Intent i = shadowOf(p).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("HelpFeedbackActivity"));
        assertEquals(1, i.getIntExtra("type", 0));
        assertEquals(10001, i.getIntExtra("level", 0));
        assertEquals(bean(p, 7).getId(), i.getStringExtra("id"));
    }

    @Test
    public void nightModeAndFontSizeReachTheOpenPages() throws Exception {
        Activity p = open(hub(0), R.id.tv_ready_single);
        // Night mode and the smaller font are chosen in the settings popup. Both must reach pages
        // 0 and 1, which were already built. The smaller size is 15 sp, compared in pixels.
        click(p.findViewById(R.id.rl_show_select));
        View panel = popup().getContentView();
        click(panel.findViewById(R.id.tv_night));
        click(panel.findViewById(R.id.font_size_less));
        int night = p.getResources().getColor(R.color.night);
        assertEquals(night, color(p.findViewById(R.id.rl_my_head_select)));
        for (int i = 0; i < 2; i++) {
            assertEquals(night, color(view(p, i, R.id.ll_all)));
            assertEquals(MyUtil.sp2px(p, 15), ((TextView) view(p, i, R.id.tv_jixie)).getTextSize(), 0);
        }
        click(panel.findViewById(R.id.tv_day_time));
        // Choosing day mode puts the page background back to white.
        assertEquals(p.getResources().getColor(R.color.white), color(view(p, 0, R.id.ll_all)));
    }

    @Test
    public void resumeDialogOffersTheLastPositionPerPartAndType() throws Exception {
        Activity hub = hub(0);
        Activity p = open(hub, R.id.tv_ready_single);
        // Leaving single practice at page 3 stores the position. The prompt counts from 1, so it
        // offers question 4, and the right button jumps back to page 3.
        go(p, 3);
        back(p);
        back(open(hub, R.id.tv_ready_multi));
        // The multiple-choice entry of the same part has a stored position of its own and none was
        // saved, so no prompt appears.
        assertFalse(dialogShown());
        p = open(hub, R.id.tv_ready_single);
        assertEquals("您上次做到了第4题,是否回到上次做题位置。", dialogText());
        click(dialog(R.id.tv_right));
        assertEquals(3, pager(p).getCurrentItem());
        // Leaving at page 0 stores nothing to return to, so the next open shows no prompt.
        go(p, 0);
        back(p);
        open(hub, R.id.tv_ready_single);
        assertFalse(dialogShown());
        // The random entry never offers to resume, even after leaving at page 4.
        p = open(hub, R.id.tv_ready_random);
        go(p, 4);
        back(p);
        open(hub, R.id.tv_ready_random);
        assertFalse(dialogShown());
    }

    @Test
    public void judgingLettersSheetColoursAndErrorsSavedOnBackWithTheSwitch() throws Exception {
        Activity hub = hub(0);
        Activity p = open(hub, R.id.tv_ready_order);
        tap(p, 0, wrong(bean(p, 0)));
        go(p, 20);
        // The correct letters are tapped in reverse order, yet getAnswerBySelectPos still yields
        // the answer as stored.
        tap(p, 20, new StringBuilder(bean(p, 20).getAnswer()).reverse().toString());
        assertEquals(bean(p, 20).getAnswer(), MyUtil.getAnswerBySelectPos(bean(p, 20).getSelectPos()));
        go(p, 21);
        // Only the first two letters of page 21's answer are tapped, which leaves it part right.
        tap(p, 21, bean(p, 21).getAnswer().substring(0, 2));
        go(p, 30);
        tap(p, 30, bean(p, 30).getAnswer());
        go(p, 50);
        ((EditText) view(p, 50, R.id.et_answer)).setText("验电");
        click(view(p, 50, R.id.tv_sure_answer));
        RecyclerView cells = sheet(p);
        // Runs in step with at: the sheet cell for page at[k] must show colors[k]. Page 50's typed
        // answer shows gray, like the untouched page 1.
        int[] colors = {R.color.red, R.color.gray, R.color.blue, R.color.red, R.color.blue, R.color.gray};
        int[] at = {0, 1, 20, 21, 30, 50};
        for (int k = 0; k < at.length; k++) {
            // Each cell is scrolled into view first, because findViewHolderForAdapterPosition
            // gives null for a row that is not laid out.
            cells.scrollToPosition(at[k]);
            idle();
            TextView cell = cells.findViewHolderForAdapterPosition(at[k]).itemView.findViewById(R.id.ctv_num);
            assertEquals(p.getResources().getColor(colors[k]), cell.getCurrentTextColor());
        }
        cells.scrollToPosition(0);
        idle();
        RecyclerView.ViewHolder red = cells.findViewHolderForAdapterPosition(0);
        ((MyRecycleAdapter<?>) cells.getAdapter()).onBindViewHolder(red, 50); // reused for the typed answer
        // Rebinding must set the colour again rather than keep the red left over from cell 0.
        assertEquals(p.getResources().getColor(R.color.gray), ((TextView) red.itemView.findViewById(R.id.ctv_num)).getCurrentTextColor());
        // The beans are read before back() destroys the page that holds them.
        AnExamBean q0 = bean(p, 0), q21 = bean(p, 21);
        popup().dismiss();
        back(p);
        // Errors are written when the page is left. Only pages 0 and 21 produce rows, in that
        // order: the wrong letter for page 0 and the two tapped letters for page 21.
        List<ErrorBean> errors = db().getErrorBeanDao().loadAll();
        assertEquals(2, errors.size());
        assertEquals(q0.getG_id(), errors.get(0).getDgid());
        assertEquals(wrong(q0), errors.get(0).getErroranswer());
        assertEquals(q21.getAnswer().substring(0, 2), errors.get(1).getErroranswer());

        click(home.findViewById(R.id.switch_save_error));
        // The click turns the save-error setting off in stored settings.
        assertFalse(SpUtils.getIsSaveError(home));
        // the app started again shows the stored setting
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((SwitchCompat) home.findViewById(R.id.switch_save_error)).isChecked());
        p = open(hub, R.id.tv_ready_judge);
        tap(p, 0, wrong(bean(p, 0)));
        back(p);
        // With saving off, a wrong judge answer adds no row and the count stays at 2.
        assertEquals(2, db().getErrorBeanDao().count());
    }

    @Test
    public void notesAreWrittenShownListedAndDeleted() throws Exception {
        Activity hub = hub(0);
        Activity p = open(hub, R.id.tv_ready_single);
        for (int i = 0; i < 2; i++) {
            go(p, i);
            // Each saved note finishes the note screen, appears on its question page and changes
            // the page's note button label.
            Activity n = open(view(p, i, R.id.tv_do_note));
            ((EditText) n.findViewById(R.id.et_note)).setText("笔记" + i);
            click(n.findViewById(R.id.tv_note_save));
            assertTrue(n.isFinishing());
            assertEquals("笔记" + i, ((TextView) view(p, i, R.id.tv_note)).getText().toString());
            assertEquals("编辑笔记", ((TextView) view(p, i, R.id.tv_do_note)).getText().toString());
        }
        back(p);
        // notes() counts bank rows whose noteStr is not null.
        assertEquals(2, notes());

        // The side menu's notebook lists both notes with its own header. The note entry of part
        // index 1 stays empty, since both notes belong to part 0.
        click(home.findViewById(R.id.tv_side_note));
        Activity all = next(home);
        assertEquals(2, pager(all).getAdapter().getCount());
        assertEquals(VISIBLE, all.findViewById(R.id.rl_my_head).getVisibility());
        assertEquals("笔记本", text(all, R.id.tv_head_title));
        close(all);
        Activity other = open(hub(1), R.id.tv_ready_note);
        assertEquals("暂无笔记", text(other, R.id.tv_null));
        close(other);

        Activity book = open(hub, R.id.tv_ready_note);
        Activity n = open(view(book, 0, R.id.tv_do_note));
        assertEquals("笔记0", text(n, R.id.et_note));
        ((EditText) n.findViewById(R.id.et_note)).setText("");
        click(n.findViewById(R.id.tv_note_save));
        assertEquals(1, notes());
        assertEquals(GONE, view(book, 0, R.id.tv_note).getVisibility());
        assertEquals("删除", text(book, R.id.tv_bottom_collect));
        click(book.findViewById(R.id.tv_bottom_collect));
        // Deleting removes the page from the pager, so the other note moves up to page 0.
        assertEquals(1, pager(book).getAdapter().getCount());
        n = open(view(book, 0, R.id.tv_do_note)); // the page that moved up
        ((EditText) n.findViewById(R.id.et_note)).setText("笔记1改");
        click(n.findViewById(R.id.tv_note_save));
        assertEquals("笔记1改", db().getAgInfoDao().load(bean(book, 0).getG_id()).getNoteStr());
        assertEquals("笔记1改", ((TextView) view(book, 0, R.id.tv_note)).getText().toString());
        click(book.findViewById(R.id.tv_bottom_collect));
        // Deleting the last note leaves no rows with a note and shows the empty view.
        assertEquals(0, notes());
        assertEquals(VISIBLE, book.findViewById(R.id.rl_null).getVisibility());
    }

    @Test
    public void mockExamCountsDownSubmitsAndSavesTheScore() throws Exception {
        Activity hub = hub(0);
        Activity exam = open(hub, R.id.tv_ready_exam);
        // The exam holds 50 questions and uses the answer button to submit.
        assertEquals(50, pager(exam).getAdapter().getCount());
        assertEquals("交卷", text(exam, R.id.tv_bottom_answer));
        tap(exam, 0, wrong(bean(exam, 0)));
        // In the exam even a wrong tap only marks status 3; nothing is judged before submitting.
        assertEquals(3, status(bean(exam, 0), wrong(bean(exam, 0))));
        go(exam, 20);
        tap(exam, 20, bean(exam, 20).getAnswer());
        exam.onBackPressed();
        assertEquals("您正在考试，退出后考试记录不会被保存，是否退出？", dialogText());
        // The left button of the exit prompt keeps the exam open.
        click(dialog(R.id.tv_left));
        assertFalse(exam.isFinishing());
        // Three seconds of looper time count the 120-minute clock down to 119 min 57 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("119分57秒", text(exam, R.id.tv_head_title));
        click(exam.findViewById(R.id.tv_bottom_answer));
        // Two pages answered out of 50 leave 48 unanswered.
        assertEquals("您还有48道题未做，是否继续交卷?", dialogText());
        click(dialog(R.id.tv_right));
        Activity result = next(exam);
        // One right answer scores 2. The 49 unanswered and wrong pages count as errors in the
        // result, but only the wrong tap is stored as an error row.
        assertEquals("用时：0分3秒", text(result, R.id.tv_result_time));
        assertEquals("总题数：50", text(result, R.id.tv_result_total));
        assertEquals("错题数：49", text(result, R.id.tv_result_error));
        assertEquals("答对：1", text(result, R.id.tv_result_right));
        assertEquals("得分：2分", text(result, R.id.tv_result_grade));
        assertEquals(1, db().getErrorBeanDao().count());
        click(result.findViewById(R.id.rl_back_1));
        assertTrue(result.isFinishing());
        // The hub shows the last grade only after it resumes.
        resume(hub);
        assertEquals("上次模拟考试成绩：2分", text(hub, R.id.tv_ready_grade));

        exam = open(hub, R.id.tv_ready_exam);
        // Advances the clock one minute at a time, up to 130 minutes, until the time-out submits
        // on its own. With nothing answered the result shows the full 120 minutes and 0.
        for (int m = 0; m < 130 && shadowOf(exam).peekNextStartedActivity() == null; m++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        result = next(exam);
        assertEquals("用时：120分0秒", text(result, R.id.tv_result_time));
        assertEquals("得分：0分", text(result, R.id.tv_result_grade));
        resume(hub);
        assertEquals("上次模拟考试成绩：0分", text(hub, R.id.tv_ready_grade));

        click(home.findViewById(R.id.ll_side_clear));
        click(dialog(R.id.tv_right));
        // The reset does not finish within the click, so the test waits for the stored grade of
        // level 10001 to become -1. After that the hub hides the grade line.
        TestSupport.waitUntil(() -> SpUtils.getGrade(10001, home) == -1);
        resume(hub);
        assertEquals(GONE, hub.findViewById(R.id.tv_ready_grade).getVisibility());
    }

    @Test
    public void freeAnswersEndAfterTheServersCountWithAVipPrompt() throws Exception {
        Activity hub = hub(0);
        Activity p = open(hub, R.id.tv_ready_single);
        // Ten answered pages use up the free answers; no prompt appears before page 10.
        for (int i = 0; i < 10; i++) {
            go(p, i);
            tap(p, i, "A");
        }
        assertFalse(dialogShown());
        go(p, 10);
        assertEquals("免费答题次数已用完，开通VIP后可无限制刷题", dialogText());
        // The right button of the prompt opens a LoginDialog. On page 11, the left button only
        // closes the prompt and practice stays open.
        click(dialog(R.id.tv_right));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog && login.isShowing());
        login.dismiss();
        go(p, 11);
        click(dialog(R.id.tv_left));
        assertFalse(p.isFinishing());
        close(p);

        p = open(hub, R.id.tv_ready_random);
        // Once the answers are used up, another entry prompts as it opens, and the left button
        // there finishes the page.
        assertEquals("免费答题次数已用完，开通VIP后可无限制刷题", dialogText());
        click(dialog(R.id.tv_left));
        assertTrue(p.isFinishing());
        close(p);

        // resetting the practice records gives no free answers back
        click(home.findViewById(R.id.ll_side_clear));
        click(dialog(R.id.tv_right));
        TestSupport.waitUntil(() -> "重置成功".equals(TestSupport.lastToast()));
        p = open(hub, R.id.tv_ready_single);
        assertTrue(dialogShown());
        assertEquals("免费答题次数已用完，开通VIP后可无限制刷题", dialogText());
        click(dialog(R.id.tv_left));
        close(p);

        // A stored VIP flag lifts the limit, so moving to page 1 raises no prompt.
        SpUtils.saveIsVip(true, hub);
        p = open(hub, R.id.tv_ready_random);
        go(p, 1);
        assertFalse(dialogShown());

        // no settings from the server yet (a new install): the limit is on with no free answers
        hub.getSharedPreferences("agks_sp", 0).edit().clear().commit();
        p = open(hub, R.id.tv_ready_single);
        assertTrue(dialogShown());
        assertEquals("免费答题次数已用完，开通VIP后可无限制刷题", dialogText());
    }

    @Test
    public void homeShowsRecentPartsCountsAndStudyDaysAndExitsOnSecondBack() throws Exception {
        home = TestSupport.home();
        // A fresh home hides the recent list. Its go button then opens the hub titled with the
        // first string, while hub(2) below is the other part.
        assertEquals(GONE, home.findViewById(R.id.recycle_recent).getVisibility());
        click(home.findViewById(R.id.tv_recent_go));
        assertEquals("变电部分", text(next(home), R.id.tv_head_title_1));
        Activity hub = hub(2);
        Activity p = open(hub, R.id.tv_ready_judge);
        tap(p, 0, "A");
        go(p, 1);
        tap(p, 1, "B");
        back(p);
        back(hub);
        // Home was not paused through a controller, so it is resumed through the instrumentation.
        // The two judge answers then show as 2 today and 2 in all, over one study day, and one
        // recent part.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        idle();
        RecyclerView recent = home.findViewById(R.id.recycle_recent);
        assertEquals(VISIBLE, recent.getVisibility());
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals("2", text(home, R.id.tv_today_num));
        assertEquals("2", text(home, R.id.tv_all_num));
        assertEquals("1", text(home, R.id.tv_study_num));
        click(recent.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("配电部分", text(next(home), R.id.tv_head_title_1));

        home.onBackPressed();
        // The first back only shows a toast; a second back finishes home.
        assertEquals("再按一次退出安规考试题库", TestSupport.lastToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // Home → part at index of the home list → its hub.
    private Activity hub(int index) throws Exception {
        if (home == null) home = TestSupport.home();
        RecyclerView parts = home.findViewById(R.id.index_recycle);
        // Scrolls first so the row's holder exists before it is clicked.
        parts.scrollToPosition(index);
        idle();
        click(parts.findViewHolderForAdapterPosition(index).itemView);
        return next(home);
    }

    // TestSupport.next, keeping the controller so that a finished screen is destroyed as the system does.
    @SuppressWarnings("unchecked")
    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a started screen can be
        // taken only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        ActivityController<?> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
        screens.put(c.get(), c);
        idle();
        return c.get();
    }

    private Activity open(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        return next(from);
    }

    private Activity open(View v) throws Exception {
        click(v);
        // The view's context must be the activity itself for this cast.
        return next((Activity) v.getContext());
    }

    private void back(Activity a) {
        a.onBackPressed();
        idle();
        // Fails the test if back did not finish the screen, then destroys it through its
        // controller.
        assertTrue(a.isFinishing());
        close(a);
    }

    private void close(Activity a) {
        ActivityController<?> c = screens.remove(a);
        // Skips activities not built by next() and ones already destroyed; pause, stop and destroy
        // follow the system's order.
        if (c != null && !a.isDestroyed()) c.pause().stop().destroy();
    }

    private void resume(Activity a) {
        // Works only for activities built by next(), since it needs their controller from screens.
        screens.get(a).pause().resume();
        idle();
    }

    private static ViewPager pager(Activity a) { return a.findViewById(R.id.viewpager); }
    private static Fragment page(Activity a, int i) { return ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(i); }
    /**
     * Each page's question is read from its fragment's arguments under the key AnExam.
     */
    private static AnExamBean bean(Activity a, int i) { return (AnExamBean) page(a, i).getArguments().getSerializable("AnExam"); }
    /**
     * Needs the page's view, so far pages must be reached with go() before they are read.
     */
    private static View view(Activity a, int i, int id) { return page(a, i).getView().findViewById(id); }

    private static void go(Activity a, int i) {
        pager(a).setCurrentItem(i);
        idle();
    }

    // Taps the options of page i named by their letters.
    private static void tap(Activity a, int i, String letters) {
        RecyclerView options = (RecyclerView) view(a, i, R.id.recycle);
        for (char c : letters.toCharArray()) {
            click(options.findViewHolderForAdapterPosition(c - 'A').itemView.findViewById(R.id.tv_select));
        }
    }

    private static int status(AnExamBean q, String letter) { return q.getSelectionInfos().get(letter.charAt(0) - 'A').getItemStatus(); }
    /**
     * For an answer starting with A this gives B, otherwise A; for AC it gives B and for BD it
     * gives A.
     */
    private static String wrong(AnExamBean q) { return q.getAnswer().startsWith("A") ? "B" : "A"; }

    private static RecyclerView sheet(Activity p) {
        // Opens the sheet popup, then returns its grid from the latest popup window.
        click(p.findViewById(R.id.tv_bottom_sheet));
        return popup().getContentView().findViewById(R.id.recycle_sheet);
    }

    private static long notes() { return db().getAgInfoDao().queryBuilder().where(AgInfoDao.Properties.NoteStr.isNotNull()).count(); }
    /**
     * Assumes the background is a plain ColorDrawable.
     */
    private static int color(View v) { return ((ColorDrawable) v.getBackground()).getColor(); }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Runs only the tasks that are due now, without advancing the looper clock.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static boolean dialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    private static View dialog(int id) { return ShadowDialog.getLatestDialog().findViewById(id); }
    private static PopupWindow popup() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); }
    private static int jiexi(Activity a, int i) { return view(a, i, R.id.rl_jiexi).getVisibility(); }
    private static String dialogText() { return ((TextView) dialog(R.id.tv_title)).getText().toString(); }
    private static DaoSession db() { return MyApplication.getDaosession(); }
}
