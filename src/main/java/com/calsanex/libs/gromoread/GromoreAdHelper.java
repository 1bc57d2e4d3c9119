/*
 * Holds the splash and native ad unit ids as mutable statics; SplashAdTest blanks AT_SPLASH to
 * force a failed load and restores it afterwards.
 */
package com.calsanex.libs.gromoread;

/** The app's GroMore ad unit ids: placeholders, as the real ones are not in this source. */
public class GromoreAdHelper {
    public static class data {
        public static String AT_SPLASH = "splash";
        public static String AT_NATIVE = "native";
    }
}
