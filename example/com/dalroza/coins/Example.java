package com.dalroza.coins;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yoyogames.runner.RunnerJNILib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the engine runner's part and no more: builds the runner activity, creates each extension by
 * name and calls its Init, then runs the calls file given by -Dcalls, one call a line, the way the
 * runner calls an extension from the game's script, printing return values and queued events.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Each name must be the exact simple name of a class in com.dalroza.coins with a public
     * no-argument constructor, or the run stops. The extensions are created, and hear lifecycle
     * callbacks, in this order.
     */
    static final String[] EXTENSIONS = {"gm_fb_rdb", "gme_firebase", "gm_yandex_metrica", "gm_iron_source", "otf_debug", "exPatchDeviceVibrate"};

    @Test
    public void run() throws Exception {
        ActivityController<RunnerActivity> controller = Robolectric.buildActivity(RunnerActivity.class).setup();
        RunnerActivity activity = controller.get();
        Map<String, Object> extensions = new HashMap<>();
        for (String name : EXTENSIONS) {
            Object extension = Class.forName("com.dalroza.coins." + name).getDeclaredConstructor().newInstance();
            extensions.put(name, extension);
            // Only RunnerSocial extensions are joined to the activity and given Init; any other
            // class can still be called by name.
            if (extension instanceof RunnerSocial) {
                activity.extensions.add((RunnerSocial) extension);
                ((RunnerSocial) extension).Init();
            }
        }
        DhcpInfo dhcp = new DhcpInfo();
        // The address is read lowest byte first: 0x0100007F gives 7F=127, 00, 00, 01, so
        // 127.0.0.1.
        dhcp.ipAddress = 0x0100007F; // the device's Wi-Fi address, 127.0.0.1
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        FirebaseRemoteConfig.published.put("welcome", "Welcome back"); // as the console would publish it
        // Prints the events that Init queued, before the first call.
        printEvents();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line.replace('\t', ' '));
            // The limit of -1 keeps trailing empty fields, so an empty last argument still counts
            // toward the argument count.
            String[] fields = line.split("\t", -1);
            // Pausing first makes the extensions hear onPause and then onResume, as the runner
            // does when the game comes back.
            if (fields[0].equals("resume")) {
                controller.pause().resume();
            } else if (fields[0].equals("launcher")) {
                Intent reply = new Intent();
                // A launcher line is "launcher", the result code and an optional status; with no
                // status the reply carries no extra.
                if (fields.length > 2) reply.putExtra("status", Integer.parseInt(fields[2]));
                ShadowActivity shadow = shadowOf(activity);
                // Taking the request removes it, so each launcher line answers the oldest request
                // not yet answered.
                shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Integer.parseInt(fields[1]), reply);
            } else {
                // An unknown extension name gives null here, and the call then fails.
                call(extensions.get(fields[0]), fields);
            }
            Thread.sleep(200); // for events from background threads, such as the log stream
            printEvents();
        }
    }

    /** Picks the method by name and argument count and passes each argument as its type asks. */
    static void call(Object extension, String[] fields) throws Exception {
        for (Method method : extension.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // The first public method, inherited ones included, with this name and count is used,
            // so overloads of equal count are not told apart.
            if (!method.getName().equals(fields[1]) || types.length != fields.length - 2) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Only double parameters are parsed; any other parameter gets the raw text.
                args[i] = types[i] == double.class ? (Object) Double.parseDouble(fields[i + 2]) : fields[i + 2];
            }
            Object result = method.invoke(extension, args);
            // A void method prints nothing; a null result prints "= null".
            if (method.getReturnType() != void.class) System.out.println("= " + result);
            return;
        }
        throw new NoSuchMethodException(fields[0] + "." + fields[1] + " with " + (fields.length - 2) + " arguments");
    }

    static void printEvents() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Map<String, Object> event : RunnerJNILib.takeEvents()) System.out.println("  event " + event);
    }
}
