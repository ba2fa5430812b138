package com.weldanix.sdk.ads.common;

/**
 * Style resource ids of the Unity player themes, made reachable from the Android code.
 */
public final class R {
    private R() {
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131624100;
        public static final int UnityThemeSelector = 2131624228;
        public static final int UnityThemeSelector_Translucent = 2131624229;

        private style() {
        }
    }
}
