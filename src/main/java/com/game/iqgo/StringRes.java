/*
 * Holds two string resource IDs as integer constants.
 */
package com.game.iqgo;

public final class StringRes {

    public static final int stringA = 2131230720;
    public static final int stringB = 2131230721;

}
