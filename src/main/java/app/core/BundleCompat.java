package app.core;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Compatibility helpers for {@link Bundle}
 */
public abstract class BundleCompat {
    /**
     * Same as {@link Bundle#getSerializable(String, Class)}, but compatible for older versions of Android
     *
     * @param bundle this bundle
     * @param key a String, or null
     * @param classType Class object of the expected type of the object stored.
     * @param <T> the type of the serialized object class
     * @return the object the key is associated with, or null if not found.
     */
    public static <T extends Serializable> T getSerializableCompat(Bundle bundle, String key, Class<T> classType)
    {
        // The typed getSerializable exists only from API 33; older releases use the untyped call
        // with an unchecked cast, so a wrong type fails later at the caller.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            return bundle.getSerializable(key, classType);
        else
            return (T) bundle.getSerializable(key);
    }
}
