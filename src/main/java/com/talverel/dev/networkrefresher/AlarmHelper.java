/*
 * Holds two times of day, one for today and one for the next day, as hour, minute, second and
 * Calendar AM/PM values in public mutable statics.
 */
package com.talverel.dev.networkrefresher;

import android.app.Application;

import java.util.Calendar;

public class AlarmHelper extends Application {

    public static int Today_hour = 12;
    public static int Today_minute = 34;
    public static int Today_second = 0;
    public static int Today_am_pm = Calendar.AM;

    public static int Nextday_hour = 4;
    public static int Nextday_minute = 10;
    public static int Nextday_second = 0;
    public static int Nextday_am_pm = Calendar.PM;

}
