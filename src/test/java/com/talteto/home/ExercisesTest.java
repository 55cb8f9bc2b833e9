/*
 * Runs a lesson's quiz from the video page of course 102 through answering to the result screen.
 * It checks the score, credits and per-question marks the app shows and what the backend stored.
 * Every test logs in first. openPaper and start open the two-question paper of lesson 10201;
 * submit answers both questions and submits. The other tests cover leaving a half-answered paper
 * and an empty paper.
 */
package com.talteto.home;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.AppTest;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.util.RouterUtil;
import com.talteto.home.fragment.ExercisesEndFragment;
import com.talteto.home.fragment.ExercisesFragment;
import com.talteto.home.fragment.PlayVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** On a phone tall enough for a question's options (the default host screen shows one). */
@Config(qualifiers = "w360dp-h780dp")
public class ExercisesTest extends AppTest {

    @Before
    public void logIn() {
        login("13800000001", "123456");
    }

    /** Opens the lesson's video page and its paper, past the rules dialog. */
    private void openPaper(String lesson, String count) {
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/play/video").withString("courseId", "102")
                .withString("courseSmallId", lesson).withBoolean("isHome", false));
        // The question count appears only once the paper has loaded, so the button exists before
        // it is tapped.
        waitFor(count);
        tap("去答题");
    }

    private void start() {
        openPaper("10201", "共2题");
        waitFor("开始答题");
        tap("开始答题");
        waitFor("1/2");
    }

    /** Taps the button after the app's double-tap guard (1 s). */
    private void press(String button) {
        try {
            // This is real wall-clock time, so each press adds a second to the test run.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Turns an interruption into an unchecked failure, so the helpers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        tap(button);
    }

    private void choose(String option) {
        waitFor(option);
        tap(option);
    }

    private void submit(String... choices) {
        // The first choice answers question 1; every remaining choice is tapped on question 2,
        // which the tests answer with two options.
        choose(choices[0]);
        press("下一题");
        waitFor("2/2");
        for (int i = 1; i < choices.length; i++) {
            choose(choices[i]);
        }
        press("提交答案");
        AppHost.until(() -> top() instanceof ExercisesEndFragment);
    }

    /** The result screen's questions, as marked (1 right, 2 wrong). */
    private int marked(int question) {
        RecyclerView list = (RecyclerView) view(top(), "recyclerView");
        // Reads the adapter's data rather than the rows on screen, so the marks do not depend on
        // which rows are laid out.
        List<ExerBean.ExamPaperSubjectRelationModelsBean> data = ((com.talteto.home.adapter.ExerciseEndAdapter) list.getAdapter()).getData();
        return data.get(question).getExamSubjectModel().getAnswerType();
    }

    @Test
    public void answeringAllRightShowsTheFullScoreAndEachQuestionRight() {
        start();
        submit("不亦说乎", "温故而知新", "三人行，必有我师焉");
        // Both right: 2 correct, score 100 and 10 credits, and the user's creditScore on the
        // backend becomes 130.
        assertEquals("2", ((android.widget.TextView) view(top(), "tv_progress")).getText().toString());
        assertEquals("100", ((android.widget.TextView) view(top(), "tv_fenshu")).getText().toString());
        assertEquals("10", ((android.widget.TextView) view(top(), "tv_xuefen")).getText().toString());
        assertEquals(1, marked(0));
        assertEquals(1, marked(1));
        assertEquals("130", backend.table("users").get(0).getAsJsonObject().get("creditScore").getAsString());

        // Back from the result screen lands on the video page, which now reports 2 of 2 answered
        // right.
        activity.onBackPressed();
        waitFor("已答对2/2题");
        assertTrue(top() instanceof PlayVideoFragment);
    }

    @Test
    public void aWrongAnswerIsMarkedWrong() {
        start();
        // A wrong first answer gives 1 correct, score 50 and 3 credits, with question 1 marked 2
        // and question 2 marked 1.
        submit("不亦乐乎", "温故而知新", "三人行，必有我师焉");
        assertEquals("1", ((android.widget.TextView) view(top(), "tv_progress")).getText().toString());
        assertEquals("50", ((android.widget.TextView) view(top(), "tv_fenshu")).getText().toString());
        assertEquals("3", ((android.widget.TextView) view(top(), "tv_xuefen")).getText().toString());
        assertEquals(2, marked(0));
        assertEquals(1, marked(1));
    }

    @Test
    public void leavingHalfAnsweredAsksAndClearsTheAnswers() {
        start();
        choose("不亦说乎");
        press("下一题");
        waitFor("2/2");
        activity.onBackPressed();
        waitFor("是否放弃本次作答，点击确定本次答题将清空，下次重新开始答题");
        // Cancelling the prompt keeps the paper open; confirming leaves it, stores nothing in
        // examAnswers, and the next attempt starts again at question 1.
        tap("取消");
        assertTrue(top() instanceof ExercisesFragment);

        activity.onBackPressed();
        tap("确定");
        AppHost.until(() -> top() instanceof PlayVideoFragment);
        assertTrue(shows("未作答"));
        assertEquals(0, backend.table("examAnswers").size());
        tap("去答题");
        waitFor("开始答题");
        tap("开始答题");
        waitFor("1/2");
    }

    @Test
    public void anEmptyPaperIsLeftAtOnce() {
        // Paper 10202 has no questions: the app toasts and goes straight back to the video page.
        openPaper("10202", "共0题");
        AppHost.until(() -> "本套题暂无内容".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.until(() -> top() instanceof PlayVideoFragment);
    }
}
