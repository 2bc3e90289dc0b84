/*
 * Keeps the application object in a static field for getApp and initAtsdk, gives WebView its own
 * data directory in any process other than the main one, and configures ATSDK at startup unless
 * the "install" preferences still report a first launch. initAtsdk repeats that setup and also
 * denies MAC, IMEI and OAID upload.
 */
package com.dramenex.android.app.gushi.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;

public class MyApplication extends Application {

    private static MyApplication app;
    public MyApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // separate WebView data directory for other processes (Android P and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String ps = getProcessName();
            // setDataDirectorySuffix must be called before any WebView exists in the process; the
            // main process keeps the default directory.
            if (!getPackageName().equals(ps)) {
                WebView.setDataDirectorySuffix(ps);
            }
        }
        sContext = this;
        // the ad SDK is only initialised here once the first launch is over
        SharedPreferences pfs = getSharedPreferences("install", Context.MODE_PRIVATE);
        // isFirst defaults to true when no value is stored, so a fresh install takes the empty
        // branch.
        if (pfs.getBoolean("isFirst",true)){

        }else {
            ATSDK.setNetworkLogDebug(true);
            ATSDK.integrationChecking(getApplicationContext());
            TTATInitManager.getInstance().setIsOpenDirectDownload(false);
            ATSDK.init(getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");

        }
    }
    private static Context sContext;
    private String TAG = "MyApplication";

    public static MyApplication getApp() {
        return app;
    }

    /**
     * Reads the static app, so it must not run before onCreate has assigned it.
     */
    public static void initAtsdk(){
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(app);
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        ATSDK.deniedUploadDeviceInfo("mac","imei","oaid");
        ATSDK.init(app, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
    }

}
