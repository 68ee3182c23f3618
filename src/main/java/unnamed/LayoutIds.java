/*
 * Holds integer layout ids as static constants grouped by name prefix, for code that refers to
 * layouts by id. Ten ids are declared blank and get their values in the static initializer, while
 * the rest get theirs at declaration. All of them are final, so none changes once the class is
 * initialized.
 */
package unnamed;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    /**
     * The constructor is public and does nothing, so instances carry no state; every field is
     * static.
     */
    public LayoutIds() {
    }

    /**
     * Blank finals like this one are not compile-time constants, so other classes read them from
     * this class at run time. Fields given a value at declaration are constant expressions that
     * the Java compiler copies into the classes that use them, so changing one means rebuilding
     * those classes.
     */
    public static final int _xpopup_adapter_text;
    public static final int _xpopup_attach_impl_list;
    public static final int _xpopup_attach_popup_view;
    public static final int _xpopup_bottom_popup_view;
    public static final int _xpopup_center_impl_confirm;
    public static final int _xpopup_center_impl_list;
    public static final int _xpopup_center_impl_loading;
    public static final int _xpopup_center_popup_view;
    /**
     * This value and the part-shadow one sit among the ids set in the static block, and together
     * the twelve values of this prefix form one unbroken ascending run.
     */
    public static final int _xpopup_divider = 2131492872;
    public static final int _xpopup_drawer_popup_view;
    public static final int _xpopup_image_viewer_popup_view;
    public static final int _xpopup_part_shadow_popup_view = 2131492875;
    public static final int abc_action_bar_title_item = 2131492876;
    public static final int abc_action_bar_up_container = 2131492877;
    public static final int abc_action_menu_item_layout = 2131492878;
    public static final int abc_action_menu_layout = 2131492879;
    public static final int abc_action_mode_bar = 2131492880;
    public static final int abc_action_mode_close_item_material = 2131492881;
    public static final int abc_activity_chooser_view = 2131492882;
    public static final int abc_activity_chooser_view_list_item = 2131492883;
    public static final int abc_alert_dialog_button_bar_material = 2131492884;
    public static final int abc_alert_dialog_material = 2131492885;
    public static final int abc_alert_dialog_title_material = 2131492886;
    public static final int abc_cascading_menu_item_layout = 2131492887;
    public static final int abc_dialog_title_material = 2131492888;
    public static final int abc_expanded_menu_layout = 2131492889;
    public static final int abc_list_menu_item_checkbox = 2131492890;
    public static final int abc_list_menu_item_icon = 2131492891;
    public static final int abc_list_menu_item_layout = 2131492892;
    public static final int abc_list_menu_item_radio = 2131492893;
    public static final int abc_popup_menu_header_item_layout = 2131492894;
    public static final int abc_popup_menu_item_layout = 2131492895;
    public static final int abc_screen_content_include = 2131492896;
    public static final int abc_screen_simple = 2131492897;
    public static final int abc_screen_simple_overlay_action_mode = 2131492898;
    public static final int abc_screen_toolbar = 2131492899;
    public static final int abc_search_dropdown_item_icons_2line = 2131492900;
    public static final int abc_search_view = 2131492901;
    public static final int abc_select_dialog_material = 2131492902;
    public static final int abc_tooltip = 2131492903;
    /**
     * The values jump here instead of going up by one, and they jump again at the notification and
     * select-dialog groups, so the numbers don't count up evenly across groups.
     */
    public static final int design_bottom_navigation_item = 2131492936;
    public static final int design_bottom_sheet_dialog = 2131492937;
    public static final int design_layout_snackbar = 2131492938;
    public static final int design_layout_snackbar_include = 2131492939;
    public static final int design_layout_tab_icon = 2131492940;
    public static final int design_layout_tab_text = 2131492941;
    public static final int design_menu_item_action_area = 2131492942;
    public static final int design_navigation_item = 2131492943;
    public static final int design_navigation_item_header = 2131492944;
    public static final int design_navigation_item_separator = 2131492945;
    public static final int design_navigation_item_subheader = 2131492946;
    public static final int design_navigation_menu = 2131492947;
    public static final int design_navigation_menu_item = 2131492948;
    public static final int design_text_input_password_icon = 2131492949;
    public static final int notification_action = 2131493060;
    public static final int notification_action_tombstone = 2131493061;
    public static final int notification_media_action = 2131493062;
    public static final int notification_media_cancel_action = 2131493063;
    public static final int notification_template_big_media = 2131493064;
    public static final int notification_template_big_media_custom = 2131493065;
    public static final int notification_template_big_media_narrow = 2131493066;
    public static final int notification_template_big_media_narrow_custom = 2131493067;
    public static final int notification_template_custom_big = 2131493068;
    public static final int notification_template_icon_group = 2131493069;
    public static final int notification_template_lines_media = 2131493070;
    public static final int notification_template_media = 2131493071;
    public static final int notification_template_media_custom = 2131493072;
    public static final int notification_template_part_chronometer = 2131493073;
    public static final int notification_template_part_time = 2131493074;
    public static final int select_dialog_item_material = 2131493077;
    public static final int select_dialog_multichoice_material = 2131493078;
    public static final int select_dialog_singlechoice_material = 2131493079;
    public static final int support_simple_spinner_dropdown_item = 2131493080;

    static {
        // Runs once when the class is initialized, and Java requires each blank final to be
        // assigned exactly once here before any read.
        _xpopup_adapter_text = 2131492864;
        _xpopup_attach_impl_list = 2131492865;
        _xpopup_attach_popup_view = 2131492866;
        _xpopup_bottom_popup_view = 2131492867;
        _xpopup_center_impl_confirm = 2131492868;
        _xpopup_center_impl_list = 2131492869;
        _xpopup_center_impl_loading = 2131492870;
        _xpopup_center_popup_view = 2131492871;
        _xpopup_drawer_popup_view = 2131492873;
        _xpopup_image_viewer_popup_view = 2131492874;
    }
}
