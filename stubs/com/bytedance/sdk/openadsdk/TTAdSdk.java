// Stand-in for the Pangle ad SDK's start: answers on the main looper, failing when the config has no app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a missing or empty app id fails here; the SDK's start can fail for other causes
            // too.
            if (config.appId == null || config.appId.isEmpty()) {
                callback.fail(4000, "no app id");
                return;
            }
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
