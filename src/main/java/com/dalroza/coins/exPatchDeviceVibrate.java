/*
 * Bridges two game-callable functions to the Android vibrator service, reached through the
 * runner's context. One vibrates for a number of milliseconds and returns 1, and the other reports
 * support as 1 or 0.
 */
package com.dalroza.coins;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.yoyogames.runner.RunnerJNILib;

public class exPatchDeviceVibrate {
    public static double ex_patch_device_vibrate_n(double millis) {
        Vibrator v = (Vibrator) RunnerJNILib.ms_context.getSystemService(Context.VIBRATOR_SERVICE);
        // The cast truncates fractions, so a request of 250.9 ms vibrates for 250 ms.
        v.vibrate((int) millis);
        return 1.0;
    }

    public static double ex_patch_device_vibration_supported_n() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Vibrator v = (Vibrator) RunnerJNILib.ms_context.getSystemService(Context.VIBRATOR_SERVICE);
            return v.hasVibrator() ? 1 : 0;
        }

        // Below API 11 hasVibrator is unavailable, so support is assumed.
        return 1.0;
    }
}
