/*
 * Runs the start screen: Google sign-in through a GoogleApiClient, a name prompt before a tryout
 * starts, and the about and exit dialogs. The client is built in onCreate, connected in onStart
 * and on sign-in clicks, and disconnected in onStop, while onConnected and onConnectionFailed
 * switch the sign-in bars and the connected flag. A failed connection launches a resolution at
 * most once per user attempt, gated by the resolving, signInClicked and shouldResolve flags. The
 * result comes back to onActivityResult under request code 9001, and the name dialog reads
 * connected to prefill the player's name.
 */
package dorvoria.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

public class home extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, which runs after setContentView so
     * the views already exist.
     */
    @BindView(R.id.btn_tryout)
    Button tryout;
    @BindView(R.id.btn_bantuan)
    Button bantuan;
    @BindView(R.id.btn_materi)
    Button materi;
    @BindView(R.id.btn_tentang)
    Button tentang;
    @BindView(R.id.button_sign_in)
    android.view.View sign_in;

    private GoogleApiClient apiClient;

    /**
     * While a resolution screen is open, resolving stays true and further failures are ignored
     * until onActivityResult clears it.
     */
    private boolean resolving = false;
    /**
     * signInClicked marks an attempt the user started, and shouldResolve allows only the first
     * automatic failure to launch a resolution; nothing sets it back to true.
     */
    private boolean signInClicked = false;
    private boolean shouldResolve = true;
    /**
     * Set true by onConnected and false by onConnectionFailed; showNameDialog reads it to decide
     * whether to prefill the name.
     */
    private boolean connected = false;

    private void startSignIn() {
        // Setting the flag before connect lets onConnectionFailed start a resolution even after
        // shouldResolve has been used up.
        signInClicked = true;
        apiClient.connect();
    }

    private void showDialog(int dialogLayout, String title) {
        // The layout must contain txt_version and btn_tentang_ok, or findViewById returns null and
        // the next call on it throws.
        android.view.View v = LayoutInflater.from(this).inflate(dialogLayout, null);
        final AlertDialog b = new AlertDialog.Builder(this).create();
        TextView t = (TextView)v.findViewById(R.id.txt_version);
        t.setText("v:1.1");
        b.setView(v);
        b.setTitle(title);
        Button ok = (Button) v.findViewById(R.id.btn_tentang_ok);
        ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                b.dismiss();
            }
        });
        b.show();

    }

    private void showNameDialog() {
        android.view.View v = LayoutInflater.from(this).inflate(R.layout.dialog_masukan_nama, null);
        final AlertDialog b = new AlertDialog.Builder(this).create();
        final EditText tx= (EditText) v.findViewById(R.id.inputUser);
        b.setView(v);
        b.setIcon(R.drawable.abc_btn_check_to_on_mtrl_015);
        b.setTitle("Masukkan Nama...");
        Button ok = (Button) v.findViewById(R.id.btnOk);

        // a signed-in player's name is used as is
        if (connected) {
            tx.setText(Games.Players.getCurrentPlayer(apiClient).getDisplayName());
            // The field is disabled so the submitted name stays equal to the player's display
            // name.
            tx.setEnabled(false);
        }

        ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Empty names and names shorter than 5 characters are rejected with a toast and
                // the dialog stays open; e.g. "abcd" (4) is refused and "abcde" (5) is accepted.
                if (tx.getText().length() == 0) {
                    Toast.makeText(home.this, "Nama tidak boleh kosong.", Toast.LENGTH_SHORT).show();
                } else if (tx.getText().length() < 5) {
                    Toast.makeText(home.this, "Nama harus Lebih dari 5 huruf ", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The name goes to tryout as the extra "nama", and home then finishes, so this
                    // instance is not left below tryout in the back stack.
                    Intent i = new Intent(home.this, tryout.class);
                    bundle.putString("nama", String.valueOf(tx.getText()));
                    i.putExtras(bundle);
                    startActivity(i);
                    finish();
                    b.dismiss();
                }
            }
        });

        b.show();
    }

    private void showSignedIn() {
        findViewById(R.id.sign_in_bar).setVisibility(android.view.View.GONE);
        findViewById(R.id.sign_out_bar).setVisibility(android.view.View.VISIBLE);
    }

    private void showSignedOut() {
        findViewById(R.id.sign_in_bar).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.sign_out_bar).setVisibility(android.view.View.GONE);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once and leaves the connected flag as it was.
        Log.d("TrivialQuest2", "onConnectionSuspended(): attempting to reconnect");
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // getCurrentPlayer is safe here because this callback runs only once the client is
        // connected.
        Log.d("TrivialQuest2", "onConnected(): connected to Google APIs" +Games.Players.getCurrentPlayer(apiClient).getDisplayName() );
        showSignedIn();
        connected = true;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        connected = false;

        if (resolving) {
            Log.d("TrivialQuest2", "onConnectionFailed(): already resolving, ignoring");
            return;
        }

        // A resolution is tried only for a user click or the first automatic failure, and both
        // flags are cleared so later failures just show the signed-out bar.
        if (signInClicked || shouldResolve) {
            shouldResolve = false;
            signInClicked = false;
            // When the failure has no resolution, nothing is launched and the method only shows
            // the signed-out bar.
            resolving = result.hasResolution();
            if (resolving) {
                try {
                    // Request code 9001 ties this resolution's result to the check in
                    // onActivityResult.
                    result.startResolutionForResult(this, 9001);
                } catch (IntentSender.SendIntentException e) {
                    // If the intent cannot be sent, resolving is reset so that later failures are
                    // not ignored.
                    resolving = false;
                }
            }
        }

        showSignedOut();

    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // Both flags are cleared whatever the outcome, but only RESULT_OK retries connect, so a
        // cancelled sign-in leaves the signed-out bar showing.
        if (requestCode == 9001) {
            signInClicked = false;
            resolving = false;

            if (responseCode == RESULT_OK) {
                apiClient.connect();
            }
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Keluar aplikasi?")
                .setMessage("Apakah anda ingin keluar dari aplikasi?")
                .setNegativeButton("Batal",null)
                .setIcon(R.drawable.ic_close_dark)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // home.super calls Activity's onBackPressed, which finishes the activity,
                        // instead of this override, which would only show the dialog again.
                        home.super.onBackPressed();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addScope(Games.SCOPE_GAMES)
                .addApi(Games.API)
                .build();

        AdView ad = (AdView) findViewById(R.id.adhome);
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);

        // The signed-in bar is shown at once on click, before the connection result;
        // onConnectionFailed switches back to the signed-out bar if the attempt fails.
        sign_in.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                startSignIn();
                showSignedIn();
            }
        });

        tryout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                showNameDialog();
            }
        });

        bantuan.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                Toast.makeText(home.this,"Coming soon... ", Toast.LENGTH_SHORT).show();
            }
        });

        materi.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                Toast.makeText(home.this,"Coming soon... ", Toast.LENGTH_SHORT).show();
            }
        });

        tentang.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showDialog(R.layout.dialog_tentang_aplikasi, "Example Apps");
            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_home_exit) {
            // The exit item reuses onBackPressed, so leaving from the menu asks for confirmation
            // too.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects only when the connect from onStart or sign-in has completed.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

}
