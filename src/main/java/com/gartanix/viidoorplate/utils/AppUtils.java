/*
 * Static device helpers: reading wired and wireless MAC addresses, opening Wi-Fi settings,
 * formatting and comparing epoch-millisecond times, and applying the stored app language. MAC
 * addresses come by two routes, either scanning NetworkInterface by name or reading the sysfs
 * address file through a shell process, and apart from getMacDefault they return an empty string
 * instead of throwing when nothing is found. The time helpers share static SimpleDateFormat
 * instances, which use the default time zone and locale. The language helper returns a new Context
 * that callers must use in place of the one they passed.
 */
package com.gartanix.viidoorplate.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.gartanix.viidoorplate.database.MMKVManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * "yyyy/MM/dd " is 11 characters, so substring(11, 16) of this format's output is exactly the
     * HH:mm part used by getRoomTimeStr.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static SimpleDateFormat simpleDateFormat_Day = new SimpleDateFormat("yyyyMMdd");


    private static SimpleDateFormat simpleDateFormat_all = new SimpleDateFormat("yyyyMMddHHmm");

    //打开系统wifi连接的界面
    public static void openSystemNetworkSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Required when the given context is not an Activity, since starting an activity from a
        // non-Activity context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getEthMac() {
        return getEthMacFromHardware();
    }

    /**
     * Returns "" for a null context but null when connection info cannot be read, so callers must
     * handle both empty forms.
     */
    public static String getMacDefault(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (info == null) {
            return null;
        }
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    //获取有线网mac地址
    public static String getNetworkPortMac() {
        String macSerial = "";
        try {
            // Reads the eth0 sysfs address through a shell cat; every output line is trimmed and
            // joined, and on IOException whatever was read so far is returned, "" if nothing.
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (String str = null; (str = input.readLine()) != null; ) {
                macSerial += str.trim();
            }
            input.close();


        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    //获取无线网mac地址
    public static String getMacFromHardware() {
        try {

            List<NetworkInterface> allNetInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface netInterface : allNetInterfaces) {

                // The interface name is compared in lower case, so only the interface named wlan0
                // is used; the first match returns at once.
                if (netInterface.getName().toLowerCase().equals("wlan0")) {
                    byte[] mac = netInterface.getHardwareAddress();

                    if (mac == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // %02X on a byte prints two uppercase hex digits, with negative bytes
                        // taken as unsigned, so (byte) -1 gives "FF:"; six bytes give 18
                        // characters before the trailing colon is removed.
                        buf.append(String.format("%02X:", aMac));
                    }
                    // Drops the trailing colon; an empty address array leaves the buffer empty, so
                    // nothing is deleted and "" is returned.
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    return buf.toString();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取有线网mac地址
    public static String getEthMacFromHardware() {
        try {

            List<NetworkInterface> allNetInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface netInterface : allNetInterfaces) {

                // Same scan as getMacFromHardware, but it matches eth0.
                if (netInterface.getName().toLowerCase().equals("eth0")) {
                    byte[] mac = netInterface.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format("%02X:", aMac));
                    }
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    return buf.toString();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same shell read as getNetworkPortMac, but for wlan0.
     */
    public static String getWifiMaPreOreo() {
        String macSerial = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (String str = null; (str = input.readLine()) != null; ) {
                macSerial += str.trim();// 去空格
            }
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    //获取无线网mac地址
    public static String getWifiMac(Context context) {
        return getMacFromHardware();
    }

    public static String getRoomTimeStr(long time) {
        Date createDate = new Date(time);
        return simpleDateFormat.format(createDate).substring(11, 16);
    }

    public static String getRoomTimeStr(String time) {
        // The string must hold decimal epoch milliseconds; anything else makes Long.parseLong
        // throw NumberFormatException.
        Date createDate = new Date(Long.parseLong(time));
        return simpleDateFormat.format(createDate).substring(11, 16);
    }

    public static String getFutureData(int FutureDays) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year past the year's end rolls into the next
        // year, and a negative FutureDays goes back; the result is formatted as yyyyMMdd.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + FutureDays);
        //这个时间就是日期往后推FutureDays天的结果
        Date date = calendar.getTime();
        return simpleDateFormat_Day.format(date);
    }

    /**
     * Reads time as a wall-clock "yyyy/MM/dd HH:mm" in zone Id and returns its epoch milliseconds;
     * a bad pattern throws DateTimeParseException, an unknown zone id throws from ZoneId.of.
     */
    public static long getTimestampByTransferTimeZone(String time, String Id) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
        LocalDateTime localDateTime = LocalDateTime.parse(time, formatter);
        ZonedDateTime zonedDateTime = localDateTime.atZone(ZoneId.of(Id));
        return zonedDateTime.toInstant().toEpochMilli();
    }

    /**
     * Both arguments are epoch-millisecond strings. The result is -1 once now has reached end, 2
     * while start < now < end, 1 when start is less than 15 minutes (900000 ms) away, and 0
     * otherwise. For example, start 10 minutes ahead gives 1, start 20 minutes ahead gives 0, and
     * now exactly equal to start falls through to the 15-minute check and gives 1.
     */
    public static int meetingTimeDetection(String start, String end) {
        Date startDate = new Date(Long.parseLong(start));
        Date endDate = new Date(Long.parseLong(end));
        Date nowTime = new Date();
        Date nowPlusFifteenMinutes = new Date(nowTime.getTime() + 15 * 60 * 1000);
        if (nowTime.compareTo(endDate) >= 0) {
            return -1;
        }
        if (nowTime.compareTo(startDate) > 0 && nowTime.compareTo(endDate) < 0) {
            return 2;
        }
        if (nowPlusFifteenMinutes.compareTo(startDate) > 0 && nowTime.compareTo(endDate) < 0) {
            return 1;

        }
        return 0;
    }

    private final static SimpleDateFormat FORMAT_YEAR = new SimpleDateFormat("yyyy-MM-dd");

    public static String getToday() {
        Date date = new Date();
        return FORMAT_YEAR.format(date);
    }

    /**
     * Returns true only when the given yyyy-MM-dd date is strictly before today. Today is
     * formatted and parsed back so both sides are midnight and the time of day is dropped; an
     * unparsable input returns false.
     */
    public static boolean isLastDay(String time) {
        try {
            Date date = FORMAT_YEAR.parse(time);
            String today = getToday();
            Date todayDate = FORMAT_YEAR.parse(today);
            if (date.getTime() < todayDate.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置App语言
     *
     * @param context
     */
    public static Context setApplicationLanguage(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        Locale myLocale;
        // A null stored tag falls back to Locale.CHINA; otherwise the tag is passed to
        // Locale.forLanguageTag.
        String languageToLoad = MMKVManager.Companion.getSInstance().getLanguage();
        if (languageToLoad == null) {
            myLocale = Locale.CHINA;
        } else {
            myLocale = Locale.forLanguageTag(languageToLoad);
        }
        //初始化LocaleList
        LocaleList localeList = new LocaleList(myLocale);
        // Sets both the LocaleList and Locale defaults for the process, so later locale-dependent
        // formatting also follows the chosen language.
        LocaleList.setDefault(localeList);
        //更新系统语言
        Locale.setDefault(myLocale);
        //更新配置
        config.setLocale(myLocale);
        config.setLocales(localeList);
        // The configured context is what carries the locale; callers must use the returned
        // context, for example in attachBaseContext, or the change has no effect on their
        // resources.
        context = context.createConfigurationContext(config);
        context.getResources().updateConfiguration(config, dm);
        return context;
    }
}
