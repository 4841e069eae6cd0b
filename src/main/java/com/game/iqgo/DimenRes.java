/*
 * Holds three dimension resource IDs as integer constants.
 */
package com.game.iqgo;

public final class DimenRes {

    public static final int dimenA = 2131099648;
    public static final int dimenB = 2131099649;
    public static final int dimenC = 2131099650;


}
