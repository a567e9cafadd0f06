// Stand-in for the ad SDK's splash ad: a plain full-screen placeholder, with no ad service behind it.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {

    private final LinearLayout mView;

    /**
     * posId is ignored in this stub, unlike the SDK, which fetches the splash for that placement.
     */
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        mView = BannerAd.placeholder(activity, Color.rgb(144, 202, 249), "Skip", v -> listener.onAdDismissed(), params.title, params.desc);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setOnClickListener(v -> listener.onAdClick());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BannerAd.online(activity)) {
                listener.onAdFailed(-1, "no network");
                return;
            }
            activity.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
        });
    }

    public void destroyAd() {
        BannerAd.remove(mView);
    }
}
