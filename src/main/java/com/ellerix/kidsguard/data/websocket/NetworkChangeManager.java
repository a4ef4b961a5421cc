/*
 * Reports connectivity changes to a single OnNetworkChange listener as Network values. startListen
 * stores the listener and registers a ConnectivityManager callback. That callback sends type 1
 * from onAvailable and type 0 from onLost or onUnavailable. stopListen unregisters the callback
 * object kept in the field, so it has an effect only after startListen has run. A second
 * startListen call replaces both fields, and the earlier callback can then no longer be
 * unregistered through this class. A broadcast receiver variant handles CONNECTIVITY_ACTION by
 * reading the current state through NetworkUtils.
 */
package com.ellerix.kidsguard.data.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.ellerix.kidsguard.data.application.BaseApplication;
import com.ellerix.kidsguard.util.NetworkUtils;

public class NetworkChangeManager {
    private MyNetBroadcast networkBroadcast;
    private MyNetworkCallback networkCallback;
    /**
     * The listener is stored before the callback is registered, so events that arrive immediately
     * after registration find it set; each callback still checks it for null.
     */
    private OnNetworkChange onNetworkChange;

    public void startListen(Context context,OnNetworkChange onNetworkChange) {
        this.onNetworkChange = onNetworkChange;
        // The builder is given no transports or capabilities, so no single network type is singled
        // out.
        NetworkRequest request = new NetworkRequest.Builder().build();
        String contextServiceName = Context.CONNECTIVITY_SERVICE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(contextServiceName);
        networkCallback = new MyNetworkCallback();
        cm.registerNetworkCallback(request, networkCallback);
    }

    public void stopListen(Context context) {
        // Any exception from unregistering is dropped, for example when the callback is already
        // unregistered. The field is not cleared, so a repeated stopListen lands here as well.
        try {
            if (networkCallback != null) {
                String contextServiceName = Context.CONNECTIVITY_SERVICE;
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(contextServiceName);
                cm.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception e) {

        }

    }

    private class MyNetworkCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(android.net.Network network) {
            super.onAvailable(network);
            if (onNetworkChange != null) {
                // onAvailable can fire once per matching network, so the listener may receive
                // several type-1 events in a row.
                onNetworkChange.onChange(new Network(1));
            }
        }

        @Override
        public void onLost(android.net.Network network) {
            super.onLost(network);
            if (onNetworkChange != null) {
                // Losing one network reports 0 even if another matching network is still up,
                // because no remaining networks are checked.
                onNetworkChange.onChange(new Network(0));
            }


        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            if (onNetworkChange != null) {
                onNetworkChange.onChange(new Network(0));
            }
        }
    }

    private class MyNetBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The state is read fresh from the application context through NetworkUtils and is not
            // taken from the intent extras.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (onNetworkChange != null) {
                    boolean isConnected = NetworkUtils.isNetworkConnected(BaseApplication.appContext);
                    onNetworkChange.onChange(new Network(isConnected ? 1 : 0));
                }
            }
        }
    }

    /**
     * An immutable wrapper for an int state: the type is set once in the constructor and has no
     * setter.
     */
    public static class Network {
        private int type;

        public Network(int type) {
            this.type = type;
        }

        public boolean isNetConnect() {
            // Any nonzero type counts as connected, although the callbacks in this class only ever
            // produce 1 or 0.
            return (type != 0);
        }

        public int getType() {
            return type;
        }
    }

    public interface OnNetworkChange {
        void onChange(Network status);
    }
}
