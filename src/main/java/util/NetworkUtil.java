/*
 * Reports a connected network via App.instance, so App.onCreate must have run first.
 */
package util;

import android.net.*;

import com.mirino.h5game.*;

public class NetworkUtil {
    public static boolean isConnected() {
        NetworkInfo info = App.instance.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
