/*
 * render() colours one blank view, sizes it to the request, then reports success to the listener
 * at once.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

/** Stand-in for the GroMore ad SDK, an ad service: a loaded ad that renders a plain placeholder. */
public class GMNativeAd {
    private final View expressView;
    private final GMAdSlotNative slot;
    private GMNativeExpressAdListener listener;

    GMNativeAd(Context context, GMAdSlotNative slot) {
        this.expressView = new View(context);
        this.slot = slot;
    }

    public boolean isExpressAd() {
        return slot.adStyleType == 1;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        expressView.setBackgroundColor(Color.rgb(0xEF, 0x6C, 0x00));
        expressView.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
        listener.onRenderSuccess(slot.width, slot.height);
    }

    public View getExpressView() {
        return expressView;
    }
}
