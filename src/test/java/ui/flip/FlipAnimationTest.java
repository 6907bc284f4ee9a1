package ui.flip;

import static org.junit.Assert.assertEquals;

import android.view.animation.Transformation;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlipAnimationTest {
    static class CountingImageView extends ImageView {
        int swaps;
        CountingImageView() { super(RuntimeEnvironment.getApplication()); }
        @Override public void setImageResource(int resId) { swaps++; super.setImageResource(resId); }
    }

    @Test
    public void swapsTheImageOnceAtTheMidpointAndTurnsBackToZero() {
        CountingImageView view = new CountingImageView();
        FlipAnimation flip = new FlipAnimation(view, android.R.drawable.star_on);
        Transformation t = new Transformation();

        flip.applyTransformation(0.25f, t);
        assertEquals(45f, view.getRotationY(), 0.01f);
        assertEquals(0, view.swaps);

        flip.applyTransformation(0.5f, t);
        flip.applyTransformation(0.75f, t);
        assertEquals(1, view.swaps);
        assertEquals(-45f, view.getRotationY(), 0.01f);

        flip.applyTransformation(1f, t);
        assertEquals(1, view.swaps);
        assertEquals(0f, view.getRotationY(), 0.01f);
    }
}
