// Stand-in for the ad SDK's banner ad: a plain placeholder bar, with no ad service behind it.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {

    private final Activity mActivity;
    private final LinearLayout mView;
    private IBannerAdListener mListener;

    public BannerAd(Activity activity, String posId) {
        mActivity = activity;
        mView = new LinearLayout(activity);
        mView.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView word = new TextView(activity);
        word.setText("Ad");
        word.setTextColor(Color.BLACK);
        mView.addView(word);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> mListener.onAdClose());
        mView.addView(close);
        mView.setOnClickListener(v -> mListener.onAdClick());
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public View getAdView() {
        return mView;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!online(mActivity)) {
                mListener.onAdFailed(-1, "no network");
                return;
            }
            mListener.onAdReady();
            mListener.onAdShow();
        });
    }

    static boolean online(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
