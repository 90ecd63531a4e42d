/*
 * Shows one HTML page in a WebView built in code, with UTF-8 as the default text encoding. Any
 * link the page follows is sent to an ACTION_VIEW intent instead of loading inside the view.
 */
package html;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/** Shows the HTML page at the "html_content_file" asset URL; links open outside the app. */
public class HtmlContentFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // Returning true stops the WebView from loading the link itself.
                return true;
            }
        });
        // The fragment's arguments must be set with this key; without arguments, getArguments() is
        // null.
        webView.loadUrl(getArguments().getString("html_content_file"));
        return webView;
    }
}
