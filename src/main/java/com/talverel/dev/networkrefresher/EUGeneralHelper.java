package com.talverel.dev.networkrefresher;

import android.app.Application;

/**
 * Shared constants and mutable flags, read through static fields. rate_url ends in "id=", so
 * the package name must be appended before use.
 */
public class EUGeneralHelper extends Application {

    //Font path
    public static String font_path = "Roboto-Regular.ttf";

    //Font application path
    public static String app_font_path = "Roboto-Regular.ttf";

    //Application url to rate your app
    public static String rate_url = "https://play.google.com/store/apps/details?id=";

    //Url to open your more apps
    public static String more_url = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    /**
     * Each step carries its own number in the text; keep it matching the field suffix when
     * reordering.
     */
    public static String widget_guide_1 = "1. For put widget on Home Screen, Long-press on any available space on your home screen. This will open up a menu.";
    public static String widget_guide_2 = "2. This menu will give you a couple of options, but you\u2019ll want to choose \u201cWidgets.\u201d";
    public static String widget_guide_3 = "3. On some phones, the widget panel will open up right away. On other phones, the Widgets tab is bundled with your App Drawer, so you\u2019ll just have to open up your App Drawer and move to the second \u201cWidgets\u201d tab.";
    public static String widget_guide_4 = "4. From the list you are given, you can drag a widget by long-pressing and then dragging it to any available space.";

    public static boolean is_ad_closed = false;
    public static boolean is_show_open_ad = true;
    public static boolean is_show_interstitial_ad = true;

    //In-app product and AdMob ids (test ad units)
    public static String REMOVE_ADS_PRODUCT_ID = "remove_ads";
    public static String ad_mob_banner_ad_id = "ca-app-pub-3940256099942544/6300978111";
    public static String ad_mob_banner_rectangle_ad_id = "ca-app-pub-3940256099942544/6300978111";
    public static String ad_mob_interstitial_ad_id = "ca-app-pub-3940256099942544/1033173712";
    public static String ad_mob_native_ad_id = "ca-app-pub-3940256099942544/2247696110";
    public static String ad_mob_reward_ad_id = "ca-app-pub-3940256099942544/5224354917";
    public static String ad_mob_open_ads_ad_id = "ca-app-pub-3940256099942544/9257395921";
    //"1" AdMob, "2" Ad Manager
    public static String ad_type = "1";
    public static String pub_id_code = "pub_id_code";

    //FastSave keys of the ad ids
    public static final String banner_code = "banner_code";
    public static final String interstitial_code = "interstitial_code";
    public static final String native_code = "native_code";
    public static final String reward_code = "reward_code";
    public static final String open_code = "open_code";
    public static final String adtype = "adtype";
}
