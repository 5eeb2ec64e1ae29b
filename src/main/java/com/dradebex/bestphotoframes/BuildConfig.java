package com.dradebex.bestphotoframes;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bestframes.birthdayphoto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "s01_Birthday_Photo_Frames";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "5.0";
  public static final String Iron_Source_key = "YOUR_IRONSOURCE_APP_KEY";
  public static final String AdMob_App_Key = "YOUR_ADMOB_APP_ID";
  public static final String AdMob_Banner = "YOUR_ADMOB_BANNER_UNIT_ID";
  public static final String AdMob_Interstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
  public static final String AdMob_Native_list = "YOUR_ADMOB_NATIVE_LIST_UNIT_ID";
  public static final String AdMob_Native_unified = "YOUR_ADMOB_NATIVE_UNIFIED_UNIT_ID";
  public static final String Flurry_key = "YOUR_FLURRY_API_KEY";
  public static final String FontDefault = "Raleway-Light.ttf";
  public static final String Font_extra_1 = "Raleway-Regular.ttf";
  public static final String MarketLink = "https://play.google.com/store/apps/developer?id=SampleDeveloper";
  public static final String PPlink = "https://docs.google.com/document/d/YOUR_PRIVACY_POLICY_DOCUMENT_ID";
  public static final boolean IS_CHILD = false;
  public static final boolean IS_FAMILY = false;
  public static final int maxPic = 30;
  public static final String cross1 = "Coffee Cup Photo Frames";
  public static final String crossLink1 = "com.bestframes.coffeecupphotoframes";
  public static final String cross2 = "Love Photo Frames";
  public static final String crossLink2 = "com.bestframes.lovephotoframes";
  public static final String cross3 = "Couple Photo Frame";
  public static final String crossLink3 = "com.bestframes.couplephotoframes";
  public static final int portrait = 999;
  public static final String idZaKrospromociju = "pf02";
}
