/*
 * Holds ten color resource IDs as integer constants; the values do not follow declaration order,
 * so each name must be used as it stands.
 */
package com.game.iqgo;

public final class ColorRes {

    public static final int colorA = 2131034117;
    public static final int colorB = 2131034112;
    public static final int colorC = 2131034119;
    public static final int colorD = 2131034121;
    public static final int colorE = 2131034118;
    public static final int colorF = 2131034120;
    public static final int colorG = 2131034113;
    public static final int colorH = 2131034114;
    public static final int colorI = 2131034116;
    public static final int colorJ = 2131034115;


}
