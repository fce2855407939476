/*
 * Checks the device-tool extensions inside a freshly built runner activity: each test starts an
 * extension, then reads the outcome from Robolectric's shadows (vibrator, started activities,
 * toasts, Wi-Fi DHCP info) or from the events the extension queues. The launcher tests rely on
 * otf_debug's Init starting an activity for result; answer completes that request through the
 * shadow activity, and the runner activity then forwards the result to every registered extension.
 */
package com.dalroza.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class DeviceToolsTest extends RunnerHarness {
    @Test
    public void vibrateTruncatesToWholeMilliseconds() {
        // 20.9 ms is cut to 20, not rounded up to 21, and the call reports 1.0.
        assertEquals(1.0, exPatchDeviceVibrate.ex_patch_device_vibrate_n(20.9), 0);
        assertEquals(20, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void vibrationIsSupportedOnlyWithAVibrator() {
        assertEquals(1.0, exPatchDeviceVibrate.ex_patch_device_vibration_supported_n(), 0);
        // Robolectric's vibrator starts out present, so the first check gives 1.0; the answer then
        // follows the vibrator as it is at the time of the call.
        shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(false);
        assertEquals(0.0, exPatchDeviceVibrate.ex_patch_device_vibration_supported_n(), 0);
    }

    /** Answers the launcher check that Init started, as the launcher app would. */
    void answer(int resultCode, Intent reply) {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the request queued, so the same request can be answered several times, as
        // eachLauncherResultCodeSetsTheStatusItsOwnWay needs; getNext would consume it.
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(request, resultCode, reply);
    }

    @Test
    public void initAsksTheLauncherAndItsStatusIsKept() {
        otf_debug debug = start(new otf_debug());
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals("com.gokids.ws_launcher.otfd.CHECK", request.intent.getAction());
        assertEquals("com.gokids.ws_launcher", request.intent.getPackage());
        answer(Activity.RESULT_OK, new Intent().putExtra("status", 2));
        assertEquals(2.0, debug.get_status(), 0);
    }

    @Test
    public void withoutTheLauncherInitStillStartsAndTheStatusStaysZero() {
        // With checkActivities on, starting an activity that no installed app handles throws; Init
        // is expected to survive that and leave the status at 0.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(0.0, start(new otf_debug()).get_status(), 0);
    }

    @Test
    public void eachLauncherResultCodeSetsTheStatusItsOwnWay() {
        otf_debug debug = start(new otf_debug());
        answer(Activity.RESULT_OK, new Intent().putExtra("status", 3));
        // A RESULT_FIRST_USER reply is ignored, so the status stays 3 from the OK reply before it.
        answer(Activity.RESULT_FIRST_USER, new Intent().putExtra("status", 5));
        assertEquals(3.0, debug.get_status(), 0);
        answer(Activity.RESULT_CANCELED, null);
        assertEquals(0.0, debug.get_status(), 0);
        answer(Activity.RESULT_OK, new Intent().putExtra("status", 3));
        // An OK reply without a status extra also brings the status back to 0, as a cancel does.
        answer(Activity.RESULT_OK, new Intent());
        assertEquals(0.0, debug.get_status(), 0);
    }

    @Test
    public void toasterShowsALongToast() {
        start(new otf_debug()).toaster("Hello");
        // events() idles the main looper so that a toast posted there is shown before it is read.
        events();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void wifiIpIsDottedLowByteFirstOrExited() {
        otf_debug debug = start(new otf_debug());
        // Before any DHCP info is set, the expected answer is "exited".
        assertEquals("exited", debug.get_wifi_ip());
        DhcpInfo dhcp = new DhcpInfo();
        // The bytes from lowest to highest are C0=192, A8=168, 00=0, 01=1, so the dotted form
        // reads the lowest byte first.
        dhcp.ipAddress = 0x0100A8C0;
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        assertEquals("192.168.0.1", debug.get_wifi_ip());
    }

    @Test
    public void adbLogSendsEachNewLogLine() throws InterruptedException {
        otf_debug debug = start(new otf_debug());
        debug.start_adb_log();
        String events = "";
        // The log stream arrives from another thread, so the line is written again on each try, up
        // to 100 tries of 100 ms, until its event shows up.
        for (int tries = 0; tries < 100 && !events.contains("log=I/yoyo: seen in logcat"); tries++) {
            Thread.sleep(100);
            Log.i("yoyo", "seen in logcat");
            events += events();
        }
        // The collected events are the failure message, so a miss shows what did arrive.
        assertTrue(events, events.contains("{id=logcat, log=I/yoyo: seen in logcat}"));
    }

    @Test
    public void packageNameIsTheApps() {
        assertEquals("com.dalroza.coins", start(new otf_debug()).package_name());
    }
}
