/*
 * Sets up a temporary offscreen OpenGL ES 3 context backed by an 800x600 Pbuffer. begin() opens
 * the default display, creates a surface and a context from one shared config, and makes them
 * current after recording what was current before. end() puts that earlier binding back and only
 * then destroys the offscreen objects. EGL's current context belongs to the calling thread, so
 * begin() and end() must be paired on the same thread.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import util.Checks;

public class EglOffscreenContext
{
	private EGLContext previousContext;
	private EGLSurface previousDrawSurface;
	private EGLSurface previousReadSurface;
	private EGLDisplay previousDisplay;
	private EGLContext context;
	private EGLSurface surface;
	private EGLDisplay display;

	public void begin()
	{
		initialize();
		makeCurrent();
	}

	private void initialize()
	{
		// Opening the default EGL display.
		display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
		if (display == EGL14.EGL_NO_DISPLAY)
			throw new RuntimeException("Unable to initialize EGL display");

		// Next, you must initialize EGL by calling eglInitialize(). It is safe to call this on an already initialized display.
		if (!EGL14.eglInitialize(display, new int[1], 0, new int[1], 0))
			throw new RuntimeException("Unable to initialize EGL");

		// Choosing the configurations that support both a Pbuffer surface and an OpenGL ES 3 context; the first one is used for both.
		EGLConfig[] configs = new EGLConfig[50];
		int[] nConfigs = new int[1];
		// Asks for up to 50 configs that support both a Pbuffer and ES 3. It throws on failure or
		// when nothing matches. configs[0] is then used for both the surface and the context, so
		// the two stay compatible.
		if (!EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
				EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR, EGL14.EGL_NONE}, 0, configs, 0, 50, nConfigs, 0) || nConfigs[0] == 0)
			throw new RuntimeException("Unable to find an EGL configuration for a Pbuffer surface and OpenGL ES 3");
		Checks.verify("Found " + nConfigs[0] + " configurations", true);

		surface = EGL14.eglCreatePbufferSurface(display, configs[0],
			new int[]{EGL14.EGL_WIDTH, 800, EGL14.EGL_HEIGHT, 600, EGL14.EGL_NONE}, 0);
		if (surface == EGL14.EGL_NO_SURFACE)
			throw new RuntimeException("Unable to create the Pbuffer surface");

		Checks.verify("Pbuffer surface created", true);

		// EGL_CONTEXT_CLIENT_VERSION = 0x3098
		context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]
		{
				EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE
		}, 0);
		// The surface is destroyed before throwing, so a failed begin() leaves no surface behind.
		if (context == EGL14.EGL_NO_CONTEXT)
		{
			EGL14.eglDestroySurface(display, surface);
			throw new RuntimeException("Unable to create the rendering context");
		}

		Checks.verify("Rendering context created!", true);
	}

	private void makeCurrent()
	{
		// Records the binding so end() can restore it; when nothing was current these come back as
		// the EGL_NO_* values.
		previousContext = EGL14.eglGetCurrentContext();
		previousDisplay = EGL14.eglGetCurrentDisplay();
		previousDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
		previousReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
		// The same Pbuffer serves as both the draw surface and the read surface.
		boolean result = EGL14.eglMakeCurrent(display, surface, surface, context);
		if (!result)
		{
			// When the switch fails, both offscreen objects are destroyed, because end() will
			// never be reached.
			EGL14.eglDestroyContext(display, context);
			EGL14.eglDestroySurface(display, surface);
			throw new RuntimeException("Unable to switch to the new context!");
		}
	}

	private void restorePreviousContext()
	{
		// With no context current before, there is no display to restore to: only release the offscreen one.
		if (previousDisplay == EGL14.EGL_NO_DISPLAY)
			EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
		else
			EGL14.eglMakeCurrent(previousDisplay, previousDrawSurface, previousReadSurface, previousContext);
	}

	public void end()
	{
		// Restoring must come first: release() asserts that the offscreen context is no longer
		// current before destroying it.
		restorePreviousContext();
		release();
	}

	private void release()
	{
		Checks.assertTrue(context != EGL14.eglGetCurrentContext());

		// Each handle is reset after it is destroyed, so a second release() call skips it.
		if (context != EGL14.EGL_NO_CONTEXT)
		{
			EGL14.eglDestroyContext(display, context);
			context = EGL14.EGL_NO_CONTEXT;
		}
		if (surface != null)
		{
			EGL14.eglDestroySurface(display, surface);
			surface = null;
		}
		if (display != EGL14.EGL_NO_DISPLAY)
			display = EGL14.EGL_NO_DISPLAY;
	}
}
