/*
 * Submits one student's vision result, either to the server or to local storage, and reports back
 * through VisionCheckResultView. putEyeCheckResult picks its path from
 * SgApp.getCurrentLinkStyle(). Style 2 sends the values through the API. Style 1 fills a
 * ScreeningPlanInfoModel, which is then saved locally or uploaded depending on
 * SgApp.getCurrentDirectStyle(). The shared isReplay flag blocks a new submission until the
 * current one has finished.
 */
package com.elsania.eyehealth.vision;

import android.text.TextUtils;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.http.BaseResponse;
import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.common.util.LogUtils;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.device.db.DBCenter;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.base.net.ApiService;
import com.elsania.eyehealth.base.net.UploadInfoModel;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoCrud;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.simple.MainContract;
import com.elsania.eyehealth.common.utils.CommonDateUtil;
import com.elsania.visualchartcontrol.Config;

public class VisionResultPresenter extends BasePresenter<MainContract.Model, VisionCheckResultView> {
    /**
     * Starts true so the first call proceeds. putEyeCheckResult sets it to false, and the
     * callbacks, the local save and the catch block set it back to true.
     */
    public boolean isReplay = true;

    public VisionResultPresenter(VisionCheckResultView rootView) {
        super(rootView);
    }

    /**
     * 上传视力信息
     */
    public void putEyeCheckResult(int glasses, String cardNo, String redLookResult, String uncvaLeft, String uncvaRight, String cvaLeft, String cvaRight, String visionReason) {
        // A call made while another submission is still pending returns at once and shows nothing.
        if (!isReplay) {
            return;
        }
        mRootView.showLoading();
        try {
            isReplay = false;

            // The device type from DataCenter is recorded with the result; when it is null or
            // empty, "shoudong" is used instead.
            String equipment_num = DataCenter.getInstance().getDeviceType();
            if (TextUtils.isEmpty(equipment_num)) {
                equipment_num = "shoudong";
            }

            if (SgApp.getCurrentLinkStyle() == 2) {
                //网络
                if (SgApp.visual_type == 1) {
                    // Only values that contain '+' are converted, and spaces are removed first, so
                    // "0.8 +2" reaches getVisual5 as "0.8+2". Empty or null values pass through
                    // unchanged.
                    if (!TextUtils.isEmpty(uncvaLeft) && uncvaLeft.contains("+")) {
                        uncvaLeft = getVisual5(uncvaLeft.replace(" ", ""));
                    }
                    if (!TextUtils.isEmpty(uncvaRight) && uncvaRight.contains("+")) {
                        uncvaRight = getVisual5(uncvaRight.replace(" ", ""));
                    }
                    if (!TextUtils.isEmpty(cvaLeft) && cvaLeft.contains("+")) {
                        cvaLeft = getVisual5(cvaLeft.replace(" ", ""));
                    }
                    if (!TextUtils.isEmpty(cvaRight) && cvaRight.contains("+")) {
                        cvaRight = getVisual5(cvaRight.replace(" ", ""));
                    }
                }
                // The four empty strings and the default platform are sent unchanged on every call,
                // and the logged-in user's team id is sent as a string.
                Api.getApiService().saveVisionResultBl(glasses,
                        cardNo,
                        redLookResult,
                        uncvaLeft,
                        uncvaRight,
                        cvaLeft,
                        cvaRight,
                        visionReason,
                        equipment_num,
                        "",
                        "",
                        "",
                        "",
                        ApiService.PLATFORM_DEFAULT,
                        String.valueOf(DataCenter.getInstance().getUserData().getUser().getTeamId()))
                        .compose(RxHelper.io_main())
                        .as(bindLifecycle())
                        .subscribe(new CommonObserver<BaseResponse>() {
                            // On failure, submission is re-enabled and the generic internet-error
                            // text is shown; nothing is saved.
                            @Override
                            protected void onError(String errorMsg) {
                                isReplay = true;
                                mRootView.hideLoading();
                                mRootView.showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                            }

                            @Override
                            protected void onSuccess(BaseResponse response) {
                                isReplay = true;
                                mRootView.hideLoading();
                                ToastUtils.showToast(response.message);
                                // On success the view saves its data and closes, and the vision
                                // count stored for the current student's ID card is cleared.
                                if (response.succeed()) {
                                    mRootView.saveEyesData();
                                    mRootView.finishActivity();
                                    DBCenter.getInstance().clearVisionCount(DataCenter.getInstance().getCurrentStudentIdCard());
                                } else {
                                    // resultCode 4 saves the data and shows the server message but
                                    // keeps the screen open. resultCode 10 shows the message and
                                    // closes without saving. Any other failure shows only the
                                    // toast above.
                                    if (response.resultCode == 4) {
                                        mRootView.saveEyesData();
                                        mRootView.showRemind(response.message);
                                    } else if (response.resultCode == 10) {
                                        mRootView.showRemind(response.message);
                                        mRootView.finishActivity();
                                    }
                                }
                            }
                        });
            } else if (SgApp.getCurrentLinkStyle() == 1) {

                //单机
                ScreeningPlanInfoModel planInfoModel;
                // Direct style 0 updates the plan model that DataCenter already holds; any other
                // style starts a new model keyed by the local student's card number.
                if (SgApp.getCurrentDirectStyle() == 0) {
                    planInfoModel = DataCenter.getInstance().getPlanInfoModel();
                } else {
                    planInfoModel = new ScreeningPlanInfoModel(DataCenter.getInstance().getStudentLocalEntity().getCardNo());
                }
                planInfoModel.setExamineId(DataCenter.getInstance().getUserData().getUser().getId());
                planInfoModel.setExaminator(DataCenter.getInstance().getUserData().getUser().getUsername());  //设置检查者
                // Empty values are stored as null. A non-numeric string such as "4.9+" makes
                // Float.valueOf throw NumberFormatException, and the catch block reports that as a
                // data-format error.
                planInfoModel.setNakedVisionLeft(TextUtils.isEmpty(uncvaLeft) ? null : Float.valueOf(uncvaLeft));
                planInfoModel.setNakedVisionRight(TextUtils.isEmpty(uncvaRight) ? null : Float.valueOf(uncvaRight));
                planInfoModel.setCvaLeft(TextUtils.isEmpty(cvaLeft) ? null : Float.valueOf(cvaLeft));
                planInfoModel.setCvaRight(TextUtils.isEmpty(cvaRight) ? null : Float.valueOf(cvaRight));
                planInfoModel.setGlasses(glasses);
                planInfoModel.setVisionReason(visionReason);
                planInfoModel.setVisionDeviceNo(equipment_num);//设置设备型号
                planInfoModel.setReserve1(redLookResult);
                planInfoModel.setVersionExamineDate(CommonDateUtil.getCurrentDate());
                planInfoModel.setVersionStatus(1);
                if (SgApp.getCurrentDirectStyle() == 0) {
                    //单机保存
                    ScreeningPlanInfoCrud.upgradeWithSave(planInfoModel, 0, 1, 0, 0, 0);
                    isReplay = true;
                    ToastUtils.showToast("数据保存成功");
                    mRootView.hideLoading();
                    mRootView.finishActivity();
                } else {
                    UploadInfoModel uploadInfoModel = new UploadInfoModel();
                    // The upload reports through a callback. On error, submission is re-enabled
                    // and the internet-error text is shown.
                    uploadInfoModel.uploadInfoWithType(planInfoModel, 0, new UploadInfoModel.Callback() {
                        @Override
                        public void onError(String msg) {
                            isReplay = true;
                            mRootView.hideLoading();
                            mRootView.showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                        }

                        @Override
                        public void onSuccess(ResponsePhysique<EasyBean> responseP) {
                            isReplay = true;
                            mRootView.hideLoading();
                            // A successful reply with an empty message shows "提交数据成功"; otherwise
                            // the server's message is shown. The screen closes only when the reply
                            // succeeded.
                            ToastUtils.showToast(responseP.succeed() && TextUtils.isEmpty(responseP.getMessage()) ? "提交数据成功" : responseP.getMessage());
                            if (responseP.succeed()) {
                                mRootView.finishActivity();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Covers exceptions thrown while the request or model is being built, such as a bad
            // number format. Failures reported later arrive through the callbacks instead.
            if (mRootView != null) {
                isReplay = true;
                mRootView.hideLoading();
                mRootView.showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            }
            LogUtils.d("saveVisionResult e : " + e);
        }
    }

    /**
     * Splits on '+', looks up the part before it in Config.chartListC, and returns the entry at
     * the same index of Config.chartListC5; the part after '+' is dropped. For "0.8+2" the key is
     * "0.8", and if that key is at index 3 the result is chartListC5.get(3).
     */
    private String getVisual5(String visual) {
        String[] splits = visual.split("\\+");
        String key = splits[0];
        for (int i = 0; i < Config.chartListC.size(); i++) {
            if (Config.chartListC.get(i).equals(key.trim())) {
                return Config.chartListC5.get(i);
            }
        }
        // With no match, the input is returned unchanged, plus sign included.
        return visual;
    }
}
