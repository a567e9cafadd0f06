/*
 * Builds the app's only screen: an empty RelativeLayout becomes the content view, the splash
 * manager checks the permissions, and the banner manager loads its ad into that layout. The user's
 * permission answer is passed back to the splash manager, which then fetches the splash ad.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner ad is shown in this container.
        RelativeLayout container = new RelativeLayout(this);
        setContentView(container);
        OppoSplashADManager.getManager().checkAndRequestPermissions(this);
        OppoBannerADManager.getManager().loadBannerAd(this, container);
    }

    /**
     * The splash ad is fetched once the user has answered the permission request, granted or not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to any other request code only reach the superclass.
        if (requestCode == OppoSplashADManager.REQUEST_PERMISSIONS_CODE) {
            OppoSplashADManager.getManager().fetchSplashAd(this);
        }
    }
}
