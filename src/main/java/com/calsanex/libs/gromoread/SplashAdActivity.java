/*
 * Shows a full-screen splash ad from the GroMore ad SDK and closes itself when the ad flow ends.
 * onCreate inflates the layout and calls loadSplashAd. On a successful load, its callback shows
 * the ad in mSplashContainer. Load failure, load timeout, show failure, skip and dismissal all
 * lead to goToMainActivity, which only calls finish. The splash ad object is shared by the load
 * callback, the listener and onDestroy, which releases it.
 */
package com.calsanex.libs.gromoread;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class SplashAdActivity extends Activity {
    /**
     * Created in loadSplashAd, which onCreate always calls, so it is set before onDestroy releases
     * it.
     */
    GMSplashAd mTTSplashAd;
    FrameLayout mSplashContainer;
    static final String TAG = "ADGRO-sp";
    /**
     * Set only after a successful load, by comparing the serving network's platform id with 6;
     * together with the next two flags it decides whether onAdDismiss keeps the activity open.
     */
    private boolean isBaiduSplashAd = false;
    private boolean baiduSplashAdClicked = false;
    private boolean onPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        loadSplashAd();
    }

    void loadSplashAd() {
        mTTSplashAd = new GMSplashAd(this, GromoreAdHelper.data.AT_SPLASH);
        mTTSplashAd.setAdSplashListener(mSplashAdListener);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The slot asks for an image the size of the whole display in pixels and allows 4000 ms
        // for the load; when that runs out, onAdLoadTimeout fires and the activity closes.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize( dm.widthPixels,dm.heightPixels)
                .setTimeOut(4000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();
        mTTSplashAd.loadAd(adSlot, null, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.e(TAG, "onSplashAdLoadFail: " + adError.toString());
                Log.e(TAG, "onSplashAdLoadFail2: " + mTTSplashAd.getAdLoadInfoList().toString());
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd != null) {
                    mTTSplashAd.showAd(mSplashContainer);
                    // Read after showAd, so the flag reflects the network that filled this slot.
                    isBaiduSplashAd = mTTSplashAd.getAdNetworkPlatformId() == 6;
                    if (mTTSplashAd != null) {
                        Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                        Log.d(TAG, "onSplashAdLoadSuccess: " + mTTSplashAd.getAdNetworkRitId());
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                goToMainActivity();
            }
        });
    }

    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAG, "onAdShowFail");
            goToMainActivity();
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            Log.d(TAG, "onAdDismiss");
            // Dismissal is ignored, and the splash stays open, only when all three flags are true;
            // in every other case the activity finishes.
            if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
                return;
            }
            goToMainActivity();
        }
    };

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
        mTTSplashAd.destroy();
    }

    /**
     * Every exit path ends here; no other activity is started, so whatever lies beneath the splash
     * in the back stack is shown again.
     */
    void goToMainActivity() {
        finish();
    }

}
