/*
 * Builds the home-screen widget from the preferences TimeWidgetPlugin writes and hands it to the
 * AppWidgetManager. The system calls onUpdate with the ids it wants refreshed. updateAllWidgets is
 * called by the plugin after new data is saved and looks up every id bound to this provider
 * itself. Both paths end in updateWidget, which rebuilds the whole view each time and makes a tap
 * on the widget open MainActivity.
 */
package ir.norrevik.cleveland;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

public class TimeWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    static void updateAllWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, TimeWidgetProvider.class);
        // Each widget instance of this provider gets its id here. With none placed the array is
        // empty and nothing is drawn.
        int[] ids = appWidgetManager.getAppWidgetIds(componentName);
        for (int id : ids) {
            updateWidget(context, appWidgetManager, id);
        }
    }

    /**
     * Each key is read with the same default the plugin writes, so a widget placed before the app
     * ever called update still shows full content.
     */
    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(TimeWidgetPlugin.PREFS_NAME, Context.MODE_PRIVATE);
        // A fresh RemoteViews is built on each call, and every text and the progress are set, so
        // the update replaces the widget's whole state.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_time_summary);

        views.setTextViewText(R.id.widget_title, prefs.getString("title", "گروه کلیولند"));
        views.setTextViewText(R.id.widget_total, prefs.getString("totalLabel", "امروز هنوز ثبت نشده"));
        views.setTextViewText(R.id.widget_top, prefs.getString("topLine", "یک خانه ۱۵ دقیقه‌ای شروع خوبی است"));
        views.setTextViewText(R.id.widget_active, prefs.getString("activeLine", "فعالیت در حال انجام: خاموش"));
        views.setTextViewText(R.id.widget_tools, prefs.getString("toolsLine", "ابزارها: ۰ از ۵"));
        views.setTextViewText(R.id.widget_finance, prefs.getString("financeLine", "مالی امروز هنوز ثبت نشده"));
        views.setTextViewText(R.id.widget_time_metric_label, prefs.getString("timeMetricLabel", "زمان امروز"));
        views.setTextViewText(R.id.widget_time_metric_value, prefs.getString("timeMetricValue", "بدون ثبت"));
        views.setTextViewText(R.id.widget_income_metric_label, prefs.getString("incomeMetricLabel", "درآمد امروز"));
        views.setTextViewText(R.id.widget_income_metric_value, prefs.getString("incomeMetricValue", "۰ تومان"));
        // The keys hourValueLabel and hourValue feed the hour metric views, even though their
        // names differ from those view ids.
        views.setTextViewText(R.id.widget_hour_metric_label, prefs.getString("hourValueLabel", "ارزش هر ساعت"));
        views.setTextViewText(R.id.widget_hour_metric_value, prefs.getString("hourValue", "نیاز به زمان کسب و کار"));
        views.setTextViewText(R.id.widget_net_metric_label, prefs.getString("netMetricLabel", "مانده امروز"));
        views.setTextViewText(R.id.widget_net_metric_value, prefs.getString("netMetricValue", "۰ تومان"));
        views.setTextViewText(R.id.widget_business_time, prefs.getString("businessTimeLine", "کسب و کار امروز هنوز زمان ندارد"));
        views.setTextViewText(R.id.widget_focus, prefs.getString("todayFocusLine", "یک قدم کوچک دیگر کافی است"));
        views.setTextViewText(R.id.widget_next, prefs.getString("nextLine", "قدم بعدی: ثبت یک فعالیت کوچک"));
        views.setTextViewText(R.id.widget_encouragement, prefs.getString("encouragementLine", "آرام و پیوسته ادامه بده"));
        views.setTextViewText(R.id.widget_updated, prefs.getString("updatedLine", "به‌روز شد"));
        // The bar is determinate with a maximum of 100, so a stored 40 shows 40 of 100 filled.
        views.setProgressBar(R.id.widget_progress, 100, prefs.getInt("progress", 0), false);

        Intent launchIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because the launch comes from outside an activity. CLEAR_TOP removes
        // activities above an existing MainActivity, bringing that one forward.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Every widget id uses the same request code and intent, so all instances share one
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes it in place, and FLAG_IMMUTABLE stops the
        // launcher from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                1212,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The click is attached to the root container, so a tap anywhere on the widget opens the
        // app.
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent);
        // This sends the full view for this one id, replacing what it showed before.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
