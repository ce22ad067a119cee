package com.weltetia.global.bundles.globalmessagecenter.feature;

public final class R {

    public static final class styleable {

        public static final int Customized_demo_background = 0;
        public static final int Customized_demo_enabled = 1;
        public static final int Customized_demo_scale = 2;
        public static final int Customized_demo_size = 3;

        public static final int[] Customized = {
                0x73010000,
                0x73010001,
                0x73010002,
                0x73010003
        };

        public static final int SwipeMenuLayout_ios = 0;
        public static final int SwipeMenuLayout_leftSwipe = 1;
        public static final int SwipeMenuLayout_swipeEnable = 2;

        public static final int[] SwipeMenuLayout = {
                0x73010004,
                0x73010005,
                0x73010006
        };
    }

    public static final class attr {

        public static final int demo_background = 0x73010000;
        public static final int demo_enabled = 0x73010001;
        public static final int demo_scale = 0x73010002;
        public static final int demo_size = 0x73010003;

        public static final int ios = 0x73010004;
        public static final int leftSwipe = 0x73010005;
        public static final int swipeEnable = 0x73010006;
    }

    public static final class string {
        public static final int app_open_title = 0x73060000;
        public static final int app_push_notification = 0x73060001;
        public static final int bundle_name = 0x73060002;
        public static final int chats_box = 0x73060003;
        public static final int connect_failed = 0x73060004;
        public static final int connection_error = 0x73060005;
        public static final int content_message_box = 0x73060006;
        public static final int disabled = 0x73060007;
        public static final int enabled = 0x73060008;
        public static final int last_7_days = 0x73060009;
        public static final int mark_all_read = 0x7306000a;
        public static final int message_activity = 0x7306000b;
        public static final int message_center_activity_no_data = 0x7306000c;
        public static final int message_center_chat_no_data = 0x7306000d;
        public static final int message_center_chat_no_promotions = 0x7306000e;
        public static final int message_center_main_no_data = 0x7306000f;
        public static final int message_center_order_no_data = 0x73060010;
        public static final int message_chats = 0x73060011;
        public static final int message_delete = 0x73060012;
        public static final int message_deleted = 0x73060013;
        public static final int message_first_box_dd_content_default = 0x73060014;
        public static final int message_first_box_dd_title_default = 0x73060015;
        public static final int message_order = 0x73060016;
        public static final int message_page_missing = 0x73060017;
        public static final int message_promotion_expired = 0x73060018;
        public static final int message_promotions = 0x73060019;
        public static final int message_reload = 0x7306001a;
        public static final int message_time = 0x7306001b;
        public static final int message_time_hourago = 0x7306001c;
        public static final int message_time_hoursago = 0x7306001d;
        public static final int message_time_just = 0x7306001e;
        public static final int message_time_minuteago = 0x7306001f;
        public static final int message_time_minutesago = 0x73060020;
        public static final int message_time_yesterday = 0x73060021;
        public static final int no_unread_msg = 0x73060022;
        public static final int notification_setting_title = 0x73060023;
        public static final int notification_sound = 0x73060024;
        public static final int notification_switch = 0x73060025;
        public static final int notification_vibrations = 0x73060026;
        public static final int notifications_box = 0x73060027;
        public static final int open_notification_describe = 0x73060028;
        public static final int order_box = 0x73060029;
        public static final int order_title = 0x7306002a;
        public static final int previous_messages = 0x7306002b;
        public static final int promotional_box = 0x7306002c;
        public static final int select_push_box = 0x7306002d;
        public static final int start_shop = 0x7306002e;
        public static final int to_open_push = 0x7306002f;
    }

    public static final class layout {
        public static final int meeage_center_un_read_num_layout = 0x73050000;
        public static final int message_center_chats_activity = 0x73050001;
        public static final int message_center_del_pop = 0x73050002;
        public static final int message_center_item_chats = 0x73050003;
        public static final int message_center_item_template_coupon = 0x73050004;
        public static final int message_center_item_template_large_graphic = 0x73050005;
        public static final int message_center_item_template_pure_text = 0x73050006;
        public static final int message_center_item_template_qa = 0x73050007;
        public static final int message_center_item_template_small_text = 0x73050008;
        public static final int message_center_main_activity = 0x73050009;
        public static final int message_center_no_message = 0x7305000a;
        public static final int message_center_setting = 0x7305000b;
        public static final int message_center_setting_item = 0x7305000c;
        public static final int message_center_show = 0x7305000d;
        public static final int message_center_title_layout = 0x7305000e;
        public static final int message_cneter_item_dd_level1 = 0x7305000f;
    }

    public static final class id {
        public static final int activityUnReadView = 0x73040000;
        public static final int appBarLayout = 0x73040001;
        public static final int appOpenLayout = 0x73040002;
        public static final int chatUnReadView = 0x73040003;
        public static final int chatsListView = 0x73040004;
        public static final int common_title = 0x73040005;
        public static final int contentLayout = 0x73040006;
        public static final int deleteBg = 0x73040007;
        public static final int deleteLayout = 0x73040008;
        public static final int div = 0x73040009;
        public static final int expiredLayout = 0x7304000a;
        public static final int ivActivities = 0x7304000b;
        public static final int ivBack = 0x7304000c;
        public static final int ivChats = 0x7304000d;
        public static final int ivClean = 0x7304000e;
        public static final int ivDelete = 0x7304000f;
        public static final int ivIcon = 0x73040010;
        public static final int ivOrders = 0x73040011;
        public static final int ivPromotions = 0x73040012;
        public static final int ivRead = 0x73040013;
        public static final int ivSetting = 0x73040014;
        public static final int ivSwitch = 0x73040015;
        public static final int ivUnReadPoint = 0x73040016;
        public static final int iv_expired = 0x73040017;
        public static final int iv_notification_switch = 0x73040018;
        public static final int iv_sound_switch = 0x73040019;
        public static final int iv_vibration_switch = 0x7304001a;
        public static final int lin_message_no_wifi = 0x7304001b;
        public static final int lv_message_list = 0x7304001c;
        public static final int menuRev = 0x7304001d;
        public static final int message_no_wifi = 0x7304001e;
        public static final int noDataLayout = 0x7304001f;
        public static final int noMessageLayout = 0x73040020;
        public static final int orderUnReadView = 0x73040021;
        public static final int promotionUnReadView = 0x73040022;
        public static final int pushNotLayout = 0x73040023;
        public static final int refreshRecyclerView = 0x73040024;
        public static final int rootLayout = 0x73040025;
        public static final int sdAnswerType = 0x73040026;
        public static final int sdAvatar = 0x73040027;
        public static final int sdIcon = 0x73040028;
        public static final int swipeMenuLayout = 0x73040029;
        public static final int topLayout = 0x7304002a;
        public static final int tvActivities = 0x7304002b;
        public static final int tvBoxPushTitle = 0x7304002c;
        public static final int tvChats = 0x7304002d;
        public static final int tvClean = 0x7304002e;
        public static final int tvContent = 0x7304002f;
        public static final int tvDelete = 0x73040030;
        public static final int tvExplain = 0x73040031;
        public static final int tvNoMessage = 0x73040032;
        public static final int tvOpenPush = 0x73040033;
        public static final int tvOrders = 0x73040034;
        public static final int tvPromotions = 0x73040035;
        public static final int tvPushEnable = 0x73040036;
        public static final int tvPushEnableTitle = 0x73040037;
        public static final int tvSecondTitle = 0x73040038;
        public static final int tvShop = 0x73040039;
        public static final int tvTime = 0x7304003a;
        public static final int tvTimeSpace = 0x7304003b;
        public static final int tvTitle = 0x7304003c;
        public static final int tvUnReadNum = 0x7304003d;
        public static final int tv_notification_title = 0x7304003e;
        public static final int tv_sound_title = 0x7304003f;
        public static final int tv_vibration_title = 0x73040040;
        public static final int unReadNumView = 0x73040041;
    }

    public static final class drawable {
        public static final int coupon_expire = 0x73030000;
        public static final int coupon_new = 0x73030001;
        public static final int lib_message_expired = 0x73030002;
        public static final int message_center_clean = 0x73030003;
        public static final int message_center_head_setting = 0x73030004;
        public static final int message_center_icon_activities = 0x73030005;
        public static final int message_center_icon_chats = 0x73030006;
        public static final int message_center_icon_order = 0x73030007;
        public static final int message_center_icon_promotions = 0x73030008;
        public static final int message_center_success_icon = 0x73030009;
        public static final int message_delete_bg = 0x7303000a;
        public static final int message_delete_icon = 0x7303000b;
        public static final int message_ffffff_round_12 = 0x7303000c;
        public static final int message_ffffff_round_12_bot = 0x7303000d;
        public static final int message_ffffff_round_19 = 0x7303000e;
        public static final int message_no_data = 0x7303000f;
        public static final int message_trans_30_333333_round_6 = 0x73030010;
        public static final int message_trans_60_000000_round_12 = 0x73030011;
        public static final int my_message_box_photo_number_one = 0x73030012;
        public static final int my_message_box_photo_number_three = 0x73030013;
        public static final int my_message_box_photo_number_two = 0x73030014;
        public static final int my_message_box_red_point = 0x73030015;
        public static final int my_message_list_qa_icon_aswer = 0x73030016;
        public static final int my_message_list_qa_icon_question = 0x73030017;
        public static final int my_message_next = 0x73030018;
        public static final int opim_icon_sending = 0x73030019;
        public static final int opim_icon_warning_light = 0x7303001a;
        public static final int promotion_expired = 0x7303001b;
        public static final int switch_off = 0x7303001c;
        public static final int switch_on = 0x7303001d;
    }

    public static final class color {

        public static final int color_1a1a1a = 0x73020000;
        public static final int color_808080 = 0x73020001;
        public static final int color_f3f4f6 = 0x73020002;
        public static final int color_f5f5f5 = 0x73020003;
        public static final int color_f6f6f6 = 0x73020004;
        public static final int color_fa2C19 = 0x73020005;
        public static final int color_fa6419 = 0x73020006;
        public static final int color_trans_30_333333 = 0x73020007;
        public static final int color_trans_60_000000 = 0x73020008;
    }
}
