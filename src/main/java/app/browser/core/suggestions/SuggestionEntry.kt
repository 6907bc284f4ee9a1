package app.browser.core.suggestions

/** An item the search field can suggest. */
interface SuggestionEntry {
    val title: String
    val url: String
}
