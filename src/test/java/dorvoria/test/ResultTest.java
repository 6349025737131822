/*
 * Opens the Result activity with scores passed as intent extras and checks the verdict, the score
 * lines, and the share, rate, leaderboard, achievement and back actions it starts. Each test
 * builds its own activity through open, which puts the sum of the three parts in "score", so parts
 * and total always agree. The last test hosts the two fragments in a plain Activity to check that
 * each inflates its layout.
 */
package dorvoria.test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import fragment.fragment_tentang;
import fragment.fragment_tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * The text colour expected on a part that misses its minimum; every other part must show a
     * different colour.
     */
    private static final int RED = -65533;

    private static Result open(int twk, int tiu, int tkp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("nama", "Budiman")
                .putExtra("score", twk + tiu + tkp).putExtra("twk", twk).putExtra("tiu", tiu).putExtra("tkp", tkp);
        return Robolectric.buildActivity(Result.class, intent).setup().get();
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void verdictPassesOnlyWhenEveryPartReachesItsMinimum() {
        // The passing row: 70 + 75 + 105 gives the total 250, and the expected percentages equal
        // each part over 175, 150 and 175.
        Result passed = open(70, 75, 105);
        assertEquals("Selamat,", view(passed, R.id.txt_ucapan).getText().toString());
        assertEquals("Budiman", view(passed, R.id.txt_nama_hasil).getText().toString());
        assertEquals(" Anda Lulus !", view(passed, R.id.txt_lulus).getText().toString());
        assertEquals("250", view(passed, R.id.tx_hasil).getText().toString());
        assertEquals("Nilai TWK = 70 (40.0%)", view(passed, R.id.tx_twk).getText().toString());
        assertEquals("Nilai TIU = 75 (50.0%)", view(passed, R.id.tx_tiu).getText().toString());
        assertEquals("Nilai TKP = 105 (60.0%)", view(passed, R.id.tx_tkp).getText().toString());

        // Each row lowers one part of the passing row; TKP at 104 failing against 105 passing pins
        // its minimum at exactly 105, while the TWK and TIU rows show only that those minimums lie
        // above 65 and 70.
        int[][] failing = {{65, 75, 105}, {70, 70, 105}, {70, 75, 104}};
        int[] parts = {R.id.tx_twk, R.id.tx_tiu, R.id.tx_tkp};
        for (int f = 0; f < failing.length; f++) {
            Result failed = open(failing[f][0], failing[f][1], failing[f][2]);
            assertEquals("Maaf,", view(failed, R.id.txt_ucapan).getText().toString());
            assertEquals(" Anda Masih Gagal.", view(failed, R.id.txt_lulus).getText().toString());
            for (int p = 0; p < parts.length; p++) {
                int color = view(failed, parts[p]).getCurrentTextColor();
                // Row f lowered part f, so only that part may turn red: with {70, 70, 105}, only
                // the TIU line does.
                if (p == f) assertEquals(RED, color); else assertNotEquals(RED, color);
            }
        }
    }

    @Test
    public void shareFromButtonAndMenuOffersTheMessage() {
        Result activity = open(70, 75, 105);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_share).performClick();
        shadow.clickMenuItem(R.id.action_share);
        // The button and the menu item each start a chooser; getNextStartedActivity takes them off
        // the queue in order, so the loop checks both.
        for (int i = 0; i < 2; i++) {
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Bagikan ke...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Prediksi Soal CPNS"));
        }
    }

    @Test
    public void rateOpensTheStoreOrSaysWhatFailed() {
        Result activity = open(70, 75, 105);
        activity.findViewById(R.id.btn_rate).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        for (int i = 0; i < 2; i++) {
            Intent rate = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(Uri.parse("market://details?id=dorvoria.test"), rate.getData());
        }

        // From here Robolectric throws ActivityNotFoundException for intents no activity can
        // handle, so the store intent fails and the failure shows as a toast that begins with
        // "error ".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_rate).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error "));
    }

    @Test
    public void leaderboardAndAchievementsOpenForResult() {
        Result activity = open(70, 75, 105);
        activity.findViewById(R.id.lihat_rangking).performClick();
        ShadowActivity.IntentForResult rangking = shadowOf(activity).getNextStartedActivityForResult();
        // Both screens start for result with request code 100; the Games stub returns intents that
        // carry the leaderboard id and the achievement steps as extras.
        assertEquals(100, rangking.requestCode);
        assertEquals(activity.getString(R.string.leaderboard_skor_tryout), rangking.intent.getStringExtra("leaderboard"));

        activity.findViewById(R.id.lihat_predikat).performClick();
        ShadowActivity.IntentForResult predikat = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, predikat.requestCode);
        assertNotNull(predikat.intent.getBundleExtra("steps"));
    }

    @Test
    public void backOpensHome() {
        Result activity = open(70, 75, 105);
        activity.onBackPressed();
        assertEquals(home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentsShowTheHomeAndAboutLayouts() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        fragment_tryout home = new fragment_tryout();
        fragment_tentang about = new fragment_tentang();
        // commitNow adds both fragments synchronously, so their views exist for the checks that
        // follow.
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, home).add(android.R.id.content, about).commitNow();
        assertNotNull(home.getView().findViewById(R.id.btn_tryout));
        assertNotNull(about.getView().findViewById(R.id.txt_version));
    }
}
