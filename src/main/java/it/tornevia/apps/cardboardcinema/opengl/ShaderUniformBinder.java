/*
 * Implements UniformVisitor: each uniform a program binds is resolved once and cached. Uniforms
 * whose resolved string value has a "VAR:", "TEX:" or "CUBETEX:" prefix get a GlCommand. That
 * command reads this binder's state, such as matrices, eye, time, movie progress and screen
 * settings, at the moment it runs, so the renderer updates state through the setters before
 * drawing. Other uniforms apply their own resolved value. Matrix setters copy 16 floats into
 * arrays the binder owns. The class also passes playback controls through to the Media player.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.media.Media;
import com.google.vr.sdk.base.Eye;
import scene.SceneObject;
import textures.CubemapFaces;
import util.Checks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ShaderUniformBinder implements UniformVisitor
{
	private final CubemapFaces texBinder;
	/**
	 * Maps each Uniform object to its ResolvedUniform; entries are added on first visit and never
	 * removed.
	 */
	private final Map uniformHandles;
	private final Media player;
	private final float[] projection = new float[16];
	private final float[] monoView = new float[16];
	private final float[] eyeTransform = new float[16];
	private final float[] view = new float[16];
	private final float[] controlsView = new float[16];
	private float screenBrightness = 0f, screenContrast = 1f;
	private int time = 0;
	private int feedbackRendering = 0;
	private float movieProgress = 0f;
	private float activation = 0f;
	/**
	 * Set by setView, setControlsView and setModel, so both model-view products are recomputed
	 * lazily, at most once per change.
	 */
	private boolean dirty = true;
	private final float[] modelView = new float[16], controlsModelView = new float[16];
	private final float[] videoTransform = new float[16];

	private SceneObject activatedModel;
	private SceneObject model;
	private int eye;

	private final UniformResolver uniformResolver = new UniformResolver();

	public ShaderUniformBinder(Media player, CubemapFaces bindTexUnit)
	{
		this.player = player;
		this.texBinder = bindTexUnit;
		uniformHandles = new HashMap<>(10);
	}

	/**
	 * When dirty, computes view×model and controlsView×model, clears the flag and recurses once to
	 * pick the result. For example, after setView, MODELVIEW and CONTROLS_MODELVIEW in the same
	 * program share one recompute. A model must have been set.
	 */
	private float[] selectModelView(boolean useControlsView)
	{
		if(dirty)
		{
			Matrix.multiplyMM(modelView, 0, view, 0, model.getMatrix(), 0);
			Matrix.multiplyMM(controlsModelView, 0, controlsView, 0, model.getMatrix(), 0);
			dirty = false;
			return selectModelView(useControlsView);
		}
		if(useControlsView)
			return controlsModelView;
		else
			return modelView;
	}

	public void setActivatedModel(SceneObject activated){
		this.activatedModel = activated;
	}

	public void setControlsView(float[] controlsView)
	{
		dirty = true;
		System.arraycopy(controlsView, 0, this.controlsView, 0, 16);
	}

	public void setModel(SceneObject model)
	{
		dirty = true;
		this.model = model;
	}

	/**
	 * Maps the SDK eye types to 0 for left and 1 for right, the value VAR:EYE sends; any other
	 * value throws.
	 */
	public void setEye(int eye)
	{
		switch (eye)
		{
		case Eye.Type.RIGHT:
			this.eye = 1;
			break;
		case Eye.Type.LEFT:
			this.eye = 0;
			break;
		default:
			throw new RuntimeException(";Eye should be either left or right (not monocular...)");
		}
	}

	public void setEyeTransform(float[] eyeTransform)
	{
		System.arraycopy(eyeTransform, 0, this.eyeTransform, 0, 16);
	}

	public void setFeedbackRendering(boolean enabled)
	{
		this.feedbackRendering = enabled ? 1 : 0;
	}

	public void setMonoView(float[] monoView)
	{
		System.arraycopy(monoView, 0, this.monoView, 0, 16);
	}

	/**
	 * Progress is position divided by length: 30000 of 120000 gives 0.25. A length of 0 or less
	 * gives 0, and with no player the previous value is kept.
	 */
	public void updateMovieProgress()
	{
		if (player != null)
		{
			long timePosition = player.getPosition();
			long length = player.getLength();
			if(length > 0)
				movieProgress = timePosition / ((float) length);
			else
				movieProgress = 0.0f;
		}
	}

	public void setProjection(float[] projection)
	{
		System.arraycopy(projection, 0, this.projection, 0, 16);
	}

	public void setTime(int ms)
	{
		time = ms;
	}

	public void setView(float[] view)
	{
		dirty = true;
		System.arraycopy(view, 0, this.view, 0, 16);
	}

	public void activateTextureUnit(int unit)
	{
		texBinder.activateTextureUnit(unit);
	}

	public void setTextureEnabled(int unit, boolean enabled)
	{
		texBinder.setTextureEnabled(unit, enabled);
	}

	public void setVideoTransform(float[] newTransform)
	{
		System.arraycopy(newTransform, 0, videoTransform, 0, 16);
	}

	// args[0] holds the uniform location, args[1] the texture name for texture uniforms
	public abstract static class GlCommand implements Runnable {
		/**
		 * Both slots are filled in the constructor, so callers can use set(0) and set(1), which a
		 * Vector only allows on existing indices.
		 */
		final List args = new Vector(2);

		GlCommand()
		{
			args.add(new Object());
			args.add(new Object());
		}

		@Override
		public abstract void run();
	}

	public class UniformResolver
	{
		/**
		 * Each VAR name maps to a command that reads the binder's fields when it runs, not when it
		 * is created, and an unknown VAR name throws. For TEX and CUBETEX, the full name including
		 * its prefix goes into args[1]. Any other prefix throws.
		 */
		GlCommand createCommand(String uniName)
		{
			if (uniName.startsWith("VAR:"))
			{
				switch (uniName)
				{
					case "VAR:EYETRANSFORM":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, eyeTransform, 0);
							}
						};
					case "VAR:VIDEO_TRANSFORM":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, videoTransform, 0);
							}
						};
					case "VAR:FEEDBACK_RENDERING":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1i(((Integer) args.get(0)).intValue(), feedbackRendering);
							}
						};
					case "VAR:PROJECTION":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, projection, 0);
							}
						};
					case "VAR:MODELVIEW":
						return new GlCommand()
						{
							@Override
							public void run()
							{
							GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, selectModelView(false), 0);
							}
						};
					case "VAR:MODEL":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, model.getMatrix(), 0);
							}
						};
					case "VAR:VIEW":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, view, 0);
							}
						};
					case "VAR:EYE":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1i(((Integer) args.get(0)).intValue(), eye);
							}
						};
					case "VAR:ACTIVATED":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								// Sends 1 only when the activated model is the same object as the
								// model being drawn.
								GLES20.glUniform1i(((Integer) args.get(0)).intValue(), activatedModel!=null && activatedModel == model ? 1 : 0);
							}
						};
					case "VAR:ACTIVATION":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1f(((Integer) args.get(0)).intValue(), activation);
							}
						};
					case "VAR:TIME":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1i(((Integer) args.get(0)).intValue(), time);
							}
						};
					case "VAR:MOVIETIME":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1f(((Integer) args.get(0)).intValue(), movieProgress);
							}
						};
					case "VAR:MONOVIEW":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, monoView, 0);
							}
						};
					case "VAR:ID":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1i(((Integer) args.get(0)).intValue(), model.getId());
							}
						};
					case "VAR:SCREEN_BRIGHTNESS":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1f(((Integer) args.get(0)).intValue(), screenBrightness);
							}
						};
					case "VAR:CONTROLS_VIEW":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, controlsView, 0);
							}
						};
					case "VAR:CONTROLS_MODELVIEW":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniformMatrix4fv(((Integer) args.get(0)).intValue(), 1, false, selectModelView(true), 0);
							}
						};
					case "VAR:SCREEN_CONTRAST":
						return new GlCommand()
						{
							@Override
							public void run()
							{
								GLES20.glUniform1f(((Integer) args.get(0)).intValue(), screenContrast);
							}
						};
					default:
						throw new IllegalStateException("Unrecognized symbolic value");
				}
			}
			else if (uniName.startsWith("TEX:"))
			{
				GlCommand c = new GlCommand() {
					@Override
					public void run()
					{
						texBinder.bindTexture(((Integer) args.get(0)).intValue(), (String) args.get(1));
					}
				};
				c.args.set(1, uniName);
				return c;
			}
			else if (uniName.startsWith("CUBETEX:"))
			{
				GlCommand c = new GlCommand() {
					@Override
					public void run()
					{
						texBinder.bindCubeTexture(((Integer) args.get(0)).intValue(), (String) args.get(1));
					}
				};
				c.args.set(1, uniName);
				return c;
			}
			else
			{
				throw new IllegalStateException("Unreachable statement reached!");
			}
		}
	}

	/**
	 * On the first visit, the uniform is resolved; if it has a string value, a command is built
	 * and stored as its owner, and the result is cached. On every visit, the command path writes
	 * the location into args[0] before running, because the same uniform can have a different
	 * location in each program. Otherwise the resolved value is applied directly.
	 */
	@Override
	public void visit(Program user, Uniform uniform, int uniformLocation)
	{
		Checks.notNull(uniform);
		ResolvedUniform res;
		GlCommand c;
		if (!uniformHandles.containsKey(uniform))
		{
			res = uniform.getResolved();
			String symbolic = res.getStringValue();

			if (symbolic != null)
			{
				c = uniformResolver.createCommand(symbolic);
				res.setOwner(c);
			}

			uniformHandles.put(uniform, res);
		}
		else
		{
			res = (ResolvedUniform) uniformHandles.get(uniform);
		}
		if (res.getStringValue() != null) {
			c = res.getOwner();
			c.args.set(0, uniformLocation);
			c.run();
			return;
		}
		res.applyUniform(uniformLocation);
	}

	/**
	 * The playback methods below forward directly to the player.
	 */
	public void close()
	{
		player.close();
	}

	public boolean isPlaying()
	{
		return player.isPlaying();
	}

	public void pause()
	{
		player.pause();
	}

	public void start()
	{
		player.start();
	}

	/**
	 * These values are read by the matching VAR commands the next time they run.
	 */
	public void setScreenBrightness(float value){screenBrightness = value;}
	public void setScreenContrast(float value){screenContrast = value;}

	public void setActivation(float value){activation = value;}
}
