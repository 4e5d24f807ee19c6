package com.example.h5pds;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034155;
        public static int ic_launcher_background = 2131034290;
        public static int purple_200 = 2131034975;
        public static int purple_500 = 2131034976;
        public static int purple_700 = 2131034977;
        public static int teal_200 = 2131034994;
        public static int teal_700 = 2131034995;
        public static int white = 2131035000;
        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165349;
        public static int ic_launcher_foreground = 2131165350;
        private drawable() {}
    }

    public static final class id {
        public static int webview = 2131231376;
        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427371;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_round = 2131558403;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131689500;
        private string() {}
    }

    public static final class style {
        public static int Theme_H5pds = 2131755590;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        private xml() {}
    }
}
