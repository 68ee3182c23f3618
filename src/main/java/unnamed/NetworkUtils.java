package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network facts for the report beans.
 */
public class NetworkUtils {

    /**
     * Type of the active network (ConnectivityManager.TYPE_*), or -1 when none is connected.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that is still connecting counts as none.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /**
     * Subtype of the active network (TelephonyManager.NETWORK_TYPE_* on mobile), or -1 when none is
     * connected.
     */
    public static int getNetworkSubtype(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() ? info.getSubtype() : -1;
    }

    /**
     * First IPv4 address of an interface that is up and not the loopback, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces are taken in the system's order, and IPv6 addresses are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, a SocketException from the lookup included, is logged and gives "".
            LogUtils.log("getIpAddress---" + e);
        }
        return "";
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        // A missing ConnectivityManager is treated as no network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
