/*
 * Receives every bitmap the subtitle renderer produces, blank included.
 */
package subtitleview;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(final Bitmap bitmap);
}
