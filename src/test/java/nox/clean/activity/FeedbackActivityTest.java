/*
 * Checks the feedback form's rules through the toast each submission shows, and the back
 * navigation of two screens. submit fills both fields, taps send and compares the latest toast.
 */
package nox.clean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import nox.clean.R;
import nox.clean.ScreenTestBase;
import nox.clean.activity.core.BaseActivity;

public class FeedbackActivityTest extends ScreenTestBase {

    /**
     * Only the latest toast is compared, so a submission that shows no toast would still match an
     * earlier one.
     */
    private void submit(FeedbackActivity feedback, String message, String email, int tip) {
        ((EditText) feedback.findViewById(R.id.feedback_main_edit)).setText(message);
        ((EditText) feedback.findViewById(R.id.feedback_next_edit)).setText(email);
        click(feedback, R.id.feedback_button_layout);
        assertEquals(feedback.getString(tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsMessageAndEmail() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        submit(feedback, "", "a@b", R.string.lbl_feedback_no_empty);
        submit(feedback, "slow", "", R.string.lbl_feedback_not_email);
        // An address without an at sign is refused like an empty one, while a@b is accepted and
        // closes the screen.
        submit(feedback, "slow", "ab", R.string.lbl_feedback_not_email);
        assertFalse(feedback.isFinishing());
        submit(feedback, "slow", "a@b", R.string.lbl_feedback_success);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void backFromTheOnlyScreenOpensTheHome() {
        for (Class<? extends BaseActivity> cls : Arrays.asList(FeedbackActivity.class, MoreFunctionActivity.class)) {
            BaseActivity screen = start(cls);
            // With this screen alone in the stack, back opens the home screen; the feedback screen
            // started afterwards keeps its stack, and back then starts nothing.
            screen.getActivityStack().retainAll(Collections.singleton(screen));
            clickNavigation(screen);
            next(MainActivity.class);
            assertTrue(screen.isFinishing());
        }
        BaseActivity feedback = start(FeedbackActivity.class);
        clickNavigation(feedback);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
