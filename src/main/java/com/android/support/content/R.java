package com.android.support.content;

/**
 * Resource ids of this package: the values of its resources, and the app's own layouts and views that its code
 * shows (layout and the non-mbridge ids resolve through the app's R).
 */
public final class R {

    /**
     * Holder of color resource IDs. Each value is an Android resource ID of the form 0xPPTTEEEE, not
     * an ARGB color. For example 2131099895 is 0x7F0600F7: package 0x7F, type 0x06, entry 0xF7.
     */
    public static final class color {
       /**
        * These fields are compile-time constants, so any class that reads them keeps its own copy of
        * the number. After a value changes, every user must be rebuilt or it keeps the old ID. Each
        * value must also match the packaged resource table, or a lookup returns another resource or
        * throws Resources.NotFoundException.
        */
       public static final int mbridge_black = 2131099895;
       public static final int mbridge_black_66 = 2131099896;
       public static final int mbridge_black_alpha_50 = 2131099897;
       public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099898;
       public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099899;
       /**
        * The name looks like a hex color, but the value is an ID. The color itself only comes from
        * resolving it, for example through Resources.getColor.
        */
       public static final int mbridge_color_999999 = 2131099900;
       /**
        * As above, this holds 2131099901, an ID, and not the color its name spells out.
        */
       public static final int mbridge_color_cc000000 = 2131099901;
       public static final int mbridge_common_white = 2131099902;
       public static final int mbridge_cpb_blue = 2131099903;
       public static final int mbridge_cpb_blue_dark = 2131099904;
       public static final int mbridge_cpb_green = 2131099905;
       public static final int mbridge_cpb_green_dark = 2131099906;
       public static final int mbridge_cpb_grey = 2131099907;
       public static final int mbridge_cpb_red = 2131099908;
       public static final int mbridge_cpb_red_dark = 2131099909;
       public static final int mbridge_cpb_white = 2131099910;
       public static final int mbridge_dd_grey = 2131099911;
       public static final int mbridge_ee_grey = 2131099912;
       public static final int mbridge_interstitial_black = 2131099913;
       public static final int mbridge_interstitial_white = 2131099914;
       public static final int mbridge_more_offer_list_bg = 2131099915;
       public static final int mbridge_nativex_cta_txt_nor = 2131099916;
       public static final int mbridge_nativex_cta_txt_pre = 2131099917;
       public static final int mbridge_nativex_land_cta_bg_nor = 2131099918;
       public static final int mbridge_nativex_por_cta_bg_nor = 2131099919;
       public static final int mbridge_nativex_por_cta_bg_pre = 2131099920;
       public static final int mbridge_nativex_sound_bg = 2131099921;
       public static final int mbridge_purple_200 = 2131099922;
       public static final int mbridge_purple_500 = 2131099923;
       public static final int mbridge_purple_700 = 2131099924;
       public static final int mbridge_reward_black = 2131099925;
       public static final int mbridge_reward_cta_bg = 2131099926;
       public static final int mbridge_reward_desc_textcolor = 2131099927;
       public static final int mbridge_reward_endcard_hor_bg = 2131099928;
       public static final int mbridge_reward_endcard_land_bg = 2131099929;
       public static final int mbridge_reward_endcard_line_bg = 2131099930;
       public static final int mbridge_reward_endcard_vast_bg = 2131099931;
       public static final int mbridge_reward_kiloo_background = 2131099932;
       public static final int mbridge_reward_layer_text_bg = 2131099933;
       public static final int mbridge_reward_minicard_bg = 2131099934;
       public static final int mbridge_reward_six_black_transparent = 2131099935;
       public static final int mbridge_reward_six_black_transparent1 = 2131099936;
       public static final int mbridge_reward_six_black_transparent2 = 2131099937;
       public static final int mbridge_reward_title_textcolor = 2131099938;
       public static final int mbridge_reward_white = 2131099939;
       public static final int mbridge_splash_count_time_skip_text_color = 2131099940;
       public static final int mbridge_teal_200 = 2131099941;
       public static final int mbridge_teal_700 = 2131099942;
       public static final int mbridge_video_common_alertview_bg = 2131099943;
       public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099944;
       public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099945;
       public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099946;
       public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099947;
       public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099948;
       public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099949;
       public static final int mbridge_video_common_alertview_content_textcolor = 2131099950;
       public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099951;
       public static final int mbridge_video_common_alertview_title_textcolor = 2131099952;
       public static final int mbridge_white = 2131099953;

       /**
        * Private and empty so the class is never instantiated; only the static fields are used.
        */
       private color() {
       }
    }

    /**
     * Holder of drawable resource IDs, all with the prefix 0x7F08. For example 2131231380 is
     * 0x7F080294: package 0x7F, type 0x08, entry 0x294. The entries run without gaps and in
     * declaration order from 0x294 to 0x32A (2131231530), which makes 151 values.
     */
    public static final class drawable {
       /**
        * A value is only a plain int, so the Java compiler does not check that it is a drawable.
        * Passing a color or view ID where a drawable is expected is not caught when building. At run
        * time it loads whatever the packaged table holds at that entry, or throws
        * Resources.NotFoundException.
        */
       public static final int mbridge_banner_close = 2131231380;
       public static final int mbridge_bottom_media_control = 2131231381;
       public static final int mbridge_cm_alertview_bg = 2131231382;
       public static final int mbridge_cm_alertview_cancel_bg = 2131231383;
       public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231384;
       public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231385;
       public static final int mbridge_cm_alertview_confirm_bg = 2131231386;
       public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231387;
       public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231388;
       public static final int mbridge_cm_backward = 2131231389;
       public static final int mbridge_cm_backward_disabled = 2131231390;
       public static final int mbridge_cm_backward_nor = 2131231391;
       public static final int mbridge_cm_backward_selected = 2131231392;
       public static final int mbridge_cm_btn_shake = 2131231393;
       public static final int mbridge_cm_circle_50black = 2131231394;
       public static final int mbridge_cm_end_animation = 2131231395;
       public static final int mbridge_cm_exits = 2131231396;
       public static final int mbridge_cm_exits_nor = 2131231397;
       public static final int mbridge_cm_exits_selected = 2131231398;
       public static final int mbridge_cm_feedback_btn_bg = 2131231399;
       public static final int mbridge_cm_feedback_choice_btn_bg = 2131231400;
       public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231401;
       public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231402;
       public static final int mbridge_cm_feedback_dialog_view_bg = 2131231403;
       public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231404;
       public static final int mbridge_cm_forward = 2131231405;
       public static final int mbridge_cm_forward_disabled = 2131231406;
       public static final int mbridge_cm_forward_nor = 2131231407;
       public static final int mbridge_cm_forward_selected = 2131231408;
       public static final int mbridge_cm_head = 2131231409;
       public static final int mbridge_cm_highlight = 2131231410;
       public static final int mbridge_cm_progress = 2131231411;
       public static final int mbridge_cm_progress_drawable = 2131231412;
       public static final int mbridge_cm_progress_icon = 2131231413;
       public static final int mbridge_cm_refresh = 2131231414;
       public static final int mbridge_cm_refresh_nor = 2131231415;
       public static final int mbridge_cm_refresh_selected = 2131231416;
       public static final int mbridge_cm_tail = 2131231417;
       public static final int mbridge_demo_star_nor = 2131231418;
       public static final int mbridge_demo_star_sel = 2131231419;
       public static final int mbridge_download_message_dialog_star_sel = 2131231420;
       public static final int mbridge_download_message_dilaog_star_nor = 2131231421;
       public static final int mbridge_finger_media_control = 2131231422;
       public static final int mbridge_icon_click_circle = 2131231423;
       public static final int mbridge_icon_click_hand = 2131231424;
       public static final int mbridge_icon_play_bg = 2131231425;
       public static final int mbridge_interstitial_close = 2131231426;
       public static final int mbridge_interstitial_over = 2131231427;
       public static final int mbridge_native_advanced_close_icon = 2131231428;
       public static final int mbridge_native_bg_loading_camera = 2131231429;
       public static final int mbridge_nativex_close = 2131231430;
       public static final int mbridge_nativex_cta_land_nor = 2131231431;
       public static final int mbridge_nativex_cta_land_pre = 2131231432;
       public static final int mbridge_nativex_cta_por_nor = 2131231433;
       public static final int mbridge_nativex_cta_por_pre = 2131231434;
       public static final int mbridge_nativex_full_land_close = 2131231435;
       public static final int mbridge_nativex_full_protial_close = 2131231436;
       public static final int mbridge_nativex_fullview_background = 2131231437;
       public static final int mbridge_nativex_pause = 2131231438;
       public static final int mbridge_nativex_play = 2131231439;
       public static final int mbridge_nativex_play_bg = 2131231440;
       public static final int mbridge_nativex_play_progress = 2131231441;
       /**
        * The eight sound entries run consecutively from 2131231442 to 2131231449. So sound1 + (n - 1)
        * gives soundN for n from 1 to 8; for example sound1 + 7 = 2131231449, which is sound8. Code
        * that steps through them this way breaks if an entry is added to or removed from this run.
        */
       public static final int mbridge_nativex_sound1 = 2131231442;
       public static final int mbridge_nativex_sound2 = 2131231443;
       public static final int mbridge_nativex_sound3 = 2131231444;
       public static final int mbridge_nativex_sound4 = 2131231445;
       public static final int mbridge_nativex_sound5 = 2131231446;
       public static final int mbridge_nativex_sound6 = 2131231447;
       public static final int mbridge_nativex_sound7 = 2131231448;
       public static final int mbridge_nativex_sound8 = 2131231449;
       public static final int mbridge_nativex_sound_animation = 2131231450;
       public static final int mbridge_nativex_sound_bg = 2131231451;
       public static final int mbridge_nativex_sound_close = 2131231452;
       public static final int mbridge_nativex_sound_open = 2131231453;
       public static final int mbridge_order_layout_list_bg = 2131231454;
       public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231455;
       public static final int mbridge_reward_close = 2131231456;
       public static final int mbridge_reward_close_ec = 2131231457;
       public static final int mbridge_reward_end_close_shape_oval = 2131231458;
       public static final int mbridge_reward_end_land_shape = 2131231459;
       public static final int mbridge_reward_end_pager_logo = 2131231460;
       public static final int mbridge_reward_end_shape_oval = 2131231461;
       public static final int mbridge_reward_flag_cn = 2131231462;
       public static final int mbridge_reward_flag_en = 2131231463;
       public static final int mbridge_reward_more_offer_default_bg = 2131231464;
       public static final int mbridge_reward_notice = 2131231465;
       public static final int mbridge_reward_popview_close = 2131231466;
       public static final int mbridge_reward_shape_choice = 2131231467;
       public static final int mbridge_reward_shape_choice_rl = 2131231468;
       public static final int mbridge_reward_shape_end_pager = 2131231469;
       public static final int mbridge_reward_shape_mf_selector = 2131231470;
       public static final int mbridge_reward_shape_mof_like_normal = 2131231471;
       public static final int mbridge_reward_shape_mof_like_pressed = 2131231472;
       public static final int mbridge_reward_shape_order = 2131231473;
       public static final int mbridge_reward_shape_order_history = 2131231474;
       public static final int mbridge_reward_shape_progress = 2131231475;
       public static final int mbridge_reward_shape_videoend_buttonbg = 2131231476;
       public static final int mbridge_reward_sound_close = 2131231477;
       public static final int mbridge_reward_sound_open = 2131231478;
       /**
        * Each language below has a _land and a _por variant except the two zh entries, which have one
        * ID each. A caller that picks by orientation needs a separate path for those two.
        */
       public static final int mbridge_reward_two_title_arabia_land = 2131231479;
       public static final int mbridge_reward_two_title_arabia_por = 2131231480;
       public static final int mbridge_reward_two_title_en_land = 2131231481;
       public static final int mbridge_reward_two_title_en_por = 2131231482;
       public static final int mbridge_reward_two_title_france_land = 2131231483;
       public static final int mbridge_reward_two_title_france_por = 2131231484;
       public static final int mbridge_reward_two_title_germany_land = 2131231485;
       public static final int mbridge_reward_two_title_germany_por = 2131231486;
       public static final int mbridge_reward_two_title_japan_land = 2131231487;
       public static final int mbridge_reward_two_title_japan_por = 2131231488;
       public static final int mbridge_reward_two_title_korea_land = 2131231489;
       public static final int mbridge_reward_two_title_korea_por = 2131231490;
       public static final int mbridge_reward_two_title_russian_land = 2131231491;
       public static final int mbridge_reward_two_title_russian_por = 2131231492;
       public static final int mbridge_reward_two_title_zh = 2131231493;
       public static final int mbridge_reward_two_title_zh_trad = 2131231494;
       public static final int mbridge_reward_user = 2131231495;
       public static final int mbridge_reward_vast_end_close = 2131231496;
       public static final int mbridge_reward_vast_end_ok = 2131231497;
       public static final int mbridge_reward_video_icon = 2131231498;
       public static final int mbridge_reward_video_progress_bg = 2131231499;
       public static final int mbridge_reward_video_progressbar_bg = 2131231500;
       public static final int mbridge_reward_video_time_count_num_bg = 2131231501;
       public static final int mbridge_shape_btn = 2131231502;
       public static final int mbridge_shape_corners_bg = 2131231503;
       public static final int mbridge_shape_line = 2131231504;
       public static final int mbridge_shape_splash_circle_14 = 2131231505;
       public static final int mbridge_shape_splash_corners_14 = 2131231506;
       public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231507;
       public static final int mbridge_slide_hand = 2131231508;
       public static final int mbridge_slide_rightarrow = 2131231509;
       public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231510;
       public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231511;
       public static final int mbridge_splash_adchoice = 2131231512;
       public static final int mbridge_splash_btn_arrow_right = 2131231513;
       public static final int mbridge_splash_btn_circle = 2131231514;
       public static final int mbridge_splash_btn_finger = 2131231515;
       public static final int mbridge_splash_btn_go = 2131231516;
       public static final int mbridge_splash_btn_light = 2131231517;
       public static final int mbridge_splash_button_bg_gray = 2131231518;
       public static final int mbridge_splash_button_bg_gray_55 = 2131231519;
       public static final int mbridge_splash_button_bg_green = 2131231520;
       public static final int mbridge_splash_close_bg = 2131231521;
       public static final int mbridge_splash_m_circle = 2131231522;
       public static final int mbridge_splash_notice = 2131231523;
       public static final int mbridge_splash_pop_ad = 2131231524;
       public static final int mbridge_splash_pop_ad_en = 2131231525;
       public static final int mbridge_splash_popview_close = 2131231526;
       public static final int mbridge_splash_popview_default = 2131231527;
       public static final int mbridge_video_common_full_star = 2131231528;
       public static final int mbridge_video_common_full_while_star = 2131231529;
       public static final int mbridge_video_common_half_star = 2131231530;

       /**
        * Private and empty so the class is never instantiated; only the static fields are used.
        */
       private drawable() {
       }
    }

    /**
     * Holder of view ID resources, type 0x0A. For example 2131362690 is 0x7F0A0382. The mbridge_
     * entries run consecutively from entry 0x382 to 0x42F (2131362863), which makes 174 values.
     */
    public static final class id extends com.jaldevex.sweep.master.app.file.R.id {
       /**
        * These IDs are matched against views in an inflated hierarchy. findViewById returns null when
        * no view there carries the ID, so each lookup needs a null check before use.
        */
       public static final int mbridge_animation_click_view = 2131362690;
       public static final int mbridge_bottom_finger_bg = 2131362691;
       public static final int mbridge_bottom_icon_iv = 2131362692;
       public static final int mbridge_bottom_item_rl = 2131362693;
       public static final int mbridge_bottom_iv = 2131362694;
       public static final int mbridge_bottom_play_bg = 2131362695;
       public static final int mbridge_bottom_ration = 2131362696;
       public static final int mbridge_bottom_title_tv = 2131362697;
       public static final int mbridge_bt_container = 2131362698;
       public static final int mbridge_bt_container_root = 2131362699;
       public static final int mbridge_center_view = 2131362700;
       public static final int mbridge_choice_frl = 2131362701;
       public static final int mbridge_choice_one_countdown_tv = 2131362702;
       public static final int mbridge_cta_layout = 2131362703;
       public static final int mbridge_ec_layout_center = 2131362704;
       public static final int mbridge_ec_layout_top = 2131362705;
       public static final int mbridge_full_animation_content = 2131362706;
       public static final int mbridge_full_animation_player = 2131362707;
       public static final int mbridge_full_iv_close = 2131362708;
       public static final int mbridge_full_pb_loading = 2131362709;
       public static final int mbridge_full_player_parent = 2131362710;
       public static final int mbridge_full_rl_close = 2131362711;
       public static final int mbridge_full_rl_playcontainer = 2131362712;
       public static final int mbridge_full_tv_display_content = 2131362713;
       public static final int mbridge_full_tv_display_description = 2131362714;
       public static final int mbridge_full_tv_display_icon = 2131362715;
       public static final int mbridge_full_tv_display_title = 2131362716;
       public static final int mbridge_full_tv_feeds_star = 2131362717;
       public static final int mbridge_full_tv_install = 2131362718;
       public static final int mbridge_interstitial_iv_close = 2131362719;
       public static final int mbridge_interstitial_pb = 2131362720;
       public static final int mbridge_interstitial_wv = 2131362721;
       public static final int mbridge_iv_adbanner = 2131362722;
       public static final int mbridge_iv_adbanner_bg = 2131362723;
       public static final int mbridge_iv_appicon = 2131362724;
       public static final int mbridge_iv_close = 2131362725;
       public static final int mbridge_iv_flag = 2131362726;
       public static final int mbridge_iv_icon = 2131362727;
       public static final int mbridge_iv_iconbg = 2131362728;
       public static final int mbridge_iv_link = 2131362729;
       public static final int mbridge_iv_logo = 2131362730;
       public static final int mbridge_iv_pause = 2131362731;
       public static final int mbridge_iv_play = 2131362732;
       public static final int mbridge_iv_playend_pic = 2131362733;
       public static final int mbridge_iv_sound = 2131362734;
       public static final int mbridge_iv_sound_animation = 2131362735;
       public static final int mbridge_iv_vastclose = 2131362736;
       public static final int mbridge_iv_vastok = 2131362737;
       public static final int mbridge_layout_bottomLayout = 2131362738;
       public static final int mbridge_ll_loading = 2131362739;
       public static final int mbridge_ll_playerview_container = 2131362740;
       public static final int mbridge_lv_desc_tv = 2131362741;
       public static final int mbridge_lv_icon_iv = 2131362742;
       public static final int mbridge_lv_item_rl = 2131362743;
       public static final int mbridge_lv_iv = 2131362744;
       public static final int mbridge_lv_iv_bg = 2131362745;
       public static final int mbridge_lv_iv_burl = 2131362746;
       public static final int mbridge_lv_iv_cover = 2131362747;
       public static final int mbridge_lv_sv_starlevel = 2131362748;
       public static final int mbridge_lv_title_tv = 2131362749;
       public static final int mbridge_lv_tv_install = 2131362750;
       public static final int mbridge_more_offer_ll_item = 2131362751;
       public static final int mbridge_moreoffer_hls = 2131362752;
       public static final int mbridge_my_big_img = 2131362753;
       public static final int mbridge_native_ec_controller = 2131362754;
       public static final int mbridge_native_ec_layer_layout = 2131362755;
       public static final int mbridge_native_ec_layout = 2131362756;
       public static final int mbridge_native_endcard_feed_btn = 2131362757;
       public static final int mbridge_native_order_camp_controller = 2131362758;
       public static final int mbridge_native_order_camp_feed_btn = 2131362759;
       public static final int mbridge_native_pb = 2131362760;
       public static final int mbridge_native_rl_root = 2131362761;
       public static final int mbridge_nativex_webview_layout = 2131362762;
       public static final int mbridge_nativex_webview_layout_webview = 2131362763;
       public static final int mbridge_order_view_h_lv = 2131362764;
       public static final int mbridge_order_view_iv_close = 2131362765;
       public static final int mbridge_order_view_lv = 2131362766;
       public static final int mbridge_order_viewed_tv = 2131362767;
       public static final int mbridge_playercommon_ll_loading = 2131362768;
       public static final int mbridge_playercommon_ll_sur_container = 2131362769;
       public static final int mbridge_playercommon_rl_root = 2131362770;
       public static final int mbridge_progress = 2131362771;
       /**
        * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct IDs
        * (2131362771, 2131362772, 2131362773). The names differ only in case and suffix, so each
        * lookup must use the exact one its layout assigns.
        */
       public static final int mbridge_progressBar = 2131362772;
       public static final int mbridge_progressBar1 = 2131362773;
       public static final int mbridge_reward_bottom_widget = 2131362774;
       public static final int mbridge_reward_choice_one_like_iv = 2131362775;
       public static final int mbridge_reward_click_tv = 2131362776;
       public static final int mbridge_reward_cta_layout = 2131362777;
       public static final int mbridge_reward_desc_tv = 2131362778;
       public static final int mbridge_reward_end_card_item_iv = 2131362779;
       public static final int mbridge_reward_end_card_item_title_tv = 2131362780;
       public static final int mbridge_reward_end_card_like_tv = 2131362781;
       public static final int mbridge_reward_end_card_more_offer_rl = 2131362782;
       public static final int mbridge_reward_end_card_offer_title_rl = 2131362783;
       public static final int mbridge_reward_icon_riv = 2131362784;
       public static final int mbridge_reward_logo_iv = 2131362785;
       public static final int mbridge_reward_popview = 2131362786;
       public static final int mbridge_reward_root_container = 2131362787;
       public static final int mbridge_reward_segment_progressbar = 2131362788;
       public static final int mbridge_reward_stars_mllv = 2131362789;
       public static final int mbridge_reward_title_tv = 2131362790;
       public static final int mbridge_rl_content = 2131362791;
       public static final int mbridge_rl_mediaview_root = 2131362792;
       public static final int mbridge_rl_playing_close = 2131362793;
       public static final int mbridge_sound_switch = 2131362794;
       public static final int mbridge_splash_feedback = 2131362795;
       public static final int mbridge_splash_iv_foregroundimage = 2131362796;
       public static final int mbridge_splash_iv_icon = 2131362797;
       public static final int mbridge_splash_iv_image = 2131362798;
       public static final int mbridge_splash_iv_image_bg = 2131362799;
       public static final int mbridge_splash_iv_link = 2131362800;
       public static final int mbridge_splash_landscape_foreground = 2131362801;
       public static final int mbridge_splash_layout_appinfo = 2131362802;
       public static final int mbridge_splash_layout_foreground = 2131362803;
       public static final int mbridge_splash_topcontroller = 2131362804;
       public static final int mbridge_splash_tv_adcircle = 2131362805;
       public static final int mbridge_splash_tv_adrect = 2131362806;
       public static final int mbridge_splash_tv_appinfo = 2131362807;
       public static final int mbridge_splash_tv_click = 2131362808;
       public static final int mbridge_splash_tv_permission = 2131362809;
       public static final int mbridge_splash_tv_privacy = 2131362810;
       public static final int mbridge_splash_tv_skip = 2131362811;
       public static final int mbridge_splash_tv_title = 2131362812;
       public static final int mbridge_sv_starlevel = 2131362813;
       public static final int mbridge_tag_icon = 2131362814;
       public static final int mbridge_tag_title = 2131362815;
       public static final int mbridge_temp_container = 2131362816;
       public static final int mbridge_textView = 2131362817;
       public static final int mbridge_text_layout = 2131362818;
       public static final int mbridge_textureview = 2131362819;
       public static final int mbridge_title_layout = 2131362820;
       public static final int mbridge_top_control = 2131362821;
       public static final int mbridge_top_finger_bg = 2131362822;
       public static final int mbridge_top_icon_iv = 2131362823;
       public static final int mbridge_top_item_rl = 2131362824;
       public static final int mbridge_top_iv = 2131362825;
       public static final int mbridge_top_play_bg = 2131362826;
       public static final int mbridge_top_ration = 2131362827;
       public static final int mbridge_top_title_tv = 2131362828;
       public static final int mbridge_tv_appdesc = 2131362829;
       public static final int mbridge_tv_apptitle = 2131362830;
       public static final int mbridge_tv_count = 2131362831;
       public static final int mbridge_tv_cta = 2131362832;
       public static final int mbridge_tv_desc = 2131362833;
       public static final int mbridge_tv_install = 2131362834;
       public static final int mbridge_tv_number = 2131362835;
       public static final int mbridge_tv_number_layout = 2131362836;
       public static final int mbridge_tv_reward_status = 2131362837;
       public static final int mbridge_tv_title = 2131362838;
       public static final int mbridge_tv_vasttag = 2131362839;
       public static final int mbridge_tv_vasttitle = 2131362840;
       public static final int mbridge_vec_btn = 2131362841;
       public static final int mbridge_vec_iv_close = 2131362842;
       public static final int mbridge_vec_iv_icon = 2131362843;
       public static final int mbridge_vec_tv_desc = 2131362844;
       public static final int mbridge_vec_tv_title = 2131362845;
       /**
        * mbridge_vfpv (2131362846) and mbridge_vfpv_fl (2131362847) are separate IDs; one cannot stand
        * in for the other.
        */
       public static final int mbridge_vfpv = 2131362846;
       public static final int mbridge_vfpv_fl = 2131362847;
       public static final int mbridge_video_common_alertview_cancel_button = 2131362848;
       public static final int mbridge_video_common_alertview_confirm_button = 2131362849;
       public static final int mbridge_video_common_alertview_contentview = 2131362850;
       public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362851;
       public static final int mbridge_video_common_alertview_private_action_button = 2131362852;
       public static final int mbridge_video_common_alertview_titleview = 2131362853;
       public static final int mbridge_video_progress_bar = 2131362854;
       public static final int mbridge_video_templete_container = 2131362855;
       public static final int mbridge_video_templete_progressbar = 2131362856;
       public static final int mbridge_video_templete_videoview = 2131362857;
       public static final int mbridge_video_templete_webview_parent = 2131362858;
       public static final int mbridge_videoview_bg = 2131362859;
       public static final int mbridge_view_cover = 2131362860;
       public static final int mbridge_viewgroup_ctaroot = 2131362861;
       public static final int mbridge_windwv_close = 2131362862;
       public static final int mbridge_windwv_content_rl = 2131362863;
       /**
        * The slot IDs sit below the mbridge_ block, and their values are not a contiguous run.
        * Relative to resourceIdSlotBase (2131362200, which is 0x7F0A0198), A is +2, B +4, C +6, D +7,
        * E +8, F +10 and G +12. The steps are uneven, so no slot can be computed from another with a
        * fixed stride. Base + 1, +3, +5, +9 and +11 are not declared here at all.
        */
       public static final int resourceIdSlotA = 2131362202;
       public static final int resourceIdSlotB = 2131362204;
       /**
        * Base comes after A and B in the listing, yet it holds the lowest slot value. The declaration
        * order here follows the names, not the numbers, so do not read value order from line order.
        */
       public static final int resourceIdSlotBase = 2131362200;
       public static final int resourceIdSlotC = 2131362206;
       public static final int resourceIdSlotD = 2131362207;
       public static final int resourceIdSlotE = 2131362208;
       public static final int resourceIdSlotF = 2131362210;
       public static final int resourceIdSlotG = 2131362212;

       /**
        * Private and empty so the class is never instantiated; only the static fields are used.
        */
       private id() {
       }
    }

    /**
     * Holder of string resource IDs, type 0x12. For example 2131886521 is 0x7F1201B9. The 25 entries
     * run consecutively up to 2131886545. Each value is an ID: the text comes from resolving it, for
     * example through Resources.getString, and is not the int itself.
     */
    public static final class string {
       public static final int mbridge_cm_feedback_btn_text = 2131886521;
       public static final int mbridge_cm_feedback_dialog_close_close = 2131886522;
       public static final int mbridge_cm_feedback_dialog_close_submit = 2131886523;
       public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886524;
       public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886525;
       public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886526;
       public static final int mbridge_cm_feedback_dialog_content_other = 2131886527;
       public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886528;
       public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886529;
       public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886530;
       public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886531;
       public static final int mbridge_cm_feedback_dialog_title = 2131886532;
       public static final int mbridge_reward_appdesc = 2131886533;
       public static final int mbridge_reward_apptitle = 2131886534;
       public static final int mbridge_reward_clickable_cta_btntext = 2131886535;
       public static final int mbridge_reward_endcard_ad = 2131886536;
       public static final int mbridge_reward_endcard_vast_notice = 2131886537;
       public static final int mbridge_reward_heat_count_unit = 2131886538;
       public static final int mbridge_reward_install = 2131886539;
       public static final int mbridge_reward_video_view_reward_time_complete = 2131886540;
       public static final int mbridge_reward_video_view_reward_time_left = 2131886541;
       public static final int mbridge_reward_viewed_text_str = 2131886542;
       public static final int mbridge_splash_count_time_can_skip = 2131886543;
       public static final int mbridge_splash_count_time_can_skip_not = 2131886544;
       public static final int mbridge_splash_count_time_can_skip_s = 2131886545;

       /**
        * Private and empty so the class is never instantiated; only the static fields are used.
        */
       private string() {
       }
    }

    public static final class layout extends com.jaldevex.sweep.master.app.file.R.layout {
    }
}
