/*
 * Holds three animation resource IDs as integer constants.
 */
package com.game.iqgo;

public final class AnimRes {

    public static final int animA = 2130968576;
    public static final int animB = 2130968577;
    public static final int animC = 2130968578;


}
