/*
 * Holds a fixed table of named int constants, each a distinct number, grouped by name prefix and
 * listed in alphabetical order with values that rise in that same order. Callers read the fields
 * directly; the class has no behaviour, no mutable state and no instances. Most fields get their
 * number in the declaration and are compile-time constants, so any class that uses them copies the
 * number into its own code when compiled. The rest are blank finals set in the static initializer,
 * so their values are fixed only when this class initializes and are read through the field at run
 * time.
 */
package app.resources.dimen;

/**
 * Final, with a private constructor, so it serves only as a holder of static fields and cannot be
 * subclassed or instantiated from another class. Values follow the character-code order of the
 * names. For example, abc_action_bar_content_inset_material is 2131100408 and the next name,
 * abc_action_bar_content_inset_with_nav, is 2131100409. A name's alphabetical position therefore
 * shows roughly where its number falls.
 */
public final class Dimen {

	/**
	 * The abc_ group runs without a break from 2131100408 to 2131100485. That is seventy-eight
	 * names, each exactly one above the previous. No blank finals occur in this group.
	 */
	public static final int abc_action_bar_content_inset_material = 2131100408;
	public static final int abc_action_bar_content_inset_with_nav = 2131100409;
	public static final int abc_action_bar_default_height_material = 2131100410;
	public static final int abc_action_bar_default_padding_end_material = 2131100411;
	public static final int abc_action_bar_default_padding_start_material = 2131100412;
	public static final int abc_action_bar_elevation_material = 2131100413;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131100414;
	public static final int abc_action_bar_overflow_padding_end_material = 2131100415;
	public static final int abc_action_bar_overflow_padding_start_material = 2131100416;
	public static final int abc_action_bar_stacked_max_height = 2131100417;
	public static final int abc_action_bar_stacked_tab_max_width = 2131100418;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100419;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131100420;
	public static final int abc_action_button_min_height_material = 2131100421;
	public static final int abc_action_button_min_width_material = 2131100422;
	public static final int abc_action_button_min_width_overflow_material = 2131100423;
	public static final int abc_alert_dialog_button_bar_height = 2131100424;
	public static final int abc_alert_dialog_button_dimen = 2131100425;
	public static final int abc_button_inset_horizontal_material = 2131100426;
	public static final int abc_button_inset_vertical_material = 2131100427;
	public static final int abc_button_padding_horizontal_material = 2131100428;
	public static final int abc_button_padding_vertical_material = 2131100429;
	public static final int abc_cascading_menus_min_smallest_width = 2131100430;
	public static final int abc_config_prefDialogWidth = 2131100431;
	public static final int abc_control_corner_material = 2131100432;
	public static final int abc_control_inset_material = 2131100433;
	public static final int abc_control_padding_material = 2131100434;
	public static final int abc_dialog_corner_radius_material = 2131100435;
	public static final int abc_dialog_fixed_height_major = 2131100436;
	public static final int abc_dialog_fixed_height_minor = 2131100437;
	public static final int abc_dialog_fixed_width_major = 2131100438;
	public static final int abc_dialog_fixed_width_minor = 2131100439;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100440;
	public static final int abc_dialog_list_padding_top_no_title = 2131100441;
	public static final int abc_dialog_min_width_major = 2131100442;
	public static final int abc_dialog_min_width_minor = 2131100443;
	public static final int abc_dialog_padding_material = 2131100444;
	public static final int abc_dialog_padding_top_material = 2131100445;
	public static final int abc_dialog_title_divider_material = 2131100446;
	public static final int abc_disabled_alpha_material_dark = 2131100447;
	public static final int abc_disabled_alpha_material_light = 2131100448;
	public static final int abc_dropdownitem_icon_width = 2131100449;
	public static final int abc_dropdownitem_text_padding_left = 2131100450;
	public static final int abc_dropdownitem_text_padding_right = 2131100451;
	public static final int abc_edit_text_inset_bottom_material = 2131100452;
	public static final int abc_edit_text_inset_horizontal_material = 2131100453;
	public static final int abc_edit_text_inset_top_material = 2131100454;
	public static final int abc_floating_window_z = 2131100455;
	public static final int abc_list_item_height_large_material = 2131100456;
	public static final int abc_list_item_height_material = 2131100457;
	public static final int abc_list_item_height_small_material = 2131100458;
	public static final int abc_list_item_padding_horizontal_material = 2131100459;
	public static final int abc_panel_menu_list_width = 2131100460;
	public static final int abc_progress_bar_height_material = 2131100461;
	public static final int abc_search_view_preferred_height = 2131100462;
	public static final int abc_search_view_preferred_width = 2131100463;
	public static final int abc_seekbar_track_background_height_material = 2131100464;
	public static final int abc_seekbar_track_progress_height_material = 2131100465;
	public static final int abc_select_dialog_padding_start_material = 2131100466;
	public static final int abc_switch_padding = 2131100467;
	public static final int abc_text_size_body_1_material = 2131100468;
	public static final int abc_text_size_body_2_material = 2131100469;
	public static final int abc_text_size_button_material = 2131100470;
	public static final int abc_text_size_caption_material = 2131100471;
	public static final int abc_text_size_display_1_material = 2131100472;
	public static final int abc_text_size_display_2_material = 2131100473;
	public static final int abc_text_size_display_3_material = 2131100474;
	public static final int abc_text_size_display_4_material = 2131100475;
	public static final int abc_text_size_headline_material = 2131100476;
	public static final int abc_text_size_large_material = 2131100477;
	public static final int abc_text_size_medium_material = 2131100478;
	public static final int abc_text_size_menu_header_material = 2131100479;
	public static final int abc_text_size_menu_material = 2131100480;
	public static final int abc_text_size_small_material = 2131100481;
	public static final int abc_text_size_subhead_material = 2131100482;
	public static final int abc_text_size_subtitle_material_toolbar = 2131100483;
	public static final int abc_text_size_title_material = 2131100484;
	public static final int abc_text_size_title_material_toolbar = 2131100485;
	/**
	 * action_bar_size and appcompat_dialog_background_inset continue the same run at 2131100486
	 * and 2131100487, without a prefix group of their own.
	 */
	public static final int action_bar_size = 2131100486;
	public static final int appcompat_dialog_background_inset = 2131100487;
	/**
	 * The sequence skips 2131100488 and 2131100489 here, and no field in this class holds either
	 * value. cardview_compat_inset_shadow therefore starts at 2131100490, and the three cardview_
	 * names run to 2131100492.
	 */
	public static final int cardview_compat_inset_shadow = 2131100490;
	public static final int cardview_default_elevation = 2131100491;
	public static final int cardview_default_radius = 2131100492;
	/**
	 * The compat_ names continue the run from 2131100493 to 2131100499 with no gaps.
	 */
	public static final int compat_button_inset_horizontal_material = 2131100493;
	public static final int compat_button_inset_vertical_material = 2131100494;
	public static final int compat_button_padding_horizontal_material = 2131100495;
	public static final int compat_button_padding_vertical_material = 2131100496;
	public static final int compat_control_corner_material = 2131100497;
	public static final int compat_notification_large_icon_max_height = 2131100498;
	public static final int compat_notification_large_icon_max_width = 2131100499;
	/**
	 * default_dimension, at 2131100503, follows a gap: no field holds 2131100500 through
	 * 2131100502.
	 */
	public static final int default_dimension = 2131100503;
	/**
	 * Blank final: it has no initializer here and gets 2131100504 in the static block. Because of
	 * that it is not a constant expression. It cannot be used as a switch case label, and other
	 * classes read it at run time, which first triggers initialization of this class. Its number
	 * still falls between default_dimension (2131100503) and the next field (2131100505), so the
	 * ascending order holds.
	 */
	public static final int design_appbar_elevation;
	/**
	 * The design_bottom_navigation_ names take the contiguous values 2131100505 to 2131100515, all
	 * set inline.
	 */
	public static final int design_bottom_navigation_active_item_max_width = 2131100505;
	public static final int design_bottom_navigation_active_item_min_width = 2131100506;
	public static final int design_bottom_navigation_active_text_size = 2131100507;
	public static final int design_bottom_navigation_elevation = 2131100508;
	public static final int design_bottom_navigation_height = 2131100509;
	public static final int design_bottom_navigation_icon_size = 2131100510;
	public static final int design_bottom_navigation_item_max_width = 2131100511;
	public static final int design_bottom_navigation_item_min_width = 2131100512;
	public static final int design_bottom_navigation_margin = 2131100513;
	public static final int design_bottom_navigation_shadow_height = 2131100514;
	public static final int design_bottom_navigation_text_size = 2131100515;
	public static final int design_bottom_sheet_elevation = 2131100516;
	public static final int design_bottom_sheet_modal_elevation = 2131100517;
	/**
	 * Blank final set to 2131100518 in the static block. That fills the one-value hole between
	 * design_bottom_sheet_modal_elevation (2131100517) and design_fab_border_width (2131100519).
	 */
	public static final int design_bottom_sheet_peek_height_min;
	public static final int design_fab_border_width = 2131100519;
	public static final int design_fab_elevation = 2131100520;
	public static final int design_fab_image_size = 2131100521;
	/**
	 * Both fab size fields are blank finals. The static block gives them 2131100522 and
	 * 2131100523, the two values between design_fab_image_size (2131100521) and
	 * design_fab_translation_z_hovered_focused (2131100524).
	 */
	public static final int design_fab_size_mini;
	public static final int design_fab_size_normal;
	public static final int design_fab_translation_z_hovered_focused = 2131100524;
	public static final int design_fab_translation_z_pressed = 2131100525;
	public static final int design_navigation_elevation = 2131100526;
	public static final int design_navigation_icon_padding = 2131100527;
	/**
	 * Blank final that receives 2131100528 in the static block, between
	 * design_navigation_icon_padding and design_navigation_item_horizontal_padding.
	 */
	public static final int design_navigation_icon_size;
	public static final int design_navigation_item_horizontal_padding = 2131100529;
	public static final int design_navigation_item_icon_padding = 2131100530;
	public static final int design_navigation_max_width = 2131100531;
	public static final int design_navigation_padding_bottom = 2131100532;
	/**
	 * Blank final set to 2131100533 in the static block. It is the last design_navigation_ name
	 * before the snackbar names begin at 2131100534.
	 */
	public static final int design_navigation_separator_vertical_padding;
	public static final int design_snackbar_action_inline_max_width = 2131100534;
	public static final int design_snackbar_action_text_color_alpha = 2131100535;
	public static final int design_snackbar_background_corner_radius = 2131100536;
	public static final int design_snackbar_elevation = 2131100537;
	public static final int design_snackbar_extra_spacing_horizontal = 2131100538;
	public static final int design_snackbar_max_width = 2131100539;
	public static final int design_snackbar_min_width = 2131100540;
	public static final int design_snackbar_padding_horizontal = 2131100541;
	/**
	 * The two vertical padding fields are blank finals set to 2131100542 and 2131100543. They sit
	 * between design_snackbar_padding_horizontal (2131100541) and design_snackbar_text_size
	 * (2131100544).
	 */
	public static final int design_snackbar_padding_vertical;
	public static final int design_snackbar_padding_vertical_2lines;
	public static final int design_snackbar_text_size = 2131100544;
	public static final int design_tab_max_width = 2131100545;
	/**
	 * Blank final set to 2131100546 in the static block, between the tab max width and tab text
	 * size fields.
	 */
	public static final int design_tab_scrollable_min_width;
	public static final int design_tab_text_size = 2131100547;
	/**
	 * This field and design_textinput_caption_translate_y are blank finals given 2131100548 and
	 * 2131100549. They lead straight into disabled_alpha_material_dark at 2131100550.
	 */
	public static final int design_tab_text_size_2line;
	public static final int design_textinput_caption_translate_y;
	/**
	 * The two disabled_alpha_ names at 2131100550 and 2131100551 close the first block of values.
	 */
	public static final int disabled_alpha_material_dark = 2131100550;
	public static final int disabled_alpha_material_light = 2131100551;
	/**
	 * A long gap comes before this field: no field in the class holds any value from 2131100552 to
	 * 2131100647, ninety-six numbers in all. The fastscroll_ names start again at 2131100648.
	 */
	public static final int fastscroll_default_thickness = 2131100648;
	public static final int fastscroll_margin = 2131100649;
	public static final int fastscroll_minimum_range = 2131100650;
	/**
	 * From the fastscroll_ names through the item_touch_helper_ names the values run without gaps,
	 * from 2131100648 to 2131100660.
	 */
	public static final int highlight_alpha_material_colored = 2131100651;
	public static final int highlight_alpha_material_dark = 2131100652;
	public static final int highlight_alpha_material_light = 2131100653;
	public static final int hint_alpha_material_dark = 2131100654;
	public static final int hint_alpha_material_light = 2131100655;
	public static final int hint_pressed_alpha_material_dark = 2131100656;
	public static final int hint_pressed_alpha_material_light = 2131100657;
	/**
	 * The three item_touch_helper_ names take 2131100658 to 2131100660. Here
	 * "max_drag_scroll_per_frame" sorts before "swipe_escape", consistent with plain character
	 * order.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100658;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131100659;
	public static final int item_touch_helper_swipe_escape_velocity = 2131100660;
	/**
	 * No field holds 2131100661 through 2131100674. The material_ names resume at 2131100675 and
	 * run to 2131100679.
	 */
	public static final int material_emphasis_disabled = 2131100675;
	public static final int material_emphasis_high_type = 2131100676;
	public static final int material_emphasis_medium = 2131100677;
	public static final int material_text_view_test_line_height = 2131100678;
	public static final int material_text_view_test_line_height_override = 2131100679;
	/**
	 * Another gap, 2131100680 to 2131100735, comes before the mtrl_ names. These start here at
	 * 2131100736 and, counting the blank finals set in the static block, take every value up to
	 * 2131100880.
	 */
	public static final int mtrl_alert_dialog_background_inset_bottom = 2131100736;
	public static final int mtrl_alert_dialog_background_inset_end = 2131100737;
	public static final int mtrl_alert_dialog_background_inset_start = 2131100738;
	public static final int mtrl_alert_dialog_background_inset_top = 2131100739;
	public static final int mtrl_alert_dialog_picker_background_inset = 2131100740;
	/**
	 * The first four badge fields are blank finals holding 2131100741 to 2131100744 from the
	 * static block. Only mtrl_badge_text_size (2131100745) is set inline before
	 * mtrl_badge_with_text_radius, which is blank again at 2131100746.
	 */
	public static final int mtrl_badge_horizontal_edge_offset;
	public static final int mtrl_badge_long_text_horizontal_padding;
	public static final int mtrl_badge_radius;
	public static final int mtrl_badge_text_horizontal_edge_offset;
	public static final int mtrl_badge_text_size = 2131100745;
	public static final int mtrl_badge_with_text_radius;
	/**
	 * Ordering is by character code, where an upper-case letter sorts before an underscore. That
	 * is why mtrl_bottomappbar_fabOffsetEndMode at 2131100747 comes before
	 * mtrl_bottomappbar_fab_bottom_margin at 2131100748.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131100747;
	/**
	 * Blank final, 2131100748 from the static block, between the two inline bottomappbar_ values
	 * 2131100747 and 2131100749.
	 */
	public static final int mtrl_bottomappbar_fab_bottom_margin;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 2131100749;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100750;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100751;
	public static final int mtrl_bottomappbar_height = 2131100752;
	/**
	 * The mtrl_btn_ names run without gaps from 2131100753 to 2131100774. All of them are set
	 * inline, so each is a compile-time constant.
	 */
	public static final int mtrl_btn_corner_radius = 2131100753;
	public static final int mtrl_btn_dialog_btn_min_width = 2131100754;
	public static final int mtrl_btn_disabled_elevation = 2131100755;
	public static final int mtrl_btn_disabled_z = 2131100756;
	public static final int mtrl_btn_elevation = 2131100757;
	public static final int mtrl_btn_focused_z = 2131100758;
	public static final int mtrl_btn_hovered_z = 2131100759;
	public static final int mtrl_btn_icon_btn_padding_left = 2131100760;
	public static final int mtrl_btn_icon_padding = 2131100761;
	public static final int mtrl_btn_inset = 2131100762;
	public static final int mtrl_btn_letter_spacing = 2131100763;
	public static final int mtrl_btn_padding_bottom = 2131100764;
	public static final int mtrl_btn_padding_left = 2131100765;
	public static final int mtrl_btn_padding_right = 2131100766;
	public static final int mtrl_btn_padding_top = 2131100767;
	public static final int mtrl_btn_pressed_z = 2131100768;
	public static final int mtrl_btn_stroke_size = 2131100769;
	public static final int mtrl_btn_text_btn_icon_padding = 2131100770;
	public static final int mtrl_btn_text_btn_padding_left = 2131100771;
	public static final int mtrl_btn_text_btn_padding_right = 2131100772;
	public static final int mtrl_btn_text_size = 2131100773;
	public static final int mtrl_btn_z = 2131100774;
	/**
	 * The calendar names span 2131100775 to 2131100815, forty-one values. Eleven of them are blank
	 * finals whose numbers are assigned in the static block rather than here.
	 */
	public static final int mtrl_calendar_action_height = 2131100775;
	public static final int mtrl_calendar_action_padding = 2131100776;
	/**
	 * mtrl_calendar_bottom_padding and mtrl_calendar_content_padding take 2131100777 and
	 * 2131100778 in the static block, right after mtrl_calendar_action_padding at 2131100776.
	 */
	public static final int mtrl_calendar_bottom_padding;
	public static final int mtrl_calendar_content_padding;
	public static final int mtrl_calendar_day_corner = 2131100779;
	/**
	 * Blank final set to 2131100780, between mtrl_calendar_day_corner (2131100779) and
	 * mtrl_calendar_day_horizontal_padding (2131100781).
	 */
	public static final int mtrl_calendar_day_height;
	public static final int mtrl_calendar_day_horizontal_padding = 2131100781;
	public static final int mtrl_calendar_day_today_stroke = 2131100782;
	public static final int mtrl_calendar_day_vertical_padding = 2131100783;
	/**
	 * This field and the next two take the consecutive values 2131100784 to 2131100786 in the
	 * static block. They follow mtrl_calendar_day_vertical_padding at 2131100783.
	 */
	public static final int mtrl_calendar_day_width;
	public static final int mtrl_calendar_days_of_week_height;
	public static final int mtrl_calendar_dialog_background_inset;
	public static final int mtrl_calendar_header_content_padding = 2131100787;
	public static final int mtrl_calendar_header_content_padding_fullscreen = 2131100788;
	public static final int mtrl_calendar_header_divider_thickness = 2131100789;
	public static final int mtrl_calendar_header_height = 2131100790;
	public static final int mtrl_calendar_header_height_fullscreen = 2131100791;
	public static final int mtrl_calendar_header_selection_line_height = 2131100792;
	public static final int mtrl_calendar_header_text_padding = 2131100793;
	public static final int mtrl_calendar_header_toggle_margin_bottom = 2131100794;
	public static final int mtrl_calendar_header_toggle_margin_top = 2131100795;
	public static final int mtrl_calendar_landscape_header_width = 2131100796;
	public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131100797;
	/**
	 * The five month and navigation fields are all blank finals. They receive the consecutive run
	 * 2131100798 to 2131100802, between mtrl_calendar_maximum_default_fullscreen_minor_axis
	 * (2131100797) and mtrl_calendar_pre_l_text_clip_padding (2131100803).
	 */
	public static final int mtrl_calendar_month_horizontal_padding;
	public static final int mtrl_calendar_month_vertical_padding;
	public static final int mtrl_calendar_navigation_bottom_padding;
	public static final int mtrl_calendar_navigation_height;
	public static final int mtrl_calendar_navigation_top_padding;
	public static final int mtrl_calendar_pre_l_text_clip_padding = 2131100803;
	public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131100804;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131100805;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131100806;
	public static final int mtrl_calendar_selection_text_baseline_to_top = 2131100807;
	public static final int mtrl_calendar_text_input_padding_top = 2131100808;
	public static final int mtrl_calendar_title_baseline_to_top = 2131100809;
	public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131100810;
	public static final int mtrl_calendar_year_corner = 2131100811;
	public static final int mtrl_calendar_year_height = 2131100812;
	public static final int mtrl_calendar_year_horizontal_padding = 2131100813;
	public static final int mtrl_calendar_year_vertical_padding = 2131100814;
	public static final int mtrl_calendar_year_width = 2131100815;
	/**
	 * The mtrl_card_ and mtrl_chip_ names take 2131100816 to 2131100823 inline.
	 */
	public static final int mtrl_card_checked_icon_margin = 2131100816;
	public static final int mtrl_card_checked_icon_size = 2131100817;
	public static final int mtrl_card_corner_radius = 2131100818;
	public static final int mtrl_card_dragged_z = 2131100819;
	public static final int mtrl_card_elevation = 2131100820;
	public static final int mtrl_card_spacing = 2131100821;
	public static final int mtrl_chip_pressed_translation_z = 2131100822;
	public static final int mtrl_chip_text_size = 2131100823;
	/**
	 * The dropdown fields alternate: 2131100824 and 2131100826 are blank finals set in the static
	 * block, and the vertical offset between them is 2131100825 inline.
	 */
	public static final int mtrl_exposed_dropdown_menu_popup_elevation;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131100825;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
	/**
	 * The mtrl_extended_fab_ names run inline and without gaps from 2131100827 to 2131100843.
	 */
	public static final int mtrl_extended_fab_bottom_padding = 2131100827;
	public static final int mtrl_extended_fab_corner_radius = 2131100828;
	public static final int mtrl_extended_fab_disabled_elevation = 2131100829;
	public static final int mtrl_extended_fab_disabled_translation_z = 2131100830;
	public static final int mtrl_extended_fab_elevation = 2131100831;
	public static final int mtrl_extended_fab_end_padding = 2131100832;
	public static final int mtrl_extended_fab_end_padding_icon = 2131100833;
	public static final int mtrl_extended_fab_icon_size = 2131100834;
	public static final int mtrl_extended_fab_icon_text_spacing = 2131100835;
	public static final int mtrl_extended_fab_min_height = 2131100836;
	public static final int mtrl_extended_fab_min_width = 2131100837;
	public static final int mtrl_extended_fab_start_padding = 2131100838;
	public static final int mtrl_extended_fab_start_padding_icon = 2131100839;
	public static final int mtrl_extended_fab_top_padding = 2131100840;
	public static final int mtrl_extended_fab_translation_z_base = 2131100841;
	public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100842;
	public static final int mtrl_extended_fab_translation_z_pressed = 2131100843;
	public static final int mtrl_fab_elevation = 2131100844;
	/**
	 * Blank final, 2131100845 from the static block. It sits between mtrl_fab_elevation
	 * (2131100844) and mtrl_fab_translation_z_hovered_focused (2131100846).
	 */
	public static final int mtrl_fab_min_touch_target;
	public static final int mtrl_fab_translation_z_hovered_focused = 2131100846;
	public static final int mtrl_fab_translation_z_pressed = 2131100847;
	/**
	 * The high and low ripple names repeat the same four suffixes. They occupy 2131100848 to
	 * 2131100856, with mtrl_large_touch_target sorting between the two sets at 2131100852.
	 */
	public static final int mtrl_high_ripple_default_alpha = 2131100848;
	public static final int mtrl_high_ripple_focused_alpha = 2131100849;
	public static final int mtrl_high_ripple_hovered_alpha = 2131100850;
	public static final int mtrl_high_ripple_pressed_alpha = 2131100851;
	public static final int mtrl_large_touch_target = 2131100852;
	public static final int mtrl_low_ripple_default_alpha = 2131100853;
	public static final int mtrl_low_ripple_focused_alpha = 2131100854;
	public static final int mtrl_low_ripple_hovered_alpha = 2131100855;
	public static final int mtrl_low_ripple_pressed_alpha = 2131100856;
	public static final int mtrl_min_touch_target_size = 2131100857;
	/**
	 * The mtrl_navigation_ names run from 2131100858 to 2131100863, all set inline.
	 */
	public static final int mtrl_navigation_elevation = 2131100858;
	public static final int mtrl_navigation_item_horizontal_padding = 2131100859;
	public static final int mtrl_navigation_item_icon_padding = 2131100860;
	public static final int mtrl_navigation_item_icon_size = 2131100861;
	public static final int mtrl_navigation_item_shape_horizontal_margin = 2131100862;
	public static final int mtrl_navigation_item_shape_vertical_margin = 2131100863;
	public static final int mtrl_shape_corner_size_large_component = 2131100864;
	public static final int mtrl_shape_corner_size_medium_component = 2131100865;
	/**
	 * Blank final set to 2131100866, the only shape corner value assigned in the static block. Its
	 * neighbours, 2131100864 and 2131100865, are inline.
	 */
	public static final int mtrl_shape_corner_size_small_component;
	public static final int mtrl_snackbar_action_text_color_alpha = 2131100867;
	/**
	 * Blank final, 2131100868 from the static block, between the two inline snackbar alpha values
	 * 2131100867 and 2131100869.
	 */
	public static final int mtrl_snackbar_background_corner_radius;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 2131100869;
	public static final int mtrl_snackbar_margin = 2131100870;
	public static final int mtrl_switch_thumb_elevation = 2131100871;
	public static final int mtrl_textinput_box_corner_radius_medium = 2131100872;
	public static final int mtrl_textinput_box_corner_radius_small = 2131100873;
	/**
	 * The label cutout padding and both stroke width fields are blank finals. They get 2131100874
	 * to 2131100876 in the static block, right after mtrl_textinput_box_corner_radius_small at
	 * 2131100873.
	 */
	public static final int mtrl_textinput_box_label_cutout_padding;
	public static final int mtrl_textinput_box_stroke_width_default;
	public static final int mtrl_textinput_box_stroke_width_focused;
	public static final int mtrl_textinput_end_icon_margin_start = 2131100877;
	public static final int mtrl_textinput_outline_box_expanded_padding = 2131100878;
	public static final int mtrl_textinput_start_icon_margin_end = 2131100879;
	/**
	 * mtrl_toolbar_default_height, at 2131100880, is the last mtrl_ value before the notification
	 * names.
	 */
	public static final int mtrl_toolbar_default_height = 2131100880;
	/**
	 * The notification_ names continue directly at 2131100881 and run without gaps to 2131100895.
	 */
	public static final int notification_action_icon_size = 2131100881;
	public static final int notification_action_text_size = 2131100882;
	public static final int notification_big_circle_margin = 2131100883;
	public static final int notification_content_margin_start = 2131100884;
	public static final int notification_large_icon_height = 2131100885;
	public static final int notification_large_icon_width = 2131100886;
	public static final int notification_main_column_padding_top = 2131100887;
	public static final int notification_media_narrow_margin = 2131100888;
	public static final int notification_right_icon_size = 2131100889;
	public static final int notification_right_side_padding_top = 2131100890;
	public static final int notification_small_icon_background_padding = 2131100891;
	public static final int notification_small_icon_size_as_large = 2131100892;
	public static final int notification_subtext_size = 2131100893;
	public static final int notification_top_pad = 2131100894;
	public static final int notification_top_pad_large_text = 2131100895;

	/**
	 * No field holds 2131100896 to 2131100922. This lone test_ name sits at 2131100923.
	 */
	public static final int test_mtrl_calendar_day_cornerSize = 2131100923;

	/**
	 * The tooltip_ names start at 2131100926, leaving 2131100924 and 2131100925 unused. They run
	 * to 2131100933, the largest value in the class.
	 */
	public static final int tooltip_corner_radius = 2131100926;
	public static final int tooltip_horizontal_padding = 2131100927;
	public static final int tooltip_margin = 2131100928;
	public static final int tooltip_precise_anchor_extra_offset = 2131100929;
	public static final int tooltip_precise_anchor_threshold = 2131100930;
	public static final int tooltip_vertical_padding = 2131100931;
	public static final int tooltip_y_offset_non_touch = 2131100932;
	public static final int tooltip_y_offset_touch = 2131100933;

	static {
		// Runs once, when the class is initialized, and is the only place the blank finals above
		// get their values. Java requires each blank static final to be assigned exactly once
		// here, so a missing or repeated assignment fails compilation. Each number here is the one
		// missing from the ascending sequence at that field's position, so the whole table has no
		// duplicates.
		design_appbar_elevation = 2131100504;
		design_bottom_sheet_peek_height_min = 2131100518;
		design_fab_size_mini = 2131100522;
		design_fab_size_normal = 2131100523;
		design_navigation_icon_size = 2131100528;
		design_navigation_separator_vertical_padding = 2131100533;
		design_snackbar_padding_vertical = 2131100542;
		design_snackbar_padding_vertical_2lines = 2131100543;
		design_tab_scrollable_min_width = 2131100546;
		design_tab_text_size_2line = 2131100548;
		design_textinput_caption_translate_y = 2131100549;
		// The badge values assigned here, 2131100741 to 2131100744 and 2131100746, fill the holes
		// around the inline mtrl_badge_text_size at 2131100745.
		mtrl_badge_horizontal_edge_offset = 2131100741;
		mtrl_badge_long_text_horizontal_padding = 2131100742;
		mtrl_badge_radius = 2131100743;
		mtrl_badge_text_horizontal_edge_offset = 2131100744;
		mtrl_badge_with_text_radius = 2131100746;
		mtrl_bottomappbar_fab_bottom_margin = 2131100748;
		// The eleven calendar assignments from here on match the gaps left in the inline calendar
		// values between 2131100777 and 2131100802.
		mtrl_calendar_bottom_padding = 2131100777;
		mtrl_calendar_content_padding = 2131100778;
		mtrl_calendar_day_height = 2131100780;
		mtrl_calendar_day_width = 2131100784;
		mtrl_calendar_days_of_week_height = 2131100785;
		mtrl_calendar_dialog_background_inset = 2131100786;
		mtrl_calendar_month_horizontal_padding = 2131100798;
		mtrl_calendar_month_vertical_padding = 2131100799;
		mtrl_calendar_navigation_bottom_padding = 2131100800;
		mtrl_calendar_navigation_height = 2131100801;
		mtrl_calendar_navigation_top_padding = 2131100802;
		// These two dropdown values, 2131100824 and 2131100826, bracket the inline vertical offset
		// at 2131100825.
		mtrl_exposed_dropdown_menu_popup_elevation = 2131100824;
		mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100826;
		mtrl_fab_min_touch_target = 2131100845;
		mtrl_shape_corner_size_small_component = 2131100866;
		mtrl_snackbar_background_corner_radius = 2131100868;
		// The last three assignments, 2131100874 to 2131100876, complete the contiguous mtrl_
		// range ending at 2131100880.
		mtrl_textinput_box_label_cutout_padding = 2131100874;
		mtrl_textinput_box_stroke_width_default = 2131100875;
		mtrl_textinput_box_stroke_width_focused = 2131100876;
	}

	/**
	 * Private and empty, so no other class can create an instance of this holder of static fields.
	 */
	private Dimen() { }

}
