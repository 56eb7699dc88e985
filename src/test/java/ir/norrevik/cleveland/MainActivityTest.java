/*
 * Robolectric tests that start MainActivity with its Capacitor bridge and drive the TimeWidget
 * plugin the way a web page would, by posting JSON messages to the WebView's JavaScript interface.
 * They then check three things: the values saved to shared preferences, the callback sent back to
 * the page, and the home-screen widget views drawn by TimeWidgetProvider. Each test gets a fresh
 * activity from setUp, and the update helper waits until bridge work and main-looper work have
 * both finished.
 */
package ir.norrevik.cleveland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.getcapacitor.Bridge;
import com.getcapacitor.MessageHandler;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private Bridge bridge;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        // A WebView package with a version name is registered before the activity is built, so
        // startup code that reads the current WebView package finds one.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = activity.getBridge();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** Calls TimeWidget.update the way native-bridge.js does and waits for the answer. */
    private void update(String options) throws Exception {
        MessageHandler handler = (MessageHandler) shadowOf(bridge.getWebView()).getJavascriptInterface("androidBridge");
        handler.postMessage("{\"callbackId\":\"1\",\"pluginId\":\"TimeWidget\",\"methodName\":\"update\",\"options\":" + options + "}");
        // The countdown is queued on the bridge after the message was posted, so the wait ends
        // once the bridge has run the work queued ahead of it. The ten-second bound turns a hang
        // into a test failure.
        CountDownLatch latch = new CountDownLatch(1);
        bridge.execute(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        // Runs main-thread tasks posted during the call, such as the JavaScript answer and the
        // widget redraw, so assertions see their results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheDarkBridgeWithThePlugin() throws Exception {
        WebView webView = bridge.getWebView();
        assertNotNull(webView);
        assertNotNull(bridge.getPlugin("TimeWidget"));
        // An opaque ARGB colour, so the alpha byte is FF.
        assertEquals(0xFF0A051E, shadowOf(webView).getBackgroundColor());
        assertEquals(0xFF0A051E, activity.getWindow().getStatusBarColor());
        assertTrue(Arrays.asList(activity.getAssets().list("public")).contains("index.html"));
        assertTrue(Arrays.asList(activity.getAssets().list("")).contains("native-bridge.js"));
    }

    @Test
    public void updateStoresFieldsAndAnswersThePage() throws Exception {
        update("{\"title\":\"Team\",\"progress\":40}");
        // Mode 0 is MODE_PRIVATE, and the name must match the one the plugin writes to.
        SharedPreferences prefs = app.getSharedPreferences("cleveland_time_widget", 0);
        assertEquals("Team", prefs.getString("title", null));
        // encouragementLine was not sent, so this checks that update stores a default for fields
        // left out.
        assertEquals("آرام و پیوسته ادامه بده", prefs.getString("encouragementLine", null));
        assertEquals(40, prefs.getInt("progress", -1));
        String answer = shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
        // The evaluated script is passed as the message, so a failure shows the full answer.
        assertTrue(answer, answer.contains("\"callbackId\":\"1\"") && answer.contains("\"data\":{\"success\":true}"));
    }

    @Test
    public void widgetShowsDefaultsThenTheUpdate() throws Exception {
        // Creating the widget runs the provider's update, so the view already shows the default
        // title before any update call.
        int id = widgets.createWidget(TimeWidgetProvider.class, R.layout.widget_time_summary);
        View widget = widgets.getViewFor(id);
        assertEquals("گروه کلیولند", text(widget, R.id.widget_title));
        update("{\"title\":\"Team\",\"updatedLine\":\"now\",\"progress\":40}");
        // The view is fetched again because the update replaces the widget's views.
        widget = widgets.getViewFor(id);
        assertEquals("Team", text(widget, R.id.widget_title));
        assertEquals("now", text(widget, R.id.widget_updated));
        // nextLine was not sent, so the default text is expected here.
        assertEquals("قدم بعدی: ثبت یک فعالیت کوچک", text(widget, R.id.widget_next));
        ProgressBar bar = widget.findViewById(R.id.widget_progress);
        assertEquals(100, bar.getMax());
        // The progress of 40 is shown as given on a 0 to 100 scale.
        assertEquals(40, bar.getProgress());
    }

    @Test
    public void tappingTheWidgetOpensMainActivity() {
        int id = widgets.createWidget(TimeWidgetProvider.class, R.layout.widget_time_summary);
        widgets.getViewFor(id).findViewById(R.id.widget_root).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with the expected flags lets other flags be set without failing the test.
        assertEquals(flags, started.getFlags() & flags);
    }
}
