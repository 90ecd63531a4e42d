/*
 * Spatializes 16-bit stereo PCM for binaural playback. Each frame passes through per-ear FIR
 * filters that the Hrtf fills for a source direction, and the result is written back as stereo.
 * Control threads call setSourcePosition or setSourcePositions, which turn a 3D position into
 * azimuth and elevation and publish freshly allocated filter arrays in volatile fields. The audio
 * thread in queueInput notices a new array by reference, copies it in, and crossfades from the old
 * filters over FADE_FRAMES frames. With head tracking on, the raw left and right channels are
 * rendered as two further sources and averaged with the mono mix; onFlush resets history and snaps
 * every filter to its target with no fade.
 */
package app.media;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class SpatialAudioProcessor extends BaseAudioProcessor implements SpatialAudioController {

    /**
     * Source of the per-ear impulse responses; only interpolate and responseLength are used here.
     */
    private final Hrtf hrtf;
    /**
     * Number of taps in every filter array and the length of every history ring buffer, so
     * convolve wraps its index at the same point for both.
     */
    private final int filterLength;

    /**
     * Written by control threads and read by the audio thread. A new target must be a new array,
     * because queueInput detects a change only by comparing references with the applied arrays.
     */
    private volatile float[] targetLeft;
    private volatile float[] targetRight;

    /**
     * Filters the render loops actually use. Only the audio thread touches them, and only by
     * copying into them with System.arraycopy, so these references never change.
     */
    private float[] currentLeft;
    private float[] currentRight;
    /**
     * Filters in use before the latest target switch; they stay blended in while fadeRemaining is
     * above zero.
     */
    private float[] previousLeft;
    private float[] previousRight;
    // The target arrays last swapped in (primary, extra, extra 2): a new one from setSourcePosition(s) starts a fade
    private float[] appliedLeft, appliedRight, appliedExtraLeft, appliedExtraRight, appliedExtra2Left, appliedExtra2Right;

    /**
     * Crossfade length in frames, not samples; at 48000 Hz, for example, it lasts about 5.3 ms.
     */
    private static final int FADE_FRAMES = 256;

    /**
     * Ring buffer of the mono mix (left plus right, halved), allocated lazily by onFlush or
     * queueInput.
     */
    private float[] inputHistory;
    /**
     * Slot that receives the newest sample; the render loops write it, convolve from it, then
     * advance it modulo filterLength.
     */
    private int historyIndex;
    /**
     * Frames left in the current crossfade; it counts down once per frame and carries across
     * queueInput calls.
     */
    private int fadeRemaining;

    /**
     * Head-tracking switch; it decides whether the extra filter pairs are updated, swapped in,
     * reset on flush and rendered.
     */
    private volatile boolean extraSourcesEnabled = false;
    
    private volatile float[] extraTargetLeft;
    private volatile float[] extraTargetRight;
    private float[] currentExtraLeft;
    private float[] currentExtraRight;
    private float[] previousExtraLeft;
    private float[] previousExtraRight;

    /**
     * Raw left and right channel histories that share historyIndex with inputHistory; allocated
     * only once head tracking is on.
     */
    private float[] leftHistory;
    private float[] rightHistory;
    
    private volatile float[] extraTarget2Left;
    private volatile float[] extraTarget2Right;
    private float[] currentExtra2Left;
    private float[] currentExtra2Right;
    private float[] previousExtra2Left;
    private float[] previousExtra2Right;
    /**
     * Gate checked by both position setters; when false they return without touching any target.
     */
    private volatile boolean enabled = true;

    /**
     * Starts every target, current and previous filter at straight ahead (azimuth 0, elevation 0).
     * The three target pairs share the same two arrays, while current and previous get clones
     * because the audio thread overwrites those in place.
     */
    public SpatialAudioProcessor(Hrtf hrtf) {
        super();
        this.hrtf = hrtf;
        this.filterLength = hrtf.responseLength;


        float[] initL = new float[filterLength];
        float[] initR = new float[filterLength];
        hrtf.interpolate(0f, 0f, initL, initR);

        targetLeft = initL; targetRight = initR;
        currentLeft = initL.clone(); currentRight = initR.clone();
        previousLeft = initL.clone(); previousRight = initR.clone();

        extraTargetLeft = initL; extraTargetRight = initR;
        currentExtraLeft = initL.clone(); currentExtraRight = initR.clone();
        previousExtraLeft = initL.clone(); previousExtraRight = initR.clone();

        extraTarget2Left = initL; extraTarget2Right = initR;
        currentExtra2Left = initL.clone(); currentExtra2Right = initR.clone();
        previousExtra2Left = initL.clone(); previousExtra2Right = initR.clone();
    }

    // FIR filter over the circular history buffer, starting at the newest sample.
    private float convolve(float[] history, float[] filterCoeffs) {
        float sum = 0f;
        // Walking backward from historyIndex pairs coefficient k with the sample k frames old. For
        // example, with filterLength 4 and historyIndex 1, the slots read are 1, 0, 3, 2.
        int idx = historyIndex;
        for (int k = 0; k < filterLength; k++) {
            sum += filterCoeffs[k] * history[idx];
            idx--;
            if (idx < 0) idx = filterLength - 1;
        }
        return sum;
    }

    /**
     * Consumes whole frames of two 16-bit samples, and a trailing partial frame of under 4 bytes
     * is left in the input. Both channels are mixed to one mono signal, which is filtered once per
     * ear.
     */
    private void renderStereo(ByteBuffer input, ByteBuffer output) {
        while (input.remaining() >= 4) {
            short l = input.getShort();
            short r = input.getShort();
            // The newest sample is stored before convolving so that coefficient 0 applies to it.
            inputHistory[historyIndex] = (l + r) * 0.5f;

            float outL = convolve(inputHistory, currentLeft);
            float outR = convolve(inputHistory, currentRight);

            if (fadeRemaining > 0) {
                float prevOutL = convolve(inputHistory, previousLeft);
                float prevOutR = convolve(inputHistory, previousRight);
                // alpha rises linearly: 256 frames left gives 0 (old filters only), 128 gives 0.5
                // and 1 gives 255/256. Once fadeRemaining reaches zero, only the current filters
                // are heard.
                float alpha = 1f - (float) fadeRemaining / FADE_FRAMES;
                outL = prevOutL + alpha * (outL - prevOutL);
                outR = prevOutR + alpha * (outR - prevOutR);
                fadeRemaining--;
            }

            // Advanced only after every convolution for this frame, so all filters see the same
            // newest slot.
            historyIndex = (historyIndex + 1) % filterLength;

            // Rounds, then clamps to the 16-bit range, so the short cast never wraps; 40000.4
            // becomes 32767 and -40000 becomes -32768.
            short yL = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(outL)));
            short yR = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(outR)));
            output.putShort(yL);
            output.putShort(yR);
        }
    }

    /**
     * Renders three sources per frame and averages them: the mono mix through the primary pair,
     * the left channel through the extra pair and the right channel through the extra 2 pair.
     * Dividing by three scales the sum back to the level of one source.
     */
    private void renderHeadTracked(ByteBuffer input, ByteBuffer output) {
        while (input.remaining() >= 4) {

            float left = input.getShort();
            float right = input.getShort();
            inputHistory[historyIndex] = (left + right) * 0.5f;
            leftHistory[historyIndex] = left;
            rightHistory[historyIndex] = right;

            float outL = convolve(inputHistory, currentLeft);
            float outR = convolve(inputHistory, currentRight);

            float extraOutL = convolve(leftHistory, currentExtraLeft);
            float extraOutR = convolve(leftHistory, currentExtraRight);

            float extra2OutL = convolve(rightHistory, currentExtra2Left);
            float extra2OutR = convolve(rightHistory, currentExtra2Right);

            outL = (outL + extraOutL + extra2OutL) * (1.0f / 3.0f);
            outR = (outR + extraOutR + extra2OutR) * (1.0f / 3.0f);

            // During a fade the old mix is built from all three previous pairs in the same way,
            // and it is blended with the same alpha ramp as in renderStereo.
            if (fadeRemaining > 0) {
                float prevOutL = convolve(inputHistory, previousLeft);
                float prevOutR = convolve(inputHistory, previousRight);

                float prevExtraOutL = convolve(leftHistory, previousExtraLeft);
                float prevExtraOutR = convolve(leftHistory, previousExtraRight);

                float prevExtra2OutL = convolve(rightHistory, previousExtra2Left);
                float prevExtra2OutR = convolve(rightHistory, previousExtra2Right);

                float oldOutL = (prevOutL + prevExtraOutL + prevExtra2OutL) * (1.0f / 3.0f);
                float oldOutR = (prevOutR + prevExtraOutR + prevExtra2OutR) * (1.0f / 3.0f);

                float alpha = 1f - (float) fadeRemaining / FADE_FRAMES;
                outL = oldOutL + alpha * (outL - oldOutL);
                outR = oldOutR + alpha * (outR - oldOutR);
                fadeRemaining--;
            }

            historyIndex = (historyIndex + 1) % filterLength;

            short yL = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(outL)));
            short yR = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(outR)));
            output.putShort(yL);
            output.putShort(yR);
        }
    }

    /**
     * Azimuth is atan2(x, -z) in degrees, wrapped to 0..360, so (0,0,-1) gives 0, (1,0,0) gives
     * 90, (0,0,1) gives 180 and (-1,0,0) gives 270. Elevation is the angle above the horizontal
     * plane, so (0,1,0) gives 90. A position within 0.001 of the origin is ignored, which keeps
     * the old target and avoids dividing by zero.
     */
    @Override
    public void setSourcePosition(float x, float y, float z) {
        if (!enabled) return;
        float dist = (float) Math.sqrt(x * x + y * y + z * z);
        if (dist < 0.001f) return;

        float azimuth = (float) Math.toDegrees((float) Math.atan2(x / dist, -(z / dist)));
        if (azimuth < 0) azimuth += 360f;
        float elevation = (float) Math.toDegrees((float) Math.atan2(y / dist,
                (float) Math.sqrt((x / dist) * (x / dist) + (z / dist) * (z / dist))));

        // Fresh arrays on every call: a reused array would never differ by reference from the
        // applied one, so queueInput would not pick it up.
        float[] newL = new float[filterLength];
        float[] newR = new float[filterLength];
        hrtf.interpolate(azimuth, elevation, newL, newR);

        targetLeft = newL;
        targetRight = newR;
    }

    /**
     * Updates the two head-tracking sources independently, and a side within 0.001 of the origin
     * keeps its previous target. Does nothing unless both enabled and head tracking are on, so
     * positions sent while tracking is off are dropped rather than stored.
     */
    @Override
    public void setSourcePositions(float leftX, float leftY, float leftZ,
                                   float rightX, float rightY, float rightZ) {
        if (!enabled || !extraSourcesEnabled) return;

        float leftDist = (float) Math.sqrt(leftX * leftX + leftY * leftY + leftZ * leftZ);
        if (leftDist > 0.001f) {
            float leftAzimuth = (float) Math.toDegrees(Math.atan2(leftX / leftDist, -(leftZ / leftDist)));
            if (leftAzimuth < 0) leftAzimuth += 360f;
            float leftElevation = (float) Math.toDegrees(Math.atan2(leftY / leftDist,
                    (float) Math.sqrt((leftX / leftDist) * (leftX / leftDist) + (leftZ / leftDist) * (leftZ / leftDist))));

            float[] newExtraL = new float[filterLength];
            float[] newExtraR = new float[filterLength];
            hrtf.interpolate(leftAzimuth, leftElevation, newExtraL, newExtraR);

            extraTargetLeft = newExtraL;
            extraTargetRight = newExtraR;
        }

        float rightDist = (float) Math.sqrt(rightX * rightX + rightY * rightY + rightZ * rightZ);
        if (rightDist > 0.001f) {
            float rightAzimuth = (float) Math.toDegrees(Math.atan2(rightX / rightDist, -(rightZ / rightDist)));
            if (rightAzimuth < 0) rightAzimuth += 360f;
            float rightElevation = (float) Math.toDegrees(Math.atan2(rightY / rightDist,
                    (float) Math.sqrt((rightX / rightDist) * (rightX / rightDist) + (rightZ / rightDist) * (rightZ / rightDist))));

            float[] newExtra2L = new float[filterLength];
            float[] newExtra2R = new float[filterLength];
            hrtf.interpolate(rightAzimuth, rightElevation, newExtra2L, newExtra2R);

            extraTarget2Left = newExtra2L;
            extraTarget2Right = newExtra2R;
        }
    }

    /**
     * Only sets the flag; histories are allocated at the next queueInput and the extra filters are
     * reset at the next flush.
     */
    @Override
    public void setHeadTrackingEnabled(boolean enabled) {
        this.extraSourcesEnabled = enabled;
    }

    /**
     * Only 16-bit stereo is processed, and the output format equals the input. Any other format
     * yields NOT_SET, which leaves this processor inactive, so that audio is passed on
     * unprocessed.
     */
    @Override
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) {

        if (inputFormat.encoding == C.ENCODING_PCM_16BIT && inputFormat.channelCount == 2) {
            return inputFormat;
        } else {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
    }

    /**
     * Restarts from silence: history is zeroed and every filter is copied straight from its
     * target, with previous equal to current and fadeRemaining 0, so no fade plays after a flush.
     * Recording the applied references stops the next queueInput from treating these targets as
     * new.
     */
    @Override
    protected void onFlush() {
        if (inputHistory == null) {
            inputHistory = new float[filterLength];
        } else {
            Arrays.fill(inputHistory, 0f);
        }
        historyIndex = 0;
        fadeRemaining = 0;
        // Reads each volatile field once, so current, previous and applied all come from the same
        // array even if a setter runs meanwhile.
        float[] tl = targetLeft, tr = targetRight;
        System.arraycopy(tl, 0, currentLeft, 0, filterLength);
        System.arraycopy(tr, 0, currentRight, 0, filterLength);
        System.arraycopy(tl, 0, previousLeft, 0, filterLength);
        System.arraycopy(tr, 0, previousRight, 0, filterLength);
        appliedLeft = tl; appliedRight = tr;

        if (extraSourcesEnabled) {
            if (leftHistory == null) {
                leftHistory = new float[filterLength];
                rightHistory = new float[filterLength];
            } else {
                Arrays.fill(leftHistory, 0f);
                Arrays.fill(rightHistory, 0f);
            }
            float[] eTl = extraTargetLeft, eTr = extraTargetRight;
            System.arraycopy(eTl, 0, currentExtraLeft, 0, filterLength);
            System.arraycopy(eTr, 0, currentExtraRight, 0, filterLength);
            System.arraycopy(eTl, 0, previousExtraLeft, 0, filterLength);
            System.arraycopy(eTr, 0, previousExtraRight, 0, filterLength);
            appliedExtraLeft = eTl; appliedExtraRight = eTr;

            float[] e2Tl = extraTarget2Left, e2Tr = extraTarget2Right;
            System.arraycopy(e2Tl, 0, currentExtra2Left, 0, filterLength);
            System.arraycopy(e2Tr, 0, currentExtra2Right, 0, filterLength);
            System.arraycopy(e2Tl, 0, previousExtra2Left, 0, filterLength);
            System.arraycopy(e2Tr, 0, previousExtra2Right, 0, filterLength);
            appliedExtra2Left = e2Tl; appliedExtra2Right = e2Tr;
        }
    }

    /**
     * Processes one block on the audio thread. It allocates any missing history, sizes the output
     * like the input (16-bit stereo in and out), starts a fade if any target changed, then
     * renders.
     */
    @Override
    public void queueInput(ByteBuffer inputBuffer) {

        int inputBytes = inputBuffer.remaining();
        if (inputBytes == 0) return;

        // Covers input that arrives before any flush has allocated the history.
        if (inputHistory == null) {
            inputHistory = new float[filterLength];
            historyIndex = 0;
        }
        // Head tracking switched on after the last flush
        if (extraSourcesEnabled && leftHistory == null) {
            leftHistory = new float[filterLength];
            rightHistory = new float[filterLength];
        }

        ByteBuffer outputBuffer = replaceOutputBuffer(inputBytes);

        // Move the active filters to the "previous" slots and crossfade to the targets over FADE_FRAMES frames.
        float[] newL = targetLeft;
        float[] newR = targetRight;
        // A change in any pair restarts the fade for all pairs at FADE_FRAMES, even mid-fade, and
        // the filter that was being faded in becomes the new previous. An unchanged pair ends with
        // previous equal to current, so its blend stays constant.
        if (newL != appliedLeft || newR != appliedRight || (extraSourcesEnabled
                && (extraTargetLeft != appliedExtraLeft || extraTargetRight != appliedExtraRight
                    || extraTarget2Left != appliedExtra2Left || extraTarget2Right != appliedExtra2Right))) {
            appliedLeft = newL; appliedRight = newR;

            // Copies in place: current becomes previous and the target becomes current, so the
            // arrays the render loops hold are never replaced.
            System.arraycopy(currentLeft, 0, previousLeft, 0, filterLength);
            System.arraycopy(currentRight, 0, previousRight, 0, filterLength);
            System.arraycopy(newL, 0, currentLeft, 0, filterLength);
            System.arraycopy(newR, 0, currentRight, 0, filterLength);

            if (extraSourcesEnabled) {
                float[] eL = extraTargetLeft;
                float[] eR = extraTargetRight;
                appliedExtraLeft = eL; appliedExtraRight = eR;

                System.arraycopy(currentExtraLeft, 0, previousExtraLeft, 0, filterLength);
                System.arraycopy(currentExtraRight, 0, previousExtraRight, 0, filterLength);
                System.arraycopy(eL, 0, currentExtraLeft, 0, filterLength);
                System.arraycopy(eR, 0, currentExtraRight, 0, filterLength);

                float[] e2L = extraTarget2Left;
                float[] e2R = extraTarget2Right;
                appliedExtra2Left = e2L; appliedExtra2Right = e2R;

                System.arraycopy(currentExtra2Left, 0, previousExtra2Left, 0, filterLength);
                System.arraycopy(currentExtra2Right, 0, previousExtra2Right, 0, filterLength);
                System.arraycopy(e2L, 0, currentExtra2Left, 0, filterLength);
                System.arraycopy(e2R, 0, currentExtra2Right, 0, filterLength);
            }

            fadeRemaining = FADE_FRAMES;
        }

        // leftHistory is always non-null while the flag is on, since it was allocated above.
        // Turning tracking off switches straight to the mono path.
        if (extraSourcesEnabled && leftHistory != null) {
            renderHeadTracked(inputBuffer, outputBuffer);
        } else {
            renderStereo(inputBuffer, outputBuffer);
        }

        ((Buffer) outputBuffer).flip();
    }
}
