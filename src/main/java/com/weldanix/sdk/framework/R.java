package com.weldanix.sdk.framework;

public final class R {
    private R() {
    }

    public static final class bool {
        private bool() {
        }

        public static final int enable_system_alarm_service_default = 2130903043;
        public static final int enable_system_foreground_service_default = 2130903044;
        public static final int enable_system_job_service_default = 2130903045;
        public static final int workmanager_test_configuration = 2130903046;
    }

    public static final class string {
        private string() {
        }

        public static final int androidx_startup = 2131558429;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseUnityTheme = 2131624100;
        public static final int UnityThemeSelector = 2131624228;
        public static final int UnityThemeSelector_Translucent = 2131624229;
    }
}
