/*
 * Renders 16-bit stereo PCM binaurally in a media3 audio pipeline by convolving it with
 * head-related impulse responses (IRs) chosen from a direction. Control threads call
 * setSourcePosition or setSourcePositions, which interpolate new IR arrays from the Hrtf database
 * and publish them through volatile fields. On the audio thread, queueInput spots a new array by
 * its reference, copies it into the current set, moves the old set to the previous one, and blends
 * both convolvers' outputs over 256 samples. onConfigure must run before queueInput, because it
 * creates the native convolvers and work buffers that onReset destroys. Plain mode convolves a
 * mono downmix; head-tracked mode adds the raw left and right channels as two more sources and
 * averages all three.
 */
package app.media;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import it.tornevia.apps.cardboardcinema.media.NativeHrtfConvolver;

import java.nio.ByteBuffer;

/**
 * Binaural spatial audio processor using HRTF convolution.
 *
 * Pipeline: mono mix → NativeHrtfConvolver.process() → stereo output
 *
 * In head-tracked mode the raw left and right input channels are also convolved
 * as two separate sources and averaged with the mono source.
 * Every IR change crossfades from the previous IR set over 256 samples.
 */
public class HrtfAudioProcessor extends BaseAudioProcessor implements SpatialAudioController {

    /**
     * Source of interpolated IR pairs, read by the constructor and by both position setters.
     */
    private final Hrtf hrtfDatabase;
    /**
     * Holds the database's responseLength: every IR array has this length, every arraycopy of IRs
     * moves this many floats, and it is the first argument of each convolver.
     */
    private final int frameSize;

    private NativeHrtfConvolver primaryConvolver; // current IR set
    private NativeHrtfConvolver primaryPreviousConvolver; // previous IR set, used while crossfading
    /**
     * Convolver for the raw left input channel in head-tracked mode; its previous twin holds the
     * IRs being faded out.
     */
    private NativeHrtfConvolver secondaryConvolver;
    private NativeHrtfConvolver secondaryPreviousConvolver;
    private NativeHrtfConvolver tertiaryConvolver; // right-channel source, current IR set
    private NativeHrtfConvolver tertiaryPreviousConvolver; // right-channel source, previous IR set
    /**
     * Sample rate the convolvers were built for; releaseConvolvers zeroes it so the next
     * onConfigure rebuilds them.
     */
    private int configuredSampleRate;

    /**
     * Written only by setSourcePosition, always with freshly allocated arrays that are not written
     * afterwards; the audio thread reads each once per buffer into a local, so its comparison and
     * the copy that follows see the same array.
     */
    private volatile float[] targetLeftIr;
    private volatile float[] targetRightIr;
    /**
     * Audio-thread copies overwritten in place on each swap, so the published target arrays are
     * never modified; these copies are what the convolvers receive.
     */
    private float[] currentLeftIr;
    private float[] currentRightIr;
    /**
     * The set that was current before the last swap; the previous convolver uses it during a
     * crossfade.
     */
    private float[] previousLeftIr;
    private float[] previousRightIr;
    // The target arrays last swapped in, one pair per source: a new pair from setSourcePosition(s) starts a crossfade
    private float[] appliedLeftIr;
    private float[] appliedRightIr;
    private float[] secondaryAppliedLeftIr;
    private float[] secondaryAppliedRightIr;
    private float[] tertiaryAppliedLeftIr;
    private float[] tertiaryAppliedRightIr;

    // Second source (left input channel, used when head tracking)
    private volatile float[] secondaryTargetLeftIr;
    private volatile float[] secondaryTargetRightIr;
    private float[] secondaryCurrentLeftIr;
    private float[] secondaryCurrentRightIr;
    private float[] secondaryPreviousLeftIr;
    private float[] secondaryPreviousRightIr;

    // Third source (right input channel, used when head tracking)
    private volatile float[] tertiaryTargetLeftIr;
    private volatile float[] tertiaryTargetRightIr;
    private float[] tertiaryCurrentLeftIr;
    private float[] tertiaryCurrentRightIr;
    private float[] tertiaryPreviousLeftIr;
    private float[] tertiaryPreviousRightIr;

    /**
     * Mono downmix fed to both primary convolvers in plain mode.
     */
    private short[] monoMix;
    /**
     * Primary convolver output with the current IRs, one array per ear.
     */
    private short[] primaryLeftOutput;
    private short[] primaryRightOutput;
    /**
     * Primary previous-convolver output, blended in while a crossfade runs.
     */
    private short[] crossfadeLeftOutput;
    private short[] crossfadeRightOutput;
    // Raw per-channel samples used by secondary/tertiary convolvers (non-mixed)
    private short[] rawLeft;
    private short[] rawRight;
    // Mono input for the primary convolver in head-tracked mode
    private short[] monoInput;

    /**
     * Saturates an int mix sample into 16-bit range instead of letting the cast wrap: 40000
     * becomes 32767 and -40000 becomes -32768.
     */
    private static short clampToShort(int value) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }

    // Reusable buffers for secondary/tertiary convolver outputs
    private short[] secondaryLeftOutput;
    private short[] secondaryRightOutput;
    private short[] tertiaryLeftOutput;
    private short[] tertiaryRightOutput;
    // Reusable buffers for secondary/tertiary crossfade previous-set convolver outputs
    private short[] secondaryCrossfadeLeft;
    private short[] secondaryCrossfadeRight;
    private short[] tertiaryCrossfadeLeft;
    private short[] tertiaryCrossfadeRight;

    /**
     * Output frames of blending still to produce after a swap: set to 256, decremented once per
     * frame and shared by all three sources, so a change to any source restarts one common fade.
     */
    private int crossfadeSamplesRemaining;
    /**
     * When false, both position setters return without touching any target.
     */
    private volatile boolean enabled = true;
    /**
     * Read once per buffer by queueInput to choose processHeadTracked over processStereo; it also
     * gates setSourcePositions and the secondary and tertiary resync in onFlush.
     */
    private volatile boolean headTrackingEnabled = false; // dual-source head-tracked mode

    public HrtfAudioProcessor(Hrtf hrtfDatabase) {
        // Load the library here, so that a missing one fails in the constructor (where CinemaSession falls back)
        // and not later on the playback thread.
        System.loadLibrary("vrtheater_native");
        this.hrtfDatabase = hrtfDatabase;
        this.frameSize = hrtfDatabase.responseLength;

        // All three sources start at azimuth 0 and elevation 0.
        float[] l = new float[frameSize];
        float[] r = new float[frameSize];
        hrtfDatabase.interpolate(0f, 0f, l, r);

        // Target and applied share one array, so the first buffer sees no change and starts no
        // crossfade; current and previous are clones because the audio thread overwrites them in
        // place.
        this.targetLeftIr = l;
        this.targetRightIr = r;
        this.currentLeftIr = l.clone();
        this.currentRightIr = r.clone();
        this.previousLeftIr = l.clone();
        this.previousRightIr = r.clone();
        this.appliedLeftIr = l;
        this.appliedRightIr = r;

        // Secondary source defaults to same position
        this.secondaryTargetLeftIr = l;
        this.secondaryTargetRightIr = r;
        this.secondaryCurrentLeftIr = l.clone();
        this.secondaryCurrentRightIr = r.clone();
        this.secondaryPreviousLeftIr = l.clone();
        this.secondaryPreviousRightIr = r.clone();
        this.secondaryAppliedLeftIr = l;
        this.secondaryAppliedRightIr = r;

        // Tertiary source defaults to same initial position
        this.tertiaryTargetLeftIr = l;
        this.tertiaryTargetRightIr = r;
        this.tertiaryCurrentLeftIr = l.clone();
        this.tertiaryCurrentRightIr = r.clone();
        this.tertiaryPreviousLeftIr = l.clone();
        this.tertiaryPreviousRightIr = r.clone();
        this.tertiaryAppliedLeftIr = l;
        this.tertiaryAppliedRightIr = r;
    }

    /**
     * Destroys and nulls every native convolver, so the null checks in onConfigure recreate them
     * all; zeroing the rate also forces the primary pair to be rebuilt.
     */
    private void releaseConvolvers() {
        if (primaryConvolver != null) { primaryConvolver.destroy(); primaryConvolver = null; }
        if (primaryPreviousConvolver != null) { primaryPreviousConvolver.destroy(); primaryPreviousConvolver = null; }
        if (secondaryConvolver != null) { secondaryConvolver.destroy(); secondaryConvolver = null; }
        if (secondaryPreviousConvolver != null) { secondaryPreviousConvolver.destroy(); secondaryPreviousConvolver = null; }
        if (tertiaryConvolver != null) { tertiaryConvolver.destroy(); tertiaryConvolver = null; }
        if (tertiaryPreviousConvolver != null) { tertiaryPreviousConvolver.destroy(); tertiaryPreviousConvolver = null; }
        configuredSampleRate = 0;
    }

    /**
     * Replaces every work buffer at once with at least requiredShorts entries; since they are
     * always sized together, checking monoMix alone tells whether any is too small. Buffers only
     * grow.
     */
    private void ensureBuffers(int requiredShorts) {
        if (monoMix != null && monoMix.length >= requiredShorts) return;
        secondaryLeftOutput = new short[requiredShorts];
        secondaryRightOutput = new short[requiredShorts];
        tertiaryLeftOutput = new short[requiredShorts];
        tertiaryRightOutput = new short[requiredShorts];
        secondaryCrossfadeLeft = new short[requiredShorts];
        secondaryCrossfadeRight = new short[requiredShorts];
        tertiaryCrossfadeLeft = new short[requiredShorts];
        tertiaryCrossfadeRight = new short[requiredShorts];
        rawLeft = new short[requiredShorts];
        rawRight = new short[requiredShorts];
        monoInput = new short[requiredShorts];
        primaryLeftOutput = new short[requiredShorts];
        primaryRightOutput = new short[requiredShorts];
        crossfadeLeftOutput = new short[requiredShorts];
        crossfadeRightOutput = new short[requiredShorts];
        monoMix = new short[requiredShorts];
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) {
        // Only 16-bit stereo is accepted; returning NOT_SET marks this processor inactive for any
        // other format, so the pipeline leaves it out.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT || inputAudioFormat.channelCount != 2) {
            return AudioFormat.NOT_SET;
        }

        int sampleRate = inputAudioFormat.sampleRate;
        // The primary pair is rebuilt when missing or when the rate changes, and the new
        // convolvers receive the current and previous IR sets, so the source direction survives a
        // reconfigure.
        if (primaryConvolver == null || configuredSampleRate != sampleRate) {
            releaseConvolvers();
            primaryConvolver = new NativeHrtfConvolver(frameSize, sampleRate);
            primaryPreviousConvolver = new NativeHrtfConvolver(frameSize, sampleRate);
            configuredSampleRate = sampleRate;
            primaryConvolver.setHrir(currentLeftIr, currentRightIr);
            primaryPreviousConvolver.setHrir(previousLeftIr, previousRightIr);
        }

        // Allocate secondary/tertiary convolvers too, so that head tracking can also be switched on during playback
        if (secondaryConvolver == null) {
            secondaryConvolver = new NativeHrtfConvolver(frameSize, sampleRate);
            secondaryPreviousConvolver = new NativeHrtfConvolver(frameSize, sampleRate);
            tertiaryConvolver = new NativeHrtfConvolver(frameSize, sampleRate);
            tertiaryPreviousConvolver = new NativeHrtfConvolver(frameSize, sampleRate);
            secondaryConvolver.setHrir(secondaryCurrentLeftIr, secondaryCurrentRightIr);
            secondaryPreviousConvolver.setHrir(secondaryPreviousLeftIr, secondaryPreviousRightIr);
            tertiaryConvolver.setHrir(tertiaryCurrentLeftIr, tertiaryCurrentRightIr);
            tertiaryPreviousConvolver.setHrir(tertiaryPreviousLeftIr, tertiaryPreviousRightIr);
        }

        // Preallocates 8192 entries per buffer so typical buffers cause no allocation on the audio
        // thread; queueInput grows them for larger buffers.
        ensureBuffers(8192);
        return inputAudioFormat;
    }

    @Override
    protected void onFlush() {
        // Drops any pending fade and snaps both current and previous to the latest target; with
        // applied set to target, the first buffer after a flush plays the newest direction with no
        // blend. The extra sources are resynced only while head tracking is on.
        crossfadeSamplesRemaining = 0;
        float[] target = targetLeftIr;
        float[] targetRight = targetRightIr;
        System.arraycopy(target, 0, currentLeftIr, 0, frameSize);
        System.arraycopy(targetRight, 0, currentRightIr, 0, frameSize);
        System.arraycopy(target, 0, previousLeftIr, 0, frameSize);
        System.arraycopy(targetRight, 0, previousRightIr, 0, frameSize);
        appliedLeftIr = target;
        appliedRightIr = targetRight;
        // Convolvers are null before the first onConfigure and after onReset; the IR copies are
        // still updated, so the next onConfigure loads them.
        if (primaryConvolver != null) {
            primaryConvolver.setHrir(currentLeftIr, currentRightIr);
        }
        if (primaryPreviousConvolver != null) {
            primaryPreviousConvolver.setHrir(previousLeftIr, previousRightIr);
        }
        if (headTrackingEnabled) {
            float[] sl = secondaryTargetLeftIr;
            float[] sr = secondaryTargetRightIr;
            System.arraycopy(sl, 0, secondaryCurrentLeftIr, 0, frameSize);
            System.arraycopy(sr, 0, secondaryCurrentRightIr, 0, frameSize);
            System.arraycopy(sl, 0, secondaryPreviousLeftIr, 0, frameSize);
            System.arraycopy(sr, 0, secondaryPreviousRightIr, 0, frameSize);
            secondaryAppliedLeftIr = sl;
            secondaryAppliedRightIr = sr;
            float[] tl = tertiaryTargetLeftIr;
            float[] tr = tertiaryTargetRightIr;
            System.arraycopy(tl, 0, tertiaryCurrentLeftIr, 0, frameSize);
            System.arraycopy(tr, 0, tertiaryCurrentRightIr, 0, frameSize);
            System.arraycopy(tl, 0, tertiaryPreviousLeftIr, 0, frameSize);
            System.arraycopy(tr, 0, tertiaryPreviousRightIr, 0, frameSize);
            tertiaryAppliedLeftIr = tl;
            tertiaryAppliedRightIr = tr;
            if (secondaryConvolver != null) {
                secondaryConvolver.setHrir(secondaryCurrentLeftIr, secondaryCurrentRightIr);
                secondaryPreviousConvolver.setHrir(secondaryPreviousLeftIr, secondaryPreviousRightIr);
                tertiaryConvolver.setHrir(tertiaryCurrentLeftIr, tertiaryCurrentRightIr);
                tertiaryPreviousConvolver.setHrir(tertiaryPreviousLeftIr, tertiaryPreviousRightIr);
            }
        }
    }

    @Override
    protected void onReset() {
        releaseConvolvers();
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int remaining = inputBuffer.remaining();
        if (remaining == 0) return;
        // Input and output both carry 4 bytes per frame, so a 4096-byte input is 1024 frames and
        // gets a 4096-byte output buffer.
        int frameCount = remaining / 4; // 2 channels, 2 bytes each

        ensureBuffers(frameCount);

        ByteBuffer outputBuffer = replaceOutputBuffer(remaining);

        // Head-tracked mode also needs the extra-source convolvers, which exist only after
        // onConfigure; otherwise the plain path runs.
        if (headTrackingEnabled && secondaryConvolver != null) {
            processHeadTracked(inputBuffer, outputBuffer, frameCount);
        } else {
            processStereo(inputBuffer, outputBuffer, frameCount);
        }

        // Flips the buffer so the pipeline reads from position zero up to the last byte written.
        outputBuffer.flip();
    }

    private void processStereo(ByteBuffer inputBuffer, ByteBuffer outputBuffer, int frameCount) {
        float[] target = targetLeftIr;
        float[] targetRight = targetRightIr;
        // A new reference means setSourcePosition published a new pair. The two arrays are written
        // separately, so a buffer may catch only the new left one; the next buffer then sees the
        // new right one and starts a fresh 256-sample fade.
        if (target != appliedLeftIr || targetRight != appliedRightIr) {
            appliedLeftIr = target;
            appliedRightIr = targetRight;
            // Order matters: the old current set must be saved as previous before the target
            // overwrites current.
            System.arraycopy(currentLeftIr, 0, previousLeftIr, 0, frameSize);
            System.arraycopy(currentRightIr, 0, previousRightIr, 0, frameSize);
            System.arraycopy(target, 0, currentLeftIr, 0, frameSize);
            System.arraycopy(targetRight, 0, currentRightIr, 0, frameSize);
            crossfadeSamplesRemaining = 256;
            primaryConvolver.setHrir(currentLeftIr, currentRightIr);
            primaryPreviousConvolver.setHrir(previousLeftIr, previousRightIr);
        }

        // The sum is computed as an int and cannot overflow: 32767 + 32767 = 65534, halved to
        // 32767. Division truncates toward zero, so -3 and 0 give -1.
        for (int i = 0; i < frameCount; i++) {
            short left = inputBuffer.getShort();
            short right = inputBuffer.getShort();
            monoMix[i] = (short)((left + right) / 2);
        }

        primaryConvolver.process(monoMix, primaryLeftOutput, primaryRightOutput, frameCount);
        // The previous set runs on every buffer too, so that its input history is current when a crossfade starts.
        primaryPreviousConvolver.process(monoMix, crossfadeLeftOutput, crossfadeRightOutput, frameCount);

        if (crossfadeSamplesRemaining > 0) {
            // A gain of 1.0 leaves the blended samples unscaled.
            mixCrossfade(outputBuffer, frameCount, primaryLeftOutput, primaryRightOutput, crossfadeLeftOutput, crossfadeRightOutput, 1.0f);
        } else {
            // With no fade pending, the current set's output is written unchanged.
            for (int i = 0; i < frameCount; i++) {
                outputBuffer.putShort(primaryLeftOutput[i]);
                outputBuffer.putShort(primaryRightOutput[i]);
            }
        }
    }

    /**
     * Head-tracked stereo:
     * - Primary convolver set receives the downmix (L+R)/2
     * - Secondary convolver set receives the raw left channel
     * - Tertiary convolver set receives the raw right channel
     * All three contribute equally to the output.
     */
    private void processHeadTracked(ByteBuffer inputBuffer, ByteBuffer outputBuffer, int frameCount) {
        // Swap in new IRs for all three sources if any target changed
        float[] target = targetLeftIr;
        float[] targetRight = targetRightIr;
        // A change in any of the six target references swaps all three sources and starts one
        // shared 256-sample fade; a source whose target did not change ends up with the same IRs
        // as both previous and current.
        if (target != appliedLeftIr || targetRight != appliedRightIr
                || secondaryTargetLeftIr != secondaryAppliedLeftIr || secondaryTargetRightIr != secondaryAppliedRightIr
                || tertiaryTargetLeftIr != tertiaryAppliedLeftIr || tertiaryTargetRightIr != tertiaryAppliedRightIr) {
            appliedLeftIr = target;
            appliedRightIr = targetRight;
            System.arraycopy(currentLeftIr, 0, previousLeftIr, 0, frameSize);
            System.arraycopy(currentRightIr, 0, previousRightIr, 0, frameSize);
            System.arraycopy(target, 0, currentLeftIr, 0, frameSize);
            System.arraycopy(targetRight, 0, currentRightIr, 0, frameSize);
            primaryConvolver.setHrir(currentLeftIr, currentRightIr);
            primaryPreviousConvolver.setHrir(previousLeftIr, previousRightIr);
            // Each target is read once into a local, so the applied reference and the copied data
            // come from the same array.
            float[] sl = secondaryTargetLeftIr;
            float[] sr = secondaryTargetRightIr;
            secondaryAppliedLeftIr = sl;
            secondaryAppliedRightIr = sr;
            System.arraycopy(secondaryCurrentLeftIr, 0, secondaryPreviousLeftIr, 0, frameSize);
            System.arraycopy(secondaryCurrentRightIr, 0, secondaryPreviousRightIr, 0, frameSize);
            System.arraycopy(sl, 0, secondaryCurrentLeftIr, 0, frameSize);
            System.arraycopy(sr, 0, secondaryCurrentRightIr, 0, frameSize);
            secondaryConvolver.setHrir(secondaryCurrentLeftIr, secondaryCurrentRightIr);
            secondaryPreviousConvolver.setHrir(secondaryPreviousLeftIr, secondaryPreviousRightIr);
            float[] tl = tertiaryTargetLeftIr;
            float[] tr = tertiaryTargetRightIr;
            tertiaryAppliedLeftIr = tl;
            tertiaryAppliedRightIr = tr;
            System.arraycopy(tertiaryCurrentLeftIr, 0, tertiaryPreviousLeftIr, 0, frameSize);
            System.arraycopy(tertiaryCurrentRightIr, 0, tertiaryPreviousRightIr, 0, frameSize);
            System.arraycopy(tl, 0, tertiaryCurrentLeftIr, 0, frameSize);
            System.arraycopy(tr, 0, tertiaryCurrentRightIr, 0, frameSize);
            tertiaryConvolver.setHrir(tertiaryCurrentLeftIr, tertiaryCurrentRightIr);
            tertiaryPreviousConvolver.setHrir(tertiaryPreviousLeftIr, tertiaryPreviousRightIr);
            crossfadeSamplesRemaining = 256;
        }

        // Extract raw L/R from input and fill monoInput
        for (int i = 0; i < frameCount; i++) {
            // One pass splits each interleaved frame into the raw left, raw right and downmixed
            // arrays that feed the three sources.
            short left = inputBuffer.getShort();
            short right = inputBuffer.getShort();
            rawLeft[i] = left;
            rawRight[i] = right;
            monoInput[i] = (short)((left + right) / 2);
        }

        // Each source goes through both its current and previous convolver on every buffer, so the
        // previous set is ready whenever a fade starts.
        primaryConvolver.process(monoInput, primaryLeftOutput, primaryRightOutput, frameCount);
        secondaryConvolver.process(rawLeft, secondaryLeftOutput, secondaryRightOutput, frameCount);
        tertiaryConvolver.process(rawRight, tertiaryLeftOutput, tertiaryRightOutput, frameCount);
        // Run crossfade (previous) set for all three sources — same pattern as primary, on every buffer
        primaryPreviousConvolver.process(monoInput, crossfadeLeftOutput, crossfadeRightOutput, frameCount);
        secondaryPreviousConvolver.process(rawLeft, secondaryCrossfadeLeft, secondaryCrossfadeRight, frameCount);
        tertiaryPreviousConvolver.process(rawRight, tertiaryCrossfadeLeft, tertiaryCrossfadeRight, frameCount);

        if (crossfadeSamplesRemaining > 0) {
            // A fade can span buffers: with 100 frames and 256 remaining, 100 frames are blended
            // here, 156 remain, and the next buffer carries on from there.
            int crossfadeCount = Math.min(crossfadeSamplesRemaining, frameCount);
            for (int i = 0; i < crossfadeCount; i++) {
                // Linear blend from the previous IR set to the current one
                float blend = 1.0f - crossfadeSamplesRemaining / 256.0f;
                // Lerp between previous and current set for each channel
                int pl = (int)(crossfadeLeftOutput[i] + (primaryLeftOutput[i] - crossfadeLeftOutput[i]) * blend);
                int pr = (int)(crossfadeRightOutput[i] + (primaryRightOutput[i] - crossfadeRightOutput[i]) * blend);
                int sl = (int)(secondaryCrossfadeLeft[i] + (secondaryLeftOutput[i] - secondaryCrossfadeLeft[i]) * blend);
                int sr = (int)(secondaryCrossfadeRight[i] + (secondaryRightOutput[i] - secondaryCrossfadeRight[i]) * blend);
                int tl = (int)(tertiaryCrossfadeLeft[i] + (tertiaryLeftOutput[i] - tertiaryCrossfadeLeft[i]) * blend);
                int tr = (int)(tertiaryCrossfadeRight[i] + (tertiaryRightOutput[i] - tertiaryCrossfadeRight[i]) * blend);
                // Summing in int keeps three full-scale samples from overflowing: 3 × 30000 =
                // 90000, and scaling by one third brings it back to about 30000.
                int mixLeft = clampToShort((int)((pl + sl + tl) * 0.33333334f));
                int mixRight = clampToShort((int)((pr + sr + tr) * 0.33333334f));
                outputBuffer.putShort((short)mixLeft);
                outputBuffer.putShort((short)mixRight);
                crossfadeSamplesRemaining--;
            }
            // Frames after the fade ends in this buffer use only the current sets.
            for (int i = crossfadeCount; i < frameCount; i++) {
                int mixLeft = (int)((primaryLeftOutput[i] + secondaryLeftOutput[i] + tertiaryLeftOutput[i]) * 0.33333334f);
                int mixRight = (int)((primaryRightOutput[i] + secondaryRightOutput[i] + tertiaryRightOutput[i]) * 0.33333334f);
                outputBuffer.putShort(clampToShort(mixLeft));
                outputBuffer.putShort(clampToShort(mixRight));
            }
        } else {
            for (int i = 0; i < frameCount; i++) {
                // Average all three contributions
                int mixLeft = (int)((primaryLeftOutput[i] + secondaryLeftOutput[i] + tertiaryLeftOutput[i]) * 0.33333334f);
                int mixRight = (int)((primaryRightOutput[i] + secondaryRightOutput[i] + tertiaryRightOutput[i]) * 0.33333334f);
                outputBuffer.putShort(clampToShort(mixLeft));
                outputBuffer.putShort(clampToShort(mixRight));
            }
        }
    }

    /**
     * Blends the previous-set and current-set outputs for the first min(remaining, frameCount)
     * frames, decrementing the shared counter per frame, then copies the current-set output for
     * the rest of the buffer.
     */
    private void mixCrossfade(ByteBuffer out, int frameCount,
                               short[] currentLeft, short[] currentRight,
                               short[] prevLeft, short[] prevRight,
                               float gain) {
        int crossfadeCount = Math.min(crossfadeSamplesRemaining, frameCount);
        for (int i = 0; i < crossfadeCount; i++) {
            // Linear blend, same as processHeadTracked
            float blend = 1.0f - crossfadeSamplesRemaining / 256.0f;
            // Linear interpolation from previous to current, scaled by gain and then saturated.
            int left  = (int)((prevLeft[i]  + (currentLeft[i]  - prevLeft[i])  * blend) * gain);
            int right = (int)((prevRight[i] + (currentRight[i] - prevRight[i]) * blend) * gain);
            out.putShort(clampToShort(left));
            out.putShort(clampToShort(right));
            crossfadeSamplesRemaining--;
        }
        for (int i = crossfadeCount; i < frameCount; i++) {
            out.putShort(currentLeft[i]);
            out.putShort(currentRight[i]);
        }
    }

    /**
     * Update the primary source direction. The direction vector is converted to
     * azimuth and elevation for the HRTF lookup.
     */
    @Override
    public void setSourcePosition(float x, float y, float z) {
        if (!enabled) return;
        float norm = (float) Math.sqrt(x * x + y * y + z * z);
        // A near-zero vector has no usable direction, so the old target stays; this also avoids
        // dividing by zero.
        if (norm < 0.001f) return;

        x /= norm;
        y /= norm;
        z /= norm;

        // Azimuth is measured from the -z axis toward +x and wrapped into 0 to 360: (0,0,-1) gives
        // 0, (1,0,0) gives 90, and (-1,0,0) gives -90, stored as 270.
        float azimuth = (float) Math.toDegrees((float) Math.atan2(x, -z));
        if (azimuth < 0) azimuth += 360f;
        // Elevation is the angle above the x-z plane, from -90 to 90; (0,1,0) gives 90.
        float elevation = (float) Math.toDegrees((float) Math.atan2(y, (float) Math.sqrt(x * x + z * z)));

        // Fresh arrays on every call, because the audio thread detects a change only by reference
        // and may still be reading the previously published pair.
        float[] newL = new float[frameSize];
        float[] newR = new float[frameSize];
        hrtfDatabase.interpolate(azimuth, elevation, newL, newR);

        // Left is published before right; the swap check in processStereo deals with a buffer that
        // sees only one of them.
        this.targetLeftIr = newL;
        this.targetRightIr = newR;
    }

    /**
     * Enables the dual-source head-tracked mode, in which the left and right
     * input channels are rendered as separate sources.
     */
    @Override
    public void setHeadTrackingEnabled(boolean enabled) {
        // Takes effect on the next queueInput; onConfigure already built the extra-source
        // convolvers, so switching it on during playback needs no reconfigure.
        headTrackingEnabled = enabled;
    }

    /**
     * Head-tracked mode: set the directions of the left-channel (secondary) and
     * right-channel (tertiary) sources. A direction too close to zero is skipped.
     */
    @Override
    public void setSourcePositions(float leftX, float leftY, float leftZ, float rightX, float rightY, float rightZ) {
        // Ignored unless head tracking is on, so the extra-source targets only change in
        // head-tracked mode.
        if (!enabled || !headTrackingEnabled) return;

        float leftNorm = (float) Math.sqrt(leftX * leftX + leftY * leftY + leftZ * leftZ);
        // Each side is updated on its own; a near-zero vector leaves that side's previous target
        // in place.
        if (leftNorm > 0.001f) {
            float nx = leftX / leftNorm;
            float nz = leftZ / leftNorm;
            // Uses the same azimuth and elevation mapping as setSourcePosition.
            float azimuth = (float) Math.toDegrees(Math.atan2(nx, -nz));
            if (azimuth < 0) azimuth += 360f;
            float elevation = (float) Math.toDegrees(Math.atan2(leftY / leftNorm, (float) Math.sqrt(nx * nx + nz * nz)));
            float[] newL = new float[frameSize];
            float[] newR = new float[frameSize];
            hrtfDatabase.interpolate(azimuth, elevation, newL, newR);
            // Fresh arrays are published so processHeadTracked can detect the change by reference.
            secondaryTargetLeftIr = newL;
            secondaryTargetRightIr = newR;
        }

        float rightNorm = (float) Math.sqrt(rightX * rightX + rightY * rightY + rightZ * rightZ);
        if (rightNorm > 0.001f) {
            float nx = rightX / rightNorm;
            float nz = rightZ / rightNorm;
            float azimuth = (float) Math.toDegrees(Math.atan2(nx, -nz));
            if (azimuth < 0) azimuth += 360f;
            float elevation = (float) Math.toDegrees(Math.atan2(rightY / rightNorm, (float) Math.sqrt(nx * nx + nz * nz)));
            float[] newL = new float[frameSize];
            float[] newR = new float[frameSize];
            hrtfDatabase.interpolate(azimuth, elevation, newL, newR);
            tertiaryTargetLeftIr = newL;
            tertiaryTargetRightIr = newR;
        }
    }
}
