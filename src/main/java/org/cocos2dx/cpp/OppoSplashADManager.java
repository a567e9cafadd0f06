/*
 * Shows a splash ad after first checking two runtime permissions. checkAndRequestPermissions
 * fetches at once when both are held; otherwise it asks the system for the missing ones with
 * REQUEST_PERMISSIONS_CODE and starts no fetch itself. fetchSplashAd destroys any previous ad,
 * builds parameters with the fetch timeout, title and description, and creates a new ad whose
 * listener logs events and destroys the ad when it fails or is dismissed. A single lazily created
 * instance holds the current ad and the list of permissions still needed.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class OppoSplashADManager {

    private static final String TAG = "InitializeSDK";
    private static final String APP_TITLE = "儿童加减法";
    private static final String APP_DESC = "";
    private static final int FETCH_TIME_OUT = 3000;
    /**
     * Passed to requestPermissions, and public so that a permission-result callback can compare
     * against it to recognise this request.
     */
    public static final int REQUEST_PERMISSIONS_CODE = 100;

    private static volatile OppoSplashADManager sManager;

    /**
     * Cleared and rebuilt on each checkAndRequestPermissions call, so permissions granted since an
     * earlier call are not asked for again.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private SplashAd mSplashAd;

    private OppoSplashADManager() {

    }

    public static OppoSplashADManager getManager() {
        if (null == sManager) {
            synchronized (OppoSplashADManager.class) {
                if (null == sManager) {
                    sManager = new OppoSplashADManager();
                }
            }
        }

        return sManager;
    }

    /**
     * Every ending path (both failure callbacks, dismissal and a thrown exception) and each new
     * fetch come here to destroy the ad.
     */
    private void splashAdFinish() {
        // the ad may not exist if its construction failed
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
    }

    public void checkAndRequestPermissions(final AppActivity activity) {
        mNeedRequestPMSList.clear();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Example: if only storage is missing, the list has one entry and a one-element array is
        // requested; if both are granted, the list is empty and the ad is fetched straight away.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd(activity);
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    public void fetchSplashAd(final AppActivity activity) {
        // Destroy the ad from an earlier fetch before mSplashAd is overwritten below, so a
        // repeated call does not leave the old ad alive.
        splashAdFinish();
        try {
            SplashAdParams params =
                    new SplashAdParams.Builder()
                            .setFetchTimeout(FETCH_TIME_OUT)
                    // 设置开屏的标题
                            .setTitle(APP_TITLE)
                    // 设置开屏的描述
                            .setDesc(APP_DESC)
                            .build();
            // The ad is only constructed here, with no separate load call as the banner manager
            // makes; from here on its listener decides when the splash ends.
            mSplashAd = new SplashAd(activity, "YOUR_SPLASH_POS_ID",
                    new ISplashAdListener() {
                        @Override
                        public void onAdShow(String s) {
                            //广告曝光时回调
                            Log.d(TAG, "onAdShow:" + s);
                        }

                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "onAdShow");
                        }

                        @Override
                        public void onAdFailed(int errCode, String errMsg) {
                            //errCode 错误码
                            //errMsg 错误描述
                            Log.d(TAG, "onAdFailed errMsg=" + errMsg);
                            splashAdFinish();
                        }

                        @Override
                        public void onAdFailed(String errMsg) {
                            Log.d(TAG, "onAdFailed errMsg=" + errMsg);
                            splashAdFinish();
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed");
                            splashAdFinish();
                        }
                    }, params);
        } catch (Exception exception) {
            // Any exception from building the parameters or the ad is logged as a warning with an
            // empty message and ends the splash the same way a failure callback does.
            Log.w(TAG, "", exception);
            splashAdFinish();
        }
    }
}
