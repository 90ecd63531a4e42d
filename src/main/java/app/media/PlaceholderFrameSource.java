/*
 * Implements Media with no playback: each control method does nothing, position and length read 0,
 * and getSize reports 1 by 1. Its one resource is a GL texture that prepareTexture creates and
 * close deletes. Both calls need a current GLES context on the calling thread, and getTextureId
 * returns -1 before prepareTexture and after close.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Pair;

import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;

/**
 * A no-op Media implementation.
 *
 * Provides a 1×1 transparent texture and an identity transform,
 * but performs no frame updates and no playback.
 */
public class PlaceholderFrameSource implements Media {

    /**
     * -1 means no GL texture is held; close tests it, so repeated calls delete only once.
     */
    private int textureId = -1;
    /**
     * Shared by every instance and returned directly by getTransformMatrix, so each call gets the
     * same array.
     */
    private static final float[] identityMatrix = {
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    };

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    @Override
    public Pair getSize() {
        return new Pair(1, 1);
    }

    @Override
    public void volumeDown() {
        // No-op
    }

    @Override
    public void start() {
        // No-op
    }

    @Override
    public void pause() {
        // No-op
    }

    @Override
    public void volumeUp() {
        // No-op
    }

    @Override
    public void updateTexture() {
        // No-op
    }

    @Override
    public void prepareTexture(ProgramRegistry registry) {
        // Create a 1×1 texture
        int[] textures = new int[1];
        // The generated name is kept in textureId for getTextureId and close.
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];

        // Create 1×1 bitmap and upload
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0); // transparent black

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
        // The GLES default minification filter expects mipmaps, which are not generated here;
        // nearest filtering keeps the texture complete so it samples as uploaded.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        // After texImage2D the pixels live in GL memory, so the bitmap's memory is freed at once.
        bmp.recycle();
    }

    @Override
    public float[] getTransformMatrix() {
        return identityMatrix;
    }

    @Override
    public void close() {
        if (textureId != -1) {
            int[] textures = { textureId };
            GLES20.glDeleteTextures(1, textures, 0);
            textureId = -1;
        }
    }

    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void seekTo(long positionMs) {
        // No-op: no position to seek to
    }

    @Override
    public boolean isVideo() {
        return false; // Never "playing" since there's no video
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // No-op
    }

    @Override
    public void selectAudioTrack(int index) {
        // No-op
    }

    @Override
    public Uri getUri() {
        return Uri.EMPTY;
    }

    @Override
    public void seekForward(int offsetMs, Media.MediaCallback callback) {
        // No-op
    }

    @Override
    public void seekBackward(int offsetMs, Media.MediaCallback callback) {
        // No-op
    }
}
