/*
 * Drives the home launcher activity under Robolectric: each test starts it, clicks its buttons or
 * menu items, and checks the bars, dialogs, toasts and started intents it produces. Sign-in goes
 * through the GoogleApiClient stub, whose static signedInPlayer decides whether the connection
 * answer posted to the main looper succeeds, so tests set it before acting and the After method
 * clears it. Dialog buttons and posted answers only take effect after the main looper is idled,
 * which is why idle calls follow those clicks.
 */
package dorvoria.test;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void signOut() {
        // signedInPlayer is static and outlives the test, so without this reset a signed-in player
        // would leak into the tests that follow.
        GoogleApiClient.signedInPlayer = null;
    }

    private home start() {
        home activity = Robolectric.setupActivity(home.class);
        // Runs what start-up posted, such as the stub's connection answer, so the bars already
        // show the outcome of signing in.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The two bars are checked as exclusive: signed in means the sign-in bar is gone and the
     * sign-out bar visible, and the reverse.
     */
    private static void assertSignedIn(home activity, boolean signedIn) {
        assertEquals(signedIn ? View.GONE : View.VISIBLE, activity.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(signedIn ? View.VISIBLE : View.GONE, activity.findViewById(R.id.sign_out_bar).getVisibility());
    }

    @Test
    public void startShowsTheMenuAndTheSignInBarWhenNoPlayerIsSignedIn() {
        home activity = start();
        assertEquals("Tryout", activity.tryout.getText().toString());
        assertEquals("Tentang", ((Button) activity.findViewById(R.id.btn_tentang)).getText().toString());
        assertSignedIn(activity, false);
    }

    @Test
    public void signInButtonShowsTheBarOfWhatTheServiceAnswers() {
        home activity = start();
        activity.sign_in.performClick();
        // The sign-out bar shows at once on click, before the service answers; with no player the
        // posted failure then restores the sign-in bar.
        assertSignedIn(activity, true);
        shadowOf(getMainLooper()).idle();
        assertSignedIn(activity, false);

        GoogleApiClient.signedInPlayer = "Budi Santoso";
        activity.sign_in.performClick();
        shadowOf(getMainLooper()).idle();
        assertSignedIn(activity, true);
    }

    @Test
    public void nameDialogChecksTheNameThenOpensTheTryout() {
        home activity = start();
        activity.tryout.performClick();
        assertEquals("Masukkan Nama...", shadowOf(dialog()).getTitle().toString());
        EditText input = dialog().findViewById(R.id.inputUser);
        Button ok = dialog().findViewById(R.id.btnOk);

        // An empty name and the four-letter "Budi" are refused with toasts while home stays open;
        // the seven-letter "Budiman" is accepted, passed to tryout as the "nama" extra, and home
        // finishes.
        ok.performClick();
        assertEquals("Nama tidak boleh kosong.", ShadowToast.getTextOfLatestToast());
        input.setText("Budi");
        ok.performClick();
        assertEquals("Nama harus Lebih dari 5 huruf ", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        input.setText("Budiman");
        ok.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(tryout.class.getName(), next.getComponent().getClassName());
        assertEquals("Budiman", next.getStringExtra("nama"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInPlayersNameIsUsedAsIs() {
        // A signed-in player's display name fills the field unchanged, space included, and the
        // field is disabled so it cannot be edited.
        GoogleApiClient.signedInPlayer = "Budi Santoso";
        home activity = start();
        activity.tryout.performClick();
        EditText input = dialog().findViewById(R.id.inputUser);
        assertEquals("Budi Santoso", input.getText().toString());
        assertFalse(input.isEnabled());
    }

    @Test
    public void aboutDialogShowsTheVersionUntilOk() {
        home activity = start();
        activity.tentang.performClick();
        AlertDialog about = dialog();
        assertEquals("Example Apps", shadowOf(about).getTitle().toString());
        assertEquals("v:1.1", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
        about.findViewById(R.id.btn_tentang_ok).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void bantuanAndMateriAreComingSoon() {
        home activity = start();
        activity.bantuan.performClick();
        assertEquals("Coming soon... ", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next assertion cannot pass on it.
        ShadowToast.reset();
        activity.materi.performClick();
        assertEquals("Coming soon... ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndMenuExitAskBeforeClosing() {
        home activity = start();
        activity.onBackPressed();
        assertEquals("Keluar aplikasi?", shadowOf(dialog()).getTitle().toString());
        // AlertDialog delivers button clicks through a handler on the main looper, so the idle is
        // needed before finishing is checked.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_home_exit);
        assertEquals("Keluar aplikasi?", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
