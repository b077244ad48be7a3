/*
 * Loads the native-lib library once, when the class is first used.
 */
package com.evvetra.mostenglishphrases.common;

public class StringUtils {

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Implemented in the loaded native library.
     */
    public static native String getAESPassword();
}
