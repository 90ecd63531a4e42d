package it.tornevia.apps.cardboardcinema;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.StringIds;

// The ids the code reads as numbers reach the strings of the built resources apk.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void pinnedIdsResolveToTheirStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("OK", context.getString(StringIds.ok));
        assertEquals("Choose", context.getString(StringIds.choicesTitle));
        assertEquals("Sensors", context.getString(it.tornevia.lib.cjutils.R.string.sensors));
        assertEquals("Reset", context.getString(it.tornevia.lib.cjutils.R.string.reset));
    }
}
