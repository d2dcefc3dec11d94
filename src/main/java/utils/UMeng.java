/*
 * Initializes the UMeng analytics SDK with a stored activity and reports named events to it, with
 * or without parameters. init must run before onEvent, since both calls use the stored activity.
 */
package utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UMeng {
    public static final String TAG = "UMeng";

    private static String UMid = "YOUR_UMENG_APP_KEY";

    private static Cocos2dxActivity appActivity;

    public static void init(Cocos2dxActivity activity) {
        appActivity = activity;
        initSdk();
    }

    public static void initSdk() {
        //参数1.Activity 2.APP_KEY 3.渠道 ：联调期间可以先选择android,正式打包的时候
        //可以选择真实的渠道
        //4.设备类型 5.默认为空
        UMConfigure.init(appActivity, UMid, "android", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     *向umeng统计事件，
     * 参数：统计名字，参数（json格式）
     * 组成类似{"key1":"111","key2":"2222"}
     * */
    public static void onEvent(String eventName,String jsonString) {
        Log.d("统计打点","统计名字"+eventName);
        //如果jsonString的内容为 "null" 不加key 直接添加
        if(jsonString.equals("null")){
            MobclickAgent.onEvent(appActivity,eventName);
        }else{
            Map<String, Object> map = new HashMap<String, Object>();
            // Text that is not a valid JSON object makes parseObject throw, so no event is sent.
            JSONObject jsonObject = JSONObject.parseObject(jsonString);
            for (String key : jsonObject.keySet()){
                // Every value is stored as a string, e.g. {"level":3} becomes level -> "3", and a
                // nested object becomes its JSON text.
                map.put(key,jsonObject.getString(key));
            }
            MobclickAgent.onEventObject(appActivity,eventName,map);
        }
    }
}
