/*
 * Robolectric tests that drive the app end to end: launcher splash, language list, category list
 * and live web page. The helpers chain the screens. launcher() opens the launch intent, the main
 * looper is advanced so the splash's delayed start fires, and each next screen is built from the
 * intent the previous one started. The stubbed ad SDK always posts a no-fill error to the main
 * looper, so tests idle the looper to let the category screen move on to the live page.
 */
package com.services.crickets.cricsportstv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The app's jobs, each reached from the manifest's launcher as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CricJobsTest {

    /**
     * Builds whichever activity the intent names and runs it through setup, which covers create,
     * start, resume and visible, so onCreate has already run when this returns.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Pops the next recorded started intent, so each call consumes one, and null means nothing has
     * been started since the last call.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens whatever the manifest declares as the launcher, so the tests follow the manifest
     * rather than naming CricWelcome.
     */
    private static Activity launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static CricSelect select(int language) throws Exception {
        Activity splash = launcher();
        // 3300 ms is the splash delay pinned by the first test; any less leaves the language
        // screen unstarted, and started() would return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        ListView languages = open(started(splash)).findViewById(R.id.listView_cf);
        shadowOf(languages).performItemClick(language);
        // performItemClick runs CricFirst's listener, which starts CricSelect from the list's
        // activity context.
        return (CricSelect) open(started((Activity) languages.getContext()));
    }

    private static CricLive live(CricSelect select, int row) throws Exception {
        shadowOf((ListView) select.findViewById(R.id.listView_cs)).performItemClick(row);
        // Lets the stubbed interstitial's posted no-fill error run, since CricSelect starts
        // CricLive only from that callback.
        shadowOf(Looper.getMainLooper()).idle();
        return (CricLive) open(started(select));
    }

    @Test
    public void splashHandsOverToTheLanguageChoiceAfter3300ms() throws Exception {
        long start = SystemClock.uptimeMillis();
        Activity splash = launcher();
        assertTrue(splash instanceof CricWelcome);
        // Idles until 3299 ms after the launch began. The start time is taken before launcher(),
        // so time spent in setup counts, and one ms short of the delay nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3299 - SystemClock.uptimeMillis()));
        assertNull(started(splash));
        // This last millisecond reaches 3300 ms, when the splash starts CricFirst and finishes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(CricFirst.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachLanguageStartsTheCategoryListWithItsPosition() throws Exception {
        // Using -1 as the default makes a missing extra fail the test instead of passing as 0.
        assertEquals(0, select(0).getIntent().getIntExtra("Position", -1));
        assertEquals(1, select(1).getIntent().getIntExtra("Position", -1));
    }

    @Test
    public void categoryListShowsItsLanguageAndAsksForAds() throws Exception {
        // A plain new CricSelect() runs no onCreate, so these arrays must be filled at
        // construction. Index 0 is English and 1 is Hindi, matching Position.
        String[][] labels = {new CricSelect().cataE, new CricSelect().cataH};
        String[] headings = {"Live Cricket Match", "लाइव क्रिकेट मैच"};
        for (int language = 0; language < 2; language++) {
            CricSelect select = select(language);
            assertEquals(headings[language], ((TextView) select.findViewById(R.id.tv_head_cs)).getText().toString());
            ListView list = select.findViewById(R.id.listView_cs);
            // There are ten categories per language, and the row labels must follow cataE or cataH
            // in order.
            assertEquals(10, list.getAdapter().getCount());
            for (int i = 0; i < 10; i++) {
                TextView row = (TextView) list.getAdapter().getView(i, null, list);
                assertEquals(labels[language][i], row.getText().toString());
            }
            // The banner container must hold exactly one child even though the stubbed ads never
            // fill.
            assertEquals(1, ((ViewGroup) select.findViewById(R.id.banner_ads_cs)).getChildCount());
            assertNotNull(select.findViewById(R.id.banner_ll_cs).getBackground());
            // The back icon finishes the screen rather than starting another one.
            select.findViewById(R.id.iv_back_cs).performClick();
            assertTrue(select.isFinishing());
        }
    }

    @Test
    public void tappedCategoryOpensTheLivePageOnceTheAdFails() throws Exception {
        // A different row per language checks that the tapped index itself, not just row 0,
        // reaches the extras.
        int[] rows = {2, 7};
        for (int language = 0; language < 2; language++) {
            CricSelect select = select(language);
            shadowOf((ListView) select.findViewById(R.id.listView_cs)).performItemClick(rows[language]);
            // Right after the tap only the progress layout shows, because CricLive waits for the
            // ad callback.
            assertEquals(View.VISIBLE, select.findViewById(R.id.ll_main_pd_cs).getVisibility());
            assertNull(started(select));
            shadowOf(Looper.getMainLooper()).idle();
            // The stub's no-fill message reaches a toast with the prefix "Error: ".
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: No fill"));
            assertEquals(View.INVISIBLE, select.findViewById(R.id.ll_main_pd_cs).getVisibility());
            Intent live = started(select);
            assertEquals(CricLive.class.getName(), live.getComponent().getClassName());
            String[] labels = language == 0 ? select.cataE : select.cataH;
            // Name carries the tapped label in the chosen language, while Urls comes from cricUrl,
            // which both languages share.
            assertEquals(labels[rows[language]], live.getStringExtra("Name"));
            assertEquals(select.cricUrl[rows[language]], live.getStringExtra("Urls"));
        }
    }

    @Test
    public void livePageLoadsItsUrlUnderItsHeading() throws Exception {
        CricSelect select = select(0);
        CricLive page = live(select, 0);
        // English row 0 gives this heading and URL, so changing cataE[0] or cricUrl[0] breaks this
        // test.
        assertEquals("IPL 2019", ((TextView) page.findViewById(R.id.tv_head_clive)).getText().toString());
        WebView web = page.findViewById(R.id.webView_clive);
        assertEquals("https://www.iplt20.com/", shadowOf(web).getLastLoadedUrl());
        // The loading dialog stays up while the page loads, and only onPageFinished dismisses it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.iplt20.com/");
        assertFalse(loading.isShowing());
        page.findViewById(R.id.iv_back_clive).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void livePageWithoutNetworkShowsTheErrorPage() throws Exception {
        CricSelect select = select(1);
        ConnectivityManager connectivity = (ConnectivityManager) select.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, CricLive loads the asset error page instead of its URL and shows
        // a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebView web = live(select, 3).findViewById(R.id.webView_clive);
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Checks that the fallback page is really packaged in the assets.
        assertNotNull(select.getAssets().open("error.html"));
    }

    @Test
    public void linksLoadInPlaceAndTheBackKeyWalksBack() throws Exception {
        CricLive page = live(select(0), 1);
        WebView web = page.findViewById(R.id.webView_clive);
        ShadowWebView shadow = shadowOf(web);
        // true means the client handled the link itself by loading it in the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/score"));
        assertEquals("https://example.org/score", shadow.getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history, back goes one page back and keeps the activity; without history, back
        // finishes it. Both cases report the key as handled.
        shadow.setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadIsHandedToAViewer() throws Exception {
        CricLive page = live(select(0), 0);
        WebView web = page.findViewById(R.id.webView_clive);
        shadowOf(web).getDownloadListener().onDownloadStart("https://example.org/a.pdf", "", "", "application/pdf", 1);
        Intent view = started(page);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/a.pdf", view.getDataString());
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the page must catch that and show the toast.
        shadowOf(page.getApplication()).checkActivities(true);
        shadowOf(web).getDownloadListener().onDownloadStart("https://example.org/b.apk", "", "", "application/octet-stream", 1);
        assertEquals("No app can open this download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullscreenVideoTakesTheDecorViewAndGivesItBack() throws Exception {
        CricLive page = live(select(0), 0);
        WebChromeClient chrome = shadowOf((WebView) page.findViewById(R.id.webView_clive)).getWebChromeClient();
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        // Saved so the test can check that hiding the video restores the flags the page had
        // before.
        int visibility = decor.getSystemUiVisibility();
        // Hiding restores the orientation that was set when the video was shown: landscape here,
        // portrait in between, then landscape again at the end.
        page.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertNull(chrome.getDefaultVideoPoster());
        View video = new View(page);
        boolean[] hidden = {false};
        // Showing attaches the video to the decor view and sets the visibility flags asserted
        // next.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());
        // The page supplies a default poster only while a custom view is up.
        assertNotNull(chrome.getDefaultVideoPoster());
        page.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A second show while one view is already up hides the first one: it detaches it, runs its
        // callback and restores the flags and orientation.
        chrome.onShowCustomView(new View(page), () -> { });
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(visibility, decor.getSystemUiVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertNull(chrome.getDefaultVideoPoster());
    }
}
