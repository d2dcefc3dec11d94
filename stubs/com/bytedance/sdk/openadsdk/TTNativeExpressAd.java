// Stand-in for a Pangle banner ad: renders as a plain solid-colour view of the requested size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View view;
    private final int width;
    private final int height;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        view = new View(context);
        view.setBackgroundColor(Color.GREEN);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Ignored here; the SDK rotates carousel creatives at this interval.
     */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        // Always succeeds here, whereas the SDK's rendering can end in onRenderFail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(view, width, height));
    }
}
