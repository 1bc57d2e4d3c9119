/*
 * The Builder sets fields on one instance, and build() returns that same instance, not a copy.
 */
package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore ad SDK, an ad service: a native ad request. */
public class GMAdSlotNative {
    public int adStyleType, width, height, adCount = 1;

    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setAdStyleType(int type) {
            slot.adStyleType = type;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
