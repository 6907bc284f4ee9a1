/*
 * Looks up the icon, title, subtitle and divider views of one inflated item row once, at
 * construction, and exposes them as Java-visible fields.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.xnx.browser.proxy.vpn.jampargeu.R

/**
 * 项目视图持有者
 */
class ItemViewHolder(itemView: View) {
    @JvmField
    val icon: ImageView = itemView.findViewById(R.id.r_)

    @JvmField
    val title: TextView = itemView.findViewById(butterknife.R.id.title)

    @JvmField
    val subtitle: TextView = itemView.findViewById(R.id.tr)

    @JvmField
    val divider: View = itemView.findViewById(R.id.ra)
}
