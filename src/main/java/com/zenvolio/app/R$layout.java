/*
 * Holds 557 named int constants in a single final class, with no methods, no mutable state and no
 * required call order; reading a field is the only operation it supports. The values run
 * consecutively from 0x7f030000 to 0x7f03022c, one per field, in the same order as a byte-wise
 * sort of the field names. As a result, a field's value minus 0x7f030000 equals its zero-based
 * position in that sorted list. Every value shares the upper 16 bits 0x7f03 and differs only in
 * the low 16 bits, so all of them are distinct.
 */
package com.zenvolio.app;

/**
 * Declared final, so it cannot be subclassed. Every member is a static constant, so an instance
 * would carry no data. Each field is a static final int set from a constant expression, which
 * makes it a Java constant variable. It may therefore appear as a switch case label or an
 * annotation value, and compiled classes that use it embed the number itself rather than reading
 * the field at run time. Because all 557 values differ, a switch over any subset of them has no
 * duplicate labels.
 */
public final class R$layout {
  /**
   * This is the first entry, so its position is 0 and its low 16 bits are 0x0000. Under Android's
   * resource-ID layout, bits 24-31 hold the package (0x7f), bits 16-23 hold the type (0x03) and
   * bits 0-15 hold the entry. In decimal the value is 2130903040, which is 0x7f000000 (2130706432)
   * plus 0x030000 (196608). The high byte 0x7f is below 0x80, so this value and every later one
   * are positive ints.
   */
  public static final int abc_action_bar_title_item = 0x7f030000;
  public static final int abc_action_bar_up_container = 0x7f030001;
  public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
  public static final int abc_action_menu_item_layout = 0x7f030003;
  public static final int abc_action_menu_layout = 0x7f030004;
  public static final int abc_action_mode_bar = 0x7f030005;
  public static final int abc_action_mode_close_item_material = 0x7f030006;
  public static final int abc_activity_chooser_view = 0x7f030007;
  public static final int abc_activity_chooser_view_list_item = 0x7f030008;
  public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
  public static final int abc_alert_dialog_material = 0x7f03000a;
  public static final int abc_dialog_title_material = 0x7f03000b;
  public static final int abc_expanded_menu_layout = 0x7f03000c;
  public static final int abc_list_menu_item_checkbox = 0x7f03000d;
  public static final int abc_list_menu_item_icon = 0x7f03000e;
  /**
   * Four names share the abc_list_menu_item_ prefix and order by the next letter: c, i, l, r. That
   * gives checkbox 0x0d, icon 0x0e, layout 0x0f and radio 0x10, with the radio entry carrying the
   * low nibble past 0xf.
   */
  public static final int abc_list_menu_item_layout = 0x7f03000f;
  public static final int abc_list_menu_item_radio = 0x7f030010;
  public static final int abc_popup_menu_item_layout = 0x7f030011;
  public static final int abc_screen_content_include = 0x7f030012;
  public static final int abc_screen_simple = 0x7f030013;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
  public static final int abc_screen_toolbar = 0x7f030015;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
  public static final int abc_search_view = 0x7f030017;
  /**
   * This is the last of the 25 names beginning with abc_, occupying entries 0x00 through 0x18 (0
   * to 24). The next name, starting with activity_, continues at 0x19 with no gap.
   */
  public static final int abc_select_dialog_material = 0x7f030018;
  /**
   * The first of 157 names beginning with activity_, spanning entries 0x19 to 0xb5 (25 to 181),
   * which makes it the largest prefix run. Worked check: 0x7f030019 minus 0x7f030000 is 0x19,
   * which is 25, and this is the twenty-sixth field.
   */
  public static final int activity_account_info = 0x7f030019;
  /**
   * Compared with the next name, both share "activity_activit", and then 'i' (0x69) precedes 'y'
   * (0x79). So this name takes 0x1a and activity_activity_info takes 0x1b.
   */
  public static final int activity_activitiyer_list = 0x7f03001a;
  public static final int activity_activity_info = 0x7f03001b;
  public static final int activity_activity_join_members = 0x7f03001c;
  public static final int activity_activity_joined_members = 0x7f03001d;
  public static final int activity_activity_pubilsh = 0x7f03001e;
  public static final int activity_add_activity_join_member = 0x7f03001f;
  public static final int activity_add_delivery_address = 0x7f030020;
  public static final int activity_address_manage = 0x7f030021;
  public static final int activity_app_about = 0x7f030022;
  public static final int activity_apply_invite_code = 0x7f030023;
  public static final int activity_article_write = 0x7f030024;
  public static final int activity_available_coupon_list = 0x7f030025;
  /**
   * A name that is a whole prefix of another sorts first. So activity_base gets 0x26 and
   * activity_base_main gets 0x27 immediately after it.
   */
  public static final int activity_base = 0x7f030026;
  public static final int activity_base_main = 0x7f030027;
  public static final int activity_bind_pay_account = 0x7f030028;
  public static final int activity_bind_phone = 0x7f030029;
  public static final int activity_bnb_detail = 0x7f03002a;
  public static final int activity_bnb_order_confirm = 0x7f03002b;
  public static final int activity_calender_dialog = 0x7f03002c;
  public static final int activity_change_bind_phone = 0x7f03002d;
  public static final int activity_chat = 0x7f03002e;
  public static final int activity_chat_at_someone_list = 0x7f03002f;
  public static final int activity_chat_history_search = 0x7f030030;
  public static final int activity_chat_setting = 0x7f030031;
  public static final int activity_circle_announcement = 0x7f030032;
  public static final int activity_circle_announcement_write = 0x7f030033;
  public static final int activity_circle_bulletin = 0x7f030034;
  public static final int activity_circle_forbid_chat = 0x7f030035;
  public static final int activity_circle_forbid_chat_head = 0x7f030036;
  public static final int activity_circle_info_detail = 0x7f030037;
  public static final int activity_circle_setting = 0x7f030038;
  public static final int activity_circle_setting_manager = 0x7f030039;
  public static final int activity_city_list = 0x7f03003a;
  public static final int activity_collect_detail = 0x7f03003b;
  public static final int activity_common_setting = 0x7f03003c;
  public static final int activity_comn_video_play1 = 0x7f03003d;
  public static final int activity_conversation = 0x7f03003e;
  public static final int activity_coupons_rules = 0x7f03003f;
  public static final int activity_create_circle = 0x7f030040;
  public static final int activity_create_role = 0x7f030041;
  public static final int activity_delete_group_member = 0x7f030042;
  public static final int activity_details_comment = 0x7f030043;
  public static final int activity_details_comment_scroll = 0x7f030044;
  public static final int activity_down_load_goods_image = 0x7f030045;
  public static final int activity_edit_club_desc = 0x7f030046;
  public static final int activity_edit_club_info = 0x7f030047;
  public static final int activity_edit_user_info = 0x7f030048;
  public static final int activity_emoticon_detail = 0x7f030049;
  public static final int activity_feed_detail = 0x7f03004a;
  public static final int activity_feed_list = 0x7f03004b;
  public static final int activity_feed_notify_center = 0x7f03004c;
  public static final int activity_feed_publish = 0x7f03004d;
  public static final int activity_feed_subject_list = 0x7f03004e;
  public static final int activity_find_friend = 0x7f03004f;
  /**
   * The same prefix rule applies and then digits follow in order. activity_forget_password is
   * 0x50, password2 is 0x51 and password3 is 0x52, three consecutive entries.
   */
  public static final int activity_forget_password = 0x7f030050;
  public static final int activity_forget_password2 = 0x7f030051;
  public static final int activity_forget_password3 = 0x7f030052;
  public static final int activity_goods_list = 0x7f030053;
  public static final int activity_group_buy = 0x7f030054;
  public static final int activity_group_chat_list = 0x7f030055;
  public static final int activity_group_chat_setting = 0x7f030056;
  public static final int activity_group_members = 0x7f030057;
  public static final int activity_guid_view = 0x7f030058;
  public static final int activity_h5 = 0x7f030059;
  public static final int activity_html = 0x7f03005a;
  public static final int activity_image_flash = 0x7f03005b;
  public static final int activity_image_folder = 0x7f03005c;
  public static final int activity_image_picker = 0x7f03005d;
  public static final int activity_image_view_pager = 0x7f03005e;
  public static final int activity_incomplete_city_picker = 0x7f03005f;
  public static final int activity_inform = 0x7f030060;
  public static final int activity_information_detail = 0x7f030061;
  public static final int activity_introduction = 0x7f030062;
  public static final int activity_invitation_friend = 0x7f030063;
  public static final int activity_join_activity = 0x7f030064;
  public static final int activity_join_meet = 0x7f030065;
  public static final int activity_joined_activities = 0x7f030066;
  public static final int activity_liker = 0x7f030067;
  public static final int activity_liker_list = 0x7f030068;
  public static final int activity_live_recorder = 0x7f030069;
  public static final int activity_live_upload = 0x7f03006a;
  /**
   * Worked position lookup: 0x7f03006b minus the base 0x7f030000 is 0x6b, which is 107, so this is
   * entry 107. activity_main on the next line is 108.
   */
  public static final int activity_login = 0x7f03006b;
  public static final int activity_main = 0x7f03006c;
  public static final int activity_map_show = 0x7f03006d;
  public static final int activity_mating_detail = 0x7f03006e;
  public static final int activity_my_business_account = 0x7f03006f;
  public static final int activity_my_clubs = 0x7f030070;
  public static final int activity_my_collect = 0x7f030071;
  public static final int activity_my_fans = 0x7f030072;
  public static final int activity_my_followers = 0x7f030073;
  public static final int activity_my_note = 0x7f030074;
  public static final int activity_nearby_circles = 0x7f030075;
  public static final int activity_nearby_friends = 0x7f030076;
  public static final int activity_new_friends = 0x7f030077;
  public static final int activity_nocode_register = 0x7f030078;
  public static final int activity_note_info_write = 0x7f030079;
  public static final int activity_note_words_write = 0x7f03007a;
  public static final int activity_order_deail = 0x7f03007b;
  public static final int activity_out_door_comment = 0x7f03007c;
  public static final int activity_outdoor_module_page = 0x7f03007d;
  public static final int activity_outdoor_order_detail = 0x7f03007e;
  public static final int activity_outdoors_order_confirm = 0x7f03007f;
  public static final int activity_outdoors_search = 0x7f030080;
  public static final int activity_panic_buy = 0x7f030081;
  public static final int activity_personal_page = 0x7f030082;
  public static final int activity_phone_invite = 0x7f030083;
  public static final int activity_phone_manager = 0x7f030084;
  public static final int activity_publish_circle = 0x7f030085;
  public static final int activity_qccode_capture = 0x7f030086;
  /**
   * Masking with 0xFFFF yields the entry part alone: 0x7f030087 & 0xFFFF is 0x87, which is 135.
   * Shifting right by 16 and masking with 0xFF yields the type byte 0x03, which is the same for
   * every field here.
   */
  public static final int activity_qrcode = 0x7f030087;
  public static final int activity_radar = 0x7f030088;
  public static final int activity_radar_item = 0x7f030089;
  public static final int activity_recommend_words = 0x7f03008a;
  public static final int activity_register = 0x7f03008b;
  public static final int activity_register2 = 0x7f03008c;
  public static final int activity_remark = 0x7f03008d;
  public static final int activity_sacned_role_info = 0x7f03008e;
  public static final int activity_scaned_image = 0x7f03008f;
  public static final int activity_scaned_interest_info = 0x7f030090;
  public static final int activity_seach_result = 0x7f030091;
  public static final int activity_search_goods = 0x7f030092;
  public static final int activity_searh_circle = 0x7f030093;
  public static final int activity_select_city_list = 0x7f030094;
  public static final int activity_select_contacts = 0x7f030095;
  public static final int activity_select_phone_contacts = 0x7f030096;
  public static final int activity_send_message_for_contacts = 0x7f030097;
  public static final int activity_set_bind_account = 0x7f030098;
  public static final int activity_set_forbid_time = 0x7f030099;
  public static final int activity_setting = 0x7f03009a;
  public static final int activity_shop_keeper_login = 0x7f03009b;
  public static final int activity_shop_keeper_register = 0x7f03009c;
  public static final int activity_shopping_buyer_login = 0x7f03009d;
  public static final int activity_shopping_buyer_register = 0x7f03009e;
  public static final int activity_shopping_cart = 0x7f03009f;
  public static final int activity_shopping_choose_address = 0x7f0300a0;
  public static final int activity_shopping_confirm_order = 0x7f0300a1;
  public static final int activity_shopping_open_shop = 0x7f0300a2;
  public static final int activity_shopping_order_comment = 0x7f0300a3;
  public static final int activity_shopping_order_detail = 0x7f0300a4;
  public static final int activity_shopstore = 0x7f0300a5;
  public static final int activity_sort_goods = 0x7f0300a6;
  public static final int activity_suggest_submit = 0x7f0300a7;
  public static final int activity_super_list = 0x7f0300a8;
  public static final int activity_tags_choose = 0x7f0300a9;
  public static final int activity_tags_edit = 0x7f0300aa;
  public static final int activity_tags_select = 0x7f0300ab;
  public static final int activity_togerther_publish = 0x7f0300ac;
  public static final int activity_verfy_phone = 0x7f0300ad;
  public static final int activity_verify = 0x7f0300ae;
  public static final int activity_video_picker = 0x7f0300af;
  /**
   * Underscore (0x5F) sorts before every lowercase letter. So activity_video_play_other (0xb1)
   * comes before activity_video_player (0xb2), even though "player" looks closer to "play".
   * activity_video_play itself, being a prefix of both, is 0xb0.
   */
  public static final int activity_video_play = 0x7f0300b0;
  public static final int activity_video_play_other = 0x7f0300b1;
  public static final int activity_video_player = 0x7f0300b2;
  public static final int activity_video_preview = 0x7f0300b3;
  public static final int activity_video_recorder = 0x7f0300b4;
  /**
   * This is the last name beginning with activity_, at entry 0xb5 (181). The 157-entry run closes
   * here.
   */
  public static final int activity_wxentry = 0x7f0300b5;
  /**
   * This name begins with "act" and then 'v', which sorts after the 'i' of every activity_ name.
   * It therefore falls after the whole activity_ run at 0xb6 rather than inside it.
   */
  public static final int actvity_business_my_team = 0x7f0300b6;
  /**
   * Names beginning with bnb_ take the next two entries, 0xb7 and 0xb8. They sort before "chat"
   * because 'b' precedes 'c'.
   */
  public static final int bnb_list_banner_pager = 0x7f0300b7;
  public static final int bnb_pop_type = 0x7f0300b8;
  /**
   * This opens 29 names beginning with chat_list_item_, at entries 0xb9 through 0xd5 (185 to 213).
   * The five common_ names come first because 'c' precedes 'l', 'm', 'r' and 's'.
   */
  public static final int chat_list_item_common_avatar_left = 0x7f0300b9;
  public static final int chat_list_item_common_avatar_right = 0x7f0300ba;
  public static final int chat_list_item_common_failure = 0x7f0300bb;
  public static final int chat_list_item_common_name = 0x7f0300bc;
  public static final int chat_list_item_common_time = 0x7f0300bd;
  /**
   * Eleven left_ names run from 0xbe to 0xc8. Their suffixes match the eleven right_ names later
   * on, one for one, from card to voice.
   */
  public static final int chat_list_item_left_card = 0x7f0300be;
  public static final int chat_list_item_left_card_goods = 0x7f0300bf;
  public static final int chat_list_item_left_emoticon = 0x7f0300c0;
  public static final int chat_list_item_left_feed = 0x7f0300c1;
  public static final int chat_list_item_left_location = 0x7f0300c2;
  public static final int chat_list_item_left_news = 0x7f0300c3;
  public static final int chat_list_item_left_operatecard = 0x7f0300c4;
  public static final int chat_list_item_left_picture = 0x7f0300c5;
  public static final int chat_list_item_left_text = 0x7f0300c6;
  public static final int chat_list_item_left_video = 0x7f0300c7;
  public static final int chat_list_item_left_voice = 0x7f0300c8;
  /**
   * The single menu name sorts between left_ and right_ ('l' < 'm' < 'r'). This puts a one-entry
   * gap between the two sets, so each right_ value equals its left_ partner plus 12. For example,
   * left_text 0xc6 plus 12 gives right_text 0xd2. Nothing in this class enforces that spacing; it
   * is only a side effect of the sort order.
   */
  public static final int chat_list_item_menu = 0x7f0300c9;
  /**
   * This starts the eleven right_ names at 0xca through 0xd4. chat_list_item_system, sorting after
   * 'r', closes the chat run at 0xd5.
   */
  public static final int chat_list_item_right_card = 0x7f0300ca;
  public static final int chat_list_item_right_card_goods = 0x7f0300cb;
  public static final int chat_list_item_right_emoticon = 0x7f0300cc;
  public static final int chat_list_item_right_feed = 0x7f0300cd;
  public static final int chat_list_item_right_location = 0x7f0300ce;
  public static final int chat_list_item_right_news = 0x7f0300cf;
  public static final int chat_list_item_right_operatecard = 0x7f0300d0;
  public static final int chat_list_item_right_picture = 0x7f0300d1;
  public static final int chat_list_item_right_text = 0x7f0300d2;
  public static final int chat_list_item_right_video = 0x7f0300d3;
  public static final int chat_list_item_right_voice = 0x7f0300d4;
  public static final int chat_list_item_system = 0x7f0300d5;
  /**
   * This opens 25 names beginning with dialog_, at 0xd6 to 0xee (214 to 238).
   */
  public static final int dialog_aticle_share = 0x7f0300d6;
  public static final int dialog_choose_address = 0x7f0300d7;
  public static final int dialog_choose_limit = 0x7f0300d8;
  public static final int dialog_choose_textsize = 0x7f0300d9;
  public static final int dialog_circle_add_permission = 0x7f0300da;
  public static final int dialog_commom_data = 0x7f0300db;
  public static final int dialog_common_list = 0x7f0300dc;
  public static final int dialog_common_list_item = 0x7f0300dd;
  public static final int dialog_custom = 0x7f0300de;
  public static final int dialog_emoji_item = 0x7f0300df;
  public static final int dialog_emoticon_item = 0x7f0300e0;
  public static final int dialog_feed_share = 0x7f0300e1;
  public static final int dialog_input = 0x7f0300e2;
  public static final int dialog_live_follow = 0x7f0300e3;
  public static final int dialog_nearby_friend = 0x7f0300e4;
  public static final int dialog_pay_order = 0x7f0300e5;
  public static final int dialog_progress = 0x7f0300e6;
  public static final int dialog_recommend_list = 0x7f0300e7;
  /**
   * The _v2 name directly follows dialog_recommend_list (0xe7) because the shorter name is its
   * prefix. It takes 0xe8.
   */
  public static final int dialog_recommend_list_v2 = 0x7f0300e8;
  public static final int dialog_rotate_progress = 0x7f0300e9;
  public static final int dialog_send_sms = 0x7f0300ea;
  public static final int dialog_text_with_btns = 0x7f0300eb;
  public static final int dialog_text_with_btns_divider = 0x7f0300ec;
  public static final int dialog_text_with_btns_item = 0x7f0300ed;
  public static final int dialog_write_recomm_words = 0x7f0300ee;
  /**
   * This is the only name beginning with "divider", at 0xef, between the dialog_ and emojicon
   * entries.
   */
  public static final int divider = 0x7f0300ef;
  /**
   * emojicon_item (0xf0) precedes emoticon_item (0xf1) because, after the shared "emo", 'j' sorts
   * before 't'.
   */
  public static final int emojicon_item = 0x7f0300f0;
  public static final int emoticon_item = 0x7f0300f1;
  /**
   * This opens 34 names beginning with feed_list_item_, at 0xf2 to 0x113 (242 to 275). The two ad
   * entries lead, then bottom, cards, liker_panel and the picture groups.
   */
  public static final int feed_list_item_ad1 = 0x7f0300f2;
  public static final int feed_list_item_ad2 = 0x7f0300f3;
  public static final int feed_list_item_bottom = 0x7f0300f4;
  public static final int feed_list_item_cards = 0x7f0300f5;
  public static final int feed_list_item_cards_content = 0x7f0300f6;
  public static final int feed_list_item_liker_panel = 0x7f0300f7;
  /**
   * Eleven picture names with digits run from 0xf8 (picture1) to 0x102 (picture6). Digits
   * (0x30-0x39) sort before underscore. So picture6 at 0x102 precedes picture_content1 at 0x103.
   */
  public static final int feed_list_item_picture1 = 0x7f0300f8;
  public static final int feed_list_item_picture2_type1 = 0x7f0300f9;
  public static final int feed_list_item_picture2_type2 = 0x7f0300fa;
  public static final int feed_list_item_picture3_type1 = 0x7f0300fb;
  public static final int feed_list_item_picture3_type2 = 0x7f0300fc;
  public static final int feed_list_item_picture4_type1 = 0x7f0300fd;
  public static final int feed_list_item_picture4_type2 = 0x7f0300fe;
  /**
   * Entry 0xff (255) is the largest value that fits in the low byte.
   */
  public static final int feed_list_item_picture4_type3 = 0x7f0300ff;
  /**
   * The entry count passes 255 here: 0x7f0300ff plus 1 is 0x7f030100, entry 256. The carry stays
   * inside the 16-bit entry field, so the type byte remains 0x03 and the package byte 0x7f. This
   * shows the entry part is a full 16 bits wide, not 8.
   */
  public static final int feed_list_item_picture5_type1 = 0x7f030100;
  public static final int feed_list_item_picture5_type2 = 0x7f030101;
  public static final int feed_list_item_picture6 = 0x7f030102;
  /**
   * The eleven picture_content names mirror the eleven picture names in the same order. Each
   * content value is its plain counterpart plus 11; for example, picture1 0xf8 plus 11 gives
   * picture_content1 0x103, and picture6 0x102 gives picture_content6 0x10d.
   */
  public static final int feed_list_item_picture_content1 = 0x7f030103;
  public static final int feed_list_item_picture_content2_type1 = 0x7f030104;
  public static final int feed_list_item_picture_content2_type2 = 0x7f030105;
  public static final int feed_list_item_picture_content3_type1 = 0x7f030106;
  public static final int feed_list_item_picture_content3_type2 = 0x7f030107;
  public static final int feed_list_item_picture_content4_type1 = 0x7f030108;
  public static final int feed_list_item_picture_content4_type2 = 0x7f030109;
  public static final int feed_list_item_picture_content4_type3 = 0x7f03010a;
  public static final int feed_list_item_picture_content5_type1 = 0x7f03010b;
  public static final int feed_list_item_picture_content5_type2 = 0x7f03010c;
  public static final int feed_list_item_picture_content6 = 0x7f03010d;
  public static final int feed_list_item_repost_text_content = 0x7f03010e;
  public static final int feed_list_item_text = 0x7f03010f;
  public static final int feed_list_item_text_content = 0x7f030110;
  public static final int feed_list_item_top = 0x7f030111;
  public static final int feed_list_item_video = 0x7f030112;
  public static final int feed_list_item_video_content = 0x7f030113;
  /**
   * Five names beginning with footer_ occupy 0x114 to 0x118.
   */
  public static final int footer_circle_manager = 0x7f030114;
  public static final int footer_confirm_order = 0x7f030115;
  public static final int footer_join_activities_members = 0x7f030116;
  public static final int footer_order_detail = 0x7f030117;
  public static final int footer_seacher_home = 0x7f030118;
  /**
   * This opens 32 names beginning with fragment_, at 0x119 to 0x138 (281 to 312).
   */
  public static final int fragment_account = 0x7f030119;
  public static final int fragment_activities = 0x7f03011a;
  public static final int fragment_bnb_detail = 0x7f03011b;
  public static final int fragment_common_list_info = 0x7f03011c;
  public static final int fragment_emojiconpage = 0x7f03011d;
  public static final int fragment_emojicons = 0x7f03011e;
  public static final int fragment_emotion = 0x7f03011f;
  public static final int fragment_feed = 0x7f030120;
  public static final int fragment_feeds = 0x7f030121;
  public static final int fragment_firm_main = 0x7f030122;
  public static final int fragment_friends = 0x7f030123;
  public static final int fragment_friends_list = 0x7f030124;
  public static final int fragment_global_search = 0x7f030125;
  public static final int fragment_goods_list = 0x7f030126;
  public static final int fragment_grid = 0x7f030127;
  public static final int fragment_image_pager_display = 0x7f030128;
  public static final int fragment_index = 0x7f030129;
  public static final int fragment_list_coupons = 0x7f03012a;
  public static final int fragment_list_live_video = 0x7f03012b;
  public static final int fragment_live = 0x7f03012c;
  /**
   * This follows fragment_live (0x12c) at 0x12d because fragment_live is a prefix of this name.
   */
  public static final int fragment_live_new_version = 0x7f03012d;
  public static final int fragment_me_business = 0x7f03012e;
  public static final int fragment_modules = 0x7f03012f;
  public static final int fragment_msg = 0x7f030130;
  public static final int fragment_note_of_drafts = 0x7f030131;
  public static final int fragment_note_of_server = 0x7f030132;
  public static final int fragment_packge_h5 = 0x7f030133;
  public static final int fragment_profile = 0x7f030134;
  public static final int fragment_shopping_cart = 0x7f030135;
  public static final int fragment_sliding_menu = 0x7f030136;
  public static final int fragment_video_comment = 0x7f030137;
  public static final int fragment_video_m3u8 = 0x7f030138;
  /**
   * This is the only name beginning with "grid", at 0x139. It sorts after fragment_ ('f' < 'g')
   * and before header_ ('g' < 'h').
   */
  public static final int gridpasswordview = 0x7f030139;
  /**
   * This opens 14 names beginning with header_, at 0x13a to 0x147.
   */
  public static final int header_apply_invite = 0x7f03013a;
  public static final int header_at_member_search = 0x7f03013b;
  public static final int header_choose_conversation = 0x7f03013c;
  public static final int header_confirm_order = 0x7f03013d;
  public static final int header_feed_msg = 0x7f03013e;
  public static final int header_follower_search = 0x7f03013f;
  public static final int header_good_brand_image = 0x7f030140;
  public static final int header_join_activities_members = 0x7f030141;
  public static final int header_listview_search = 0x7f030142;
  public static final int header_live_upload_msg = 0x7f030143;
  public static final int header_logistics = 0x7f030144;
  public static final int header_order_detial = 0x7f030145;
  public static final int header_recomm_word = 0x7f030146;
  public static final int header_shop_hot = 0x7f030147;
  /**
   * Ten names beginning with holder_ run from 0x148 to 0x151. "holder" follows "header" because
   * 'o' sorts after 'e'.
   */
  public static final int holder_bnb_child_item = 0x7f030148;
  public static final int holder_bnb_facillity = 0x7f030149;
  public static final int holder_bnb_feature = 0x7f03014a;
  public static final int holder_bnb_house_type_item = 0x7f03014b;
  public static final int holder_bnb_intro = 0x7f03014c;
  public static final int holder_bnb_mating = 0x7f03014d;
  public static final int holder_bnb_only_stay_time = 0x7f03014e;
  public static final int holder_bnb_progress = 0x7f03014f;
  public static final int holder_bnb_stay_time = 0x7f030150;
  public static final int holder_bnb_userinfo = 0x7f030151;
  public static final int home_banner_pager = 0x7f030152;
  /**
   * This takes 0x153 after home_banner_pager at 0x152. "info" precedes "item" because 'n' sorts
   * before 't', so the item_ names start at 0x154.
   */
  public static final int info_banner_pager = 0x7f030153;
  /**
   * Five names beginning with item_ take 0x154 to 0x158.
   */
  public static final int item_com_order_content = 0x7f030154;
  public static final int item_outdoor_share_layout = 0x7f030155;
  public static final int item_package_time = 0x7f030156;
  public static final int item_shop_order = 0x7f030157;
  public static final int item_tab = 0x7f030158;
  /**
   * This opens 51 names beginning with layout_, at 0x159 to 0x18b (345 to 395).
   */
  public static final int layout_appbar = 0x7f030159;
  public static final int layout_barcode_scanner_custom = 0x7f03015a;
  public static final int layout_chat_progress = 0x7f03015b;
  public static final int layout_collapsible_text = 0x7f03015c;
  public static final int layout_collect_article = 0x7f03015d;
  public static final int layout_collect_video = 0x7f03015e;
  public static final int layout_collect_voice = 0x7f03015f;
  public static final int layout_comment_moudle = 0x7f030160;
  public static final int layout_contact_search_view = 0x7f030161;
  public static final int layout_edit_emoji_video = 0x7f030162;
  public static final int layout_emoji_edit_moudle = 0x7f030163;
  public static final int layout_empty_view = 0x7f030164;
  public static final int layout_feed_publish = 0x7f030165;
  /**
   * This comes directly after layout_feed_publish (0x165) because that name is its prefix. It
   * takes 0x166.
   */
  public static final int layout_feed_publish_has_live = 0x7f030166;
  public static final int layout_group_buy_head = 0x7f030167;
  public static final int layout_home_base_more = 0x7f030168;
  public static final int layout_home_base_title = 0x7f030169;
  public static final int layout_hot_city = 0x7f03016a;
  public static final int layout_list = 0x7f03016b;
  public static final int layout_loading_footer = 0x7f03016c;
  public static final int layout_locate_city = 0x7f03016d;
  public static final int layout_main_menu_list = 0x7f03016e;
  public static final int layout_menu_bnb_list_filter = 0x7f03016f;
  public static final int layout_menu_goods_detail = 0x7f030170;
  public static final int layout_menu_list_item = 0x7f030171;
  public static final int layout_menu_together_filter = 0x7f030172;
  public static final int layout_no_search_result = 0x7f030173;
  public static final int layout_order_list = 0x7f030174;
  public static final int layout_outdoor_home_title = 0x7f030175;
  public static final int layout_publish_circle_grid = 0x7f030176;
  public static final int layout_publish_feed_video = 0x7f030177;
  public static final int layout_recommend_subject = 0x7f030178;
  public static final int layout_record_talk = 0x7f030179;
  public static final int layout_repost_common_picture = 0x7f03017a;
  public static final int layout_repost_common_text = 0x7f03017b;
  public static final int layout_repost_common_video = 0x7f03017c;
  public static final int layout_repost_feed_info = 0x7f03017d;
  public static final int layout_repost_image = 0x7f03017e;
  public static final int layout_repost_info = 0x7f03017f;
  public static final int layout_repost_text = 0x7f030180;
  public static final int layout_repost_video = 0x7f030181;
  public static final int layout_running_time = 0x7f030182;
  public static final int layout_search = 0x7f030183;
  public static final int layout_search_city = 0x7f030184;
  public static final int layout_search_contact = 0x7f030185;
  public static final int layout_tab_hall = 0x7f030186;
  public static final int layout_tab_information_title = 0x7f030187;
  public static final int layout_tab_title = 0x7f030188;
  public static final int layout_tag = 0x7f030189;
  public static final int layout_user_label = 0x7f03018a;
  public static final int layout_video_progress = 0x7f03018b;
  /**
   * This opens 133 names beginning with list_item_, at 0x18c to 0x210 (396 to 528), the second
   * largest run after activity_.
   */
  public static final int list_item_address_choose = 0x7f03018c;
  public static final int list_item_address_default = 0x7f03018d;
  public static final int list_item_base_like_list = 0x7f03018e;
  public static final int list_item_bnb = 0x7f03018f;
  public static final int list_item_bnb_image_page = 0x7f030190;
  public static final int list_item_business_invite_answer = 0x7f030191;
  public static final int list_item_business_invite_question = 0x7f030192;
  public static final int list_item_business_session = 0x7f030193;
  public static final int list_item_chat_group_member = 0x7f030194;
  public static final int list_item_circle_manager = 0x7f030195;
  public static final int list_item_circle_member = 0x7f030196;
  public static final int list_item_circle_member_for_chat = 0x7f030197;
  public static final int list_item_city = 0x7f030198;
  public static final int list_item_clubs_nearby = 0x7f030199;
  public static final int list_item_comment_feed = 0x7f03019a;
  public static final int list_item_comment_video = 0x7f03019b;
  public static final int list_item_commission_business = 0x7f03019c;
  public static final int list_item_contact_add = 0x7f03019d;
  public static final int list_item_contact_list = 0x7f03019e;
  public static final int list_item_contact_phone = 0x7f03019f;
  public static final int list_item_coupon = 0x7f0301a0;
  public static final int list_item_dialog_default = 0x7f0301a1;
  public static final int list_item_entry_left = 0x7f0301a2;
  public static final int list_item_event_info = 0x7f0301a3;
  public static final int list_item_fans = 0x7f0301a4;
  public static final int list_item_feed_message = 0x7f0301a5;
  public static final int list_item_filter_together = 0x7f0301a6;
  public static final int list_item_flow_view = 0x7f0301a7;
  public static final int list_item_folder_image = 0x7f0301a8;
  public static final int list_item_fresh_event = 0x7f0301a9;
  public static final int list_item_fresh_friend = 0x7f0301aa;
  public static final int list_item_gird_child_view = 0x7f0301ab;
  public static final int list_item_global_search = 0x7f0301ac;
  public static final int list_item_goods_info = 0x7f0301ad;
  public static final int list_item_goods_info_foot = 0x7f0301ae;
  public static final int list_item_goods_liker = 0x7f0301af;
  public static final int list_item_goods_sort = 0x7f0301b0;
  public static final int list_item_gridview_diff_function = 0x7f0301b1;
  public static final int list_item_gridview_nine_picture = 0x7f0301b2;
  public static final int list_item_gridview_single_function = 0x7f0301b3;
  public static final int list_item_group_buying = 0x7f0301b4;
  public static final int list_item_group_chat = 0x7f0301b5;
  public static final int list_item_history_search = 0x7f0301b6;
  public static final int list_item_home_circum = 0x7f0301b7;
  public static final int list_item_home_circum_function = 0x7f0301b8;
  public static final int list_item_home_event = 0x7f0301b9;
  public static final int list_item_home_good_details = 0x7f0301ba;
  /**
   * Three names share list_item_home_grid. grid_child_page (0x1bb) and grid_page (0x1bc) precede
   * gridview_function (0x1bd) because underscore sorts before 'v'.
   */
  public static final int list_item_home_grid_child_page = 0x7f0301bb;
  public static final int list_item_home_grid_page = 0x7f0301bc;
  public static final int list_item_home_gridview_function = 0x7f0301bd;
  public static final int list_item_home_gridview_goods = 0x7f0301be;
  public static final int list_item_home_image_page = 0x7f0301bf;
  public static final int list_item_home_note = 0x7f0301c0;
  public static final int list_item_home_shop_sort = 0x7f0301c1;
  public static final int list_item_home_together = 0x7f0301c2;
  public static final int list_item_home_widget_image = 0x7f0301c3;
  public static final int list_item_hot_city_gridview = 0x7f0301c4;
  public static final int list_item_hot_club = 0x7f0301c5;
  public static final int list_item_income_team = 0x7f0301c6;
  public static final int list_item_information_image = 0x7f0301c7;
  public static final int list_item_information_video = 0x7f0301c8;
  public static final int list_item_insert_friend_contact = 0x7f0301c9;
  public static final int list_item_join_activities_member = 0x7f0301ca;
  public static final int list_item_line_circle_personal = 0x7f0301cb;
  public static final int list_item_live_upload = 0x7f0301cc;
  public static final int list_item_logistics = 0x7f0301cd;
  public static final int list_item_logistics_msg = 0x7f0301ce;
  public static final int list_item_manage_address = 0x7f0301cf;
  public static final int list_item_me_club = 0x7f0301d0;
  public static final int list_item_me_collect = 0x7f0301d1;
  public static final int list_item_me_feed_comment = 0x7f0301d2;
  public static final int list_item_me_photo = 0x7f0301d3;
  public static final int list_item_me_team_head = 0x7f0301d4;
  public static final int list_item_me_team_head1 = 0x7f0301d5;
  public static final int list_item_meeting_info = 0x7f0301d6;
  public static final int list_item_meeting_list = 0x7f0301d7;
  public static final int list_item_member_group = 0x7f0301d8;
  public static final int list_item_more_row_round = 0x7f0301d9;
  public static final int list_item_msg_conversation = 0x7f0301da;
  public static final int list_item_nearby_friends = 0x7f0301db;
  public static final int list_item_note_drafts = 0x7f0301dc;
  public static final int list_item_note_info = 0x7f0301dd;
  public static final int list_item_note_list = 0x7f0301de;
  public static final int list_item_order_comment = 0x7f0301df;
  public static final int list_item_order_confirm = 0x7f0301e0;
  public static final int list_item_order_detail = 0x7f0301e1;
  public static final int list_item_order_list = 0x7f0301e2;
  public static final int list_item_orderinfo = 0x7f0301e3;
  public static final int list_item_outdoor_comment = 0x7f0301e4;
  public static final int list_item_outdoors_order_confirm = 0x7f0301e5;
  public static final int list_item_page_profile = 0x7f0301e6;
  public static final int list_item_panic_buying = 0x7f0301e7;
  /**
   * Picker names alternate plain and numbered forms: image 0x1e8, image2 0x1e9, video 0x1ea and
   * video2 0x1eb. Each numbered form follows its plain prefix.
   */
  public static final int list_item_picker_image = 0x7f0301e8;
  public static final int list_item_picker_image2 = 0x7f0301e9;
  public static final int list_item_picker_video = 0x7f0301ea;
  public static final int list_item_picker_video2 = 0x7f0301eb;
  public static final int list_item_publish_circle = 0x7f0301ec;
  public static final int list_item_ranking = 0x7f0301ed;
  public static final int list_item_ranking_child = 0x7f0301ee;
  public static final int list_item_recommend = 0x7f0301ef;
  public static final int list_item_recommend_info = 0x7f0301f0;
  public static final int list_item_recommend_title = 0x7f0301f1;
  public static final int list_item_rect_other_row = 0x7f0301f2;
  public static final int list_item_rect_row_more = 0x7f0301f3;
  public static final int list_item_rect_text_image_row = 0x7f0301f4;
  public static final int list_item_roles_grade = 0x7f0301f5;
  public static final int list_item_search_msg = 0x7f0301f6;
  public static final int list_item_search_recommend_words = 0x7f0301f7;
  public static final int list_item_search_result = 0x7f0301f8;
  public static final int list_item_sec_shop_rect = 0x7f0301f9;
  public static final int list_item_second_filter = 0x7f0301fa;
  public static final int list_item_select_city = 0x7f0301fb;
  public static final int list_item_setting_avatar_group = 0x7f0301fc;
  public static final int list_item_shopping_cart = 0x7f0301fd;
  public static final int list_item_shopping_cart2 = 0x7f0301fe;
  public static final int list_item_sign_up_member = 0x7f0301ff;
  public static final int list_item_simple_event_info = 0x7f030200;
  public static final int list_item_simple_home_event = 0x7f030201;
  public static final int list_item_sortcontent = 0x7f030202;
  public static final int list_item_subject = 0x7f030203;
  public static final int list_item_tags_interest_edit = 0x7f030204;
  public static final int list_item_tags_interest_edit_normal = 0x7f030205;
  public static final int list_item_tags_interest_line = 0x7f030206;
  public static final int list_item_tags_interest_line_normal = 0x7f030207;
  public static final int list_item_team_members = 0x7f030208;
  public static final int list_item_video_live = 0x7f030209;
  public static final int list_item_write_article_base = 0x7f03020a;
  public static final int list_item_write_article_controller = 0x7f03020b;
  public static final int list_item_write_article_image = 0x7f03020c;
  public static final int list_item_write_article_title = 0x7f03020d;
  public static final int list_item_write_article_video = 0x7f03020e;
  public static final int list_item_write_article_words = 0x7f03020f;
  /**
   * This is the last name beginning with list_item_, at entry 0x210 (528).
   */
  public static final int list_item_write_info = 0x7f030210;
  /**
   * The single live_ and main_ names take 0x211 and 0x212; 'l' precedes 'm', which precedes 'n'.
   */
  public static final int live_video_item_center = 0x7f030211;
  public static final int main_item_tab = 0x7f030212;
  /**
   * This opens eight names beginning with notification_, at 0x213 to 0x21a.
   * notification_media_action precedes notification_media_cancel_action because 'a' precedes 'c'.
   */
  public static final int notification_media_action = 0x7f030213;
  public static final int notification_media_cancel_action = 0x7f030214;
  public static final int notification_template_big_media = 0x7f030215;
  public static final int notification_template_big_media_narrow = 0x7f030216;
  public static final int notification_template_lines = 0x7f030217;
  public static final int notification_template_media = 0x7f030218;
  public static final int notification_template_part_chronometer = 0x7f030219;
  public static final int notification_template_part_time = 0x7f03021a;
  /**
   * order_detail_footer (0x21b) precedes order_detail_head (0x21c) because 'f' sorts before 'h'.
   */
  public static final int order_detail_footer = 0x7f03021b;
  public static final int order_detail_head = 0x7f03021c;
  /**
   * The two pull_to_refresh_header_ names take 0x21d and 0x21e, with horizontal before vertical.
   */
  public static final int pull_to_refresh_header_horizontal = 0x7f03021d;
  public static final int pull_to_refresh_header_vertical = 0x7f03021e;
  /**
   * Three names beginning with select_dialog_ occupy 0x21f to 0x221.
   */
  public static final int select_dialog_item_material = 0x7f03021f;
  public static final int select_dialog_multichoice_material = 0x7f030220;
  public static final int select_dialog_singlechoice_material = 0x7f030221;
  public static final int support_simple_spinner_dropdown_item = 0x7f030222;
  /**
   * This is the only name beginning with 't', at 0x223. It sits between support_ (0x222) and the
   * ucrop_ names.
   */
  public static final int textview = 0x7f030223;
  /**
   * Six names beginning with ucrop_ occupy 0x224 to 0x229.
   */
  public static final int ucrop_activity_photobox = 0x7f030224;
  public static final int ucrop_controls = 0x7f030225;
  public static final int ucrop_layout_aspect_ratio = 0x7f030226;
  public static final int ucrop_layout_rotate_wheel = 0x7f030227;
  public static final int ucrop_layout_scale_wheel = 0x7f030228;
  public static final int ucrop_view = 0x7f030229;
  public static final int view_head_package = 0x7f03022a;
  /**
   * The two zxing_ names close the list because 'z' sorts last among the leading letters used
   * here.
   */
  public static final int zxing_barcode_scanner = 0x7f03022b;
  /**
   * This is the final entry, at position 0x22c (556), which confirms 557 fields in all. In decimal
   * the value is 2130903596, the base 2130903040 plus 556. It is the largest value in the class
   * and still far below the int maximum of 0x7fffffff.
   */
  public static final int zxing_capture = 0x7f03022c;
}
