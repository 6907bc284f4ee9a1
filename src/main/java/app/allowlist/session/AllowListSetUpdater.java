/*
 * Consumer that replaces the model's allowedHosts with the host set it receives.
 */
package app.allowlist.session;

import java.util.HashSet;

import io.reactivex.functions.Consumer;

// stores the received host set on the model
public final class AllowListSetUpdater implements Consumer {
    public final SessionAllowListModel model;

    public AllowListSetUpdater(SessionAllowListModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object hosts) {
        // Any value that is not a HashSet throws ClassCastException here; the received set is
        // assigned as is.
        HashSet hashSet = (HashSet) hosts;
        model.allowedHosts = hashSet;
    }
}
