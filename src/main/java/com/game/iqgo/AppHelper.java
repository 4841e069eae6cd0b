/*
 * Shared helper for the activities. It converts between dp and pixels, draws random integers,
 * formats past dates as yyyy-MM-dd, and reads and writes strings in a private SharedPreferences
 * file. It also plays sounds: each one-shot sound gets a completion listener that stops its
 * player, while loopSound keeps its player in a field so that releasePlayer can free it later.
 */
package com.game.iqgo;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppHelper {
    private Context context;
    /**
     * Holds only the looping player from loopSound; players created by playSound are not stored
     * here.
     */
    MediaPlayer player;

    AppHelper(Context context) {
        this.context = context;
        player = null;
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: at density 2.0, 10.3 dp gives
     * 20.6 + 0.5 = 21.1, so the result is 21 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        //dp值转换成pixel值
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        //pixel值转换成dp值
        return (int) (px / scale + 0.5f);
    }

    /**
     * Rounding makes both ends reachable but at half the weight: for 1 to 3, a draw below 1.5
     * gives 1 and one from 2.5 gives 3, so 1 and 3 each come up about a quarter of the time and 2
     * half.
     */
    public int randomInt(int min, int max) {
        //Math.random()函数返回一个0.0到1.0之间的随机数
        return (int) Math.round(min + Math.random() * (max - min));
    }

    public String getDateDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        // The lenient Calendar normalises out-of-range days: on the 2nd, days = 3 sets day -1,
        // which becomes the second-to-last day of the previous month.
        calendar.set(Calendar.DATE, day - days);

        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        return dft.format(calendar.getTime());
    }

    public String getString(String storageName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        // A missing key yields "0".
        return prefs.getString(key, "0");
    }

    public void releasePlayer() {
        // Does nothing when no loop has started, because player starts as null.
        if (player != null) {
            player.release();
        }
    }

    public void playSound(Context context, int resId) {
        // Plays only while QuizApp.soundOn is true; the listener stops the player when playback
        // ends.
        if (QuizApp.soundOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new StopOnCompleteListener(this));
        }
    }

    public void playSoundThenHide(Context context, int resId, ImageView iv) {
        // Unlike playSound, this ignores QuizApp.soundOn; when playback ends the listener stops
        // the player and hides iv.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new StopAndHideListener(this, iv));
    }

    public void putString(String storageName, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored by the time this method returns.
        editor.commit();
    }

    public void loopSound(Context context, int resId) {
        // Replaces the stored player, so releasePlayer frees only the most recent looping sound.
        player = MediaPlayer.create(context, resId);
        player.setLooping(true);
        player.start();
    }
}
