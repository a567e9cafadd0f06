/*
 * Keeps one banner ad for the app through a lazily created singleton: loadBannerAd replaces any
 * earlier ad, puts the new ad's view into the caller's container, then starts loading. The
 * listener hides that container when the ad is closed and only logs failures.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class OppoBannerADManager {

    private static final String TAG = "OppoBannerADManager";

    /**
     * Volatile so that, with the double-checked locking in getManager, a thread that reads a
     * non-null reference outside the lock sees a fully built instance.
     */
    private static volatile OppoBannerADManager sManager;

    private BannerAd mBannerAd;

    private OppoBannerADManager() {

    }

    public static OppoBannerADManager getManager() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (null == sManager) {
            synchronized (OppoBannerADManager.class) {
                if (null == sManager) {
                    sManager = new OppoBannerADManager();
                }
            }
        }

        return sManager;
    }

    /**
     * Each call destroys the previous ad, then creates a new one and adds its view to the given
     * container.
     */
    public void loadBannerAd(final AppActivity activity, final RelativeLayout container) {
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        mBannerAd = new BannerAd(activity, "YOUR_BANNER_POS_ID");
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdClose() {
                //广告关闭时隐藏父容器
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdFailed(int errCode, String errMsg) {
                //加载失败
                Log.d(TAG, "onAdFailed errMsg=" + errMsg);
            }

            @Override
            public void onAdFailed(String errMsg) {
                //加载失败
                Log.d(TAG, "onAdFailed errMsg=" + errMsg);
            }
        });

        // The view is added before loadAd runs; a null view is skipped, leaving the container
        // unchanged while the load below still starts.
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            container.addView(adView);
        }

        mBannerAd.loadAd();
    }

}
