/*
 * Small GL helpers: checkError turns a pending GL error into an exception, and checkFramebuffer
 * logs an incomplete bound framebuffer and returns false. getMaxAnisotropy opens its own offscreen
 * context to ask for the largest anisotropic filtering level.
 */
package gl;

import android.opengl.GLES20;
import android.util.Log;

import it.tornevia.apps.cardboardcinema.opengl.EglOffscreenContext;

public abstract class GlUtils {
    private static final String TAG = "gl.GlUtils";
    private static final int GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT = 0x84FF;

    // Throws on a pending GL error.
    public static void checkError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            // glGetError returns one error flag per call, so only the first pending error is
            // reported.
            throw new RuntimeException("OpenGL error 0x" + Integer.toHexString(error));
        }
    }

    public static boolean checkFramebuffer(String tag) {
        // Checks whichever framebuffer is bound to GL_FRAMEBUFFER at call time, so the caller
        // binds its own first.
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            Log.e(tag, "Framebuffer incomplete: 0x" + Integer.toHexString(status));
            return false;
        }
        return true;
    }

    // Asked with no GL context current (Application.onCreate): opens an offscreen one; 0 when none can be had.
    public static int getMaxAnisotropy() {
        try {
            EglOffscreenContext context = new EglOffscreenContext();
            context.begin();
            try {
                String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
                if (extensions == null || !extensions.contains("GL_EXT_texture_filter_anisotropic")) {
                    return 0;
                }
                float[] max = new float[1];
                GLES20.glGetFloatv(GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT, max, 0);
                // Truncated toward zero, e.g. 16.0 gives 16.
                return (int) max[0];
            } finally {
                // Runs on the early return too, so end() is reached on every path out of this
                // block.
                context.end();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "No GL context for the anisotropy query: " + e.getMessage());
            // Any runtime failure, e.g. while creating or beginning the offscreen context, is
            // reported as no anisotropy.
            return 0;
        }
    }
}
