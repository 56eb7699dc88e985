/*
 * Offers the web layer an "update" method that takes widget texts and a progress number, saves
 * them in private SharedPreferences and makes TimeWidgetProvider redraw every placed widget. The
 * preferences file named by PREFS_NAME is the only link between the two classes: the plugin writes
 * it and the provider reads it. The keys and default texts here match the ones the provider reads.
 */
package ir.norrevik.cleveland;

import android.content.Context;
import android.content.SharedPreferences;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "TimeWidget")
public class TimeWidgetPlugin extends Plugin {
    /**
     * TimeWidgetProvider opens the same file by this name, so renaming it on one side breaks the
     * link.
     */
    static final String PREFS_NAME = "cleveland_time_widget";

    @PluginMethod
    public void update(PluginCall call) {
        Context context = getContext();
        SharedPreferences.Editor editor = context
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();

        // Each missing field falls back to the same default text the provider uses, and is still
        // written. A call that omits a field therefore resets it to the default rather than
        // keeping the older value.
        putString(editor, "title", call.getString("title", "گروه کلیولند"));
        putString(editor, "totalLabel", call.getString("totalLabel", "امروز هنوز ثبت نشده"));
        putString(editor, "topLine", call.getString("topLine", "یک خانه ۱۵ دقیقه‌ای شروع خوبی است"));
        putString(editor, "activeLine", call.getString("activeLine", "فعالیت در حال انجام: خاموش"));
        putString(editor, "toolsLine", call.getString("toolsLine", "ابزارها: ۰ از ۵"));
        putString(editor, "financeLine", call.getString("financeLine", "مالی امروز هنوز ثبت نشده"));
        putString(editor, "timeMetricLabel", call.getString("timeMetricLabel", "زمان امروز"));
        putString(editor, "timeMetricValue", call.getString("timeMetricValue", "بدون ثبت"));
        putString(editor, "incomeMetricLabel", call.getString("incomeMetricLabel", "درآمد امروز"));
        putString(editor, "incomeMetricValue", call.getString("incomeMetricValue", "۰ تومان"));
        putString(editor, "netMetricLabel", call.getString("netMetricLabel", "مانده امروز"));
        putString(editor, "netMetricValue", call.getString("netMetricValue", "۰ تومان"));
        putString(editor, "hourValueLabel", call.getString("hourValueLabel", "ارزش هر ساعت"));
        putString(editor, "hourValue", call.getString("hourValue", "نیاز به زمان کسب و کار"));
        putString(editor, "businessTimeLine", call.getString("businessTimeLine", "کسب و کار امروز هنوز زمان ندارد"));
        putString(editor, "todayFocusLine", call.getString("todayFocusLine", "یک قدم کوچک دیگر کافی است"));
        putString(editor, "nextLine", call.getString("nextLine", "قدم بعدی: ثبت یک فعالیت کوچک"));
        putString(editor, "encouragementLine", call.getString("encouragementLine", "آرام و پیوسته ادامه بده"));
        putString(editor, "updatedLine", call.getString("updatedLine", "به‌روز شد"));
        // Progress is stored as given. The provider draws it against a maximum of 100, so 40 fills
        // 40 of 100.
        editor.putInt("progress", call.getInt("progress", 0));
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // provider reading them on the next line sees the new values.
        editor.apply();

        // Widgets are redrawn before the call resolves, so the JS promise settles after they were
        // sent their new views.
        TimeWidgetProvider.updateAllWidgets(context);

        JSObject response = new JSObject();
        response.put("success", true);
        call.resolve(response);
    }

    /**
     * A null value is stored as an empty string. The key then exists, so the provider shows a
     * blank line rather than its default.
     */
    private void putString(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value == null ? "" : value);
    }
}
