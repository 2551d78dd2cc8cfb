/*
 * Turns connectivity broadcasts into an EventBus signal: each broadcast asks ConnectivityManager
 * for the active network and posts an EventBusData "HasNetWork" event only when that network is
 * connected.
 */
package hw.code.learningcloud.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import hw.code.learningcloud.pojo.EventBusData;

/**
 * Listens to connectivity changes and, when the device is connected again, posts "HasNetWork" on
 * the EventBus.
 */
public class ConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network, so nothing is posted
        // and no exception is thrown.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            EventBus.getDefault().post(new EventBusData("HasNetWork", ""));
        }
    }
}
