/*
 * Drives the tryout activity over the questions that QuestionDatabase loads, reading the private
 * questions list by reflection so each test knows what is shown and which answers are right. Tests
 * pick an option by its letter, move with next and previous, open the overview and confirmation
 * dialogs, and advance the main looper's clock to make the countdown tick or run out. Finishing,
 * time running out and quitting are checked through the intent started next, and the Games stub's
 * static leaderboard and achievement state shows what was submitted. The database is closed after
 * each test so the next getInstance opens a new one.
 */
package dorvoria.test;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import model.Question;
import util.QuestionDatabase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TryoutTest {

    /**
     * Radio button ids in letter order, so index 0 is A; choose maps a letter through
     * "ABCDE".indexOf, and any other character gives -1 and an ArrayIndexOutOfBoundsException.
     */
    private static final int[] OPTIONS = {R.id.rb_A, R.id.rb_B, R.id.rb_C, R.id.rb_D, R.id.rb_E};

    @After
    public void closeDatabase() {
        QuestionDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    private static tryout open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tryout.class).putExtra("nama", "Budiman");
        tryout activity = Robolectric.buildActivity(tryout.class, intent).setup().get();
        // Runs work posted during start-up before the test looks at the screen.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static List<Question> questions(tryout activity) {
        // ReflectionHelpers reads the private field by name, so renaming it in tryout breaks every
        // test that uses this.
        return ReflectionHelpers.getField(activity, "questions");
    }

    private static String text(tryout activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void choose(tryout activity, char letter) {
        activity.findViewById(OPTIONS["ABCDE".indexOf(letter)]).performClick();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void databaseGivesTheRandomTryoutAndOpensAgainAfterClose() {
        QuestionDatabase database = QuestionDatabase.getInstance(RuntimeEnvironment.getApplication());
        // getInstance alone creates the database file; closing then makes the next call build a
        // new instance rather than return the closed one.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("test").exists());
        assertSame(database, QuestionDatabase.getInstance(RuntimeEnvironment.getApplication()));
        database.close();
        QuestionDatabase again = QuestionDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertNotSame(database, again);

        List<Question> questions = again.getQuestions();
        assertEquals(100, questions.size());
        for (int i = 0; i < questions.size(); i++) {
            // The 100 questions come grouped by category: indices 0 to 34 are "1", 35 to 64 are
            // "2" and 65 to 99 are "3", that is 35, 30 and 35 questions.
            assertEquals(i < 35 ? "1" : i < 65 ? "2" : "3", questions.get(i).getCategory());
        }
    }

    @Test
    public void openShowsTheNameTheFirstQuestionAndTheClock() {
        tryout activity = open();
        Question first = questions(activity).get(0);
        assertEquals("Budiman", text(activity, R.id.txt_nama));
        assertEquals("Soal ke - 1", text(activity, R.id.txtSoalCount));
        assertEquals(first.getQuestionText(), text(activity, R.id.txtSoal));
        assertEquals("A. " + first.getOptionA(), text(activity, R.id.rb_A));
        assertEquals("E. " + first.getOptionE(), text(activity, R.id.rb_E));
        // After 61 seconds of a 120-minute clock, 118 minutes 59 seconds remain; the pattern
        // leaves the seconds free.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(text(activity, R.id.timer).matches("118 m, \\d+ s"));
    }

    @Test
    public void nextAndPrevKeepTheAnswers() {
        tryout activity = open();
        RadioGroup group = activity.findViewById(R.id.rgAnswer);
        choose(activity, 'B');
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Soal ke - 2", text(activity, R.id.txtSoalCount));
        // -1 is RadioGroup's value for no checked button, so question 2 starts blank and question
        // 1 comes back with B checked.
        assertEquals(-1, group.getCheckedRadioButtonId());
        activity.findViewById(R.id.btnPrev).performClick();
        assertEquals("Soal ke - 1", text(activity, R.id.txtSoalCount));
        assertEquals(R.id.rb_B, group.getCheckedRadioButtonId());

        activity.findViewById(R.id.btnNext).performClick();
        choose(activity, 'C');
        activity.findViewById(R.id.btnPrev).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(R.id.rb_C, group.getCheckedRadioButtonId());
    }

    @Test
    public void overviewMarksAnsweredQuestionsAndJumps() {
        tryout activity = open();
        choose(activity, 'A');
        activity.findViewById(R.id.btn_belum_terjawab).performClick();
        AlertDialog overview = dialog();
        assertEquals("Soal Belum Terjawab (Merah)", shadowOf(overview).getTitle().toString());
        Button first = overview.findViewById(R.id.button1);
        Button last = overview.findViewById(R.id.button100);
        assertEquals("100", last.getText().toString());
        // Question 1 was answered and takes the first colour; question 100 was not and takes the
        // second.
        assertEquals(Color.rgb(31, 186, 165), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(Color.rgb(227, 150, 135), ((ColorDrawable) last.getBackground()).getColor());

        ((Button) overview.findViewById(R.id.button50)).performClick();
        assertEquals("Soal ke - 50", text(activity, R.id.txtSoalCount));
        assertFalse(overview.isShowing());
    }

    @Test
    public void finishingScoresEachPartAndOpensTheResult() {
        tryout activity = open();
        List<Question> questions = questions(activity);
        // Sums what the app should score, question by question: 5 points for each right answer in
        // categories "1" and "2", and the chosen option's points in category "3".
        int twk = 0, tiu = 0, tkp = 0;
        for (int i = 0; i < questions.size(); i++) {
            Question q = questions.get(i);
            if (i % 4 != 3) { // every fourth question stays unanswered
                char letter;
                if (q.getCategory().equals("3")) {
                    // Category "3" has no wrong answer; the letter cycles with i % 5, so index 65
                    // picks A and index 66 picks B.
                    letter = "ABCDE".charAt(i % 5);
                    String[] points = {q.getPointsA(), q.getPointsB(), q.getPointsC(), q.getPointsD(), q.getPointsE()};
                    tkp += Integer.parseInt(points[i % 5]);
                } else {
                    // Indices with i % 4 == 1 get a wrong letter, B when the key is A and A
                    // otherwise; index 1, in category "1", is thus wrong, while index 0 is right
                    // and adds 5 to twk.
                    char key = q.getAnswerKey().charAt(0);
                    letter = i % 4 == 1 ? (key == 'A' ? 'B' : 'A') : key; // wrong, else right
                    if (letter == key && q.getCategory().equals("1")) twk += 5;
                    if (letter == key && q.getCategory().equals("2")) tiu += 5;
                }
                choose(activity, letter);
            }
            // Next on question 100 opens the finish confirmation instead of moving on.
            activity.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("Konfirmasi Selesai..", shadowOf(dialog()).getTitle().toString());
        dialog().findViewById(R.id.btn_kembali).performClick();
        assertFalse(dialog().isShowing());
        choose(activity, 'A'); // the last question, left unanswered above, is answered after all
        // Index 99 lies in category "3", so A adds its points to tkp.
        tkp += Integer.parseInt(questions.get(99).getPointsA());

        shadowOf(activity).clickMenuItem(R.id.selesai);
        // The achievement steps are static and survive earlier tests, so the count is read before
        // confirming; an id never incremented reads as 0.
        int coba = Games.Achievements.getAchievementsIntent(null).getBundleExtra("steps").getInt(activity.getString(R.string.achievement_coba__coba));
        dialog().findViewById(R.id.btn_konfirmasi_ya).performClick();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals("Budiman", result.getStringExtra("nama"));
        assertEquals(twk, result.getIntExtra("twk", -1));
        assertEquals(tiu, result.getIntExtra("tiu", -1));
        assertEquals(tkp, result.getIntExtra("tkp", -1));
        assertEquals(twk + tiu + tkp, result.getIntExtra("score", -1));
        assertTrue(activity.isFinishing());
        String leaderboard = activity.getString(R.string.leaderboard_skor_tryout);
        // The stub keeps the submitted score as a long extra on its leaderboard intent.
        assertEquals(twk + tiu + tkp, Games.Leaderboards.getLeaderboardIntent(null, leaderboard).getLongExtra("score", -1));
        assertEquals(coba + 1, Games.Achievements.getAchievementsIntent(null).getBundleExtra("steps").getInt(activity.getString(R.string.achievement_coba__coba)));
    }

    @Test
    public void timeUpScoresTheAnswersGiven() {
        tryout activity = open();
        // Question 0 is in category "1", so its right answer is worth 5 to TWK, and nothing else
        // is answered.
        choose(activity, questions(activity).get(0).getAnswerKey().charAt(0));
        // Running out the full 120 minutes fires the time-up path, which shows a toast and starts
        // the result with no confirmation click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(120));
        assertEquals("Waktu Habis", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(5, result.getIntExtra("twk", -1));
        assertEquals(5, result.getIntExtra("score", -1));
    }

    @Test
    public void backAsksBeforeQuitting() {
        tryout activity = open();
        activity.onBackPressed();
        assertEquals("Keluar tryout?", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Advancing the full 120 minutes after quitting starts nothing, so once quit the countdown
        // no longer opens the result.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(120));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
