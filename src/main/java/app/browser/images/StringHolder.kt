/*
 * A mutable holder for an optional string that reports whether it is unset.
 */
package app.browser.images

class StringHolder {
    var value: String? = null

    val isNull: Boolean
        get() = value == null
}
