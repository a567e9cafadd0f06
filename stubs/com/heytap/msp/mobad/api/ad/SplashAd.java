// Stand-in for the ad SDK's splash ad: a plain full-screen placeholder, with no ad service behind it.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {

    private final LinearLayout mView;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.rgb(25, 118, 210));
        for (String line : new String[] {params.title, params.desc}) {
            TextView text = new TextView(activity);
            text.setText(line);
            text.setTextColor(Color.WHITE);
            mView.addView(text);
        }
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> listener.onAdDismissed());
        mView.addView(skip);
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
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }
}
