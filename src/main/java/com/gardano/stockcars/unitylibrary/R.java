package com.gardano.stockcars.unitylibrary;

public final class R {
  private R() {}

  public static final class color {
    public static int staticSplashScreenBackgroundColor = 0x7f0603b9;

    public static int windowSplashScreenAnimatedIconColor = 0x7f0603c2;

    public static int windowSplashScreenIconBackgroundColor = 0x7f0603c3;

    private color() {}
  }

  public static final class id {
    public static int unitySurfaceView = 0x7f0a039a;

    private id() {}
  }

  public static final class raw {
    public static int applovin_settings = 0x7f120001;

    private raw() {}
  }

  public static final class string {
    public static int FreeformWindowOrientation_landscape = 0x7f130001;

    public static int FreeformWindowOrientation_portrait = 0x7f130002;

    public static int FreeformWindowSize_maximize = 0x7f130003;

    public static int FreeformWindowSize_phone = 0x7f130004;

    public static int FreeformWindowSize_tablet = 0x7f130005;

    public static int game_view_content_description = 0x7f1300e7;

    private string() {}
  }

  public static final class style {
    public static int BaseUnityTheme = 0x7f140122;

    public static int UnityThemeSelector = 0x7f140331;

    public static int UnityThemeSelector_Translucent = 0x7f140332;

    private style() {}
  }
}
