package app.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.google.common.base.Optional;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Asynchronous thumbnail loader with in-memory caching and an explicit
 * executor. Extracts video frames on a background thread and
 * delivers scaled thumbnails on the main thread.
 *
 * <p>Each instance owns an {@link android.util.LruCache}
 * with a configurable capacity.
 *
 * <p>Use {@link #load(String, LoadListener)} to request a thumbnail.
 * The result is delivered asynchronously via {@link LoadListener#onLoaded}.
 * Duplicate requests for the same path are coalesced.
 */
public class ThumbnailLoader {

    /** Callback for receiving loaded thumbnails. */
    public interface LoadListener {
        /** Called when a thumbnail has been loaded. */
        void onLoaded( String path, Bitmap thumbnail );

        /** Called when loading fails. */
        void onLoadFailed( String path );
    }

    private final Context context;
    private final VideoFrameExtractor extractor;
    /**
     * An absent value records a failed decode, so the path is not retried until evicted. LruCache
     * counts entries here, so capacity is the number of paths.
     */
    private final LruCache<String, Optional<Bitmap>> cache;
    // Background queue that runs the decoding work
    private final FrameWorkQueue executor;
    private final Handler mainHandler;
    private final Map<String,List<LoadListener>> pendingRequests;
    private final BoringFrameDetector scorer;
    private final boolean searchBestFrame;

    /** Global registry of live instances for static cache clearing. */
    private static final Set<WeakReference<ThumbnailLoader>> activeInstances = new HashSet<WeakReference<ThumbnailLoader>>();

    private volatile boolean released;
    /**
     * The same reference object is kept because WeakReference compares by identity. Only this
     * exact instance lets release remove its entry from the set.
     */
    private final WeakReference<ThumbnailLoader> selfRef;

    /** Fractional positions to sample when looking for the best frame. */
    private static final float[] sampleFractions = { 0.10f, 0.20f, 0.30f };

    /**
     * Create a thumbnail loader.
     *
     * @param context App context (used for content resolution)
     * @param extractor Frame extractor for video thumbnails
     * @param targetSize Max dimension for thumbnails
     * @param cacheCapacity Max number of cached thumbnails
     * @param searchBestFrame false to sample one frame, true to score several frames and keep the best
     * @param executor Background worker for decode + cache-put
     */
    public ThumbnailLoader( Context context, VideoFrameExtractor extractor, int targetSize, int cacheCapacity, boolean searchBestFrame, FrameWorkQueue executor ) {
        // Holding the application context keeps the loader from retaining a shorter-lived context.
        this.context = context.getApplicationContext();
        this.extractor = extractor;
        this.targetSize = targetSize;
        this.cache = new LruCache<String, Optional<Bitmap>>( cacheCapacity );
        this.executor = executor;
        this.mainHandler = new Handler( Looper.getMainLooper() );
        this.pendingRequests = new HashMap<String,List<LoadListener>>();
        this.scorer = new BoringFrameDetector();
        this.searchBestFrame = searchBestFrame;
        this.released = false;
        this.selfRef = new WeakReference<ThumbnailLoader>( this );
        synchronized( activeInstances ) {
            activeInstances.add( selfRef );
        }
    }

    /** Max thumbnail dimension in pixels. */
    private final int targetSize;

    /**
     * Request a thumbnail for the given file path.
     *
     * <p>If cached, the listener is called immediately (on the calling thread).
     * Otherwise, the thumbnail is decoded on a background thread and the
     * listener is called on the main thread.
     *
     * @param path File path to load
     * @param listener Callback for the result
     */
    public void load( String path, LoadListener listener ) {
        // After release, requests are dropped and the listener is never called.
        if( released ) {
            return;
        }

        // Fast path: return from cache immediately
        Optional<Bitmap> cached = cache.get( path );
        // A hit calls the listener synchronously on the caller's thread, unlike a miss, which
        // delivers on the main thread.
        if( cached != null ) {
            if( cached.isPresent() ) {
                listener.onLoaded( path, cached.get() );
            }
            else {
                listener.onLoadFailed( path );
            }
            return;
        }

        // Coalesce: if already decoding this path, just add the listener
        synchronized( pendingRequests ) {
            // Only the first request for a path posts work. Later ones just wait on the same list.
            List<LoadListener> pending = pendingRequests.get( path );
            if( pending != null ) {
                pending.add( listener );
                return;
            }
            // First request for this path
            List<LoadListener> listeners = new ArrayList<LoadListener>();
            listeners.add( listener );
            pendingRequests.put( path, listeners );
        }

        // Submit work to the background queue.
        executor.post( this, new Runnable() {
            @Override
            public void run() {
                // Work queued before release returns without decoding.
                if( released ) {
                    return;
                }

                Optional<Bitmap> decoded = decodeFile( path );

                // Cache the result (even absent, to avoid retrying failures)
                cache.put( path, decoded );

                // The cache is filled before the main thread removes the waiting list. A load
                // arriving in between either joins the list or hits the cache, so it never waits
                // forever.
                if( released ) {
                    return;
                }

                // Deliver to all waiting listeners on the main thread
                mainHandler.post( new Runnable() {
                    @Override
                    public void run() {
                        List<LoadListener> waiting;
                        synchronized( pendingRequests ) {
                            // Removal happens under the lock, so listeners added after this point
                            // take the cache path.
                            waiting = pendingRequests.remove( path );
                        }
                        if( waiting != null && !released ) {
                            for( LoadListener l : waiting ) {
                                if( decoded.isPresent() ) {
                                    l.onLoaded( path, decoded.get() );
                                }
                                else {
                                    l.onLoadFailed( path );
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Extract a thumbnail frame from a video file.
     */
    private Optional<Bitmap> decodeFile( String path ) {
        Uri fileUri = Uri.fromFile( new File( path ) );
        // An unknown duration is 0, so every sample position becomes timestamp 0.
        long duration = getVideoDurationUs( fileUri );
        // Either take the frame at the first sample position, or score all samples
        if( !searchBestFrame ) {
            return extractFrameAt(fileUri, duration, sampleFractions[0]);
        }
        return extractBestFrame(fileUri, duration);
    }

    /**
     * This returns the first non-boring frame. If all are boring, it returns the one with the
     * highest entropy, and it returns absent only if every extraction failed. Stopping on release
     * returns the best frame so far.
     */
    private Optional<Bitmap> extractBestFrame(Uri fileUri, long duration) {
        Bitmap bestFrame = null;
        double bestEntropy = -1.0;

        for( float fraction : sampleFractions ) {
            if( released ) {
                break;
            }
            Optional<Bitmap> frame = extractFrameAt( fileUri, duration, fraction );
            if( !frame.isPresent() ) {
                continue;
            }

            Bitmap bitmap = frame.get();
            BoringFrameDetector.Result result = scorer.analyze( bitmap );

            if( !result.boring ) {
                // Found a good frame, use it immediately
                recycleIfUnused( bestFrame );
                return Optional.of( bitmap );
            }

            // Track the boring frame with the highest entropy
            double entropy = result.stats.getEntropy();
            // A strict comparison means ties keep the earlier frame. Every losing frame is
            // recycled, so only the returned bitmap stays alive.
            if( entropy > bestEntropy ) {
                recycleIfUnused( bestFrame );
                bestFrame = bitmap;
                bestEntropy = entropy;
            }
            else {
                // This frame is not better, recycle it immediately
                bitmap.recycle();
            }
        }

        return Optional.fromNullable( bestFrame );
    }

    private long getVideoDurationUs( Uri uri ) {
        Optional<Long> durationOpt = extractor.getDuration( context, uri );
        return durationOpt.isPresent() ? durationOpt.get() : 0L;
    }

    private Optional<Bitmap> extractFrameAt( Uri uri, long duration, float fraction ) {
        // The product is computed in float, so long durations are rounded. A 2-hour video (7.2e9
        // µs) lands within 512 µs of the exact position.
        long timestamp = (long)( duration * fraction );
        // Passing targetSize twice bounds both sides, so the thumbnail fits a square.
        return extractor.extractScaledFrame( context, uri, timestamp, targetSize, targetSize );
    }

    private static void recycleIfUnused( Bitmap bitmap ) {
        if( bitmap != null && !bitmap.isRecycled() ) {
            bitmap.recycle();
        }
    }

    /**
     * Clear thumbnail caches from all active loader instances.
     */
    public static void clearAllCaches() {
        synchronized( activeInstances ) {
            // Entries whose loader has been collected are pruned while iterating under the lock.
            Iterator<WeakReference<ThumbnailLoader>> it = activeInstances.iterator();
            while( it.hasNext() ) {
                ThumbnailLoader loader = it.next().get();
                if( loader == null ) {
                    it.remove();
                    continue;
                }
                loader.clearCache();
            }
        }
    }

    /**
     * Clear the in-memory thumbnail cache.
     */
    public void clearCache() {
        cache.evictAll();
    }

    /**
     * Cancel this loader's queued work, clear the cache and stop delivering results.
     * Safe to call multiple times.
     */
    public void release() {
        // The flag is set first so that running tasks and pending main-thread deliveries stop at
        // their next check.
        released = true;
        executor.cancel( this );
        cache.evictAll();
        synchronized( pendingRequests ) {
            pendingRequests.clear();
        }

        // Remove from global registry
        synchronized( activeInstances ) {
            activeInstances.remove( selfRef );
        }
    }
}
