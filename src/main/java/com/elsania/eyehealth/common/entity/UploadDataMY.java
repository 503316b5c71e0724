package com.elsania.eyehealth.common.entity;

import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;

/**
 * JSON body of the upload*Info calls: the card number and the record.
 */
public class UploadDataMY {
    private String cardNo;
    private ScreeningPlanInfoModel planInfo;

    public UploadDataMY(ScreeningPlanInfoModel planInfo) {
        this.cardNo = planInfo.getCardNo();
        this.planInfo = planInfo;
    }
}
