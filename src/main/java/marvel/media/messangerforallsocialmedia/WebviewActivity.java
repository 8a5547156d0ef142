/*
 * Shows the page named by the "site" extra in one WebView. The plain WebViewClient, set after
 * loading starts, keeps later link taps inside this WebView.
 */
package marvel.media.messangerforallsocialmedia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebviewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        webView = findViewById(R.id.web_act_webview);
        webView.loadUrl(getIntent().getStringExtra("site"));
        webView.setWebViewClient(new WebViewClient());

    }
}
