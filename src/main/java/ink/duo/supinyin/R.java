package ink.duo.supinyin;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cmdname = 2130837586;
        public static int commitkeyevent = 2130837601;
        public static int committext = 2130837602;
        public static int keycode = 2130837688;
        public static int longpressstext = 2130837762;
        public static int uppertext = 2130837896;
        public static int uppertext_color = 2130837897;
        public static int uppertype = 2130837898;

        private attr() {
        }
    }

    public static final class font {
        public static int shengsufonticon2023 = 2131165184;

        private font() {
        }
    }

    public static final class dimen {
        public static int candidate_margin_left_right = 2131034187;
        public static int candview_background_padding = 2131034188;
        public static int composing_height = 2131034194;
        public static int first_candidate_margin_left_right = 2131034200;

        private dimen() {
        }
    }

    public static final class color {
        public static int bk_enter_color = 2130968606;
        public static int bk_enter_press_color = 2130968607;
        public static int bk_event_button = 2130968608;
        public static int bk_event_button_press = 2130968609;
        public static int bk_hint_preessed_btn = 2130968610;
        public static int bk_keyboard = 2130968611;
        public static int bk_letter_button = 2130968612;
        public static int bk_letter_button_press = 2130968613;
        public static int bk_letter_button_selected = 2130968614;
        public static int bk_morecand = 2130968615;
        public static int bk_trans = 2130968616;
        public static int black_2 = 2130968617;
        public static int border_event_button = 2130968618;
        public static int border_letter_button = 2130968619;
        public static int btn_toolbar_blue_color = 2130968626;
        public static int flag_color = 2130968634;
        public static int gray_2 = 2130968637;
        public static int keyboard_lable_upper_color = 2130968640;
        public static int letter_button_text = 2130968641;
        public static int toolbar_bg = 2130968676;
        public static int toolbar_border = 2130968677;
        public static int toolbar_btn_text = 2130968678;
        public static int wizard_text_app_name = 2130968681;
        public static int wizard_text_gray_color_ab = 2130968682;
        public static int wizard_text_normal_color_ab = 2130968683;

        private color() {
        }
    }

    public static final class drawable {
        public static int activation_guide_step_anim = 2131099731;
        public static int all_transparent = 2131099732;
        public static int arrow_ic = 2131099733;
        public static int arrow_ic_frame_1 = 2131099734;
        public static int arrow_ic_frame_2 = 2131099735;
        public static int arrow_ic_frame_3 = 2131099736;
        public static int arrow_ic_gry = 2131099737;
        public static int arrow_left = 2131099738;
        public static int arrow_right = 2131099739;
        public static int btn_select_board_bihua_nnormal = 2131099740;
        public static int btn_select_board_bihua_selected = 2131099741;
        public static int btn_select_board_english_normal = 2131099742;
        public static int btn_select_board_english_selected = 2131099743;
        public static int btn_select_board_quanpin_normal = 2131099744;
        public static int btn_select_board_quanpin_selected = 2131099745;
        public static int common_color_ab = 2131099746;
        public static int custom_pop_bg = 2131099747;
        public static int expression_item_background_color = 2131099748;
        public static int halftransparent = 2131099749;
        public static int hand = 2131099750;
        public static int notification_template_icon_bg = 2131099759;
        public static int notification_template_icon_low_bg = 2131099760;
        public static int plugin_item_press_color = 2131099763;
        public static int privacy_agree_bg = 2131099764;
        public static int privacy_agree_bg_pressed = 2131099765;
        public static int privacy_agree_bg_pressed_window = 2131099766;
        public static int privacy_agree_bg_window = 2131099767;
        public static int privacy_agree_selector = 2131099768;
        public static int privacy_agree_selector_window = 2131099769;
        public static int privacy_dialog_bg = 2131099770;
        public static int privacy_item_bg_icon_selected = 2131099771;
        public static int privacy_item_bg_icon_unselected = 2131099772;
        public static int privacy_no_agree_bg = 2131099773;
        public static int privacy_no_agree_bg_pressed = 2131099774;
        public static int privacy_no_agree_bg_pressed_window = 2131099775;
        public static int privacy_no_agree_bg_window = 2131099776;
        public static int privacy_no_agree_selector = 2131099777;
        public static int privacy_no_agree_selector_window = 2131099778;
        public static int privacy_permission_item_bg = 2131099779;
        public static int privacy_permission_item_bg_icon = 2131099780;
        public static int privacy_permisson_item_bg_selected = 2131099781;
        public static int privacy_permisson_item_bg_unselected = 2131099782;
        public static int privacy_policy_index = 2131099783;
        public static int rect_radius_8 = 2131099784;
        public static int select_off = 2131099785;
        public static int select_on = 2131099786;
        public static int setting_list_item_normal = 2131099787;
        public static int setting_list_item_press = 2131099788;
        public static int step_layout_ab = 2131099789;
        public static int step_sel_ic = 2131099790;
        public static int style_bk_toolbar = 2131099791;
        public static int style_cand = 2131099792;
        public static int style_cand2 = 2131099793;
        public static int style_cand2_press = 2131099794;
        public static int style_cand2_selector = 2131099795;
        public static int style_cand_press = 2131099796;
        public static int style_cand_selector = 2131099797;
        public static int style_enter_btn_selector = 2131099798;
        public static int style_event_btn = 2131099799;
        public static int style_event_btn_press = 2131099800;
        public static int style_event_btn_selector = 2131099801;
        public static int style_keybutton_hint_btn_selector = 2131099802;
        public static int style_letter_a_btn_selector = 2131099803;
        public static int style_letter_btn = 2131099804;
        public static int style_letter_btn_press = 2131099805;
        public static int style_letter_btn_selector = 2131099806;
        public static int style_letter_l_btn_selector = 2131099807;
        public static int style_pinyin_btn = 2131099808;
        public static int style_pinyin_btn_press = 2131099809;
        public static int style_pinyin_btn_selector = 2131099810;
        public static int style_select_board_bihua_btn_selector = 2131099811;
        public static int style_select_board_english_btn_selector = 2131099812;
        public static int style_select_board_quanpin_btn_selector = 2131099813;
        public static int style_subview_title = 2131099814;
        public static int style_tab_item_selector = 2131099815;
        public static int style_toolbar_btn = 2131099816;
        public static int style_toolbar_btn_press = 2131099817;
        public static int style_toolbar_btn_selector = 2131099818;
        public static int translucent = 2131099821;
        public static int transparent = 2131099822;
        public static int wizard_text_common = 2131099823;
        public static int wizard_text_down = 2131099824;
        public static int wizard_text_pressed = 2131099825;
        public static int wizard_tv_bg_gray_ab = 2131099826;
        public static int wizard_tv_bg_nl_ab = 2131099827;
        public static int wizard_tv_bg_pr_ab = 2131099828;

        private drawable() {
        }
    }

    public static final class integer {
        public static int KEYCODE_A = 2131623936;
        public static int KEYCODE_AND = 2131623937;
        public static int KEYCODE_ANG = 2131623938;
        public static int KEYCODE_C = 2131623939;
        public static int KEYCODE_CH = 2131623940;
        public static int KEYCODE_D = 2131623941;
        public static int KEYCODE_E = 2131623942;
        public static int KEYCODE_ENG = 2131623943;
        public static int KEYCODE_F = 2131623944;
        public static int KEYCODE_G = 2131623945;
        public static int KEYCODE_H = 2131623946;
        public static int KEYCODE_I = 2131623947;
        public static int KEYCODE_IN = 2131623948;
        public static int KEYCODE_ING = 2131623949;
        public static int KEYCODE_IS = 2131623950;
        public static int KEYCODE_N = 2131623951;
        public static int KEYCODE_O = 2131623952;
        public static int KEYCODE_OF = 2131623953;
        public static int KEYCODE_ONG = 2131623954;
        public static int KEYCODE_S = 2131623955;
        public static int KEYCODE_SH = 2131623956;
        public static int KEYCODE_T = 2131623957;
        public static int KEYCODE_THE = 2131623958;
        public static int KEYCODE_TO = 2131623959;
        public static int KEYCODE_Z = 2131623960;
        public static int KEYCODE_ZH = 2131623961;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_addime_guide = 2131361819;
        public static int activity_setup1 = 2131361820;
        public static int activity_setup2 = 2131361821;
        public static int activity_setup3_privacy = 2131361822;
        public static int activity_update = 2131361823;
        public static int balloon_hint_view = 2131361824;
        public static int full_toast = 2131361825;
        public static int input_view = 2131361826;
        public static int input_view_morecand = 2131361827;
        public static int input_view_select_board = 2131361828;
        public static int input_view_softkeyboard = 2131361829;
        public static int input_view_toolbar = 2131361830;
        public static int input_view_toolbar_idle = 2131361831;
        public static int input_view_toolbar_quick = 2131361832;
        public static int input_view_toolbar_typing = 2131361833;
        public static int input_view_usage = 2131361834;
        public static int keyboard_bihua = 2131361835;
        public static int keyboard_cn26 = 2131361836;
        public static int keyboard_cn26c = 2131361837;
        public static int keyboard_cn29 = 2131361838;
        public static int keyboard_cn33 = 2131361839;
        public static int keyboard_en26 = 2131361840;
        public static int keyboard_en32 = 2131361841;
        public static int keyboard_number = 2131361842;
        public static int keyboard_setting_item = 2131361843;
        public static int keyboard_setting_layout = 2131361844;
        public static int keyboard_symbol = 2131361845;
        public static int morecand_item_layout = 2131361846;
        public static int activity_duomi_setting1 = 2131361847;
        public static int privacy_activity = 2131361848;
        public static int privacy_permission_item = 2131361853;
        public static int privacy_sec_activity = 2131361854;
        public static int sign_check_activity = 2131361858;
        public static int supinyin_setting = 2131361859;
        public static int user_feedback = 2131361861;
        public static int user_privacy = 2131361862;
        public static int wizard_authority = 2131361863;
        public static int wizard_custom_toast = 2131361864;
        public static int wizard_privacy_activity = 2131361865;
        public static int wizard_privacy_detail = 2131361866;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131427328;

        private mipmap() {
        }
    }

    public static final class string {
        public static int aggree_rpivacy = 2131492893;
        public static int appVersionName = 2131492894;
        public static int app_name = 2131492895;
        public static int beginUpdateApk = 2131492896;
        public static int beginUpdateData = 2131492897;
        public static int btn_active_name = 2131492898;
        public static int cmd_BackChsBoard = 2131492899;
        public static int cmd_ClickLogo = 2131492900;
        public static int cmd_CloseLianxiang = 2131492901;
        public static int cmd_CloseMoreCand = 2131492902;
        public static int cmd_CloseQuickInput = 2131492903;
        public static int cmd_CloseSelectBoard = 2131492904;
        public static int cmd_HideBoard = 2131492905;
        public static int cmd_RunSetting = 2131492906;
        public static int cmd_SelectBoard = 2131492907;
        public static int cmd_ShowUsage = 2131492908;
        public static int cmd_SwicthCnEn = 2131492909;
        public static int cmd_SwitchShift = 2131492910;
        public static int cmd_SymbolTabItem = 2131492911;
        public static int cmd_ToBihua = 2131492912;
        public static int cmd_ToEnglish26 = 2131492913;
        public static int cmd_ToEnglish32 = 2131492914;
        public static int cmd_ToMoreCand = 2131492915;
        public static int cmd_ToNumberBoard = 2131492916;
        public static int cmd_ToPinyin26 = 2131492917;
        public static int cmd_ToPinyin26c = 2131492918;
        public static int cmd_ToPinyin29 = 2131492919;
        public static int cmd_ToPinyin33 = 2131492920;
        public static int cmd_ToSymbolBoard = 2131492921;
        public static int cur_phone_name = 2131492922;
        public static int cur_serial_name = 2131492923;
        public static int dataVersionName = 2131492924;
        public static int duomi_warning_message = 2131492925;
        public static int duomi_warning_note = 2131492926;
        public static int enable_contract_desc = 2131492927;
        public static int enable_contract_title = 2131492928;
        public static int enable_iflytek_ime = 2131492929;
        public static int enable_verify_desc = 2131492930;
        public static int enable_verify_title = 2131492931;
        public static int feedback_text_1 = 2131492932;
        public static int feedback_text_2 = 2131492933;
        public static int feedback_text_3 = 2131492934;
        public static int feedback_text_4 = 2131492935;
        public static int feedback_text_5 = 2131492936;
        public static int find_system_choose = 2131492937;
        public static int first_step = 2131492938;
        public static int guide_step_risk_tips = 2131492939;
        public static int ime_name = 2131492940;
        public static int ime_settings_activity_name = 2131492941;
        public static int name1 = 2131492942;
        public static int newDataVersionName = 2131492943;
        public static int newVersionName = 2131492944;
        public static int not_need_update = 2131492945;
        public static int permission_tip2_contract = 2131492946;
        public static int permission_tip2_sms = 2131492947;
        public static int permission_tip_contract = 2131492948;
        public static int permission_tip_sms = 2131492949;
        public static int permission_tip_title = 2131492950;
        public static int permission_tip_tost = 2131492951;
        public static int privacy_agree_and_continue = 2131492952;
        public static int privacy_alert_title = 2131492953;
        public static int privacy_continue_next = 2131492954;
        public static int privacy_declare_title = 2131492955;
        public static int privacy_name1 = 2131492956;
        public static int privacy_name2 = 2131492957;
        public static int privacy_no_agree = 2131492958;
        public static int privacy_noagree_quit = 2131492959;
        public static int privacy_permission_contact = 2131492960;
        public static int privacy_permission_contact_des = 2131492961;
        public static int privacy_permission_location = 2131492962;
        public static int privacy_permission_location_des = 2131492963;
        public static int privacy_permission_phone = 2131492964;
        public static int privacy_permission_phone_des = 2131492965;
        public static int privacy_permission_storage = 2131492966;
        public static int privacy_permission_storage_des = 2131492967;
        public static int privacy_policy_declare = 2131492968;
        public static int privacy_policy_notice_1 = 2131492969;
        public static int privacy_policy_notice_2 = 2131492970;
        public static int privacy_policy_notice_3 = 2131492971;
        public static int privacy_policy_notice_bold = 2131492972;
        public static int privacy_policy_notice_end = 2131492973;
        public static int privacy_policy_notice_herf1 = 2131492974;
        public static int privacy_policy_notice_herf2 = 2131492975;
        public static int privacy_policy_notice_href1 = 2131492976;
        public static int privacy_policy_notice_href2 = 2131492977;
        public static int privacy_policy_notice_mid = 2131492978;
        public static int privacy_policy_notice_prefix = 2131492979;
        public static int privacy_policy_notice_suffix = 2131492980;
        public static int privacy_policy_protocol = 2131492981;
        public static int privacy_return = 2131492982;
        public static int privacy_show_detail = 2131492983;
        public static int privacy_to_agree = 2131492984;
        public static int second_step = 2131492986;
        public static int select_iflytek_ime = 2131492987;
        public static int select_input_keyboard = 2131492988;
        public static int setting = 2131492989;
        public static int setting_advanced_key = 2131492990;
        public static int setting_disabled = 2131492991;
        public static int setting_double_pinyin = 2131492992;
        public static int setting_duoyinci_tishi_title = 2131492993;
        public static int setting_duoyinzi_tishi_title = 2131492994;
        public static int setting_enable_xingma = 2131492995;
        public static int setting_enabled = 2131492996;
        public static int setting_have_shengdiao = 2131492997;
        public static int setting_original_assert_dataversion = 2131492998;
        public static int setting_others = 2131492999;
        public static int setting_others_summary = 2131493000;
        public static int setting_prediction_key = 2131493001;
        public static int setting_prediction_title = 2131493002;
        public static int setting_set = 2131493003;
        public static int setting_switch_key = 2131493004;
        public static int setting_switch_shift_space_title = 2131493005;
        public static int setting_switch_title = 2131493006;
        public static int setting_system_default_ime = 2131493007;
        public static int setting_system_enable_ime = 2131493008;
        public static int setting_update = 2131493009;
        public static int setting_update_word = 2131493010;
        public static int setting_user_center = 2131493011;
        public static int setting_user_center_detail = 2131493012;
        public static int shared_preferences_name = 2131493013;
        public static int shift_checkedText = 2131493014;
        public static int shift_lockedText = 2131493015;
        public static int shift_normolText = 2131493016;
        public static int show_privacy_button = 2131493017;
        public static int show_privacy_button_detail = 2131493018;
        public static int sign_check_button = 2131493019;
        public static int store_tip = 2131493021;
        public static int title_activity_privacy_detail = 2131493022;
        public static int toast_sure_to_leave_enable = 2131493023;
        public static int toast_sure_to_leave_only_instal = 2131493024;
        public static int toggle_abc_n = 2131493025;
        public static int toggle_abc_p = 2131493026;
        public static int toggle_cn = 2131493027;
        public static int toggle_cn_cand = 2131493028;
        public static int toggle_en_lower = 2131493029;
        public static int toggle_en_sym1 = 2131493030;
        public static int toggle_en_sym2 = 2131493031;
        public static int toggle_en_upper = 2131493032;
        public static int toggle_enter_done = 2131493033;
        public static int toggle_enter_go = 2131493034;
        public static int toggle_enter_next = 2131493035;
        public static int toggle_enter_search = 2131493036;
        public static int toggle_enter_send = 2131493037;
        public static int toggle_phone_sym = 2131493038;
        public static int toggle_row_cn = 2131493039;
        public static int toggle_row_emailaddress = 2131493040;
        public static int toggle_row_en = 2131493041;
        public static int toggle_row_uri = 2131493042;
        public static int toggle_smiley = 2131493043;
        public static int updateCheck = 2131493044;
        public static int update_button = 2131493045;
        public static int update_button_detail = 2131493046;
        public static int user_exit_button = 2131493047;
        public static int user_feedback_button = 2131493048;
        public static int user_feedback_button_detail = 2131493049;
        public static int user_feedback_title = 2131493050;
        public static int version = 2131493051;
        public static int wizard_go_activate = 2131493052;
        public static int wizard_set_def = 2131493053;
        public static int wizard_step_1 = 2131493054;
        public static int wizard_step_2 = 2131493055;
        public static int wizard_toast_activate = 2131493056;
        public static int wizard_toast_reclick_back = 2131493057;
        public static int wizard_toast_update = 2131493058;
        public static int wizardactivity_step1_fail_detail = 2131493059;
        public static int wizardactivity_step1_fail_title = 2131493060;
        public static int zero_step = 2131493061;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131558405;
        public static int activity_animation = 2131558742;
        public static int cand_hint = 2131558743;
        public static int cand_item = 2131558744;
        public static int firstcand_item = 2131558745;
        public static int float_transparent_activity = 2131558746;
        public static int keybutton_hint_btn = 2131558747;
        public static int setting_btn_style = 2131558748;
        public static int setting_tv_content_style = 2131558749;
        public static int setting_tv_title_style = 2131558750;
        public static int setting_tv_warn_style = 2131558751;
        public static int softkey_event_btn = 2131558752;
        public static int softkey_letter_a_btn = 2131558753;
        public static int softkey_letter_btn = 2131558754;
        public static int softkey_letter_l_btn = 2131558755;
        public static int softkey_tab_item = 2131558756;
        public static int sty_backspace_btn = 2131558757;
        public static int sty_comp_view = 2131558758;
        public static int sty_enter_btn = 2131558759;
        public static int sty_keyboard_line = 2131558760;
        public static int sty_keyboard_number_line = 2131558761;
        public static int sty_keyboard_number_subline = 2131558762;
        public static int sty_more_cand_image_btn = 2131558763;
        public static int sty_morecand_btn = 2131558764;
        public static int sty_quick_cand = 2131558765;
        public static int sty_select_board_btn = 2131558766;
        public static int styl_quick_hint = 2131558767;
        public static int symbol_item_in_number = 2131558768;
        public static int toolbar_btn = 2131558769;
        public static int toolbar_buttons_btn = 2131558770;
        public static int toolbar_buttons_seconed_title = 2131558771;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] KeyButton = {R.attr.cmdname, R.attr.commitkeyevent, R.attr.committext, R.attr.keycode, R.attr.longpressstext, R.attr.uppertext, R.attr.uppertext_color, R.attr.uppertype};
        public static int KeyButton_cmdname = 0;
        public static int KeyButton_commitkeyevent = 1;
        public static int KeyButton_committext = 2;
        public static int KeyButton_keycode = 3;
        public static int KeyButton_longpressstext = 4;
        public static int KeyButton_uppertext = 5;
        public static int KeyButton_uppertext_color = 6;
        public static int KeyButton_uppertype = 7;

        private styleable() {
        }
    }

    public static final class id {
        public static int agree_btn = 2131230747;
        public static int agree_sec_btn = 2131230748;
        public static int ballon_hit1 = 2131230755;
        public static int ballon_hit2 = 2131230756;
        public static int ballon_hit3 = 2131230757;
        public static int bottom_layout = 2131230762;
        public static int btnEnbleIme = 2131230764;
        public static int btnSettingDuomiIme = 2131230765;
        public static int btn_backspace = 2131230766;
        public static int btn_check_update = 2131230767;
        public static int btn_comma = 2131230768;
        public static int btn_enter = 2131230769;
        public static int btn_hide = 2131230770;
        public static int btn_hide_lianxiang = 2131230771;
        public static int btn_hide_quick = 2131230772;
        public static int btn_logo = 2131230773;
        public static int btn_priod = 2131230774;
        public static int btn_quick_cand = 2131230775;
        public static int btn_quick_hint = 2131230776;
        public static int btn_run_setting = 2131230777;
        public static int btn_select_board = 2131230778;
        public static int btn_serial_check = 2131230779;
        public static int btn_shift = 2131230780;
        public static int btn_show_more = 2131230781;
        public static int btn_show_usage = 2131230782;
        public static int btn_switch_cnen = 2131230783;
        public static int btn_sym1 = 2131230784;
        public static int btn_sym10 = 2131230785;
        public static int btn_sym11 = 2131230786;
        public static int btn_sym12 = 2131230787;
        public static int btn_sym13 = 2131230788;
        public static int btn_sym14 = 2131230789;
        public static int btn_sym15 = 2131230790;
        public static int btn_sym16 = 2131230791;
        public static int btn_sym17 = 2131230792;
        public static int btn_sym18 = 2131230793;
        public static int btn_sym19 = 2131230794;
        public static int btn_sym2 = 2131230795;
        public static int btn_sym20 = 2131230796;
        public static int btn_sym21 = 2131230797;
        public static int btn_sym22 = 2131230798;
        public static int btn_sym23 = 2131230799;
        public static int btn_sym24 = 2131230800;
        public static int btn_sym25 = 2131230801;
        public static int btn_sym26 = 2131230802;
        public static int btn_sym3 = 2131230803;
        public static int btn_sym4 = 2131230804;
        public static int btn_sym5 = 2131230805;
        public static int btn_sym6 = 2131230806;
        public static int btn_sym7 = 2131230807;
        public static int btn_sym8 = 2131230808;
        public static int btn_sym9 = 2131230809;
        public static int build_debugzip_btn = 2131230810;
        public static int button_show_privac = 2131230812;
        public static int button_user_exit = 2131230813;
        public static int button_user_feedback = 2131230814;
        public static int cand_scrollbar = 2131230815;
        public static int cand_view = 2131230816;
        public static int comp_view = 2131230826;
        public static int et_phone_code = 2131230847;
        public static int et_serial_code = 2131230848;
        public static int feedback_text_1 = 2131230851;
        public static int feedback_text_2 = 2131230852;
        public static int feedback_text_3 = 2131230853;
        public static int feedback_text_4 = 2131230854;
        public static int feedback_text_5 = 2131230855;
        public static int first_step_icon = 2131230859;
        public static int first_step_layout = 2131230860;
        public static int guide_title = 2131230865;
        public static int guide_view = 2131230866;
        public static int keybaord_container = 2131230879;
        public static int keyboardGridview = 2131230880;
        public static int keyboardImage = 2131230881;
        public static int keyboardText = 2131230882;
        public static int layout_add_ime_guide = 2131230883;
        public static int layout_ll_actived = 2131230884;
        public static int layout_ll_last_date = 2131230885;
        public static int layout_ll_phone_code = 2131230886;
        public static int layout_ll_serial_code = 2131230887;
        public static int morecand_btns = 2131230896;
        public static int morecand_container = 2131230897;
        public static int morecand_listview = 2131230898;
        public static int noagree_btn = 2131230901;
        public static int noagree_sec_btn = 2131230902;
        public static int permission_des = 2131230915;
        public static int permission_name = 2131230916;
        public static int permissons_layout = 2131230917;
        public static int placeholder = 2131230918;
        public static int policy_btn = 2131230919;
        public static int privacy_btn = 2131230921;
        public static int privacy_detail_content = 2131230922;
        public static int privacy_detail_title = 2131230923;
        public static int privacy_notice1 = 2131230924;
        public static int privacy_notice2 = 2131230925;
        public static int privacy_show_detail = 2131230926;
        public static int return_btn = 2131230931;
        public static int scroll_content = 2131230941;
        public static int sec_step_icon = 2131230952;
        public static int second_step_layout = 2131230953;
        public static int select_board = 2131230954;
        public static int select_board_bihua = 2131230955;
        public static int select_board_english26 = 2131230956;
        public static int select_board_english32 = 2131230957;
        public static int select_board_pinyin26 = 2131230958;
        public static int select_board_pinyin26c = 2131230959;
        public static int select_board_pinyin29 = 2131230960;
        public static int select_board_pinyin33 = 2131230961;
        public static int showtext = 2131230967;
        public static int switch_duoyinci_tishi = 2131230984;
        public static int switch_enable_xingma = 2131230985;
        public static int tab_symbol_list = 2131230987;
        public static int toast_text = 2131230997;
        public static int toolbar_container = 2131230999;
        public static int toolbar_idle_container = 2131231000;
        public static int toolbar_quick_container = 2131231001;
        public static int toolbar_typing_container = 2131231002;
        public static int top_layout = 2131231005;
        public static int tvStep1 = 2131231009;
        public static int tvStep2 = 2131231010;
        public static int tvTestInput = 2131231011;
        public static int tvTestTxt = 2131231012;
        public static int tvTitle = 2131231013;
        public static int tvWarningMessage = 2131231014;
        public static int tvWarningNote = 2131231015;
        public static int tv_current_data_version_code = 2131231016;
        public static int tv_current_version_code = 2131231017;
        public static int tv_enable = 2131231018;
        public static int tv_guide_content = 2131231019;
        public static int tv_last_date = 2131231020;
        public static int tv_not_need_update = 2131231021;
        public static int tv_select = 2131231022;
        public static int tv_server_version = 2131231023;
        public static int tv_step_one = 2131231024;
        public static int tv_step_two = 2131231025;
        public static int tv_update_msg = 2131231026;
        public static int usage_container = 2131231029;
        public static int user_feedback_title = 2131231031;
        public static int web_usage = 2131231032;
        public static int wizard_hand1 = 2131231034;
        public static int wizard_hand2 = 2131231035;
        public static int wizard_switch = 2131231036;

        private id() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131689472;
        public static int method = 2131689473;

        private xml() {
        }
    }
}
