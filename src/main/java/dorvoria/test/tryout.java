/*
 * Runs a timed, two-hour multiple-choice tryout screen. It loads the questions from
 * QuestionDatabase and shows them one at a time, storing the chosen letter for each in answers.
 * The user can step back and forth or jump to a question from a grid of numbered buttons. Every
 * navigation handler saves the current selection into answers before changing currentIndex, and
 * showQuestion restores it, so the radio group always reflects what was stored. The test ends
 * either when the user confirms finishing or when the timer expires. Either way, calculateScore
 * totals the category sub-scores, the name and scores go to Result in a Bundle, and the activity
 * finishes. A GoogleApiClient, connected in onStart and disconnected in onStop, is used at the
 * finish to increment achievements and submit the score.
 */
package dorvoria.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Question;
import util.QuestionDatabase;

public class tryout extends Activity implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener{

    private TextView questionText,nameText,questionCountText,timerText;
    private RadioButton optionA,optionB,optionC,optionD,optionE;
    private RadioGroup answerGroup;
    private Button nextButton,prevButton,unansweredButton;

    /**
     * Indexed in step with questions. A null entry means the slot was never saved, "" means it was
     * saved with nothing checked, and "A" to "E" is the chosen option.
     */
    private String[] answers=new String[101];// jawaban yang di inputkan user
    private QuestionDatabase questionLoader;
    private List<Question> questions;

    private Question currentQuestion;
    private int currentIndex=0;

    private GoogleApiClient client;
    private CountDownTimer countDownTimer;
    /**
     * Holds the remaining seconds, updated on every timer tick; for example, 3,725,000 ms left
     * gives 3725.
     */
    private int secondsLeft=0;
    private static final String TAG="dorvoria.test.tryout";
    /**
     * These totals are only ever added to, in calculateScore. score grows by exactly the same
     * amounts as the three category totals, so it equals twk plus tiu plus tkp.
     */
    private int score,twkScore,tiuScore,tkpScore;
    private InterstitialAd interstitialAd;

    /**
     * The ad is loaded asynchronously in onCreate, so nothing is shown if it has not arrived by
     * the time the test is finished.
     */
    private void showInterstitialAd(){

        if(interstitialAd.isLoaded()){

            interstitialAd.show();
        }
    }

    /**
     * Restores the stored answer into the radio group, then fills in the question number, the text
     * and the five labelled options for that index.
     */
    private void showQuestion(int index) {

        //cek apakah soal ini sudah dijawab sebelumnya
       String jawabanSkrg=String.valueOf(answers[index]);
        // String.valueOf turns a null entry into the text "null", so a never-visited question
        // falls through to clearCheck rather than throwing on equals.
        if(!jawabanSkrg.equals("null")){

            //menampilkan jawaban sebelumnya
            if(jawabanSkrg.equals("A")){

                answerGroup.check(R.id.rb_A);
            }
            else{

                if(jawabanSkrg.equals("B")){

                    answerGroup.check(R.id.rb_B);
                }
                else{

                    if(jawabanSkrg.equals("C")){

                       answerGroup.check(R.id.rb_C);
                    }
                    else{

                        if(jawabanSkrg.equals("D")){

                            answerGroup.check(R.id.rb_D);
                        }
                        else{

                            if(jawabanSkrg.equals("E")){

                               answerGroup.check(R.id.rb_E);
                            }
                            else{
                                // Reached for the empty string saved when the user left the
                                // question without choosing, which leaves every option unchecked.
                                answerGroup.clearCheck();
                            }
                        }
                    }
                }
            }
        }
        else{
            answerGroup.clearCheck();
        }

        // Assumes index is inside questions; callers clamp currentIndex before calling.
        currentQuestion=questions.get(index);
        // The count shown is one-based, so index 0 displays "Soal ke - 1".
        questionCountText.setText("Soal ke - "+(index+1));
        questionText.setText(currentQuestion.getQuestionText());
        optionA.setText("A. " + currentQuestion.getOptionA());
        optionB.setText("B. " + currentQuestion.getOptionB());
        optionC.setText("C. " + currentQuestion.getOptionC());
        optionD.setText("D. " + currentQuestion.getOptionD());
        optionE.setText("E. " + currentQuestion.getOptionE());
    }

    /**
     * Starts a two-hour countdown, 7,200,000 ms ticking once per second, which updates the clock
     * text and secondsLeft.
     */
    private void startTimer(){

        countDownTimer=new CountDownTimer(7200000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Shows whole minutes plus leftover seconds. For example, 3,725,000 ms gives 62
                // minutes, and 3725 − 62×60 = 5 seconds, so the text reads "62 m, 5 s".
                timerText.setText(String.format("%d m, %d s",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                secondsLeft=(int)(millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {

                Toast.makeText(tryout.this, "Waktu Habis", Toast.LENGTH_SHORT).show();

                // Time running out finishes the test without the confirmation dialog, using the
                // same result hand-off as the confirm button.
                calculateScore();
                Bundle bundle = new Bundle();

                bundle.putString("nama", String.valueOf(nameText.getText()));
                bundle.putInt("score",score);
                bundle.putInt("twk",twkScore);
                bundle.putInt("tiu",tiuScore);
                bundle.putInt("tkp",tkpScore);

                Intent intent = new Intent(tryout.this, Result.class);
                intent.putExtras(bundle);
                startActivity(intent);
                tryout.this.finish();

            }
        };

        countDownTimer.start();
    }

    /**
     * Builds a dialog of numbered buttons, one per question slot from 1 to jmlButton. Each button
     * is green if its question has a non-empty stored answer and red otherwise, and tapping it
     * jumps to that question.
     */
    private  void showUnansweredDialog(int jmlButton){

        View v=LayoutInflater.from(this).inflate(R.layout.dialog_jawaban_kosong,null);
        final AlertDialog ad= new AlertDialog.Builder(this).create();

        for(int button=1;button<=jmlButton;button++){

            // The layout's buttons are found by name, "button1", "button2" and so on, so the
            // layout must contain an id for every number up to jmlButton.
            int resID=getApplicationContext().getResources().
                    getIdentifier("button"+button,"id",getPackageName());
            final Button btn=(Button)v.findViewById(resID);
            btn.setText(String.valueOf(button));
            int warna[]={0,0,0};
            // Both checks are needed: "null" catches slots never saved, and the empty string
            // catches slots saved with no choice.
            if((!String.valueOf(answers[button-1]).equals("null"))&&
                    (!answers[button-1].equals(""))){

                //tandai yg sudah terjawab warna hijau
                warna[0]=31;
                warna[1]=186;
                warna[2]=165;

            }else{
                //klo ini yg merah
                warna[0]=227;
                warna[1]=150;
                warna[2]=135;
            }

            btn.setBackgroundColor(Color.rgb(warna[0],warna[1],warna[2]));
            btn.setPadding(20, 10, 20, 0);

            ad.setView(v);
            ad.setTitle("Soal Belum Terjawab (Merah)");
            ad.show();
            // Copies the loop value into a final local so each anonymous listener keeps its own
            // zero-based question index.
            final int index=button-1;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // No save happens here because the button that opened this dialog already
                    // stored the current answer.
                    currentIndex=index;
                    showQuestion(currentIndex);
                    ad.dismiss();
                }
            });
        }
    }

    /**
     * Looks up the quiz views and wires the three navigation buttons. It must run after
     * setContentView, and before startTest, which draws through these fields.
     */
    private void bindViews(){

        questionText=(TextView)findViewById(R.id.txtSoal);
        questionCountText=(TextView)findViewById(R.id.txtSoalCount);
        timerText=(TextView)findViewById(R.id.timer);

        optionA=(RadioButton)findViewById(R.id.rb_A);
        optionB=(RadioButton)findViewById(R.id.rb_B);
        optionC=(RadioButton)findViewById(R.id.rb_C);
        optionD=(RadioButton)findViewById(R.id.rb_D);
        optionE=(RadioButton)findViewById(R.id.rb_E);
        answerGroup=(RadioGroup)findViewById(R.id.rgAnswer);
        nextButton=(Button)findViewById(R.id.btnNext);
        prevButton=(Button)findViewById(R.id.btnPrev);
        unansweredButton=(Button)findViewById(R.id.btn_belum_terjawab);

        unansweredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves the on-screen selection first so the grid colours include the question
                // currently shown.
                answers[currentIndex]=getSelectedAnswer();
                showUnansweredDialog(100);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                answers[currentIndex]=getSelectedAnswer();

                // Stepping back from the first question pushes the index to −1; it is reset to 0
                // and the screen stays as it is.
                currentIndex--;

                if(currentIndex>=0) {

                    showQuestion(currentIndex);
                }
                else{

                    currentIndex=0;
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                answers[currentIndex] = getSelectedAnswer();
                currentIndex++;

                // Moving past the last question clamps the index back to it and asks for
                // confirmation to finish instead of reading beyond the list.
                if (currentIndex < questions.size()) {

                    showQuestion(currentIndex);
                } else {
                    currentIndex=questions.size()-1;
                    showFinishDialog();

                }
            }
        });
    }

    /**
     * Asks the user to confirm ending the test. "Ya" scores the test, updates Play Games, hands
     * the results to Result and finishes, while "Kembali" just closes the dialog.
     */
    private void showFinishDialog(){

        final View v=(LayoutInflater.from(this).inflate(R.layout.dialog_konfirmasi_selesai,null));
        final AlertDialog finishDialog=new AlertDialog.Builder(this).create();

        finishDialog.setView(v);
        finishDialog.setTitle("Konfirmasi Selesai..");

        ((Button)v.findViewById(R.id.btn_konfirmasi_ya)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateScore();
                // Any exception from these Play Games calls, such as when the client is not
                // connected, is caught and dropped so the results screen still opens.
                try {
                    Games.Achievements.increment(client, getString(R.string.achievement_coba__coba), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_iseng), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_serius), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_super_serius), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_ikhlas_dan_sukses_), 1);
                    Games.Achievements.increment(client, getString(R.string.achievement_tawakkal), 1);
                    Games.Leaderboards.submitScore(client, getString(R.string.leaderboard_skor_tryout), score);
                }
                catch(Exception e){
                }

                finishDialog.dismiss();
                secondsLeft=7200-secondsLeft;
                Bundle bundle = new Bundle();

                bundle.putString("nama", String.valueOf(nameText.getText()));
                bundle.putInt("score",score);
                bundle.putInt("twk",twkScore);
                bundle.putInt("tiu",tiuScore);
                bundle.putInt("tkp",tkpScore);

                Intent intent = new Intent(tryout.this, Result.class);
                intent.putExtras(bundle);
                startActivity(intent);
                tryout.this.finish();
                // Called after finish() has been requested, so the ad appears over the screen that
                // follows once it is loaded.
                showInterstitialAd();

            }
        });
        ((Button)v.findViewById(R.id.btn_kembali)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finishDialog.dismiss();
            }
        });

        finishDialog.show();
    }

    /**
     * Saves the visible answer and stops the timer, so onFinish cannot trigger a second scoring.
     * It then walks every question by index and adds to the totals according to its category code.
     */
    private void calculateScore(){

        //simpan jawaban soal yang sedang ditampilkan
        answers[currentIndex]=getSelectedAnswer();
        // Relies on startTimer having already run; otherwise countDownTimer is still null.
        countDownTimer.cancel();



        for(int i=0;i<questions.size();i++){

            // Category "1" goes to twkScore: 5 points when the upper-cased key equals the stored
            // letter. A null or empty stored answer never matches.
            if(questions.get(i).getCategory().equals("1")){

                if(questions.get(i).getAnswerKey().toUpperCase().equals(answers[i])){
                    twkScore+=5;
                    score+=5;
                }

            }

            // Category "2" goes to tiuScore with the same 5-point rule.
            if(questions.get(i).getCategory().equals("2")){
                if(questions.get(i).getAnswerKey().toUpperCase().equals(answers[i])){
                    tiuScore+=5;
                    score+=5;
                }

            }

            // Category "3" goes to tkpScore and has no single key. Each option carries its own
            // point value, stored as text and parsed here; for example, choosing "C" with a C
            // value of "4" adds 4 to both tkpScore and score.
            if(questions.get(i).getCategory().equals("3")){

                // valueOf keeps a null entry from throwing. "null" and "" match no letter, so an
                // unanswered question adds nothing.
                String jwbSoal=String.valueOf(answers[i]);

                if(jwbSoal.equals("A")){
                    tkpScore+=Integer.parseInt(questions.get(i).getPointsA());
                    score+=Integer.parseInt(questions.get(i).getPointsA());
                }
                else{

                    if(jwbSoal.equals("B")){
                        tkpScore+=Integer.parseInt(questions.get(i).getPointsB());
                        score+=Integer.parseInt(questions.get(i).getPointsB());
                    }
                    else{

                        if(jwbSoal.equals("C")){
                            tkpScore+=Integer.parseInt(questions.get(i).getPointsC());
                            score+=Integer.parseInt(questions.get(i).getPointsC());
                        }
                        else{

                            if(jwbSoal.equals("D")){
                                tkpScore+=Integer.parseInt(questions.get(i).getPointsD());
                                score+=Integer.parseInt(questions.get(i).getPointsD());
                            }
                            else{
                                if(jwbSoal.equals("E")){
                                    tkpScore+=Integer.parseInt(questions.get(i).getPointsE());
                                    score+=Integer.parseInt(questions.get(i).getPointsE());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the checked radio button to its letter. With nothing checked the group reports no
     * matching id, so the result is the empty string.
     */
    private String getSelectedAnswer(){

        String selectedAnswer="";
        int selectedButtonId=answerGroup.getCheckedRadioButtonId();
        switch(selectedButtonId){

            case R.id.rb_A:
                selectedAnswer="A";
                break;
            case R.id.rb_B:
                selectedAnswer="B";
                break;
            case R.id.rb_C:
                selectedAnswer="C";
                break;
            case R.id.rb_D:
                selectedAnswer="D";
                break;
            case R.id.rb_E:
                selectedAnswer="E";
                break;

        }

        return selectedAnswer;
    }

    /**
     * Draws the current question and then starts the clock. onTick writes to timerText, so
     * bindViews must have run first.
     */
    public void startTest() {

            showQuestion(currentIndex);
            startTimer();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Leaving takes confirmation. "Lanjutkan" has no listener and simply closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder confirmDialog=
                new AlertDialog.Builder(tryout.this);
        confirmDialog.setTitle("Keluar tryout?");
        confirmDialog.setMessage("Apakah anda menghentikan tryout?");
        confirmDialog.setIcon(R.drawable.ic_close_dark);
        confirmDialog.setNegativeButton("Lanjutkan",null);
        confirmDialog.setPositiveButton("Berhenti", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The timer is cancelled before leaving so that onFinish cannot later open Result
                // from a closed test.
                countDownTimer.cancel();
                tryout.super.onBackPressed();
                startActivity(new Intent(tryout.this, home.class));
                tryout.this.finish();
            }
        });

        //menjadikan confirmDialog sebagai AlertDialog.
        AlertDialog alertDialog=confirmDialog.create();
        alertDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Builds the Play Games client here, but connection is handled in onStart and onStop.
        client=new GoogleApiClient.Builder(this).addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(Plus.API).
                addScope(Plus.SCOPE_PLUS_LOGIN).
                addApi(Games.API).build();

        setContentView(R.layout.activity_tryout);
        Bundle data = getIntent().getExtras();
        nameText=(TextView)findViewById(R.id.txt_nama);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        // The extras may be absent, in which case the name field keeps its layout text; that text
        // is what gets passed to Result.
        if (data != null) {
            nameText.setText(data.getString("nama"));
        }

        // The questions must be loaded before bindViews and startTest, because the next button and
        // showQuestion both read this list.
        questionLoader=QuestionDatabase.getInstance(this);
        questions=questionLoader.getQuestions();


        bindViews();
        startTest();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tryout, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

    // Handle action bar item clicks here.
    int id = item.getItemId();

    //noinspection SimplifiableIfStatement
    if (id == R.id.selesai) {
        // The menu's "selesai" item offers the same finish confirmation as moving past the last
        // question.
        showFinishDialog();
    }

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

        // Disconnects only if the client actually connected, since the connection is asynchronous.
        if(client.isConnected())client.disconnect();
    }

}
