/*
 * Drives the refraction screen under Robolectric in manual and device modes and checks where each
 * commit ends up. Under link style 2 it goes to the local screening server; under link style 1
 * with direct style 0 it goes to the local plan table. Each test uses its own card number, which
 * keeps server records and database rows apart. Dialogs are driven through their real views, and
 * the main looper is idled after clicks so that posted work lands before the assertions.
 */
package com.elsania.eyehealth.diopter;

import static com.elsania.eyehealth.TestSession.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.TestSession;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.widget.DiopterChooseDialog;
import com.elsania.eyehealth.vision.VisionTypeChooseDialog;
import com.google.gson.Gson;
import com.moptim.refractiontest.RefractionDevice;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DiopterMoTingActivityTest {

    /**
     * The current machine is set to the hand-diopter name before the activity is built, so its
     * setup starts in manual entry; student age is 8.
     */
    private DiopterMoTingActivity manual(int linkStyle, int directStyle, String cardNo) {
        TestSession.begin(linkStyle, directStyle, cardNo, 8);
        DataCenter.getInstance().setCurrentScreenMachine(RuntimeEnvironment.getApplication().getString(R.string.machine_diopter_hand));
        return Robolectric.buildActivity(DiopterMoTingActivity.class).setup().get();
    }

    /** Types PD 62, spheres -1.5 (right) / -2 (left), axes 90 / 180 and picks the cylinders in the real dialog. */
    private void fill(DiopterMoTingActivity a, int rightCylinder, int leftCylinder) {
        a.etPdValue.setText("62");
        a.tvRightEyeD.setText("-1.5");
        a.tvLeftEyeD.setText("-2");
        a.tvRightAstAxial.setText("90");
        a.tvLeftAstAxial.setText("180");
        pick(a, a.tvRightAstD, rightCylinder);
        pick(a, a.tvLeftAstD, leftCylinder);
    }

    // grid positions: 0 = 无, 1 = 0.00, 2 = -0.25, 3 = -0.50 ...
    private void pick(DiopterMoTingActivity a, TextView cylinder, int position) {
        // Opening the cylinder dialog happens through a real click, so the value shown is whatever
        // the dialog writes back for the picked grid position.
        click(cylinder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DiopterChooseDialog);
        ((GridView) dialog.findViewById(R.id.diopter_grid)).performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
    }

    private void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main looper, such as dialogs and toasts,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manualEntrySentWithSaveVisualResultBl() {
        DiopterMoTingActivity a = manual(2, 0, "DIO-001");
        assertEquals(View.VISIBLE, a.cvPd.getVisibility());
        fill(a, 3, 2);
        assertEquals("-0.50", a.tvRightAstD.getText().toString());

        // a sphere outside -10..+10 is refused
        a.tvRightEyeD.setText("10.25");
        click(a.findViewById(R.id.btn_commit));
        assertEquals("左右眼度数范围必须在“-10 至 +10”之间", ShadowToast.getTextOfLatestToast());
        // The range check refuses before any request is made, so the server has nothing recorded
        // for this card yet.
        assertNull(server().received("DIO-001", "/v0/admin/screening/saveVisualResult"));

        a.tvRightEyeD.setText("-1.5");
        click(a.findViewById(R.id.btn_commit));
        // The upload answers asynchronously and the screen finishes only once it succeeds, so
        // waitFor keeps idling the looper until then.
        TestSession.waitFor(a::isFinishing);
        Map<String, String> sent = server().received("DIO-001", "/v0/admin/screening/saveVisualResult");
        // Typed values reach the request as floats, so the PD of 62 is sent as 62.0 and the axis
        // of 90 as 90.0.
        assertEquals("62.0", sent.get("pupillaryDistance"));
        assertEquals("-1.5", sent.get("oneRightDs"));
        assertEquals("-0.5", sent.get("oneRightDc"));
        assertEquals("90.0", sent.get("oneRightAxis"));
        // The spherical equivalent is sphere plus half the cylinder: -1.5 + (-0.5 / 2) = -1.75.
        assertEquals("-1.75", sent.get("oneRightSe"));
        assertEquals("-2.0", sent.get("oneLeftDs"));
        assertEquals("-0.25", sent.get("oneLeftDc"));
        assertEquals("180.0", sent.get("oneLeftAxis"));
        assertEquals("手动验光", sent.get("oneDevicename"));
        // 3 matches the teamId of the user that TestSession.begin logs in.
        assertEquals("3", sent.get("unitOfAttribution"));
        assertFalse(sent.containsKey("refractReason"));
    }

    @Test
    public void emptyFieldAsksOnlyForReasonAndSendsIt() {
        DiopterMoTingActivity a = manual(2, 0, "DIO-002");
        fill(a, 3, 0); // 无 leaves the left cylinder empty
        assertEquals("", a.tvLeftAstD.getText().toString());

        click(a.findViewById(R.id.btn_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The missing field opens the type dialog with its choice section hidden, which leaves
        // only the reason input.
        assertTrue(dialog instanceof VisionTypeChooseDialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.vision_type_ll_choose).getVisibility());
        dialog.findViewById(R.id.vision_type_btn_ensure).performClick();
        assertEquals("请输入缺项原因", ShadowToast.getTextOfLatestToast());
        // An empty reason is refused with a toast, and the screen stays open.
        assertFalse(a.isFinishing());

        ((EditText) dialog.findViewById(R.id.vision_type_et_reason)).setText("不配合");
        dialog.findViewById(R.id.vision_type_btn_ensure).performClick();
        TestSession.waitFor(a::isFinishing);
        assertEquals("不配合", server().received("DIO-002", "/admin/screening/noCheckRefractReason").get("refractReason"));
        // With a reason given, only the reason endpoint is called; the measured values are not
        // uploaded.
        assertNull(server().received("DIO-002", "/v0/admin/screening/saveVisualResult"));
    }

    @Test
    public void reasonThatCannotBeSentShowsNetworkError() {
        DiopterMoTingActivity a = manual(2, 0, "DIO-005");
        fill(a, 3, 0);
        click(a.findViewById(R.id.btn_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vision_type_et_reason)).setText("不配合");
        // Stopping the server makes the reason request fail. startServer in finally brings up a
        // new one on the same port and resets Api.DOMAIN, so later tests still reach a live
        // server.
        server().stop();
        try {
            dialog.findViewById(R.id.vision_type_btn_ensure).performClick();
            TestSession.waitFor(() -> a.getString(R.string.text_internet_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestSession.startServer();
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void linkStyleOneDirectZeroSavesRefractionLocally() {
        TestSession.begin(1, 0, "DIO-003", 8);
        // The plan model is set after begin, which clears it, so the screen reads the student's
        // name and stored fields from this model.
        DataCenter.getInstance().setPlanInfoModel(new Gson().fromJson(
                "{\"cardNo\":\"DIO-003\",\"studentName\":\"李四\",\"sex\":2,\"age\":9}", ScreeningPlanInfoModel.class));
        DataCenter.getInstance().setCurrentScreenMachine(RuntimeEnvironment.getApplication().getString(R.string.machine_diopter_hand));
        DiopterMoTingActivity a = Robolectric.buildActivity(DiopterMoTingActivity.class).setup().get();
        assertEquals("李四", a.tvUserName.getText().toString());
        fill(a, 3, 2);

        click(a.findViewById(R.id.btn_commit));
        // Saving locally finishes synchronously, so no waitFor is needed here.
        assertTrue(a.isFinishing());
        String json = TestSession.row("DIO-003").toString();
        // The saved row merges the refraction values with the plan model's student fields and
        // records a refraction status of 1.
        assertTrue(json, json.contains("\"oneRightDs\":-1.5") && json.contains("\"oneLeftAxis\":180")
                && json.contains("\"diopterStatus\":1") && json.contains("\"studentName\":\"李四\""));
    }

    @Test
    public void deviceFillsRightThenLeftAndSendsSaveMTData() {
        TestSession.begin(2, 0, "DIO-004", 8);
        // Any machine name other than the hand-diopter one puts the screen in device mode; the
        // device type is later sent as the device number.
        DataCenter.getInstance().setCurrentScreenMachine("MT-100");
        DataCenter.getInstance().setDeviceType("DEV-9");
        // back with a value missing closes at once
        DiopterMoTingActivity first = Robolectric.buildActivity(DiopterMoTingActivity.class).setup().get();
        measure(-1.25f, -0.5f, 90);
        // Only the right eye has a reading, so back closes the screen without asking.
        first.onBackPressed();
        assertTrue(first.isFinishing());

        DiopterMoTingActivity a = Robolectric.buildActivity(DiopterMoTingActivity.class).setup().get();
        measure(-1.25f, -0.5f, 90);
        assertEquals("-1.25D", a.tvRightEyeD.getText().toString());
        assertEquals("-0.50D", a.tvRightAstD.getText().toString());
        assertEquals("90°", a.tvRightAstAxial.getText().toString());
        assertEquals("", a.tvLeftEyeD.getText().toString());
        assertEquals("请测试左眼", a.tvHint.getText().toString());
        measure(-2f, -0.75f, 180);
        assertEquals("-2.00D", a.tvLeftEyeD.getText().toString());
        assertEquals("-0.75D", a.tvLeftAstD.getText().toString());
        assertEquals("180°", a.tvLeftAstAxial.getText().toString());

        // all six filled: back asks first
        a.onBackPressed();
        // With all six values filled, back shows a confirmation dialog instead of finishing;
        // dismissing it keeps the screen open for the commit.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        click(a.findViewById(R.id.btn_commit));
        TestSession.waitFor(a::isFinishing);
        Map<String, String> sent = server().received("DIO-004", "/v3/admin/screening/saveMTData");
        assertEquals("-1.25", sent.get("mtRightMyopiaDeg"));
        assertEquals("-0.5", sent.get("mtRightAstigmatismDeg"));
        // Device axes are sent as whole numbers, unlike the manual axis sent as 90.0.
        assertEquals("90", sent.get("mtRightAstigmatismAxial"));
        assertEquals("-2.0", sent.get("mtLeftMyopiaDeg"));
        assertEquals("-0.75", sent.get("mtLeftAstigmatismDeg"));
        assertEquals("180", sent.get("mtLeftAstigmatismAxial"));
        assertEquals("MT-100", sent.get("mtDeviceName"));
        assertEquals("DEV-9", sent.get("mtDeviceNo"));
    }

    /**
     * Simulates one reading from the refraction device, then idles the main looper so the screen
     * applies it before the test reads its fields.
     */
    private void measure(float sphere, float cylinder, int axis) {
        RefractionDevice.measure(sphere, cylinder, axis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
