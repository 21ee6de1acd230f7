/*
 * Watches connectivity changes and forwards them to one OnNetworkCallback listener.
 * injectNetCallBack registers a ConnectivityManager callback, and both capability changes and
 * losses feed into checkNetworkCapabilities. That method reports either onLost or onCapabilities,
 * with a flag saying whether the network offers internet access. The callback reads the listener
 * field on each event, so it may be set before or after registration; with no listener set, events
 * are dropped. isNetSystemUsable is a separate static check.
 */
package com.gartanix.viidoorplate.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.blankj.utilcode.util.LogUtils;

public class NetUtils {

    /**
     * Kept in a field so the same callback object stays reachable after registration.
     */
    private ConnectivityManager.NetworkCallback callback;

    private OnNetworkCallback onNetworkCallback;
    /**
     * Builds a request with no added criteria, so events arrive for whatever networks the system
     * matches by default.
     */
    public void injectNetCallBack(Context ctx) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                LogUtils.d("onCapabilitiesChanged");
                checkNetworkCapabilities(networkCapabilities);

            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                //当前是否有网络
                if (connectivityManager != null) {
                    Network currentNetwork = connectivityManager.getActiveNetwork();
                    if (currentNetwork == null) {
                        if (onNetworkCallback != null) {
                            onNetworkCallback.onLost();
                        }
                    } else {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork);
                        checkNetworkCapabilities(networkCapabilities);
                    }

                }
            }
        };
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        NetworkRequest request = builder.build();
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, callback);
        }
    }

    /**
     * A null capabilities object counts as a loss; otherwise hasNet is true exactly when
     * NET_CAPABILITY_INTERNET is present.
     */
    private void checkNetworkCapabilities(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            if (onNetworkCallback != null) {
                onNetworkCallback.onLost();
            }
            return;
        }
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if (onNetworkCallback != null) {
                onNetworkCallback.onCapabilities(true);
            }
        } else {
            if (onNetworkCallback != null) {
                onNetworkCallback.onCapabilities(false);
            }
        }
    }

    public void setOnNetworkCallback(OnNetworkCallback onNetworkCallback) {
        this.onNetworkCallback = onNetworkCallback;
    }

    public interface OnNetworkCallback {
        void onCapabilities(boolean hasNet);

        void onLost();
    }

    // Always reports the network as usable; the capability result is not used.
    public static boolean isNetSystemUsable(Context context) {
        // Unlike injectNetCallBack, this does not check the ConnectivityManager for null before
        // using it.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities != null) {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return true;
    }
}
