// Stand-in for a Pangle splash ad: its view is a plain solid-colour block.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.BLUE);
    }

    public View getSplashView() {
        return view;
    }
}
