/*
 * Holds integer IDs for color resources, grouped as public static int fields of one class, so that
 * code reads a field and passes the number to a resource lookup rather than writing the number
 * itself. The fields are listed in ascending order of value, and this also matches the lexical
 * order of their names. Nothing here runs logic or keeps any state besides these fields, which
 * every reader in the process shares.
 */
package com.yandex.mobile.ads.mediation.zmaticoo;

/**
 * The fields are static and not final, so they are not compile-time constants: each use reads the
 * field at run time instead of having the number built into the caller, a switch case cannot use
 * them, and any code that assigns one changes the value seen by every later reader.
 */
public final class R$color {
  /**
   * Each value starts with the same upper half, 0x7f06, and only the low 16 bits differ; for
   * example 0x7f060000 is 2131099648 in decimal, so a decimal ID in a log or stack trace can be
   * matched to a field by converting it back to hex.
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
  /**
   * Names ending in _dark and _light come in pairs with consecutive values, the _dark one first,
   * because _dark sorts before _light; here 0x7f060019 and 0x7f06001a.
   */
  public static int accent_material_dark = 0x7f060019;
  public static int accent_material_light = 0x7f06001a;
  /**
   * The values are not contiguous: they jump from 0x7f06001a to 0x7f060020 here. Code must never
   * compute one ID from another by adding an offset, and must never assume an index range covers a
   * group.
   */
  public static int androidx_core_ripple_material_light = 0x7f060020;
  public static int androidx_core_secondary_text_default_material_light = 0x7f060021;
  /**
   * Another gap, from 0x7f060021 to 0x7f060038, and then 0x7f060039 is followed by 0x7f06003b, so
   * even pairs of neighbouring names can be two apart.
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
  public static int call_notification_answer_color = 0x7f060055;
  public static int call_notification_decline_color = 0x7f060056;
  /**
   * These eleven entries run without a gap from 0x7f06005b to 0x7f060065, with each _dark variant
   * listed before the matching _light one.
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
   * The eight debug_panel entries are consecutive, 0x7f060066 through 0x7f06006d, and they end
   * just before the large gap that follows.
   */
  public static int debug_panel_black = 0x7f060066;
  public static int debug_panel_dark_gray = 0x7f060067;
  public static int debug_panel_gray = 0x7f060068;
  public static int debug_panel_green = 0x7f060069;
  public static int debug_panel_light_gray = 0x7f06006a;
  public static int debug_panel_orange = 0x7f06006b;
  public static int debug_panel_red = 0x7f06006c;
  public static int debug_panel_white = 0x7f06006d;
  /**
   * The value jumps from 0x7f06006d to 0x7f060094, a gap of 39, so the distance between two fields
   * tells nothing about how many are listed between them.
   */
  public static int dim_foreground_disabled_material_dark = 0x7f060094;
  public static int dim_foreground_disabled_material_light = 0x7f060095;
  public static int dim_foreground_material_dark = 0x7f060096;
  public static int dim_foreground_material_light = 0x7f060097;
  public static int error_color_material_dark = 0x7f06009b;
  public static int error_color_material_light = 0x7f06009c;
  public static int foreground_material_dark = 0x7f0600a4;
  public static int foreground_material_light = 0x7f0600a5;
  public static int highlighted_text_material_dark = 0x7f0600a6;
  public static int highlighted_text_material_light = 0x7f0600a7;
  /**
   * The order is by name, not by any number inside the name: material_grey_50 (0x7f0602c7) sorts
   * after material_grey_300 (0x7f0602c6), because the string "3" sorts before "5".
   */
  public static int material_blue_grey_800 = 0x7f060275;
  public static int material_blue_grey_900 = 0x7f060276;
  public static int material_blue_grey_950 = 0x7f060277;
  public static int material_deep_teal_200 = 0x7f060279;
  public static int material_deep_teal_500 = 0x7f06027a;
  public static int material_grey_100 = 0x7f0602c5;
  public static int material_grey_300 = 0x7f0602c6;
  /**
   * Because sorting compares names as strings, this entry sits between 300 and 600 rather than
   * before 100.
   */
  public static int material_grey_50 = 0x7f0602c7;
  public static int material_grey_600 = 0x7f0602c8;
  public static int material_grey_800 = 0x7f0602c9;
  public static int material_grey_850 = 0x7f0602ca;
  public static int material_grey_900 = 0x7f0602cb;
  /**
   * Largest jump in the list, from 0x7f06027a before the material_grey group to 0x7f0602c5 at its
   * start, and then from 0x7f0602cb to 0x7f060355 here; this group and the next run without a gap
   * up to 0x7f060381.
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
   * The monetization_ads_internal entries continue directly after the divkit ones, so 0x7f06035f
   * is followed by 0x7f060360 with no gap between the two prefixes.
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
  /**
   * Names that differ only by a suffix such as _focused and _unfocused are separate IDs,
   * 0x7f060371 and 0x7f060372, so code that chooses between them must pick the field itself.
   */
  public static int monetization_ads_internal_instream_advertiser_block_color_focused = 0x7f060371;
  public static int monetization_ads_internal_instream_advertiser_block_color_unfocused = 0x7f060372;
  public static int monetization_ads_internal_instream_background = 0x7f060373;
  /**
   * A longer name that begins with another field's full name gets its own separate ID:
   * instream_background is 0x7f060373 and instream_background_color is 0x7f060374.
   */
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
   * After 0x7f060381 the values skip to 0x7f0603b9.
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
   * The switch_thumb group holds three _dark and _light pairs in name order, covering 0x7f0603ca
   * to 0x7f0603cf with no gap.
   */
  public static int switch_thumb_disabled_material_dark = 0x7f0603ca;
  public static int switch_thumb_disabled_material_light = 0x7f0603cb;
  public static int switch_thumb_material_dark = 0x7f0603cc;
  public static int switch_thumb_material_light = 0x7f0603cd;
  public static int switch_thumb_normal_material_dark = 0x7f0603ce;
  public static int switch_thumb_normal_material_light = 0x7f0603cf;
  public static int tooltip_background_dark = 0x7f0603d0;
  public static int tooltip_background_light = 0x7f0603d1;
  /**
   * These two entries have the highest values here; 0x7f0603e3 is 2131100643 in decimal, which is
   * 995 more than the first field. Every value in the class is nonzero, so none of them can be
   * mistaken for the 0 that Android resource lookups treat as having no resource.
   */
  public static int zmaticoo_native_text_color = 0x7f0603e2;
  public static int zmaticoo_native_text_color_2 = 0x7f0603e3;
}
