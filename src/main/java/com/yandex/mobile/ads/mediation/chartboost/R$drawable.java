/*
 * Holds 240 public static int fields, each naming a drawable and giving it a distinct integer,
 * with no methods and no logic. Every value shares the upper half 0x7f08. Read top to bottom, the
 * names run in alphabetical order and the values rise strictly, so sorting by name or by value
 * gives the same order. Callers read a field by name and pass the int on; the class keeps no other
 * state and needs no call order.
 */
package com.yandex.mobile.ads.mediation.chartboost;

/**
 * Final, so it cannot be subclassed, and it declares no constructor. Every member is static, so an
 * instance would carry nothing. The $ in the type name is a legal Java identifier character, so
 * R$drawable is an ordinary top-level class name and not a nested-class reference in source.
 */
public final class R$drawable {
  /**
   * The fields are static but not final, so they are not compile-time constants. Java code that
   * reads one loads the current field value at run time instead of inlining the number, and none
   * of them can serve as a switch case label; comparisons against them need if/else. As an int,
   * 0x7f080032 is 2131230770 in decimal, the form it takes when printed.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080032;

  public static int abc_action_bar_item_background_material = 0x7f080033;

  public static int abc_btn_borderless_material = 0x7f080034;

  public static int abc_btn_check_material = 0x7f080035;

  public static int abc_btn_check_material_anim = 0x7f080036;

  /**
   * This name and the next differ only in the trailing digits. Each still gets its own value, one
   * apart (0x7f080037 and 0x7f080038), so the two are never interchangeable when compared.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080037;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080038;

  public static int abc_btn_colored_material = 0x7f080039;

  public static int abc_btn_default_mtrl_shape = 0x7f08003a;

  public static int abc_btn_radio_material = 0x7f08003b;

  public static int abc_btn_radio_material_anim = 0x7f08003c;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08003d;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08003e;

  /**
   * The abc_ names run without a gap: from 0x7f080032 here at the top up to 0x7f080080 at
   * abc_vector_test. That is 0x80 - 0x32 + 1 = 79 values for exactly 79 abc_ fields, one value
   * each.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;

  public static int abc_cab_background_internal_bg = 0x7f080041;

  public static int abc_cab_background_top_material = 0x7f080042;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f080043;

  public static int abc_control_background_material = 0x7f080044;

  public static int abc_dialog_material_background = 0x7f080045;

  public static int abc_edit_text_material = 0x7f080046;

  public static int abc_ic_ab_back_material = 0x7f080047;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;

  public static int abc_ic_clear_material = 0x7f080049;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;

  public static int abc_ic_go_search_api_material = 0x7f08004b;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;

  public static int abc_ic_menu_overflow_material = 0x7f08004e;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080051;

  public static int abc_ic_search_api_material = 0x7f080052;

  public static int abc_ic_voice_search_api_material = 0x7f080053;

  public static int abc_item_background_holo_dark = 0x7f080054;

  public static int abc_item_background_holo_light = 0x7f080055;

  public static int abc_list_divider_material = 0x7f080056;

  public static int abc_list_divider_mtrl_alpha = 0x7f080057;

  public static int abc_list_focused_holo = 0x7f080058;

  public static int abc_list_longpressed_holo = 0x7f080059;

  public static int abc_list_pressed_holo_dark = 0x7f08005a;

  public static int abc_list_pressed_holo_light = 0x7f08005b;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f08005c;

  public static int abc_list_selector_background_transition_holo_light = 0x7f08005d;

  public static int abc_list_selector_disabled_holo_dark = 0x7f08005e;

  public static int abc_list_selector_disabled_holo_light = 0x7f08005f;

  public static int abc_list_selector_holo_dark = 0x7f080060;

  public static int abc_list_selector_holo_light = 0x7f080061;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080062;

  public static int abc_popup_background_mtrl_mult = 0x7f080063;

  public static int abc_ratingbar_indicator_material = 0x7f080064;

  public static int abc_ratingbar_material = 0x7f080065;

  public static int abc_ratingbar_small_material = 0x7f080066;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080067;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080068;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080069;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f08006a;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f08006b;

  public static int abc_seekbar_thumb_material = 0x7f08006c;

  public static int abc_seekbar_tick_mark_material = 0x7f08006d;

  public static int abc_seekbar_track_material = 0x7f08006e;

  public static int abc_spinner_mtrl_am_alpha = 0x7f08006f;

  public static int abc_spinner_textfield_background_material = 0x7f080070;

  public static int abc_star_black_48dp = 0x7f080071;

  public static int abc_star_half_black_48dp = 0x7f080072;

  public static int abc_switch_thumb_material = 0x7f080073;

  public static int abc_switch_track_mtrl_alpha = 0x7f080074;

  public static int abc_tab_indicator_material = 0x7f080075;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080076;

  public static int abc_text_cursor_material = 0x7f080077;

  public static int abc_text_select_handle_left_mtrl = 0x7f080078;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080079;

  public static int abc_text_select_handle_right_mtrl = 0x7f08007a;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f08007b;

  public static int abc_textfield_default_mtrl_alpha = 0x7f08007c;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;

  public static int abc_textfield_search_material = 0x7f08007f;

  /**
   * Last of the contiguous abc_ run and the highest value before the first gap. The next field
   * jumps to 0x7f080172, so nothing in this class uses the values between.
   */
  public static int abc_vector_test = 0x7f080080;

  /**
   * The jump from 0x7f080080 to 0x7f080172 is 0xf2 = 242, which leaves 241 integers that no field
   * here holds. A comparison against any of them matches no name in this class. From here the btn_
   * and cb_ names rise by one each, 0x7f080172 through 0x7f08017e.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080172;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080173;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080174;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080175;

  public static int btn_radio_off_mtrl = 0x7f080176;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080177;

  public static int btn_radio_on_mtrl = 0x7f080178;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080179;

  /**
   * The cb_ names continue straight on from the btn_ names with no gap: 0x7f080179 for
   * btn_radio_on_to_off_mtrl_animation, then 0x7f08017a here. So the order rule holds across
   * prefixes, not only within one prefix.
   */
  public static int cb_close_icon = 0x7f08017a;

  public static int cb_info_icon = 0x7f08017b;

  public static int cb_skip_icon = 0x7f08017c;

  public static int cb_volume_off_icon = 0x7f08017d;

  public static int cb_volume_on_icon = 0x7f08017e;

  /**
   * The two chartboost_ names take 0x7f08017f and 0x7f080180 and sort after the cb_ names. Since
   * "cb" sorts before "ch", they keep the shared ascending order.
   */
  public static int chartboost_app_icon_placeholder = 0x7f08017f;

  public static int chartboost_monetization_default_icon_background = 0x7f080180;

  /**
   * The common_ run covers 0x7f080181 through 0x7f080193, 19 values for 19 fields, still
   * contiguous with the names above it.
   */
  public static int common_full_open_on_phone = 0x7f080181;

  public static int common_google_signin_btn_icon_dark = 0x7f080182;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f080183;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f080184;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080185;

  public static int common_google_signin_btn_icon_disabled = 0x7f080186;

  public static int common_google_signin_btn_icon_light = 0x7f080187;

  public static int common_google_signin_btn_icon_light_focused = 0x7f080188;

  public static int common_google_signin_btn_icon_light_normal = 0x7f080189;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f08018a;

  public static int common_google_signin_btn_text_dark = 0x7f08018b;

  public static int common_google_signin_btn_text_dark_focused = 0x7f08018c;

  public static int common_google_signin_btn_text_dark_normal = 0x7f08018d;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f08018e;

  public static int common_google_signin_btn_text_disabled = 0x7f08018f;

  public static int common_google_signin_btn_text_light = 0x7f080190;

  public static int common_google_signin_btn_text_light_focused = 0x7f080191;

  public static int common_google_signin_btn_text_light_normal = 0x7f080192;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f080193;

  /**
   * Second gap: the value goes from 0x7f080193 to 0x7f080196, skipping 0x7f080194 and 0x7f080195.
   * The debug_panel_ names then rise by one through 0x7f0801a0.
   */
  public static int debug_panel_icon_arrow_back = 0x7f080196;

  public static int debug_panel_icon_arrow_navigate = 0x7f080197;

  public static int debug_panel_icon_button_background = 0x7f080198;

  public static int debug_panel_icon_error = 0x7f080199;

  public static int debug_panel_icon_share = 0x7f08019a;

  public static int debug_panel_icon_success = 0x7f08019b;

  public static int debug_panel_icon_warning = 0x7f08019c;

  public static int debug_panel_item_action_button_background = 0x7f08019d;

  public static int debug_panel_item_mediation_adapter_background = 0x7f08019e;

  public static int debug_panel_item_mediation_adapter_icon_shape = 0x7f08019f;

  public static int debug_panel_item_navigation_background = 0x7f0801a0;

  /**
   * Third gap: from 0x7f0801a0 to 0x7f0801f7 is 0x57 = 87, so 86 values are unused here. Only two
   * googleg_ names follow.
   */
  public static int googleg_disabled_color_18 = 0x7f0801f7;

  public static int googleg_standard_color_18 = 0x7f0801f8;

  /**
   * Fourth gap: from 0x7f0801f8 to 0x7f080216 skips 29 values. The six ic_call_ names then take
   * 0x7f080216 through 0x7f08021b in alphabetical order, so ic_call_answer sorts before
   * ic_call_answer_low.
   */
  public static int ic_call_answer = 0x7f080216;

  public static int ic_call_answer_low = 0x7f080217;

  public static int ic_call_answer_video = 0x7f080218;

  public static int ic_call_answer_video_low = 0x7f080219;

  public static int ic_call_decline = 0x7f08021a;

  public static int ic_call_decline_low = 0x7f08021b;

  /**
   * Fifth and widest gap: 0x7f08021b to 0x7f0802eb is 0xd0 = 208, so 207 values are skipped. The
   * monetization_ names that start here form the largest contiguous block, 0x7f0802eb through
   * 0x7f080346: 0x346 - 0x2eb + 1 = 92 values for 92 fields.
   */
  public static int monetization_ads_divkit_button_background = 0x7f0802eb;

  public static int monetization_ads_divkit_cursor_drawable = 0x7f0802ec;

  public static int monetization_ads_divkit_div_button_background = 0x7f0802ed;

  public static int monetization_ads_divkit_div_gallery_item_border = 0x7f0802ee;

  public static int monetization_ads_divkit_error_counter_background = 0x7f0802ef;

  public static int monetization_ads_divkit_ic_more_vert_white_24dp = 0x7f0802f0;

  public static int monetization_ads_divkit_native_animation_background = 0x7f0802f1;

  public static int monetization_ads_divkit_neutral_counter_background = 0x7f0802f2;

  public static int monetization_ads_divkit_overflow_menu_button = 0x7f0802f3;

  public static int monetization_ads_divkit_table_cell_background = 0x7f0802f4;

  public static int monetization_ads_divkit_warning_counter_background = 0x7f0802f5;

  public static int monetization_ads_divkit_warning_error_counter_background = 0x7f0802f6;

  public static int monetization_ads_instream_internal_advertiser = 0x7f0802f7;

  public static int monetization_ads_instream_internal_advertiser_social = 0x7f0802f8;

  public static int monetization_ads_instream_internal_click_button = 0x7f0802f9;

  public static int monetization_ads_instream_internal_progress_display = 0x7f0802fa;

  /**
   * A name that differs from the one above only by a trailing suffix still sorts after it and
   * takes the next value, 0x7f0802fb against 0x7f0802fa. Code that looks up one of these does not
   * reach the other.
   */
  public static int monetization_ads_instream_internal_progress_display_v2 = 0x7f0802fb;

  public static int monetization_ads_instream_internal_skip = 0x7f0802fc;

  public static int monetization_ads_instream_internal_skip_focused = 0x7f0802fd;

  public static int monetization_ads_instream_internal_skip_unfocused = 0x7f0802fe;

  public static int monetization_ads_internal_adtune_control_shape = 0x7f0802ff;

  public static int monetization_ads_internal_adtune_webview_container_shape = 0x7f080300;

  public static int monetization_ads_internal_adtune_white = 0x7f080301;

  public static int monetization_ads_internal_call_to_action_background = 0x7f080302;

  public static int monetization_ads_internal_call_to_action_background_dark = 0x7f080303;

  public static int monetization_ads_internal_call_to_action_background_light = 0x7f080304;

  public static int monetization_ads_internal_call_to_action_background_shape_blue = 0x7f080305;

  public static int monetization_ads_internal_call_to_action_blue_solid_background = 0x7f080306;

  public static int monetization_ads_internal_call_to_action_blue_stroke_background = 0x7f080307;

  public static int monetization_ads_internal_call_to_action_gradient_yellow_background = 0x7f080308;

  public static int monetization_ads_internal_circular_close_progress = 0x7f080309;

  public static int monetization_ads_internal_close_light = 0x7f08030a;

  public static int monetization_ads_internal_controls_background = 0x7f08030b;

  public static int monetization_ads_internal_default_adtune_feedback_icon = 0x7f08030c;

  public static int monetization_ads_internal_feed_progress = 0x7f08030d;

  public static int monetization_ads_internal_fullscreen_content_v1_background_tile = 0x7f08030e;

  /**
   * Within the fullscreen_content_v1 names, "close_disabled" sorts before "close_enabled" and
   * "background_tile" before both. The values follow that letter order, 0x7f08030e through
   * 0x7f080310, whatever the meaning of the names.
   */
  public static int monetization_ads_internal_fullscreen_content_v1_close_disabled = 0x7f08030f;

  public static int monetization_ads_internal_fullscreen_content_v1_close_enabled = 0x7f080310;

  public static int monetization_ads_internal_google_play_icon_white = 0x7f080311;

  public static int monetization_ads_internal_ic_close_gray = 0x7f080312;

  public static int monetization_ads_internal_ic_sound_off_app_install = 0x7f080313;

  public static int monetization_ads_internal_ic_sound_off_default = 0x7f080314;

  public static int monetization_ads_internal_ic_sound_off_default_focused = 0x7f080315;

  public static int monetization_ads_internal_ic_sound_off_default_unfocused = 0x7f080316;

  public static int monetization_ads_internal_ic_sound_off_fullscreen_content_v1 = 0x7f080317;

  public static int monetization_ads_internal_ic_sound_off_fullscreen_content_v2 = 0x7f080318;

  public static int monetization_ads_internal_ic_sound_on_app_install = 0x7f080319;

  public static int monetization_ads_internal_ic_sound_on_default = 0x7f08031a;

  public static int monetization_ads_internal_ic_sound_on_default_focused = 0x7f08031b;

  public static int monetization_ads_internal_ic_sound_on_default_unfocused = 0x7f08031c;

  public static int monetization_ads_internal_ic_sound_on_fullscreen_content_v1 = 0x7f08031d;

  public static int monetization_ads_internal_ic_sound_on_fullscreen_content_v2 = 0x7f08031e;

  /**
   * Underscore ordering: monetization_ads_internal_icon_empty comes after all the
   * monetization_ads_internal_ic_ names. In ASCII "_" (0x5f) sorts before "o" (0x6f), so "ic_"
   * sorts before "icon_", and the values agree, 0x7f08031e then 0x7f08031f.
   */
  public static int monetization_ads_internal_icon_empty = 0x7f08031f;

  public static int monetization_ads_internal_icon_grey_solid_background_small_corners = 0x7f080320;

  public static int monetization_ads_internal_instream_adtune_control_v2 = 0x7f080321;

  public static int monetization_ads_internal_instream_adtune_control_v2_focused = 0x7f080322;

  public static int monetization_ads_internal_instream_adtune_control_v2_unfocused = 0x7f080323;

  public static int monetization_ads_internal_instream_advertiser_block_background = 0x7f080324;

  public static int monetization_ads_internal_instream_advertiser_block_background_focused = 0x7f080325;

  public static int monetization_ads_internal_instream_advertiser_block_background_unfocused = 0x7f080326;

  public static int monetization_ads_internal_instream_call_to_action_background = 0x7f080327;

  public static int monetization_ads_internal_instream_ic_sound_off_v2 = 0x7f080328;

  public static int monetization_ads_internal_instream_ic_sound_off_v2_focused = 0x7f080329;

  public static int monetization_ads_internal_instream_ic_sound_on_v2 = 0x7f08032a;

  public static int monetization_ads_internal_instream_ic_sound_on_v2_focused = 0x7f08032b;

  public static int monetization_ads_internal_instream_skip_arrow = 0x7f08032c;

  public static int monetization_ads_internal_instream_trademark_icon = 0x7f08032d;

  public static int monetization_ads_internal_landscape_close_button = 0x7f08032e;

  public static int monetization_ads_internal_multibanner_left_button_icon = 0x7f08032f;

  public static int monetization_ads_internal_multibanner_right_button_icon = 0x7f080330;

  public static int monetization_ads_internal_mute_checkable_app_install = 0x7f080331;

  public static int monetization_ads_internal_mute_checkable_default = 0x7f080332;

  public static int monetization_ads_internal_mute_checkable_fullscreen_content_v1 = 0x7f080333;

  public static int monetization_ads_internal_qrcode_container_background = 0x7f080334;

  public static int monetization_ads_internal_qrcode_view_background = 0x7f080335;

  public static int monetization_ads_internal_rating_bar = 0x7f080336;

  public static int monetization_ads_internal_rewarded_close = 0x7f080337;

  public static int monetization_ads_internal_rewarded_close_verification_background = 0x7f080338;

  public static int monetization_ads_internal_rewarded_close_verification_button_close_background = 0x7f080339;

  public static int monetization_ads_internal_rewarded_close_verification_button_dismiss_background = 0x7f08033a;

  public static int monetization_ads_internal_rewarded_close_with_padding = 0x7f08033b;

  public static int monetization_ads_internal_rewarded_feedback = 0x7f08033c;

  public static int monetization_ads_internal_rewarded_feedback_with_padding = 0x7f08033d;

  public static int monetization_ads_internal_rewarded_timer_background = 0x7f08033e;

  public static int monetization_ads_internal_sponsored_container_background = 0x7f08033f;

  public static int monetization_ads_internal_star_black = 0x7f080340;

  public static int monetization_ads_internal_star_black_16dp = 0x7f080341;

  public static int monetization_ads_internal_star_half_black = 0x7f080342;

  public static int monetization_ads_internal_star_half_black_16dp = 0x7f080343;

  /**
   * The last three monetization_ names end the largest block at 0x7f080346. After it the values
   * jump again.
   */
  public static int monetization_ads_mediation_api_feedback_icon = 0x7f080344;

  public static int monetization_ads_video_ic_replay = 0x7f080345;

  public static int monetization_ads_video_progress_bar_background = 0x7f080346;

  /**
   * Sixth gap: 0x7f080346 to 0x7f08036d is 0x27 = 39, leaving 38 values unused. The notification_
   * and notify_ names then run contiguously through 0x7f080379, 13 values for 13 fields.
   */
  public static int notification_action_background = 0x7f08036d;

  public static int notification_bg = 0x7f08036e;

  public static int notification_bg_low = 0x7f08036f;

  public static int notification_bg_low_normal = 0x7f080370;

  public static int notification_bg_low_pressed = 0x7f080371;

  public static int notification_bg_normal = 0x7f080372;

  public static int notification_bg_normal_pressed = 0x7f080373;

  public static int notification_icon_background = 0x7f080374;

  public static int notification_oversize_large_icon_bg = 0x7f080375;

  public static int notification_template_icon_bg = 0x7f080376;

  public static int notification_template_icon_low_bg = 0x7f080377;

  public static int notification_tile_bg = 0x7f080378;

  public static int notify_panel_notification_icon_bg = 0x7f080379;

  /**
   * Seventh gap: 0x7f080379 to 0x7f08037d skips three values. The last three fields then take
   * 0x7f08037d through 0x7f08037f.
   */
  public static int test_level_drawable = 0x7f08037d;

  public static int tooltip_frame_dark = 0x7f08037e;

  /**
   * Highest value in the class, 0x7f08037f = 2131231615, and the name that sorts last. Every value
   * lies between 0x7f080032 and this one and stays below 0x80000000, so all are positive as Java
   * ints. Signed and unsigned comparisons of them therefore agree. Nothing in the class enforces
   * the ascending order or the uniqueness of values; both hold only as the fields are written.
   * Because the fields are public and not final, code anywhere in the process can reassign one,
   * and every reader sees the changed value.
   */
  public static int tooltip_frame_light = 0x7f08037f;
}
