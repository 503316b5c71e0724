package com.elsania.eyehealth.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.TestSession;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.widget.ReminderTwoActionDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VisionCheckResultActivityTest {
    /**
     * Path that the online submissions post to; received(card, SAVE) returns the fields the server
     * kept for that card.
     */
    private static final String SAVE = "/v0/admin/screening/saveVisionResult";

    @Test
    public void onlineSubmissionSavesClearsCountAndClosesThenRepeatIsSavedAndReminded() {
        String card = "VR-2001";
        TestSession.begin(2, 0, card, 9);
        SharedPreferences counts = RuntimeEnvironment.getApplication().getSharedPreferences("vision_count", 0);
        // Seeds a count of 3 for this card, so the test can check that a successful save removes
        // it.
        counts.edit().putInt(card, 3).commit();
        VisionCheckResultActivity activity = start();
        // The header shows the student that begin set up for this card.
        assertEquals("王小明", activity.tvStudentName.getText().toString());
        assertEquals("实验小学", activity.tvSchool.getText().toString());
        assertEquals("9", activity.tvStudentAge.getText().toString());
        assertEquals("三年级", activity.tvStudentGrade.getText().toString());
        assertEquals("2班", activity.tvStudentClass.getText().toString());

        pick(activity.etOrUvca, "4.9");
        // Picking a value closes the menu dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pick(activity.etOlUcva, "5.0");
        pick(activity.etOrVcc, "5.1");
        pick(activity.etOlVcc, "5.2");
        assertEquals("4.9", activity.etOrUvca.getText().toString());
        activity.tvSubmit.performClick();
        TestSession.waitFor(activity::isFinishing);

        // The fields pair as etOrUvca to nakedVisionRight, etOlUcva to nakedVisionLeft, etOrVcc to
        // cvaRight and etOlVcc to cvaLeft. The server keeps them as strings, while the local row
        // holds floats.
        Map<String, String> sent = TestSession.server().received(card, SAVE);
        assertEquals("4.9", sent.get("nakedVisionRight"));
        assertEquals("5.0", sent.get("nakedVisionLeft"));
        assertEquals("5.1", sent.get("cvaRight"));
        assertEquals("5.2", sent.get("cvaLeft"));
        JsonObject row = TestSession.row(card);
        assertEquals(4.9f, row.get("nakedVisionRight").getAsFloat(), 0);
        assertEquals(5.2f, row.get("cvaLeft").getAsFloat(), 0);
        assertFalse(counts.contains(card));

        // The card already has its vision result: resultCode 4 saves, reminds and stays open.
        VisionCheckResultActivity again = start();
        pick(again.etOrUvca, "4.5");
        again.tvSubmit.performClick();
        // The test waits for the reminder dialog rather than for finishing, since the resultCode 4
        // answer leaves the screen open.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReminderTwoActionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该学生此项检查已提交过", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // The local row now holds only the new submission: 4.5 replaced 4.9, and cvaLeft, which
        // was not picked this time, is gone.
        row = TestSession.row(card);
        assertEquals(4.5f, row.get("nakedVisionRight").getAsFloat(), 0);
        assertFalse(row.has("cvaLeft"));
    }

    @Test
    public void standaloneSavesLocallyOrUploads() {
        TestSession.begin(1, 0, "VR-2002", 9);
        // A plan model for the card is set before the screen starts for this local-only session.
        DataCenter.getInstance().setPlanInfoModel(new ScreeningPlanInfoModel("VR-2002"));
        VisionCheckResultActivity activity = start();
        pick(activity.etOlUcva, "4.8");
        activity.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Under begin(1, 0, ...) nothing is posted. The row is saved locally with examinator "lee"
        // and versionStatus 1, and the screen has closed by the time of the single idle.
        assertEquals("数据保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = TestSession.row("VR-2002");
        assertEquals(4.8f, row.get("nakedVisionLeft").getAsFloat(), 0);
        assertEquals("lee", row.get("examinator").getAsString());
        assertEquals(1, row.get("versionStatus").getAsInt());

        // A second session for another card under begin(1, 1, ...) uploads instead of saving
        // locally.
        TestSession.begin(1, 1, "VR-2003", 9);
        activity = start();
        pick(activity.etOrVcc, "5.3");
        activity.tvSubmit.performClick();
        TestSession.waitFor(activity::isFinishing);
        Map<String, String> sent = TestSession.server().received("VR-2003", "/admin/app/planMY/uploadVisionInfo");
        // The server keeps planInfo as one string, so it is parsed back to read cvaRight.
        JsonObject plan = JsonParser.parseString(sent.get("planInfo")).getAsJsonObject();
        assertEquals(5.3f, plan.get("cvaRight").getAsFloat(), 0);
    }

    @Test
    public void visualTypeOneSendsDecimalPlusValuesAsFivePoint() {
        TestSession.begin(2, 0, "VR-2004", 9);
        // visual_type is a static shared by every test, so the finally block restores 0.
        SgApp.visual_type = 1;
        try {
            VisionCheckResultActivity activity = start();
            activity.etOrUvca.setText("0.8+2");
            activity.etOlUcva.setText("3.0+1");
            activity.tvSubmit.performClick();
            // received returns null until the request arrives, so the test waits for it before
            // reading.
            TestSession.waitFor(() -> TestSession.server().received("VR-2004", SAVE) != null);
            Map<String, String> sent = TestSession.server().received("VR-2004", SAVE);
            // Under visual_type 1, the entry 0.8 with +2 goes out as 4.9, while 3.0+1 is passed
            // through unchanged.
            assertEquals("4.9", sent.get("nakedVisionRight"));
            assertEquals("3.0+1", sent.get("nakedVisionLeft"));
            // Accepted: the screen saves its values and closes.
            TestSession.waitFor(activity::isFinishing);
        } finally {
            SgApp.visual_type = 0;
        }
    }

    @Test
    public void unreachableServerShowsInternetErrorAndAllowsResubmit() {
        TestSession.begin(2, 0, "VR-2005", 9);
        // Stopping the shared server makes the request fail, and the finally block starts it again
        // for later tests.
        TestSession.server().stop();
        try {
            VisionCheckResultActivity activity = start();
            pick(activity.etOrUvca, "4.9");
            activity.tvSubmit.performClick();
            VisionResultPresenter presenter = (VisionResultPresenter) activity.getPresenter();
            // isReplay is still false right after the tap and becomes true only once the internet
            // error toast has shown; the screen stays open.
            assertFalse(presenter.isReplay);
            String error = activity.getString(R.string.text_internet_error);
            TestSession.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(presenter.isReplay);
            assertFalse(activity.isFinishing());
        } finally {
            TestSession.startServer();
        }
    }

    private static VisionCheckResultActivity start() {
        return Robolectric.buildActivity(VisionCheckResultActivity.class).setup().get();
    }

    /** Taps the field and picks the value in the menu dialog it opens. */
    private static void pick(EditText field, String value) {
        // Clicking the field opens the menu dialog, and idling lets it show before it is searched.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the menu just opened. The row holding the TextView with the value
        // is clicked, not the TextView itself. A value absent from the menu makes find return
        // null, and the call then throws a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((View) find(dialog.getWindow().getDecorView(), value).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given string, or null if none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
