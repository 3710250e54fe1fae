/*
 * Checks the custom drawing widgets as inflated from the app's layouts. Private fields are read by
 * reflection to confirm each XML attribute arrived, and each view is drawn into a bitmap whose
 * pixels are probed at chosen points. Native graphics mode makes the drawing produce real pixels.
 */
package nox.clean.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import nox.clean.R;
import nox.clean.ScreenTestBase;
import nox.clean.activity.CpuCoolerAnimActivity;
import nox.clean.activity.MainActivity;
import nox.clean.activity.PhoneBoostActivity;
import nox.clean.core.widget.progress.CustomProgress;

/** Each widget as its layout declares it: its attributes land by styleable index, and it draws. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest extends ScreenTestBase {

    /**
     * The view must already be laid out by setup, since the bitmap takes the view's current width
     * and height.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Object field(Object view, String name) {
        return ReflectionHelpers.getField(view, name);
    }

    @Test
    public void customProgressDrawsTheScoreArc() {
        // The ring comes from the home screen's layout, so the expected values are the ones that
        // layout sets.
        CustomProgress ring = start(MainActivity.class).findViewById(R.id.main_progress);
        assertEquals(Color.WHITE, field(ring, "centerColor"));
        assertEquals(0x66FFFFFF, field(ring, "trackColor"));
        assertEquals(100f, field(ring, "size"));
        assertEquals(Color.WHITE, field(ring, "progressColor"));
        assertEquals(10f, field(ring, "strokeWidth"));
        assertEquals(100, field(ring, "totalProgress"));
        ring.setProgress(50);
        Bitmap bitmap = draw(ring);
        // The probes sit 105 px left of, right of and below the centre; with progress 50 of 100
        // the left point must be on the progress color, the right on the track color, and the
        // lower point must be transparent.
        int cx = ring.getWidth() / 2, cy = ring.getHeight() / 2;
        assertEquals(Color.WHITE, bitmap.getPixel(cx - 105, cy));
        assertEquals(0x66FFFFFF, bitmap.getPixel(cx + 105, cy));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(cx, cy + 105));
    }

    @Test
    public void waveViewDrawsItsWaterInACircle() {
        WaveView wave = start(PhoneBoostActivity.class).findViewById(R.id.boost_wave);
        // The ratios are compared with zero tolerance, so the attribute values must arrive
        // exactly.
        assertEquals(0.1f, wave.getAmplitudeRatio(), 0);
        assertEquals(0.6f, wave.getWaterLevelRatio(), 0);
        assertEquals(1.0f, wave.getWaveLengthRatio(), 0);
        assertEquals(0.25f, wave.getWaveShiftRatio(), 0);
        assertEquals(0xAAFFFFFF, field(wave, "waveColor"));
        assertEquals(0x66FFFFFF, field(wave, "borderColor"));
        assertEquals(WaveView.ShapeType.CIRCLE, field(wave, "shapeType"));
        assertEquals(true, field(wave, "showWave"));
        Bitmap bitmap = draw(wave);
        // 5 px above the bottom centre must be inside the water, 5 px below the top centre above
        // it, and the point near the lower left corner outside the circle, so it stays
        // transparent.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(wave.getWidth() / 2, wave.getHeight() - 5)));
        assertEquals(0, Color.alpha(bitmap.getPixel(wave.getWidth() / 2, 5)));
        assertEquals(0, Color.alpha(bitmap.getPixel(2, wave.getHeight() - 2)));
    }

    @Test
    public void waterWaveFillsBelowItsLevelAndRejectsOutOfRange() {
        WaterWaveView2 water = start(CpuCoolerAnimActivity.class).findViewById(R.id.cooler_wave);
        water.setProgress(50);
        Bitmap bitmap = draw(water);
        // At 50 percent the bottom centre must be filled and the top centre empty.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(water.getWidth() / 2, water.getHeight() - 2)));
        assertEquals(0, Color.alpha(bitmap.getPixel(water.getWidth() / 2, 2)));
        // Values below 0 or above 100 must throw; the end values themselves are not checked.
        assertThrows(RuntimeException.class, () -> water.setProgress(101));
        assertThrows(RuntimeException.class, () -> water.setProgress(-1));
        // With no size limit the view must fall back to a measured height of 400.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        water.measure(unspecified, unspecified);
        assertEquals(400, water.getMeasuredHeight());
    }
}
