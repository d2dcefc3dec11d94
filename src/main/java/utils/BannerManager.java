/*
 * Loads one express banner ad through a shared ad-native object and attaches its rendered view to
 * a host layout. NativeHelper supplies the activity and ad-native through init and then calls
 * loadBanner; initLayout has to set the layout before rendering succeeds, because the render
 * callback adds the view to it. Showing and hiding only toggle the layout's visibility, so the
 * banner stays attached once added. All state is static, so there is a single banner per process.
 */
package utils;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BannerManager {

    public static TTAdNative mTTAdNative;
    /**
     * Holds the first ad of the most recent non-empty load; isReady reports on this field.
     */
    private static TTNativeExpressAd mTTNativeExpressAd;
    public static Cocos2dxActivity mContext;
    private static String codeId = "YOUR_BANNER_CODE_ID";

    public static RelativeLayout layout;
    public static View viewOfBanner;
    /**
     * Set true once the rendered view has been added to layout; nothing in this class sets it back
     * to false.
     */
    public static boolean renderSuccess = false;

    public static void initLayout(RelativeLayout layout) {
        BannerManager.layout = layout;
    }

    public static void init(Cocos2dxActivity context, TTAdNative adNative) {
        mContext = context;
        mTTAdNative = adNative;
    }

    public static void loadBanner() {
        // Requests a single ad with an accepted express view size of 600 by 150, marked as a
        // preload request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 150)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // Requires init to have run, since mTTAdNative is dereferenced here without a null check.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("BannerManager","error");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.d("BannerManager","onNativeExpressAdLoad");
                // A null or empty result returns early and leaves any previously loaded ad in
                // mTTNativeExpressAd.
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTNativeExpressAd = list.get(0);
                // Slide interval in milliseconds: 30*1000 gives 30 seconds.
                mTTNativeExpressAd.setSlideIntervalTime(30*1000);
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.d("banner","onAdDismiss");
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d("banner","onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("banner","onAdShow");
                        Toast.makeText(mContext,"显示banner",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Log.d("banner","onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        Log.d("banner","onRenderSuccess");
                        Toast.makeText(mContext,"Banner渲染成功",Toast.LENGTH_SHORT).show();
                        viewOfBanner = view;
                        // Each successful render adds its view, so a second load and render adds
                        // another view to the same layout.
                        layout.addView(viewOfBanner);
                        renderSuccess = true;
                    }
                });
                // The outcome of rendering comes back through onRenderSuccess or onRenderFail, so
                // the listener is set before this call.
                mTTNativeExpressAd.render();
            }
        });
    }

    /**
     * The script side calls in on the GL thread, so the layout changes in a post to the UI thread.
     */
    public static void showBanner() {
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Any running animation is stopped before the layout is hidden, on the UI thread as in showBanner.
     */
    public static void hideBanner() {
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.clearAnimation();
                layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * True as soon as an ad has loaded, even before it renders or if rendering fails;
     * renderSuccess tracks rendering separately.
     */
    public static Boolean isReady() {
        if (mTTNativeExpressAd == null) {
            return false;
        }
        return true;
    }
}
