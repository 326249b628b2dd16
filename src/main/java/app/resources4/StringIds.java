/*
 * Holds integer IDs for string resources as public static final fields, grouped by name prefix.
 * Most fields get their value in their declaration, so they are compile-time constants that the
 * compiler copies into any class that reads them; changing one of those values means recompiling
 * those classes. The other fields are blank finals that the static block assigns when the class
 * initializes. Within each prefix group the values rise by one in declaration order.
 */
package app.resources4;

/**
 * 字符串资源的 IDs 集合类。
 */
public final class StringIds {

  /**
   * The abc_ group runs without gaps from 2131820544 here to 2131820570 at
   * abc_toolbar_collapse_description, which makes 27 consecutive IDs.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * The mdtp_ group runs from 2131820763 to 2131820802, 40 consecutive IDs. The blank finals fill
   * the gaps in this run. For example, 2131820764 is given just above mdtp_cancel and 2131820766
   * just below it, and the static block gives mdtp_cancel 2131820765.
   */
  public static final int mdtp_am = 2131820763;

  public static final int mdtp_ampm_circle_radius_multiplier = 2131820764;

  /**
   * A blank final must be assigned exactly once in the static block. If the assignment is left out
   * or written twice, the class does not compile. Because this field is not a constant expression,
   * it cannot be used as a switch case label.
   */
  public static final int mdtp_cancel;

  public static final int mdtp_circle_radius_multiplier = 2131820766;

  public static final int mdtp_circle_radius_multiplier_24HourMode = 2131820767;

  public static final int mdtp_date = 2131820768;

  public static final int mdtp_date_v1_monthyear = 2131820769;

  public static final int mdtp_date_v2_daymonthyear = 2131820770;

  public static final int mdtp_day_of_week_label_typeface;

  public static final int mdtp_day_picker_description;

  public static final int mdtp_deleted_key = 2131820773;

  public static final int mdtp_done_label = 2131820774;

  public static final int mdtp_hour_picker_description = 2131820775;

  public static final int mdtp_item_is_selected;

  public static final int mdtp_minute_picker_description = 2131820777;

  public static final int mdtp_next_month_arrow_description = 2131820778;

  public static final int mdtp_numbers_radius_multiplier_inner = 2131820779;

  public static final int mdtp_numbers_radius_multiplier_normal = 2131820780;

  public static final int mdtp_numbers_radius_multiplier_outer = 2131820781;

  public static final int mdtp_ok;

  public static final int mdtp_pm = 2131820783;

  public static final int mdtp_previous_month_arrow_description = 2131820784;

  public static final int mdtp_radial_numbers_typeface = 2131820785;

  public static final int mdtp_sans_serif;

  public static final int mdtp_second_picker_description = 2131820787;

  public static final int mdtp_select_day;

  public static final int mdtp_select_hours = 2131820789;

  public static final int mdtp_select_minutes = 2131820790;

  public static final int mdtp_select_seconds = 2131820791;

  public static final int mdtp_select_year;

  public static final int mdtp_selection_radius_multiplier = 2131820793;

  public static final int mdtp_text_size_multiplier_inner = 2131820794;

  public static final int mdtp_text_size_multiplier_inner_v2 = 2131820795;

  public static final int mdtp_text_size_multiplier_normal = 2131820796;

  public static final int mdtp_text_size_multiplier_outer = 2131820797;

  public static final int mdtp_text_size_multiplier_outer_v2 = 2131820798;

  public static final int mdtp_time = 2131820799;

  public static final int mdtp_time_placeholder = 2131820800;

  public static final int mdtp_time_separator = 2131820801;

  public static final int mdtp_year_picker_description;

  /**
   * These last two IDs are outside both prefix runs and are not next to each other: 2131820902 and
   * 2131820928.
   */
  public static final int search_menu_title = 2131820902;

  public static final int status_bar_notification_info_overflow = 2131820928;

  // 以下字段在静态初始化中赋值，因此不是编译期常量。
  static {
    // Each value assigned here fits its field's place in the mdtp_ order. When you add or move a
    // field, keep that order so the run stays gap-free.
    mdtp_cancel = 2131820765;
    mdtp_day_of_week_label_typeface = 2131820771;
    mdtp_day_picker_description = 2131820772;
    mdtp_item_is_selected = 2131820776;
    mdtp_ok = 2131820782;
    mdtp_sans_serif = 2131820786;
    mdtp_select_day = 2131820788;
    mdtp_select_year = 2131820792;
    mdtp_year_picker_description = 2131820802;
  }
}
