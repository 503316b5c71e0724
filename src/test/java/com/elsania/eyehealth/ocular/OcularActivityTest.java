/*
 * Drives the slit-lamp screen under Robolectric and checks where a commit goes. Under link style 2
 * it becomes a request to the local server. An incomplete form is refused with a message naming
 * the section and eye. Under link style 1 it is saved locally or uploaded. Answers are radio
 * groups, and typing into an other or depth field checks that field's own button, so the tests mix
 * clicks with setText.
 */
package com.elsania.eyehealth.ocular;

import static com.elsania.eyehealth.TestSession.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.TestSession;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.database.AppDbHelper;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OcularActivityTest {

    /**
     * setup takes the activity through create, start and resume, so its views are ready to use.
     */
    private OcularActivity start() {
        return Robolectric.buildActivity(OcularActivity.class).setup().get();
    }

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void commit(OcularActivity a) {
        click(a.findViewById(R.id.btn_commit));
    }

    /** Normal everywhere; the atria, which has no normal option, by typing its centre depth. */
    private void fillNormal(OcularActivity a) {
        for (View rb : new View[]{a.rbEyelidRightNormal, a.rbEyelidLeftNormal, a.rbJmRightNormal, a.rbJmLeftNormal,
                a.rbJomRightNormal, a.rbJomLeftNormal, a.rbLensesRightNormal, a.rbLensesLeftNormal}) {
            rb.performClick();
        }
        a.etAtriaRightCenter.setText("3");
        a.etAtriaLeftCenter.setText("3");
    }

    private String reminder() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof QMUITipDialog);
        // The tip dialog's message is read by joining the text of every TextView under its decor
        // view.
        return texts(d.getWindow().getDecorView());
    }

    private String texts(View v) {
        // Depth-first: a view's own text comes first, then its children in order.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void linkStyleTwoSendsSlitLampAndKeepsTheRequest() {
        TestSession.begin(2, 0, "OCU-001", 8);
        OcularActivity a = start();
        // Setting text alone, without any click, is enough to check the eyelid's other button.
        a.etEyelidRightOther.setText("红肿");
        assertTrue(a.rbEyelidRightOther.isChecked());
        click(a.rbEyelidLeftNormal);
        click(a.rbJmRightCx);
        click(a.rbJmLeftNormal);
        click(a.rbJomRightMuddy);
        a.etJomLeftOther.setText("瘢痕");
        a.etAtriaRightCenter.setText("3");
        // A typed centre depth checks the centre button of the right atria group.
        assertEquals(R.id.rb_atria_right_center, a.rgAtriaRight.getCheckedRadioButtonId());
        // typing in another field of the group moves the check there
        a.etAtriaLeftCenter.setText("4");
        a.etAtriaLeftPeripheral.setText("2");
        assertTrue(a.rbAtriaLeftPeripheral.isChecked());
        assertFalse(a.rbAtriaLeftCenter.isChecked());
        click(a.rbLensesRightIol);
        a.etLensesLeftOther.setText("混浊");
        assertTrue(a.rbLensesLeftOther.isChecked());

        commit(a);
        // The upload answers on the main looper, and the screen finishes only after it.
        TestSession.waitFor(a::isFinishing);
        Map<String, String> sent = server().received("OCU-001", "/v3/admin/recheck/slitLamp");
        assertEquals("红肿", sent.get("eyelidRight"));
        assertEquals("正常", sent.get("eyelidLeft"));
        assertEquals("充血", sent.get("conjunctivaRight"));
        assertEquals("正常", sent.get("conjunctivaLeft"));
        assertEquals("混浊", sent.get("corneaRight"));
        assertEquals("瘢痕", sent.get("corneaLeft"));
        // The atria value joins the checked position's label, the typed depth and CT. The left eye
        // sends the peripheral depth 2, not the centre 4 typed before it.
        assertEquals("中央3CT", sent.get("atriaRight"));
        assertEquals("周边2CT", sent.get("atriaLeft"));
        assertEquals("人工晶体", sent.get("lensRight"));
        assertEquals("混浊", sent.get("lensLeft"));

        // The sent request is also kept in its own local table, looked up here by card number. The
        // helper is closed in finally because the try block owns only the cursor.
        AppDbHelper helper = new AppDbHelper(RuntimeEnvironment.getApplication());
        try (Cursor c = helper.getReadableDatabase().query(AppDbHelper.TABLE_SLIT_LAMP_REQUEST, new String[]{AppDbHelper.COLUMN_JSON},
                AppDbHelper.COLUMN_ID_CARD + " = ?", new String[]{"OCU-001"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0).contains("\"atriaRight\":\"中央3CT\""));
        } finally {
            helper.close();
        }
    }

    @Test
    public void incompleteSectionIsRefusedNamingSectionAndEye() {
        TestSession.begin(2, 0, "OCU-002", 8);
        OcularActivity a = start();
        // With nothing filled, the refusal names the right eyelid, the first item checked.
        commit(a);
        assertTrue(reminder(), reminder().contains("眼睑(右眼)填写不完整"));

        // "other" checked with its field empty fails; eyelid comes before the empty conjunctiva
        click(a.rbEyelidRightNormal);
        click(a.rbEyelidLeftOther);
        commit(a);
        assertTrue(reminder(), reminder().contains("眼睑(左眼)填写不完整"));

        // centre checked without its depth; atria comes before the empty lenses
        a.etEyelidLeftOther.setText("红肿");
        for (View rb : new View[]{a.rbJmRightNormal, a.rbJmLeftNormal, a.rbJomRightNormal, a.rbJomLeftNormal}) {
            click(rb);
        }
        click(a.rbAtriaRightCenter);
        commit(a);
        assertTrue(reminder(), reminder().contains("前房(右眼)填写不完整"));

        // None of the three refusals finished the screen or sent a request.
        assertFalse(a.isFinishing());
        assertNull(server().received("OCU-002", "/v3/admin/recheck/slitLamp"));
    }

    @Test
    public void linkStyleOneSavesLocallyOnDirectZeroAndUploadsOtherwise() {
        TestSession.begin(1, 0, "OCU-003", 8);
        // The plan model goes in after begin, which clears it; the local save then merges the
        // slit-lamp results into that row with status 1.
        DataCenter.getInstance().setPlanInfoModel(new Gson().fromJson(
                "{\"cardNo\":\"OCU-003\",\"studentName\":\"李四\",\"sex\":2,\"age\":9}", ScreeningPlanInfoModel.class));
        OcularActivity a = start();
        fillNormal(a);
        commit(a);
        // The local save finishes synchronously, unlike the upload below.
        assertTrue(a.isFinishing());
        String json = TestSession.row("OCU-003").toString();
        assertTrue(json, json.contains("\"slitLampStatus\":1") && json.contains("\"atriaLeft\":\"中央3CT\"")
                && json.contains("\"lensRight\":\"正常\""));

        // Direct style 1 uploads instead, sending the plan info JSON to the server as one form
        // field.
        TestSession.begin(1, 1, "OCU-004", 8);
        OcularActivity b = start();
        fillNormal(b);
        commit(b);
        TestSession.waitFor(b::isFinishing);
        String planInfo = server().received("OCU-004", "/admin/app/planMY/uploadSlitLampInfo").get("planInfo");
        assertTrue(planInfo, planInfo.contains("\"slitLampStatus\":1") && planInfo.contains("\"eyelidRight\":\"正常\""));
    }
}
