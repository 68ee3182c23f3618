/*
 * Gathers device, SIM, network, location and process details for the rest of the app. Most getters
 * catch exceptions and return an empty string, zero or null instead of throwing. The SIM readers
 * share one fallback chain: a per-slot TelephonyManager from a reflected getDefault(int), then
 * methods named with "Gemini", then the plain TelephonyManager call. getImei and getImsi first
 * pick a slot with getDefaultSimSlot, which depends on getSimCount, and then read that slot.
 * shouldInitialize and isMainProcess compare this process's name with the application's process
 * name, and getProcessName reads it from /proc as the fallback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.landalia.reader.shg.App;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class BatteryUtils {
    /**
     * Returns the device id for the given slot. It tries three sources in turn and moves on
     * whenever one yields null or empty: the per-slot manager from a reflected getDefault(int),
     * then a reflected getDeviceIdGemini(int), then the default manager's getDeviceId. Every path
     * that finds nothing ends in "", so this never returns null.
     */
    @SuppressLint("MissingPermission")
    public static String getSimImeiForSlot(Context context, int slot) {
        String s = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    // getDeclaredMethod looks only at the runtime class itself. Where that class
                    // lacks the method it throws NoSuchMethodException, and the catch moves on to
                    // the next source.
                    Method method = telephonyManager.getClass().getDeclaredMethod("getDefault", Integer.TYPE);
                    if (method != null) {
                        method.setAccessible(true);
                        // The result is cast to TelephonyManager. A value of another type throws
                        // ClassCastException, which lands in the catch below.
                        TelephonyManager telephonyManager2 = (TelephonyManager) method.invoke(telephonyManager, Integer.valueOf(slot));
                        if (telephonyManager2 != null) {
                            s = telephonyManager2.getDeviceId();
                        }
                    }
                } catch (Exception e) {
                    s = "";
                }
                if (s != null && s.length() > 0) {
                    return s;
                }
                try {
                    Method deviceIdGemini = telephonyManager.getClass().getDeclaredMethod("getDeviceIdGemini", new Class[]{Integer.TYPE});
                    if (deviceIdGemini != null) {
                        deviceIdGemini.setAccessible(true);
                        s = (String) deviceIdGemini.invoke(telephonyManager, new Object[]{Integer.valueOf(slot)});
                    }
                } catch (Exception e) {
                }
                // Both reflective lookups gave nothing, so the default manager's own id is used,
                // with null mapped to "".
                if (s == null || s.length() <= 0) {
                    String deviceId = telephonyManager.getDeviceId();
                    return (deviceId == null || deviceId.length() <= 0) ? "" : deviceId;
                } else {
                    return s;
                }
            }
        } catch (Exception e2) {
        }
        return "";
    }

    /**
     * Reads Settings.Secure.ANDROID_ID straight from the content resolver. Unlike the Build
     * getters, nothing is caught here.
     */
    @TargetApi(3)
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Resolves the label string resource of the app's own package. It returns null, not "", when
     * the package lookup or the resource read throws, for example when labelRes is 0 because the
     * label is not a resource.
     */
    public static String getAppName(Context context) {
        try {
            return context.getResources().getString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Picks the slot to read subscriber data from. It is 0 when no SIM is ready or there is no
     * TelephonyManager. With two ready SIMs it asks a reflected getDefaultDataPhoneId(Context),
     * then a reflected getSmsDefaultSim(). With exactly one it probes slots 0 and 1 for
     * SIM_STATE_READY. Every unresolved path falls through to 0.
     */
    @SuppressLint("MissingPermission")
    public static int getDefaultSimSlot(Context context) {
        int simCount = getSimCount(context);
        if (simCount <= 0) {
            return 0;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return 0;
        }
        if (simCount > 1) {
            int slot;
            Method method;
            try {
                method = telephonyManager.getClass().getDeclaredMethod("getDefaultDataPhoneId", new Class[]{Context.class});
                if (method != null) {
                    method.setAccessible(true);
                    Integer num = (Integer) method.invoke(telephonyManager, new Object[]{context});
                    if (num != null && num.intValue() >= 0) {
                        slot = num.intValue();
                    } else {
                        // -1 means "not found", and negative ids from the platform are treated the
                        // same way. A slot is therefore returned only when it is 0 or above.
                        slot = -1;
                    }
                } else {
                    slot = -1;
                }
            } catch (Exception e) {
                slot = -1;
            }
            if (slot != -1) {
                return slot;
            }
            try {
                // slot is still -1 here, so if this lookup also fails, the check below falls
                // through to the final return of 0.
                method = telephonyManager.getClass().getDeclaredMethod("getSmsDefaultSim", new Class[0]);
                if (method != null) {
                    method.setAccessible(true);
                    Integer num2 = (Integer) method.invoke(telephonyManager, new Object[0]);
                    if (num2 != null && num2.intValue() >= 0) {
                        slot = num2.intValue();
                    }
                }
            } catch (Exception e2) {
            }
            if (slot != -1) {
                return slot;
            }
        } else if (simCount == 1) {
            try {
                Method method2 = telephonyManager.getClass().getDeclaredMethod("getDefault", new Class[]{Integer.TYPE});
                if (method2 != null) {
                    method2.setAccessible(true);
                    // invoke gets the Class object as its target, not the instance. Reflection
                    // ignores the target for a static method, but for an instance method it
                    // throws, and the Gemini probe then runs.
                    TelephonyManager telephonyManager2 = (TelephonyManager) method2.invoke(telephonyManager.getClass(), new Object[]{Integer.valueOf(0)});
                    if (telephonyManager2 != null && telephonyManager2.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        return 0;
                    }
                    // Slot 1 is probed only when slot 0 is not ready. With one ready SIM, this
                    // finds which slot holds it.
                    TelephonyManager telephonyManager3 = (TelephonyManager) method2.invoke(telephonyManager.getClass(), new Object[]{Integer.valueOf(1)});
                    if (telephonyManager3 != null && telephonyManager3.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        return 1;
                    }
                }
            } catch (Exception e6) {
            }
            try {
                // Same slot-0-then-slot-1 probe through the Gemini state method, used when the
                // getDefault route found no ready slot or threw.
                Method method3 = telephonyManager.getClass().getDeclaredMethod("getSimStateGemini", new Class[]{Integer.TYPE});
                if (method3 != null) {
                    method3.setAccessible(true);
                    Integer num3 = (Integer) method3.invoke(telephonyManager, new Object[]{Integer.valueOf(0)});
                    if (num3 != null && num3.intValue() == TelephonyManager.SIM_STATE_READY) {
                        return 0;
                    }
                    Integer num4 = (Integer) method3.invoke(telephonyManager, new Object[]{Integer.valueOf(1)});
                    if (num4 != null && num4.intValue() == TelephonyManager.SIM_STATE_READY) {
                        return 1;
                    }
                }
            } catch (Exception e7) {
            }
        }
        return 0;
    }

    /**
     * Device id of the slot chosen by getDefaultSimSlot, or "" when none can be read.
     */
    public static String getImei(Context context) {
        return getSimImeiForSlot(context, getDefaultSimSlot(context));
    }

    /**
     * Subscriber id of the default slot. When that is empty and the marker file checked by
     * isImsiTestMode exists, a fixed id is returned instead.
     */
    public static String getImsi(Context context) {
        String imsi = getSubscriberIdForSlot(context, getDefaultSimSlot(context));
        if ((imsi == null || "".equals(imsi)) && isImsiTestMode(context)) {
            return "460026170269424";
        }
        return imsi;
    }

    /**
     * Returns Build.MANUFACTURER, with null and "unknown" (in any letter case) mapped to "".
     * getDisplay, getProduct, getHardware, getBrand, getModel, getBoard and getDevice apply the
     * same rule to their own Build fields.
     */
    public static String getManufacturer() {
        String str = "";
        try {
            str = Build.MANUFACTURER;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }

    /**
     * Counts ready SIMs with three strategies and stops at the first that finds at least one. The
     * order is: reflected getDefault(int) on slots 0 and 1, then reflected getSimStateGemini(int)
     * on slots 0 and 1, then the default manager's own getSimState. Only two slots are probed, so
     * the result is 0, 1 or 2, and exceptions yield 0.
     */
    public static int getSimCount(Context context) {
        int count = 0;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                int readyByDefault = 0;
                try {
                    Method declaredMethod = telephonyManager.getClass().getDeclaredMethod("getDefault", new Class[]{Integer.TYPE});
                    if (declaredMethod != null) {
                        declaredMethod.setAccessible(true);
                        TelephonyManager first = (TelephonyManager) declaredMethod.invoke(telephonyManager.getClass(), new Object[]{Integer.valueOf(0)});
                        if (first != null && first.getSimState() == TelephonyManager.SIM_STATE_READY) {
                            readyByDefault = 1;
                        }
                        TelephonyManager second = (TelephonyManager) declaredMethod.invoke(telephonyManager.getClass(), new Object[]{Integer.valueOf(1)});
                        if (second != null && second.getSimState() == TelephonyManager.SIM_STATE_READY) {
                            readyByDefault++;
                        }
                    }
                } catch (Exception e) {
                }
                // A count of 0 also covers a missing method or a failed call, so 0 is not final
                // and the next strategy runs.
                if (readyByDefault >= 1) {
                    return readyByDefault;
                }
                int readyByGemini = 0;
                try {
                    Method declaredMethod2 = telephonyManager.getClass().getDeclaredMethod("getSimStateGemini", new Class[]{Integer.TYPE});
                    if (declaredMethod2 != null) {
                        declaredMethod2.setAccessible(true);
                        Integer firstState = (Integer) declaredMethod2.invoke(telephonyManager, new Object[]{Integer.valueOf(0)});
                        if (firstState != null && firstState.intValue() == TelephonyManager.SIM_STATE_READY) {
                            readyByGemini = 1;
                        }
                        Integer secondState = (Integer) declaredMethod2.invoke(telephonyManager, new Object[]{Integer.valueOf(1)});
                        if (secondState != null && secondState.intValue() == TelephonyManager.SIM_STATE_READY) {
                            readyByGemini++;
                        }
                    }
                } catch (Exception e2) {
                }
                if (readyByGemini >= 1) {
                    return readyByGemini;
                }
                // Last resort: the default manager sees at most one SIM, so this can only add 1.
                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    count = 1;
                }
            }
        } catch (Exception e3) {
        }
        return count;
    }

    /**
     * True only in the app's main process (as the system lists this process), so App sets up the
     * SDKs once even when one of their services starts App in a process of its own.
     */
    public static boolean shouldInitialize(Context context) {
        // Searches the running processes for this pid. If the list is null or lacks this pid, the
        // answer comes from isMainProcess, which reads the name from /proc instead.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    return TextUtils.equals(context.getApplicationInfo().processName, process.processName);
                }
            }
        }
        return isMainProcess(context);
    }

    /**
     * True when the name read from /proc matches the application's process name. It is false when
     * getProcessName returns null and the application name is set.
     */
    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(context.getApplicationInfo().processName, getProcessName());
    }

    /**
     * Returns "" without a context or without READ_PHONE_STATE. Otherwise it returns whatever
     * getSimSerialNumber gives, null included, or "" if that call throws.
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(Context context) {
        if (context == null || !XXPermissions.isHasPermission(context, Permission.READ_PHONE_STATE)) {
            return "";
        }
        String str = "";
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (Exception e2) {
            return str;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, which holds the process name, and returns null
     * on IOException. trim removes every char at or below U+0020, which strips the NUL padding
     * that cmdline carries.
     */
    public static String getProcessName() {
        BufferedReader bufferedReader = null;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            bufferedReader = new BufferedReader(new FileReader(file));
            return bufferedReader.readLine().trim();
        } catch (IOException e) {
            return null;
        } finally {
            // Closing in finally releases the reader on both the return path and the IOException
            // path.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Subscriber id for a slot, using the same three-step fallback as getSimImeiForSlot: reflected
     * getDefault(int) per-slot manager, then reflected getSubscriberIdGemini(int), then the
     * default getSubscriberId. Returns "" when nothing is found or anything throws.
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberIdForSlot(Context context, int slot) {
        String str = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    Method method = telephonyManager.getClass().getDeclaredMethod("getDefault", Integer.TYPE);
                    String subscriberId;
                    if (method != null) {
                        method.setAccessible(true);
                        TelephonyManager telephonyManager2 = (TelephonyManager) method.invoke(telephonyManager, Integer.valueOf(slot));
                        if (telephonyManager2 != null) {
                             subscriberId = telephonyManager2.getSubscriberId();
                        } else{
                             subscriberId = str;
                        }
                    }
                    else{
                        subscriberId = str;
                    }
                    // str changes only if the reflective path completes. An exception leaves it as
                    // "", so the Gemini lookup runs next.
                    str = subscriberId;
                } catch (Exception e) {
                }
                if (str != null && str.length() > 0) {
                    return str;
                }
                try {
                    Method subscriberIdGemini = telephonyManager.getClass().getDeclaredMethod("getSubscriberIdGemini", new Class[]{Integer.TYPE});
                    if (subscriberIdGemini != null) {
                        subscriberIdGemini.setAccessible(true);
                        str = (String) subscriberIdGemini.invoke(telephonyManager, new Object[]{Integer.valueOf(slot)});
                    }
                } catch (Exception e) {
                }
                if (str == null || str.length() <= 0) {
                    String subscriberId2 = telephonyManager.getSubscriberId();
                    if (subscriberId2 == null || subscriberId2.length() <= 0) {
                        return "";
                    }
                    return subscriberId2;
                }
            }
            // Reached with a non-empty str, or with "" when there is no TelephonyManager.
            return str;
        } catch (Exception e3) {
            return "";
        }
    }

    public static String getDisplay() {
        String str = "";
        try {
            str = Build.DISPLAY;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }

    /**
     * Returns {longitude, latitude}, in that order, from the first provider with a last-known fix.
     * It returns {0, 0} without location permission, when no provider has a fix, or on an
     * exception.
     */
    public static double[] getLocation(Context context) {
        double[] lonLat = {0.0d, 0.0d};
        if (!XXPermissions.isHasPermission(context, Permission.Group.LOCATION)) {
            return lonLat;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers. The first non-null fix wins,
            // whatever its age or accuracy.
            List<String> providers = locationManager.getProviders(true);
            for (int i = 0; i < providers.size(); i++) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(providers.get(i));
                if (lastKnownLocation != null) {
                    lonLat[0] = lastKnownLocation.getLongitude();
                    lonLat[1] = lastKnownLocation.getLatitude();
                    return lonLat;
                }
            }
        } catch (Exception e) {
            LogUtils.logError("KmobSdkUtils getLocation e" + e.toString());
        }
        return lonLat;
    }

    public static String getProduct() {
        String str = "";
        try {
            str = Build.PRODUCT;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }

    public static String getHardware() {
        String str = "";
        try {
            str = Build.HARDWARE;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }
    public static String getBrand() {
        String str = "";
        try {
            str = Build.BRAND;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }
    public static String getModel() {
        String str = "";
        try {
            str = Build.MODEL;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }

    /**
     * Test mode is on when KmobImsiTest.dat exists at the root of external storage. getImsi and
     * getOperatorCode then replace an empty subscriber id with fixed values.
     */
    public static boolean isImsiTestMode(Context context) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/KmobImsiTest.dat").exists();
    }
    public static String getBoard() {
        String str = "";
        try {
            str = Build.BOARD;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }
    /**
     * Loads the system build.prop into Properties. Returns 4 if ro.yunos.version or
     * ro.yunos.build.version is set, and 2 if neither is set or the file can't be read. Only
     * IOException is caught.
     */
    public static int getYunOsLevel() {
        try {
            Properties properties = new Properties();
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                properties.load(in);
            }
            return (properties.getProperty("ro.yunos.version", null) == null && properties.getProperty("ro.yunos.build.version", null) == null) ? 2 : 4;
        } catch (IOException e2) {
            e2.printStackTrace();
            return 2;
        }
    }

    /**
     * Uses the Locale.toString form, language and country joined by an underscore, such as en_US.
     */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }
    public static int getBatteryLevel() {
        // The remaining charge in percent, read through the application context, not a caller's.
        return ((BatteryManager) App.getAppContext().getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getDevice() {
        String str = "";
        try {
            str = Build.DEVICE;
        } catch (Exception e) {
        }
        return (str == null || "unknown".equalsIgnoreCase(str)) ? "" : str;
    }

    /**
     * Returns the first five characters of the subscriber id as the operator code, and "" without
     * READ_PHONE_STATE. An id shorter than five characters comes back whole. A null or empty id
     * comes back as it is, unless test mode replaces it with testModeCode.
     */
    @SuppressLint("MissingPermission")
    public static String getOperatorCode(Context context) {
        String testModeCode = "46000";
        boolean hasPermission = XXPermissions.isHasPermission(context, Permission.READ_PHONE_STATE);
        String str = "";
        if (!hasPermission) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            str = telephonyManager.getSubscriberId();
            if (str != null && !"".equals(str)) {
                // Each of these prefix checks returns the same text as the five-character
                // substring below. So for an id of five or more characters, the result is
                // str.substring(0, 5).
                if (str.startsWith("46000")) {
                    return "46000";
                }
                if (str.startsWith("46002")) {
                    return "46002";
                }
                if (str.startsWith("46001")) {
                    return "46001";
                }
                if (str.startsWith("46003")) {
                    return "46003";
                }
                if (str.length() >= 5) {
                    return str.substring(0, 5);
                }
            }
        } catch (Exception e) {
            LogUtils.logError("getSubscriberId  Exception e " + e.toString());
        }
        // without a subscriber id, the test mode reports a fixed operator code
        return !TextUtils.isEmpty(str) || !isImsiTestMode(context) ? str : testModeCode;
    }

    /**
     * Returns the GSM cell id as decimal text. Returns "" without location permission, when the
     * phone type is not PHONE_TYPE_GSM, or when the id is not positive or equals 65535.
     */
    @SuppressLint("MissingPermission")
    public static String getCellId(Context context) {
        String str = "";
        try {
            // The permission check sits inside the try, so an exception from it also yields "".
            if (!XXPermissions.isHasPermission(context, Permission.Group.LOCATION)) {
                return str;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation cellLocation = telephonyManager.getCellLocation();
            // The phone type is checked first, so a non-GSM phone returns "" whatever cellLocation
            // holds.
            if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
                return "";
            } else if (cellLocation instanceof GsmCellLocation) {
                int cid = ((GsmCellLocation) cellLocation).getCid();
                if (cid <= 0 || cid == 65535) {
                    return "";
                }
                str = "" + cid;
                return str;
            } else {
                return "";
            }
        } catch (Exception e) {
            return str;
        }
    }


}
