package app.browser.menu

import common.ads.preferences.storage.AdStorage.AdPreferences

internal class DeferredLoadAction(
    private val store: LinkOpener,
    private val key: String
) : Function0<Unit> {

    /**
     * Each invocation reloads preferences for key through the opener's context.
     */
    override fun invoke() {
        AdPreferences.load(store.context, key)
    }
}
