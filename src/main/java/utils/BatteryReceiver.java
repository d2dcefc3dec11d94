/*
 * Turns each battery-changed broadcast into a whole percentage held in one static, which reads as
 * 0 until the first broadcast arrives.
 */
package utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the battery percentage of the latest battery-changed broadcast.
 */
public class BatteryReceiver extends BroadcastReceiver {

    private static int batteryQuantity = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division rounds down: level 3 of scale 4 gives 3 * 100 / 4 = 75.
        batteryQuantity = level * 100 / scale;
    }

    public static int getBatteryQuantity() {
        return batteryQuantity;
    }
}
