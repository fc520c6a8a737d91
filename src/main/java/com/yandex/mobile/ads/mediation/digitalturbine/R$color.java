/*
 * Maps color resource names to the integer IDs that Android code passes to resource lookups such
 * as getColor or ContextCompat.getColor. The class holds only static int fields and no methods, so
 * nothing in it runs or shares state beyond those values. Every value has the same upper half,
 * 0x7f06, and only the lower 16 bits tell entries apart. Names come in several prefix groups, and
 * both names and values rise together down the file.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

/**
 * The class is final and has no instance members, so it is only read through its static fields.
 * The fields are not declared final, so the Java compiler cannot inline them as constants into
 * callers. Each read fetches whatever value the field holds at run time, which lets the values be
 * reassigned without recompiling the code that reads them.
 */
public final class R$color {
    /**
     * The entries starting with abc_ fill the first 0x1b slots, from 0x7f060000 through
     * 0x7f06001a, with no gaps. Paired names ending in _dark and _light always get adjacent IDs,
     * the dark one first, for example 0x7f060000 and 0x7f060001.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static int abc_btn_colored_text_material = 0x7f060003;
    public static int abc_color_highlight_material = 0x7f060004;
    public static int abc_decor_view_status_guard = 0x7f060005;
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    public static int abc_tint_switch_track = 0x7f060018;
    public static int accent_material_dark = 0x7f060019;
    public static int accent_material_light = 0x7f06001a;
    /**
     * The values jump here from 0x7f06001a to 0x7f060020. Neighboring fields therefore do not
     * always differ by one, and no code should derive an ID by adding an offset to another field.
     */
    public static int androidx_core_ripple_material_light = 0x7f060020;
    public static int androidx_core_secondary_text_default_material_light = 0x7f060021;
    /**
     * Another gap, from 0x7f060021 to 0x7f060038. The lower half of an ID carries no meaning that
     * callers can rely on beyond being unique within this class.
     */
    public static int background_floating_material_dark = 0x7f060038;
    public static int background_floating_material_light = 0x7f060039;
    public static int background_material_dark = 0x7f06003b;
    public static int background_material_light = 0x7f06003c;
    public static int bright_foreground_disabled_material_dark = 0x7f060049;
    public static int bright_foreground_disabled_material_light = 0x7f06004a;
    public static int bright_foreground_inverse_material_dark = 0x7f06004b;
    public static int bright_foreground_inverse_material_light = 0x7f06004c;
    public static int bright_foreground_material_dark = 0x7f06004d;
    public static int bright_foreground_material_light = 0x7f06004e;
    public static int button_material_dark = 0x7f060053;
    public static int button_material_light = 0x7f060054;
    /**
     * These two call_notification_ IDs are consecutive, 0x7f060055 and 0x7f060056, but as
     * everywhere else they should be referenced by name only.
     */
    public static int call_notification_answer_color = 0x7f060055;
    public static int call_notification_decline_color = 0x7f060056;
    /**
     * This group of common_google_signin_btn_ entries runs from 0x7f06005b to 0x7f060065 with no
     * gaps. Each text variant, dark or light, has its own default, disabled, focused and pressed
     * field, plus one tint field at the end.
     */
    public static int common_google_signin_btn_text_dark = 0x7f06005b;
    public static int common_google_signin_btn_text_dark_default = 0x7f06005c;
    public static int common_google_signin_btn_text_dark_disabled = 0x7f06005d;
    public static int common_google_signin_btn_text_dark_focused = 0x7f06005e;
    public static int common_google_signin_btn_text_dark_pressed = 0x7f06005f;
    public static int common_google_signin_btn_text_light = 0x7f060060;
    public static int common_google_signin_btn_text_light_default = 0x7f060061;
    public static int common_google_signin_btn_text_light_disabled = 0x7f060062;
    public static int common_google_signin_btn_text_light_focused = 0x7f060063;
    public static int common_google_signin_btn_text_light_pressed = 0x7f060064;
    public static int common_google_signin_btn_tint = 0x7f060065;
    /**
     * The debug_panel_ entries take eight consecutive IDs, 0x7f060066 through 0x7f06006d, and are
     * ordered alphabetically by name.
     */
    public static int debug_panel_black = 0x7f060066;
    public static int debug_panel_dark_gray = 0x7f060067;
    public static int debug_panel_gray = 0x7f060068;
    public static int debug_panel_green = 0x7f060069;
    public static int debug_panel_light_gray = 0x7f06006a;
    public static int debug_panel_orange = 0x7f06006b;
    public static int debug_panel_red = 0x7f06006c;
    public static int debug_panel_white = 0x7f06006d;
    public static int dim_foreground_disabled_material_dark = 0x7f060094;
    public static int dim_foreground_disabled_material_light = 0x7f060095;
    public static int dim_foreground_material_dark = 0x7f060096;
    public static int dim_foreground_material_light = 0x7f060097;
    /**
     * The single dtx_ entry sits at 0x7f06009a, after a jump from 0x7f060097. It is followed
     * directly by the error_color_ pair.
     */
    public static int dtx_store_promo_bg_fade = 0x7f06009a;
    public static int error_color_material_dark = 0x7f06009b;
    public static int error_color_material_light = 0x7f06009c;
    public static int foreground_material_dark = 0x7f0600a4;
    public static int foreground_material_light = 0x7f0600a5;
    public static int highlighted_text_material_dark = 0x7f0600a6;
    public static int highlighted_text_material_light = 0x7f0600a7;
    /**
     * The ia_ entries cover 0x7f0600a8 through 0x7f0600c0 without gaps, 25 IDs in all. The
     * following material_ group then jumps to 0x7f060275.
     */
    public static int ia_blank_background = 0x7f0600a8;
    public static int ia_close_rewarded_button_background_color = 0x7f0600a9;
    public static int ia_close_rewarded_button_color = 0x7f0600aa;
    public static int ia_close_rewarded_dialog_background = 0x7f0600ab;
    public static int ia_close_rewarded_sub_title_color = 0x7f0600ac;
    public static int ia_close_rewarded_title_color = 0x7f0600ad;
    public static int ia_endcard_background = 0x7f0600ae;
    public static int ia_fullscreen_background = 0x7f0600af;
    public static int ia_fyber_accent = 0x7f0600b0;
    public static int ia_fyber_identifier_bg_color = 0x7f0600b1;
    public static int ia_fyber_white = 0x7f0600b2;
    public static int ia_mraid_expanded_dimmed_bk = 0x7f0600b3;
    public static int ia_overlay_bg_color = 0x7f0600b4;
    public static int ia_overlay_stroke_color = 0x7f0600b5;
    public static int ia_transparent_background = 0x7f0600b6;
    public static int ia_video_background_color = 0x7f0600b7;
    public static int ia_video_overlay_stroke = 0x7f0600b8;
    public static int ia_video_overlay_text = 0x7f0600b9;
    public static int ia_video_overlay_text_background = 0x7f0600ba;
    public static int ia_video_overlay_text_background_pressed = 0x7f0600bb;
    public static int ia_video_overlay_text_shadow = 0x7f0600bc;
    public static int ia_video_progressbar = 0x7f0600bd;
    public static int ia_video_progressbar_background = 0x7f0600be;
    public static int ia_video_progressbar_green = 0x7f0600bf;
    public static int ia_video_transparent_overlay = 0x7f0600c0;
    /**
     * The material_ color names are not contiguous either. The deep_teal pair ends at 0x7f06027a
     * and the grey series resumes at 0x7f0602c5. Names sort as text, so material_grey_50 comes
     * after material_grey_300 rather than first.
     */
    public static int material_blue_grey_800 = 0x7f060275;
    public static int material_blue_grey_900 = 0x7f060276;
    public static int material_blue_grey_950 = 0x7f060277;
    public static int material_deep_teal_200 = 0x7f060279;
    public static int material_deep_teal_500 = 0x7f06027a;
    public static int material_grey_100 = 0x7f0602c5;
    public static int material_grey_300 = 0x7f0602c6;
    public static int material_grey_50 = 0x7f0602c7;
    public static int material_grey_600 = 0x7f0602c8;
    public static int material_grey_800 = 0x7f0602c9;
    public static int material_grey_850 = 0x7f0602ca;
    public static int material_grey_900 = 0x7f0602cb;
    /**
     * The monetization_ads_divkit_div_ entries run from 0x7f060355 to 0x7f06035f. The numbers 40,
     * 50 and 80 in the disabled names are part of the names and are not used as values anywhere
     * here.
     */
    public static int monetization_ads_divkit_div_accent_color = 0x7f060355;
    public static int monetization_ads_divkit_div_button_color = 0x7f060356;
    public static int monetization_ads_divkit_div_indicator_default_color = 0x7f060357;
    public static int monetization_ads_divkit_div_indicator_selected_color = 0x7f060358;
    public static int monetization_ads_divkit_div_separator_color = 0x7f060359;
    public static int monetization_ads_divkit_div_tab_indicator = 0x7f06035a;
    public static int monetization_ads_divkit_div_text_dark_disabled_40 = 0x7f06035b;
    public static int monetization_ads_divkit_div_text_dark_disabled_50 = 0x7f06035c;
    public static int monetization_ads_divkit_div_text_dark_disabled_80 = 0x7f06035d;
    public static int monetization_ads_divkit_div_title_menu_color = 0x7f06035e;
    public static int monetization_ads_divkit_div_traffic_item_stroke_color = 0x7f06035f;
    /**
     * The monetization_ads_internal_ entries follow straight on, from 0x7f060360 through
     * 0x7f060381. No field is duplicated, and each name maps to exactly one ID.
     */
    public static int monetization_ads_internal_age_text_color = 0x7f060360;
    public static int monetization_ads_internal_app_install_call_to_action_green = 0x7f060361;
    public static int monetization_ads_internal_app_install_media_view_foreground = 0x7f060362;
    public static int monetization_ads_internal_app_install_timer_text_color_dark = 0x7f060363;
    public static int monetization_ads_internal_app_install_timer_text_color_light = 0x7f060364;
    public static int monetization_ads_internal_call_to_action_background_color = 0x7f060365;
    public static int monetization_ads_internal_call_to_action_background_color_blue = 0x7f060366;
    public static int monetization_ads_internal_call_to_action_background_color_yellow = 0x7f060367;
    public static int monetization_ads_internal_call_to_action_blue = 0x7f060368;
    public static int monetization_ads_internal_call_to_action_ripple_highlight_dark_color = 0x7f060369;
    public static int monetization_ads_internal_call_to_action_ripple_highlight_light_color = 0x7f06036a;
    public static int monetization_ads_internal_call_to_action_text_color = 0x7f06036b;
    public static int monetization_ads_internal_call_to_action_text_color_black = 0x7f06036c;
    public static int monetization_ads_internal_domain_grey_text_color = 0x7f06036d;
    public static int monetization_ads_internal_grey_text_color = 0x7f06036e;
    public static int monetization_ads_internal_header_background_end = 0x7f06036f;
    public static int monetization_ads_internal_header_background_start = 0x7f060370;
    public static int monetization_ads_internal_instream_advertiser_block_color_focused = 0x7f060371;
    public static int monetization_ads_internal_instream_advertiser_block_color_unfocused = 0x7f060372;
    public static int monetization_ads_internal_instream_background = 0x7f060373;
    public static int monetization_ads_internal_instream_background_color = 0x7f060374;
    public static int monetization_ads_internal_instream_call_to_action_block_color = 0x7f060375;
    public static int monetization_ads_internal_instream_progress_bar_color = 0x7f060376;
    public static int monetization_ads_internal_instream_skip_background_color = 0x7f060377;
    public static int monetization_ads_internal_instream_skip_text_color = 0x7f060378;
    public static int monetization_ads_internal_instream_sponsored_text_color = 0x7f060379;
    public static int monetization_ads_internal_instream_video_background = 0x7f06037a;
    public static int monetization_ads_internal_price_text_color = 0x7f06037b;
    public static int monetization_ads_internal_review_count_text_color = 0x7f06037c;
    public static int monetization_ads_internal_reward_controls_background_gray = 0x7f06037d;
    public static int monetization_ads_internal_rewarded_close_verification_text_color = 0x7f06037e;
    public static int monetization_ads_internal_sponsored_text_color = 0x7f06037f;
    public static int monetization_ads_internal_text_color_white = 0x7f060380;
    public static int monetization_ads_internal_warning_text_color = 0x7f060381;
    /**
     * After the jump from 0x7f060381 to 0x7f0603b9, the remaining entries are again mostly
     * _dark/_light pairs on adjacent IDs.
     */
    public static int notification_action_color_filter = 0x7f0603b9;
    public static int notification_icon_bg_color = 0x7f0603ba;
    public static int primary_dark_material_dark = 0x7f0603bc;
    public static int primary_dark_material_light = 0x7f0603bd;
    public static int primary_material_dark = 0x7f0603be;
    public static int primary_material_light = 0x7f0603bf;
    public static int primary_text_default_material_dark = 0x7f0603c0;
    public static int primary_text_default_material_light = 0x7f0603c1;
    public static int primary_text_disabled_material_dark = 0x7f0603c2;
    public static int primary_text_disabled_material_light = 0x7f0603c3;
    public static int ripple_material_dark = 0x7f0603c4;
    public static int ripple_material_light = 0x7f0603c5;
    public static int secondary_text_default_material_dark = 0x7f0603c6;
    public static int secondary_text_default_material_light = 0x7f0603c7;
    public static int secondary_text_disabled_material_dark = 0x7f0603c8;
    public static int secondary_text_disabled_material_light = 0x7f0603c9;
    /**
     * The switch_thumb_ entries come as three dark/light pairs, 0x7f0603ca through 0x7f0603cf, in
     * alphabetical order of the middle word.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f0603ca;
    public static int switch_thumb_disabled_material_light = 0x7f0603cb;
    public static int switch_thumb_material_dark = 0x7f0603cc;
    public static int switch_thumb_material_light = 0x7f0603cd;
    public static int switch_thumb_normal_material_dark = 0x7f0603ce;
    public static int switch_thumb_normal_material_light = 0x7f0603cf;
    /**
     * The tooltip_background_ pair holds the two highest values in the class, 0x7f0603d0 and
     * 0x7f0603d1.
     */
    public static int tooltip_background_dark = 0x7f0603d0;
    public static int tooltip_background_light = 0x7f0603d1;
}
