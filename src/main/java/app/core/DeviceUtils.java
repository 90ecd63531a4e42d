/*
 * Detects the device manufacturer by a case-insensitive substring match against
 * Build.MANUFACTURER.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

public abstract class DeviceUtils {
    public static boolean isSamsung() {
        return isManufacturer("samsung");
    }

    public static boolean isHuawei() {
        return isManufacturer("huawei");
    }

    /**
     * Both sides are lower-cased with Locale.ROOT, so the device locale cannot change the result;
     * an empty m matches every device.
     */
    public static boolean isManufacturer(String m) {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT)
                .contains(m.toLowerCase(Locale.ROOT));
    }

}
