/*
 * Screen that loads the address held in Globals.privacyPolicy, handing the same address to
 * LoadWebClient before the load starts.
 */
package marvel.media.messangerforallsocialmedia.splash.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import marvel.media.messangerforallsocialmedia.LoadWebClient;
import marvel.media.messangerforallsocialmedia.R;
import marvel.media.messangerforallsocialmedia.splash.global.Globals;

/**
 * Shows the privacy policy page (Globals.privacyPolicy) in a WebView.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        WebView webView = findViewById(R.id.web_act_webview);
        webView.setWebViewClient(new LoadWebClient(Globals.privacyPolicy));
        // Globals.privacyPolicy holds its default until a server answer with privacy_link replaces
        // it, so the page shown depends on whether that fetch ran first.
        webView.loadUrl(Globals.privacyPolicy);
    }
}
