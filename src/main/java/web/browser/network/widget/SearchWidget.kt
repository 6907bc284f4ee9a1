/*
 * Makes every placed home-screen widget open MainActivity when its search_widget view is tapped,
 * by binding a launch PendingIntent to the el layout on each update.
 */
package web.browser.network.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.xnx.browser.proxy.vpn.jampargeu.R

import web.browser.network.MainActivity

class SearchWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            val intent = Intent(context, MainActivity::class.java)

            // FLAG_IMMUTABLE exists only from API 23 (M), so older releases pass no flags; the
            // same request code 0 and intent mean all widgets share one PendingIntent.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            else
                PendingIntent.getActivity(context, 0, intent, 0)

            val view = RemoteViews(context.packageName, R.layout.el)
            view.setOnClickPendingIntent(R.id.search_widget, pendingIntent)
            manager.updateAppWidget(widgetId, view)
        }
    }
}
