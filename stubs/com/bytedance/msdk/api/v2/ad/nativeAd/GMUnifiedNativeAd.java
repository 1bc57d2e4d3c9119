package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GroMore ad SDK, an ad service: an empty unit id fails the load, any other fills it. */
public class GMUnifiedNativeAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String ritId;

    public GMUnifiedNativeAd(Context context, String ritId) {
        this.context = context;
        this.ritId = ritId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        main.post(() -> {
            if (ritId.isEmpty()) {
                callback.onAdLoadedFail(new AdError(40001, "empty ad unit id"));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            // This stub always returns exactly adCount ads; the SDK may fill fewer.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new GMNativeAd(context, slot));
            }
            callback.onAdLoaded(ads);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
