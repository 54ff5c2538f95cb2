/*
 * Declares int constants, one per named color entry, that other code reads by field name. There
 * are no methods and no instance state. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it, and a changed value reaches those classes only after they
 * are recompiled. Fields are listed in name order, and each value is one more than the one above
 * it.
 */
package com.android.report;

/**
 * The class is final and its constructor is private, so it serves only as a holder of static
 * fields.
 */
public final class R$color {
  /**
   * This is the first of 59 fields. Values run from 2131099895 here to 2131099953 at the last
   * field, a span of 58, so no two fields in this class share a value.
   */
  public static final int mbridge_black = 2131099895;
  
  public static final int mbridge_black_66 = 2131099896;
  
  public static final int mbridge_black_alpha_50 = 2131099897;
  
  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099898;
  
  public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099899;
  
  public static final int mbridge_color_999999 = 2131099900;
  
  public static final int mbridge_color_cc000000 = 2131099901;
  
  public static final int mbridge_common_white = 2131099902;
  
  /**
   * The cpb entries pair a base field with a _dark field for blue, green and red, while grey and
   * white have only a base field, so code that looks up a dark variant by name finds one only for
   * those three.
   */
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
  
  /**
   * Fields from here through reward_white share the reward prefix and, being consecutive, take
   * values 2131099925 to 2131099939.
   */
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
  
  /**
   * The numbered suffixes mark separate entries, 2131099936 and 2131099937, and are not aliases of
   * the unsuffixed field's 2131099935.
   */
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
  
  /**
   * This is the last field, and 2131099953 is the top of this class's range. It sits below the
   * lowest drawable value, 2131231380, so the color and drawable ranges do not overlap.
   */
  public static final int mbridge_white = 2131099953;
  
  private R$color() {}
}
