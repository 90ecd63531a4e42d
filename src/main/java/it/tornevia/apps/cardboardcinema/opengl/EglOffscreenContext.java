package it.tornevia.apps.cardboardcinema.opengl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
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
		display = EGL14.eglGetDisplay(0);
		if (display == EGL14.EGL_NO_DISPLAY)
			throw new RuntimeException("Unable to initialize EGL display");

		// Next, you must initialize EGL by calling eglInitialize(). It is safe to call this on an already initialized display.
		if (!EGL14.eglInitialize(display, new int[1], 0, new int[1], 0))
			throw new RuntimeException("Unable to initialize EGL");

		// Querying the available configurations; the first one is used for both the Pbuffer surface and the rendering context.
		EGLConfig[] configs = new EGLConfig[50];
		int[] nConfigs = new int[1];
		if (!EGL14.eglGetConfigs(display, configs, 0, 50, nConfigs, 0))
			throw new RuntimeException("Unable to query the available EGL configurations");
		Checks.verify("Found " + nConfigs[0] + " configurations", true);

		surface = EGL14.eglCreatePbufferSurface(display, configs[0],
			new int[]{EGL14.EGL_WIDTH, 800, EGL14.EGL_HEIGHT, 600, EGL14.EGL_NONE}, 0);
		if (surface == null)
			throw new RuntimeException("Unable to create the Pbuffer surface");

		Checks.verify("Pbuffer surface created", true);

		// EGL_CONTEXT_CLIENT_VERSION = 0x3098
		context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]
		{
				EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE
		}, 0);
		if (context == EGL14.EGL_NO_CONTEXT)
		{
			EGL14.eglDestroySurface(display, surface);
			throw new RuntimeException("Unable to create the rendering context");
		}

		Checks.verify("Rendering context created!", true);
	}

	private void makeCurrent()
	{
		previousContext = EGL14.eglGetCurrentContext();
		previousDisplay = EGL14.eglGetCurrentDisplay();
		previousDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
		previousReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
		boolean result = EGL14.eglMakeCurrent(display, surface, surface, context);
		if (!result)
		{
			EGL14.eglDestroyContext(display, context);
			EGL14.eglDestroySurface(display, surface);
			throw new RuntimeException("Unable to switch to the new context!");
		}
	}

	private void restorePreviousContext()
	{
		EGL14.eglMakeCurrent(previousDisplay, previousDrawSurface, previousReadSurface, previousContext);
	}

	public void end()
	{
		restorePreviousContext();
		release();
	}

	private void release()
	{
		Checks.assertTrue(context != EGL14.eglGetCurrentContext());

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
