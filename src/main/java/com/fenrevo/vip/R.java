package com.fenrevo.vip;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int background_big = 2130968661;
        public static int color_toggele_cas_1 = 2130968848;
        public static int color_toggele_cas_1_dark = 2130968849;
        public static int color_toggele_cas_2 = 2130968850;
        public static int color_toggele_cas_2_dark = 2130968851;
        public static int font_button_big = 2130969067;
        public static int icon_button_big = 2130969140;
        public static int icon_size_button = 2130969141;
        public static int icon_size_toggle = 2130969142;
        public static int icon_toggle = 2130969143;
        public static int natirl_bottom = 2130969411;
        public static int text__size_button = 2130969724;
        public static int text_button_big = 2130969725;
        public static int text_button_color_big = 2130969726;
        public static int text_margin_button = 2130969727;
        public static int text_size_toggle = 2130969728;
        public static int text_toggle = 2130969729;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int color_1 = 2131099697;
        public static int color_2 = 2131099698;
        public static int color_3 = 2131099699;
        public static int color_4 = 2131099700;
        public static int color_5 = 2131099701;
        public static int color_53 = 2131099702;
        public static int color_54 = 2131099703;
        public static int color_6 = 2131099704;
        public static int ic_banner_background = 2131099767;
        public static int ic_launcher_background = 2131099768;
        public static int selector_bottom_navigation_item = 2131100252;
        public static int shimmerColor = 2131100253;
        public static int unselected = 2131100265;
        public static int white = 2131100268;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131166093;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int _ic_heart = 2131230727;
        public static int _ic_heart_true = 2131230728;
        public static int _ic_home = 2131230729;
        public static int _ic_home_ = 2131230730;
        public static int _ic_notification = 2131230731;
        public static int _ic_search = 2131230732;
        public static int _ic_tv = 2131230733;
        public static int _icon_arrow_back = 2131230734;
        public static int ads_channel = 2131230814;
        public static int ads_telegram = 2131230815;
        public static int align_justify = 2131230816;
        public static int background_back = 2131230819;
        public static int background_back_selected = 2131230820;
        public static int background_button_focucble = 2131230821;
        public static int background_button_not_focucble = 2131230822;
        public static int background_button_play = 2131230823;
        public static int background_button_search = 2131230824;
        public static int background_button_selecte = 2131230825;
        public static int background_espo = 2131230826;
        public static int background_focuble_movies_tv = 2131230827;
        public static int background_icon = 2131230828;
        public static int background_movies_tv = 2131230829;
        public static int background_movies_tv_selected = 2131230830;
        public static int background_my_list_tv = 2131230831;
        public static int background_my_list_tv_selecte = 2131230832;
        public static int background_pop_up = 2131230833;
        public static int background_qualiter = 2131230834;
        public static int background_search = 2131230835;
        public static int background_selected_back = 2131230836;
        public static int background_selected_item_navigation = 2131230837;
        public static int background_slider_image = 2131230838;
        public static int background_tag = 2131230839;
        public static int background_watch_movie = 2131230840;
        public static int baseline_home_24 = 2131230841;
        public static int baseline_keyboard_arrow_down_24 = 2131230842;
        public static int bg_label = 2131230843;
        public static int bg_label_purple = 2131230844;
        public static int bg_menu_item = 2131230845;
        public static int bg_not_selected_item = 2131230846;
        public static int bg_selected_item = 2131230847;
        public static int bg_selector_btn_selector = 2131230848;
        public static int bg_watch_now = 2131230849;
        public static int bg_web_site_tv = 2131230850;
        public static int bottom_dialog_xm_player = 2131230851;
        public static int circle_background = 2131230860;
        public static int download_xmplayer = 2131230886;
        public static int filter = 2131230887;
        public static int ic_bookmark = 2131230890;
        public static int ic_downlaod_version = 2131230898;
        public static int ic_download = 2131230899;
        public static int ic_downloads = 2131230900;
        public static int ic_facebook = 2131230901;
        public static int ic_folder = 2131230902;
        public static int ic_launcher_background = 2131230904;
        public static int ic_launcher_foreground = 2131230905;
        public static int ic_link = 2131230906;
        public static int ic_notification = 2131230914;
        public static int ic_satalate = 2131230915;
        public static int ic_settings = 2131230916;
        public static int ic_telegram = 2131230917;
        public static int icon__play = 2131230918;
        public static int icon_more = 2131230919;
        public static int icon_more_focuble = 2131230920;
        public static int image_movies = 2131230921;
        public static int image_splash = 2131230922;
        public static int imdb = 2131230923;
        public static int item_key_not_selected = 2131230924;
        public static int item_key_selected = 2131230925;
        public static int item_key_selector = 2131230926;
        public static int join_us_on_telegram = 2131230927;
        public static int logo_xm_player = 2131230928;
        public static int logonew = 2131230929;
        public static int more_focuseble = 2131230948;
        public static int navigation_background = 2131230959;
        public static int patron_ad = 2131230974;
        public static int qualiter_background = 2131230975;
        public static int qualiter_background_selected = 2131230976;
        public static int selecte_qualiter = 2131230977;
        public static int selected_item = 2131230978;
        public static int sponsore = 2131230979;
        public static int svgexport_19 = 2131230982;
        public static int tv_ads = 2131230987;
        public static int tv_patr = 2131230988;
        public static int updatevectore = 2131230989;

        private drawable() {
        }
    }

    public static final class font {
        public static int arabic_font_type_1 = 2131296256;
        public static int biomebrobold = 2131296257;
        public static int biomeprobolditalic = 2131296258;
        public static int biomeproitalic = 2131296259;
        public static int biomeprolight = 2131296260;
        public static int biomeproregular = 2131296261;
        public static int biomeprosemibold = 2131296262;
        public static int cairo = 2131296263;
        public static int cairo_bold = 2131296264;
        public static int montserratbold = 2131296265;
        public static int montserratmedium = 2131296266;
        public static int montserratregular = 2131296267;
        public static int montserratsemibold = 2131296268;

        private font() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131361802;
        public static int Second2Fragment = 2131361817;
        public static int SecondFragment = 2131361818;
        public static int action_FirstFragment_to_Second2Fragment = 2131361861;
        public static int action_FirstFragment_to_SecondFragment = 2131361862;
        public static int action_Second2Fragment_to_FirstFragment = 2131361863;
        public static int action_SecondFragment_to_FirstFragment = 2131361864;
        public static int add_fav = 2131361885;
        public static int add_to_fav = 2131361886;
        public static int all_movies = 2131361893;
        public static int animationView = 2131361899;
        public static int animationViewMore = 2131361900;
        public static int back = 2131361911;
        public static int bg_bar = 2131361917;
        public static int bg_bar_mode_night = 2131361918;
        public static int bg_view_selected = 2131361919;
        public static int bottomBar = 2131361922;
        public static int btnFacebook = 2131361930;
        public static int btnTelegram = 2131361931;
        public static int btn_change_server = 2131361932;
        public static int btn_download = 2131361933;
        public static int btn_espo = 2131361934;
        public static int btn_play = 2131361935;
        public static int btn_watch = 2131361936;
        public static int btn_web = 2131361937;
        public static int btn_website = 2131361938;
        public static int button_second = 2131361940;
        public static int buttons = 2131361941;
        public static int card_serch = 2131361945;
        public static int category_rv = 2131361947;
        public static int change_web_site = 2131361954;
        public static int clContent = 2131361964;
        public static int cl_content = 2131361965;
        public static int cl_tool = 2131361966;
        public static int cv_add_post = 2131361990;
        public static int cv_image = 2131361991;
        public static int cv_logo = 2131361992;
        public static int cv_sponsore = 2131361993;
        public static int dots_indicator = 2131362017;
        public static int download = 2131362018;
        public static int effacer = 2131362034;
        public static int espace = 2131362040;
        public static int espo = 2131362041;
        public static int explore = 2131362045;
        public static int fav = 2131362047;
        public static int fragmentContainer = 2131362057;
        public static int frame_episode = 2131362059;
        public static int home = 2131362080;
        public static int ic_button = 2131362084;
        public static int ic_download = 2131362085;
        public static int ic_explore = 2131362086;
        public static int ic_home = 2131362087;
        public static int ic_more = 2131362088;
        public static int image = 2131362095;
        public static int image_espo = 2131362096;
        public static int image_movies = 2131362097;
        public static int image_slider = 2131362098;
        public static int itemCard = 2131362107;
        public static int item_card = 2131362108;
        public static int item_relative = 2131362109;
        public static int iv_ads = 2131362111;
        public static int iv_back = 2131362112;
        public static int iv_delete = 2131362113;
        public static int iv_fav = 2131362114;
        public static int iv_image = 2131362115;
        public static int iv_last = 2131362116;
        public static int iv_movies = 2131362117;
        public static int iv_search = 2131362118;
        public static int language = 2131362122;
        public static int layoutLoading = 2131362124;
        public static int layout_content = 2131362125;
        public static int layout_loading = 2131362126;
        public static int layout_loading_more = 2131362127;
        public static int letter = 2131362132;
        public static int line1 = 2131362134;
        public static int line_server = 2131362136;
        public static int line_story = 2131362137;
        public static int list_movies = 2131362141;
        public static int ll_btn = 2131362142;
        public static int ll_data = 2131362143;
        public static int ll_error_server = 2131362144;
        public static int ll_info = 2131362145;
        public static int m_image = 2131362149;
        public static int main = 2131362150;
        public static int message = 2131362173;
        public static int more = 2131362182;
        public static int movies = 2131362184;
        public static int movies_rv = 2131362185;
        public static int name = 2131362210;
        public static int name_category = 2131362211;
        public static int name_espo = 2131362212;
        public static int nav_graph = 2131362214;
        public static int nav_graph2 = 2131362215;
        public static int nav_rail_view = 2131362217;
        public static int play_film = 2131362254;
        public static int progress = 2131362259;
        public static int progressBar = 2131362260;
        public static int qualite = 2131362263;
        public static int rechercher = 2131362267;
        public static int recycler_history_search = 2131362269;
        public static int recycler_letter = 2131362270;
        public static int relativeLayout_toolBar = 2131362271;
        public static int rl_tool = 2131362282;
        public static int rvWebSite = 2131362286;
        public static int rv_episode = 2131362287;
        public static int rv_esp = 2131362288;
        public static int rv_espo = 2131362289;
        public static int rv_home = 2131362290;
        public static int rv_movies = 2131362291;
        public static int rv_qualiter = 2131362292;
        public static int rv_server = 2131362293;
        public static int rv_session = 2131362294;
        public static int rv_tags = 2131362295;
        public static int search = 2131362306;
        public static int search_edit_text = 2131362312;
        public static int search_list_movies = 2131362314;
        public static int search_query = 2131362317;
        public static int search_txt = 2131362319;
        public static int selected = 2131362322;
        public static int session_text = 2131362324;
        public static int session_text_relative = 2131362325;
        public static int shimmer_layout = 2131362328;
        public static int sl_espo = 2131362336;
        public static int sl_image = 2131362337;
        public static int sl_session = 2131362338;
        public static int sl_store = 2131362339;
        public static int sl_tags = 2131362340;
        public static int slideVP = 2131362342;
        public static int spin_kit = 2131362353;
        public static int spin_kit_ = 2131362354;
        public static int story = 2131362373;
        public static int tabLayout = 2131362378;
        public static int tabs = 2131362380;
        public static int tags = 2131362394;
        public static int text = 2131362399;
        public static int text_hisetory = 2131362406;
        public static int textview_second = 2131362416;
        public static int title = 2131362418;
        public static int title_page = 2131362420;
        public static int tool_bar = 2131362423;
        public static int tv_movies = 2131362438;
        public static int tv_name = 2131362439;
        public static int tv_name_movies = 2131362440;
        public static int tv_name_web = 2131362441;
        public static int tv_site = 2131362442;
        public static int tv_story = 2131362443;
        public static int tv_text_cas_1 = 2131362444;
        public static int tv_text_cas_2 = 2131362445;
        public static int tv_title_espo = 2131362446;
        public static int tv_title_session = 2131362447;
        public static int tv_title_story = 2131362448;
        public static int tv_watch_server = 2131362449;
        public static int txt_espo = 2131362450;
        public static int txt_session = 2131362451;
        public static int types = 2131362452;
        public static int version = 2131362458;
        public static int view = 2131362460;
        public static int view_pager = 2131362462;
        public static int web_site_rv = 2131362470;
        public static int web_view = 2131362471;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_espo = 2131558428;
        public static int activity_home = 2131558429;
        public static int activity_home_tv = 2131558430;
        public static int activity_jave = 2131558431;
        public static int activity_main = 2131558432;
        public static int activity_movie_view = 2131558433;
        public static int activity_movies = 2131558434;
        public static int activity_movies_detail = 2131558435;
        public static int activity_movies_detail_ui = 2131558436;
        public static int activity_settengs = 2131558437;
        public static int activity_settings_tv = 2131558438;
        public static int activity_splash_screen_tv = 2131558439;
        public static int activity_test = 2131558440;
        public static int activity_web_view = 2131558441;
        public static int bottom_dialog_xm_player = 2131558442;
        public static int bottom_navigation_mycima = 2131558443;
        public static int custem_button = 2131558444;
        public static int custem_toggele_button = 2131558445;
        public static int dailog_not_found = 2131558447;
        public static int dailog_qualiter = 2131558448;
        public static int dailog_update_app = 2131558449;
        public static int fragment_category = 2131558467;
        public static int fragment_episodes = 2131558468;
        public static int fragment_explor = 2131558469;
        public static int fragment_explor_tv = 2131558470;
        public static int fragment_explore = 2131558471;
        public static int fragment_fav = 2131558472;
        public static int fragment_fav_tv = 2131558473;
        public static int fragment_home = 2131558474;
        public static int fragment_home_tv = 2131558475;
        public static int fragment_list_movie = 2131558476;
        public static int fragment_movies = 2131558477;
        public static int fragment_movies_detail = 2131558478;
        public static int fragment_search = 2131558479;
        public static int fragment_search_tv = 2131558480;
        public static int fragment_second2 = 2131558481;
        public static int fragment_series = 2131558482;
        public static int fragment_server = 2131558483;
        public static int fragment_settings = 2131558484;
        public static int fragment_show_esp = 2131558485;
        public static int item_ads = 2131558488;
        public static int item_category = 2131558489;
        public static int item_emty = 2131558490;
        public static int item_espo = 2131558491;
        public static int item_espo_fragment = 2131558492;
        public static int item_espo_image = 2131558493;
        public static int item_espo_mobile = 2131558494;
        public static int item_headr = 2131558495;
        public static int item_key_search = 2131558496;
        public static int item_match = 2131558497;
        public static int item_more_esp = 2131558498;
        public static int item_movie_slider = 2131558499;
        public static int item_movies = 2131558500;
        public static int item_movies_home = 2131558501;
        public static int item_movies_rv_tv = 2131558502;
        public static int item_movies_tv = 2131558503;
        public static int item_qualiter = 2131558504;
        public static int item_qualiter_tv = 2131558505;
        public static int item_recycler_home = 2131558506;
        public static int item_recycler_home_tv = 2131558507;
        public static int item_server_mobile = 2131558508;
        public static int item_server_tv = 2131558509;
        public static int item_session = 2131558510;
        public static int item_site = 2131558511;
        public static int item_slide_loading = 2131558512;
        public static int item_slider = 2131558513;
        public static int item_tag_mobile = 2131558514;
        public static int item_web_site = 2131558515;
        public static int item_web_site_tv = 2131558516;
        public static int item_word_tv = 2131558517;
        public static int loading = 2131558518;
        public static int pop_item_navigation = 2131558571;
        public static int pop_up_item_web_site = 2131558572;
        public static int update_mycima_dialog = 2131558596;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_bottom = 2131623936;
        public static int menu_bottom_tv = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_banner = 2131689472;
        public static int ic_banner_foreground = 2131689473;
        public static int ic_launcher = 2131689474;
        public static int ic_launcher_foreground = 2131689475;
        public static int ic_launcher_round = 2131689476;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;
        public static int nav_graph2 = 2131755009;

        private navigation() {
        }
    }

    public static final class raw {
        public static int animation = 2131886080;
        public static int animation_icon = 2131886081;
        public static int update_view = 2131886084;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;
        public static int app_version = 2131951645;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951663;
        public static int dns_pref = 2131951685;
        public static int download = 2131951686;
        public static int downloads = 2131951687;
        public static int espoes = 2131951691;
        public static int first_fragment_label = 2131951696;
        public static int gcm_defaultSenderId = 2131951697;
        public static int google_api_key = 2131951698;
        public static int google_app_id = 2131951699;
        public static int google_crash_reporting_api_key = 2131951700;
        public static int google_storage_bucket = 2131951701;
        public static int hello_blank_fragment = 2131951702;
        public static int home = 2131951704;
        public static int isa = 2131951708;
        public static int library = 2131951710;
        public static int lorem_ipsum = 2131951711;
        public static int more = 2131951757;
        public static int mycimavip = 2131951794;
        public static int next = 2131951798;
        public static int play = 2131951807;
        public static int previous = 2131951808;
        public static int project_id = 2131951809;
        public static int search = 2131951812;
        public static int search_label = 2131951813;
        public static int second_fragment_label = 2131951815;
        public static int server_watch = 2131951817;
        public static int story = 2131951819;
        public static int tag_movies = 2131951822;
        public static int tahmile = 2131951823;
        public static int text_film_error = 2131951825;
        public static int text_server_error = 2131951826;
        public static int text_wolcam = 2131951827;
        public static int title_activity_espo = 2131951828;
        public static int title_activity_home_tv = 2131951829;
        public static int update = 2131951830;
        public static int url_movies = 2131951831;
        public static int watch_after = 2131951832;
        public static int xm_player = 2131951833;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_FenreVoVip = 2132017267;
        public static int BottomNavigationViewTextStyle = 2132017426;
        public static int CustomDialog = 2132017430;
        public static int Theme_FenreVoVip = 2132017779;
        public static int tab_text = 2132018225;
        public static int tab_text_session = 2132018226;
        public static int tab_text_small = 2132018227;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomButton_background_big = 0;
        public static int CustomButton_font_button_big = 1;
        public static int CustomButton_icon_button_big = 2;
        public static int CustomButton_icon_size_button = 3;
        public static int CustomButton_text__size_button = 4;
        public static int CustomButton_text_button_big = 5;
        public static int CustomButton_text_button_color_big = 6;
        public static int CustomButton_text_margin_button = 7;
        public static int CustomToggelButton_color_toggele_cas_1 = 0;
        public static int CustomToggelButton_color_toggele_cas_1_dark = 1;
        public static int CustomToggelButton_color_toggele_cas_2 = 2;
        public static int CustomToggelButton_color_toggele_cas_2_dark = 3;
        public static int CustomToggelButton_icon_size_toggle = 4;
        public static int CustomToggelButton_icon_toggle = 5;
        public static int CustomToggelButton_natirl_bottom = 6;
        public static int CustomToggelButton_text_size_toggle = 7;
        public static int CustomToggelButton_text_toggle = 8;
        public static int[] CustomButton = {R.attr.background_big, R.attr.font_button_big, R.attr.icon_button_big, R.attr.icon_size_button, R.attr.text__size_button, R.attr.text_button_big, R.attr.text_button_color_big, R.attr.text_margin_button};
        public static int[] CustomToggelButton = {R.attr.color_toggele_cas_1, R.attr.color_toggele_cas_1_dark, R.attr.color_toggele_cas_2, R.attr.color_toggele_cas_2_dark, R.attr.icon_size_toggle, R.attr.icon_toggle, R.attr.natirl_bottom, R.attr.text_size_toggle, R.attr.text_toggle};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
