// Stand-in for a Pangle rewarded video: a plain dialog over the activity that "plays" for VIDEO_MILLIS
// of main-looper time, then rewards; closing the dialog closes the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTRewardVideoAd {
    public static final long VIDEO_MILLIS = 15000;

    private RewardAdInteractionListener listener;
    private boolean ended;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable end = () -> {
            ended = true;
            listener.onVideoComplete();
            // Always verified here, whereas the SDK reports its own verification result.
            listener.onRewardVerify(true, 1, sceneName, 0, "");
        };
        View video = new View(activity);
        video.setBackgroundColor(Color.DKGRAY);
        // The video is a dialog here; the SDK plays it in its own full-screen activity.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(end);
            if (!ended) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        dialog.show();
        handler.post(() -> listener.onAdShow());
        handler.postDelayed(end, VIDEO_MILLIS);
    }
}
