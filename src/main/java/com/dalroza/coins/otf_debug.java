/*
 * Debug helpers for the game: they ask a launcher app for a status through an activity result,
 * show toasts, format the Wi-Fi IP address and stream logcat lines. Init sends the status request.
 * onActivityResult stores the reply in Status, which get_status returns and which reads 0 until a
 * reply arrives. start_adb_log runs a background thread that posts each log line as a "logcat"
 * social event.
 */
package com.dalroza.coins;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.Toast;

import com.yoyogames.runner.RunnerJNILib;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class otf_debug extends RunnerSocial {
    private static final int EVENT_OTHER_SOCIAL = 70;
    /**
     * Request code that ties the reply in onActivityResult to check_ws.
     */
    private static final int SUB_CHECK = 1488;

    private double Status = 0;
    private Thread logThread;

    @Override
    public void Init() {
        check_ws();
    }

    public void toaster(final String text) {
      // Toasts must be shown on the UI thread, so the toast is posted to the view handler and this
      // can be called from any thread.
      RunnerActivity.ViewHandler.post(new Runnable() {
        @Override
        public void run() {

          Toast.makeText(RunnerJNILib.ms_context, text, Toast.LENGTH_LONG).show();
        }
      });
    }

    public double get_status() {
        Log.i("yoyo", "Asking status = " + String.valueOf(Status));
        return Status;
    }

    public void check_ws() {
        Intent intent = new Intent("com.gokids.ws_launcher.otfd.CHECK");
        intent.setPackage("com.gokids.ws_launcher");
        Log.i("yoyo", "<<< START CHECK WS");

        // Needs a current activity; the result comes back later through onActivityResult. Without
        // the launcher installed there is no reply and Status stays as it is.
        try {
            RunnerActivity.CurrentActivity.startActivityForResult(intent, SUB_CHECK);
        } catch (ActivityNotFoundException ex) {
            Log.e("yoyo",ex.toString());
        }
    }

    public String get_wifi_ip() {
        try {
            // The DHCP address is an int with the first octet in its lowest byte.
            int ip = ((WifiManager)RunnerJNILib.ms_context.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().ipAddress;
            Log.i("yoyo", "Received ip "+String.valueOf(ip));
            return String.format("%d.%d.%d.%d",
              (ip & 0xff),
              (ip >> 8 & 0xff),
              (ip >> 16 & 0xff),
              (ip >> 24 & 0xff));
        } catch (Exception ex) {
            Log.e("yoyo",ex.toString());
        }
        // Reached on any exception, such as a missing Wi-Fi service, so callers get this text
        // instead of an address.
        return "exited";
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        if (requestCode == SUB_CHECK) {
            // Any result code other than OK and canceled leaves Status unchanged.
            if (resultCode == Activity.RESULT_OK) {
                // A reply without the extra gives 0, and the int is stored as a double.
                Status = data.getIntExtra("status", 0);
                Log.i("yoyo", "Checked status = " + String.valueOf(Status));
                Log.i("yoyo", "Get status ok.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("yoyo", "Get status error.");
                Status = 0;
            }
        }
    }

    public void start_adb_log() {
        logThread = new Thread() {
            @Override
            public void run() {
                try
                {
                    // The buffer is cleared first so that only new lines are streamed, and the
                    // second command's output is then read line by line.
                    Process process = Runtime.getRuntime().exec("logcat -c");
                    process = Runtime.getRuntime().exec("logcat v main");
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));

                    String line = "";
                    // The loop runs until the logcat stream closes and sends one event per line; a
                    // new call starts another thread, and logThread keeps only the latest one.
                    while ((line = bufferedReader.readLine()) != null)
                    {
                        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                        RunnerJNILib.DsMapAddString(dsMapIndex, "id", "logcat");
                        RunnerJNILib.DsMapAddString(dsMapIndex, "log", line);
                        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                    }
                } catch(Exception ex) {
                  Log.e("yoyo",ex.toString());
                }
            }
        };
        logThread.start();
    }

    public String package_name() {
      // A fixed string that is not read from the context.
      return "com.dalroza.coins";
    }
}
