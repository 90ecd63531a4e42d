/*
 * Draws the scene's active, visible objects into an offscreen 512x512 RGBA framebuffer in feedback
 * mode, then later reads back the one pixel under a fixed screen point to learn which object lies
 * there and where on it. update draws on frames where frameTime % frameInterval is 0. onFrame
 * reads on frames where it is frameInterval - 1, so each read sees the picture drawn earlier in
 * the same cycle. createFramebuffer has to run before either. Focus changes and continued focus
 * are posted to the main thread's Handler and delivered to the listener. The binding that was
 * active before each pass is kept in a static field so it can be rebound afterwards.
 */
package it.tornevia.apps.cardboardcinema;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.common.base.Optional;

import java.nio.ByteBuffer;

import app.core.DragListener;

import gl.GlUtils;

import util.Checks;

import it.tornevia.apps.cardboardcinema.opengl.ShaderUniformBinder;

import scene.LuaSceneObject;
import scene.SceneContainer;
import scene.SceneObject;

class FramebufferSampler {
	/**
	 * Static, so it is shared by every instance; -1 means no binding has been recorded, and
	 * restoreFramebuffer refuses to run in that state.
	 */
	private static int previousFramebuffer = -1;
	private final int frameInterval;
    private final SceneContainer scene;
    private final Handler handler;
    private final float[] clearColor;
    private int[] savedViewport;
    
    private int framebuffer;
    private int renderbuffer;
    private int[] pixelCoords;
    private ByteBuffer pixelBuffer;
    
    private SceneObject currentTarget;
    /**
     * Receives glGetIntegerv results in saveFramebufferBinding without allocating a new array each
     * frame.
     */
    private final int[] scratch = new int[10];
    /**
     * Position on the picked object from the latest read, replayed on frames that do no read; -1
     * until the first read.
     */
    private int lastX = -1;
    private int lastY = -1;
    private DragListener listener;

    /**
     * Must be paired with restoreFramebuffer, which rebinds whatever was bound before the switch
     * to the offscreen framebuffer.
     */
    private void saveFramebufferBinding() {
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, scratch, 0);
        previousFramebuffer = scratch[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);     	
    }

	FramebufferSampler(int interval, float[] clearColor, SceneContainer scene) {
    	this.frameInterval = interval;
    	this.scene = scene;
    	this.handler = new Handler(Looper.getMainLooper());
    	this.clearColor = clearColor;
    }
    
	/**
	 * Only the first two of the four slots are filled, and always against the fixed 512 pixel size
	 * of the offscreen buffer rather than the screen size.
	 */
	private static void toPixelCoords(final float x, final float y, int[] pixelCoords) {
        pixelCoords[0] = normalizedToPixel(x, 512);
        pixelCoords[1] = normalizedToPixel(y, 512);
	}
	
	/**
	 * Clearing to zero leaves red 0 wherever nothing is drawn, and readPickResult then looks 0 up
	 * as an id. The viewport and clear colour are changed here, so both are restored from the
	 * values captured in update before the binding goes back.
	 */
	private void renderPicking(ShaderUniformBinder uniformBinder) {
	    saveFramebufferBinding();
	    uniformBinder.setFeedbackRendering(true);
	    GLES20.glViewport(0, 0, 512, 512);
	    GLES20.glClearColor(0, 0, 0, 0);
	    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	    for (int i = 0; i < scene.size(); ++i) {
	        final SceneObject obj = scene.getObject(i);
	        if (obj.isActive() && obj.isVisible() && obj.getOpenglModel().isPresent()) {
	            uniformBinder.setModel(obj);
	            obj.draw();
	            GlUtils.checkError();
	        }
	    }
	    GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
	    GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
	    uniformBinder.setFeedbackRendering(false);
	    restoreFramebuffer();
	}
	
	/**
	 * Maps -1..1 onto 0..dimension: with 512, coord 0 gives floor(256 * 1) = 256 and -0.5 gives
	 * floor(256 * 0.5) = 128.
	 */
	private static int normalizedToPixel(float coord, int dimension) {
	    return (int) Math.floor(dimension * 0.5f * (coord + 1.0f));
	}

	/**
	 * Returns null when the id matches no object or an inactive one; a match is cast to
	 * LuaSceneObject.
	 */
	private LuaSceneObject findActiveObject(final int pickedId) {
		final LuaSceneObject target = (LuaSceneObject)scene.findObject(pickedId, true);
		if (target == null)
			return null;
		return target.isActive() ? target : null;
	}

	private void readPickResult() {
		// Rewound so the single pixel is written from index 0 on every read.
		pixelBuffer.rewind();
		GLES20.glReadPixels(pixelCoords[0], pixelCoords[1], 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
		GlUtils.checkError();
		// Red holds the object id, green and blue the position on it.
		final int pickedId = unsignedByte(pixelBuffer.get(0));

		// Java bytes are signed, so unsignedByte turns 0xC8 into 200 rather than -56.
		final int x = unsignedByte(pixelBuffer.get(1));
		final int y = unsignedByte(pixelBuffer.get(2));
		final LuaSceneObject target = findActiveObject(pickedId);
		// A change of target, including to or from null, is reported once. That runnable reads
		// currentTarget when it runs on the main thread, not when it is posted. An unchanged
		// non-null target gets onInFocus instead.
		if (target != currentTarget) {
			currentTarget = target;
			handler.post(new Runnable() {
				public void run() {
					listener.onFocusChanged(currentTarget, x, y);
				}
			});
		} else if (target != null) {
			handler.post(new Runnable() {
				public void run() {
					listener.onInFocus(target, x, y);
				}
			});
		}
        lastX = x;
        lastY = y;
	}
	
    /**
     * On a pick frame the pixel comes from the offscreen framebuffer drawn on this cycle's sample
     * frame. On every other frame, sample frames included, a held target is reported again with
     * the last coordinates.
     */
    void onFrame(long frameTime) {
	    if (isPickFrame(frameTime)) {
	        saveFramebufferBinding();
	        readPickResult();
	        restoreFramebuffer();
	        GlUtils.checkError();
	    } else {
		    if (currentTarget != null) {
		        final SceneObject target = currentTarget;
		        handler.post(new Runnable() {
		            public void run() {
		                listener.onInFocus(target, lastX, lastY);
		            }
		        });
		    }
	    }
    }

	/**
	 * The first call after creation or release captures the viewport and converts the screen
	 * point. Later calls keep those values even if screenX and screenY change.
	 */
	void update(long frameTime, float screenX, float screenY, ShaderUniformBinder uniformBinder) {
        if (savedViewport == null) {
            savedViewport = new int[4];
            pixelCoords = new int[4];
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);
            GlUtils.checkError();
            pixelBuffer = ByteBuffer.allocate(4);
            toPixelCoords(screenX, screenY, pixelCoords);
        }
        if (isSampleFrame(frameTime)) {
			renderPicking(uniformBinder);
		}
    }

	/**
	 * With frameInterval 5, frames 0, 5 and 10 draw and frames 4, 9 and 14 read. A frameInterval
	 * of zero makes both checks throw ArithmeticException.
	 */
	private boolean isPickFrame(long frameTime) {
		return frameTime % frameInterval == frameInterval - 1;
	}

	private boolean isSampleFrame(long frameTime) {
		return frameTime % frameInterval == 0;
	}

	Optional getCurrentTargetOptional() {
		return Optional.fromNullable(currentTarget);
	}

	private static int unsignedByte(byte b) {
		return ((int) b) & 0xff;
		}
	
	void setListener(DragListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns at once while a framebuffer exists. The local previousFramebuffer hides the static
	 * field, so the earlier binding is restored here without touching what restoreFramebuffer
	 * uses. The colour attachment is one 512x512 RGBA8 renderbuffer, and completeness is checked
	 * before rebinding.
	 */
	void createFramebuffer() {
	    if (framebuffer != 0) {
	        return;
	    }
        final Pair viewSize = new Pair(512, 512);
        final int[] gen = new int[1];
        GLES20.glGenFramebuffers(1, gen, 0);
        framebuffer = gen[0];
        GLES20.glGenRenderbuffers(1, gen, 0);
        renderbuffer = gen[0];
        GlUtils.checkError();

        // Save current binding.
        int previousFramebuffer;
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, gen, 0);
        previousFramebuffer = gen[0];
        
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffer);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES30.GL_RGBA8, (Integer)viewSize.first,
                (Integer)viewSize.second);
        GlUtils.checkError();
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_RENDERBUFFER, renderbuffer);
        Checks.check(GlUtils.checkFramebuffer("it.tornevia.apps.cardboardcinema.StareCheck"));
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer);
	}
	
	/**
	 * A binding is recorded only when none has been saved, so the closing restoreFramebuffer check
	 * can pass. Clearing savedViewport and pixelCoords makes the next update capture them again.
	 */
	void releaseFramebuffer() {
	    if (framebuffer == 0) {
	        return;
	    }
	    final int[] scratch = new int[1];
	    if (previousFramebuffer == -1) {
	        saveFramebufferBinding();
	    }
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_RENDERBUFFER, 0);
        GlUtils.checkError();
        scratch[0] = renderbuffer;
        GLES20.glDeleteRenderbuffers(1, scratch, 0);
        renderbuffer = -1;
        scratch[0] = framebuffer;
        GLES20.glDeleteFramebuffers(1, scratch, 0);
        framebuffer = 0;
        restoreFramebuffer();
        savedViewport = null;
        pixelCoords = null;
	}

	private void restoreFramebuffer() {
	    Checks.check(previousFramebuffer != -1);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer);	    
	    GlUtils.checkError();
	}
}
