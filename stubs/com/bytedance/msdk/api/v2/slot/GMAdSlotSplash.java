package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore ad SDK, an ad service: a splash ad request. */
public class GMAdSlotSplash {
    /**
     * This stub drops every setting, unlike the SDK's builder.
     */
    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setTimeOut(int millis) {
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
