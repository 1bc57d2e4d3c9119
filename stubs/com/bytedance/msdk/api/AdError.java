package com.bytedance.msdk.api;

/** Stand-in for the GroMore ad SDK, an ad service: why an ad did not load. */
public class AdError {
    private final String text;

    public AdError(int code, String message) {
        text = "AdError{code=" + code + ", message=" + message + "}";
    }

    @Override
    public String toString() {
        return text;
    }
}
