/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation when Api
 * calls create on this interface. Each method returns an RxJava Observable, so the request is sent
 * when the caller subscribes, not when the method is called. Parameters go out four ways: @Field
 * pairs in a form-encoded body, @Body objects serialized by the Retrofit converter, @Query pairs
 * in the URL, and @Header values such as signature and saveType. Several methods ending in Bl
 * duplicate another method. Some hit the same path with the same fields, while others target an
 * older v0 or unversioned path with a different field set.
 */
package com.elsania.eyehealth.base.net;

import com.elsania.common.http.BaseResponse;
import com.elsania.eyehealth.common.entity.AddressBook;
import com.elsania.eyehealth.common.entity.CheckAllData;
import com.elsania.eyehealth.common.entity.DiopterEntity;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.FuzzyData;
import com.elsania.eyehealth.common.entity.LoginResponse;
import com.elsania.eyehealth.common.entity.MTDataVersion;
import com.elsania.eyehealth.common.entity.PhysiqueEntity;
import com.elsania.eyehealth.common.entity.PlanBaseInfo;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.entity.ScreenInfo;
import com.elsania.eyehealth.common.entity.SlitLampRequestEntity;
import com.elsania.eyehealth.common.entity.StudentAndDeviceEntity;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.entity.UploadData;
import com.elsania.eyehealth.common.entity.UploadDataMY;
import com.elsania.eyehealth.common.entity.Wanandroid;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant.
     */
    String PLATFORM_DEFAULT = "APPBULU";


    @FormUrlEncoded
    @POST("/user/login")
    Observable<LoginResponse> login(@Field("username") String username, @Field("password") String password);

    /**
     * Builds exactly the same request as login, with the same path and fields, so editing one
     * leaves the other unchanged.
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<LoginResponse> loginBl(@Field("username") String username, @Field("password") String password);

    /**
     * Pairs a per-call signature header with a body object serialized by the converter; the
     * signature-guarded plan and planMY endpoints below follow the same pattern.
     */
    @POST("/admin/app/my/login")
    Observable<LoginResponse> loginByWifi(@Header("signature") String signature, @Body EasyBean map);

    @POST("/admin/screening/v1/dioptricData")
    Observable<BaseResponse> dioptricData(@Body DiopterEntity diopterEntity);

    /**
     * Takes the same body type as saveAnalogRefractBl but posts under the v3 prefix, whereas the
     * Bl variant uses the unversioned path.
     */
    @POST("/v3/admin/screening/saveAnalogRefract")
    Observable<BaseResponse> saveAnalogRefract(@Body DiopterEntity diopterEntity);

    @POST("/admin/screening/saveAnalogRefract")
    Observable<BaseResponse> saveAnalogRefractBl(@Body DiopterEntity diopterEntity);

    @FormUrlEncoded
    @POST("/admin/screening/noCheckRefractReason")
    Observable<BaseResponse> noCheckRefractReason(@Field("cardNo") String cardNo, @Field("refractReason") String refractReason);

    @FormUrlEncoded
    @POST("/admin/screening/noCheckRefractReason")
    Observable<BaseResponse> noCheckRefractReasonBl(@Field("cardNo") String cardNo, @Field("refractReason") String refractReason);

    @POST("/v3/admin/huizhou/disease/upload")
    Observable<ResponsePhysique> commitPhysiqueData(@Body PhysiqueEntity physiqueEntity);

    @FormUrlEncoded
    @POST("v0/admin/screeningStudentLocal/getScreeningStudentLocalInfoByCardNo")
    Observable<BaseResponse<StudentAndDeviceEntity>> getScreeningStudentInfoByCardNoBl(
            @Field("cardNo") String cardNo,
            @Field("checkType") int checkType,
            @Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("v3/admin/screeningStudentLocal/getScreeningStudentLocalInfoByCardNo")
    Observable<BaseResponse<StudentEntity>> getScreeningStudentWifiInfoByCardNo(
            @Field("cardNo") String cardNo,
            @Field("checkType") int checkType);

    /**
     * Wrapping the result in Response delivers non-2xx replies through onNext with their status
     * and error body, instead of as an HttpException through onError, so callers must check
     * isSuccessful themselves.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screeningStudentLocal/studentLocalInfo")
    Observable<Response<BaseResponse<StudentAndDeviceEntity>>> getScreeningStudentLocalInfoByCardNo(
            @Field("cardNo") String cardNo,
            @Field("checkType") int checkType,
            @Field("deviceNo") String deviceNo);

    @POST("v3/admin/screening/saveMTData")
    Observable<ResponsePhysique> saveMTVisualResult(@Body MTDataVersion mtDataVersion);


    /**
     * Primitive double and int fields are always sent, so an unmeasured value goes out as a number
     * such as 0.0 rather than being left out.
     */
    @FormUrlEncoded
    @POST("/v0/admin/screening/saveVisualResult")
    Observable<BaseResponse> saveVisualResultBl(
            @Field("pupillaryDistance") double pupillaryDistance,
            @Field("cardNo") String cardNo,
            @Field("spotCheckFlag") int spotCheckFlag,
            @Field("oneLeftAxis") double oneLeftAxis,
            @Field("oneLeftDc") double oneLeftDc,
            @Field("oneLeftDs") double oneLeftDs,
            @Field("oneLeftSe") double oneLeftSe,
            @Field("oneRightAxis") double oneRightAxis,
            @Field("oneRightDc") double oneRightDc,
            @Field("oneRightDs") double oneRightDs,
            @Field("oneRightSe") double oneRightSe,
            @Field("oneDevicename") String oneDevicename,
            @Field("refractReason") String refractReason,
            @Field("oneDevicenameNo") String oneDevicenameNo,
            @Field("platform") String platform,
            @Field("unitOfAttribution") String unitOfAttribution
    );

    /**
     * Carries the same refraction fields as saveVisualResultBl but posts to the v3 dioptricInfo
     * path. It sends saveType as a header instead of platform and unitOfAttribution.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/dioptricInfo")
    Observable<BaseResponse> saveVisualResult(
            @Field("pupillaryDistance") double pupillaryDistance,
            @Field("cardNo") String cardNo,
            @Field("spotCheckFlag") int spotCheckFlag,
            @Field("oneLeftAxis") double oneLeftAxis,
            @Field("oneLeftDc") double oneLeftDc,
            @Field("oneLeftDs") double oneLeftDs,
            @Field("oneLeftSe") double oneLeftSe,
            @Field("oneRightAxis") double oneRightAxis,
            @Field("oneRightDc") double oneRightDc,
            @Field("oneRightDs") double oneRightDs,
            @Field("oneRightSe") double oneRightSe,
            @Field("oneDevicename") String oneDevicename,
            @Field("refractReason") String refractReason,
            @Field("oneDevicenameNo") String oneDevicenameNo,
            @Header("saveType") int saveType);

    /**
     * Retrofit binds values by annotation, but callers pass arguments by position. Swapping any of
     * the adjacent String parameters (left/right, naked/corrected, chart values) still compiles
     * and silently sends values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/visionInfo")
    Observable<BaseResponse> saveVisionResult(
            @Field("glasses") int glasses,
            @Field("cardNo") String cardNo,
            @Field("oneDevicename") String oneDevicename,
            @Field("nakedVisionLeft") String nakedVisionLeft,
            @Field("nakedVisionRight") String nakedVisionRight,
            @Field("cvaLeft") String cvaLeft,
            @Field("cvaRight") String cvaRight,
            @Field("visionReason") String visionReason,
            @Field("versionDeviceNo") String versionDeviceNo,
            @Header("saveType") int saveType,
            @Field("oklNakedVisionLeft")String oklNakedVisionLeft,
            @Field("oklNakedVisionRight")String oklNakedVisionRight,
            @Field("nakedVisionChartLeft") String nakedVisionChartLeft,
            @Field("nakedVisionChartRight") String nakedVisionChartRight,
            @Field("cvaChartLeft") String cvaChartLeft,
            @Field("cvaChartRight") String cvaChartRight
    );


    /**
     * Two overloads share this path and are told apart only by argument count; this nine-argument
     * form sends no explain, platform or unitOfAttribution fields.
     */
    @FormUrlEncoded
    @POST("/v0/admin/screening/saveVisionResult")
    Observable<BaseResponse> saveVisionResultBl(
            @Field("glasses") int glasses,
            @Field("cardNo") String cardNo,
            @Field("oneDevicename") String oneDevicename,
            @Field("nakedVisionLeft") String nakedVisionLeft,
            @Field("nakedVisionRight") String nakedVisionRight,
            @Field("cvaLeft") String cvaLeft,
            @Field("cvaRight") String cvaRight,
            @Field("visionReason") String visionReason,
            @Field("versionDeviceNo") String versionDeviceNo
    );


    /**
     * Appends per-eye explanation fields, platform and unitOfAttribution after the nine shared
     * fields.
     */
    @FormUrlEncoded
    @POST("/v0/admin/screening/saveVisionResult")
    Observable<BaseResponse> saveVisionResultBl(
            @Field("glasses") int glasses,
            @Field("cardNo") String cardNo,
            @Field("oneDevicename") String oneDevicename,
            @Field("nakedVisionLeft") String nakedVisionLeft,
            @Field("nakedVisionRight") String nakedVisionRight,
            @Field("cvaLeft") String cvaLeft,
            @Field("cvaRight") String cvaRight,
            @Field("visionReason") String visionReason,
            @Field("versionDeviceNo") String versionDeviceNo,
            @Field("leftCavExplain")String leftCavExplain,
            @Field("leftVnExplain")String leftVnExplain,
            @Field("rightCavExplain")String rightCavExplain,
            @Field("rightVnExplain")String rightVnExplain,
            @Field("platform")String platform,
            @Field("unitOfAttribution") String unitOfAttribution
    );

    @FormUrlEncoded
    @POST("/v3/admin/screening/eyeInfo")
    Observable<BaseResponse> saveEyeInfo(
            @Field("cardNo")String cardNo,
            @Field("threeLeftDs")Integer threeLeftDs,
            @Field("threeRightDs")Integer threeRightDs,
            @Field("threeLeftDc")Integer threeLeftDc,
            @Field("threeRightDc")Integer threeRightDc,
            @Field("threeLeftAxis")Integer threeLeftAxis,
            @Field("threeRightAxis")Integer threeRightAxis,
            @Field("threeLeftSe")Integer threeLeftSe,
            @Field("threeRightSe")Integer threeRightSe,
            @Field("threeEyePositionLeft")Integer threeEyePositionLeft,
            @Field("threeEyePositionRight")Integer threeEyePositionRight,
            @Field("reserve2")String reserve2,
            @Header("saveType")int saveType);

    /**
     * twoRightSe comes before twoLeftSe, while the Ds pair runs left then right, so callers cannot
     * assume a consistent left-right order.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/heightAndWeightInfo")
    Observable<BaseResponse> saveWhInfo(
            @Field("cardNo")String cardNo,
            @Field("twoRightSe")Float twoRightSe,
            @Field("twoLeftSe")Float twoLeftSe,
            @Field("reserve2")String reserve2,
            @Field("twoLeftDs")String twoLeftDs,
            @Field("twoRightDs")String twoRightDs,
            @Header("saveType")int saveType);

    /**
     * Each condition is an Integer, and any null one is omitted from the form, as in saveEyeInfo.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/diseaseInfo")
    Observable<BaseResponse> saveDiseaseInfo(
            @Field("cardNo")String cardNo,
            @Field("hepatitis")Integer hepatitis,
            @Field("nephritis")Integer nephritis,
            @Field("cardiopathy")Integer cardiopathy,
            @Field("hypertension")Integer hypertension,
            @Field("anemia")Integer anemia,
            @Field("diabetes")Integer diabetes,
            @Field("allergicasthma")Integer allergicasthma,
            @Field("disability")Integer disability,
            @Header("saveType")int saveType);

    /**
     * The four planMY upload methods take the same signature header and UploadDataMY body and
     * differ only in path.
     */
    @POST("/admin/app/planMY/uploadRefractionInfo")
    Observable<ResponsePhysique<EasyBean>> uploadRefractionInfo(
            @Header("signature") String signature,
            @Body UploadDataMY uploadData);

    @POST("/admin/app/planMY/uploadBioInfo")
    Observable<ResponsePhysique<EasyBean>> uploadBioInfo(
            @Header("signature") String signature,
            @Body UploadDataMY uploadData);

    @POST("/admin/app/planMY/uploadSlitLampInfo")
    Observable<ResponsePhysique<EasyBean>> uploadSlitLampInfo(
            @Header("signature") String signature,
            @Body UploadDataMY uploadData);

    @POST("/admin/app/planMY/uploadVisionInfo")
    Observable<ResponsePhysique<EasyBean>> uploadVisionInfo(
            @Header("signature") String signature,
            @Body UploadDataMY uploadData);


    /**
     * The student data travels as one string field, studentStr, and a null userId or inType is
     * omitted from the form.
     */
    @FormUrlEncoded
    @POST("/admin/app/planMY/addStudent")
    Observable<BaseResponse> addStudent(
            @Header("signature") String signature,
            @Field("studentStr") String studentStr,
            @Field("userId") Long userId,
            @Field("inType") Integer inType
            );

    @FormUrlEncoded
    @POST("/admin/app/planMY/accessStudentInfo")
    Observable<ResponsePhysique<PlanBaseInfo>> accessStudentInfo(
            @Header("signature") String signature,
            @Field("planCode") String planCode,
            @Field("schoolId") String schoolId,
            @Field("maxStudentId") String maxStudentId);

    /**
     * A POST with no body: planCode, leaderId and teamId go in the URL query string, and any null
     * value is dropped from it.
     */
    @POST("/admin/app/planMY/planBaseInfo")
    Observable<ResponsePhysique<PlanBaseInfo>> getPlanInfo(
            @Header("signature") String signature,
            @Query("planCode") String planCode,
            @Query("leaderId") String leaderId,
            @Query("teamId") String teamId);

    @POST("/admin/app/planMY/planStatus")
    Observable<ResponsePhysique<EasyBean>> getPlanStatus(
            @Header("signature") String signature,
            @Query("planCode") String planCode
    );

    /**
     * Sends no signature header and names the card key studentCard rather than cardNo.
     */
    @FormUrlEncoded
    @POST("/v3/admin/huizhou/disease/checkItems")
    Observable<ResponsePhysique<CheckAllData>> checkAllItems(
            @Field("studentCard") String studentCard,
            @Field("planCode") String planCode);

    /**
     * Posts to the plan path rather than planMY and takes UploadData instead of UploadDataMY.
     */
    @POST("/admin/app/plan/cloudUpload")
    Observable<ResponsePhysique<Object>> cloudUpload(
            @Header("signature") String signature,
            @Body UploadData uploadData);

    @POST("/v3/admin/screeningStudentLocal/fuzzyQueryStudent")
    Observable<BaseResponse<FuzzyData>> fuzzyQueryStudent(@Query("fuzzyName") String fuzzyName);

    @POST("/admin/app/plan/finishPlan")
    Observable<ResponsePhysique<Object>> finishPlan(
            @Header("signature") String signature,
            @Query("planCode") String planCode);

    @FormUrlEncoded
    @POST("/v3/admin/screening/getScreeningInfo")
    Observable<BaseResponse<ScreenInfo>> getScreeningInfo(@Field("cardNo") String cardNo);

    @FormUrlEncoded
    @POST("/user/logout")
    Observable<BaseResponse> logout(@Field("id") String id);

    /**
     * Builds exactly the same request as logout.
     */
    @FormUrlEncoded
    @POST("/user/logout")
    Observable<BaseResponse> logoutBl(@Field("id") String id);

    @POST("/v3/admin/recheck/slitLamp")
    Observable<BaseResponse> slitLamp(@Body SlitLampRequestEntity requestEntity);

    /**
     * Declares no parameters, so Retrofit sends the POST with an empty body.
     */
    @POST("/UnicomAppManageApi/v1/app/refreshUser")
    Observable<BaseResponse<Object>> updateUser();

    /**
     * The reply maps straight to AddressBook rather than to a BaseResponse wrapper, so no code or
     * message envelope is expected.
     */
    @GET("text")
    Observable<AddressBook> getAddressBook();

    @GET("wxarticle/chapters/json")
    Observable<Wanandroid> testApi();

    @HEAD
    Observable<Response<Void>> textHead(
            @Url String url
    );
}
