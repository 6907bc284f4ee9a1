package app.browser.menu2;

import app.browser.data.Entry;
import app.browser.core.notification.NotificationHelper;
import app.browser.menu.LinkOpener;
import app.webview.handlers.CookieRequest;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import runtime.jvm.internal.PageInfo;

import protect.strings.decoder.StringDecoder;

import web.browser.network.browser.activity.BrowserActivity;

public final class PageOpenListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public final PageInfo sourceHolder;
    public final ListScreen settings;
    public final PageInfo targetHolder;

    public PageOpenListener(PageInfo sourceHolder, PageInfo targetHolder, BrowserActivity activity, ListScreen settings) {
        this.sourceHolder = sourceHolder;
        this.targetHolder = targetHolder;
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        PageInfo sourceHolder = this.sourceHolder;
        PageInfo targetHolder = this.targetHolder;
        BrowserActivity activity = this.activity;
        ListScreen settings = this.settings;
        Intrinsics.checkNotNullParameter(sourceHolder, StringDecoder.decode(-42526049732434L));
        Intrinsics.checkNotNullParameter(targetHolder, StringDecoder.decode(-42440150386514L));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-42418675550034L));
        Intrinsics.checkNotNullParameter(settings, StringDecoder.decode(-42392905746258L));
        Object linkValue = sourceHolder.value;
        // Both holders must be filled before the click; a null value throws here instead of
        // opening an empty entry.
        Intrinsics.checkNotNull(linkValue);
        String link = (String) linkValue;
        Object requestValue = targetHolder.value;
        Intrinsics.checkNotNull(requestValue);
        String title = ((CookieRequest) requestValue).getTitle();
        Entry.EntryPage entryPageHolder = Entry.EntryPage.Default.INSTANCE;
        // Zero and the shared page holder are fixed for every entry opened from this listener.
        Entry.EntryKey entryKey = new Entry.EntryKey(link, title, 0, entryPageHolder);
        LinkOpener linkOpener = activity.linkOpener;
        // Fails when the activity's link opener was never set
        if (linkOpener == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-219160874747730L));
            // Ends this path for the compiler; the check call above is expected to have thrown
            // already.
            throw null;
        }
        NotificationHelper notifications = settings.notifications;
        // The screen's notifications must be set before linkOpener.open receives them.
        Intrinsics.checkNotNull(notifications);
        linkOpener.open(activity, notifications, entryKey);
    }
}
