/*
 * Registers the TimeWidget plugin with the Capacitor bridge, then hides the action bar and paints
 * the status bar, navigation bar, window background and web view in one dark color.
 */
package ir.norrevik.cleveland;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The plugin must be registered before super.onCreate, because the bridge is built during
        // super.onCreate and only picks up plugins registered by then.
        registerPlugin(TimeWidgetPlugin.class);
        super.onCreate(savedInstanceState);

        // Any exception from the action bar lookup is swallowed so that the window styling below
        // still runs.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception ignored) {
        }

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#0A051E"));
        window.setNavigationBarColor(Color.parseColor("#0A051E"));
        window.getDecorView().setBackgroundColor(Color.parseColor("#0A051E"));
        // Passing 0 clears all system UI visibility flags on the decor view.
        window.getDecorView().setSystemUiVisibility(0);

        // The bridge or its web view may be null at this point, so both are checked before
        // coloring.
        if (bridge != null && bridge.getWebView() != null) {
            bridge.getWebView().setBackgroundColor(Color.parseColor("#0A051E"));
        }
    }
}
