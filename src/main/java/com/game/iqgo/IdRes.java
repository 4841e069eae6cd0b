/*
 * Holds 46 view ID resource constants: 20 named idUpperA to idUpperT and 26 named idLowerA to
 * idLowerZ. The values are all distinct and form one unbroken run of 46 integers, but they are
 * assigned out of name order, so a name's position says nothing about its value.
 */
package com.game.iqgo;

public final class IdRes {

    /**
     * The upper-letter group runs from A to T.
     */
    public static final int idUpperA          = 2131296262;
    public static final int idUpperB          = 2131296299;
    public static final int idUpperC          = 2131296285;
    public static final int idUpperD          = 2131296268;
    public static final int idUpperE          = 2131296273;
    public static final int idUpperF          = 2131296275;
    public static final int idUpperG          = 2131296276;
    public static final int idUpperH          = 2131296277;
    public static final int idUpperI          = 2131296278;
    public static final int idUpperJ          = 2131296279;
    public static final int idUpperK          = 2131296280;
    public static final int idUpperL          = 2131296281;
    public static final int idUpperM          = 2131296282;
    public static final int idUpperN          = 2131296283;
    public static final int idUpperO          = 2131296284;
    public static final int idUpperP          = 2131296296;
    public static final int idUpperQ          = 2131296293;
    public static final int idUpperR          = 2131296291;
    public static final int idUpperS          = 2131296295;
    public static final int idUpperT          = 2131296258;
    /**
     * The lower-letter group runs through the full alphabet from A to Z.
     */
    public static final int idLowerA          = 2131296269;
    /**
     * idLowerB holds the largest value of all 46 constants.
     */
    public static final int idLowerB          = 2131296301;
    public static final int idLowerC          = 2131296264;
    public static final int idLowerD          = 2131296265;
    public static final int idLowerE          = 2131296266;
    public static final int idLowerF          = 2131296267;
    public static final int idLowerG          = 2131296287;
    public static final int idLowerH          = 2131296288;
    public static final int idLowerI          = 2131296289;
    public static final int idLowerJ          = 2131296290;
    public static final int idLowerK          = 2131296297;
    public static final int idLowerL          = 2131296263;
    public static final int idLowerM          = 2131296271;
    public static final int idLowerN          = 2131296270;
    public static final int idLowerO          = 2131296272;
    public static final int idLowerP          = 2131296292;
    public static final int idLowerQ          = 2131296294;
    public static final int idLowerR          = 2131296274;
    public static final int idLowerS          = 2131296300;
    /**
     * idLowerT holds the smallest value of all 46 constants.
     */
    public static final int idLowerT          = 2131296256;
    public static final int idLowerU          = 2131296257;
    public static final int idLowerV          = 2131296286;
    public static final int idLowerW          = 2131296298;
    public static final int idLowerX          = 2131296261;
    public static final int idLowerY          = 2131296259;
    public static final int idLowerZ          = 2131296260;


}
