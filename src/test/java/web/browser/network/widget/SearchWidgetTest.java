/*
 * Creates a SearchWidget through Robolectric's AppWidgetManager shadow, loading the provider class
 * by name, and checks that clicking its search view starts MainActivity.
 */
package web.browser.network.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SearchWidget is named, not linked: it compiles only beside the browser's BrowserActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {
    @Test
    public void tappingTheWidgetOpensTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // asSubclass throws ClassCastException at once if the loaded class is not an
        // AppWidgetProvider; the widget's views are built from layout R.layout.el.
        int widget = shadowOf(manager).createWidget(
                Class.forName("web.browser.network.widget.SearchWidget").asSubclass(AppWidgetProvider.class), R.layout.el);
        shadowOf(manager).getViewFor(widget).findViewById(R.id.search_widget).performClick();
        // The click's intent is started from the application, so it is read from the application's
        // shadow, not an activity's.
        assertEquals("web.browser.network.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
