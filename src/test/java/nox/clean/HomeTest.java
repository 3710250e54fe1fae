package nox.clean;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nox.clean.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void showsSecureScore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int score = Integer.parseInt(((TextView) home.findViewById(R.id.scanning_score_text)).getText().toString());
        assertEquals(true, score >= 95 && score <= 100);
    }
}
