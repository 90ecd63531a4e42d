/*
 * Feeds 16-bit stereo PCM at 44.1 kHz through media3 AudioProcessor instances in the configure,
 * flush, queueInput, getOutput order. run configures and flushes, then queues one buffer; calling
 * queue again afterwards sends more audio through the same processor state, which the head
 * tracking and crossfade tests rely on. Helpers place a source by azimuth, split interleaved
 * channels, build an impulse, find a peak and sum energy. The tests compare panning balance across
 * angles, check that both the Java SpatialAudioProcessor and the native HrtfAudioProcessor delay
 * and attenuate the far ear, that enabling head tracking late matches enabling it early, and that
 * both HRTF processors agree sample by sample.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

// A decoded 16-bit stereo stream through the processors CinemaSession.createAudioRenderer builds for each audio_mode
// (the stereo mode has none: PlaybackTest plays it), with the source placed as the Renderer places it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioModesTest {
    private static Hrtf hrtf() {
        Hrtf hrtf = Hrtf.load(RuntimeEnvironment.getApplication());
        // Fails with the asset path as message when load returns null.
        assertNotNull("assets/hrtf/kemar_synthetic.bin", hrtf);
        return hrtf;
    }

    // Source direction in head space for an azimuth (90 = right) on the horizon: x right, -z ahead.
    private static void place(SpatialAudioController processor, double azimuthDeg) {
        double a = Math.toRadians(azimuthDeg);
        // For example, 90 gives (1, 0, 0), 0 gives (0, 0, -1) and -90 gives (-1, 0, 0).
        processor.setSourcePosition((float) Math.sin(a), 0f, (float) -Math.cos(a));
    }

    static short[] run(AudioProcessor processor, short[] interleaved) throws Exception {
        processor.configure(new AudioProcessor.AudioFormat(44100, 2, C.ENCODING_PCM_16BIT));
        // In media3 a new input format takes effect on flush, so flush must follow configure
        // before any input is queued.
        processor.flush();
        return queue(processor, interleaved);
    }

    private static short[] queue(AudioProcessor processor, short[] interleaved) {
        // Two bytes per sample; putting through asShortBuffer leaves in's own position at 0, so
        // the processor sees the whole buffer.
        ByteBuffer in = ByteBuffer.allocateDirect(interleaved.length * 2).order(ByteOrder.nativeOrder());
        in.asShortBuffer().put(interleaved);
        processor.queueInput(in);
        ByteBuffer out = processor.getOutput();
        // The output length comes from what getOutput returns, which need not equal the input
        // length.
        short[] result = new short[out.remaining() / 2];
        out.order(ByteOrder.nativeOrder()).asShortBuffer().get(result);
        return result;
    }

    private static short[] channel(short[] interleaved, int channel) {
        short[] out = new short[interleaved.length / 2];
        // Channel 0 is left and 1 is right in the interleaved layout.
        for (int i = 0; i < out.length; i++) out[i] = interleaved[2 * i + channel];
        return out;
    }

    private static short[] impulse() {
        // 256 frames where only the first frame is non-zero, 16000 in both channels.
        short[] in = new short[2 * 256];
        in[0] = in[1] = 16000;
        return in;
    }

    private static int peakIndex(short[] samples) {
        int best = 0;
        // Ties keep the earlier index, so the result is the first sample of largest magnitude.
        for (int i = 1; i < samples.length; i++) if (Math.abs(samples[i]) > Math.abs(samples[best])) best = i;
        return best;
    }

    private static double energy(short[] samples) {
        double sum = 0;
        // Summed as double: 16000 squared is 256,000,000, and a few such terms would overflow an
        // int.
        for (short s : samples) sum += (double) s * s;
        return sum;
    }

    @Test
    public void panningMovesTheLevelWithTheSourceAngle() throws Exception {
        short[] in = new short[2 * 64];
        java.util.Arrays.fill(in, (short) 8000);
        // Balance is right / (left + right): 0 fully left, 0.5 centred, 1 fully right; starting at
        // -1 lets the first angle pass.
        double previousBalance = -1;
        // Azimuths -90, -45, 0, 45 and 90, each with a new processor, and the balance must rise at
        // every step.
        for (int azimuth = -90; azimuth <= 90; azimuth += 45) {
            PanningAudioProcessor processor = new PanningAudioProcessor();
            place(processor, azimuth);
            short[] out = run(processor, in);
            double left = channel(out, 0)[10], right = channel(out, 1)[10];
            double balance = right / (left + right);
            assertTrue("azimuth " + azimuth, balance > previousBalance);
            if (azimuth == 0) assertEquals(left, right, 0);
            previousBalance = balance;
        }
        // After the loop this holds the 90 degree balance, which must be within 0.01 of fully
        // right.
        assertEquals(1.0, previousBalance, 0.01);
    }

    private static void assertFarEarDelayedAndAttenuated(SpatialAudioController right, SpatialAudioController ahead)
            throws Exception {
        place(right, 90);
        short[] out = run(right, impulse());
        // With the source at 90 degrees the right channel is the near ear and the left the far
        // one.
        short[] near = channel(out, 1), far = channel(out, 0);
        // The far peak must come more than 10 samples (about 0.23 ms at 44.1 kHz) after the near
        // one, with under a quarter of its energy.
        assertTrue("far ear later", peakIndex(far) > peakIndex(near) + 10);
        assertTrue("far ear quieter", energy(far) * 4 < energy(near));

        place(ahead, 0);
        out = run(ahead, impulse());
        // The impulse is the same in both channels, so a source straight ahead must give identical
        // ears.
        assertArrayEquals(channel(out, 0), channel(out, 1));
        assertTrue(energy(channel(out, 0)) > 0);
    }

    @Test
    public void javaHrtfDelaysAndAttenuatesTheFarEar() throws Exception {
        Hrtf hrtf = hrtf();
        assertFarEarDelayedAndAttenuated(new SpatialAudioProcessor(hrtf), new SpatialAudioProcessor(hrtf));
    }

    @Test
    public void nativeHrtfDelaysAndAttenuatesTheFarEar() throws Exception {
        Hrtf hrtf = hrtf();
        assertFarEarDelayedAndAttenuated(new HrtfAudioProcessor(hrtf), new HrtfAudioProcessor(hrtf));
    }

    // Head tracking (stereo_width) switched on during playback renders the two channels as sources, as it does when
    // switched on before the processor was configured: the left channel, on the left, is louder in the left ear.
    private static void assertHeadTrackingSwitchedOnLateRendersTheChannels(SpatialAudioController early,
            SpatialAudioController late) throws Exception {
        short[] in = new short[2 * 1024];
        Random random = new Random(5);
        // Only the left channel gets random samples, seed 5; the right stays zero.
        for (int i = 0; i < in.length; i += 2) in[i] = (short) (random.nextInt(20000) - 10000);
        early.setHeadTrackingEnabled(true);
        short[][] outputs = new short[2][];
        int k = 0;
        for (SpatialAudioController processor : new SpatialAudioController[] {early, late}) {
            // A two-frame buffer configures and flushes each processor before head tracking is set
            // on the late one.
            run(processor, new short[4]);
            processor.setHeadTrackingEnabled(true);
            // Two sources, the left channel at (-1, 0, 0) and the right at (1, 0, 0).
            processor.setSourcePositions(-1, 0, 0, 1, 0, 0);
            outputs[k++] = queue(processor, in);
        }
        assertTrue(energy(channel(outputs[0], 0)) > 2 * energy(channel(outputs[0], 1)));
        // Both processors must give the same samples whether head tracking was enabled before or
        // after configuration.
        assertArrayEquals(outputs[0], outputs[1]);
    }

    @Test
    public void javaHrtfHeadTrackingSwitchedOnDuringPlayback() throws Exception {
        Hrtf hrtf = hrtf();
        assertHeadTrackingSwitchedOnLateRendersTheChannels(new SpatialAudioProcessor(hrtf), new SpatialAudioProcessor(hrtf));
    }

    @Test
    public void nativeHrtfHeadTrackingSwitchedOnDuringPlayback() throws Exception {
        Hrtf hrtf = hrtf();
        assertHeadTrackingSwitchedOnLateRendersTheChannels(new HrtfAudioProcessor(hrtf), new HrtfAudioProcessor(hrtf));
    }

    // Same stream, same positions, a move between two buffers (so through a crossfade): the native library and the
    // Java FIR give the same samples, up to rounding.
    @Test
    public void nativeAndJavaConvolutionsAgree() throws Exception {
        Hrtf hrtf = hrtf();
        Random random = new Random(7);
        short[] first = new short[2 * 1024], second = new short[2 * 1024];
        for (short[] buffer : new short[][] {first, second}) {
            for (int i = 0; i < buffer.length; i += 2) {
                buffer[i] = (short) (random.nextInt(20000) - 10000);
                // Left lies within ±9999 and the offset within ±3998, so the sum stays inside the
                // short range.
                buffer[i + 1] = (short) (buffer[i] + 2 * (random.nextInt(4000) - 2000)); // even sum: same mono mix
            }
        }
        SpatialAudioController java = new SpatialAudioProcessor(hrtf);
        SpatialAudioController nativeHrtf = new HrtfAudioProcessor(hrtf);
        // Filled in order: Java first and second buffer, then native first and second, so buffer b
        // is compared with b + 2.
        short[][] outputs = new short[4][];
        int k = 0;
        for (SpatialAudioController processor : new SpatialAudioController[] {java, nativeHrtf}) {
            processor.setSourcePosition(0.5f, 0.17f, -0.85f);
            outputs[k++] = run(processor, first);
            // 250 degrees places the source at about (-0.94, 0, 0.34), behind and to the left, so
            // the second buffer crosses a move.
            place(processor, 250);
            outputs[k++] = queue(processor, second);
        }
        for (int buffer = 0; buffer < 2; buffer++) {
            short[] expected = outputs[buffer], actual = outputs[buffer + 2];
            assertEquals(expected.length, actual.length);
            for (int i = 0; i < expected.length; i++) {
                // Each sample may differ by at most 2.
                assertEquals("buffer " + buffer + " sample " + i, expected[i], actual[i], 2);
            }
        }
        // The Java output for the moved buffer must be non-silent, so the agreement is not between
        // two silences.
        assertTrue(energy(outputs[1]) > 0);
    }
}
