/*
 * Shows one native express ad as a landscape splash, with a skip button and a countdown that
 * closes the screen. onCreate wires the skip button and calls loadAd, which passes the first
 * loaded ad to renderAd. The render listener adds the ad view to mAdvanceContainer and only then
 * starts runTimer. The timer ticks on a background thread, lowering CLOSE_TIME and posting the new
 * label to the skip view. Load failure, render failure, the skip click and the count reaching zero
 * all finish the activity.
 */
package com.calsanex.libs.gromoread;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashAdActivityLand extends Activity {
    GMUnifiedNativeAd mTTAdNative;
    static final String TAG = "ADGRO-spl";
    TextView skip;
    FrameLayout mAdvanceContainer;
    Timer timer;
    /**
     * Countdown in seconds; it is lowered before it is shown, so the first label reads 5.
     */
    int CLOSE_TIME = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_lands);
        mAdvanceContainer =  findViewById(R.id.iv_nativead_parent);
        skip = findViewById(R.id.splash_ad_skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity();
            }
        });
        loadAd();
    }

    /**
     * Requests one ad of style 1 sized to the full display; only the first ad in the list is used,
     * and a null or empty list closes the screen.
     */
    private void loadAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setAdStyleType(1)
                .setImageAdSize( dm.widthPixels,dm.heightPixels)
                .setAdCount(1)
                .build();
        mTTAdNative = new GMUnifiedNativeAd(this, GromoreAdHelper.data.AT_NATIVE);
        mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    goToMainActivity();
                    return;
                }
                renderAd(ads.get(0));
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e(TAG, "onAdLoadedFial: " + adError.toString());
                goToMainActivity();
            }
        });
    }
    /**
     * Only express ads are rendered; for a null or non-express ad nothing is shown and no timer
     * starts, so the skip button is the only way out.
     */
    void renderAd(GMNativeAd ad){
        if (ad != null) {
            if (ad.isExpressAd()) {
                getExpressAdView(ad);
            }
        }
    }
    void runTimer() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                updateSkipText();
            }
        };
        timer.schedule(task, 0, 1000);
    }
    /**
     * Example: CLOSE_TIME starts at 6. The tick at 0 ms makes it 5 and shows "5|跳过", and later
     * ticks show 4 down to 1. The tick at 5000 ms brings it to 0, cancels the timer and finishes,
     * so the ad stays about five seconds.
     */
    void updateSkipText() {
        CLOSE_TIME--;
        if (CLOSE_TIME <= 0) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            goToMainActivity();
            return;
        }
        // The label change is posted to the skip view because this runs on the Timer thread and
        // views may only be changed on the UI thread.
        skip.post(new Runnable() {
            @Override
            public void run() {
                skip.setText(CLOSE_TIME + "|跳过");
            }
        });
    }
    void getExpressAdView(GMNativeAd ad) {
        try {
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {}
                @Override
                public void onAdClick() {}
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    goToMainActivity();
                }
                @Override
                public void onRenderSuccess(float width, float height) {
                    View adView = ad.getExpressView();
                    if(adView != null) {
                        // A view can have only one parent and addView throws if it already has
                        // one, so the express view is detached first.
                        removeFromParent(adView);
                        mAdvanceContainer.addView(adView);
                        runTimer();
                    }
                }
            });


            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
    public void removeFromParent(View view) {
        if(view != null) {
            ViewParent vp = view.getParent();
            if (vp instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(view);
            }
        }
    }
    //屏蔽返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so updateSkipText does not keep running after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        mTTAdNative.destroy();
    }

    void goToMainActivity() {
        finish();
    }

}
