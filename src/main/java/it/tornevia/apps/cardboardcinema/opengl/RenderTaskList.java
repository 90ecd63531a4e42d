/*
 * Turns a Lua array of task tables, namePrefix[1], namePrefix[2] and so on, into GL actions once
 * at construction; use() then replays them in order each time it is called. A task's "type" string
 * picks which factory builds it. The tasks share the SceneBufferCache: a program task sets the
 * current scene, and later attribute and uniform tasks look up locations in that scene, so the
 * order in the Lua list matters. Uniform tasks hand each value to the binder given through
 * setUniformBinder, which must be set before use() reaches one.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import buffer.BufferSpec;
import app.core.SceneBufferCache;
import it.tornevia.lua.LuaScriptRunner;
import shaders.Scene;
import util.Checks;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;
import java.util.List;
import java.util.Vector;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

class RenderTaskList implements Program
{
	/**
	 * Holds Runnables in Lua list order.
	 */
	private List tasks;
	private final String namePrefix;
	private final LuaScriptRunner luaVm;
	private final SceneBufferCache resources;
	private final Context context;
	private UniformVisitor uniformBinder;

	RenderTaskList(String namePrefix, LuaScriptRunner vm, Context context, SceneBufferCache resources)
	{
		this.namePrefix = namePrefix;
		luaVm = vm;
		this.resources = resources;
		this.context = context;
		loadTasks();
	}

	/**
	 * The attribute name comes from "<prefix>.name". A buffer is looked up only when
	 * "<prefix>.values" is a table. At run time a location of -1 means the current program lacks
	 * the attribute, and the attribute is skipped. With a buffer, the attribute array is enabled
	 * as tightly packed floats; without one, it is disabled.
	 */
	private Runnable createAttributeTask(final String namePrefix, LuaTable t)
	{
		final String attrName = luaVm.getString(luaVm, namePrefix + ".name");
		final BufferSpec buffer = luaVm.isTable(luaVm, namePrefix + ".values") ? resources.getBuffer(namePrefix) : null;
		return new Runnable()
		{
			@Override
			public void run()
			{
				int handle = resources.getCurrentScene().getAttributeLocation(attrName);
				if(handle != -1){
					if (buffer != null)
					{
						// bind() runs first so the pointer set next, at offset 0, refers to this
						// buffer's data.
						buffer.bind();
						GLES20.glEnableVertexAttribArray(handle);
						GLES20.glVertexAttribPointer(handle, buffer.getComponents(), GLES20.GL_FLOAT, false, 0, 0);
					}
					else
					{
						GLES20.glDisableVertexAttribArray(handle);
					}
				}
			}
		};
	}

	/**
	 * Uniform definitions are parsed once. At run time nothing happens without a current scene,
	 * and each uniform's location is looked up by name on every run; -1 means it is skipped.
	 */
	private Runnable createUniformTask(final String namePrefix, LuaTable table)
	{
		final Uniform[] uniforms = parseUniforms(table);
		return new Runnable()
		{
			@Override
			public void run()
			{
				Scene s = resources.getCurrentScene();
				if (s != null)
				{
					for (int i = 0; i < uniforms.length; i++)
					{
						Uniform uniform = uniforms[i];
						int handle = s.getUniformLocation(uniform.getName());
						if (handle != -1)
							uniformBinder.visit(RenderTaskList.this, uniform, handle);
					}
				}
			}
		};
	}

	/**
	 * The primitive is resolved by name, with triangles as the default, and offset defaults to 0.
	 * Without an "elements" table the task does a glDrawArrays call and needs "count". With one,
	 * the task draws indexed unsigned shorts, and count defaults to the buffer's element count.
	 */
	private Runnable createDrawTask(final String prefix, final LuaTable t)
	{
		final int type = parseGlType(luaVm.getString(luaVm, prefix + ".primitive"));

		Integer tempOff = luaVm.getInteger(luaVm, prefix + ".offset");
		final int offset;
		if (tempOff == null)
			offset = 0;
		else
			offset = tempOff.intValue();

		if (!luaVm.isTable(luaVm, prefix + ".elements"))
		{
			Integer tempCount = luaVm.getInteger(luaVm, prefix + ".count");
			Checks.verify("The count parameter is mandatory for non-indexed draws", tempCount != null);
			final int _count = tempCount.intValue();
			return new Runnable()
			{
				@Override
				public void run()
				{
					GLES20.glDrawArrays(type, offset, _count);
				}
			};
		}
		final BufferSpec buffer = resources.getBuffer(prefix + ".elements");

		Integer c = luaVm.getInteger(luaVm, prefix + ".count");
		final int count = c == null ? buffer.getElementCount() : c.intValue();

		return new Runnable()
		{
			@Override
			public void run()
			{
				GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffer.getBufferId());
				// Here offset is a byte offset into the index buffer. For example, offset 6 skips
				// three 2-byte indices, while in glDrawArrays the same value would mean the first
				// vertex number.
				GLES20.glDrawElements(type, count, GLES20.GL_UNSIGNED_SHORT, offset);
			}
		};
	}

	/**
	 * The flag name is read as a public static field of GLES30; getField also finds the constants
	 * GLES30 inherits from GLES20, such as "GL_DEPTH_TEST". An unknown name therefore fails while
	 * the list is built, not during rendering.
	 */
	private Runnable createToggleTask(String namePrefix, LuaTable table, boolean enable)
	{
		String tempFlag = luaVm.getString(luaVm, namePrefix + ".name");
		try
		{
			Field f = GLES30.class.getField(tempFlag);
			final int flag = f.getInt(null);

			if (enable)
			{
				return new Runnable()
				{
					@Override
					public void run()
					{
						GLES20.glEnable(flag);
					}
				};
			}
			else
			{
				return new Runnable()
				{
					@Override
					public void run()
					{
						GLES20.glDisable(flag);
					}
				};
			}
		}
		catch (NoSuchFieldException e)
		{
			throw new RuntimeException("Trying to enable/disable a field '" + tempFlag + "' which doesn't exist in GLES30");
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException("Trying to enable/disable a field '" + tempFlag + "' that's not public in GLES30");
		}
	}

	/**
	 * A null name falls back to GL_TRIANGLES; any other value must name a GLES30 constant such as
	 * "GL_LINES", or an InvalidParameterException is thrown.
	 */
	private static int parseGlType(String s)
	{
		if (s == null)
			return GLES20.GL_TRIANGLES;
		try
		{
			Field f = GLES30.class.getField(s);
			return f.getInt(null);
		}
		catch (NoSuchFieldException e)
		{
			throw new InvalidParameterException("Invalid value for 'type': " + s);
		}
		catch (IllegalAccessException e)
		{
			throw new InvalidParameterException("Invalid value for 'type': " + s);
		}
	}

	/**
	 * Reads the "uniforms" subtable and makes one NamedUniform per key, in the order luaj yields
	 * the keys. The output array is sized from the key count.
	 */
	private Uniform[] parseUniforms(LuaTable uniformTable)
	{
		uniformTable = (LuaTable) uniformTable.get("uniforms");
		Uniform[] out = new Uniform[uniformTable.keys().length];
		int i = 0;
		for (LuaValue key : uniformTable.keys())
		{
			String name = key.tojstring();
			LuaTable info = (LuaTable) uniformTable.get(key);
			out[i++] = new NamedUniform(luaVm, name, info);
		}
		return out;
	}

	/**
	 * Matching is case-insensitive. All Lua reads for one task happen while holding the VM's lock.
	 * A type that matches none of the strings throws after the lock is released.
	 */
	private Runnable createTask(String prefix, LuaTable table)
	{
		Runnable task = null;
		String tempTaskType;
		synchronized (luaVm)
		{
			tempTaskType = table.get("type").toString();
			if (tempTaskType.equalsIgnoreCase("bind program"))
				task = createProgramTask(prefix, table);
			if (tempTaskType.equalsIgnoreCase("bind uniforms"))
				task = createUniformTask(prefix, table);
			if (tempTaskType.equalsIgnoreCase("bind attribute"))
				task = createAttributeTask(prefix, table);
			if (tempTaskType.equalsIgnoreCase("draw"))
				task = createDrawTask(prefix, table);
			if (tempTaskType.equalsIgnoreCase("enable"))
				task = createToggleTask(prefix, table, true);
			if (tempTaskType.equalsIgnoreCase("disable"))
				task = createToggleTask(prefix, table, false);
		}
		if (task == null)
			throw new RuntimeException("Task of type " + tempTaskType + " not supported!");
		return task;

	}

	/**
	 * Walks Lua's 1-based indices and stops at the first nil. For example, entries [1], [2] and
	 * [4] load only two tasks.
	 */
	private void loadTasks()
	{
		tasks = new Vector(5);
		int counter = 1;
		String prefix;
		for (LuaValue task;; ++counter)
		{
			prefix = namePrefix + "[" + counter + "]";
			task = luaVm.getValue(luaVm, prefix);
			if (task == LuaValue.NIL)
				break;
			tasks.add(createTask(prefix, (LuaTable) task));
		}
	}

	/**
	 * Each of "shader.vert" and "shader.frag" may be a table of strings or a single string. The
	 * scene is compiled right away, so shader errors surface in the constructor. At run time the
	 * scene is made current before glUseProgram, so later tasks resolve locations against it.
	 */
	private Runnable createProgramTask(String prefix, LuaTable t)
	{
		final Scene scene;
		String[] vertexShaders;
		if (luaVm.isTable(luaVm, prefix + ".shader.vert"))
		{
			vertexShaders = luaVm.getStringArray(luaVm, prefix + ".shader.vert");
		}
		else
		{
			vertexShaders = new String[1];
			vertexShaders[0] = luaVm.getString(luaVm, prefix + ".shader.vert");
		}

		String[] fragmentShaders;
		if (luaVm.isTable(luaVm, prefix + ".shader.frag"))
		{
			fragmentShaders = luaVm.getStringArray(luaVm, prefix + ".shader.frag");
		}
		else
		{
			fragmentShaders = new String[1];
			fragmentShaders[0] = luaVm.getString(luaVm, prefix + ".shader.frag");
		}


		scene = Scene.create(vertexShaders, fragmentShaders, context, resources.getShaderManager());
		scene.compile();
		Checks.assertTrue(scene.isCompiled());
		scene.cleanup();
		return new Runnable()
		{
			@Override
			public void run()
			{
				resources.setCurrentScene(scene);
				GLES20.glUseProgram(scene.getProgramId());
			}
		};
	}

	@Override
	public void use()
	{
		// Runs the tasks in list order.
		int tempTasksLength = tasks.size();
		for (int i = 0; i < tempTasksLength; i++)
			((Runnable) tasks.get(i)).run();
	}

	@Override
	public void setUniformBinder(UniformVisitor uniformBinder)
	{
		this.uniformBinder = uniformBinder;
	}
}
