// Stand-in for the ad SDK's splash listener: the callbacks that OppoSplashADManager overrides.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {

    void onAdShow(String s);

    void onAdShow();

    void onAdFailed(int errCode, String errMsg);

    void onAdFailed(String errMsg);

    void onAdClick();

    void onAdDismissed();
}
