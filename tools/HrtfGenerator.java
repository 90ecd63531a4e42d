import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes src/main/assets/hrtf/kemar_synthetic.bin, the synthetic HRTF set that app.media.Hrtf.readHrtf reads.
 * Not part of the app: run it from the repository root with
 *   java tools/HrtfGenerator.java src/main/assets/hrtf/kemar_synthetic.bin
 *
 * Head model (Brown and Duda, 1998): a rigid sphere of radius 8.75 cm. Each ear gets
 * - the Woodworth interaural time difference, as a windowed-sinc fractional delay;
 * - the one-pole, one-zero head-shadow filter (gain 1 at DC, up to 2 towards the source, down to 0.1 away from it).
 * Directions: azimuth 0 ahead, 90 on the right (x+), elevation up. All responses share one scale, so that the
 * largest magnitude response is 1 (the app applies them to 16-bit samples and clamps).
 *
 * File format, big-endian: int magic "HRTF", int sample rate, int taps L, int count N, then N records of
 * float azimuth, float elevation, float[L] left, float[L] right; grouped by ascending elevation, each group by
 * ascending azimuth starting at 0.
 */
public class HrtfGenerator {
    static final int SAMPLE_RATE = 44100;
    static final int TAPS = 128;
    static final double HEAD_RADIUS = 0.0875;
    static final double SPEED_OF_SOUND = 343.0;
    static final int LEAD = 8; // taps before the earliest arrival, room for the sinc's left half
    static final int SINC_HALF = 8;

    public static void main(String[] args) throws IOException {
        int[] elevations = new int[14];
        for (int i = 0; i < elevations.length; i++) elevations[i] = -40 + 10 * i;
        int azimuthStep = 10;
        int count = elevations.length * (360 / azimuthStep);
        float[][] responses = new float[count * 2][];
        int n = 0;
        for (int el : elevations) {
            for (int az = 0; az < 360; az += azimuthStep) {
                double a = Math.toRadians(az), e = Math.toRadians(el);
                double x = Math.sin(a) * Math.cos(e);
                responses[n++] = ear(-x); // left ear, axis (-1, 0, 0)
                responses[n++] = ear(x);  // right ear, axis (1, 0, 0)
            }
        }
        double peak = 0;
        for (float[] h : responses) peak = Math.max(peak, peakMagnitude(h));
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(args[0])))) {
            out.writeInt(0x48525446);
            out.writeInt(SAMPLE_RATE);
            out.writeInt(TAPS);
            out.writeInt(count);
            n = 0;
            for (int el : elevations) {
                for (int az = 0; az < 360; az += azimuthStep) {
                    out.writeFloat(az);
                    out.writeFloat(el);
                    for (int ear = 0; ear < 2; ear++) {
                        for (float v : responses[n++]) out.writeFloat((float) (v / peak));
                    }
                }
            }
        }
    }

    /** Impulse response of one ear, given the cosine of the angle between the source and the ear's axis. */
    static float[] ear(double cosAngle) {
        double angle = Math.acos(Math.max(-1, Math.min(1, cosAngle)));
        double headDelay = HEAD_RADIUS / SPEED_OF_SOUND;
        double itd = angle < Math.PI / 2 ? -headDelay * Math.cos(angle) : headDelay * (angle - Math.PI / 2);
        double delay = LEAD + (headDelay + itd) * SAMPLE_RATE;

        double[] x = new double[TAPS];
        int centre = (int) Math.floor(delay);
        for (int k = centre - SINC_HALF + 1; k <= centre + SINC_HALF; k++) {
            double t = k - delay;
            double window = 0.5 + 0.5 * Math.cos(Math.PI * t / SINC_HALF);
            x[k] = (t == 0 ? 1 : Math.sin(Math.PI * t) / (Math.PI * t)) * window;
        }

        // Head shadow H(s) = (2 w0 + alpha s) / (2 w0 + s), w0 = c / a, by the bilinear transform.
        double alpha = 1.05 + 0.95 * Math.cos(Math.toRadians(Math.toDegrees(angle) * 180.0 / 150.0));
        double w2 = 2 * SPEED_OF_SOUND / HEAD_RADIUS, k2 = 2.0 * SAMPLE_RATE;
        double b0 = (w2 + alpha * k2) / (w2 + k2), b1 = (w2 - alpha * k2) / (w2 + k2), a1 = (w2 - k2) / (w2 + k2);
        float[] h = new float[TAPS];
        double previousIn = 0, previousOut = 0;
        for (int i = 0; i < TAPS; i++) {
            double y = b0 * x[i] + b1 * previousIn - a1 * previousOut;
            previousIn = x[i];
            previousOut = y;
            h[i] = (float) y;
        }
        return h;
    }

    static double peakMagnitude(float[] h) {
        double peak = 0;
        for (int f = 0; f <= 256; f++) {
            double w = Math.PI * f / 256, re = 0, im = 0;
            for (int i = 0; i < h.length; i++) {
                re += h[i] * Math.cos(w * i);
                im -= h[i] * Math.sin(w * i);
            }
            peak = Math.max(peak, Math.hypot(re, im));
        }
        return peak;
    }
}
