package app.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.common.base.Optional;

import app.core.Logger;

/**
 * Extracts frames from video files at specific timestamps.
 *
 * Wraps {@link MediaMetadataRetriever} with proper resource management.
 */
public class VideoFrameExtractor {

    private static final String TAG = "MovieSnapshot";

    /**
     * Scale a bitmap down to fit within maxWidth×maxHeight, preserving aspect ratio.
     * Returns the original bitmap unchanged if it already fits.
     */
    private static Bitmap scaleToFit( Bitmap source, int maxWidth, int maxHeight ) {
        // For example, 1920x1080 into 256x256 gives scale min(0.133, 0.237) = 0.133, which yields
        // 256x144.
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();

        // This returns the same reference when no scaling is needed. extractScaledFrame relies on
        // that to decide whether to recycle.
        if( srcWidth <= maxWidth && srcHeight <= maxHeight ) {
            return source;
        }

        float scale = Math.min( (float)maxWidth / srcWidth, (float)maxHeight / srcHeight );
        // The minimum of 1 stops extreme aspect ratios from rounding a side to 0, which
        // createScaledBitmap rejects.
        int destWidth = Math.max( 1, Math.round( srcWidth * scale ) );
        int destHeight = Math.max( 1, Math.round( srcHeight * scale ) );

        return Bitmap.createScaledBitmap( source, destWidth, destHeight, true );
    }

    /**
     * Extract a frame from a video at the given timestamp.
     *
     * @param context App context for content resolution
     * @param uri Video file URI
     * @param timeUs Timestamp in microseconds
     * @return The extracted frame, or absent on failure
     */
    public Optional<Bitmap> extractFrame( Context context, Uri uri, long timeUs ) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource( context, uri );
            // OPTION_CLOSEST_SYNC returns the nearest sync frame, which may come from a different
            // time than timeUs.
            Bitmap bitmap = retriever.getFrameAtTime( timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC );
            if( bitmap != null ) {
                // When a conversion happens, the decoded frame is recycled and only the converted
                // copy is returned.
                bitmap = BitmapUtils.toPreferredConfig( bitmap );
            }
            return Optional.fromNullable( bitmap );
        }
        catch( Exception e ) {
            Logger.warn( TAG, "Failed to extract frame from " + uri + ": " + e.getMessage() );
            return Optional.absent();
        }
        finally {
            try {
                // This runs on every path. Release errors are swallowed so they never replace the
                // result or the exception already handled.
                retriever.release();
            }
            catch( Exception e ) {
                // Ignore release errors
            }
        }
    }

    /**
     * Extract a frame scaled to fit within max dimensions.
     * The full-size frame is recycled when a scaled copy was made.
     */
    public Optional<Bitmap> extractScaledFrame( Context context, Uri uri, long timeUs, int maxWidth, int maxHeight ) {
        Optional<Bitmap> full = extractFrame( context, uri, timeUs );
        if( !full.isPresent() ) {
            return Optional.absent();
        }

        Bitmap source = full.get();
        Bitmap scaled = scaleToFit( source, maxWidth, maxHeight );
        if( scaled != source ) {
            // The full-size frame is recycled only when a distinct copy was made. Otherwise source
            // is the bitmap being returned.
            source.recycle();
        }
        return Optional.of( scaled );
    }

    /**
     * Get video duration from metadata.
     *
     * @param context App context for content resolution
     * @param uri Video file URI
     * @return Duration in microseconds, or absent on failure
     */
    public Optional<Long> getDuration( Context context, Uri uri ) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource( context, uri );
            String durationStr = retriever.extractMetadata( MediaMetadataRetriever.METADATA_KEY_DURATION );
            if( durationStr == null ) {
                return Optional.absent();
            }
            // Duration is in milliseconds, convert to microseconds
            return Optional.of( Long.parseLong( durationStr ) * 1000L );
        }
        catch( Exception e ) {
            Logger.warn( TAG, "Failed to get duration from " + uri + ": " + e.getMessage() );
            return Optional.absent();
        }
        finally {
            try {
                retriever.release();
            }
            catch( Exception e ) {
                // Ignore release errors
            }
        }
    }
}
