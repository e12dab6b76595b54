/*
 * Robolectric tests that drive the question-bank screens through their views, then check the shown
 * text and the WrongModel rows stored through LitePal. Before each test, freshDatabase calls
 * Flow.ossServer, opens the database with SQLdm and turns ads off. The static helpers find rows in
 * RecyclerViews, click them and idle the main looper. They also read the intent an activity tried
 * to start and open exercise screens from it. As these assertions expect, selecttype is 1 for a
 * right answer, 2 for a wrong one and 3 for a free-text question, and each question keeps one
 * record however often it is answered.
 */
package com.welrinor.oqkih.study;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welrinor.oqkih.study.activity.DatiActivity;
import com.welrinor.oqkih.study.activity.ExerciseActivity;
import com.welrinor.oqkih.study.activity.FFActivity;
import com.welrinor.oqkih.study.activity.ZhixunActivity;
import com.welrinor.oqkih.study.ad.AdConfig;
import com.welrinor.oqkih.study.ad.TTAdManagerHolder;
import com.welrinor.oqkih.study.entity.WrongModel;
import com.welrinor.oqkih.study.util.SQLdm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    /**
     * Robolectric's application context, used to build the intents that open activities directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test starts with ads disabled; the no-fill test turns them
     * back on itself.
     */
    @Before
    public void freshDatabase() throws Exception {
        Flow.ossServer();
        new SQLdm().openDatabase(app);
        AdConfig.adDisable = true;
    }

    /**
     * findViewHolderForAdapterPosition gives null until the row is bound and laid out. The same
     * lookup is therefore passed to Flow.until as its condition before it is read again.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        Flow.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Each group row holds its own RecyclerView of chapters under R.id.rv, and its rows are read
     * the same way as top-level rows.
     */
    private static RecyclerView chapters(RecyclerView groups, int group) throws InterruptedException {
        return row(groups, group).findViewById(R.id.rv);
    }

    /**
     * Idling the main looper runs the tasks the click posted, such as adapter updates or activity
     * starts, before the caller asserts anything.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void pick(Activity a, int... options) throws InterruptedException {
        for (int option : options) click(row(a.findViewById(R.id.rv_option), option));
    }

    private static Activity dati(Intent intent) {
        return Robolectric.buildActivity(DatiActivity.class, intent).setup().get();
    }

    /**
     * selectTab only switches the pager. instantiateItem then returns the fragment
     * FragmentPagerAdapter has already added for that position, not a new one, so its view is the
     * one on screen.
     */
    private static Fragment page(MainActivity main, int tab) {
        main.tabSegment.selectTab(tab);
        shadowOf(getMainLooper()).idle();
        return (Fragment) ((FragmentPagerAdapter) main.viewPager.getAdapter()).instantiateItem(main.viewPager, tab);
    }

    /**
     * The first click expands the group so its chapter list gets rows. The chapter's qib_ksxx
     * button then asks for an activity, and its intent is returned from the shadow without being
     * launched.
     */
    private static Intent startChapter(Activity host, RecyclerView groups, int group, int chapter) throws Exception {
        click(row(groups, group));
        click(row(chapters(groups, group), chapter).findViewById(R.id.qib_ksxx));
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * tv_num stays empty until the questions are shown, so text there means the exercise is ready
     * for picks.
     */
    private static Activity exercise(Intent intent) throws Exception {
        Activity a = Flow.open(intent);
        Flow.until(() -> text(a, R.id.tv_num).length() > 0);
        return a;
    }

    /**
     * Loads one question's records without eager associations and fails unless there is exactly
     * one, so it also proves that re-answering adds no duplicate.
     */
    private static WrongModel record(int questionId) {
        List<WrongModel> list = LitePal.where("questioninfo_id = ?", "" + questionId).find(WrongModel.class, false);
        assertEquals(1, list.size());
        return list.get(0);
    }

    @Test
    public void homePageOpensChaptersAndCountsAnswers() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView groups = page(main, 0).requireView().findViewById(R.id.recycler_zx);
        assertEquals("0/10", text(row(groups, 0), R.id.tv_count));
        click(row(groups, 0));
        // Chapter 1 holds 4 questions and chapter 0 holds 6, which add up to the group's 10.
        assertEquals("0/4", text(row(chapters(groups, 0), 1), R.id.tv_count));
        // A second click on the same group row collapses its chapter list.
        click(row(groups, 0));
        assertEquals(View.GONE, chapters(groups, 0).getVisibility());

        Intent intent = startChapter(main, groups, 0, 0);
        assertEquals(ExerciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("jsonbasemodel_id = 1", intent.getStringExtra("querystr"));
        assertEquals("生理学", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("jsonbasemodel_id", 0));
        // The main activity is paused and stopped while the exercise runs, so the restart and
        // resume that follow bring it back as if the user had returned from the exercise.
        controller.pause().stop();
        Activity ex = exercise(intent);
        for (int option : new int[]{0, 2, 1}) {
            pick(ex, option);
            tap(ex, R.id.qib_downyt);
        }
        ex.finish();
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("3/10", text(row(groups, 0), R.id.tv_count));
        assertEquals("2/6", text(row(chapters(groups, 0), 0), R.id.tv_count));
        // The top bar's left text switches the subject list, so the first group's title changes.
        click(page(main, 0).requireView().findViewById(R.id.top_bar_left_text));
        assertEquals("病理学专项", text(row(groups, 0), R.id.tv_text));
    }

    @Test
    public void exerciseRecordsEachAnswerOnceWithAdsOff() throws Exception {
        Activity dati = dati(new Intent(app, DatiActivity.class).putExtra("type", 1));
        RecyclerView groups = dati.findViewById(R.id.recycler_zx);
        assertEquals("基础医学综合", text(row(groups, 0), R.id.tv_text));
        Activity ex = exercise(startChapter(dati, groups, 0, 0));
        pick(ex, 0);
        // tvjx reveals the analysis: option index 0 is shown as letter A, against the correct B.
        tap(ex, R.id.tvjx);
        assertEquals("您的答案是：A", text(ex, R.id.tv_srda));
        assertEquals("正确答案是：B", text(ex, R.id.tv_zqda));
        tap(ex, R.id.qib_downyt);
        assertEquals(2, record(1).getSelecttype());
        pick(ex, 2);
        tap(ex, R.id.qib_downyt);
        // Two steps back from question 3 return to question 1, which can be answered again.
        tap(ex, R.id.qib_upyt);
        tap(ex, R.id.qib_upyt);
        assertEquals("1/6", text(ex, R.id.tv_num));
        assertEquals("60～100次/分", text(row(ex.findViewById(R.id.rv_option), 1), R.id.tv_cent));
        pick(ex, 1);
        tap(ex, R.id.qib_downyt);
        // Re-answering question 1 with the correct option 1 turns the same record to selecttype 1
        // rather than adding a second record.
        assertEquals(1, record(1).getSelecttype());
        // Question 2 keeps its earlier answer and is passed, and question 3 is answered with A.
        tap(ex, R.id.qib_downyt);
        pick(ex, 0);
        tap(ex, R.id.qib_downyt);

        assertEquals("多选题", text(ex, R.id.tv_texttype));
        // Picks 2, 1, 0, 1 toggle option 1 on and then off again, leaving options 0 and 2, shown
        // as "A,C".
        pick(ex, 2, 1, 0, 1);
        tap(ex, R.id.tvjx);
        assertEquals("您的答案是：A,C", text(ex, R.id.tv_srda));
        tap(ex, R.id.qib_downyt);
        assertEquals("5/6", text(ex, R.id.tv_num));
        assertEquals("A,C", record(4).getSelectcheck());
        assertEquals(1, record(4).getSelecttype());
        // Question 5 is passed without a pick. Question 6 is free text, with an input field in
        // place of the option list.
        tap(ex, R.id.qib_downyt);
        assertEquals(View.VISIBLE, ex.findViewById(R.id.etinput).getVisibility());
        assertEquals(View.GONE, ex.findViewById(R.id.rv_option).getVisibility());
        tap(ex, R.id.qib_downyt);
        assertTrue(ex.isFinishing());
        // Six records exist, one per question of chapter 0, including the question passed without
        // a pick and the free-text one.
        assertEquals(6, LitePal.where("jsonbasemodel_id = 1").count(WrongModel.class));
    }

    @Test
    public void exerciseMovesOnWhenTheAdHasNoFill() throws Exception {
        // With ads on, the exercise must still advance even though the stub TTAdNative answers
        // every ad load with onError.
        AdConfig.adDisable = false;
        AdConfig.rewardAmount = 1;
        TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
        // The stub TTAdSdk posts success to the main looper, so idling here delivers that callback
        // before any activity starts.
        shadowOf(getMainLooper()).idle();
        // Without the type extra the group list differs, and the group opened here is its group 1.
        Activity dati = dati(new Intent(app, DatiActivity.class));
        RecyclerView groups = dati.findViewById(R.id.recycler_zx);
        assertEquals("药理学专项", text(row(groups, 1), R.id.tv_text));
        Activity ex = exercise(startChapter(dati, groups, 1, 0));
        // Five picks of option 0, each followed by next, move the counter from 2/6 to 6/6; next on
        // question 6 then finishes the activity.
        for (int n = 2; n <= 6; n++) {
            pick(ex, 0);
            tap(ex, R.id.qib_downyt);
            assertEquals(n + "/6", text(ex, R.id.tv_num));
        }
        tap(ex, R.id.qib_downyt);
        assertTrue(ex.isFinishing());
        // The first question of this chapter has id 27, and option 0 is a wrong answer there.
        assertEquals(2, record(27).getSelecttype());
    }

    @Test
    public void freeTextAnswerIsRecordedAsOtherAndReviewed() throws Exception {
        // Opened directly with a query for questions 6 and 7 of subject 1, which skips the chapter
        // list.
        Activity ex = exercise(new Intent(app, ExerciseActivity.class)
                .putExtra("querystr", "id in (6, 7)").putExtra("jsonbasemodel_id", 1));
        assertEquals("综合题", text(ex, R.id.tv_texttype));
        // For a free-text question the analysis shows tv_jx but hides the user's-answer line.
        tap(ex, R.id.tvjx);
        assertEquals(View.GONE, ex.findViewById(R.id.tv_srda).getVisibility());
        assertEquals(View.VISIBLE, ex.findViewById(R.id.tv_jx).getVisibility());
        tap(ex, R.id.qib_downyt);
        // Moving on stores the free-text question with selecttype 3, and question 7 shows an
        // option list again.
        assertEquals(3, record(6).getSelecttype());
        assertEquals(View.VISIBLE, ex.findViewById(R.id.rv_option).getVisibility());
        // A selecttype 3 record does not count as answered, so the group count stays at 0/10.
        Activity dati = dati(new Intent(app, DatiActivity.class).putExtra("type", 1));
        assertEquals("0/10", text(row(dati.findViewById(R.id.recycler_zx), 0), R.id.tv_count));

        // FFActivity shows the records that match the query. Here that is the single free-text
        // question, so next finishes the activity.
        Activity ff = Flow.open(new Intent(app, FFActivity.class).putExtra("querystr", "selecttype = 3"));
        assertTrue(text(ff, R.id.tv_centext).contains("简述动脉血压的形成条件"));
        assertEquals(View.VISIBLE, ff.findViewById(R.id.etinput).getVisibility());
        tap(ff, R.id.qib_downyt);
        assertTrue(ff.isFinishing());
    }

    @Test
    public void wrongAnswerBookFromTheMinePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the mine page, and its first entry opens the wrong-answer book with the query
        // selecttype = 2.
        RecyclerView entries = page(main, 3).requireView().findViewById(R.id.recycler_mine);
        click(row(entries, 0));
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals("selecttype = 2", book.getStringExtra("querystr"));
        // With no wrong answers yet, the book finishes at once and shows the no-data toast.
        assertTrue(Flow.open(book).isFinishing());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        Activity dati = dati(new Intent(app, DatiActivity.class).putExtra("type", 1));
        // In chapter 1 of group 0, picks 0, 1, 0 leave two of the three questions wrong, hence
        // "1/2" in the book.
        Activity ex = exercise(startChapter(dati, dati.findViewById(R.id.recycler_zx), 0, 1));
        for (int option : new int[]{0, 1, 0}) {
            pick(ex, option);
            tap(ex, R.id.qib_downyt);
        }
        click(row(entries, 0));
        Activity ff = Flow.open(shadowOf(main).getNextStartedActivity());
        assertEquals("1/2", text(ff, R.id.tv_num));
        assertTrue(text(ff, R.id.tv_centext).contains("维持蛋白质一级结构的主要化学键是"));
        assertEquals("肽键", text(row(ff.findViewById(R.id.rv_option), 1), R.id.tv_cent));
        tap(ff, R.id.qib_downyt);
        assertEquals("多选题", text(ff, R.id.tv_texttype));
        // Picks D, A and C, made in that order, are reported sorted as "A,C,D".
        pick(ff, 3, 0, 2);
        tap(ff, R.id.tvjx);
        assertEquals("您的答案是：A,C,D", text(ff, R.id.tv_srda));
        tap(ff, R.id.qib_downyt);
        assertTrue(ff.isFinishing());
        // Answering in the book overwrites selectcheck on the existing record for question 9.
        assertEquals("A,C,D", record(9).getSelectcheck());
    }

    @Test
    public void newsShowsTheDetailsOfItsTitle() throws Exception {
        Activity news = Flow.open(new Intent(app, ZhixunActivity.class).putExtra("title", "医师资格考试的两个阶段"));
        assertTrue(text(news, R.id.tv_context).startsWith("医师资格考试分为实践技能考试和医学综合笔试两部分"));
    }
}
