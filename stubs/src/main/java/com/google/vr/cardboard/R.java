// Stands in for the Google Cardboard (GVR) SDK, which no registry serves.
package com.google.vr.cardboard;

public final class R {
    private R() {
    }

    public static final class id {
        // Kept apart from the app's aapt ids (0x7f...); the stand-in GvrView has no such children.
        public static final int ui_back_button = 0x7e0a0001;
        public static final int ui_settings_button = 0x7e0a0002;
        public static final int ui_alignment_marker = 0x7e0a0003;

        private id() {
        }
    }
}
