/*
 * Click listener that opens a page entry through the browser activity's link opener. On each tap
 * it reads the current link string and request object from two shared Kotlin reference holders, so
 * values stored in them after construction are the ones used. It builds an entry key from the link
 * and the request's title, then hands the activity, the screen's notification helper and that key
 * to the opener.
 */
package app.browser.menu2;

import app.browser.data.Entry;
import app.browser.core.notification.NotificationHelper;
import app.browser.menu.LinkOpener;
import app.webview.handlers.CookieRequest;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import protect.strings.decoder.StringDecoder;

import web.browser.network.browser.activity.BrowserActivity;

public final class PageOpenListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public final Ref.ObjectRef urlHolder;
    public final ListScreen screen;
    public final Ref.ObjectRef tabHolder;

    public PageOpenListener(Ref.ObjectRef urlHolder, Ref.ObjectRef tabHolder, BrowserActivity activity, ListScreen screen) {
        this.urlHolder = urlHolder;
        this.tabHolder = tabHolder;
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(urlHolder, StringDecoder.decode(-42526049732434L));
        Intrinsics.checkNotNullParameter(tabHolder, StringDecoder.decode(-42440150386514L));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-42418675550034L));
        Intrinsics.checkNotNullParameter(screen, StringDecoder.decode(-42392905746258L));
        // Both holders must be filled before a tap; an empty holder fails the null check and
        // throws instead of opening anything.
        Object linkValue = urlHolder.element;
        Intrinsics.checkNotNull(linkValue);
        String link = (String) linkValue;
        Object requestValue = tabHolder.element;
        Intrinsics.checkNotNull(requestValue);
        String title = ((CookieRequest) requestValue).getTitle();
        // Zero and the default page are fixed for every entry opened from this listener.
        Entry.EntryKey entryKey = new Entry.EntryKey(link, title, 0, Entry.EntryPage.Default.INSTANCE);
        LinkOpener linkOpener = activity.linkOpener;
        // Fails when the activity's link opener was never set
        if (linkOpener == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-219160874747730L));
            throw null;
        }
        // The screen's notification helper must also be set by the time of the tap, or the check
        // below throws.
        NotificationHelper notifications = screen.notifications;
        Intrinsics.checkNotNull(notifications);
        linkOpener.open(activity, notifications, entryKey);
    }
}
