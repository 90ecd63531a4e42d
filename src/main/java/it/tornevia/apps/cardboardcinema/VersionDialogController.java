/*
 * Decides what to show at startup from two values in the private basic_config preferences. With no
 * shown flag it opens a welcome dialog. With a stored version code that differs from the installed
 * one it shows that version's update message, and otherwise it proceeds at once. Each dialog
 * reaches complete through proceed, so the callback runs only after the user responds. The stored
 * values then skip the dialogs until the version code changes.
 */
package it.tornevia.apps.cardboardcinema;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.LayoutIds;
import app.core.StringIds;

import util.Checks;

import it.tornevia.vrtheater.DebugOptions;

class VersionDialogController {
	private final Activity activity;
	private final Runnable callback;
	private final String shownKey = "Preference shown";
	private final String versionKey = "Last opened version";
	
	VersionDialogController(Activity activity, Runnable callback) {
		this.callback = callback;
		this.activity = activity;
	}
	
	/**
	 * Static entry point used by the anonymous dialog listeners.
	 */
	static void proceed(VersionDialogController versionDialogController) {
		versionDialogController.complete();
	}

	/**
	 * Every way forward ends here. Storing the current version code and the shown flag makes the
	 * next checkAndShow take the plain path, and then the callback runs.
	 */
	private void complete() {
		saveVersion();
		markPreferenceShown();
		callback.run();
	}

	/**
	 * On API 28 and later the long version code is cast to int, keeping its low 32 bits.
	 */
	private int getVersionCode() {
		final PackageManager manager = activity.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(activity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Checks.error("Name of the current package not found: " + e);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
			return (int) info.getLongVersionCode();
		else
			return info.versionCode;
	}

	private boolean isPreferenceShown() {
		return getPrefs().getBoolean(shownKey, false);
	}

	private SharedPreferences.Editor getEditor() {
		return getPrefs().edit();
	}

	private SharedPreferences getPrefs() {
		return activity.getSharedPreferences("basic_config", Context.MODE_PRIVATE);
	}
	
	/**
	 * -1 stands for no stored version, so a shown flag without a stored version leads to the
	 * update message.
	 */
	private int getLastOpenedVersion() {
		return getPrefs().getInt(versionKey, -1);
	}

	private void saveVersion() {
		final SharedPreferences.Editor editor = getEditor();
		editor.putInt(versionKey, getVersionCode());
		// commit writes synchronously, so the value is stored before the next getPrefs read.
		editor.commit();		
	}
	
	private void markPreferenceShown() {
		final SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(shownKey, true);
		editor.commit();
	}

	private void showUpdateMessage() {
		final String[] messages = activity.getResources().getStringArray(LayoutIds.versionMessages);
		// Messages are indexed by version code. With five entries, version 3 shows messages[3],
		// while version 7 exceeds index 4 and gives null. A null or empty entry completes without
		// a dialog.
		final String message = getVersionCode() > messages.length - 1 ? null : messages[getVersionCode()];
		if (message == null || message.length() == 0) {
            complete();
		} else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// Neither back nor an outside touch dismisses it, so the button is the only way
			// forward.
			builder.setCancelable(false);
			builder.setMessage(message);
			builder.setPositiveButton(StringIds.updateConfirm, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					proceed(VersionDialogController.this);
				}
			});
			final Dialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	private void showWelcomeDialog() {	
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Cancellable, so a dismissal also runs proceed, and the welcome is marked shown either
		// way.
		builder.setCancelable(true);
		builder.setTitle(StringIds.welcomeTitle);
		builder.setMessage(StringIds.welcomeMessage);
		builder.setPositiveButton(StringIds.welcomeConfirm, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				proceed(VersionDialogController.this);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				proceed(VersionDialogController.this);
			}
		});
		builder.create().show();
	}
		
	void checkAndShow() {
		// A finishing activity gets no dialog, and the callback is not run from this call.
		if (activity.isFinishing()) {
			return;
		}
		
		// The debug option skips the stored checks and always takes the update path.
		if (DebugOptions.forceVersionMessage()) {
			showUpdateMessage();
			return;
		}
		
		if (!isPreferenceShown()) {
			showWelcomeDialog();
		} else if (getLastOpenedVersion() != getVersionCode()) {
			showUpdateMessage();
		} else {
            complete();
		}
	}
}
