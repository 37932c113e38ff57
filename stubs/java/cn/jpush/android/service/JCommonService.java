package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for JPush's common service (cn.jpush.android.service.JCommonService; the JPush SDK is
 * not served here), which the app subclasses and registers so that the SDK can keep its connection
 * alive. With no push server there is nothing to keep: the service binds to nothing.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
