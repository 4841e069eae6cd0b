/*
 * Shows the questions of one level, one at a time, each with a picture, four answer buttons and a
 * countdown, and on the last right answer clears that level. onCreate keeps only the rows of
 * R.array.questions whose first field equals QuizApp.selectedLevel, reads the score from
 * preferences and shows question 0. A TimerTickTask posted on the shared handler runs once a
 * second and posts itself again. A wrong answer only plays a sound, while a right one moves on.
 * After the last question the ticks are removed, the next level may be unlocked, and a dialog that
 * cannot be cancelled leads back to the level list.
 */
package com.game.iqgo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz screen: the questions of QuizApp.selectedLevel one by one, each against the timer.
 */
public class CrazyQuizActivity extends AdBaseActivity implements View.OnClickListener {
    AppHelper helper;
    Handler handler;
    int score;
    String scoreText;
    TextView scoreView;
    ScoreUpdateTask scoreUpdateTask;
    View soundButton;
    int questionPicture;
    /**
     * Seconds used on the current question; the label shows timeLimit - elapsed, so elapsed 1
     * shows 剩余29秒.
     */
    int elapsed;
    int timeLimit = 30;
    private TextView timeView;
    private TextView questionView;
    private TextView answerView;
    private ImageView pictureView;
    private ImageView rightView;
    private TimerTickTask tickTask;
    /**
     * Each question is level|picture|question|choices|right choice, from R.array.questions.
     */
    private List<String[]> questions;
    private int index;
    private String[] choices;
    private int rightChoice;
    /**
     * A button's position in this array is its choice index, compared with rightChoice and used to
     * pick its text from choices.
     */
    private int[] answerIds = {R.id.answer0, R.id.answer1, R.id.answer2, R.id.answer3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_quiz);
        helper = new AppHelper(this);
        handler = new Handler();
        scoreUpdateTask = new ScoreUpdateTask(this);
        scoreView = findViewById(R.id.score);
        timeView = findViewById(R.id.time);
        questionView = findViewById(R.id.question);
        answerView = findViewById(R.id.answer);
        pictureView = findViewById(R.id.picture);
        rightView = findViewById(R.id.right);
        soundButton = findViewById(R.id.sound);
        soundButton.setBackgroundResource(QuizApp.soundOn ? R.drawable.sound_on : R.drawable.sound_off);
        soundButton.setOnClickListener(new SoundToggleListener(this));
        findViewById(R.id.hint).setOnClickListener(new HintPurchaseListener(this));
        pictureView.setOnClickListener(new ShowHintDialogListener(this));
        // All four answer buttons share this activity as listener; onClick tells them apart by
        // view id.
        for (int i = 0; i < answerIds.length; i++) {
            findViewById(answerIds[i]).setOnClickListener(this);
        }
        questions = new ArrayList<String[]>();
        for (String item : getResources().getStringArray(R.array.questions)) {
            // split takes a regex, so the bar is escaped; unescaped it would split between every
            // character.
            String[] fields = item.split("\\|");
            // Rows of other levels are dropped; if none match, showQuestion(0) throws
            // IndexOutOfBoundsException.
            if (Integer.parseInt(fields[0]) == QuizApp.selectedLevel) {
                questions.add(fields);
            }
        }
        // The stored score must be decimal text, or parseInt throws NumberFormatException.
        score = Integer.parseInt(helper.getString(QuizApp.prefsName, QuizApp.scoreKey));
        scoreText = "" + score;
        // Posted rather than run here, so the score label is filled once the main looper runs it
        // after onCreate.
        handler.post(scoreUpdateTask);
        showAdBanner();
        playBackgroundMusic();
        // The first question is in place before the first tick, which comes one second later.
        showQuestion(0);
        tickTask = new TimerTickTask(this);
        handler.postDelayed(tickTask, 1000);
    }

    private void showQuestion(int i) {
        index = i;
        String[] fields = questions.get(i);
        // Field 1 is a drawable name; getIdentifier gives 0 when no drawable has that name.
        questionPicture = getResources().getIdentifier(fields[1], "drawable", getPackageName());
        pictureView.setImageResource(questionPicture);
        // Numbering is 1-based: index 0 shows 第1题.
        questionView.setText("第" + (i + 1) + "题：" + fields[2]);
        // The row needs at least four comma-separated choices, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        choices = fields[3].split(",");
        rightChoice = Integer.parseInt(fields[4]);
        for (int k = 0; k < answerIds.length; k++) {
            ((Button) findViewById(answerIds[k])).setText(choices[k]);
        }
        // Clears any answer a hint showed for the previous question and gives the new one the full
        // time.
        answerView.setText("");
        elapsed = 0;
        updateTimer();
    }

    @Override
    public void onClick(View v) {
        // Stays 0 only if no id matches; only the four answer buttons use this listener.
        int choice = 0;
        for (int k = 0; k < answerIds.length; k++) {
            if (v.getId() == answerIds[k]) {
                choice = k;
            }
        }
        // A wrong answer costs nothing: the question and its elapsed time stay.
        if (choice != rightChoice) {
            helper.playSound(this, R.raw.wrong);
            return;
        }
        rightView.setVisibility(View.VISIBLE);
        helper.playSoundThenHide(this, R.raw.right, rightView);
        // With 2 questions, a right answer at index 0 shows index 1, and one at index 1 ends the
        // level.
        if (index + 1 < questions.size()) {
            showQuestion(index + 1);
            return;
        }
        // The last question clears the level; clearing the current level unlocks the next one.
        handler.removeCallbacks(tickTask);
        // Replaying an earlier level leaves the unlock alone: current 1, selected 0 stays at 1.
        if (QuizApp.selectedLevel == QuizApp.currentLevel) {
            QuizApp.currentLevel++;
            helper.putString(QuizApp.prefsName, QuizApp.levelKey, "" + QuizApp.currentLevel);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("通关提示").setMessage("恭喜您通过了第" + (QuizApp.selectedLevel + 1) + "关！")
                .setPositiveButton("返回选关", new LevelClearedListener(this))
                .setCancelable(false).create().show();
    }

    /**
     * Needs choices and rightChoice from showQuestion, so it is only valid once a question is
     * shown.
     */
    void showAnswer() {
        answerView.setText("答案：" + choices[rightChoice]);
    }

    void updateTimer() {
        timeView.setText("剩余" + (timeLimit - elapsed) + "秒");
    }

    void onTimeUp() {
        // Refreshes the label first, so it is current behind the dialog.
        updateTimer();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("时间到").setMessage("时间到了，本题重新计时")
                .setPositiveButton("确定", new DialogDismissListener(this))
                .create().show();
    }

    void playBackgroundMusic() {
        if (QuizApp.soundOn) {
            helper.loopSound(this, R.raw.bgm);
        }
    }

    void stopBackgroundMusic() {
        helper.releasePlayer();
    }

    @Override
    protected void onDestroy() {
        // TimerTickTask posts itself again on each run, so without this removal it would keep
        // running after the screen is gone.
        handler.removeCallbacks(tickTask);
        stopBackgroundMusic();
        super.onDestroy();
    }
}
