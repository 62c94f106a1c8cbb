package basic.game.core.basicgame;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010003;
        public static final int circleCrop = 0x7f010004;
        public static final int colorScheme = 0x7f010005;
        public static final int imageAspectRatio = 0x7f010006;
        public static final int imageAspectRatioAdjust = 0x7f010007;
        public static final int scopeUris = 0x7f010008;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f020000;
        public static final int colorPrimary = 0x7f020001;
        public static final int colorPrimaryDark = 0x7f020002;
        public static final int common_google_signin_btn_text_dark = 0x7f020003;
        public static final int common_google_signin_btn_text_dark_default = 0x7f020004;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020005;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020006;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020007;
        public static final int common_google_signin_btn_text_light = 0x7f020008;
        public static final int common_google_signin_btn_text_light_default = 0x7f020009;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02000a;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02000b;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02000c;
        public static final int common_plus_signin_btn_text_dark = 0x7f02000d;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f02000e;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f02000f;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020010;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020011;
        public static final int common_plus_signin_btn_text_light = 0x7f020012;
        public static final int common_plus_signin_btn_text_light_default = 0x7f020013;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020014;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020015;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020016;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int common_full_open_on_phone = 0x7f030000;
        public static final int common_google_signin_btn_icon_dark = 0x7f030001;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f030002;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f030003;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f030004;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f030005;
        public static final int common_google_signin_btn_icon_light = 0x7f030006;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f030007;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f030008;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f030009;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f03000a;
        public static final int common_google_signin_btn_text_dark = 0x7f03000b;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f03000c;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f03000d;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f03000e;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f03000f;
        public static final int common_google_signin_btn_text_light = 0x7f030010;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f030011;
        public static final int common_google_signin_btn_text_light_focused = 0x7f030012;
        public static final int common_google_signin_btn_text_light_normal = 0x7f030013;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f030014;
        public static final int common_ic_googleplayservices = 0x7f030015;
        public static final int common_plus_signin_btn_icon_dark = 0x7f030016;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f030017;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f030018;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f030019;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f03001a;
        public static final int common_plus_signin_btn_icon_light = 0x7f03001b;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f03001c;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f03001d;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f03001e;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f03001f;
        public static final int common_plus_signin_btn_text_dark = 0x7f030020;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f030021;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f030022;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f030023;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f030024;
        public static final int common_plus_signin_btn_text_light = 0x7f030025;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f030026;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f030027;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f030028;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f030029;
    }

    public static final class id {
        private id() {
        }

        public static final int adjust_height = 0x7f040000;
        public static final int adjust_width = 0x7f040001;
        public static final int auto = 0x7f040002;
        public static final int bt_cancel = 0x7f040003;
        public static final int bt_del = 0x7f040004;
        public static final int bt_new_map_file = 0x7f040005;
        public static final int bt_ok = 0x7f040006;
        public static final int bt_play = 0x7f040007;
        public static final int cb_show_fill_color = 0x7f040008;
        public static final int cb_show_shadown = 0x7f040009;
        public static final int dark = 0x7f04000a;
        public static final int icon_only = 0x7f04000b;
        public static final int light = 0x7f04000c;
        public static final int lsv_map_file = 0x7f04000d;
        public static final int none = 0x7f04000e;
        public static final int standard = 0x7f04000f;
        public static final int tv_name = 0x7f040010;
        public static final int txt_line_width = 0x7f040011;
        public static final int wide = 0x7f040012;
    }

    public static final class integer {
        private integer() {
        }

        public static final int google_play_services_version = 0x7f050000;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_road_maker = 0x7f060000;
        public static final int activity_setting = 0x7f060001;
        public static final int dlg_list_map_file = 0x7f060002;
        public static final int list_map_file_item = 0x7f060003;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f070000;
    }

    public static final class raw {
        private raw() {
        }

        public static final int bonus = 0x7f080000;
        public static final int car_crash = 0x7f080001;
        public static final int car_fast = 0x7f080002;
        public static final int car_speech = 0x7f080003;
        public static final int car_starting = 0x7f080004;
        public static final int crash = 0x7f080005;
        public static final int engine = 0x7f080006;
        public static final int fruity = 0x7f080007;
        public static final int hit = 0x7f080008;
        public static final int jump = 0x7f080009;
        public static final int road_fight = 0x7f08000a;
        public static final int skid = 0x7f08000b;
        public static final int tune = 0x7f08000c;
    }

    public static final class string {
        private string() {
        }

        public static final int accept = 0x7f090000;
        public static final int admob_banner_id = 0x7f090001;
        public static final int admob_interstitial_id = 0x7f090002;
        public static final int app_name = 0x7f090003;
        public static final int common_google_play_services_api_unavailable_text = 0x7f090004;
        public static final int common_google_play_services_enable_button = 0x7f090005;
        public static final int common_google_play_services_enable_text = 0x7f090006;
        public static final int common_google_play_services_enable_title = 0x7f090007;
        public static final int common_google_play_services_install_button = 0x7f090008;
        public static final int common_google_play_services_install_text_phone = 0x7f090009;
        public static final int common_google_play_services_install_text_tablet = 0x7f09000a;
        public static final int common_google_play_services_install_title = 0x7f09000b;
        public static final int common_google_play_services_invalid_account_text = 0x7f09000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f09000d;
        public static final int common_google_play_services_network_error_text = 0x7f09000e;
        public static final int common_google_play_services_network_error_title = 0x7f09000f;
        public static final int common_google_play_services_notification_ticker = 0x7f090010;
        public static final int common_google_play_services_resolution_required_text = 0x7f090011;
        public static final int common_google_play_services_resolution_required_title = 0x7f090012;
        public static final int common_google_play_services_restricted_profile_text = 0x7f090013;
        public static final int common_google_play_services_restricted_profile_title = 0x7f090014;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f090015;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f090016;
        public static final int common_google_play_services_unknown_issue = 0x7f090017;
        public static final int common_google_play_services_unsupported_text = 0x7f090018;
        public static final int common_google_play_services_unsupported_title = 0x7f090019;
        public static final int common_google_play_services_update_button = 0x7f09001a;
        public static final int common_google_play_services_update_text = 0x7f09001b;
        public static final int common_google_play_services_update_title = 0x7f09001c;
        public static final int common_google_play_services_updating_text = 0x7f09001d;
        public static final int common_google_play_services_updating_title = 0x7f09001e;
        public static final int common_google_play_services_wear_update_text = 0x7f09001f;
        public static final int common_open_on_phone = 0x7f090020;
        public static final int common_signin_button_text = 0x7f090021;
        public static final int common_signin_button_text_long = 0x7f090022;
        public static final int create_calendar_message = 0x7f090023;
        public static final int create_calendar_title = 0x7f090024;
        public static final int decline = 0x7f090025;
        public static final int store_picture_message = 0x7f090026;
        public static final int store_picture_title = 0x7f090027;
    }

    public static final class style {
        private style() {
        }

        public static final int Splash = 0x7f0a0000;
        public static final int Theme_IAPTheme = 0x7f0a0001;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AdsAttrs = {
                0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
                0x7f010004, 0x7f010006, 0x7f010007
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {
                0x7f010003, 0x7f010005, 0x7f010008
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
