/*
 * Drives NativeHelper's static calls the way the game scripts do, against an AppActivity that each
 * test launches and whose queued SDK work has run. The bridge stub logs each script instead of
 * running it, so the scripts a call sends are read back from ShadowLog under the bridge's tag, and
 * analytics events likewise under the MobclickAgent tag. Video tests play the reward by advancing
 * main-looper time and end the video by dismissing its dialog.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.solviza.openMarketNew.AppActivity;

/**
 * The game scripts' calls into NativeHelper, on a launched AppActivity whose ad SDK has started.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeHelperTest {

    private AppActivity activity;

    @Before
    public void launch() {
        // setup runs create, start, resume and visible; the idle after it lets the posted SDK init
        // and the ad loads that follow it answer.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages alone, in log order; OfflineStartTest reuses this and idle through a
     * static import.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static void closeVideo() {
        // The latest dialog is the reward video's; dismissing it runs the ad's close path, and the
        // idle lets what that posts run.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    @Test
    public void videoClosedAfterItsRewardCallsSuccess() {
        NativeHelper.showVideo();
        idle();
        // Advances the clock by the video's play time, so its delayed reward runs before the
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.VIDEO_MILLIS));
        closeVideo();
        assertEquals(List.of("successFunc()"), scripts());
    }

    @Test
    public void videoClosedBeforeItsRewardCallsFailAndASecondCallMeanwhileIsIgnored() {
        NativeHelper.showVideo();
        idle();
        // A second call while the first video is still open; the count below must stay at one
        // onRewardVideoAdLoad.
        NativeHelper.showVideo();
        idle();
        assertEquals(1, logs("RewardVideoManager").stream().filter("onRewardVideoAdLoad"::equals).count());
        closeVideo();
        assertEquals(List.of("failFunc()"), scripts());

        // The ignoring ends with the close: a third call plays a new video, which fails the same
        // way.
        NativeHelper.showVideo();
        idle();
        closeVideo();
        assertEquals(List.of("failFunc()", "failFunc()"), scripts());
    }

    @Test
    public void bannerSitsInTheLayoutThatShowAndHideFromTheScriptsThreadToggle() throws Exception {
        assertTrue(NativeHelper.isBannerReady());
        assertSame(BannerManager.layout, BannerManager.viewOfBanner.getParent());
        // get() waits until each call has returned on the other thread, and the idle then runs
        // what it posted to the main looper.
        ExecutorService scriptsThread = Executors.newSingleThreadExecutor();
        scriptsThread.submit(NativeHelper::hideBanner).get();
        idle();
        assertEquals(View.GONE, BannerManager.layout.getVisibility());
        scriptsThread.submit(NativeHelper::showBanner).get();
        idle();
        assertEquals(View.VISIBLE, BannerManager.layout.getVisibility());
        scriptsThread.shutdown();
    }

    @Test
    public void batteryIsThePercentageOfTheLatestBroadcast() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4));
        idle();
        assertEquals(75, NativeHelper.getBatteryStatus());
    }

    @Test
    public void networkTypeFollowsTheCodesBranches() {
        assertEquals(0, networkType(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals(4, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(3, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSDPA));
        assertEquals(2, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        // With roaming on, the same LTE network gives 5 instead of 4.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setIsNetworkRoaming(true);
        assertEquals(5, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        // No active network at all also gives 5.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(5, NativeHelper.getNetworkStates());
    }

    private int networkType(int type, int subtype) {
        // Replaces the active network with a connected one of the given type and subtype before
        // each read.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        return NativeHelper.getNetworkStates();
    }

    @Test
    public void eventsCarryTheJsonKeysAndValuesOrNoParametersForNull() {
        NativeHelper.onEvent("level_end", "{\"stage\":3,\"mode\":\"hard\"}");
        // The string "null", not a null reference, must log the event id with no parameters.
        NativeHelper.onEvent("game_start", "null");
        assertEquals(List.of("level_end {mode=hard, stage=3}", "game_start"), logs(MobclickAgent.TAG));
    }

    @Test
    public void scriptCallIsEvaluatedOnTheGlThreadAfterTheCallReturns() {
        NativeHelper.callScript("onNative", "'a', 1");
        // Still empty: the script is only queued on the GL thread, and the bridge logs it once the
        // looper idles.
        assertTrue(scripts().isEmpty());
        idle();
        assertEquals(List.of("onNative('a', 1)"), scripts());
    }
}
