package com.elsania.eyehealth.common.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommitDataTest {

    @Test
    public void flagDecidesUploadAndReason() {
        CommitData<String> data = new CommitData<>("record");
        // the starting value: complete, upload without a reason
        assertTrue(data.isCanUpload());
        assertFalse(data.shouldShowReason());
        // items left empty: upload after a reason
        data.flag = 1;
        assertTrue(data.isCanUpload());
        assertTrue(data.shouldShowReason());
        // a value not parsed, a value out of range: no upload
        data.flag = 0;
        assertFalse(data.isCanUpload());
        data.flag = 11;
        assertFalse(data.isCanUpload());
    }
}
