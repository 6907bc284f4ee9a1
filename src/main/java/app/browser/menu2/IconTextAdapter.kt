/*
 * Supplies a list widget with rows built from parallel arrays, using the same index for the label
 * and the icon resource. The row count comes from the label array, so the icon array must be at
 * least as long. Each row's text and icon tint come from one of two color resources, chosen by a
 * theme attribute.
 */
package app.browser.menu2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.xnx.browser.proxy.vpn.jampargeu.R

import protect.strings.decoder.StringDecoder

class IconTextAdapter(@JvmField val context: Context, @JvmField val items: Array<String>, @JvmField val icons: IntArray) : BaseAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Returns the label string, not the icon resource.
     */
    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new row on every call and ignores convertView, so row views are never reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The inflater is a system service whose name is decoded at runtime and then cast to
        // LayoutInflater.
        val inflater = context.getSystemService(StringDecoder.decode(-19590924371794L)) as LayoutInflater
        val view = inflater.inflate(R.layout.cr, parent, false)
        val iconView = view.findViewById<View>(R.id.jf) as ImageView
        val textView = view.findViewById<View>(R.id.tl) as TextView
        textView.setTextSize(14f)
        textView.text = items[position]
        iconView.setImageResource(icons[position])

        val typedValue = TypedValue()
        val theme: Resources.Theme = context.getTheme()
        // With resolveRefs true, a reference is followed to its final value, and typedValue.data
        // is then read as a color.
        theme.resolveAttribute(R.attr.nq, typedValue, true)
        @ColorInt val flagColor = typedValue.data
        // An opaque black attribute value selects the first color set
        val lightColor = if (flagColor == Color.BLACK) {
            val color1 = ContextCompat.getColor(context, R.color.am)
            textView.setTextColor(ContextCompat.getColor(context, R.color.am))
            color1
        } else {
            val color1 = ContextCompat.getColor(context, R.color.re)
            textView.setTextColor(ContextCompat.getColor(context, R.color.re))
            color1
        }
        // The icon gets the same color as the label, so the icon and the text always match.
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(lightColor))
        return view
    }
}
