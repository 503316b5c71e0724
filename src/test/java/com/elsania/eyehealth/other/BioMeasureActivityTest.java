/*
 * Drives the biometric measurement screen under Robolectric. It covers range checks on cells, the
 * missing-item reason dialog, a local save under link style 1 with direct style 0, and an upload
 * under direct style 1. The server refuses a second upload of the same card. Cells live in a
 * RecyclerView, so each one is reached through a forced layout.
 */
package com.elsania.eyehealth.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.TestSession;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BioMeasureActivityTest {
    /**
     * Toast for a cell value outside the allowed range; the bounds themselves pass.
     */
    private static final String RANGE = "输入的数字范围必须在-1000至1000之内";

    @Test
    public void refusesOutOfRangeAsksReasonForEmptyCellsAndSavesLocally() {
        String card = "BM-3001";
        TestSession.begin(1, 0, card, 9);
        DataCenter.getInstance().setPlanInfoModel(new Gson().fromJson(
                "{\"cardNo\":\"" + card + "\",\"studentName\":\"王小明\",\"sex\":1,\"age\":9}", ScreeningPlanInfoModel.class));
        BioMeasureActivity activity = Robolectric.buildActivity(BioMeasureActivity.class).setup().get();
        assertEquals("王小明", activity.tvUserName.getText().toString());
        fillAll(activity);

        // 1000.5 is just over the upper bound and -1000.5 just under the lower one, and each
        // commit is refused before any dialog opens.
        cell(activity, 3, true).setText("1000.5");
        assertRefused(activity);
        cell(activity, 3, true).setText("23.5");
        cell(activity, 7, false).setText("-1000.5");
        assertRefused(activity);
        // -1000 sits on the bound and passes; it is what gets saved as bioOdCct.
        cell(activity, 7, false).setText("-1000");

        // An empty cell asks for a reason; after cancel and an edit, the reason goes with the
        // edited values. An empty reason is refused.
        cell(activity, 12, false).setText("");
        click(activity.findViewById(R.id.btn_commit));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        click(reason.findViewById(R.id.reason_btn_cancel));
        cell(activity, 3, true).setText("24.5");
        click(activity.findViewById(R.id.btn_commit));
        // The same reason dialog shows again after the cancel and the edit.
        assertTrue(reason.isShowing());
        click(reason.findViewById(R.id.reason_btn_ensure));
        assertEquals("请输入缺项原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((EditText) reason.findViewById(R.id.reason_et)).setText("不配合");
        click(reason.findViewById(R.id.reason_btn_ensure));
        // A local save finishes at once and toasts success, so no waitFor is needed.
        assertTrue(activity.isFinishing());
        assertEquals("提交数据成功", ShadowToast.getTextOfLatestToast());

        JsonObject row = TestSession.row(card);
        assertEquals(1, row.get("bioStatus").getAsInt());
        JsonObject bio = row.getAsJsonObject("screeningPlanInfoBio");
        // Left cells map to the Os fields and right cells to the Od ones. Row 1 left, 41.1, is
        // bioOsK1. Row 12 left, 40+12 = 52.1, is bioOsWtw. Row 12 right was emptied, so bioOdWtw
        // is absent.
        assertEquals(41.1f, bio.get("bioOsK1").getAsFloat(), 0);
        assertEquals(24.5f, bio.get("bioOsAl").getAsFloat(), 0);
        assertEquals(-1000f, bio.get("bioOdCct").getAsFloat(), 0);
        // Row 5 is a whole-number row, so its left cell holds 110+5 = 115.
        assertEquals(115, bio.get("bioOsAone").getAsInt());
        assertEquals(42.12f, bio.get("bioOdK2").getAsFloat(), 0);
        assertEquals(52.1f, bio.get("bioOsWtw").getAsFloat(), 0);
        assertNull(bio.get("bioOdWtw"));
        assertEquals("不配合", bio.get("bioReason").getAsString());
    }

    @Test
    public void directStyleOneUploadsBioSection() {
        // begin clears the plan model and none is set here; the name shown still matches the
        // student entity that begin stores.
        TestSession.begin(1, 1, "BM-3002", 9);
        BioMeasureActivity activity = Robolectric.buildActivity(BioMeasureActivity.class).setup().get();
        assertEquals("王小明", activity.tvUserName.getText().toString());
        fillAll(activity);
        click(activity.findViewById(R.id.btn_commit));
        TestSession.waitFor(activity::isFinishing);
        // The upload sends the whole plan as JSON in one planInfo field, which is parsed here to
        // read the bio section.
        JsonObject plan = JsonParser.parseString(TestSession.server()
                .received("BM-3002", "/admin/app/planMY/uploadBioInfo").get("planInfo")).getAsJsonObject();
        assertEquals(1, plan.get("bioStatus").getAsInt());
        assertEquals(41.1f, plan.getAsJsonObject("screeningPlanInfoBio").get("bioOsK1").getAsFloat(), 0);

        // The server refuses a second upload of the card; the screen stays open to submit again.
        BioMeasureActivity again = Robolectric.buildActivity(BioMeasureActivity.class).setup().get();
        fillAll(again);
        click(again.findViewById(R.id.btn_commit));
        // The refusal arrives asynchronously, so the test waits for its toast.
        TestSession.waitFor(() -> "该学生此项检查已提交过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertFalse(again.isReplay);
    }

    /** Row i (1..12) gets left 40+i ".1" and right 40+i ".12"; the two whole-number rows get 110+i and 120+i. */
    private static void fillAll(BioMeasureActivity activity) {
        for (int i = 1; i <= 12; i++) {
            // Rows 5 and 6 take whole numbers; every other row gets one decimal on the left and
            // two on the right.
            boolean whole = i == 5 || i == 6;
            cell(activity, i, true).setText(whole ? String.valueOf(110 + i) : (40 + i) + ".1");
            cell(activity, i, false).setText(whole ? String.valueOf(120 + i) : (40 + i) + ".12");
        }
    }

    /** The row's input, with the list laid out tall enough (again after each layout pass) for all rows to exist. */
    private static EditText cell(BioMeasureActivity activity, int row, boolean left) {
        RecyclerView rv = activity.rvDataInput;
        // An exact 1000 by 20000 measure and layout, repeated on each call, lets the list bind a
        // holder for every row so that the row's holder can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(row).itemView
                .findViewById(left ? R.id.et_bio_left : R.id.et_bio_right);
    }

    private static void assertRefused(BioMeasureActivity activity) {
        // Clearing toasts first makes the assertion read this commit's toast rather than an
        // earlier one.
        ShadowToast.reset();
        click(activity.findViewById(R.id.btn_commit));
        assertEquals(RANGE, ShadowToast.getTextOfLatestToast());
        // No dialog has been shown in this test yet, so null shows that the range check stopped
        // the commit before the reason dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
