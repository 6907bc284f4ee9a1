/*
 * Shows a two-action menu dialog built from a title and a list of strings, run as a task. run
 * first joins the items into one string with a decoded separator. It then passes the title and the
 * joined text to MenuDialogs.show as arguments, along with a primary action, a secondary action
 * and a dismiss listener. All three wrap the same callback.
 */
package app.webview.handlers;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import app.browser.menu.ActionItem;
import app.browser.ui.menu.MenuDialogs;
import protect.strings.decoder.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import web.browser.network.view.SmartScrambleChromeClient;

public final class JoinAndShowDialogTask implements Runnable {
    public final Function1 callback;
    public final SmartScrambleChromeClient client;
    public final String[] items;
    public final String title;

    public JoinAndShowDialogTask(String[] items, SmartScrambleChromeClient client, String title,
            Function1 callback) {
        this.items = items;
        this.client = client;
        this.title = title;
        this.callback = callback;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(items,
                StringDecoder.decode(-429871970289490L));
        Intrinsics.checkNotNullParameter(client, StringDecoder.decode(-429773186041682L));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(-429743121270610L));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(-429708761532242L));
        String separator = StringDecoder.decode(-429670106826578L);
        Intrinsics.checkNotNullParameter(separator, "separator");
        StringBuilder sb = new StringBuilder();
        int count = 0;
        // join the items, putting the separator before every item but the first
        for (String item : items) {
            // count is incremented before the test, so the first item sees 1 and gets no
            // separator. For items a, b, c the result is a, separator, b, separator, c, and an
            // empty array yields an empty string.
            if (++count > 1) {
                sb.append(separator);
            }
            StringsKt.appendElement(sb,
                    item, null);
        }
        String joined = sb.toString();
        // All three listeners share one callback, so the way the user leaves the dialog decides
        // which wrapper reaches it.
        MenuDialogs.show(client.activity, R.string.p5, R.string.jv,
                new Object[]{title, joined},
                new ActionItem(null, null, R.string.a5, true, new PrimaryActionListener(callback)),
                new ActionItem(null, null, R.string.ag, true, new SecondaryActionListener(callback)),
                new DismissListener(callback));
    }
}
