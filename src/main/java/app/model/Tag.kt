package app.model

import app.browser.core.suggestions.SuggestionEntry

/** The suggestion a row's insert button stands for. */
class Tag(val entry: SuggestionEntry)
