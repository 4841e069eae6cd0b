/*
 * Holds a compile-time DEBUG constant, set to false.
 */
package com.game.iqgo;

public final class BuildFlags {
    public static final boolean DEBUG = false;
}
