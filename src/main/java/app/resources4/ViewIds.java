/*
 * Declares named integer view ids, each a public static final int set from a literal. Being
 * constant variables, their values are copied into every class that reads them, so a changed value
 * only reaches readers rebuilt against it. Entries run in name order, their values rise in that
 * same order, and every value is distinct. The class is final with only static fields, so nothing
 * overrides a value and reading one needs no instance.
 */
package app.resources4;

public final class ViewIds {
    /**
     * Values run consecutively from action_bar to action_mode_close_button, so shifting any one of
     * them by 1 would collide with a neighbour and make two names share an id.
     */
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
    public static final int action_text = 2131361861;
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361865;
    public static final int alertTitle = 2131361868;
    public static final int async = 2131361879;
    public static final int blocking = 2131361898;
    public static final int bottom = 2131361899;
    public static final int buttonPanel = 2131361958;
    public static final int checkbox = 2131361992;
    public static final int chronometer = 2131362000;
    public static final int content = 2131362136;
    public static final int contentPanel = 2131362137;
    public static final int custom = 2131362145;
    public static final int customPanel = 2131362147;
    public static final int decor_content_parent = 2131362169;
    public static final int default_activity_button = 2131362170;
    public static final int edit_query = 2131362211;
    public static final int end = 2131362219;
    public static final int expand_activities_button = 2131362272;
    public static final int expanded_menu = 2131362274;
    public static final int forever = 2131362313;
    public static final int group_divider = 2131362347;
    public static final int home = 2131362356;
    public static final int icon = 2131362361;
    public static final int icon_group = 2131362362;
    public static final int image = 2131362369;
    public static final int info = 2131362400;
    public static final int italic = 2131362403;
    public static final int item_touch_helper_previous_elevation = 2131362406;
    public static final int left = 2131362484;
    public static final int line1 = 2131362487;
    public static final int line3 = 2131362489;
    public static final int listMode = 2131362496;
    public static final int list_item = 2131362497;
    /**
     * The mdtp_ entries form another consecutive run of thirty values, from mdtp_am_label to
     * mdtp_time_picker_header. The same collision rule holds inside it.
     */
    public static final int mdtp_am_label = 2131362521;
    public static final int mdtp_ampm_layout = 2131362522;
    public static final int mdtp_animator = 2131362523;
    public static final int mdtp_cancel = 2131362524;
    public static final int mdtp_center_view = 2131362525;
    public static final int mdtp_date_picker_day = 2131362526;
    public static final int mdtp_date_picker_header = 2131362527;
    public static final int mdtp_date_picker_month = 2131362528;
    public static final int mdtp_date_picker_month_and_day = 2131362529;
    public static final int mdtp_date_picker_year = 2131362530;
    public static final int mdtp_day_picker_selected_date_layout = 2131362531;
    public static final int mdtp_done_background = 2131362532;
    public static final int mdtp_hour_space = 2131362533;
    public static final int mdtp_hours = 2131362534;
    public static final int mdtp_minutes = 2131362535;
    public static final int mdtp_minutes_space = 2131362536;
    public static final int mdtp_month_text_view = 2131362537;
    public static final int mdtp_next_month_arrow = 2131362538;
    public static final int mdtp_ok = 2131362539;
    public static final int mdtp_pm_label = 2131362540;
    public static final int mdtp_previous_month_arrow = 2131362541;
    public static final int mdtp_seconds = 2131362542;
    public static final int mdtp_seconds_space = 2131362543;
    public static final int mdtp_separator = 2131362544;
    public static final int mdtp_separator_seconds = 2131362545;
    public static final int mdtp_time_display = 2131362546;
    public static final int mdtp_time_display_background = 2131362547;
    public static final int mdtp_time_picker = 2131362548;
    public static final int mdtp_time_picker_dialog = 2131362549;
    public static final int mdtp_time_picker_header = 2131362550;
    public static final int message = 2131362560;
    public static final int multiply = 2131362594;
    public static final int none = 2131362602;
    public static final int normal = 2131362603;
    /**
     * A shared prefix does not mean consecutive values: notification_background and
     * notification_main_column differ by 7.
     */
    public static final int notification_background = 2131362606;
    public static final int notification_main_column = 2131362613;
    public static final int notification_main_column_container = 2131362614;
    public static final int parentPanel = 2131362637;
    public static final int progress_circular = 2131362661;
    public static final int progress_horizontal = 2131362663;
    public static final int radio = 2131362665;
    public static final int right = 2131362695;
    public static final int right_icon = 2131362696;
    public static final int right_side = 2131362697;
    /**
     * screen is followed by scrollIndicatorDown, scrollIndicatorUp and scrollView, and those three
     * take consecutive values.
     */
    public static final int screen = 2131362746;
    public static final int scrollIndicatorDown = 2131362748;
    public static final int scrollIndicatorUp = 2131362749;
    public static final int scrollView = 2131362750;
    /**
     * search_badge through search_voice_btn are consecutive as well, ten values in all.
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
    public static final int shortcut = 2131362787;
    public static final int spacer = 2131362808;
    public static final int split_action_bar = 2131362818;
    /**
     * src_atop, src_in and src_over take three consecutive values, as do the three tag_ entries
     * below.
     */
    public static final int src_atop = 2131362822;
    public static final int src_in = 2131362823;
    public static final int src_over = 2131362824;
    public static final int start = 2131362826;
    public static final int submenuarrow = 2131362838;
    public static final int submit_area = 2131362839;
    public static final int tabMode = 2131362845;
    public static final int tag_transition_group = 2131362854;
    public static final int tag_unhandled_key_event_manager = 2131362855;
    public static final int tag_unhandled_key_listeners = 2131362856;
    public static final int text = 2131362861;
    public static final int text2 = 2131362862;
    public static final int textSpacerNoButtons = 2131362864;
    public static final int textSpacerNoTitle = 2131362865;
    public static final int time = 2131362899;
    /**
     * title and titleDividerNoCustom are adjacent values, but title_template is not directly after
     * them, so order by name alone does not tell the step between entries.
     */
    public static final int title = 2131362900;
    public static final int titleDividerNoCustom = 2131362901;
    public static final int title_template = 2131362903;
    public static final int top = 2131362926;
    public static final int topPanel = 2131362927;
    public static final int uniform = 2131363127;
    public static final int up = 2131363130;
    public static final int wrap_content = 2131363158;
}
