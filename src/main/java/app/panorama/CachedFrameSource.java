package app.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.base.Optional;

/**
 * A {@link VideoFrameExtractor} that caches extracted frames on disk.
 */
public class CachedFrameSource extends VideoFrameExtractor {
    private final FrameDiskCache cache;

    public CachedFrameSource(final FrameDiskCache cache) {
        this.cache = cache;
    }

    /**
     * The cache key depends on the URI path, so URIs without a path always bypass the cache.
     */
    @Override
    public Optional<Bitmap> extractFrame(final Context context, final Uri videoUri, final long timeUs) {
        final String path = videoUri.getPath();
        
        if (path == null) {
            // Not a file, try to load directly
            return super.extractFrame(context, videoUri, timeUs);
        }

        // The loader calls super so that a cache miss extracts the frame instead of re-entering
        // this override.
        return cache.getOrLoad(path, timeUs, () -> super.extractFrame(context, videoUri, timeUs));
    }
}
