/*
 * Shared by history rows and server phrases; matches ignores case, so the query News finds the
 * title latest news.
 */
package app.browser.core.suggestions

/** An item the search field can suggest. */
interface SuggestionEntry {
    val title: String
    val url: String

    /** Whether the URL or the title holds the query, whatever the case. */
    fun matches(query: String) = url.contains(query, true) || title.contains(query, true)
}
