/*
 * Models bookmark rows as a closed pair of kinds with value equality, so rows can be matched
 * across reloads. A bookmark's equality includes its folder, and any two EntryPage values with the
 * same key are equal, Default included.
 */
package app.browser.data

import app.browser.core.suggestions.SuggestionEntry
import app.model.page.Page

/**
 * A row of the bookmarks: a bookmark (EntryKey) or a folder (EntryPage). Both compare by value.
 */
sealed class Entry {
    /** Stable id of the row: a bookmark's URL, a folder's key. */
    abstract fun id(): String

    /** A bookmark; position orders it in the store and folder is the folder holding it. */
    data class EntryKey(
        override val url: String,
        override val title: String,
        val position: Int,
        val folder: EntryPage
    ) : Entry(), SuggestionEntry {
        override fun id() = url
    }

    /** A folder, named by its key; Default is the root folder. It is also the folder's bookmark page. */
    open class EntryPage(val key: String) : Entry(), Page, Page.Item {
        override fun id() = key

        /**
         * Equality and hash both use only the key, so the two stay consistent in hash-based
         * collections.
         */
        override fun equals(other: Any?) = other is EntryPage && other.key == key

        override fun hashCode() = key.hashCode()

        override fun toString() = "EntryPage($key)"

        object Default : EntryPage("")
    }
}
