/*
 * Gives fixed int values to a list of view names, again as public static final fields of a final
 * class with no methods or state, read by field name. Every value is distinct and lies between
 * 2131361807 and 2131363158, above all values in DrawableIds. Unlike DrawableIds, the listed order
 * does not strictly rise, and numbered endings in names do not give offsets between values.
 */
package app.resources3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ViewIds {
  /**
   * This field and the 32 accessibility_custom_action fields after it form one gapless run of 33
   * values, 2131361807 through 2131361839.
   */
  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * The number endings follow text order, not numeric order. _0 is 2131361808, _1 is 2131361809,
   * then _10 is 2131361810, and _2 comes only at 2131361820. So the value for action n is not
   * 2131361808 plus n and must be taken from the named field: for n = 2 that sum gives 2131361810,
   * which is _10's value.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  /**
   * _3 sits at 2131361831, just after _29 at 2131361830. _30 and _31 follow at 2131361832 and
   * 2131361833, ahead of _4 at 2131361834.
   */
  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * The run ends at 2131361839, and the values skip the next three numbers, so action0 is
   * 2131361843.
   */
  public static final int action0 = 2131361843;

  public static final int action_bar = 2131361844;

  public static final int action_bar_activity_content = 2131361845;

  public static final int action_bar_container = 2131361846;

  public static final int action_bar_root = 2131361847;

  public static final int action_bar_spinner = 2131361848;

  public static final int action_bar_subtitle = 2131361849;

  public static final int action_bar_title = 2131361850;

  public static final int action_container = 2131361851;

  public static final int action_context_bar = 2131361852;

  public static final int action_divider = 2131361853;

  public static final int action_image = 2131361854;

  public static final int action_menu_divider = 2131361855;

  public static final int action_menu_presenter = 2131361856;

  public static final int action_mode_bar = 2131361857;

  public static final int action_mode_bar_stub = 2131361858;

  public static final int action_mode_close_button = 2131361859;

  /**
   * action_text is 2131361861, two above action_mode_close_button at 2131361859. This is another
   * skip inside a stretch that otherwise rises by one.
   */
  public static final int action_text = 2131361861;

  public static final int actions = 2131361862;

  public static final int activity_chooser_view_content = 2131361863;

  public static final int add = 2131361865;

  public static final int alertTitle = 2131361868;

  public static final int async = 2131361879;

  public static final int auto = 2131361880;

  public static final int blocking = 2131361898;

  public static final int bottom = 2131361899;

  public static final int bt_go_back = 2131361913;

  public static final int bt_login = 2131361914;

  public static final int btn_cancel = 2131361919;

  public static final int btn_custom = 2131361931;

  /**
   * buttonPanel holds 2131361958 but is listed before busy_layout at 2131361956, so this table is
   * not sorted by value. Code that needs the values in order must sort them itself, and a lookup
   * by value must scan rather than bisect.
   */
  public static final int buttonPanel = 2131361958;

  public static final int busy_layout = 2131361956;

  public static final int cancel_action = 2131361963;

  public static final int cardview_details = 2131361971;

  public static final int center = 2131361987;

  public static final int checkbox = 2131361992;

  public static final int checked = 2131361993;

  public static final int chronometer = 2131362000;

  /**
   * Like every field here, this is a compile-time constant. A switch over view values can use it
   * as a case label, and classes compiled against it keep the old number until they are compiled
   * again.
   */
  public static final int container = 2131362031;

  /**
   * The step from container at 2131362031 to content at 2131362136 is 105, with no field between
   * them. The size of a gap does not tell how many fields lie inside it.
   */
  public static final int content = 2131362136;

  public static final int contentPanel = 2131362137;

  public static final int coordinator = 2131362140;

  public static final int custom = 2131362145;

  public static final int customPanel = 2131362147;

  public static final int decor_content_parent = 2131362169;

  public static final int default_activity_button = 2131362170;

  public static final int design_bottom_sheet = 2131362175;

  public static final int design_menu_item_action_area = 2131362176;

  public static final int design_menu_item_action_area_stub = 2131362177;

  public static final int design_menu_item_text = 2131362178;

  public static final int design_navigation_view = 2131362179;

  public static final int details_layout = 2131362180;

  public static final int dialog_button = 2131362181;

  public static final int ecommerce_layout = 2131362210;

  public static final int edit_query = 2131362211;

  public static final int end = 2131362219;

  public static final int end_padder = 2131362220;

  /**
   * et_ecommerce_pin (2131362246), tl_ecommerce_pin (2131362905) and tv_pin_error_msg (2131363039)
   * share words in their names but hold unrelated values. Each must be referenced through its own
   * field, since none can be derived from another's name.
   */
  public static final int et_ecommerce_pin = 2131362246;

  public static final int et_password = 2131362254;

  public static final int et_username = 2131362269;

  public static final int expand_activities_button = 2131362272;

  public static final int expanded_menu = 2131362274;

  public static final int failed_response_image = 2131362278;

  public static final int fill = 2131362291;

  public static final int filled = 2131362294;

  public static final int fixed = 2131362296;

  public static final int forever = 2131362313;

  public static final int frame_layout = 2131362334;

  public static final int ghost_view = 2131362339;

  public static final int glide_custom_view_target_tag = 2131362343;

  public static final int gone = 2131362344;

  public static final int group_divider = 2131362347;

  public static final int home = 2131362356;

  public static final int icon = 2131362361;

  public static final int icon_group = 2131362362;

  public static final int image = 2131362369;

  public static final int img_pp_logo = 2131362393;

  public static final int info = 2131362400;

  public static final int invisible = 2131362402;

  public static final int italic = 2131362403;

  public static final int item_touch_helper_previous_elevation = 2131362406;

  public static final int label = 2131362454;

  public static final int labeled = 2131362455;

  public static final int largeLabel = 2131362457;

  public static final int left = 2131362484;

  /**
   * line1 and line3 are 2131362487 and 2131362489, two apart. text and text2 further down are only
   * one apart, at 2131362861 and 2131362862. The digit in a name does not predict its value.
   */
  public static final int line1 = 2131362487;

  public static final int line3 = 2131362489;

  public static final int line_view = 2131362492;

  public static final int listMode = 2131362496;

  public static final int list_item = 2131362497;

  public static final int login_layout = 2131362511;

  public static final int login_note_card_view = 2131362512;

  public static final int masked = 2131362518;

  public static final int media_actions = 2131362551;

  public static final int message = 2131362560;

  public static final int mini = 2131362564;

  public static final int mtrl_child_content_container = 2131362582;

  public static final int mtrl_internal_children_alpha_tag = 2131362583;

  public static final int multiply = 2131362594;

  public static final int navigation_header_container = 2131362595;

  public static final int none = 2131362602;

  public static final int normal = 2131362603;

  public static final int notification_background = 2131362606;

  public static final int notification_main_column = 2131362613;

  public static final int notification_main_column_container = 2131362614;

  public static final int off = 2131362622;

  public static final int on = 2131362623;

  public static final int outline = 2131362630;

  public static final int packed = 2131362631;

  public static final int parallax = 2131362634;

  public static final int parent = 2131362635;

  public static final int parentPanel = 2131362637;

  public static final int parent_matrix = 2131362640;

  public static final int password_linear_layout = 2131362641;

  public static final int percent = 2131362653;

  public static final int pin = 2131362654;

  public static final int progress_circular = 2131362661;

  public static final int progress_custom = 2131362662;

  public static final int progress_horizontal = 2131362663;

  public static final int radio = 2131362665;

  public static final int recycler_view = 2131362683;

  public static final int responseMessage = 2131362686;

  public static final int responseTitle = 2131362687;

  public static final int response_image_layout = 2131362688;

  public static final int right = 2131362695;

  public static final int right_icon = 2131362696;

  public static final int right_side = 2131362697;

  public static final int root_view = 2131362707;

  public static final int save_non_transition_alpha = 2131362740;

  public static final int screen = 2131362746;

  public static final int scrollIndicatorDown = 2131362748;

  public static final int scrollIndicatorUp = 2131362749;

  public static final int scrollView = 2131362750;

  public static final int scrollable = 2131362753;

  /**
   * The ten search_ fields from here through search_voice_btn run without gaps, 2131362768 through
   * 2131362777. select_dialog_listview then skips one number to 2131362779.
   */
  public static final int search_badge = 2131362768;

  public static final int search_bar = 2131362769;

  public static final int search_button = 2131362770;

  public static final int search_close_btn = 2131362771;

  public static final int search_edit_frame = 2131362772;

  public static final int search_go_btn = 2131362773;

  public static final int search_mag_icon = 2131362774;

  public static final int search_plate = 2131362775;

  public static final int search_src_text = 2131362776;

  public static final int search_voice_btn = 2131362777;

  public static final int select_dialog_listview = 2131362779;

  public static final int selected = 2131362780;

  public static final int shortcut = 2131362787;

  public static final int smallLabel = 2131362801;

  public static final int snackbar_action = 2131362803;

  public static final int snackbar_text = 2131362804;

  public static final int spacer = 2131362808;

  public static final int split_action_bar = 2131362818;

  public static final int spread = 2131362819;

  public static final int spread_inside = 2131362820;

  public static final int src_atop = 2131362822;

  public static final int src_in = 2131362823;

  public static final int src_over = 2131362824;

  public static final int start = 2131362826;

  public static final int status_bar_latest_event_content = 2131362834;

  public static final int stretch = 2131362837;

  public static final int submenuarrow = 2131362838;

  public static final int submit_area = 2131362839;

  public static final int success_layout = 2131362840;

  public static final int success_response_image = 2131362841;

  public static final int tabMode = 2131362845;

  /**
   * The eight tag_ fields run without gaps, 2131362849 through 2131362856. The five transition_
   * fields further down do the same, 2131362933 through 2131362937.
   */
  public static final int tag_accessibility_actions = 2131362849;

  public static final int tag_accessibility_clickable_spans = 2131362850;

  public static final int tag_accessibility_heading = 2131362851;

  public static final int tag_accessibility_pane_title = 2131362852;

  public static final int tag_screen_reader_focusable = 2131362853;

  public static final int tag_transition_group = 2131362854;

  public static final int tag_unhandled_key_event_manager = 2131362855;

  public static final int tag_unhandled_key_listeners = 2131362856;

  public static final int text = 2131362861;

  public static final int text2 = 2131362862;

  public static final int textSpacerNoButtons = 2131362864;

  public static final int textSpacerNoTitle = 2131362865;

  public static final int textinput_counter = 2131362878;

  public static final int textinput_error = 2131362879;

  public static final int textinput_helper_text = 2131362880;

  public static final int time = 2131362899;

  public static final int title = 2131362900;

  public static final int titleDividerNoCustom = 2131362901;

  public static final int title_template = 2131362903;

  public static final int tl_ecommerce_pin = 2131362905;

  public static final int tl_password = 2131362906;

  public static final int tl_username = 2131362907;

  public static final int top = 2131362926;

  public static final int topPanel = 2131362927;

  public static final int touch_outside = 2131362930;

  public static final int transition_current_scene = 2131362933;

  public static final int transition_layout_save = 2131362934;

  public static final int transition_position = 2131362935;

  public static final int transition_scene_layoutid_cache = 2131362936;

  public static final int transition_transform = 2131362937;

  /**
   * tv_note at 2131363013 follows transition_transform at 2131362937, a jump of 76 with no field
   * between them.
   */
  public static final int tv_note = 2131363013;

  public static final int tv_password_error_msg = 2131363037;

  public static final int tv_pin_error_msg = 2131363039;

  public static final int tv_username_error_msg = 2131363096;

  public static final int unchecked = 2131363126;

  public static final int uniform = 2131363127;

  public static final int unlabeled = 2131363129;

  public static final int up = 2131363130;

  public static final int value = 2131363135;

  public static final int view_offset_helper = 2131363140;

  public static final int visible = 2131363146;

  public static final int wrap = 2131363157;

  /**
   * This last field holds the largest value in the class, 2131363158, one above wrap at
   * 2131363157.
   */
  public static final int wrap_content = 2131363158;
}
