/*
 * WebViewClient that, whenever a page tries to navigate, loads the single URL given at
 * construction instead of the requested one and reports the navigation as handled.
 */
package marvel.media.messangerforallsocialmedia;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoadWebClient extends WebViewClient {

    private String url;

    public LoadWebClient(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(url);
        return true;
    }
}
