/*
 * Stand-in for the game engine's error type for game-script errors, which is not rebuilt here; it
 * keeps whether the runner shows the text of those errors.
 */
package com.dalroza.coins;

public class GMLException extends Exception {
    static boolean showErrorText;

    public static void showErrorText(boolean show) {
        showErrorText = show;
    }
}
