/*
 * Application class that keeps app-wide state in static fields: preference file and key names, the
 * saved and chosen levels, the question type, the sound switch and the ad channel. onCreate loads
 * the sound setting before any activity starts.
 */
package com.game.iqgo;

import android.app.Application;

public class QuizApp extends Application {
    public static String prefsName = "CrazyQuiz";
    public static String levelKey = "Level";
    public static String questionTypeKey = "QuestionType";
    public static int currentLevel = 0;
    public static int selectedLevel = 0;
    public static int questionType = 0;
    public static String scoreKey = "CrazyQuizCount";
    public static String checkInDateKey = "CheckInDate";
    public static String checkInTimesKey = "CheckInTimes";
    /**
     * Starts true; onCreate replaces it from storage, where any value other than "off", including
     * the "0" read for a missing key, means on.
     */
    public static boolean soundOn = true;
    public static String soundOpenKey = "SoundOpen";
    public static String channel = "360";

    @Override
    public void onCreate() {
        super.onCreate();
        // The sound setting is stored as "on" or "off" and kept across starts.
        soundOn = !new AppHelper(this).getString(prefsName, soundOpenKey).equals("off");
    }
}
