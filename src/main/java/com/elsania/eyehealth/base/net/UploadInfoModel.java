/*
 * Sends one section of a screening record to the server and reports the outcome through a
 * Callback. uploadInfoWithType picks the service endpoint from the type code and signs the call
 * with the logged-in user's id. It wraps the record in UploadDataMY, runs the request off the main
 * thread and delivers the result back on it.
 */
package com.elsania.eyehealth.base.net;

import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.database.ScreeningPlanInfoModel;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.entity.UploadDataMY;

import io.reactivex.Observable;

/**
 * Uploads one section of a plan record to the screening server.
 */
public class UploadInfoModel {

    public interface Callback {
        void onError(String msg);

        void onSuccess(ResponsePhysique<EasyBean> r);
    }

    /**
     * @param type 0 vision, 1 refraction, 4 slit lamp, 5 biometry
     */
    public void uploadInfoWithType(ScreeningPlanInfoModel model, int type, Callback callback) {
        // The user id as text serves as the signature. DataCenter must hold user data with its
        // user set, or this throws before any request is made.
        String signature = String.valueOf(DataCenter.getInstance().getUserData().getUser().getId());
        UploadDataMY body = new UploadDataMY(model);
        Observable<ResponsePhysique<EasyBean>> observable;
        switch (type) {
            case 0:
                observable = Api.getApiService().uploadVisionInfo(signature, body);
                break;
            case 1:
                observable = Api.getApiService().uploadRefractionInfo(signature, body);
                break;
            case 4:
                observable = Api.getApiService().uploadSlitLampInfo(signature, body);
                break;
            case 5:
                observable = Api.getApiService().uploadBioInfo(signature, body);
                break;
            // An unknown type reports an error at once, on the calling thread, and sends nothing.
            default:
                callback.onError("未知的上传类型: " + type);
                return;
        }
        // CommonObserver turns network and HTTP failures into message text for onError. Any reply
        // that parses reaches onSuccess whatever status it carries inside, so the server's own
        // result has to be checked by the callback.
        observable.compose(RxHelper.io_main())
                .subscribe(new CommonObserver<ResponsePhysique<EasyBean>>() {
                    @Override
                    protected void onSuccess(ResponsePhysique<EasyBean> response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }
}
