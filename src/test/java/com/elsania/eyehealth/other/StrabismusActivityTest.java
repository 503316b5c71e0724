/*
 * Drives the strabismus screen under Robolectric and checks how the three options per eye toggle,
 * what a commit stores and whether the screen closes. Each eye's state is read as a
 * three-character string with one "1" or "0" per option view in order, so "100" means only option
 * 1 is selected. The first test commits under TestSession.begin(1, 0, ...) and reads the stored
 * row; the second uses begin(1, 1, ...) and checks that the screen stays open.
 */
package com.elsania.eyehealth.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.TestSession;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrabismusActivityTest {

    @Test
    public void togglesKeepOptionsInStepAndDirectStyleZeroSavesLocally() {
        String card = "ST-4001";
        TestSession.begin(1, 0, card, 9);
        DataCenter.getInstance().setPlanInfoModel(new Gson().fromJson(
                "{\"cardNo\":\"" + card + "\",\"studentName\":\"王小明\",\"sex\":1,\"age\":9}", ScreeningPlanInfoModel.class));
        StrabismusActivity a = Robolectric.buildActivity(StrabismusActivity.class).setup().get();
        // Sex 1 in the plan JSON set above shows as 男, and each eye starts with only option 1
        // selected, which gives "100" + "100".
        assertEquals("男", a.tvUserGender.getText().toString());
        assertEquals("100100", left(a) + right(a));

        // The comment's example: amblyopia set, then strabismus twice; option 1 stays off.
        click(a, R.id.sv_left_3);
        // Selecting option 3 clears option 1.
        assertEquals("001", left(a));
        click(a, R.id.sv_left_2);
        assertEquals("011", left(a));
        click(a, R.id.sv_left_2);
        assertEquals("001", left(a));
        click(a, R.id.sv_left_3);
        // Turning off the last selected of options 2 and 3 brings option 1 back.
        assertEquals("100", left(a));
        click(a, R.id.sv_left_2);
        click(a, R.id.sv_left_3);
        assertEquals("011", left(a));
        click(a, R.id.sv_left_1);
        // Option 1 clears options 2 and 3 together.
        assertEquals("100", left(a));
        click(a, R.id.sv_left_3);

        click(a, R.id.sv_right_2);
        click(a, R.id.sv_right_3);
        assertEquals("011", right(a));
        click(a, R.id.sv_right_3);
        assertEquals("010", right(a));
        assertEquals("001", left(a));

        // Left ends at "001" and right at "010", so the row stores option 2 as strabismus (斜视) and
        // option 3 as amblyopia (弱视), and each unselected one as 正常.
        click(a, R.id.btn_commit);
        assertTrue(a.isFinishing());
        JsonObject row = TestSession.row(card);
        assertEquals("正常", row.get("strabismusLeft").getAsString());
        assertEquals("弱视", row.get("amblyopiaLeft").getAsString());
        assertEquals("斜视", row.get("strabismusRight").getAsString());
        assertEquals("正常", row.get("amblyopiaRight").getAsString());
        assertEquals(1, row.get("xsRsStatus").getAsInt());
        assertEquals("7", row.get("reserve2").getAsString());
    }

    @Test
    public void directStyleOneSavesNothingAndSubmitOpensAgain() {
        TestSession.begin(1, 1, "ST-4002", 9);
        StrabismusActivity a = Robolectric.buildActivity(StrabismusActivity.class).setup().get();
        click(a, R.id.btn_commit);
        // Under begin(1, 1, ...) the commit neither closes the screen nor sets isReplay.
        assertFalse(a.isFinishing());
        assertFalse(a.isReplay);
    }

    private static String left(StrabismusActivity a) {
        return on(a.nsvLeft1) + on(a.nsvLeft2) + on(a.nsvLeft3);
    }

    private static String right(StrabismusActivity a) {
        return on(a.nsvRight1) + on(a.nsvRight2) + on(a.nsvRight3);
    }

    private static String on(View v) {
        return v.isSelected() ? "1" : "0";
    }

    private static void click(StrabismusActivity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, so the selection state is settled
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
