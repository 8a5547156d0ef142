/*
 * WebViewClient that keeps navigation in the same WebView: it loads the requested URL itself and
 * reports the navigation as handled.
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
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
