/*
 * Saves three partial plan records for one card through ScreeningPlanInfoCrud.upgradeWithSave and
 * reads the stored JSON row back after each save. A save must merge its own section into the row,
 * and fields written by earlier saves must stay.
 */
package com.elsania.eyehealth.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elsania.eyehealth.TestSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreeningPlanInfoCrudTest {
    private static final String CARD = "CRUD-001";

    @Test
    public void savingOneSectionKeepsTheOthers() {
        ScreeningPlanInfoModel first = new Gson().fromJson(
                "{\"cardNo\":\"" + CARD + "\",\"studentName\":\"王小明\",\"age\":9}", ScreeningPlanInfoModel.class);
        first.setNakedVisionLeft(4.9f);
        first.setNakedVisionRight(4.8f);
        first.setOneLeftDs(-1.25f);
        // This first save brings the identity fields from the JSON along with the vision and
        // refraction values. Later models are built from the card number alone, so those fields
        // must survive from here.
        ScreeningPlanInfoCrud.upgradeWithSave(first, 1, 1, 0, 0, 0);

        ScreeningPlanInfoModel bio = new ScreeningPlanInfoModel(CARD);
        ScreeningPlanInfoBioModel bioModel = new ScreeningPlanInfoBioModel();
        bioModel.setBioOdAl(23.5f);
        bio.setDataBio(bioModel);
        bio.setBioStatus(1);
        // Only the fourth section flag is set here; the assertions below expect the bio section
        // and its status to join the row without disturbing vision or refraction.
        ScreeningPlanInfoCrud.upgradeWithSave(bio, 0, 0, 0, 1, 0);

        JsonObject row = TestSession.row(CARD);
        assertEquals(4.9f, row.get("nakedVisionLeft").getAsFloat(), 0f);
        assertEquals(-1.25f, row.get("oneLeftDs").getAsFloat(), 0f);
        assertEquals(23.5f, row.getAsJsonObject("screeningPlanInfoBio").get("bioOdAl").getAsFloat(), 0f);
        assertEquals(1, row.get("bioStatus").getAsInt());
        assertEquals("王小明", row.get("studentName").getAsString());

        // A vision save replaces the whole vision section: the right eye it leaves out is gone
        ScreeningPlanInfoModel vision = new ScreeningPlanInfoModel(CARD);
        vision.setNakedVisionLeft(5.0f);
        ScreeningPlanInfoCrud.upgradeWithSave(vision, 0, 1, 0, 0, 0);

        row = TestSession.row(CARD);
        assertEquals(5.0f, row.get("nakedVisionLeft").getAsFloat(), 0f);
        assertFalse(row.has("nakedVisionRight"));
        assertEquals(-1.25f, row.get("oneLeftDs").getAsFloat(), 0f);
        assertEquals(23.5f, row.getAsJsonObject("screeningPlanInfoBio").get("bioOdAl").getAsFloat(), 0f);
        assertEquals("王小明", row.get("studentName").getAsString());
        // Age came only from the first save; the vision model never sets it, yet it is still in
        // the row.
        assertEquals(9, row.get("age").getAsInt());
    }
}
