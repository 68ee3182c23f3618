/*
 * Gathers app, device and user descriptors into three static beans that are built lazily and then
 * reused by every caller. Each getter builds its bean on first request, and initAll builds
 * whichever beans are still null. initDeviceData and initUserData catch failures and fall back to
 * a bean from the no-argument constructor, so those two getters return an empty bean instead of
 * throwing. buildEventTrack is independent of the beans: it copies a TrackEvent into an
 * EventtrackinfoBean, skipping empty fields.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.landalia.reader.shg.model.bean.AppDataBean;
import com.landalia.reader.shg.model.bean.DeviceDataBean;
import com.landalia.reader.shg.model.bean.EventtrackinfoBean;
import com.landalia.reader.shg.model.bean.UserDataBean;
import com.hjq.permissions.XXPermissions;
import com.qq.e.R;

import java.util.ArrayList;

public class ReportDataHelper {
    /**
     * Shared by all callers and never cleared here, so the first values built stay until another
     * init call replaces them.
     */
    public static AppDataBean appData;
    public static DeviceDataBean deviceData;
    public static UserDataBean userData;

    /**
     * Always rebuilds the bean. If getPackageName throws, the package name stays empty.
     */
    public static void initAppData(Context context) {
        String appname = context.getResources().getString(R.string.app_name);
        String pkName = "";
        try {
            pkName = context.getPackageName();
        }catch (Exception e){

        }
        // The channel is read from AppCache at call time, so calling this before the channel is
        // set stores whatever AppCache holds at that moment.
        String c_id = AppCache.channel;
        appData =  new AppDataBean("31",
                appname,
                pkName,
                "1.0.0.51",
                "",
                "1.0.0.51",
                c_id,"");
    }

    public static void initDeviceData(Context context) {
        try {
            int width = DimenUtil.getScreenWidth(context);
            int height = DimenUtil.getScreenHeight(context);
            String os_ver = BatteryUtils.getOsVersion();
            String model = BatteryUtils.getModel();
            String display = BatteryUtils.getDisplay();
            String product = BatteryUtils.getProduct();
            String device = BatteryUtils.getDevice();
            String board = BatteryUtils.getBoard();
            String manufacture = BatteryUtils.getManufacturer();
            String brand = BatteryUtils.getBrand();
            String hardware = BatteryUtils.getHardware();
            String imei = BatteryUtils.getImei(context);

            String memory = SpaceUtils.getTotalMemory(context);
            String energy = SpaceUtils.getTotalStorage();
            String free_memory = SpaceUtils.getAvailableMemory(context);
            String free_energy = SpaceUtils.getAvailableStorage();

            int yunos = BatteryUtils.getYunOsLevel();
            // The network type is a fixed value here rather than read from the device.
            int network_type = 2;
            String token = BatteryUtils.getAndroidId(context);

            String ip = NetworkUtils.getIpAddress(context);
            String agent_id = AppCache.agentId;

            deviceData = new DeviceDataBean(width, height, os_ver, model, display, product, device,
                    board, manufacture, brand, hardware, imei, memory, energy, free_memory, free_energy,
                    yunos, network_type, token, ip
                    , agent_id);
        }catch (Exception e){
            // Any failure while collecting discards every field gathered so far.
            deviceData = new DeviceDataBean();
        }

    }

    public static void initUserData(Context context) {
        try {
            // Starts at -1, so a failed lookup still leaves a marker value, and the log line then
            // prints -1.
            int networktype = -1;
            try {
                networktype = NetworkUtils.getNetworkType(context);
            }catch (Exception e){
                LogUtils.log("networktype---"+networktype);
            }

            // Unlike the type lookup, a failure here reaches the outer catch and replaces userData
            // with an empty bean.
            int networksubtype = NetworkUtils.getNetworkSubtype(context);
            String cellid = "";
            // Without coarse location permission the cell id stays empty. With the permission, a
            // failed lookup yields a fixed placeholder.
            if (XXPermissions.isHasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)){
                try {
                    cellid = BatteryUtils.getCellId(context);
                }catch (Exception e){
                    cellid = "default_cellid";
                }
            }
            // The app list is always sent empty.
            ArrayList<String> applist = new ArrayList<>();
            double[] pos = BatteryUtils.getLocation(context);
            String longitude = "";
            String latitude = "";
            // A location needs at least two values, read as longitude then latitude; otherwise
            // both stay empty strings.
            if (pos != null && pos.length >= 2) {
                longitude = pos[0] + "";
                latitude = pos[1] + "";
            }
            // The first call fills the fields that do not change between calls. Later calls only
            // refresh network, cell id, app list and location on the existing bean.
            if (userData==null){
                int dpi = DimenUtil.getDensityDpi(context);
                String imsi = "";
                String iccid = "";
                String sub_iccid = "";
                // SIM fields are read only with phone-state permission, and one failure replaces
                // all three with fixed placeholders.
                if (XXPermissions.isHasPermission(context,Manifest.permission.READ_PHONE_STATE)){
                    try {
                        imsi = BatteryUtils.getImsi(context);
                        iccid = BatteryUtils.getOperatorCode(context);
                        sub_iccid = BatteryUtils.getSimSerialNumber(context);
                    }catch (Exception e){
                        imsi = "00000";
                        iccid = "70000";
                        sub_iccid = "-1";
                    }
                }
                String country = BatteryUtils.getLocale();
                userData = new UserDataBean(dpi, imsi, iccid, networktype, networksubtype, sub_iccid,
                        cellid, country, applist, "boy", 18,longitude,latitude);
            }else {
                userData.setNetworktype(networktype);
                userData.setNetworksubtype(networksubtype);
                userData.setCellid(cellid);
                userData.setApplist(applist);
                userData.setLongitude(longitude);
                userData.setLatitude(latitude);

            }

        } catch (Exception e) {
            userData = new UserDataBean();
        }
    }


    public static AppDataBean getAppData(Context context) {
        if (appData == null) {
            initAppData(context);
        }
        return appData;
    }

    public static DeviceDataBean getDeviceData(Context context) {
        if (deviceData == null) {
            initDeviceData(context);
        }
        return deviceData;
    }

    /**
     * Builds only when null, so refreshing the changing fields needs a direct initUserData call.
     */
    public static UserDataBean getUserData(Context context){
        if (userData == null){
            initUserData(context);
        }
        return userData;
    }



    /**
     * Any exception stops the remaining steps, so later beans may stay null until their getters
     * are called.
     */
    public static void initAll(Context context){
        try {
            if (appData == null) {
                initAppData(context);
            }
            if (deviceData == null) {
                initDeviceData(context);
            }
            if (userData == null) {
                initUserData(context);
            }
        } catch (Exception e){
        }

    }

    /**
     * Null or empty strings are left unset on the bean rather than copied, and params are copied
     * only when non-null.
     */
    public static EventtrackinfoBean buildEventTrack(TrackEvent trackEvent){
        EventtrackinfoBean eventtrackinfoBean = new EventtrackinfoBean();
        eventtrackinfoBean.setEvent_id(trackEvent.eventId);
        if(!TextUtils.isEmpty(trackEvent.bookId)){
            eventtrackinfoBean.setBook_id(trackEvent.bookId);
        }
        if(!TextUtils.isEmpty(trackEvent.chapterId)){
            eventtrackinfoBean.setChapterId(trackEvent.chapterId);
        }
        if(!TextUtils.isEmpty(trackEvent.chapterPage)){
            eventtrackinfoBean.setChapterPage(trackEvent.chapterPage);
        }
        if(!TextUtils.isEmpty(trackEvent.keyword)){
            eventtrackinfoBean.setKeyword(trackEvent.keyword);
        }
        if(!TextUtils.isEmpty(trackEvent.readLike)){
            eventtrackinfoBean.setReadLike(trackEvent.readLike);
        }

        if(!TextUtils.isEmpty(trackEvent.source)){
            eventtrackinfoBean.setSource(trackEvent.source);
        }

        if (trackEvent.params!=null){
            eventtrackinfoBean.setArgs(trackEvent.params);
        }
        return eventtrackinfoBean;
    }



}
