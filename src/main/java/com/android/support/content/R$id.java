package com.android.support.content;

/**
 * Holder of view ID resources, type 0x0A. For example 2131362690 is 0x7F0A0382. The mbridge_
 * entries run consecutively from entry 0x382 to 0x42F (2131362863), which makes 174 values.
 */
public final class R$id {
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
   private R$id() {
   }
}
