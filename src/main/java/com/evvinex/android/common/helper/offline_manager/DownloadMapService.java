/*
 * Runs a bound Android service that owns one OfflineMapHelper for offline map downloads.
 * Activities call bindDownloadService, which binds with BIND_AUTO_CREATE. Once connected, it hands
 * the service instance to the caller's DownloadServiceConnection through the in-process MyBinder.
 * The ServiceConnection is kept in a static field so unbindService can release it later from any
 * activity. A bind must come first for unbindService to have anything to release.
 */
package com.evvinex.android.common.helper.offline_manager;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.Debug;

public class DownloadMapService extends Service {
    public static final String TAG = DownloadMapService.class.getSimpleName();
    // Binder given to clients
    @NonNull
    public IBinder binder = new MyBinder();
    /**
     * Created in onCreate, so it is null until the service exists; clients reach it through the
     * instance returned by MyBinder.getService.
     */
    public OfflineMapHelper offlineMapHelper;

    /**
     * Shared by all callers: a later bind replaces it, and unbindService releases only the latest
     * one and then clears it, so a second unbind is a no-op.
     */
    public static ServiceConnection connection;

    public static void bindDownloadService(Activity activity, DownloadServiceConnection callback) {
        // When the check reports the service already running, nothing is bound and the callback is
        // never invoked.
        if (!FjellstiMethods.isMyServiceRunning(activity, DownloadMapService.class)) {
            Intent intent = new Intent(activity, DownloadMapService.class);
            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, @NonNull IBinder service) {
                    // The cast holds because onBind returns a MyBinder and the client runs in the
                    // same process.
                    MyBinder myBinder = (DownloadMapService.MyBinder) service;
                    callback.onServiceConnected(myBinder.getService());
                    Debug.MethodLogInfo(TAG, "startDownloadService", "onServiceConnected downloadMapService");
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    callback.onServiceDisconnected();
                    Debug.MethodLogInfo(TAG, "startDownloadService", "onServiceDisconnected");
                }
            };
            activity.bindService(intent, connection, BIND_AUTO_CREATE);
            Debug.MethodLogInfo(TAG, "startDownloadService", "BIND_AUTO_CREATE");
        }
    }

    public static void unbindService(Activity activity) {
        if (connection == null) return;
        activity.unbindService(connection);
        connection = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        offlineMapHelper = new OfflineMapHelper(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public class MyBinder extends Binder {
        @NonNull
        public DownloadMapService getService() {
            return DownloadMapService.this;
        }
    }

    public interface DownloadServiceConnection {
        public void onServiceConnected(DownloadMapService service);

        public void onServiceDisconnected();
    }

    public Context getContext() {
        return this;
    }


}
