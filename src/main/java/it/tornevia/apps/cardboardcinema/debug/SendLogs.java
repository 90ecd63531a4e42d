/*
 * Crash report screen that shows a bundled HTML page and, when the send button is pressed, builds
 * a plain-text report and hands it to an email app through a chooser. The report combines fixed
 * intro text, the crash trace passed in the launching intent's REPORT CONTENT extra, device and
 * app version details, and the tail of the logcat dump from ShowLogs.readLogcat. Links in the page
 * open in an external viewer instead of inside the WebView. A static helper can crash the process
 * on the main thread after a delay.
 */
package it.tornevia.apps.cardboardcinema.debug;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import app.core.Logger;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;

public class SendLogs extends Activity {

	/**
	 * A missing package info is tolerated; the app version line then reads (null).
	 */
	private String buildDeviceInfo() {
		PackageManager pm = getPackageManager();

        PackageInfo packageInfo = null;
        try {
			packageInfo = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}

		String model = Build.MODEL;
		String manufacturer = Build.MANUFACTURER;
		// Avoids repeating the maker name. With manufacturer X, the model "X 1" stays as it is,
		// while "Y1" becomes "X Y1". The check is case-sensitive.
		if (!model.startsWith(manufacturer)) {
			model = manufacturer + " " + model;
		}

        StringBuilder infoBuilder = new StringBuilder();
		infoBuilder.append("Android version: ");
		infoBuilder.append(Build.VERSION.SDK_INT);
		infoBuilder.append("\n");
		infoBuilder.append("Device: ");
		infoBuilder.append(model);
		infoBuilder.append("\n");
		infoBuilder.append("App version: ");
		if (packageInfo != null) {
            long versionCode;
            // From API 28 the long version code is read; older releases only offer the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            infoBuilder.append(versionCode);
        } else {
            infoBuilder.append("(null)");
        }
		infoBuilder.append("\n");

		return infoBuilder.toString();
	}

    /**
	 * Throws a RuntimeException on the main thread after a delay, crashing the process.
	 * @param delay Delay in milliseconds before the exception is thrown
	 */
	@SuppressWarnings("unused")
	public static void crashAfterDelay(final int delay) {
		// Posting to the main looper makes the throw happen on the UI thread after the given delay
		// in milliseconds, whichever thread calls this method.
		Handler mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(new java.lang.Runnable() {
        	@Override
        	public void run() {
            	throw new RuntimeException("<SENDTRACE>");
        	}
		}, delay);
	}

	private String buildReportBody() {
		// The limit counts characters, not bytes, and keeps the newest end of the dump. For
		// example, a 15000-character dump is cut so it starts at index 4760.
		final int MAX_LOG_SIZE = 10 * 1024; // 10KB
		StringBuilder reportBuilder = new StringBuilder();
		reportBuilder.append("\n");
		reportBuilder.append(getString(StringIds.report_intro));
		reportBuilder.append("\n\n");
		reportBuilder.append(getString(StringIds.report_details));
		reportBuilder.append("\n\n");
		String crashTrace = "<No error details available>";
		// Without extras, or without the key, the placeholder text stays in place.
		if (getIntent().getExtras() != null) {
            crashTrace = getIntent().getExtras().getString("REPORT CONTENT", crashTrace);
		}
        reportBuilder.append(crashTrace);
        reportBuilder.append("\n");
        reportBuilder.append("======== GENERIC INFORMATION ===============\n");
        reportBuilder.append(buildDeviceInfo());
        reportBuilder.append("======== LOGCAT OUTPUT =====================\n");
        // Only the text part is used. When reading failed, it holds the exception message, which
        // goes into the report where the log would be.
        Pair<Boolean, String> logcatResult = ShowLogs.readLogcat();
        String logcat = logcatResult.second;
        if (logcat.length() > MAX_LOG_SIZE) {
            logcat = logcat.substring(logcat.length() - MAX_LOG_SIZE);
        }
        reportBuilder.append(logcat);
		reportBuilder.append("======== END OF REPORT =====================\n");
        return reportBuilder.toString();
	}

	private void sendReportByEmail() {
		String messageText = buildReportBody();
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type steers the chooser toward apps that handle email messages.
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ getString(StringIds.report_email)});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.report_subject));
		emailIntent.putExtra(Intent.EXTRA_TEXT, messageText);

		try {
			startActivity(Intent.createChooser(emailIntent, getString(StringIds.report_chooser)));
		} catch (ActivityNotFoundException exception) {
			// If no app can take the intent, a toast is shown; in both cases the activity finishes
			// right after.
			Toast.makeText(this, StringIds.report_no_mail, Toast.LENGTH_LONG).show();
		}
		finish();
	}

	private void setupWebView() {
		WebView webview = (WebView) findViewById(ResourceIds.report_page);
		webview.getSettings().setDefaultTextEncodingName("utf-8");
		// JavaScript is enabled for the bundled report page.
		webview.getSettings().setJavaScriptEnabled(true);
		WebViewClient localWebViewClient = new WebViewClient() {

            /* Opens the link in an external viewer (1/2). */
			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Both overloads route through openUrl, so old and new API levels behave the same.
				// Returning true tells the WebView not to load the link itself.
				return openUrl(view, url);
			}

            /* Opens the link in an external viewer (2/2). */
			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
                return openUrl(view, url);
			}

			private boolean openUrl(WebView view, String url) {
				// Any load already started is stopped, and the URL is handed to whatever app
				// handles ACTION_VIEW.
				view.stopLoading();
				Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browseIntent);
				return true;
			}
		};
		webview.setWebViewClient(localWebViewClient);
		Logger.debug("it.tornevia.apps.cardboardcinema.debug.SendLogs", "THE URL IS: " + getString(StringIds.report_page));
        // The page name comes from a string resource and is resolved under the www folder through
        // assetUrl.
        webview.loadUrl(CardboardTheaterApp.assetUrl("www/" + getString(StringIds.report_page)));
	}

    @Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ViewIds.send_logs);

		setupWebView();

		// The same variable is reused for the close button; each listener is attached before the
		// variable is reassigned.
		Button button = (Button) findViewById(ResourceIds.report_send);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				sendReportByEmail();
			}
		});

		button = (Button) findViewById(ResourceIds.report_close);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				finish();
			}
		});
	}
}
