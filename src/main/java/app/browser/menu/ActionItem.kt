/*
 * Holds one menu entry's optional icon and tint, title resource, visibility flag and click
 * callback, set once.
 */
package app.browser.menu

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

class ActionItem(
    val icon: Drawable? = null,
    @ColorInt val tintColor: Int? = null,
    @StringRes val titleRes: Int,
    val visible: Boolean = true,
    val onClick: () -> Unit
)
