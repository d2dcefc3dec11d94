/*
 * Launches AppActivity as the launcher would, through the intent the package manager resolves for
 * this package, and checks the start twice. Right after create, the battery receiver is registered
 * but neither ad is ready. After start, resume, visible and a drained main looper, both ads are
 * ready, the three managers share one ad loader, the banner is the only child of a layout inside
 * the content view, and a splash ad is kept.
 */
package org.solviza.openMarketNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import utils.BannerManager;
import utils.NativeHelper;
import utils.RewardVideoManager;
import utils.SplashAdManager;

/**
 * The start, as Android launches the app. Run alone, it prints the app's log: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void printLog() {
        // ShadowLog collects the android.util.Log calls; pointing its stream at System.out also
        // echoes each one as it is made.
        ShadowLog.stream = System.out;
    }

    @Test
    public void launcherStartsTheAdsOnceTheSdkSucceeds() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry names another activity.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).create();
        AppActivity activity = controller.get();

        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        assertFalse(NativeHelper.isRewardVideoReady());
        assertFalse(NativeHelper.isBannerReady());

        controller.start().resume().visible();
        // SDK init and each ad load answer by a post to the main looper, so the ready flags can
        // only turn true once this idle runs those posts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(NativeHelper.isRewardVideoReady());
        assertTrue(NativeHelper.isBannerReady());
        // assertSame, not assertEquals: the managers must hold the very same TTAdNative instance.
        assertSame(RewardVideoManager.mTTAdNative, BannerManager.mTTAdNative);
        assertSame(RewardVideoManager.mTTAdNative, SplashAdManager.mTTAdNative);
        assertSame(activity.findViewById(android.R.id.content), BannerManager.layout.getParent());
        assertEquals(1, BannerManager.layout.getChildCount());
        assertSame(BannerManager.viewOfBanner, BannerManager.layout.getChildAt(0));
        assertNotNull(SplashAdManager.mSplashAd);
        System.out.println("Started: battery receiver registered, ad SDK started, banner in the layout, splash ad kept");
    }
}
