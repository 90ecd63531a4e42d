/*
 * Resolves configuration strings by looking up the Android string resource whose name equals the
 * key. getIdentifier returns 0 when no such resource exists, and that becomes null.
 */
package it.tornevia.apps.cardboardcinema;

import android.content.Context;

import it.tornevia.lib.configuration.StringResourceProvider;

class ContextStringProvider implements StringResourceProvider {
    private final Context context;

    ContextStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getStringForKey(String key) {
        int resourceId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return resourceId == 0 ? null : context.getString(resourceId);
    }
}
