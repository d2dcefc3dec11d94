/*
 * Acts as the static bridge between the Cocos2d-x script layer and the native ad, analytics,
 * battery and network code. init stores the activity, registers a battery receiver and starts the
 * ad SDK; when SDK initialization succeeds, one ad-native object is created and handed to the
 * reward, banner and splash managers, and the banner starts loading. Script-facing methods
 * delegate to those managers, and results flow back through callScript, which evaluates a script
 * call on the GL thread. Most methods read the activity field, so init has to run first.
 */
package utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeHelper {
    public static String AppId = "YOUR_PANGLE_APP_ID";

    /**
     * Set by init and read by initAd, callScript and getNetworkStates; it is null until init runs.
     */
    static Cocos2dxActivity activity;
    static TelephonyManager telephonyManager;
    static IntentFilter intentFilter;
    public static BatteryReceiver batteryReceiver;

    public static void init(Cocos2dxActivity gameActivity) {
        activity = gameActivity;
        //获取网络状态对象
        telephonyManager =
                (TelephonyManager) gameActivity.getSystemService(Context.TELEPHONY_SERVICE);
        //获取电量状态对象
        intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        batteryReceiver = new BatteryReceiver();
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state soon after
        // registering rather than only on the next change.
        activity.getBaseContext().registerReceiver(batteryReceiver, intentFilter);

        initAd();
    }

    public static void initAd() {
        WebView.setDataDirectorySuffix("");
        Log.d("test", "----------------------------------------------------------initAd");
        // Async init is enabled in the config, so the managers are wired only inside success;
        // until then their ad-native fields are still null.
        TTAdSdk.init(activity,buildConfig(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("ad","success: " + TTAdSdk.isInitSuccess());
                        // One TTAdNative instance is shared by the reward, banner and splash managers.
                        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                        RewardVideoManager.init(activity, mTTAdNative);
                        BannerManager.init(activity, mTTAdNative);
                        // The banner starts loading right after its init, while the reward manager
                        // loads only when showVideo is called and the splash manager loads inside
                        // its own init.
                        BannerManager.loadBanner();
                        SplashAdManager.init(activity, mTTAdNative);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure no manager is initialized, so isRewardVideoReady keeps
                        // returning false.
                        Log.i("ad","fail:  code = " + code + " msg = " + msg);
                    }
                });
    }

    /**
     * Builds the SDK config from AppId, with debug logging, multi-process support and asynchronous
     * initialization turned on.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AppId)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(true)
                //允许直接下载的网络类型：wifi、3G
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .asyncInit(true)
                .build();
    }

    public static void callScript(String funcName, String params) {
        // Builds a call expression from the name and raw params, e.g. callScript("successFunc",
        // "") evaluates successFunc(); params is inserted as-is, so string arguments must arrive
        // already quoted.
        final String script = funcName + "(" + params + ")";
        // Evaluation is posted to the GL thread because callers such as ad SDK callbacks may run
        // on other threads.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void onEvent(String eventID, String params) {
        // Needs UMeng.init to have run first, as UMeng keeps its own activity reference.
        UMeng.onEvent(eventID, params);
    }

    public static void callSuccessFunc() {
        callScript("successFunc","");
    }

    public static void callFailFunc() {
        callScript("failFunc","");
    }

    public static void callErrorFunc() {
        callScript("errorFunc","");
    }

    public static void showBanner() {
        BannerManager.showBanner();
    }

    public static void hideBanner() {
        BannerManager.hideBanner();
    }

    public static boolean isBannerReady() {
        return BannerManager.isReady();
    }

    public static void showVideo() {
        RewardVideoManager.showVideo();
    }

    public static boolean isRewardVideoReady() {
        return RewardVideoManager.isReady();
    }

    /**
     * 电量状态，返回当前电量
     * */
    public static int getBatteryStatus() {
        // The quantity is read once for the log and again for the return value, so the two can
        // differ if the receiver updates in between.
        Log.d("zw_getBatteryStatus: ", "" + BatteryReceiver.getBatteryQuantity());
        return BatteryReceiver.getBatteryQuantity();
    }

    /**
     * 网络状态获取
     * 网络状态 0-wifi，2-2G，3-3G，4-4G，5-无网络或其他
     * */
    public static int getNetworkStates(){
        // Starts at 5 so a mobile connection whose subtype matches none of the branches below is
        // reported as 5.
        int networkState = 5;
        Context context = activity;
        //获取手机系统的连接服务管理器，这里我们需要引用系统服务
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取网络连接管理的对象
        NetworkInfo info = manager.getActiveNetworkInfo();
        //判断当前网络是否已经连接
        if (info == null) {
            return 5;
        }
        // Only WiFi and mobile types are mapped; any other connection type falls through and
        // returns 5.
        int netType = info.getType();
        int netSubtype = info.getSubtype();
        // Example: active WiFi returns 0 without any roaming check; LTE while not roaming returns
        // 4; HSPA is in none of the lists and returns 5.
        if (netType == ConnectivityManager.TYPE_WIFI) {
            return 0;
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Each mobile subtype counts only when not roaming. Roaming matches no branch below and
            // ends as 5.
            if (netSubtype == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming()) {
                networkState = 4;
            }
            else if((netSubtype == TelephonyManager.NETWORK_TYPE_UMTS
                        || netSubtype == TelephonyManager.NETWORK_TYPE_HSDPA
                        || netSubtype == TelephonyManager.NETWORK_TYPE_EVDO_0)
                        && !tm.isNetworkRoaming()) {
                networkState = 3;
            }
            else if ((netSubtype == TelephonyManager.NETWORK_TYPE_GPRS
                    || netSubtype == TelephonyManager.NETWORK_TYPE_EDGE
                    || netSubtype == TelephonyManager.NETWORK_TYPE_CDMA)
                    && !tm.isNetworkRoaming()) {
                networkState = 2;
            }
        }
        return networkState;
    }
}
