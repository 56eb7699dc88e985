package ir.norrevik.cleveland;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}
    public static int ic_launcher_background = 2131165280;
    public static int ic_launcher_foreground = 2131165281;
    public static int ic_stat_ua_iran = 2131165282;
    public static int splash = 2131165298;
    public static int widget_background = 2131165302;
    public static int widget_metric_card = 2131165303;
  }

  public static final class font {
    private font() {}
    public static int vazir = 2131230720;
  }

  public static final class id {
    private id() {}
    public static int widget_active = 2131296451;
    public static int widget_business_time = 2131296452;
    public static int widget_encouragement = 2131296453;
    public static int widget_finance = 2131296454;
    public static int widget_focus = 2131296455;
    public static int widget_hour_metric_label = 2131296456;
    public static int widget_hour_metric_value = 2131296457;
    public static int widget_income_metric_label = 2131296458;
    public static int widget_income_metric_value = 2131296459;
    public static int widget_net_metric_label = 2131296460;
    public static int widget_net_metric_value = 2131296461;
    public static int widget_next = 2131296462;
    public static int widget_progress = 2131296463;
    public static int widget_root = 2131296464;
    public static int widget_time_metric_label = 2131296465;
    public static int widget_time_metric_value = 2131296466;
    public static int widget_title = 2131296467;
    public static int widget_tools = 2131296468;
    public static int widget_top = 2131296469;
    public static int widget_total = 2131296470;
    public static int widget_updated = 2131296471;
  }

  public static final class layout {
    private layout() {}
    public static int activity_main = 2131492892;
    public static int widget_time_summary = 2131492909;
  }

  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;
  }

  public static final class raw {
    private raw() {}
    public static int beeb1 = 2131623936;
    public static int beeb2 = 2131623937;
    public static int beeb3 = 2131623938;
    public static int beeb4 = 2131623939;
    public static int beeb5 = 2131623940;
    public static int ding = 2131623941;
    public static int notify = 2131623942;
  }

  public static final class string {
    private string() {}
    public static int app_name = 2131689500;
    public static int custom_url_scheme = 2131689508;
    public static int package_name = 2131689510;
    public static int title_activity_main = 2131689513;
    public static int widget_description = 2131689514;
    public static int widget_title = 2131689515;
  }

  public static final class style {
    private style() {}
    public static int AppTheme = 2131755013;
    public static int AppTheme_NoActionBar = 2131755014;
    public static int AppTheme_NoActionBarLaunch = 2131755015;
  }

  public static final class color {
    private color() {}
    public static int app_background = 2131034141;
    public static int colorAccent = 2131034156;
    public static int colorPrimary = 2131034157;
    public static int colorPrimaryDark = 2131034158;
    public static int ic_launcher_background = 2131034169;
  }

  public static final class xml {
    private xml() {}
    public static int config = 2131886080;
    public static int file_paths = 2131886081;
    public static int time_widget_info = 2131886082;
  }
}
