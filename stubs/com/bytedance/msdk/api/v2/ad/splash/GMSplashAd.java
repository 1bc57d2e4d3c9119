package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the GroMore ad SDK, an ad service: an empty unit id fails the load, any other fills it with a plain
 * placeholder whose tap skips it, dismissed after five seconds on screen.
 */
public class GMSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String ritId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String ritId) {
        this.ritId = ritId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never calls onAdLoadTimeout, which the SDK calls when a load outlasts the slot's
     * timeout.
     */
    public void loadAd(GMAdSlotSplash slot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        main.post(() -> {
            if (ritId.isEmpty()) {
                callback.onSplashAdLoadFail(new AdError(40001, "empty ad unit id"));
            } else {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        TextView ad = new TextView(container.getContext());
        ad.setText("跳过");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        Runnable dismiss = () -> listener.onAdDismiss();
        ad.setOnClickListener(v -> {
            main.removeCallbacks(dismiss);
            listener.onAdSkip();
        });
        container.addView(ad);
        listener.onAdShow();
        main.postDelayed(dismiss, 5000);
    }

    /**
     * Always 0 in this stub, unlike the SDK, which reports the network that served the ad.
     */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(ritId);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
