/*
 * Holds the custom permission name as a string constant, so code can refer to it as
 * Manifest.permission.C2D_MESSAGE.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.live.location.tracker.mobile.number.trace.stickersduniya.permission.C2D_MESSAGE";
    }
}
