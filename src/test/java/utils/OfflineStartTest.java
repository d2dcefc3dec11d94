/*
 * Starts AppActivity with no active network, then checks that the start and every video request
 * fail. The reward flag still reads ready while the banner's does not, the splash ad is dropped
 * after its error is logged, and each video call sends errorFunc() and loads with the next reward
 * code id.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static utils.NativeHelperTest.idle;
import static utils.NativeHelperTest.logs;

import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.solviza.openMarketNew.AppActivity;

/**
 * The start and the videos with no network, in a JVM of their own so that no ad is left from a start
 * that had one.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {

    @Before
    public void launchOffline() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        // The stubs read the network only inside their posted work, so clearing it after create
        // still reaches every load.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.start().resume().visible();
        idle();
    }

    @Test
    public void splashErrorIsLoggedAndNoAdIsKept() {
        assertTrue(NativeHelper.isRewardVideoReady());
        assertFalse(NativeHelper.isBannerReady());
        assertEquals(List.of("errorCode=-2"), logs("Splash"));
        assertNull(SplashAdManager.mSplashAd);
    }

    @Test
    public void eachVideoErrorsAndTheNextUsesTheNextCodeIdWrappingAfterTheTenth() {
        List<String> loads = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            NativeHelper.showVideo();
            idle();
            // i runs from 0 to 10, so ids go from _1 to _10 and the eleventh call wraps back to
            // _1.
            loads.add("load YOUR_REWARD_CODE_ID_" + (i % 10 + 1));
        }
        assertEquals(Collections.nCopies(11, "errorFunc()"), NativeHelperTest.scripts());
        assertEquals(loads, logs("TTAdNative").stream().filter(load -> load.contains("REWARD")).collect(Collectors.toList()));
    }
}
