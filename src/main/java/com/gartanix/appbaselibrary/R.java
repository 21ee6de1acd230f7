package com.gartanix.appbaselibrary;

public final class R {
  private R() {
  }

  public static final class color {
    public static int refresh_header_color = 2131034319;

    private color() {
    }
  }

  public static final class drawable {
    public static int anim_pull_refreshing = 2131165270;

    public static int anim_pull_refreshing_white = 2131165271;

    public static int header_refresh_01 = 2131165294;

    public static int header_refresh_02 = 2131165295;

    public static int header_refresh_03 = 2131165296;

    public static int header_refresh_04 = 2131165297;

    public static int header_refresh_white_01 = 2131165298;

    public static int header_refresh_white_02 = 2131165299;

    public static int header_refresh_white_03 = 2131165300;

    public static int header_refresh_white_04 = 2131165301;

    public static int signature_empty = 2131165379;

    private drawable() {
    }
  }

  public static final class id {
    public static int refresh_iv = 2131231045;

    public static int refresh_text = 2131231046;

    public static int state_empty_linear = 2131231119;

    public static int state_error_img = 2131231120;

    public static int state_error_linear = 2131231121;

    public static int state_loading_progress = 2131231122;

    private id() {
    }
  }

  public static final class layout {
    public static int layout_state_empty = 2131427392;

    public static int layout_state_error = 2131427393;

    public static int layout_state_loading = 2131427394;

    public static int my_refresh_header = 2131427438;

    public static int no_net_work_layout = 2131427439;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int header_refresh_01 = 2131492864;

    public static int header_refresh_02 = 2131492865;

    public static int header_refresh_03 = 2131492866;

    public static int header_refresh_04 = 2131492867;

    public static int header_refresh_white_01 = 2131492868;

    public static int header_refresh_white_02 = 2131492869;

    public static int header_refresh_white_03 = 2131492870;

    public static int header_refresh_white_04 = 2131492871;

    public static int icon_empty = 2131492875;

    public static int photo_expired = 2131492876;

    private mipmap() {
    }
  }

  public static final class string {
    public static int empty_hint = 2131623996;

    public static int no_net_work = 2131624097;

    public static int refresh_footer_failed = 2131624105;

    public static int refresh_footer_finish = 2131624106;

    public static int refresh_footer_loading = 2131624107;

    public static int refresh_footer_nothing = 2131624108;

    public static int refresh_footer_pulling = 2131624109;

    public static int refresh_footer_refreshing = 2131624110;

    public static int refresh_footer_release = 2131624111;

    public static int refresh_header_idle = 2131624112;

    public static int refresh_header_pulling = 2131624113;

    public static int refresh_header_refreshing = 2131624114;

    private string() {
    }
  }

  public static final class style {
    public static int CustomBottomSheetDialogTheme = 2131689704;

    public static int CustomBottomSheetStyle = 2131689705;

    public static int KeyboardBottomSheetDialogTheme = 2131689709;

    private style() {
    }
  }
}
