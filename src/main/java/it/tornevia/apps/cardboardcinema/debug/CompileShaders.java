/*
 * Debug screen that builds a test scene from fixed sample parameters, then tries to compile the GL
 * program of each scene object that names a model, writing progress, errors and driver logs into a
 * scrolling text view. onCreate must run first, because it loads the scene into the Lua state that
 * compileSceneModels later reads through current.scene.objects. onStart runs the compilation
 * inside a temporary offscreen EGL context. It then either goes straight to the main activity or
 * waits for the continue button, whose action depends on whether every model compiled.
 */
package it.tornevia.apps.cardboardcinema.debug;

import android.content.Intent;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.BaseLuaActivity;
import app.core.BufferConfigReader;
import app.core.ResourceIds;
import app.core.SceneBufferCache;
import app.core.StringIds;
import app.core.ViewIds;

import it.tornevia.apps.cardboardcinema.LuaConfigLoader;
import it.tornevia.apps.cardboardcinema.MainActivity;
import it.tornevia.apps.cardboardcinema.SceneParameters;
import it.tornevia.apps.cardboardcinema.opengl.EglOffscreenContext;
import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;
import it.tornevia.lua.LuaScriptRunner;
import it.tornevia.vrtheater.DebugOptions;
import it.tornevia.vrtheater.messages.DefaultAspectRatio;

import stereo.MediaFormat;
import stereo.MediaList;
import stereo.StereoType;
import stereo.AudioTrackSelection;

import subtitles.SubtitleSettings;

import shader.ShaderCompileException;

import org.luaj.vm2.LuaTable;

public class CompileShaders extends BaseLuaActivity {
    /**
     * Set in onCreate and appended to by compileSceneModels, so onStart relies on onCreate having
     * already run.
     */
    private TextView logView;

    /**
     * Returns true only if no model raised ShaderCompileException. Objects without an openglmodel
     * entry are skipped and do not count as failures, and an empty object list gives true.
     */
    private boolean compileSceneModels() {
        EglOffscreenContext theEglContext = new EglOffscreenContext();
        // glGetString and program creation below need a current GL context, so begin makes one
        // current before any GL call.
        theEglContext.begin();

        logView.append("List of OpenGL extensions:  ");
        String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
        logView.append(extensions);
        logView.append("End of OpenGL extensions ===");

        LuaScriptRunner runner = getLuaState();
        LuaTable objects = (LuaTable) runner.getValue(runner, "current.scene.objects");

        final int count;

        // The table length is read while holding the runner's monitor. The per-object lookups
        // below go through runner methods rather than this raw table.
        synchronized (runner) {
            count = objects.length();
        }

        boolean success = true;
        BufferConfigReader bufferConfigReader = new BufferConfigReader(runner);
        final SceneBufferCache bufferCache = new SceneBufferCache(bufferConfigReader);
        final ProgramRegistry cache = new ProgramRegistry(runner, this, bufferCache);

        // Indices start at 1 to match Lua array indexing; with a count of 3 the paths queried are
        // objects[1], objects[2] and objects[3].
        for (int i = 1; i <= count; ++i) {
            logView.append("Searching " + i + "...\n");
            if (runner.hasValue(runner, "current.scene.objects[" + i + "].openglmodel")) {
                String modelName = runner.getString(runner, "current.scene.objects[" + i + "].openglmodel");
                logView.append("Found a model: '" + modelName + "': compiling...\n");
                try {
                    // The returned program is discarded; the call is made for the compilation it
                    // triggers and the exception it may throw.
                    cache.getProgram(modelName);
                    logView.append("Success!\n");
                } catch (ShaderCompileException error) {
                    // A failure is recorded but the loop goes on, so every model is tried and all
                    // errors end up in the log.
                    success = false;
                    logView.append(boldText("ERROR creating the object: " + error.getLocalizedMessage() + "\n"));
                    // The log is printed only when the exception carries a log name, and the
                    // source section is further skipped when no source is attached.
                    if (error.getLogName() != null) {
                        logView.append(boldText("====== Logs from " + error.getLogName() + ":\n"));
                        logView.append(error.getLog() + "\n");
                        if (error.getSource() != null) {
                            logView.append(boldText("====== Source: \n"));
                            logView.append(error.getSource() + "\n");
                        }
                        logView.append(boldText("====== End of log\n"));
                    }
                }
            }
        }

        theEglContext.end();

        return success;
    }

    /**
     * The span covers indices 0 to the text length, so the whole appended string renders bold in
     * the TextView.
     */
    private SpannableString boldText(String text) {
        SpannableString boldString = new SpannableString(text);
        boldString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
        return boldString;
    }

    private void startMainActivity() {
        Intent debugMenuIntent = new Intent(this, MainActivity.class);
        startActivity(debugMenuIntent);
        // Finishing removes this screen, so back navigation from the main activity does not land
        // here again.
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.compile_shaders);

        logView = (TextView) findViewById(ResourceIds.shader_log);
        logView.setMovementMethod(new ScrollingMovementMethod());

        // These values only feed the SceneParameters below: mono video at 4:3, default subtitles,
        // no audio track selection and a one-item media list.
        StereoType mono = new StereoType("mono");
        DefaultAspectRatio rectilinear = new DefaultAspectRatio(4, 3, false);
        MediaFormat monoVideo = MediaFormat.video(mono, rectilinear);
        SubtitleSettings subtlessOptions = SubtitleSettings.defaults();
        AudioTrackSelection iDontCare = AudioTrackSelection.none();
        String testUrl = "http://www.example.com";
        MediaList testList = MediaList.single(testUrl);

        SceneParameters parameters = new SceneParameters(monoVideo, testList, iDontCare, subtlessOptions);

        LuaScriptRunner runner = getLuaState();
        // Populates the runner's state with a scene, which compileSceneModels reads in onStart.
        LuaConfigLoader.createSceneWithParameters(runner, parameters);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Compilation runs on every onStart, so returning to this screen compiles all models
        // again.
        final boolean success = compileSceneModels();
        boolean skipOnSuccess = DebugOptions.skipCompileSampleShadersOnSuccess();
        // With the debug option set and no failures, the log is never shown and this screen
        // finishes at once.
        if (success && skipOnSuccess) {
            startMainActivity();
            return;
        }

        Button continueButton = (Button) findViewById(ResourceIds.log_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // success is final and captured by the listener, so the button's action is fixed
                // when onStart runs. On failure this activity finishes without opening the main
                // one.
                if (!success) {
                    finish();
                } else {
                    startMainActivity();
                }
            }
        });

        if (!success) {
            continueButton.setText(StringIds.shaders_failed);
        }
        // The button is enabled only after compilation has finished and any failure label has been
        // set.
        continueButton.setEnabled(true);
    }
}
