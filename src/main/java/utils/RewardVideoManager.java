/*
 * Loads and plays one rewarded video per request and reports the outcome to the script layer.
 * showVideo blocks overlapping requests with isWatching, picks the next ad unit ID from a rotating
 * list, and plays the ad as soon as it loads. The reward verification callback sets isWatchOver,
 * and onAdClose turns it into successFunc or failFunc; a load error calls errorFunc instead.
 * isWatching is cleared only in onError and onAdClose, so a request that reaches neither keeps
 * later calls returning early.
 */
package utils;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RewardVideoManager {

    public static Cocos2dxActivity mContext;
    public static TTAdNative mTTAdNative;
    private static String codeId = "YOUR_REWARD_CODE_ID_3";
    private static String[] codeIdList = new String[]{"YOUR_REWARD_CODE_ID_1","YOUR_REWARD_CODE_ID_2","YOUR_REWARD_CODE_ID_3","YOUR_REWARD_CODE_ID_4","YOUR_REWARD_CODE_ID_5","YOUR_REWARD_CODE_ID_6","YOUR_REWARD_CODE_ID_7","YOUR_REWARD_CODE_ID_8","YOUR_REWARD_CODE_ID_9","YOUR_REWARD_CODE_ID_10"};
    /**
     * Index into codeIdList for the next showVideo; it advances on every request, whether the load
     * succeeds or not.
     */
    public static int codeIndex = 0;
    private static TTRewardVideoAd ttRewardVideoAd = null;

    //视频是否看完，用来控制是否成功
    private static boolean isWatchOver = false;
    //视频是否正在播放，用来防重
    private static boolean isWatching = false;

    public static void init(Cocos2dxActivity context, TTAdNative adNative) {
        mContext = context;
        mTTAdNative = adNative;
    }

    /**
     * Wraps at the length of codeIdList, giving 0..9 and then 0 again.
     */
    public static void addCodeIndex() {
        // Example: at 9 the increment gives 10, which equals the length 10, so the index resets to
        // 0.
        codeIndex ++;
        if(codeIndex >= codeIdList.length) {
            codeIndex = 0;
        }
    }
    
    public static void showVideo() {
        // A call while a video is loading or playing is ignored, with no callback to the script.
        if (isWatching) {
            return;
        }
        isWatching = true;
        // Reset on each request so a reward verified for an earlier video cannot count for this
        // one.
        isWatchOver = false;
        // The ID is read before addCodeIndex runs, so the very first request uses index 0; init
        // must already have set mTTAdNative.
        String codeId = codeIdList[codeIndex];
        //创建激励视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID("tag123")//用户id,必填参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .build();
        addCodeIndex();
        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                NativeHelper.callErrorFunc();
                isWatching = false;
            }

            //视频广告素材加载到后直接播放
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("RewardVideoManager", "onRewardVideoAdLoad");
                // Each load replaces the stored ad, and the new ad is shown at once instead of
                // being kept for a later call.
                ttRewardVideoAd = ad;
                ttRewardVideoAd.showRewardVideoAd(mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "reward");

                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        isWatching = false;
                        // isWatchOver is true only if onRewardVerify reported a valid reward
                        // before the close; closing without that sends failFunc.
                        if (isWatchOver) {
                            NativeHelper.callSuccessFunc();
                        } else {
                            NativeHelper.callFailFunc();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    /**
                     * 奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // An invalid verification leaves the flag unchanged, which is false after
                        // the reset in showVideo.
                        if (rewardVerify) {
                            isWatchOver = true;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("RewardVideoManager", "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d("RewardVideoManager", "onRewardVideoCached");
            }
        });
    }

    /**
     * Checks only that init has run, not that a video is loaded, because loading happens inside
     * showVideo.
     */
    public static Boolean isReady() {
        if (mTTAdNative == null) {
            return false;
        }
        return true;
    }
}
