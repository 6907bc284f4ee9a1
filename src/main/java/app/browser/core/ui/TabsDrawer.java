/*
 * Shows the open tabs as a single-choice list in the drawer and switches tabs from it. Rows are
 * always built in the order of tabManager.tabs, so a list position is also a tab index.
 * onTabSelected rebuilds every row and checks one, and refresh does the same for the current tab.
 */
package app.browser.core.ui;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import app.webview.handlers.CookieRequest;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * The tabs drawer: one row per tab (its title, else its URL); a tap switches to the tab.
 */
public class TabsDrawer {
    public final BrowserActivity activity;
    public final ListView listView;
    private final ArrayAdapter<String> adapter;

    public TabsDrawer(BrowserActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1);
        listView.setAdapter(adapter);
        // The clicked position indexes tabManager.tabs directly, which holds because the rows were
        // built from that list in the same order. The drawer closes after the switch.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            activity.tabManager.switchTo(position);
            ((DrawerLayout) activity.findCachedViewById(R.id.drawer_layout)).closeDrawers();
        });
    }

    /** Lists the tabs again and marks the selected one. */
    public void onTabSelected(int position) {
        // Each call rebuilds the whole list, so closed tabs drop out and new ones appear instead
        // of rows piling up.
        adapter.clear();
        for (CookieRequest tab : activity.tabManager.tabs) {
            adapter.add(tab.getTitle().isEmpty() ? tab.getUrl() : tab.getTitle());
        }
        listView.setItemChecked(position, true);
    }

    public void refresh() {
        onTabSelected(activity.tabManager.indexOf(activity.tabManager.cookieRequest));
    }
}
