/*
 * Drives the infant vision screen and checks the answers it sends to the eyeInfo path, which the
 * test reads back per card with server().received. Each pair of radio rows maps to one left and
 * one right field. An abnormal answer goes out as "1", and a normal or unanswered one as "0". The
 * age given to TestSession.begin decides whether the gaze row is shown and sent: it is shown at 2
 * and hidden at 5.
 */
package com.elsania.eyehealth.other;

import static com.elsania.eyehealth.TestSession.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VisionInfantActivityTest {

    @Test
    public void sendsCheckedAnswersWithSaveEyeInfoAndCloses() {
        TestSession.begin(2, 0, "INF-001", 2);
        VisionInfantActivity activity = Robolectric.buildActivity(VisionInfantActivity.class).setup().get();
        // At age 2 the gaze row is visible.
        assertEquals(View.VISIBLE, activity.llGazeLeft.getVisibility());
        activity.rbRedLeftAbnormal.performClick();
        activity.rbRedRightNormal.performClick();
        activity.rbAppearanceRightAbnormal.performClick();
        activity.rbPupilLeftAbnormal.performClick();
        activity.rbGazeRightAbnormal.performClick();
        activity.rbHirschbergLeftAbnormal.performClick();

        activity.findViewById(R.id.btn_commit).performClick();
        // The submission goes over the network, so the test polls until the screen closes instead
        // of idling the looper once.
        TestSession.waitFor(activity::isFinishing);

        Map<String, String> sent = server().received("INF-001", "/v3/admin/screening/eyeInfo");
        // Keys follow the answer rows: Ds is the red reflex, Dc appearance, Axis pupil, Se gaze
        // and EyePosition Hirschberg. For example, threeLeftDc is "0" because no left appearance
        // answer was picked, and threeRightSe is "1" from rbGazeRightAbnormal.
        String[] keys = {"threeLeftDs", "threeRightDs", "threeLeftDc", "threeRightDc", "threeLeftAxis",
                "threeRightAxis", "threeLeftSe", "threeRightSe", "threeEyePositionLeft", "threeEyePositionRight"};
        String[] values = {"1", "0", "0", "1", "1", "0", "0", "1", "1", "0"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], sent.get(keys[i]));
        }
        assertEquals("lee", sent.get("reserve2"));
    }

    @Test
    public void linkStyleOneSendsNothingAndCommitOpensAgain() {
        TestSession.begin(1, 0, "INF-003", 2);
        VisionInfantActivity activity = Robolectric.buildActivity(VisionInfantActivity.class).setup().get();
        // Under begin(1, 0, ...) this screen does not finish on commit, unlike the age-2 case that
        // starts with begin(2, 0, ...).
        activity.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(activity.isReplay);
        // received returns null when the card has no submission for that path, so nothing reached
        // the server.
        assertNull(server().received("INF-003", "/v3/admin/screening/eyeInfo"));
    }

    @Test
    public void overThreeHidesGazeRowAndSendsItAsNull() {
        TestSession.begin(2, 0, "INF-002", 5);
        VisionInfantActivity activity = Robolectric.buildActivity(VisionInfantActivity.class).setup().get();
        // At age 5 the gaze heading, both gaze labels, both answer rows and the divider are all
        // hidden.
        for (View v : new View[]{activity.tvGaze, activity.tvGazeLeft, activity.llGazeLeft,
                activity.tvGazeRight, activity.llGazeRight, activity.viewGaze}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        // even a checked gaze answer is not sent
        activity.rbGazeLeftAbnormal.setChecked(true);
        activity.rbRedRightAbnormal.performClick();

        activity.findViewById(R.id.btn_commit).performClick();
        TestSession.waitFor(activity::isFinishing);

        Map<String, String> sent = server().received("INF-002", "/v3/admin/screening/eyeInfo");
        // The gaze keys are absent rather than "0", while the other rows are still sent:
        // threeRightDs is "1" from the red-reflex click, and the unanswered Hirschberg row is
        // present.
        assertFalse(sent.containsKey("threeLeftSe"));
        assertFalse(sent.containsKey("threeRightSe"));
        assertEquals("1", sent.get("threeRightDs"));
        assertTrue(sent.containsKey("threeEyePositionLeft"));
    }
}
