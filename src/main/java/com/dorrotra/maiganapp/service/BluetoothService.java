package com.dorrotra.maiganapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.dorrotra.domain.utils.SaveUtils;

import bracelet.BraceletServiceFactory;

/**
 * The background service that keeps the bracelet connected while the app measures. The screens
 * start it before a measurement and stop it when the bracelet is unbound; LogoSplashActivity asks
 * it whether an account is logged in.
 */
public class BluetoothService extends Service {

    private static volatile boolean running;

    /**
     * Logged in when both the saved user id and the saved token are present, the same check as
     * EnterViewModel's login gate.
     */
    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(SaveUtils.getUserId(context)) && !TextUtils.isEmpty(SaveUtils.getToken(context));
    }

    public static boolean isRunning(Context context) {
        return running;
    }

    public static void start(Context context) {
        context.startService(new Intent(context, BluetoothService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, BluetoothService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    /**
     * Links the bound bracelet if it is not linked.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BraceletServiceFactory factory = new BraceletServiceFactory(this);
        if (factory.create().isBound()) {
            factory.createCommander().reconnectIfEnabled();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
