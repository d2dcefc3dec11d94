/*
 * Requests a splash ad as soon as it is initialized with the shared activity and ad-native object,
 * and stores the loaded ad in mSplashAd. Load errors and timeouts are only logged.
 */
package utils;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SplashAdManager {
    public static TTAdNative mTTAdNative;
    public static Cocos2dxActivity mContext;
    private static String codeId = "YOUR_SPLASH_CODE_ID";

    public static TTSplashAd mSplashAd;

    public static RelativeLayout layout;
    public static View viewOfSplash;

    public static void init(Cocos2dxActivity context, TTAdNative adNative) {
        mContext = context;
        mTTAdNative = adNative;
        loadSplash();
    }

    public static void loadSplash() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(1080, 1920)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String stringError) {
                Log.d("Splash", "errorCode=" + errorCode);
            }

            @Override
            public void onTimeout() {
                Log.d("Splash", "errorCode=");
            }

            //开屏广告加载成功
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null result returns early and leaves any earlier mSplashAd unchanged.
                if (ad == null) {
                    return;
                }
                mSplashAd = ad;
                ad.getSplashView();
            }
        });
    }
}
