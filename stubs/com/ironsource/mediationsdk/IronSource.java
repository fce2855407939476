/*
 * Stand-in for the ironSource mediation SDK, an ad service that is not rebuilt here: every ad it
 * has is available at once, and its callbacks arrive on the main looper after the call that caused
 * them. Each shown interstitial or rewarded video is handed to the impression listeners.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

public class IronSource {
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();
    private static boolean videoAvailable;
    private static boolean interstitialLoaded;

    /**
     * This only logs the pair, unlike ironSource, which passes it to the mediated networks.
     */
    public static void setMetaData(String key, String value) {
        Log.d("IronSource", "meta data " + key + "=" + value);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    /** Starts the SDK: a rewarded video becomes available. */
    public static void init(Activity activity, String appKey) {
        Log.d("IronSource", "init " + appKey);
        videoAvailable = true;
        post(() -> {
            if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static void loadInterstitial() {
        interstitialLoaded = true;
        post(() -> interstitialListener.onInterstitialAdReady());
    }

    /** Shows a loaded interstitial, which must then be loaded again. */
    public static void showInterstitial() {
        final boolean loaded = interstitialLoaded;
        interstitialLoaded = false;
        post(() -> {
            if (!loaded) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(1, "No interstitial loaded"));
                return;
            }
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
            impression("interstitial");
        });
    }

    /** Plays an available video; with no listener set (ads off) it does nothing. */
    public static void showRewardedVideo() {
        final RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) return;
        final boolean available = videoAvailable;
        post(() -> {
            if (!available) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(2, "No rewarded video available"));
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement("default", "reward", 1));
            listener.onRewardedVideoAdClosed();
            impression("rewarded_video");
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        post(() -> {
            if (banner.listener != null) banner.listener.onBannerAdLoaded();
        });
    }

    /** Ends the banner: its listener hears nothing more. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        // Only the listener is dropped here. The view itself is left as it is, unlike ironSource,
        // which destroys the banner.
        banner.listener = null;
    }

    private static void impression(String adUnit) {
        for (ImpressionDataListener listener : impressionDataListeners) {
            listener.onImpressionSuccess(new ImpressionData(adUnit));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
