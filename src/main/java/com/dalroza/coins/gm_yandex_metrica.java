/*
 * Forwards game analytics events to the Yandex Metrica library, either with an extra string or
 * without one, and logs each event locally.
 */
package com.dalroza.coins;

import android.util.Log;

import com.yandex.metrica.YandexMetrica;

public class gm_yandex_metrica extends RunnerSocial{
    private static final int EVENT_OTHER_SOCIAL = 70;

    public void reportEvent_ext(String eventName, String ext) {
        Log.i("yoyo", "metrica report event ext "+eventName + ":"+ext);
        YandexMetrica.reportEvent(eventName, ext);
    }
    public void reportEvent(String eventName) {
        Log.i("yoyo", "metrica report event "+eventName);
        YandexMetrica.reportEvent(eventName);
    }
}
