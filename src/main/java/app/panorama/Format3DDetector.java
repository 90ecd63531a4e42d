/*
 * Works out a video's stereo layout and projection from one representative frame. detect asks
 * extractBestFrame for a frame sampled early in the video, runs detectFormat on a copy scaled to
 * maxDimension, cuts out one eye with ImageModes.applyMode and classifies that eye with
 * PanoramicDetector. Each scaled or derived copy is recycled right after its single use, and the
 * full frame is recycled at the end of detect. The format is an int code (0 mono, 1 side-by-side,
 * 2 top-bottom, 3 anaglyph) from which DetectionResult derives per-eye sizes.
 */
package app.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.common.base.Optional;

import app.core.Logger;

public class Format3DDetector {
    // Sample positions as fraction of video duration
    private static final float[] samplePositions = {0.1f, 0.2f, 0.3f};

    private final Context context;
    private final VideoFrameExtractor frameSource;
    private final BoringFrameDetector boringDetector;
    private final int maxDimension;

    public Format3DDetector(Context context, VideoFrameExtractor frameSource, int maxDimension) {
        // The application context is kept rather than the caller's, so the detector does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
        this.frameSource = frameSource;
        this.boringDetector = new BoringFrameDetector();
        this.maxDimension = maxDimension;
    }

    /**
     * Detectors run in a fixed order and the first match wins, so a frame that passes the
     * side-by-side test is never checked for top-bottom or anaglyph.
     */
    private int detectFormat(final Bitmap scaledFrame) {
        int format;
        if (new SideBySideDetector().isSideBySide(scaledFrame)) {
            format = 1;
            Logger.debug("Format3DDetector", "Detected: SBS");
        } else if (new TopBottomDetector().isTopBottom(scaledFrame)) {
            format = 2;
            Logger.debug("Format3DDetector", "Detected: TOP-BOTTOM");
        } else if (new AnaglyphDetector().isAnaglyph(scaledFrame)) {
            format = 3;
            Logger.debug("Format3DDetector", "Detected: ANAGLYPH RED/CYAN");
        } else {
            format = 0;
            Logger.debug("Format3DDetector", "No 3D format detected, defaulting to MONO");
        }
        return format;
    }

    /**
     * Shrinks so the longer side equals maxDim, keeping the aspect ratio: 1920x1080 with maxDim
     * 480 gives ratio 0.25 and 480x270. Returns the source itself when it already fits, so callers
     * compare identities to know whether they own a new bitmap to recycle.
     */
    private static Bitmap scaleDown(final Bitmap source, final int maxDim) {
        final int longest = Math.max(source.getWidth(), source.getHeight());
        if (longest <= maxDim) {
            return source;
        }
        final float ratio = (float) maxDim / longest;
        final int targetWidth = Math.max(1, Math.round(source.getWidth() * ratio));
        final int targetHeight = Math.max(1, Math.round(source.getHeight() * ratio));
        return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
    }

    /**
     * Returns the first non-boring sample, else the boring sample with the highest entropy, else
     * null when no frame could be extracted. The caller owns the returned bitmap; every other
     * extracted frame is recycled here. Without a duration every sample time is 0, so the same
     * frame is requested three times.
     */
    private Bitmap extractBestFrame(Uri uri) {
        Optional<Long> durationOpt = frameSource.getDuration(context, uri);
        long durationUs = durationOpt.isPresent() ? durationOpt.get() : 0;

        Bitmap bestFrame = null;
        double bestEntropy = -1.0;

        for (float position : samplePositions) {
            long timeUs = (long) (durationUs * position);
            Optional<Bitmap> frameOpt = frameSource.extractFrame(context, uri, timeUs);
            if (!frameOpt.isPresent()) continue;

            Bitmap rawFrame = frameOpt.get();
            // Boring analysis always runs on at most 480 pixels along the longer side, whatever
            // maxDimension is.
            Bitmap analysisFrame = scaleDown(rawFrame, 480);
            final boolean analysisIsScaled = (analysisFrame != rawFrame);
            try {
                BoringFrameDetector.Result boringResult = boringDetector.analyze(analysisFrame);

                if (!boringResult.boring) {
                    if (bestFrame != null) {
                        bestFrame.recycle();
                    }
                    Logger.debug("Format3DDetector", "Using non-boring frame at position " + position);
                    return rawFrame;
                }

                double entropy = boringResult.stats.getEntropy();
                // The strict comparison keeps the earlier frame on ties and recycles the later
                // one.
                if (entropy > bestEntropy) {
                    if (bestFrame != null) {
                        bestFrame.recycle();
                    }
                    bestFrame = rawFrame;
                    bestEntropy = entropy;
                } else {
                    rawFrame.recycle();
                }
            } finally {
                if (analysisIsScaled) {
                    analysisFrame.recycle();
                }
            }
        }

        if (bestFrame != null) {
            Logger.debug("Format3DDetector", "All frames boring, using best one (entropy=" + bestEntropy + ")");
        }
        return bestFrame;
    }

    public DetectionResult detect(Uri uri) {
        Logger.debug("Format3DDetector", "=== Starting detection for: " + uri + " ===");

        Bitmap fullFrame = extractBestFrame(uri);
        if (fullFrame == null) {
            Logger.warn("Format3DDetector", "Could not extract any frame, defaulting to MONO/FLAT");
            // This fallback has a 0x0 size, so aspectRatio and eyeAspectRatio on it give NaN.
            return new DetectionResult(0, 0, 0, PanoramaType.FLAT);
        }

        // Dimensions are read before any recycling so the result still reports the full frame
        // size.
        final int fullWidth = fullFrame.getWidth();
        final int fullHeight = fullFrame.getHeight();

        try {
            // First consumer: format detection on a downscaled copy
            Bitmap scaledFrame = scaleDown(fullFrame, maxDimension);
            // Only a separate scaled copy is recycled; fullFrame itself is still needed for the
            // eye extraction.
            final boolean hasScaledFrame = (scaledFrame != fullFrame);
            final int format;
            try {
                format = detectFormat(scaledFrame);
            } finally {
                if (hasScaledFrame) {
                    scaledFrame.recycle();
                }
            }

            // Second consumer: panoramic classification on the single monocular eye
            Bitmap singleEyeFrame = ImageModes.applyMode(fullFrame, format);
            // Same rule as above: only a distinct bitmap from applyMode is recycled here, since
            // fullFrame is recycled by the outer finally.
            final boolean hasSingleEye = (singleEyeFrame != fullFrame);
            Logger.debug("Format3DDetector", "Single eye: " + singleEyeFrame.getWidth() + "x" + singleEyeFrame.getHeight() + " (from " + fullWidth + "x" + fullHeight + ", format=" + format + ")");
            final PanoramaType projection;
            try {
                projection = new PanoramicDetector().classify(singleEyeFrame);
            } finally {
                if (hasSingleEye) {
                    singleEyeFrame.recycle();
                }
            }

            Logger.debug("Format3DDetector", "Final result: format=" + format + ", panoramic=" + projection + ", frame=" + fullWidth + "x" + fullHeight);
            return new DetectionResult(format, fullWidth, fullHeight, projection);
        } finally {
            fullFrame.recycle();
        }
    }

    public static class DetectionResult {
        public final int format;
        public final int width;
        public final int height;
        public final PanoramaType projection;

        DetectionResult(int format, int width, int height, PanoramaType projection) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.projection = projection;
        }

        /** Full frame aspect ratio (width / height). */
        public float aspectRatio() {
            return (float) width / height;
        }

        /**
         * Per-eye height, accounting for top-bottom format.
         * In top-bottom, each eye occupies half the frame height.
         */
        public int eyeHeight() {
            // Integer division drops an odd row, so a height of 2161 gives 1080.
            return format == 2 ? height / 2 : height;
        }

        /**
         * Per-eye aspect ratio. This is what the projection classification
         * should use, since each eye is displayed independently.
         */
        public float eyeAspectRatio() {
            return (float) eyeWidth() / eyeHeight();
        }

        /**
         * Per-eye width, accounting for side-by-side format.
         * In side-by-side, each eye occupies half the frame width.
         */
        public int eyeWidth() {
            // Example: a 3840x1080 side-by-side frame gives eyeWidth 1920 and an eyeAspectRatio of
            // about 1.78.
            return format == 1 ? width / 2 : width;
        }
    }
}
