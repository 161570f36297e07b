package com.fenrazo.ballone;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060021;

    public static final int item_bg = 0x7f060076;

    public static final int live_bg = 0x7f060079;

    public static final int purple_200 = 0x7f06025e;

    public static final int purple_500 = 0x7f06025f;

    public static final int purple_700 = 0x7f060260;

    public static final int teal_200 = 0x7f06026e;

    public static final int teal_700 = 0x7f06026f;

    public static final int white = 0x7f060275;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_baseline_fullscreen_24 = 0x7f0800cb;

    public static final int ic_baseline_speed_24 = 0x7f0800cc;

    public static final int ic_football = 0x7f0800ce;

    public static final int ic_hightlight = 0x7f0800cf;

    public static final int ic_launcher_background = 0x7f0800d1;

    public static final int ic_launcher_foreground = 0x7f0800d2;

    public static final int ic_policy = 0x7f0800da;

    public static final int ic_preview = 0x7f0800db;

    public static final int ic_score = 0x7f0800dc;

    public static final int ic_share = 0x7f0800dd;

    public static final int ic_tv = 0x7f0800de;

    public static final int item_bg = 0x7f0800df;

    public static final int itemclick_bg = 0x7f0800e0;

    public static final int live_bg = 0x7f0800e2;

    public static final int settings = 0x7f08010c;

    public static final int time_bg = 0x7f08010f;

    private drawable() {}
  }

  public static final class id {
    public static final int Privacy_Policy = 0x7f0a0007;

    public static final int Share = 0x7f0a000d;

    public static final int adView = 0x7f0a0049;

    public static final int animationView = 0x7f0a0054;

    public static final int animationViews = 0x7f0a0055;

    public static final int bottomBar = 0x7f0a0068;

    public static final int bundesliga = 0x7f0a0074;

    public static final int champions_league = 0x7f0a0083;

    public static final int date = 0x7f0a00a3;

    public static final int drawer = 0x7f0a00c1;

    public static final int exo_fullscreen_button = 0x7f0a00e6;

    public static final int exo_playback_speed = 0x7f0a00f2;

    public static final int exo_track_selection_view = 0x7f0a0103;

    public static final int first_flag = 0x7f0a010c;

    public static final int first_name = 0x7f0a010d;

    public static final int fragmentContainer = 0x7f0a011a;

    public static final int hightlight = 0x7f0a012a;

    public static final int home = 0x7f0a012b;

    public static final int image = 0x7f0a0135;

    public static final int la_liga = 0x7f0a013f;

    public static final int league = 0x7f0a0143;

    public static final int ligue_1 = 0x7f0a0148;

    public static final int live = 0x7f0a014e;

    public static final int name = 0x7f0a018b;

    public static final int nav_view = 0x7f0a018e;

    public static final int playerView = 0x7f0a01b4;

    public static final int premier_league = 0x7f0a01b7;

    public static final int preview = 0x7f0a01b8;

    public static final int profile = 0x7f0a01b9;

    public static final int profile_image = 0x7f0a01ba;

    public static final int progressBar = 0x7f0a01bb;

    public static final int recycler = 0x7f0a01c1;

    public static final int refresh = 0x7f0a01c2;

    public static final int score = 0x7f0a01d0;

    public static final int second_flag = 0x7f0a01e1;

    public static final int second_name = 0x7f0a01e2;

    public static final int serie_a = 0x7f0a01e6;

    public static final int share = 0x7f0a01e7;

    public static final int speed = 0x7f0a01fa;

    public static final int status = 0x7f0a020c;

    public static final int tabLayout = 0x7f0a0214;

    public static final int tabLayouts = 0x7f0a0215;

    public static final int team = 0x7f0a0224;

    public static final int teamdata = 0x7f0a0225;

    public static final int time = 0x7f0a023b;

    public static final int title = 0x7f0a023c;

    public static final int today = 0x7f0a023f;

    public static final int tomorrow = 0x7f0a0241;

    public static final int toolbar = 0x7f0a0242;

    public static final int toolbarlayout = 0x7f0a0243;

    public static final int track_selection_dialog_cancel_button = 0x7f0a0249;

    public static final int track_selection_dialog_ok_button = 0x7f0a024a;

    public static final int track_selection_dialog_tab_layout = 0x7f0a024b;

    public static final int track_selection_dialog_view_pager = 0x7f0a024c;

    public static final int tv = 0x7f0a0255;

    public static final int version = 0x7f0a025b;

    public static final int viewPager = 0x7f0a025e;

    public static final int viewPagers = 0x7f0a025f;

    public static final int webview = 0x7f0a0268;

    public static final int yesterday = 0x7f0a0273;

    private id() {}
  }

  public static final class layout {
    public static final int activity_iframe_player = 0x7f0d001c;

    public static final int activity_main = 0x7f0d001d;

    public static final int activity_post_view = 0x7f0d001e;

    public static final int activity_privacy_policy = 0x7f0d001f;

    public static final int activity_splash_screen = 0x7f0d0020;

    public static final int activity_video_player = 0x7f0d0021;

    public static final int bottom_sheet = 0x7f0d0022;

    public static final int custom_player_control = 0x7f0d0026;

    public static final int event_item = 0x7f0d0036;

    public static final int fragment_all_live = 0x7f0d0042;

    public static final int fragment_away = 0x7f0d0043;

    public static final int fragment_bundesliga = 0x7f0d0044;

    public static final int fragment_champions = 0x7f0d0045;

    public static final int fragment_date_five = 0x7f0d0046;

    public static final int fragment_date_three = 0x7f0d0047;

    public static final int fragment_hightlight = 0x7f0d0048;

    public static final int fragment_home = 0x7f0d0049;

    public static final int fragment_la = 0x7f0d004a;

    public static final int fragment_ligue = 0x7f0d004b;

    public static final int fragment_live = 0x7f0d004c;

    public static final int fragment_live_score = 0x7f0d004d;

    public static final int fragment_premier = 0x7f0d004e;

    public static final int fragment_serie = 0x7f0d004f;

    public static final int fragment_today_score = 0x7f0d0050;

    public static final int ifame_item = 0x7f0d0051;

    public static final int item_layout = 0x7f0d0052;

    public static final int nav_header = 0x7f0d0084;

    public static final int player_item = 0x7f0d0094;

    public static final int preview_dialog = 0x7f0d0095;

    public static final int tool = 0x7f0d00aa;

    public static final int toolbar = 0x7f0d00ab;

    public static final int track_selection_dialog = 0x7f0d00ac;

    private layout() {}
  }

  public static final class menu {
    public static final int activity_main_drawer = 0x7f0e0000;

    public static final int menu_bottom = 0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_icon_launcher = 0x7f0f0000;

    public static final int ic_icon_launcher_adaptive_back = 0x7f0f0001;

    public static final int ic_icon_launcher_adaptive_fore = 0x7f0f0002;

    public static final int ic_launcher = 0x7f0f0003;

    public static final int ic_launcher_round = 0x7f0f0004;

    private mipmap() {}
  }

  public static final class raw {
    public static final int books = 0x7f110000;

    public static final int football = 0x7f110001;

    public static final int footballer = 0x7f110002;

    public static final int footballs = 0x7f110003;

    public static final int loading = 0x7f110004;

    public static final int loading_animation = 0x7f110005;

    public static final int loadings = 0x7f110006;

    public static final int open_book = 0x7f110007;

    private raw() {}
  }

  public static final class string {
    public static final int app_id = 0x7f12001c;

    public static final int app_name = 0x7f12001d;

    public static final int banner_ads = 0x7f12001f;

    public static final int drawer_close = 0x7f12003a;

    public static final int drawer_open = 0x7f12003b;

    public static final int intertitialAds = 0x7f120079;

    public static final int open = 0x7f1200cc;

    public static final int rate = 0x7f1200d2;

    public static final int rate_app_message = 0x7f1200d3;

    public static final int rate_app_title = 0x7f1200d4;

    public static final int rate_btn_neg = 0x7f1200d5;

    public static final int rate_btn_nut = 0x7f1200d6;

    public static final int rate_btn_pos = 0x7f1200d7;

    public static final int share_with = 0x7f1200e0;

    public static final int track_selection_title = 0x7f1200e2;

    private string() {}
  }

  public static final class style {
    public static final int MyTabLayoutTextAppearance = 0x7f130145;

    public static final int Theme_XSportMyanmar = 0x7f130286;

    public static final int TrackSelectionDialogThemeOverlay = 0x7f1302eb;

    public static final int menu_style = 0x7f130448;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int network_security_config = 0x7f150003;

    private xml() {}
  }
}
