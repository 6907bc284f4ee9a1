package ui.flip

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

class FlipAnimation(private val imageView: ImageView, private val imageResId: Int) :
    Animation() {
    private var flipped: Boolean = false

    /**
     * Over the whole run the angle spans 0 to 180 degrees.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Angle around the y-axis; in the first half of the
        // animation it goes from 0 to 90 degrees
        val angle = interpolatedTime * 90.0f * 2f

        if (interpolatedTime < 0.5) {
            imageView.rotationY = angle
        } else {
            // Swaps the image only once per instance, at the edge-on midpoint.
            if (!flipped) {
                flipped = true
                imageView.setImageResource(imageResId)
            }

            // The image is now swapped, so rotate from
            // -90 back to 0 degrees
            imageView.rotationY = -90 + (interpolatedTime - 0.5f) * 90.0f * 2f
        }
    }
}
