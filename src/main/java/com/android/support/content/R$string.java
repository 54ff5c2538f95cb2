package com.android.support.content;

/**
 * Holder of string resource IDs, type 0x12. For example 2131886521 is 0x7F1201B9. The 25 entries
 * run consecutively up to 2131886545. Each value is an ID: the text comes from resolving it, for
 * example through Resources.getString, and is not the int itself.
 */
public final class R$string {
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
   private R$string() {
   }
}
