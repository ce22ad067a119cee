package com.weltetia.global.bundles.globalmessagecenter;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int coupon_expire = 1929576448;
        public static final int coupon_new = 1929576449;
        public static final int lib_message_expired = 1929576450;
        public static final int message_center_clean = 1929576451;
        public static final int message_center_head_setting = 1929576452;
        public static final int message_center_icon_activities = 1929576453;
        public static final int message_center_icon_chats = 1929576454;
        public static final int message_center_icon_order = 1929576455;
        public static final int message_center_icon_promotions = 1929576456;
        public static final int message_center_success_icon = 1929576457;
        public static final int message_delete_bg = 1929576458;
        public static final int message_delete_icon = 1929576459;
        public static final int message_ffffff_round_12 = 1929576460;
        public static final int message_ffffff_round_12_bot = 1929576461;
        public static final int message_ffffff_round_19 = 1929576462;
        public static final int message_no_data = 1929576463;
        public static final int message_trans_30_333333_round_6 = 1929576464;
        public static final int message_trans_60_000000_round_12 = 1929576465;
        public static final int my_message_box_photo_number_one = 1929576466;
        public static final int my_message_box_photo_number_three = 1929576467;
        public static final int my_message_box_photo_number_two = 1929576468;
        public static final int my_message_box_red_point = 1929576469;
        public static final int my_message_list_qa_icon_aswer = 1929576470;
        public static final int my_message_list_qa_icon_question = 1929576471;
        public static final int my_message_next = 1929576472;
        public static final int opim_icon_sending = 1929576473;
        public static final int opim_icon_warning_light = 1929576474;
        public static final int promotion_expired = 1929576475;
        public static final int switch_off = 1929576476;
        public static final int switch_on = 1929576477;
        public static final int common_nav_default_icon = 1929576478;
        private drawable() {
        }
    }

    public static final class layout {
        public static final int meeage_center_un_read_num_layout = 1929707520;
        public static final int message_center_chats_activity = 1929707521;
        public static final int message_center_del_pop = 1929707522;
        public static final int message_center_item_chats = 1929707523;
        public static final int message_center_item_template_coupon = 1929707524;
        public static final int message_center_item_template_large_graphic = 1929707525;
        public static final int message_center_item_template_pure_text = 1929707526;
        public static final int message_center_item_template_qa = 1929707527;
        public static final int message_center_item_template_small_text = 1929707528;
        public static final int message_center_main_activity = 1929707529;
        public static final int message_center_no_message = 1929707530;
        public static final int message_center_setting = 1929707531;
        public static final int message_center_setting_item = 1929707532;
        public static final int message_center_show = 1929707533;
        public static final int message_center_title_layout = 1929707534;
        public static final int message_cneter_item_dd_level1 = 1929707535;
        private layout() {
        }
    }

    public static final class string {
        public static final int app_open_title = 1929773056;
        public static final int app_push_notification = 1929773057;
        public static final int bundle_name = 1929773058;
        public static final int chats_box = 1929773059;
        public static final int connect_failed = 1929773060;
        public static final int connection_error = 1929773061;
        public static final int content_message_box = 1929773062;
        public static final int disabled = 1929773063;
        public static final int enabled = 1929773064;
        public static final int last_7_days = 1929773065;
        public static final int mark_all_read = 1929773066;
        public static final int message_activity = 1929773067;
        public static final int message_center_activity_no_data = 1929773068;
        public static final int message_center_chat_no_data = 1929773069;
        public static final int message_center_chat_no_promotions = 1929773070;
        public static final int message_center_main_no_data = 1929773071;
        public static final int message_center_order_no_data = 1929773072;
        public static final int message_chats = 1929773073;
        public static final int message_delete = 1929773074;
        public static final int message_deleted = 1929773075;
        public static final int message_first_box_dd_content_default = 1929773076;
        public static final int message_first_box_dd_title_default = 1929773077;
        public static final int message_order = 1929773078;
        public static final int message_page_missing = 1929773079;
        public static final int message_promotion_expired = 1929773080;
        public static final int message_promotions = 1929773081;
        public static final int message_reload = 1929773082;
        public static final int message_time = 1929773083;
        public static final int message_time_hourago = 1929773084;
        public static final int message_time_hoursago = 1929773085;
        public static final int message_time_just = 1929773086;
        public static final int message_time_minuteago = 1929773087;
        public static final int message_time_minutesago = 1929773088;
        public static final int message_time_yesterday = 1929773089;
        public static final int no_unread_msg = 1929773090;
        public static final int notification_setting_title = 1929773091;
        public static final int notification_sound = 1929773092;
        public static final int notification_switch = 1929773093;
        public static final int notification_vibrations = 1929773094;
        public static final int notifications_box = 1929773095;
        public static final int open_notification_describe = 1929773096;
        public static final int order_box = 1929773097;
        public static final int order_title = 1929773098;
        public static final int previous_messages = 1929773099;
        public static final int promotional_box = 1929773100;
        public static final int select_push_box = 1929773101;
        public static final int start_shop = 1929773102;
        public static final int to_open_push = 1929773103;
        private string() {
        }
    }

    public static final class id {
        public static final int activityUnReadView = 1929641984;
        public static final int appBarLayout = 1929641985;
        public static final int appOpenLayout = 1929641986;
        public static final int chatUnReadView = 1929641987;
        public static final int chatsListView = 1929641988;
        public static final int common_title = 1929641989;
        public static final int contentLayout = 1929641990;
        public static final int deleteBg = 1929641991;
        public static final int deleteLayout = 1929641992;
        public static final int div = 1929641993;
        public static final int expiredLayout = 1929641994;
        public static final int ivActivities = 1929641995;
        public static final int ivBack = 1929641996;
        public static final int ivChats = 1929641997;
        public static final int ivClean = 1929641998;
        public static final int ivDelete = 1929641999;
        public static final int ivIcon = 1929642000;
        public static final int ivOrders = 1929642001;
        public static final int ivPromotions = 1929642002;
        public static final int ivRead = 1929642003;
        public static final int ivSetting = 1929642004;
        public static final int ivSwitch = 1929642005;
        public static final int ivUnReadPoint = 1929642006;
        public static final int iv_expired = 1929642007;
        public static final int iv_notification_switch = 1929642008;
        public static final int iv_sound_switch = 1929642009;
        public static final int iv_vibration_switch = 1929642010;
        public static final int lin_message_no_wifi = 1929642011;
        public static final int lv_message_list = 1929642012;
        public static final int menuRev = 1929642013;
        public static final int message_no_wifi = 1929642014;
        public static final int noDataLayout = 1929642015;
        public static final int noMessageLayout = 1929642016;
        public static final int orderUnReadView = 1929642017;
        public static final int promotionUnReadView = 1929642018;
        public static final int pushNotLayout = 1929642019;
        public static final int refreshRecyclerView = 1929642020;
        public static final int rootLayout = 1929642021;
        public static final int sdAnswerType = 1929642022;
        public static final int sdAvatar = 1929642023;
        public static final int sdIcon = 1929642024;
        public static final int swipeMenuLayout = 1929642025;
        public static final int topLayout = 1929642026;
        public static final int tvActivities = 1929642027;
        public static final int tvBoxPushTitle = 1929642028;
        public static final int tvChats = 1929642029;
        public static final int tvClean = 1929642030;
        public static final int tvContent = 1929642031;
        public static final int tvDelete = 1929642032;
        public static final int tvExplain = 1929642033;
        public static final int tvNoMessage = 1929642034;
        public static final int tvOpenPush = 1929642035;
        public static final int tvOrders = 1929642036;
        public static final int tvPromotions = 1929642037;
        public static final int tvPushEnable = 1929642038;
        public static final int tvPushEnableTitle = 1929642039;
        public static final int tvSecondTitle = 1929642040;
        public static final int tvShop = 1929642041;
        public static final int tvTime = 1929642042;
        public static final int tvTimeSpace = 1929642043;
        public static final int tvTitle = 1929642044;
        public static final int tvUnReadNum = 1929642045;
        public static final int tv_notification_title = 1929642046;
        public static final int tv_sound_title = 1929642047;
        public static final int tv_vibration_title = 1929642048;
        public static final int unReadNumView = 1929642049;
        private id() {
        }
    }

    public static final class attr {
        public static final int demo_background = 1929445376;
        public static final int demo_enabled = 1929445377;
        public static final int demo_scale = 1929445378;
        public static final int demo_size = 1929445379;
        public static final int ios = 1929445380;
        public static final int leftSwipe = 1929445381;
        public static final int swipeEnable = 1929445382;
        private attr() {
        }
    }

    public static final class color {
        public static final int color_1a1a1a = 1929510912;
        public static final int color_808080 = 1929510913;
        public static final int color_f3f4f6 = 1929510914;
        public static final int color_f5f5f5 = 1929510915;
        public static final int color_f6f6f6 = 1929510916;
        public static final int color_fa2C19 = 1929510917;
        public static final int color_fa6419 = 1929510918;
        public static final int color_trans_30_333333 = 1929510919;
        public static final int color_trans_60_000000 = 1929510920;
        private color() {
        }
    }

    public static final class styleable {
        public static final int[] Customized = {1929445376, 1929445377, 1929445378, 1929445379};
        public static final int[] SwipeMenuLayout = {1929445380, 1929445381, 1929445382};
        public static final int SwipeMenuLayout_ios = 0;
        public static final int SwipeMenuLayout_leftSwipe = 1;
        public static final int SwipeMenuLayout_swipeEnable = 2;
        public static final int Customized_demo_background = 0;
        public static final int Customized_demo_enabled = 1;
        public static final int Customized_demo_scale = 2;
        public static final int Customized_demo_size = 3;
        private styleable() {
        }
    }
}
