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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {

    private final LinearLayout mView;
    private IBannerAdListener mListener;

    /**
     * posId is ignored in this stub, unlike the SDK, which requests the ad for that placement.
     */
    public BannerAd(Activity activity, String posId) {
        mView = placeholder(activity, Color.rgb(255, 193, 7), "Close", v -> mListener.onAdClose(), "Ad");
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
            if (!online(mView.getContext())) {
                mListener.onAdFailed(-1, "no network");
                return;
            }
            mListener.onAdReady();
            mListener.onAdShow();
        });
    }

    public void destroyAd() {
        remove(mView);
    }

    static void remove(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // A solid coloured placeholder: the words in black, then the button.
    static LinearLayout placeholder(Activity activity, int colour, String button, View.OnClickListener onButton, String... words) {
        LinearLayout view = new LinearLayout(activity);
        view.setBackgroundColor(colour);
        for (String word : words) {
            TextView text = new TextView(activity);
            text.setText(word);
            text.setTextColor(Color.BLACK);
            view.addView(text);
        }
        Button control = new Button(activity);
        control.setText(button);
        control.setOnClickListener(onButton);
        view.addView(control);
        return view;
    }

    static boolean online(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
