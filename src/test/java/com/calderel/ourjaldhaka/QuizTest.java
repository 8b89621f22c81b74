/*
 * Plays the quiz under Robolectric against the local server. Subjects are synced online and then
 * served from storage when offline, and questions come from the server or the database. Answers,
 * timeouts and the score are followed to the screens they start. Activities are chained by taking
 * each recorded intent from the shadow and building the next activity from it, and results such as
 * a finished feedback screen are delivered back by hand. Timed behaviour is driven by moving the
 * main looper's clock with idle(), while network replies are awaited with Net.settleUntil.
 * QuestionCollection's static questions and subjectKey are read and set directly.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.Question;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The quiz: subjects synced from the server, questions with a timer, the score and going back. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Ordered A to D, so the index of a letter in "ABCD" picks its radio button.
     */
    private static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

    @BeforeClass
    public static void server() throws Exception {
        Net.startServer();
    }

    /** Clicks the home card "quiz" and opens the screen it starts. */
    private static QuizActivity openQuiz() throws InterruptedException {
        MainActivity main = StartTest.startOnline();
        Intent next = StartTest.openCard(main, "কুইজ খেলুন");
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QuizActivity.class, next).setup().get();
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Takes and consumes the intent the shadow recorded, then builds the activity it names
        // from it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(View view) {
        // The click listener sits on a container rather than on the label, so this climbs to the
        // nearest ancestor that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, int id, String text) {
        // Depth-first search by id. A null text matches any view with that id; otherwise the view
        // is cast to TextView and its text must match.
        if (view.getId() == id && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> subjects(QuizActivity quiz) throws Exception {
        // Waits up to 15 s for the two subject cells, then reads each cell's name in grid order.
        Net.settleUntil(() -> quiz.subjectGrid.getChildCount() == 2, 15000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < quiz.subjectGrid.getChildCount(); i++) {
            titles.add(((TextView) find(quiz.subjectGrid.getChildAt(i), R.id.txtSubjectName, null)).getText().toString());
        }
        return titles;
    }

    private static QuestionCollection openSubject(QuizActivity quiz, String title) throws Exception {
        subjects(quiz);
        click(find(quiz.subjectGrid, R.id.txtSubjectName, title));
        QuestionCollection questions = start(quiz, QuestionCollection.class);
        // The question screen fills its question text once questions have loaded, so the helper
        // waits for that.
        Net.settleUntil(() -> questions.questionText.getText().length() > 0, 15000);
        return questions;
    }

    private static Question current(QuestionCollection qc) {
        // The question on screen, taken from the static list at the screen's current index.
        return (Question) QuestionCollection.questions.get(qc.currentIndex);
    }

    /** Checks the option with the given letter and presses submit. */
    private static void answer(QuestionCollection qc, String letter) {
        // A null letter leaves every option unchecked and only presses submit.
        if (letter != null) {
            ((RadioButton) qc.findViewById(OPTIONS["ABCD".indexOf(letter)])).setChecked(true);
        }
        qc.findViewById(R.id.submitButton).performClick();
    }

    private static String wrong(String right) {
        // Always returns a letter different from the correct one.
        return right.equals("A") ? "B" : "A";
    }

    private static void idle(long millis) {
        // Moves the looper's clock forward and runs delayed tasks, such as the countdown, without
        // any real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void quizCardSyncsTheSubjectsAndShowsTheLastScore() throws Exception {
        QuizActivity quiz = openQuiz();
        assertEquals(List.of("সাধারণ জ্ঞান", "বিজ্ঞান"), subjects(quiz));
        // No score is stored yet, and a finished sync hides the loading view and sets the
        // isDataSynced flag.
        assertEquals("Last Score: No Data", quiz.lastScoreText.getText().toString());
        assertEquals(View.GONE, quiz.loadingAnimation.getVisibility());
        assertTrue(quiz.prefs.getBoolean("isDataSynced", false));
    }

    @Test
    public void offlineQuizShowsTheStoredSubjects() throws Exception {
        subjects(openQuiz());
        // After one online sync, going offline and building a new quiz screen shows the stored
        // subjects along with the offline toast.
        Net.offline();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals(List.of("সাধারণ জ্ঞান", "বিজ্ঞান"), subjects(quiz));
        assertEquals("ইন্টারনেট নেই, সংরক্ষিত বিষয় দেখানো হচ্ছে", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineQuizTakesRightWrongAndTimedOutAnswersAndEndsAfterAllQuestions() throws Exception {
        QuizActivity quiz = openQuiz();
        subjects(quiz);
        // Stored questions are deleted so this subject's questions must come from the server.
        quiz.databaseHelper.getWritableDatabase().delete("questions", null, null);
        QuestionCollection qc = openSubject(quiz, "বিজ্ঞান");
        assertEquals("science", QuestionCollection.subjectKey);
        // Three questions are loaded, yet the counter reads out of 10, so its total does not
        // follow the list size.
        assertEquals(3, QuestionCollection.questions.size());
        assertEquals("প্রশ্ন 1 / 10", qc.progressText.getText().toString());

        answer(qc, null);
        // Submitting with nothing chosen only shows a toast; the countdown is already running.
        assertEquals("একটি অপশন সিলেক্ট করুন", ShadowToast.getTextOfLatestToast());
        assertNotNull(qc.countDownTimer);
        answer(qc, current(qc).answer);
        // Peeking leaves the intent in place so start() can consume it, and the same intent is
        // used again to deliver the result.
        Intent right = shadowOf(qc).peekNextStartedActivity();
        RightActivity rightActivity = start(qc, RightActivity.class);
        // The feedback screen finishes by itself; the test waits up to 4 s of real time.
        Net.settleUntil(rightActivity::isFinishing, 4000);
        assertTrue(rightActivity.isFinishing());
        // Returning RESULT_OK from the feedback screen moves the quiz on to question 2.
        shadowOf(qc).receiveResult(right, Activity.RESULT_OK, null);
        assertEquals("প্রশ্ন 2 / 10", qc.progressText.getText().toString());

        String text = qc.questionText.getText().toString();
        String wrong = wrong(current(qc).answer);
        answer(qc, wrong);
        answer(qc, null); // a second tap during the feedback does nothing
        View chosen = qc.findViewById(OPTIONS["ABCD".indexOf(wrong)]);
        // The wrongly chosen option turns red; 1.5 s later question 3 replaces the current one.
        assertEquals(0xFFFF0000, ((ColorDrawable) chosen.getBackground()).getColor());
        idle(1500);
        assertNotEquals(text, qc.questionText.getText().toString());
        assertEquals("প্রশ্ন 3 / 10", qc.progressText.getText().toString());

        // The third question is left unanswered. At 29 s time has not run out, and at 30 s the
        // timer shows time over. 1.5 s later, with no questions left, the screen finishes.
        idle(29000);
        assertNotEquals("সময় শেষ!", qc.timerText.getText().toString());
        idle(1000);
        assertEquals("সময় শেষ!", qc.timerText.getText().toString());
        assertFalse(qc.isFinishing());
        idle(1500);
        assertTrue(qc.isFinishing());
        Intent score = shadowOf(qc).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        // One right answer, one wrong and one timed out give a score of 1.
        assertEquals(1, score.getIntExtra("score", -1));
    }

    @Test
    public void offlineQuizPlaysTheStoredQuestionsAndEndsAfterTen() throws Exception {
        QuizActivity quiz = openQuiz();
        subjects(quiz);
        Net.offline();
        QuestionCollection qc = openSubject(quiz, "সাধারণ জ্ঞান");
        assertEquals("ইন্টারনেট নেই, অফলাইন মোডে প্রশ্ন দেখানো হচ্ছে", ShadowToast.getTextOfLatestToast());
        // Offline, the eleven stored questions are loaded, but only ten are asked, each of them
        // different.
        assertEquals(11, QuestionCollection.questions.size());
        Set<String> asked = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            asked.add(qc.questionText.getText().toString());
            answer(qc, current(qc).answer);
            // Each right answer starts the feedback screen, and its RESULT_OK is delivered at once
            // to move on.
            shadowOf(qc).receiveResult(shadowOf(qc).getNextStartedActivity(), Activity.RESULT_OK, null);
        }
        assertEquals(10, asked.size());
        assertTrue(qc.isFinishing());
        assertEquals(10, shadowOf(qc).getNextStartedActivity().getIntExtra("score", -1));

        // A subject with no stored or served questions starts no countdown.
        QuestionCollection.subjectKey = "none";
        QuestionCollection empty = Robolectric.buildActivity(QuestionCollection.class).setup().get();
        assertNull(empty.countDownTimer);
    }

    @Test
    public void serverErrorPlaysTheStoredQuestions() throws Exception {
        // A stored question for a subject whose server request fails is shown after the Server
        // Error toast.
        new app.ui.HomeDatabaseHelper(RuntimeEnvironment.getApplication())
                .insertQuestion("history", "পলাশীর যুদ্ধ কবে?", "১৭০৭", "১৭৫৭", "১৮৫৭", "১৯৪৭", "B");
        QuestionCollection.subjectKey = "history";
        QuestionCollection qc = Robolectric.buildActivity(QuestionCollection.class).setup().get();
        Net.settleUntil(() -> qc.questionText.getText().length() > 0, 15000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Server Error"));
        assertEquals("পলাশীর যুদ্ধ কবে?", qc.questionText.getText().toString());
    }

    @Test
    public void scoreIsShownSavedAsLastScoreAndItsButtonsOpenTheirScreens() throws Exception {
        Intent sent = new Intent().putExtra("score", 7);
        Class<?>[] targets = {QuestionCollection.class, QuizActivity.class, MainActivity.class};
        int[] buttons = {R.id.btnPlayAgain, R.id.btnSubjects, R.id.btnHome};
        for (int i = 0; i < 3; i++) {
            // A fresh screen is built for each button, since every button finishes the screen.
            ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, sent).setup().get();
            assertEquals("7", ((TextView) score.findViewById(R.id.scoreText)).getText().toString());
            score.findViewById(buttons[i]).performClick();
            assertTrue(score.isFinishing());
            assertEquals(targets[i].getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        }
        Net.offline();
        // The score shown earlier was saved, so the quiz screen shows it offline as the last
        // score.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals("Last Score: 7", quiz.lastScoreText.getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingTheQuizAndTheSubjectsReturnHome() throws Exception {
        QuizActivity quiz = openQuiz();
        QuestionCollection qc = openSubject(quiz, "বিজ্ঞান");
        String text = qc.questionText.getText().toString();
        qc.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Declining keeps the quiz open on the same question; idle(0) runs what the dismissal
        // posted.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(qc.isFinishing());
        assertEquals(text, qc.questionText.getText().toString());
        // Confirming finishes the quiz and returns to the subject screen.
        qc.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(qc.isFinishing());
        assertEquals(QuizActivity.class.getName(), shadowOf(qc).getNextStartedActivity().getComponent().getClassName());

        // Back on the subject screen finishes it and starts home with CLEAR_TOP set.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        Intent home = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
