/*
 * Identifies the device and the app variant the code runs on. The hardware model is read once from
 * a vendor system property through CpuUtils.execCmd, with Build.MODEL as the fallback, and is
 * cached in mModel. getDeviceType maps it to a numeric type code, which isTalvoToDevice then
 * tests. The app variant comes from the productFlavor manifest meta-data, refined for the rooms
 * flavor by the stored version_control value; the remaining methods read Build fields, a system
 * property by reflection, the UI mode or the VM version.
 */
package com.gartanix.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class SystemUtil {
    /**
     * Named type codes returned by getDeviceType; most other codes there are plain literals, and 9
     * is also returned for the PANDA_43D18S model.
     */
    public static final int DEVICE_TYPE_JRX_AMLOGIC = 9;
    public static final int DEVICE_TYPE_JRX_AMLOGIC_960 = 10;
    public static final int DEVICE_TYPE_MZ_X5 = 11;
    public static final int DEVICE_TYPE_LANG_CHAO = 12;
    public static final int DEVICE_TYPE_AOC = 13;

    /**
     * Cache filled by setModel; an empty value means not read yet, and getmModel fills it on first
     * use.
     */
    private static String mModel = "";

    public static int DEFALUT_CLEAR_COUNT = 0;
    public static int DEFALUT_MAX = 2;

    /**
     * 获得设备的序列号
     *
     * @return 序列号
     */
    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * Reads the vendor model property. An empty result falls back to Build.MODEL, and any value
     * starting with CV920 or CV960 is cut to that prefix, so CV960-X is stored as CV960.
     */
    public static void setModel() {
        mModel = CpuUtils.execCmd("getprop ro.aisi.product.model");
        if (mModel.equals("")) {
            mModel = Build.MODEL;
        } else if (mModel.startsWith("CV920")) {
            mModel = "CV920";
        } else if (mModel.startsWith("CV960")) {
            mModel = "CV960";
        }
        Log.d("ro.aisi.product.model", "mModel=" + mModel);
    }

    /**
     * True only for the box flavor; isRooms and isVideoPhone go through getUseModel instead.
     */
    public static boolean isBox(Context context) {
        return getProductFlavors(context) == 1;
    }

    /**
     * Also true for any flavor other than rooms, and for rooms without a matching version_control
     * value, because getUseModel returns 1 by default.
     */
    public static boolean isRooms(Context context) {
        return getUseModel(context) == 1;
    }

    public static boolean isVideoPhone(Context context) {
        return getUseModel(context) == 2;
    }

    /**
     * Maps the productFlavor meta-data to 1 for box, 2 for rooms, and 3 for anything else or a
     * failed package lookup; a null context gives 2, the same as rooms.
     */
    public static int getProductFlavors(Context context) {

        if (context == null)
            return 2;

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = appInfo.metaData.getString("productFlavor");
            if ("box".equals(value)) {
                return 1;
            } else if ("rooms".equals(value)) {
                return 2;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Returns -1 for a null context. Only the rooms flavor is told apart by the stored
     * version_control value: version_rooms gives 1, version_videophone 2 and version_camera 3.
     * Every other combination, including a failed package lookup that leaves value empty, gives 1.
     */
    public static int getUseModel(Context context) {

        if (context == null)
            return -1;

        PackageManager pm = context.getPackageManager();
        String value = "";
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString("productFlavor");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if ("rooms".equals(value) && "version_rooms".equals(SharedPreferencesUtil.getString("version_control"))) {
            return 1;
        } else if ("rooms".equals(value) && "version_videophone".equals(SharedPreferencesUtil.getString("version_control"))) {
            return 2;
        } else if ("rooms".equals(value) && "version_camera".equals(SharedPreferencesUtil.getString("version_control"))) {
            return 3;
        }
        return 1;
    }

    /**
     * Calls setModel on first use, and again whenever the cached value is empty.
     */
    public static String getmModel() {
        if (TextUtils.isEmpty(mModel)) {
            setModel();
        }
        return mModel;
    }

    /**
     * The cached model is checked first, so CV920 and CV960 devices get 9 or 10 whatever
     * Build.MODEL says. Otherwise Build.MODEL is matched exactly; an unlisted model returns 2 when
     * Build.DEVICE is p230 and 999 otherwise.
     */
    public static int getDeviceType() {
        int type = -1;
        String model = getmModel();

        if (model.startsWith("CV920")) {
            return DEVICE_TYPE_JRX_AMLOGIC;
        } else if (model.startsWith("CV960")) {
            return DEVICE_TYPE_JRX_AMLOGIC_960;
        }

        switch (android.os.Build.MODEL) {
            case "MStar Android TV":
                // Returns at once, with the same code 6 as the Hi3751V811 case below.
                return 6;
            case "AOSP on p34a0":
                type = 4;
                break;
            case "Hi3798MV200":
                type = 8;
                break;
            case "TalvoTo X2":
                type = 2;
                break;
            case "X1 1080P":
            case "VT320":
                type = 1;
                break;
            case "HiDPTAndroid Hi3751V811":
                type = 6;
                break;
            case "BAOFENG_TV AML_T866":
                type = 5;
                break;
            case "PANDA_43D18S":
                type = 9;
                break;
            case "h1-100":
                type = 3;
                break;
            case "X5":
                type = DEVICE_TYPE_MZ_X5;
                break;
            case "WeDoInnov HD 8":
                type = 7;
                break;
            case "metalbutton":
            case "55T13F":
                type = 12;
                break;
            default:
                if (android.os.Build.DEVICE.equals("p230")) {
                    return 2;
                }
        }
        if (type == -1) {
            type = 999;
        }
        return type;
    }

    /**
     * 1:手机平板
     * 0:智能电视
     */
    public static int getEquipmentType(Context context) {
        int equipmentType = 0;
        UiModeManager uiModeManager = (android.app.UiModeManager) context.getSystemService(context.UI_MODE_SERVICE);
        int currentModeType = uiModeManager.getCurrentModeType();

        // Only UI_MODE_TYPE_TELEVISION maps to 0; normal, desk, car and every other mode type fall
        // to the default and give 1.
        switch (currentModeType) {
            case Configuration.UI_MODE_TYPE_TELEVISION:
                equipmentType = 0;
                break;
            default:
                equipmentType = 1;
                break;
        }
        return equipmentType;
    }

    public static boolean isTalvoToDevice() {
        // Codes below 3 can only be 1 or 2, since getDeviceType never returns less than 1; 7 and
        // 11 also count. A VT320 gives 1 and true, while an unknown model gives 999 and false.
        // getDeviceType may run up to three times here.
        return getDeviceType() < 3 || getDeviceType() == 7 || getDeviceType() == DEVICE_TYPE_MZ_X5;
    }


    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) by reflection with an empty
     * default, so a missing key, a missing class or method, or any other Throwable all come back
     * as an empty string.
     */
    public static String getSystemProperties(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class<?>[] type = new Class<?>[2];
            type[0] = String.class;
            type[1] = String.class;
            //生成一个方法的对象
            Method get = systemProperties.getMethod("get", type);
            get.setAccessible(true);
            //参数值
            Object[] arg = new Object[2];
            arg[0] = key;
            arg[1] = "";
            return (String) get.invoke(null, arg);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean isART() {
        String vmVersion = System.getProperty("java.vm.version");
        // ART reports a java.vm.version of 2.x and Dalvik reports 1.x; any other or missing value
        // makes both isART and isDalvik false.
        return vmVersion != null && vmVersion.startsWith("2");
    }

    public static boolean isDalvik() {
        String vmVersion = System.getProperty("java.vm.version");
        return vmVersion != null && vmVersion.startsWith("1");
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getID() {
        return Build.ID;
    }

    public static String getFingerPrint() {
        return Build.FINGERPRINT;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    public static String getCpuAbi2() {
        return Build.CPU_ABI2;
    }

    //test
    public static int getDeviceTypeTest() {
        // Always returns the CV920 code, whatever the device.
        return DEVICE_TYPE_JRX_AMLOGIC;
    }
}
