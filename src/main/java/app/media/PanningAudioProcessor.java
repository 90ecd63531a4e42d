package app.media;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

/**
 * Stereo panning audio processor — passthrough with azimuth-based panning.
 *
 * Pipeline: stereo PCM → azimuth-based panning gain → stereo output
 *
 * Azimuth drives the pan: -90° (left) to +90° (right).
 *
 * setSourcePositions() (plural) computes separate gains for the left and right
 * channel sources used in head-tracked mode.
 */
public class PanningAudioProcessor extends BaseAudioProcessor implements SpatialAudioController {

    /**
     * Unity gains, so audio passes unchanged until the first setSourcePosition.
     */
    private volatile float panLeftGain = 1.0f;
    private volatile float panRightGain = 1.0f;

    // Dual-source gains (head-tracked mode): computed in setSourcePositions().
    // leftSourceLeftGain/RightGain  = left-channel source contribution to left/right ear
    // rightSourceLeftGain/RightGain = right-channel source contribution to left/right ear
    // Combined: L = (raw_L * leftSourceLeftGain + mid * panLeftGain + raw_R * rightSourceLeftGain) / 3
    //           R = (raw_L * leftSourceRightGain + mid * panRightGain + raw_R * rightSourceRightGain) / 3
    private volatile float leftSourceLeftGain = 0f;
    private volatile float leftSourceRightGain = 0f;
    private volatile float rightSourceLeftGain = 0f;
    private volatile float rightSourceRightGain = 0f;
    private volatile boolean enabled = true;
    private volatile boolean headTrackingEnabled = false;

    @Override
    public void setSourcePosition(float x, float y, float z) {
        if (!enabled) return;
        float norm = (float) Math.sqrt(x * x + y * y + z * z);
        if (norm < 0.001f) return;

        float normX = x / norm;
        float normZ = z / norm;

        float forwardness  = -normZ;
        // pan runs from 0 (full left) to 1 (full right) and depends only on the horizontal
        // direction: ahead gives 0.5, +x gives 1, -x gives 0. y enters only through the
        // normalisation, which shrinks forwardness.
        float pan          = (float) Math.sin((float) Math.atan2(normX, forwardness)) * 0.5f + 0.5f;

        // The two gains sum to 1 before rear attenuation, e.g. 0.5 and 0.5 straight ahead.
        float left  = 1.0f - pan;
        float right = pan;

        if (forwardness < 0) {
            // Sound is rearward — attenuate both channels.
            // 0.15f floor prevents complete silence when source is directly behind.
            float spatialFactor = Math.max(0.15f, forwardness + 1.0f);
            // Example: forwardness -0.5 scales both by 0.5; directly behind gives 0.15, so 0.075
            // per ear.
            left *= spatialFactor;
            right *= spatialFactor;
        }

        panLeftGain = left;
        panRightGain = right;
    }

    /**
     * Enables the dual-source head-tracked mode, in which the left and right
     * input channels are panned as separate sources.
     */
    @Override
    public void setHeadTrackingEnabled(boolean enabled) {
        headTrackingEnabled = enabled;
    }

    /**
     * Head-tracked mode: set the directions of the left-channel and right-channel
     * sources. Each direction is handled independently and skipped if too close to zero.
     */
    @Override
    public void setSourcePositions(float leftX, float leftY, float leftZ, float rightX, float rightY, float rightZ) {
        // Ignored unless head tracking is on. Each side uses the same pan and rear law as
        // setSourcePosition.
        if (!enabled || !headTrackingEnabled) return;

        float leftNorm = (float) Math.sqrt(leftX * leftX + leftY * leftY + leftZ * leftZ);
        if (leftNorm > 0.001f) {
            float leftForwardness = -(leftZ / leftNorm);
            float leftPan = (float) Math.sin((float) Math.atan2(leftX / leftNorm, leftForwardness)) * 0.5f + 0.5f;
            float leftLeftChannel = 1.0f - leftPan;
            float leftRightChannel = leftPan;
            if (leftForwardness < 0) {
                float leftScale = Math.max(0.15f, leftForwardness + 1.0f);
                leftLeftChannel *= leftScale;
                leftRightChannel *= leftScale;
            }
            leftSourceLeftGain   = leftLeftChannel;
            leftSourceRightGain  = leftRightChannel;
        }

        float rightNorm = (float) Math.sqrt(rightX * rightX + rightY * rightY + rightZ * rightZ);
        if (rightNorm > 0.001f) {
            float rightForwardness = -(rightZ / rightNorm);
            float rightPan = (float) Math.sin((float) Math.atan2(rightX / rightNorm, rightForwardness)) * 0.5f + 0.5f;
            float rightLeftChannel = 1.0f - rightPan;
            float rightRightChannel = rightPan;
            if (rightForwardness < 0) {
                float rightScale = Math.max(0.15f, rightForwardness + 1.0f);
                rightLeftChannel *= rightScale;
                rightRightChannel *= rightScale;
            }
            rightSourceLeftGain  = rightLeftChannel;
            rightSourceRightGain = rightRightChannel;
        }
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) {
        // NOT_SET leaves the processor inactive for any other format.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT || inputAudioFormat.channelCount != 2) {
            return AudioFormat.NOT_SET;
        }
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int remaining = inputBuffer.remaining();
        if (remaining == 0) return;

        // Same size as the input: every 4-byte frame yields one 4-byte frame.
        ByteBuffer outputBuffer = replaceOutputBuffer(remaining);

        // Gains are read once per buffer, so a whole buffer uses one value of each.
        if (headTrackingEnabled) {
            // Dual-source mix: left-channel source, mono mid and right-channel source, averaged
            float leftSrcL = leftSourceLeftGain;   float leftSrcR = leftSourceRightGain;
            float midL = panLeftGain;              float midR = panRightGain;
            float rightSrcL = rightSourceLeftGain; float rightSrcR = rightSourceRightGain;
            float SPLIT = 0.33333334f;
            while (inputBuffer.remaining() >= 4) {
                float left  = inputBuffer.getShort();
                float right = inputBuffer.getShort();
                float mid   = (left + right) * 0.5f;
                // Example: all three sources straight ahead (gains 0.5) give (0.5L + 0.25(L+R) +
                // 0.5R) / 3 = 0.25(L+R).
                float outLeft  = (left * leftSrcL + mid * midL + right * rightSrcL) * SPLIT;
                float outRight = (left * leftSrcR + mid * midR + right * rightSrcR) * SPLIT;
                // The float-to-int cast truncates toward zero; the clamp then keeps the value in
                // short range.
                outputBuffer.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (int)outLeft)));
                outputBuffer.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (int)outRight)));
            }
        } else {
            // Single source: scale each channel by its pan gain
            float leftGain  = panLeftGain;
            float rightGain = panRightGain;
            while (inputBuffer.remaining() >= 4) {
                // Each channel is scaled by its own gain, with no downmix.
                float outLeft  = inputBuffer.getShort() * leftGain;
                float outRight = inputBuffer.getShort() * rightGain;
                outputBuffer.putShort((short)Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (int)outLeft)));
                outputBuffer.putShort((short)Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (int)outRight)));
            }
        }

        outputBuffer.flip();
    }
}
