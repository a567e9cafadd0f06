/*
 * Robolectric tests that start AppActivity against the stub ad classes and judge the result by
 * what is on screen, finding views by their text. Before each test the two managers' static
 * sManager fields are reset, so no manager carries over from an earlier test. The start helper
 * sets permissions and network on the shadow application before the activity is built, so the ad
 * calls started from onCreate see them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AppActivity activity;

    @Before
    public void clearManagers() throws Exception {
        // The field is looked up by name, so renaming sManager in either manager makes
        // getDeclaredField throw and fails every test.
        for (Class<?> manager : new Class<?>[] {OppoBannerADManager.class, OppoSplashADManager.class}) {
            Field field = manager.getDeclaredField("sManager");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * With granted false neither permission is granted, so the activity must ask for them; with
     * online false the active network info is cleared, which makes the stubs' online check return
     * false and report onAdFailed.
     */
    private void start(boolean granted, boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    private ViewGroup container() {
        // The first child of the content frame is the RelativeLayout from onCreate; a splash added
        // later with addContentView comes after it.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private ArrayList<View> shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searching the whole decor view finds the banner and the splash alike; a view matches
        // when its text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void startWithPermissionsShowsSplashAndBanner() {
        start(true, true);
        assertEquals("org.cocos2dx.cpp", activity.getPackageName());
        // The single child is the banner view that the banner manager put into the container.
        assertEquals(1, container().getChildCount());
        assertEquals(1, shown("儿童加减法").size());
    }

    @Test
    public void bannerCloseHidesContainer() {
        start(true, true);
        // The Close button calls onAdClose, and the banner manager must answer it by setting the
        // container GONE.
        shown("Close").get(0).performClick();
        assertEquals(View.GONE, container().getVisibility());
    }

    @Test
    public void splashSkipTakesItOff() {
        start(true, true);
        // Skip calls onAdDismissed, after which the splash view must no longer be in the window.
        shown("Skip").get(0).performClick();
        assertTrue(shown("Skip").isEmpty());
    }

    @Test
    public void offlineFailuresAreOnlyLogged() {
        start(true, false);
        assertEquals(View.VISIBLE, container().getVisibility());
        assertTrue(shown("Skip").isEmpty());
        // Both failures arrive as onAdFailed(-1, "no network"); the managers must only log them,
        // under these two tags, and leave the container visible.
        assertTrue(ShadowLog.getLogsForTag("OppoBannerADManager").get(0).msg.startsWith("onAdFailed"));
        assertTrue(ShadowLog.getLogsForTag("InitializeSDK").get(0).msg.startsWith("onAdFailed"));
    }

    @Test
    public void splashWaitsForPermissionResult() {
        start(false, true);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(OppoSplashADManager.REQUEST_PERMISSIONS_CODE, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertTrue(shown("Skip").isEmpty());
        // Code 1 is not the manager's request code, so no splash may appear.
        answer(1);
        assertTrue(shown("Skip").isEmpty());
        // The matching code fetches the splash even though both permissions were denied.
        answer(OppoSplashADManager.REQUEST_PERMISSIONS_CODE);
        assertEquals(1, shown("Skip").size());
    }

    private void answer(int requestCode) {
        // The -1 entries are PackageManager.PERMISSION_DENIED; idling the main looper then runs
        // the runnable the splash stub posted, so its view is added before the test looks.
        activity.onRequestPermissionsResult(requestCode, PERMISSIONS, new int[] {-1, -1});
        shadowOf(activity.getMainLooper()).idle();
    }
}
