/*
 * Because url is empty, matches finds these phrases by title alone.
 */
package app.browser.core.suggestions

/** A search phrase the suggestion server offers; it has no URL of its own. */
data class BookmarkEntry(override val title: String) : SuggestionEntry {
    override val url: String
        get() = ""
}
