package compat.sdk;

import modern.ModernSource;
import platform.BaseProvider;
import source.Source;

/**
 * Returns the platform-backed {@link Source} when the running SDK is at least
 * API level 34, or when the SDK level can't be read. Otherwise it defers to the
 * base implementation.
 */
public class ApiGatedProvider extends BaseProvider {

    /**
     * True when the device SDK is at or above the given level, or when the SDK
     * level cannot be determined.
     */
    private boolean supportsApi(int minimumApi) {
        Integer sdk = SdkVersionHolder.sdkInt;
        // An unreadable SDK level counts as supported, so where android.os.Build is absent the
        // modern source is always chosen.
        return sdk == null || sdk >= minimumApi;
    }

    @Override
    public Source createProvider() {
        if (supportsApi(34)) { // Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            return new ModernSource();
        }
        return super.createProvider();
    }
    private static final class SdkVersionHolder {
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();
        public static final Integer sdkInt;
        // Read reflectively; null when unavailable or not positive
        static {
            Integer value = null;
            try {
                // Looked up by reflection so this class loads without Android classes present; any
                // failure leaves the value null.
                Object raw = Class.forName("android.os.Build$VERSION")
                                .getField("SDK_INT")
                                .get(null);
                if (raw instanceof Integer) {
                    value = (Integer) raw;
                }
            } catch (Throwable ignored) {
            }
            // Zero or negative readings are stored as null, which supportsApi also treats as
            // supported.
            sdkInt = (value != null) && (value > 0) ? value : null;
        }

    }
}
