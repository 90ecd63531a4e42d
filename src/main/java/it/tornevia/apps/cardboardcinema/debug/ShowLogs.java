/*
 * Log viewer screen that runs the system logcat tool to dump, clear or save the device log.
 * onCreate wires three buttons and the text view, and onStart reloads the dump each time the
 * screen becomes visible, then enables the buttons. Continue moves on either to the shader compile
 * check or straight to the main activity, depending on a debug option, and finishes this screen.
 * The static readLogcat and clearLogcat helpers are also called from other screens; each starts a
 * logcat process and destroys it in finally.
 */
package it.tornevia.apps.cardboardcinema.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.core.Logger;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.MainActivity;
import it.tornevia.vrtheater.DebugOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShowLogs extends Activity {
    private Button continueButton;
    private Button clearButton;
    private Button saveButton;
    private TextView logView;

    /**
     * Returns null on success. When the tool exits non-zero it returns the tool's combined output,
     * and when it cannot run or is interrupted it returns the exception text.
     */
    public static String clearLogcat() {
        Process process = null;
        try {
            process = new ProcessBuilder()
                    .command("/system/bin/logcat", "-c")
                    .redirectErrorStream(true)
                    .start();

            InputStream in = process.getInputStream();
            String output = CardboardTheaterApp.readStreamText(in);
            in.close();
            // The output is read in full before waitFor, so the child cannot block on a full pipe;
            // stderr is merged into that same stream.
            return process.waitFor() == 0 ? null : output;
        } catch (final IOException | InterruptedException exception) {
            return exception.toString();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private void clearLogs() {
        String error = clearLogcat();
        // The view is emptied even when clearing failed.
        logView.setText("");
        if (error != null) {
            Toast.makeText(this, getString(StringIds.logs_clear_error, error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Logs cleared", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The -d option dumps the current buffer and exits instead of following it. The result is
     * (true, text) or (false, exception message). The exit code is not checked, so tool errors
     * appear inside the text.
     */
    public static Pair<Boolean, String> readLogcat() {
		Process process = null;
		try {
			process = new ProcessBuilder()
                    .command("/system/bin/logcat", "-d", "-v", "brief")
                    .redirectErrorStream(true)
                    .start();

			InputStream in = process.getInputStream();
			String logcat = CardboardTheaterApp.readStreamText(in);
			return new Pair<>(true, logcat);
		} catch (final IOException exception) {
            return new Pair<>(false, exception.getMessage());
		} finally {
		    if (process != null) {
		        process.destroy();
		    }
		}
	}

	private void continueToNext() {
		// Both branches finish this screen after starting the next one, so back does not return to
		// the log.
		if (DebugOptions.compileSampleShaders()) {
			Intent shadersIntent = new Intent(this, CompileShaders.class);
			startActivity(shadersIntent);
			finish();
		} else {
        	Intent menuIntent = new Intent(this, MainActivity.class);
			startActivity(menuIntent);
			finish();
		}
	}

	private void refreshLogView() {
	    Pair<Boolean, String> result = readLogcat();

	    String text;
	    if (result.first) {
            text = result.second;
        } else {
            // A read failure is shown in the view as a formatted message instead of log text.
            text = getResources().getString(StringIds.logs_read_error, result.second);
        }

		logView.setText(text);
	}


	private void saveLogsToFile() {
		String logPath = DebugOptions.loggingPath();
		String fileName = Environment.getExternalStorageDirectory().getPath() + "/" + logPath;

        File logFile = new File(fileName);
        FileOutputStream fileStream = null;

        try {
            fileStream = new FileOutputStream(logFile, false /* no append; truncate */);
            // Saves whatever the view shows right now, which may be an error message or empty text
            // after clearing. The bytes use the platform default charset.
            fileStream.write(logView.getText().toString().getBytes());
        } catch (IOException e) {
            Toast.makeText(this, getString(StringIds.logs_save_error, e.getMessage()), Toast.LENGTH_LONG).show();
            // Returning skips the success toast, and finally still closes the stream.
            return;
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    // Log it and ignore.
                    Logger.debug("it.tornevia.apps.cardboardcinema.DebugShowLogs", "IOException on FileOutputStream.close() ignored (" +  e.getMessage() + ")");
                }
            }
        }

        Toast.makeText(this, getString(StringIds.logs_saved, fileName), Toast.LENGTH_SHORT).show();
    }

	/**
	 * Continue, save and clear are always switched together.
	 */
	private void setButtonsEnabled(boolean state) {
		continueButton.setEnabled(state);
		saveButton.setEnabled(state);
        clearButton.setEnabled(state);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ViewIds.show_logs);
		continueButton = (Button) findViewById(ResourceIds.log_continue);
        clearButton = (Button) findViewById(ResourceIds.log_clear);
		saveButton = (Button) findViewById(ResourceIds.log_save);

		logView = (TextView) findViewById(ResourceIds.log_text);
		logView.setMovementMethod(new ScrollingMovementMethod());

		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
                continueToNext();
			}
		});

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clearLogs();
            }
        });

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				saveLogsToFile();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
        // The dump is reloaded on every onStart, so the view catches up with lines logged while
        // the screen was hidden.
        refreshLogView();

		setButtonsEnabled(true);
	}
}
