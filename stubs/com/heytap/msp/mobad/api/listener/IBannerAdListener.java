// Stand-in for the ad SDK's banner listener: the callbacks that OppoBannerADManager overrides.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {

    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdClick();

    void onAdFailed(int errCode, String errMsg);

    void onAdFailed(String errMsg);
}
