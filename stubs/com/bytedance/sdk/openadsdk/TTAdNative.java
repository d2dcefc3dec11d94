// Stand-in for the Pangle ad SDK's ad loader: each load answers on the main looper, with an error when
// the context has no connected network, else with plain stand-in ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_NO_NETWORK = -2;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot.width, slot.height));
            }
            listener.onNativeExpressAdLoad(ads);
        }, listener::onError);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            // Both cached callbacks fire right after the load here; the SDK calls them only once
            // the video has downloaded.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }, listener::onError);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        load(slot, () -> listener.onSplashAdLoad(new TTSplashAd(context)), listener::onError);
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private void load(AdSlot slot, Runnable loaded, ErrorListener error) {
        Log.d("TTAdNative", "load " + slot.codeId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Only the context's active network is checked, and no request leaves the device,
            // unlike the SDK, which fetches each ad from its servers.
            if (info == null || !info.isConnected()) {
                error.onError(ERROR_NO_NETWORK, "no network");
            } else {
                loaded.run();
            }
        });
    }
}
