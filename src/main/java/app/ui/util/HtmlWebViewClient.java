package app.ui.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * For WebViews that show HTML loaded as data: a link tapped in it opens outside the app, so the
 * page itself stays.
 */
public class HtmlWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DialogManager.openUrl(view.getContext(), url);
        // True stops the WebView from loading the URL itself.
        return true;
    }
}
