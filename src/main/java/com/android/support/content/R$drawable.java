package com.android.support.content;

/**
 * Holder of drawable resource IDs, all with the prefix 0x7F08. For example 2131231380 is
 * 0x7F080294: package 0x7F, type 0x08, entry 0x294. The entries run without gaps and in
 * declaration order from 0x294 to 0x32A (2131231530), which makes 151 values.
 */
public final class R$drawable {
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
   private R$drawable() {
   }
}
