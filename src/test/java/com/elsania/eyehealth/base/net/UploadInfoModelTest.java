package com.elsania.eyehealth.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elsania.eyehealth.TestSession;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.ResponsePhysique;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadInfoModelTest {
    private static final String CARD = "UPL-001";

    @Test
    public void unknownTypeReportsErrorWithoutSending() {
        TestSession.begin(1, 1, CARD, 9);
        List<String> errors = new ArrayList<>();
        new UploadInfoModel().uploadInfoWithType(new ScreeningPlanInfoModel(CARD), 2, new UploadInfoModel.Callback() {
            @Override
            public void onError(String msg) {
                errors.add(msg);
            }

            @Override
            public void onSuccess(ResponsePhysique<EasyBean> r) {
                errors.add("success");
            }
        });
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("2"));
        for (String item : new String[]{"uploadVisionInfo", "uploadRefractionInfo", "uploadSlitLampInfo", "uploadBioInfo"}) {
            assertNull(TestSession.server().received(CARD, "/admin/app/planMY/" + item));
        }
        // Issue 6: the RxCache stand-in gives the cache service
        assertNotNull(Api.getApiCacheService());
    }
}
