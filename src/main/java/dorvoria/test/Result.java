/*
 * Shows a test result. The name and section scores from the launching intent are displayed with
 * percentages and a pass or fail message, and buttons open the leaderboard, achievements, share
 * and rate screens. A GoogleApiClient is built in onCreate, connected in onStart and disconnected
 * in onStop, and the leaderboard and achievements buttons pass it to the Games API. Back leads to
 * home instead of the previous screen.
 */
package dorvoria.test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

public class Result extends Activity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The scores are read from the intent extras in onCreate and stay 0 when the intent has no
     * extras.
     */
    private int twkScore, tiuScore, tkpScore, totalScore;
    private TextView tvHasil, tvTwk, tvTiu, tvTkp, tvNamaHasil, tvUcapan, tvLulus;
    private String playerName;
    private Button btnShare, btnRate;
    private Button btnLeaderboard, btnPredikat;

    /**
     * Built in onCreate, before onStart connects it, because every later use relies on it being
     * non-null.
     */
    private GoogleApiClient client;

    private void rateApp() {
        try {
            // Opens the store listing through the market scheme; if no activity handles it,
            // startActivity throws and the catch shows the exception in a toast instead of
            // crashing.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dorvoria.test"));
            startActivity(rateIntent);
        } catch (Exception e) {
            Toast.makeText(getApplication(), "error "+e, Toast.LENGTH_SHORT).show();
        }
    }
    private void shareApp() {
        try {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT,
                    "Prediksi Soal CPNS 2014 - Gratis, tes seberapa kemampuanmu sebelum tes CPNS berlangsung! Excercise make you perfect! Download di >> http://download.example/app ");
            share.setType("text/plain");
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(share, "Bagikan ke..."));
        } catch (Exception e) {
            Toast.makeText(getApplication(), "error "+e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once on suspension; onConnected and onConnectionFailed do nothing, so
        // connection state is not shown on this screen.
        client.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onBackPressed() {
        // After super finishes this activity, a new home activity is started explicitly, so back
        // always lands on home even if home is not below this screen in the stack.
        super.onBackPressed();
        Intent i = new Intent(this, home.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        client = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addScope(Games.SCOPE_GAMES)
                .addApi(Games.API)
                .build();

        setContentView(R.layout.activity_result);

        AdView ad = (AdView) findViewById(R.id.adresult);
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);

        tvHasil = (TextView) findViewById(R.id.tx_hasil);
        tvTwk   = (TextView) findViewById(R.id.tx_twk);
        tvTiu   = (TextView) findViewById(R.id.tx_tiu);
        tvTkp   = (TextView) findViewById(R.id.tx_tkp);
        tvNamaHasil = (TextView) findViewById(R.id.txt_nama_hasil);
        tvUcapan    = (TextView) findViewById(R.id.txt_ucapan);
        tvLulus     = (TextView) findViewById(R.id.txt_lulus);
        btnShare     = (Button) findViewById(R.id.btn_share);
        btnRate     = (Button) findViewById(R.id.btn_rate);



        btnLeaderboard = (Button)findViewById(R.id.lihat_rangking);
        btnPredikat    = (Button)findViewById(R.id.lihat_predikat);

        btnLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the leaderboard intent from the client and the leaderboard id in the
                // string resource leaderboard_skor_tryout.
                startActivityForResult(Games.Leaderboards
                        .getLeaderboardIntent(client,getString(R.string.leaderboard_skor_tryout)), 100);
            }
        });

        btnPredikat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(Games.Achievements
                        .getAchievementsIntent(client),100);
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        // Without extras every score stays 0 and the text views keep whatever the layout set.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            twkScore = bundle.getInt("twk");
            tiuScore = bundle.getInt("tiu");
            tkpScore = bundle.getInt("tkp");
            totalScore = bundle.getInt("score");
            playerName = bundle.getString("nama");

            // The non-short-circuit | evaluates all three checks; missing any one cutoff (TWK
            // below 70, TIU below 75, TKP below 105) means failure, e.g. TWK 80, TIU 74, TKP 120
            // fails on TIU alone.
            boolean fail = (twkScore < 70) | (tiuScore < 75) | (tkpScore < 105);
            if (fail) {

                tvUcapan.setText("Maaf,");
                tvNamaHasil.setText(playerName);
                tvLulus.setText(" Anda Masih Gagal.");

                tvHasil.setText(String.valueOf(totalScore));
                // Each percentage is the score over that section's maximum used here (175, 150,
                // 175) times 100, computed in double and not rounded, e.g. TWK 70 gives 70/175*100
                // = 40.0%.
                tvTwk.setText("Nilai TWK = " + twkScore + " (" + (double) twkScore / 175 * 100.0 + "%)");
                tvTiu.setText("Nilai TIU = " + tiuScore + " (" + (double) tiuScore / 150 * 100.0 + "%)");
                tvTkp.setText("Nilai TKP = " + tkpScore + " (" + (double) tkpScore / 175 * 100.0 + "%)");

                // Only the sections that missed their cutoff get the color -65533, so the failing
                // sections stand out from the others.
                if (tiuScore < 75)
                    tvTiu.setTextColor(-65533);
                if (tkpScore < 105)
                    tvTkp.setTextColor(-65533);
                if (twkScore < 70)
                    tvTwk.setTextColor(-65533);
            } else {

                tvUcapan.setText("Selamat,");
                tvNamaHasil.setText(playerName);
                tvLulus.setText(" Anda Lulus !");

                tvHasil.setText(String.valueOf(totalScore));
                // The pass branch uses the same formulas; the int 100 widens to double, so the
                // text matches the fail branch.
                tvTwk.setText("Nilai TWK = " + twkScore + " (" + (double) twkScore / 175 * 100 + "%)");
                tvTiu.setText("Nilai TIU = " + tiuScore + " (" + (double) tiuScore / 150 * 100 + "%)");
                tvTkp.setText("Nilai TKP = " + tkpScore + " (" + (double) tkpScore / 175 * 100 + "%)");
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.result, menu);
        ShareActionProvider mShareActionProvider = (ShareActionProvider) menu.findItem(R.id.action_share).getActionProvider();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_rate) {
            rateApp();
        }

        if (id == R.id.action_share) {
            shareApp();
        }

        // Share and rate are handled above, but the item is still passed to super and its result
        // is returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();
        client.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The isConnected check skips disconnect when the connect from onStart has not completed.
        if (client.isConnected()) {
            client.disconnect();
        }
    }
}
