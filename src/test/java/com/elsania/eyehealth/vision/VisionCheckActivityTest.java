/*
 * Opens the vision check screen and checks its first state. That covers the connection label, the
 * value wheel and the toast each of the four direction buttons shows.
 */
package com.elsania.eyehealth.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VisionCheckActivityTest {

    @Test
    public void showsFirstStateAndWheelAtFivePointZeroAndToastsDirections() {
        TestSession.begin(2, 0, "VC-1001", 9);
        VisionCheckActivity activity = Robolectric.buildActivity(VisionCheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未连接", activity.tvIsConnected.getText().toString());

        // The wheel's rows: 2 blank rows, the 14 values, 2 blank rows; only 5.0 is selected and
        // it is scrolled to the middle of the five visible rows.
        ViewGroup rows = (ViewGroup) activity.wheelView.getChildAt(0);
        // The 18 rows are the 14 values plus two blank rows at each end.
        assertEquals(18, rows.getChildCount());
        StringBuilder selected = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).isSelected()) {
                selected.append(((TextView) rows.getChildAt(i)).getText());
            }
        }
        assertEquals("5.0", selected.toString());
        // Index 12 holds the eleventh value, after the two leading blanks. A scroll of 10 rows
        // puts rows 10 to 14 in the five-row window, so row 12 sits in its middle.
        TextView middle = (TextView) rows.getChildAt(12);
        assertEquals("5.0", middle.getText().toString());
        int rowHeight = middle.getHeight();
        assertTrue(rowHeight > 0);
        assertEquals(5 * rowHeight, activity.wheelView.getHeight());
        assertEquals(10 * rowHeight, activity.wheelView.getScrollY());

        int[] ids = {R.id.direction_up, R.id.direction_down, R.id.direction_left, R.id.direction_right};
        String[] names = {"up", "down", "left", "right"};
        for (int i = 0; i < ids.length; i++) {
            // Each tap is followed by an idle, so the toast it posts is the latest one when it is
            // checked.
            activity.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(names[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
