package settings;

import android.content.Context;

import app.core.Logger;
import it.tornevia.lib.configuration.OptionsHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * Keeps the options, as the raw EDN text the config namespace writes, in a file of the app's private storage.
 */
public class SettingsStore implements OptionsHandler {
    private static final String TAG = "SettingsStore";
    private static final String OPTIONS_FILE = "options.edn";
    private final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    private File optionsFile() {
        return new File(context.getFilesDir(), OPTIONS_FILE);
    }

    // null on the first run: the defaults are used
    @Override
    public String loadRawOptions() {
        File file = optionsFile();
        if (!file.exists()) {
            return null;
        }
        try {
            return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(TAG, "Can't read the options: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void saveRawOptions(String data) {
        try {
            FileUtils.writeStringToFile(optionsFile(), data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(TAG, "Can't save the options: " + e.getMessage());
        }
    }
}
