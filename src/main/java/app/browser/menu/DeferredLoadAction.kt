package app.browser.menu

import common.ads.preferences.storage.AdStorage.AdPreferences

internal class DeferredLoadAction(
    private val opener: LinkOpener,
    private val url: String
) : Function0<Unit> {

    /**
     * Each invocation copies url to the clipboard through the opener's context.
     */
    override fun invoke() {
        AdPreferences.load(opener.context, url)
    }
}
