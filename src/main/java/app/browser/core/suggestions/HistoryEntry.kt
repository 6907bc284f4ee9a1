package app.browser.core.suggestions

/** A visited page, as the history store lists it. */
data class HistoryEntry(
    override val url: String,
    override val title: String
) : SuggestionEntry
