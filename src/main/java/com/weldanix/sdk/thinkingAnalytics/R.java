package com.weldanix.sdk.thinkingAnalytics;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int thinking_analytics_tag_view_fragment_name = 2131165462;
        public static final int thinking_analytics_tag_view_id = 2131165463;
        public static final int thinking_analytics_tag_view_ignored = 2131165464;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 2131165465;
        public static final int thinking_analytics_tag_view_properties = 2131165466;
        public static final int thinking_analytics_tag_view_value = 2131165467;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131558430;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseUnityTheme = 2131624100;
        public static final int UnityThemeSelector = 2131624228;
        public static final int UnityThemeSelector_Translucent = 2131624229;
    }
}
