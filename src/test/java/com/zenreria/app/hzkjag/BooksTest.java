/*
 * Robolectric tests that fill the collection book and the error book by running practice sessions,
 * then open each book and check it. The books are opened from the home screen's drawer or from a
 * part's error list. The checks cover paging, answer reveal, the answer-sheet colours, deletion,
 * night mode and font size, and the VIP gate on showing answers. Every test calls practise first,
 * and the number of wrongly answered, collected questions it leaves decides the counts asserted
 * afterwards. The helpers idle the main looper around each click so that view holders are bound
 * and follow-up clicks are not dropped.
 */
package com.zenreria.app.hzkjag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.hzkjag.activity.CollectActivity;
import com.zenreria.app.hzkjag.activity.DoExerciseActivity;
import com.zenreria.app.hzkjag.activity.ErrorActivity;
import com.zenreria.app.hzkjag.activity.ErrorListActivity;
import com.zenreria.app.hzkjag.activity.HelpFeedbackActivity;
import com.zenreria.app.hzkjag.activity.MainActivity;
import com.zenreria.app.hzkjag.adapter.MyFragmentAdapter;
import com.zenreria.app.hzkjag.adapter.MyRecycleAdapter;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.entity.AgInfo;
import com.zenreria.app.hzkjag.entity.AnExamBean;
import com.zenreria.app.hzkjag.entity.CollectBean;
import com.zenreria.app.hzkjag.entity.ErrorBean;
import com.zenreria.app.hzkjag.greendao.DaoSession;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.zenreria.app.hzkjag.view.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The collection book and the error book, fed by practice. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    /** Practice of a part in order, as the part hub opens it: the first n answered wrongly and collected, then back. */
    private static void practise(MainActivity home, int level, int n) throws Exception {
        // The bundle carries the part's level and type 12, the values the part hub passes when it
        // opens practice in order.
        Bundle b = new Bundle();
        b.putInt("level", level);
        b.putInt("type", 12);
        home.startActivity(DoExerciseActivity.class, b);
        DoExerciseActivity ex = TestSupport.next(home);
        ViewPager vp = ex.findViewById(R.id.viewpager);
        // Each page gets a wrong pick and a collect tap, so after the loop the same n questions
        // sit in both books.
        for (int i = 0; i < n; i++) {
            // The ViewPager is moved directly rather than swiped; page() then idles so the new
            // page's fragment has a view.
            vp.setCurrentItem(i);
            Fragment f = page(vp);
            // Picks a wrong option on purpose. If the right answer sits at position 1 (the first
            // option), index 1 is tapped; otherwise index 0 is tapped. For question 1, whose
            // answer is A, this taps B, which the error book later reports as "您的错误答案为：B".
            tap(f, MyUtil.getAnswerPos(((AnExamBean) f.getArguments().getSerializable("AnExam")).getAnswer()) == 1 ? 1 : 0);
            click(ex, R.id.tv_bottom_collect);
        }
        // Leaving the exercise screen returns control to home, so the next practise or drawer
        // click starts from the home screen.
        ex.onBackPressed();
    }

    private static void idle() {
        // Runs every task posted to the main looper, including view layout, RecyclerView binding
        // and re-enabling the clicked view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife drops a click that comes before the looper ran the previous one's re-enable. */
    private static void click(Activity a, int id) {
        // Idling first lets the previous click's re-enable run; idling after lets work posted by
        // this click settle before the caller asserts.
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    private static Fragment page(ViewPager vp) {
        // Idling lets the ViewPager lay out the current item before the caller reads the
        // fragment's view.
        idle();
        return ((MyFragmentAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
    }

    private static void tap(Fragment f, int option) {
        idle();
        // Options are a RecyclerView on the page; option is an adapter position counted from 0.
        RecyclerView rv = f.getView().findViewById(R.id.recycle);
        // findViewHolderForAdapterPosition returns null for a position not yet laid out, which is
        // why tap idles before this lookup.
        rv.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_select).performClick();
        idle();
    }

    private static void tapRight(Fragment f, String answer) {
        // getAnswerPos is counted from 1, so subtracting 1 gives the adapter position: answer D
        // gives position 3.
        tap(f, MyUtil.getAnswerPos(answer) - 1);
    }

    private static boolean shown(Fragment f) {
        // rl_jiexi being visible is the sign that the page's analysis (the revealed answer) is
        // shown.
        return f.getView().findViewById(R.id.rl_jiexi).getVisibility() == View.VISIBLE;
    }

    private static long collectId(Fragment f) {
        // In the collection book the page argument "AnExam" is a CollectBean. Its id is the
        // question's id, as the test inserts with gid as that id.
        return ((CollectBean) f.getArguments().getSerializable("AnExam")).getId();
    }

    private static ErrorBean error(Fragment f) {
        // In the error book the same argument key holds an ErrorBean, whose getDgid gives the
        // question id.
        return (ErrorBean) f.getArguments().getSerializable("AnExam");
    }

    /** Opens the answer sheet and returns its grid. */
    private static RecyclerView sheet(Activity a) {
        click(a, R.id.tv_bottom_sheet);
        // The sheet is a popup, so it is reached through the application shadow's latest popup,
        // not through the activity's views.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Idling binds the grid's cells so cell() can find their view holders.
        idle();
        return p.getContentView().findViewById(R.id.recycle_sheet);
    }

    private static View cell(RecyclerView sheet, int i) {
        return sheet.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Night mode and one size smaller through the screen's settings popup; checks the page took both. */
    private static void nightAndSmaller(Activity a, Fragment f) {
        click(a, R.id.rl_show);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Both taps go straight to the popup's views without idling between them; a single idle
        // afterwards applies their posted effects.
        pop.findViewById(R.id.tv_night).performClick();
        pop.findViewById(R.id.font_size_less).performClick();
        idle();
        // The header and the page body must both take the night colour, so both the activity and
        // the fragment react to the popup.
        assertEquals(res(R.color.night), ((ColorDrawable) a.findViewById(R.id.rl_my_head).getBackground()).getColor());
        assertEquals(res(R.color.night), ((ColorDrawable) f.getView().findViewById(R.id.ll_all).getBackground()).getColor());
        // One step smaller leaves the question title at 16sp; the 0.5px tolerance absorbs rounding
        // in the sp-to-px conversion.
        assertEquals(MyUtil.sp2px(a, 16), ((TextView) f.getView().findViewById(R.id.tv_exam_title)).getTextSize(), 0.5f);
    }

    private static ActivityController<ErrorListActivity> errorList(Intent intent) {
        // setup() drives the list through create, start and resume, so its rows are loaded before
        // the caller reads them.
        return Robolectric.buildActivity(ErrorListActivity.class, intent).setup();
    }

    @Test
    public void drawerCollectionBook() throws Exception {
        MainActivity home = TestSupport.home();
        // Two wrong questions from part 10001 and one from part 10002 give three collected rows.
        practise(home, 10001, 2);
        practise(home, 10002, 1);

        click(home, R.id.tv_side_collect);
        CollectActivity c = TestSupport.next(home);
        ViewPager vp = c.findViewById(R.id.viewpager);
        idle();
        assertEquals("1/3", text(c, R.id.tv_now_num));
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            vp.setCurrentItem(i);
            ids.add(collectId(page(vp)));
        }
        // Rows come in question order: questions 1 and 2 of part 10001, then question 53, the
        // first of part 10002.
        assertEquals(Arrays.asList(1L, 2L, 53L), ids);

        vp.setCurrentItem(0);
        Fragment first = page(vp);
        assertFalse(shown(first));
        // Picking the right answer reveals the analysis by itself, with no need to press the
        // show-answer button.
        tapRight(first, "A");
        assertTrue(shown(first));

        RecyclerView sheet = sheet(c);
        assertEquals(3, sheet.getAdapter().getItemCount());
        // A sheet cell jumps the pager to that index, here the last of three.
        cell(sheet, 2).performClick();
        assertEquals(2, vp.getCurrentItem());
        Fragment last = page(vp);
        assertFalse(shown(last));
        click(c, R.id.tv_bottom_answer);
        idle();
        assertTrue(shown(last));
        nightAndSmaller(c, last);

        // Each collect tap on a collected page removes it. The row count goes 2, 1, 0 while the
        // pager moves to a remaining page, and an empty book swaps the content for rl_null.
        for (int left = 2; left >= 0; left--) {
            click(c, R.id.tv_bottom_collect);
            idle();
            assertEquals(left, MyApplication.getDaosession().getCollectBeanDao().count());
        }
        assertEquals(View.VISIBLE, c.findViewById(R.id.rl_null).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.ll_normal).getVisibility());
    }

    /** Opens the error list the drawer's 错题 opens, keeping its controller to resume it later. */
    private static ActivityController<ErrorListActivity> drawerErrors(MainActivity home) {
        click(home, R.id.tv_side_error);
        // The started intent is built into a controller instead of using TestSupport.next, so the
        // test can pause and resume the list later and have it reload.
        return errorList(shadowOf(home).getNextStartedActivity());
    }

    private static ErrorActivity openRow(ErrorListActivity list, int row) throws Exception {
        idle();
        ((RecyclerView) list.findViewById(R.id.recycle)).findViewHolderForAdapterPosition(row).itemView.performClick();
        return TestSupport.next(list);
    }

    private static String row(ErrorListActivity list, int row, int id) {
        idle();
        View item = ((RecyclerView) list.findViewById(R.id.recycle)).findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerErrorBook() throws Exception {
        MainActivity home = TestSupport.home();
        practise(home, 10001, 2);
        practise(home, 10002, 1);

        ActivityController<ErrorListActivity> lc = drawerErrors(home);
        ErrorListActivity list = lc.get();
        // Errors are grouped one row per part: 变电部分 holds the two from 10001, and 线路部分 holds the
        // one from 10002.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals("变电部分", row(list, 0, R.id.tv_item_title));
        assertEquals("2题", row(list, 0, R.id.tv_item_num));
        assertEquals("线路部分", row(list, 1, R.id.tv_item_title));

        ErrorActivity e = openRow(list, 0);
        ViewPager vp = e.findViewById(R.id.viewpager);
        Fragment first = page(vp);
        assertEquals("1/2", text(e, R.id.tv_now_num));
        assertEquals(1L, (long) error(first).getDgid());
        // The wrong pick that practise made (B for question 1) is stored with the error and shown
        // back.
        assertEquals("您的错误答案为：B", ((TextView) first.getView().findViewById(R.id.tv_error_answer)).getText().toString());
        tapRight(first, "A");
        assertTrue(shown(first));

        cell(sheet(e), 1).performClick();
        assertEquals(1, vp.getCurrentItem());
        Fragment second = page(vp);
        assertEquals(2L, (long) error(second).getDgid());
        assertFalse(shown(second));
        click(e, R.id.tv_bottom_answer);
        assertTrue(shown(second));
        nightAndSmaller(e, second);

        click(e, R.id.tv_bottom_feedback);
        Intent fb = shadowOf(e).getNextStartedActivity();
        assertEquals(HelpFeedbackActivity.class.getName(), fb.getComponent().getClassName());
        assertEquals(10001, fb.getIntExtra("level", 0));
        // The feedback screen gets the part level as an int and the error row's id as a string.
        assertEquals(error(second).getId().toString(), fb.getStringExtra("id"));

        // In the error book the collect button deletes the current error. The first tap removes
        // question 2 and leaves 3 - 1 = 2 rows.
        click(e, R.id.tv_bottom_collect);
        assertEquals(2, MyApplication.getDaosession().getErrorBeanDao().count());
        assertFalse(e.isFinishing());
        // Removing the last error of the part finishes the screen instead of showing an empty
        // pager.
        click(e, R.id.tv_bottom_collect);
        assertTrue(e.isFinishing());

        // Resuming the list reloads it from the database, so the emptied 变电部分 row is gone.
        lc.pause().resume();
        idle();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals("线路部分", row(list, 0, R.id.tv_item_title));
        // Deleting 线路部分's only error finishes that screen too. The next resume then leaves the
        // list with no rows, which shows rl_null.
        click(openRow(list, 0), R.id.tv_bottom_collect);
        lc.pause().resume();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_null).getVisibility());
    }

    @Test
    public void partErrorList() throws Exception {
        MainActivity home = TestSupport.home();
        practise(home, 10001, 1);
        practise(home, 10002, 2);

        // fromType 0 with a level limits the list to that part; the drawer uses fromType 1 for all
        // parts.
        Intent part = new Intent(home, ErrorListActivity.class).putExtra("fromType", 0).putExtra("level", 10002);
        ErrorListActivity list = errorList(part).get();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals("线路部分", row(list, 0, R.id.tv_item_title));
        assertEquals("2题", row(list, 0, R.id.tv_item_num));
        ViewPager vp = openRow(list, 0).findViewById(R.id.viewpager);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(53L, (long) error(page(vp)).getDgid());

        part.putExtra("level", 10003);
        // Part 10003 had no practice, so its list is empty and shows rl_null.
        assertEquals(View.VISIBLE, errorList(part).get().findViewById(R.id.rl_null).getVisibility());
    }

    private static int colour(RecyclerView sheet, int i) {
        return ((CheckedTextView) cell(sheet, i).findViewById(R.id.ctv_num)).getCurrentTextColor();
    }

    private static int res(int colour) {
        return RuntimeEnvironment.getApplication().getResources().getColor(colour);
    }

    /** The error book of 变电部分 or the collection book, from the drawer. */
    private static Activity book(MainActivity home, boolean errors) throws Exception {
        // With errors true, the book is the first list row, which is 变电部分 when part 10001 was
        // practised.
        if (errors) return openRow(drawerErrors(home).get(), 0);
        click(home, R.id.tv_side_collect);
        return TestSupport.next(home);
    }

    @Test
    public void deleteKeepsPagesAndDataAligned() throws Exception {
        MainActivity home = TestSupport.home();
        // Three wrong questions of part 10001 fill both books with questions 1 to 3.
        practise(home, 10001, 3);
        for (boolean errors : new boolean[]{true, false}) {
            Activity a = book(home, errors);
            ViewPager vp = a.findViewById(R.id.viewpager);
            // page() only idles here, so the first page exists before its delete tap.
            page(vp);
            // Deletes question 1. The pager, the counter and the sheet must all drop to two items
            // and stay on matching data.
            click(a, R.id.tv_bottom_collect);
            Fragment now = page(vp);
            assertEquals(2L, errors ? (long) error(now).getDgid() : collectId(now));
            assertEquals("1/2", text(a, R.id.tv_now_num));
            tapRight(now, "D"); // 变电部分 question 2
            RecyclerView sheet = sheet(a);
            assertEquals(2, sheet.getAdapter().getItemCount());
            // Cell 0 is now question 2, answered right, so it is blue; cell 1 (question 3) is
            // untouched, so it is gray.
            assertEquals(res(R.color.blue), colour(sheet, 0));
            assertEquals(res(R.color.gray), colour(sheet, 1));
            long left = errors ? MyApplication.getDaosession().getErrorBeanDao().count()
                    : MyApplication.getDaosession().getCollectBeanDao().count();
            // Only the one deleted row left the table: 3 - 1 = 2.
            assertEquals(2, left);
        }
    }

    @Test
    public void answerSheetColours() throws Exception {
        MainActivity home = TestSupport.home();
        practise(home, 10001, 3);
        for (boolean errors : new boolean[]{true, false}) {
            Activity a = book(home, errors);
            ViewPager vp = a.findViewById(R.id.viewpager);
            tapRight(page(vp), "A");
            vp.setCurrentItem(1);
            // Question 2's answer is D, so option 0 is wrong and its cell turns red.
            tap(page(vp), 0);
            RecyclerView sheet = sheet(a);
            assertEquals(res(R.color.blue), colour(sheet, 0));
            assertEquals(res(R.color.red), colour(sheet, 1));
            assertEquals(res(R.color.gray), colour(sheet, 2));
        }
    }

    /** Rows of both books as a bank may hold them: a multiple choice, a typed answer with empty option text. */
    @Test
    public void emptyOptionTextClearedPicksAndReboundSheetCells() throws Exception {
        MainActivity home = TestSupport.home();
        practise(home, 10001, 1);
        DaoSession db = MyApplication.getDaosession();
        // Adds questions 21 and 51 to both books. Question 51 gets an empty option text as a
        // typed-answer question, and "A" is stored as the error's wrong answer.
        for (long gid : new long[]{21, 51}) {
            AgInfo q = db.getAgInfoDao().load(gid);
            String sel = gid == 51 ? "" : q.getSelection();
            db.getCollectBeanDao().insert(new CollectBean(gid, q.getTitle(), sel, q.getFenxi(), q.getAnswer(), q.getType(), q.getLevel(), null, 0, q.getNum(), null, null, null));
            db.getErrorBeanDao().insert(new ErrorBean(null, gid, q.getTitle(), sel, q.getFenxi(), q.getAnswer(), q.getType(), q.getLevel(), null, 0, q.getNum(), "A", null, null, null));
        }
        for (boolean errors : new boolean[]{true, false}) {
            Activity a = book(home, errors);
            ViewPager vp = a.findViewById(R.id.viewpager);
            // One practised question plus the two inserted rows gives three pages.
            assertEquals(3, vp.getAdapter().getCount());
            tap(page(vp), 1); // wrong
            vp.setCurrentItem(1);
            Fragment multi = page(vp);
            if (errors) {
                // Only the error book's second page is picked and then cleared; either way the
                // multiple choice must end up gray.
                tap(multi, 0);
                tap(multi, 0); // picked, then cleared
            }
            RecyclerView sheet = sheet(a);
            assertEquals(res(R.color.gray), colour(sheet, 1));
            RecyclerView.ViewHolder cell = sheet.findViewHolderForAdapterPosition(0);
            assertEquals(res(R.color.red), colour(sheet, 0));
            ((MyRecycleAdapter<?>) sheet.getAdapter()).onBindViewHolder(cell, 2); // reused for the typed answer
            assertEquals(res(R.color.gray), ((CheckedTextView) cell.itemView.findViewById(R.id.ctv_num)).getCurrentTextColor());
        }
    }

    @Test
    public void showAnswerMatchedByIdBehindTheLimit() throws Exception {
        MainActivity home = TestSupport.home();
        // Ten practised questions give each book enough pages to check the reveal on one page
        // against its neighbours.
        practise(home, 10001, 10);
        for (boolean errors : new boolean[]{true, false}) {
            Activity a = book(home, errors);
            ViewPager vp = a.findViewById(R.id.viewpager);
            vp.setCurrentItem(1);
            Fragment one = page(vp);
            // Without VIP the show-answer button opens MyDialog and leaves the analysis hidden.
            SpUtils.saveIsVip(false, a);
            click(a, R.id.tv_bottom_answer);
            assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
            assertFalse(shown(one));
            ShadowDialog.getLatestDialog().dismiss();
            SpUtils.saveIsVip(true, a);
            click(a, R.id.tv_bottom_answer);
            // With VIP the same button reveals page 1 only; pages 0 and 2 must stay hidden, so the
            // reveal is tied to that question.
            assertTrue(shown(one));
            vp.setCurrentItem(0);
            assertFalse(shown(page(vp)));
            vp.setCurrentItem(2);
            assertFalse(shown(page(vp)));
        }
    }
}
