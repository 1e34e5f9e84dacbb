/*
 * Hooks a WebView's page loads for the custom web page activity. It shows a loading dialog while a
 * page loads and hides it when the page finishes. It turns JavaScript off once a file URL starts
 * loading and rewrites plain http navigations to https. Links to one specific site are sent to an
 * external opener instead of loading here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvania.buttonmaster.ui.ActivityCustomWebPage;

public final class CustomWebPageClient extends WebViewClient {
    public final ActivityCustomWebPage page;

    public CustomWebPageClient(ActivityCustomWebPage activityCustomWebPage) {
        super();
        this.page = activityCustomWebPage;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.page.showLoadingDialog(null, false);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        ActivityCustomWebPage activityCustomWebPage = this.page;
        activityCustomWebPage.showLoadingDialog(null, true);
        if (!TextUtils.isEmpty(str) && str.startsWith("file")) {
            // This changes the shared settings object, and nothing in this class turns JavaScript
            // back on, so later pages load with it off too.
            activityCustomWebPage.webSettings.setJavaScriptEnabled(false);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (!TextUtils.isEmpty(str) && str.startsWith("http:")) {
            // Loads the rewritten URL itself and returns true so the WebView drops the http
            // request. For example, http:x becomes https:x.
            this.page.webView.loadUrl(str.replaceFirst("http:", "https:"));
            return true;
        }
        // Any other URL outside the matched site gets the default WebView handling.
        if (!str.startsWith("https://dontkillmyapp.com/")) {
            return super.shouldOverrideUrlLoading(webView, str);
        }
        // Matching links open outside this WebView, and returning true stops the WebView from
        // loading them.
        ButtonMasterUtils.openUrl("UnDefined", "", str, false);
        return true;
    }
}
