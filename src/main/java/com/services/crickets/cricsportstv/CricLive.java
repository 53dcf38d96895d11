/*
 * Shows a web page full screen inside a WebView, taking the header text and the address from the
 * "Name" and "Urls" extras of the starting intent. onCreate wires the views and sets up the
 * WebView. It loads that address only when the device reports a connected network, and a bundled
 * error page otherwise. A shared progress dialog is shown as soon as the page client is built,
 * closed by that client when a page finishes, and closed in onDestroy if it is still up. The back
 * key first walks the WebView history, and a chrome client moves HTML5 video into a full-screen
 * view on the window.
 */
package com.services.crickets.cricsportstv;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CricLive extends AppCompatActivity {

    ImageView iv_back_clive;
    TextView tv_clive;
    String texts, urls;
    WebView webView_clive;
    /**
     * Created in onCreate and shared with WebViewClientDemo. It must exist before that client is
     * built, because the client's constructor shows it.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cric_live);

        iv_back_clive = findViewById(R.id.iv_back_clive);
        tv_clive = findViewById(R.id.tv_head_clive);
        webView_clive = findViewById(R.id.webView_clive);

        Intent i = getIntent();
        texts = i.getStringExtra("Name");
        // Both extras are set by CricSelect from the tapped row, which takes the title and the
        // address from the same index.
        urls = i.getStringExtra("Urls");

        tv_clive.setText(texts);

        iv_back_clive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pd = new ProgressDialog(this);
        pd.setMessage("loading......");

        // Wiping the cache before the first load makes the page come from the network rather than
        // from files kept by earlier visits.
        webView_clive.clearCache(true);
        webView_clive.clearHistory();
        WebSettings webSettings = webView_clive.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);

        // Building this client shows the progress dialog at once, so the dialog is up before
        // loadUrl runs below.
        webView_clive.setWebViewClient(new WebViewClientDemo(pd));
        webView_clive.setWebChromeClient(new WebChromeClientDemo());
        // This chrome client handles the page's requests to show video full screen.
        webView_clive.setWebChromeClient(new MyChromeFS());
        // JavaScript, wide viewport and overview mode let score pages run their scripts and start
        // zoomed out to fit the screen width.
        webView_clive.getSettings().setJavaScriptEnabled(true);
        webView_clive.getSettings().setUseWideViewPort(true);
        webView_clive.getSettings().setLoadWithOverviewMode(true);
        webView_clive.setDownloadListener(new DownloadHandler());

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first. A null network and a not-connected network both lead to the bundled error page,
        // whose finished load still closes the progress dialog.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            webView_clive.loadUrl(urls);
        } else {
            webView_clive.loadUrl("file:///android_asset/error.html");
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press is handled, not the release. For the back key the WebView steps back one
        // page if it has history, else the screen closes, and returning true stops the system's
        // own back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView_clive.canGoBack()) {
                        webView_clive.goBack();
                    } else {
                        onBackPressed();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog may still be showing if no page finished before the screen closed, and
        // dismissing it here keeps it from outliving its window.
        if (pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not saved by the WebView. The URL is handed to whatever app handles
            // ACTION_VIEW, if one is installed.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(CricLive.this, "No app can open this download", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Keeps all navigation inside this WebView and closes the shared progress dialog when a page
     * finishes loading.
     */
    private class WebViewClientDemo extends WebViewClient {

        ProgressDialog pd;

        private WebViewClientDemo(ProgressDialog pdialog) {
            pd = pdialog;
            pd.show();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, whatever its host, and returning true
            // tells the WebView that the load was handled here.
            webView_clive.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is shown only once, in the constructor, so this check stops later page
            // loads from dismissing it again.
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }

    private class WebChromeClientDemo extends WebChromeClient {

    }

    // Shows HTML5 video in fullscreen by attaching the custom view to the decor view
    private class MyChromeFS extends WebChromeClient {

        protected FrameLayout mFullscreenContainer;
        /**
         * Saved in onShowCustomView and put back in onHideCustomView, so leaving full-screen video
         * returns the window to its earlier orientation and system UI flags.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        /**
         * Non-null exactly while a video view is attached to the decor view. Show and hide both
         * use it to tell whether full screen is on.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        MyChromeFS() {
        }

        public Bitmap getDefaultVideoPoster() {
            // With no full-screen view attached there is no poster to give, so null is returned.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView: it detaches the video view, restores the saved flags and
         * orientation, and only then tells the WebView through the stored callback that the view
         * is gone. It relies on onShowCustomView having stored that callback, and it clears the
         * callback after use.
         */
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is attached closes the current view instead of
            // stacking another one on top.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The current flags and orientation are read before anything changes, so the values
            // restored later are the ones from before full screen.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The decor view is treated as a FrameLayout so the video can cover the whole window
            // at full size. These flags then hide the status and navigation bars while keeping the
            // layout from shifting as the bars go.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
}
