/*
 * Builds and sends this app's requests to one backend, one method per server action, with the
 * action picked by the c and m query values in each URL. Callers get the shared instance from
 * getApi, store the session token with setToken and pass a Context on to OkHttpClientManager with
 * setContext; the request methods then read the token at the moment they build a request. Form
 * requests refill one shared HashMap, mostly through initMap, and hand it to
 * OkHttpClientManager.postAsyn along with a typed ResultCallback. Requests that carry files build
 * a list of part names, a list of File objects and a Param list, adding each name next to its file
 * so the two lists line up by position. Replies arrive later through the callback; three methods
 * also return the ResultTag that postAsyn yields, and three others start file downloads into fixed
 * folders.
 */
package com.fenneren.api.apicore;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.fenneren.api.bean.AccurateAddContentRequest;
import com.fenneren.api.bean.AddCarOwnerRequest;
import com.fenneren.api.bean.AddCarRequest;
import com.fenneren.api.bean.AddCarTradeRequest;
import com.fenneren.api.bean.AddContactsTagResponse;
import com.fenneren.api.bean.AddContactsTagsResponse;
import com.fenneren.api.bean.AddExposureRequest;
import com.fenneren.api.bean.AddFreezerRequest;
import com.fenneren.api.bean.AddFrozenGoodsRequest;
import com.fenneren.api.bean.AddFrozenGoodsVideoRequest;
import com.fenneren.api.bean.AddFrozenGoodsWxRequest;
import com.fenneren.api.bean.AddGroupResponse;
import com.fenneren.api.bean.AddJobRequest;
import com.fenneren.api.bean.AddLoadCarRequest;
import com.fenneren.api.bean.AddMaintenanceShopRequest;
import com.fenneren.api.bean.AddMemberAddressRequest;
import com.fenneren.api.bean.AddMemberOtherRequest;
import com.fenneren.api.bean.AddOtherOwnerRequest;
import com.fenneren.api.bean.AddPetrolStationRequest;
import com.fenneren.api.bean.AddPurchaseFrozenGoodsRequest;
import com.fenneren.api.bean.AddRecruitRequest;
import com.fenneren.api.bean.AddRemitInfoReq;
import com.fenneren.api.bean.AliPay;
import com.fenneren.api.bean.AllProvinceCityEntity;
import com.fenneren.api.bean.Balance;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.BuySaleEntity;
import com.fenneren.api.bean.CancelTypeResponse;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CarMasterGuaranteeOrderList;
import com.fenneren.api.bean.CarTradeInfoEntity;
import com.fenneren.api.bean.CarrageInfoEntity;
import com.fenneren.api.bean.CommunityEntity;
import com.fenneren.api.bean.ContactsCallTimeResponse;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.bean.CreateFrozenGoodsOrderReq;
import com.fenneren.api.bean.CreateFrozenGoodsOrderResponse;
import com.fenneren.api.bean.CreateShopGoodsOrderReq;
import com.fenneren.api.bean.CreateShopGoodsOrderResponse;
import com.fenneren.api.bean.DateListInfo;
import com.fenneren.api.bean.DepositAgreementResponse;
import com.fenneren.api.bean.DirectJoinRequest;
import com.fenneren.api.bean.DisputeTypeCarRes;
import com.fenneren.api.bean.DistributionAgreement;
import com.fenneren.api.bean.EditRecruitRequest;
import com.fenneren.api.bean.FrozenGoodsApplyRefundReq;
import com.fenneren.api.bean.GetActivityPrizeResponse;
import com.fenneren.api.bean.GetActivityPrizeResult;
import com.fenneren.api.bean.GetBrandInfo;
import com.fenneren.api.bean.GetCarInfoResponseEntity;
import com.fenneren.api.bean.GetCarListEntity;
import com.fenneren.api.bean.GetCarListRequest;
import com.fenneren.api.bean.GetCarOwnerResponse;
import com.fenneren.api.bean.GetCarTradeListEntity;
import com.fenneren.api.bean.GetCarTradeListRequest;
import com.fenneren.api.bean.GetCarriageListEntity;
import com.fenneren.api.bean.GetCarriageListRequest;
import com.fenneren.api.bean.GetClassifyDetailResponse;
import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.GetContactsTagInfo;
import com.fenneren.api.bean.GetContactsTagResponse;
import com.fenneren.api.bean.GetEmptyRiskOrderInfoResponse;
import com.fenneren.api.bean.GetEmptyRiskOrderResponse;
import com.fenneren.api.bean.GetExposureListEntity;
import com.fenneren.api.bean.GetExposureListRequest;
import com.fenneren.api.bean.GetFreezerListEntity;
import com.fenneren.api.bean.GetFreezerListRequest;
import com.fenneren.api.bean.GetFriendFrozenGoodsListRequest;
import com.fenneren.api.bean.GetFrozenGoodsClassify;
import com.fenneren.api.bean.GetFrozenGoodsClassifyAttention;
import com.fenneren.api.bean.GetFrozenGoodsInfoResponse;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.GetFrozenGoodsListRequest;
import com.fenneren.api.bean.GetFrozenGoodsOrderInfoResponse;
import com.fenneren.api.bean.GetFrozenGoodsOrderListResponse;
import com.fenneren.api.bean.GetFrozenGoodsVideoCommentResponse;
import com.fenneren.api.bean.GetFrozenGoodsVideoListResponse;
import com.fenneren.api.bean.GetFrozenGoodsVideoTypeResponse;
import com.fenneren.api.bean.GetFrozenGoodsWxListRequest;
import com.fenneren.api.bean.GetFrozenGoodsWxListResponse;
import com.fenneren.api.bean.GetGroupInfoResponse;
import com.fenneren.api.bean.GetGroupMemberResponse;
import com.fenneren.api.bean.GetIndexListResponse;
import com.fenneren.api.bean.GetJobAttrResponse;
import com.fenneren.api.bean.GetJobInfoResponse;
import com.fenneren.api.bean.GetJobListRequest;
import com.fenneren.api.bean.GetJobListResponse;
import com.fenneren.api.bean.GetJoxIndexResponse;
import com.fenneren.api.bean.GetMaintenanceShopListEntity;
import com.fenneren.api.bean.GetMaintenanceShopListRequest;
import com.fenneren.api.bean.GetMemberCarResponse;
import com.fenneren.api.bean.GetMemberClassifyResponse;
import com.fenneren.api.bean.GetMemberFreezerResponse;
import com.fenneren.api.bean.GetMemberInfo;
import com.fenneren.api.bean.GetMusicListResponse;
import com.fenneren.api.bean.GetMyGoodsFavoriteResponse;
import com.fenneren.api.bean.GetMyGroupListResponse;
import com.fenneren.api.bean.GetNameListResponse;
import com.fenneren.api.bean.GetNewsInfoResponse;
import com.fenneren.api.bean.GetOption;
import com.fenneren.api.bean.GetOtherOwnerResponse;
import com.fenneren.api.bean.GetPetrolStationEntity;
import com.fenneren.api.bean.GetPetrolStationListRequest;
import com.fenneren.api.bean.GetReasonRefundResponse;
import com.fenneren.api.bean.GetRecruitListEntity;
import com.fenneren.api.bean.GetSalaryInfo;
import com.fenneren.api.bean.GetSearchGroupListResponse;
import com.fenneren.api.bean.GetSecurityNoteResponse;
import com.fenneren.api.bean.GetShippingAddressResponse;
import com.fenneren.api.bean.GetShopGoodsClassifyResponse;
import com.fenneren.api.bean.GetShopGoodsInfoResponse;
import com.fenneren.api.bean.GetShopGoodsListResponse;
import com.fenneren.api.bean.GetShopGoodsOrderInfoResponse;
import com.fenneren.api.bean.GetShopGoodsOrderListResponse;
import com.fenneren.api.bean.GetShopInfoResponse;
import com.fenneren.api.bean.GetUserAttentionResponse;
import com.fenneren.api.bean.GetUserOrderStatusResponse;
import com.fenneren.api.bean.Get_company_info;
import com.fenneren.api.bean.Get_goods_source_info_again;
import com.fenneren.api.bean.Get_invite_record;
import com.fenneren.api.bean.Get_member_role_list;
import com.fenneren.api.bean.GoodsPack;
import com.fenneren.api.bean.GoodsSpecialRequest;
import com.fenneren.api.bean.GoodsStevedoring;
import com.fenneren.api.bean.GoodsTypeListInfo;
import com.fenneren.api.bean.HallOrderResponse;
import com.fenneren.api.bean.IndexRouteEntity;
import com.fenneren.api.bean.LoginMessage;
import com.fenneren.api.bean.MemberConfigResponse;
import com.fenneren.api.bean.NearbyRefrigerationInfoEntity;
import com.fenneren.api.bean.OpenShopRequest;
import com.fenneren.api.bean.OrderEntity;
import com.fenneren.api.bean.OrderIndexEntity;
import com.fenneren.api.bean.OrderInfo;
import com.fenneren.api.bean.ProvinceListEntity;
import com.fenneren.api.bean.RecruitInfoEntity;
import com.fenneren.api.bean.RefundInfoFeeOrderRequest;
import com.fenneren.api.bean.RefundTypeRes;
import com.fenneren.api.bean.RegisterAgreementResponse;
import com.fenneren.api.bean.RouteSearchRequest;
import com.fenneren.api.bean.SearchGroupMemberResponse;
import com.fenneren.api.bean.ShouHuoRenAddressEntity;
import com.fenneren.api.bean.SubmitRouteEntity;
import com.fenneren.api.bean.TransferAccountResponse;
import com.fenneren.api.bean.TransportContract;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.UserRegisterRequest;
import com.fenneren.api.bean.VipOrderEntity;
import com.fenneren.api.bean.WithdrawDetailResponse;
import com.fenneren.api.bean.WithdrawOrderRequest;
import com.fenneren.api.bean.WithdrawOrderResponse;
import com.fenneren.api.bean.WxPay;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form requests all reuse the single map field, and each one clears it before filling it, so the
 * map only ever holds the fields of the request built most recently; the file-upload methods leave
 * the map alone and build fresh lists instead.
 */
public class HttpApiImpl {

    /**
     * Folder used by download_app and download_video, worked out once when the class loads by
     * appending "/Download/" to the external storage root, so the string already ends in a
     * separator.
     */
    public static final String FILE_DIR = Environment
            .getExternalStorageDirectory()
            + "/Download/";

    /**
     * Folder used by download_music, built the same way as FILE_DIR but ending in "/music/".
     */
    public static final String MUSIC_FILE_DIR = Environment
            .getExternalStorageDirectory()
            + "/music/";

    /**
     * Value sent as client_type by user_code_login, user_password_login and user_register.
     */
    public static final String ANDROID_TAG = "1";


    /**
     * Public movies folder as a string, resolved when the class loads; the field is not final, so
     * other code can reassign it.
     */
    public static String MOVIE_FILE_DIR = Environment
            .getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES).toString();


    /**
     * Instance that getApi hands out; it stays null until the first getApi call creates it.
     */
    private static HttpApiImpl api;
    /**
     * Form fields for the request being built; each form method clears it first, so no key from an
     * earlier call survives into the next request.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Session token copied into requests by initMap, getTokenParam and the file-upload builders;
     * it is null until setToken is called, and requests built before then carry a null token
     * value.
     */
    private String token;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the
     * stored token and the shared map are seen by every caller.
     */
    public static HttpApiImpl getApi() {
        if (api == null) {
            api = new HttpApiImpl();
        }
        return api;
    }

    /**
     * Takes effect only for requests built after this call, because each builder copies the
     * field's current value when it runs; Param objects built earlier keep the old string.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Passes the Context to OkHttpClientManager's static setter; this class keeps no reference to
     * it.
     */
    public void setContext(Context context) {
        OkHttpClientManager.setContext(context);
    }

    /**
     * 发送短信
     *
     * @param mobile
     * @param token
     * @param timestamp
     * @param callback
     */
    public void send_sms(String mobile, String token, String timestamp, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Uses map.clear instead of initMap, so the stored token is not added; the token argument
        // is put in its place.
        map.clear();
        map.put("timestamp", timestamp);
        map.put("token", token);
        map.put("mobile", mobile);
        // Sends every field in the URL query built by buildQueryParam and passes a null form map,
        // so a null or empty argument is dropped rather than sent blank. Example: mobile "139",
        // token "t" and an empty timestamp give a query holding mobile=139 and token=t, in HashMap
        // order.
        OkHttpClientManager.postAsyn("http://app.example?c=user&m=send_sms&" + buildQueryParam(map), null, callback);
    }

    /**
     * Joins the non-empty pairs as key=value separated by "&", appending keys and values exactly
     * as given. It returns "" for a null or empty map, and also when every pair is skipped. The
     * order of pairs follows HashMap iteration, not the order of insertion. Example: {a=1, b=""}
     * yields "a=1".
     */
    public static String buildQueryParam(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // TextUtils.isEmpty treats null and "" alike, so a pair with a null key or value is
            // skipped just like one holding an empty string.
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                builder.append(entry.getKey());
                builder.append("=");
                builder.append(entry.getValue());
                builder.append("&");
            }
        }
        // strip the trailing "&"
        if (builder.length() > 0) {
            // The length check covers the case where every pair was skipped, since
            // deleteCharAt(-1) on an empty builder would throw.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 用户登录（验证码登录）
     *
     * @param phoneNo       手机号码
     * @param code          验证码
     * @param extensionCode 推广码
     * @param callback
     */
    public void user_code_login(String phoneNo, String code, String extensionCode, OkHttpClientManager.ResultCallback<LoginMessage> callback) {
        // Clears without seeding a token, so no token field is sent; extension_code is put even
        // when null or empty, unlike in user_register.
        map.clear();
        map.put("mobile", phoneNo);
        map.put("code", code);
        map.put("client_type", ANDROID_TAG);
        map.put("extension_code", extensionCode);
        // The reply is parsed into LoginMessage, the same type used by the password login and by
        // registration.
        OkHttpClientManager.postAsyn("http://app.example?c=user&m=user_login", map, callback);
    }

    public void get_video(String url, OkHttpClientManager.ResultCallback<ResponseBody> callback) {
        // Posts an empty, token-free form to whatever full URL the caller gives and passes the raw
        // ResponseBody to the callback instead of a parsed entity.
        map.clear();
        OkHttpClientManager.postAsyn(url, map, callback);
    }

    /**
     * 用户登录(密码登录)
     *
     * @param phoneNo  手机号码
     * @param password 密码
     * @param callback
     */
    public void user_password_login(String phoneNo, String password, OkHttpClientManager.ResultCallback<LoginMessage> callback) {
        // Same token-free form as the code login, with password in place of code and no extension
        // code.
        map.clear();
        map.put("mobile", phoneNo);
        map.put("password", password);
        map.put("client_type", ANDROID_TAG);
        OkHttpClientManager.postAsyn("http://app.example?c=user&m=user_password_login", map, callback);
    }

    /**
     * 用户注册
     *
     * @param request
     * @param callback
     */
    public void user_register(UserRegisterRequest request, OkHttpClientManager.ResultCallback<LoginMessage> callback) {
        // Unlike the two logins this starts from initMap, so a token goes out if one was stored
        // earlier, and a null entry otherwise.
        initMap();
        map.put("mobile", request.mobile);
        map.put("password", request.password);
        map.put("code", request.code);
        // The extension code is optional here: when it is empty the key is left out entirely
        // rather than sent blank.
        if (!TextUtils.isEmpty(request.extension_code)) {
            map.put("extension_code", request.extension_code);
        }
        map.put("client_type", ANDROID_TAG);
        OkHttpClientManager.postAsyn("http://app.example?c=user&m=user_register", map, callback);
    }


    /**
     * 获取用户角色
     *
     * @param callback
     */
    public void get_member_role_list(OkHttpClientManager.ResultCallback<Get_member_role_list> callback) {
        // Sends only the token; the list of roles comes back as Get_member_role_list.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_member_role", map, callback);
    }


    /**
     * 更新用户向导
     *
     * @param callback
     */
    public void update_user_guide(String role_id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Sends the role_id exactly as given, alongside the token, with no emptiness check.
        initMap();
        map.put("role_id", role_id);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_user_guide", map, callback);
    }


    /**
     * 信息详情
     *
     * @param id
     * @param callback
     */
    public void get_classify_detail(String id, OkHttpClientManager.ResultCallback<GetClassifyDetailResponse> callback) {
        // Token plus the record id; the reply is parsed as GetClassifyDetailResponse.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=classify&m=get_classify_detail", map, callback);
    }

    /**
     * 申请空车
     *
     * @param id
     * @param callback
     */
    public void apply_empty_risk(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Pairs with cancel_empty_risk: both send only the token and the id, and they differ only
        // in the m value of the URL.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=apply_empty_risk", map, callback);
    }

    /**
     * 取消申请
     *
     * @param id
     * @param callback
     */
    public void cancel_empty_risk(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same fields as apply_empty_risk, sent to the cancel action.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=cancel_empty_risk", map, callback);
    }


    /**
     * 冻品刷新
     *
     * @param id
     * @param callback
     */
    public void refresh_frozen_goods(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to the frozen_goods refresh action; goods_source_refresh_content has the
        // same shape on the goods_source controller.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=refresh_frozen_goods", map, callback);
    }


    /**
     * 刷新货源
     *
     * @param id
     * @param callback
     */
    public void goods_source_refresh_content(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same fields as refresh_frozen_goods but sent to goods_source, whose action is named
        // refresh_content.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=refresh_content", map, callback);
    }


    /**
     * 用户首页
     *
     * @param callback
     */
    public void member_index(OkHttpClientManager.ResultCallback<UserInfo> callback) {
        // Sends only the token, with no uid, and parses the reply into UserInfo.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=index", map, callback);
    }

    /**
     * 修改头像
     *
     * @param photo
     * @param callback
     */
    public void update_photo(File photo, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Single-file upload: the one part name "photo" sits at the same position as the one File,
        // so the two lists pair up.
        ArrayList<String> fileKeys = new ArrayList<>(1);
        fileKeys.add("photo");
        ArrayList<File> files = new ArrayList<>();
        files.add(photo);
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        // The token travels as a Param because the file-upload overload of postAsyn takes a Param
        // list and not the shared map.
        params.add(getParam("token", token));
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_member_info", fileKeys, files, params, callback);
    }

    /**
     * 修改营业照片
     *
     * @param photo
     * @param callback
     */
    public void update_business_license(File photo, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same endpoint as update_photo, update_company_name and update_company_address; the four
        // differ only in the field they send, here the file part "business_license".
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("token", token));

        ArrayList<String> fileKeys = new ArrayList<>(1);
        fileKeys.add("business_license");

        ArrayList<File> files = new ArrayList<>();
        files.add(photo);

        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_member_info", fileKeys, files, params, callback);
    }

    /**
     * 修改公司名称
     *
     * @param name
     * @param callback
     */
    public void update_company_name(String name, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // When name is empty only the token is sent, with no company_name key at all.
        initMap();
        if (!TextUtils.isEmpty(name)) {
            map.put("company_name", name);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_member_info", map, callback);
    }

    /**
     * 修改公司地址
     *
     * @param name
     * @param callback
     */
    public void update_company_address(String name, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        initMap();
        // Unlike update_company_name, the value is put with no check, so an empty or null address
        // still goes out under its key.
        map.put("company_address", name);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_member_info", map, callback);
    }

    public void get_car_base_info(OkHttpClientManager.ResultCallback<CarBaseInfo> callback) {
        // Token-only lookup; the reply is parsed as CarBaseInfo.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=car&m=get_car_base_info", map, callback);
    }

    public void date_list(OkHttpClientManager.ResultCallback<DateListInfo> callback) {
        // Token-only lookup of date choices on the goods_source controller, parsed as
        // DateListInfo.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=date_list", map, callback);
    }

    public void goods_type(OkHttpClientManager.ResultCallback<GoodsTypeListInfo> callback) {
        // Token-only lookup of goods types, parsed as GoodsTypeListInfo.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=goods_type", map, callback);
    }


    /**
     * 常见问题
     *
     * @param callback
     */
    public void get_option_question(OkHttpClientManager.ResultCallback<GetOption> callback) {
        // Token-only request for the list of common questions, returned as GetOption.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_option_question", map, callback);
    }

    /**
     * 问题反馈
     *
     * @param keys
     * @param agentFiles
     * @param type
     * @param content
     * @param callback
     */
    public void submit_question(List<String> keys, List<File> agentFiles, String type, String content,
                                OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Picks the transport by whether files were given: the file-upload overload when there is
        // at least one file, and a plain form otherwise; both paths send token, type and content.
        if (agentFiles != null && agentFiles.size() > 0) {
            ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
            params.add(getTokenParam());
            params.add(new OkHttpClientManager.Param("type", type));
            params.add(new OkHttpClientManager.Param("content", content));
            // keys and agentFiles are passed through untouched, so the caller's key at each
            // position names the file at that same position.
            OkHttpClientManager.postAsyn("http://app.example?c=member&m=submit_question", keys, agentFiles, params, callback);
        } else {
            // A null or empty file list ends up here, and the keys argument is not used.
            initMap();
            map.put("type", type);
            map.put("content", content);
            OkHttpClientManager.postAsyn("http://app.example?c=member&m=submit_question", map, callback);
        }
    }

    /**
     * 添加车主信息
     *
     * @param request
     * @param callback
     */
    public void add_car_owner(AddCarOwnerRequest request,
                              OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Four names and four files are added in matching order, so identity card, driver licence,
        // driving license and user_head stay paired by position; the user_head file is sent under
        // the name "photo".
        ArrayList<String> fileKeys = new ArrayList<>();
        fileKeys.add("identity_card");
        fileKeys.add("driver_licence");
        fileKeys.add("driving_license");
        fileKeys.add("photo");
        ArrayList<File> files = new ArrayList<>();
        files.add(request.identity_card);
        files.add(request.driver_licence);
        files.add(request.driving_license);
        files.add(request.user_head);
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        // The token and four text fields are added with no emptiness checks, so null values are
        // passed to Param as they are.
        params.add(getParam("token", token));
        params.add(getParam("truename", request.truename));
        params.add(getParam("plate_number", request.plate_number));
        params.add(getParam("vehicle_length", request.vehicle_length));
        params.add(getParam("vehicle_type", request.vehicle_type));
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=add_car_owner", fileKeys, files, params, callback);
    }

    /**
     * 添加其他车主
     *
     * @param request
     * @param callback
     */
    public void add_other_owner(AddOtherOwnerRequest request,
                                OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Three files in matching order; as in add_car_owner, user_head goes out under "photo".
        ArrayList<String> fileKeys = new ArrayList<>();
        fileKeys.add("identity_card");
        fileKeys.add("business_license");
        fileKeys.add("photo");
        ArrayList<File> files = new ArrayList<>();
        files.add(request.identity_card);
        files.add(request.business_license);
        files.add(request.user_head);

        // Token, name, company name and describe are added with no checks.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("truename", request.truename));
        params.add(getParam("company_name", request.company_name));
        params.add(getParam("describe", request.describe));
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=add_other_owner", fileKeys, files, params, callback);
    }

    /**
     * 添加其他车主
     *
     */
    public void add_member_other(AddMemberOtherRequest request,
                              OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Each optional file adds its name and its File together, so the two lists always have
        // equal length and matching order, even when one or both files are missing.
        ArrayList<String> fileKeys = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        if (request.identity_card != null) {
            fileKeys.add("identity_card");
            files.add(request.identity_card);
        }
        if (request.business_license != null) {
            fileKeys.add("business_license");
            files.add(request.business_license);
        }

        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("truename", request.truename));
        // company_name is added only when non-empty, while truename is always sent.
        if(!TextUtils.isEmpty(request.company_name))
            params.add(getParam("company_name", request.company_name));
        // Shares the add_other_owner endpoint with add_other_owner but sends no photo and no
        // describe.
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=add_other_owner", fileKeys, files, params, callback);
    }

    /**
     * 获取其他车主信息
     *
     * @param callback
     */
    public void get_other_owner(String uid,
                                OkHttpClientManager.ResultCallback<GetOtherOwnerResponse> callback) {
        // Token plus the uid whose details are wanted, parsed as GetOtherOwnerResponse.
        initMap();
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_other_owner", map, callback);
    }

    /**
     * 获取车主信息
     *
     * @param callback
     */
    public void get_car_owner(String uid,
                              OkHttpClientManager.ResultCallback<GetCarOwnerResponse> callback) {
        // Same shape as get_other_owner but for the car-owner action and reply type.
        initMap();
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_car_owner", map, callback);
    }

    /**
     * Uploads exactly two files, goods_identity_card then goods_identity, named in the same order
     * as they are added.
     */
    public void add_goods_owner(File goodsIdentityCard, File goodsIdentity,
                                OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        ArrayList<String> fileKeys = new ArrayList<>();
        fileKeys.add("goods_identity_card");
        fileKeys.add("goods_identity");
        ArrayList<File> files = new ArrayList<>();
        files.add(goodsIdentityCard);
        files.add(goodsIdentity);

        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        // Only the token goes with the files; there are no text fields.
        params.add(new OkHttpClientManager.Param("token", token));

        OkHttpClientManager.postAsyn("http://app.example?c=member&m=add_goods_owner", fileKeys, files, params, callback);
    }


    /**
     * 省市一级列表
     *
     * @param callback
     */
    public void get_province_city_list(OkHttpClientManager.ResultCallback<AllProvinceCityEntity> callback) {
        // Token-only request to get_province_city_list; the overload taking an id below goes to
        // different actions.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=city&m=get_province_city_list", map, callback);
    }

    /**
     * 地区列表
     *
     * @param fid
     * @param callback
     */
    public void get_area_list(String fid, OkHttpClientManager.ResultCallback<ProvinceListEntity> callback) {
        // Sends the parent id as fid to get_area_list.
        initMap();
        map.put("fid", fid);
        OkHttpClientManager.postAsyn("http://app.example?c=city&m=get_area_list", map, callback);
    }


    /**
     * 钱包记录
     *
     * @param page
     * @param callback
     */
    public ResultTag get_wallet_detail(String page, String type, OkHttpClientManager.ResultCallback<Balance> callback) {
        // page and type are optional filters, each left out when empty.
        initMap();
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        // Returns the ResultTag from postAsyn, which most other methods here throw away.
        return OkHttpClientManager.postAsyn("http://app.example?c=wallet&m=get_wallet_detail", map, callback);
    }

    /**
     * 添加银行卡
     *
     * @param name     姓名
     * @param bankId   开户银行id
     * @param bankName 开户银行名
     * @param cardId   卡号
     * @param callback
     */
    public void add_bank_card(String name, String bankId, String bankName, String cardId,
                              OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Holder name, bank id, bank name and card number are all put with no checks.
        initMap();
        map.put("name", name);
        map.put("bank_id", bankId);
        map.put("bank_name", bankName);
        map.put("card_id", cardId);
        OkHttpClientManager.postAsyn("http://app.example?c=wallet&m=add_bank_card", map, callback);
    }

    /**
     * 修改银行卡信息
     *
     * @param name     姓名
     * @param bankId   开户银行id
     * @param bankName 开户银行名
     * @param cardId   卡号
     * @param callback
     */
    public void update_bank_card(String name, String bankId, String bankName, String cardId,
                                 OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same four fields as add_bank_card, sent to the update action.
        initMap();
        map.put("name", name);
        map.put("bank_id", bankId);
        map.put("bank_name", bankName);
        map.put("card_id", cardId);
        OkHttpClientManager.postAsyn("http://app.example?c=wallet&m=update_bank_card", map, callback);
    }


    /**
     * 获取平台配置
     *
     * @param callback
     */
    public void get_configure(OkHttpClientManager.ResultCallback<CommunityEntity> callback) {
        // Token-only request for platform settings, parsed as CommunityEntity.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_configure", map, callback);
    }

    /**
     * 找车
     *
     * @param request
     * @param callback
     */
    public void index_info_list(RouteSearchRequest request, String pre_id, OkHttpClientManager.ResultCallback<BuySaleEntity> callback) {
        // The six route ids are always put, even when null; the filters further down are added
        // only when non-empty.
        initMap();
        map.put("start_province_id", request.start_province_id);
        map.put("end_province_id", request.end_province_id);
        map.put("start_city_id", request.start_city_id);
        map.put("end_city_id", request.end_city_id);
        map.put("start_area_id", request.start_area_id);
        map.put("end_area_id", request.end_area_id);
        // pre_id is added only when non-empty, so an empty value sends no pre_id key at all.
        if (!TextUtils.isEmpty(pre_id)) {
            map.put("pre_id", pre_id);
        }
        // Each of the five filters is added only when set, so an unset filter is absent rather
        // than blank.
        if (!TextUtils.isEmpty(request.car_length)) {
            map.put("car_length", request.car_length);
        }
        if (!TextUtils.isEmpty(request.car_type)) {
            map.put("car_type", request.car_type);
        }
        if (!TextUtils.isEmpty(request.goods_name)) {
            map.put("goods_name", request.goods_name);
        }
        if (!TextUtils.isEmpty(request.shipping_date)) {
            map.put("shipping_date", request.shipping_date);
        }
        if (!TextUtils.isEmpty(request.shipping_type)) {
            map.put("shipping_type", request.shipping_type);
        }

        // Location and keyword are put unconditionally, null included.
        map.put("my_lat", request.my_lat);
        map.put("my_lng", request.my_lng);
        map.put("keyword", request.keyword);
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=index", map, callback);
    }


    /**
     * 按路线查询冻品
     *
     * @param request
     * @param callback
     */
    public void get_frozen_goods_by_line(RouteSearchRequest request,
                                         String pre_id,
                                         OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> callback) {
        // Sends only the six route ids, plus pre_id when non-empty; there are none of the filters,
        // location or keyword that index_info_list adds.
        initMap();
        map.put("start_province_id", request.start_province_id);
        map.put("end_province_id", request.end_province_id);
        map.put("start_city_id", request.start_city_id);
        map.put("end_city_id", request.end_city_id);
        map.put("start_area_id", request.start_area_id);
        map.put("end_area_id", request.end_area_id);
        if (!TextUtils.isEmpty(pre_id)) {
            map.put("pre_id", pre_id);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_by_line", map, callback);
    }

    /**
     * 他人发现页面
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void get_member_classify(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetMemberClassifyResponse> callback) {
        // The pre_id argument is sent under the key "page", as are those of get_member_freezer,
        // get_shop_info and get_member_car.
        initMap();
        map.put("uid", uid);
        map.put("page", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=classify&m=get_member_classify", map, callback);
    }


    /**
     * 获取用户冷冻人发现信息
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void get_member_freezer(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetMemberFreezerResponse> callback) {
        // Same uid-and-page shape as get_member_classify, sent to the freezer controller.
        initMap();
        map.put("uid", uid);
        map.put("page", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=get_member_freezer", map, callback);
    }


    /**
     * 获取用户服务人信息
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void get_shop_info(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetShopInfoResponse> callback) {
        // Same uid-and-page shape, sent to member get_shop_info.
        initMap();
        map.put("uid", uid);
        map.put("page", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_shop_info", map, callback);
    }


    /**
     * 其他司机发现信息
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void get_member_car(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetMemberCarResponse> callback) {
        // Same uid-and-page shape, sent to car get_member_car.
        initMap();
        map.put("uid", uid);
        map.put("page", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=car&m=get_member_car", map, callback);
    }

    /**
     * 他人车找货/货找车
     *
     * @param uid
     * @param lat
     * @param lng
     * @param pre_id
     * @param callback
     */
    public void get_goods_source_list(String uid, String lat, String lng, String pre_id, OkHttpClientManager.ResultCallback<BuySaleEntity> callback) {
        // uid and pre_id are optional and left out when empty; lat and lng are always put as the
        // strings the caller passed.
        initMap();
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(pre_id)) {
            map.put("pre_id", pre_id);
        }

        map.put("my_lat", lat);
        map.put("my_lng", lng);
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=get_goods_source_list", map, callback);
    }


    /**
     * 自己货源信息
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void get_member_goods_source_list(String uid, String pre_id, OkHttpClientManager.ResultCallback<BuySaleEntity> callback) {
        // Same optional uid and pre_id as get_goods_source_list, with no location.
        initMap();
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(pre_id)) {
            map.put("pre_id", pre_id);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=get_member_goods_source_list", map, callback);
    }


    /**
     * 发布信息
     *
     * @param detail
     * @param shipping_type
     * @param callback
     */
    public void add_content(String detail, String shipping_type, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // detail is added only when non-empty; shipping_type is always sent.
        initMap();
        if (!TextUtils.isEmpty(detail)) {
            map.put("detail", detail);
        }
        map.put("shipping_type", shipping_type);
        OkHttpClientManager.postAsyn("http://app.example?c=classify&m=add_content", map, callback);
    }

    /**
     * 修改或精确发布信息
     *
     * @param request
     * @param callback
     */
    public void accurate_add_content(AccurateAddContentRequest request,
                                     OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Copies the whole listing into the form; id is put first but is read again at the end
        // only to choose the endpoint.
        initMap();
        map.put("id", request.id);
        map.put("shipping_type", request.shipping_type);
        map.put("use_car_length", request.use_car_length);
        map.put("start_province_id", request.start_province_id);
        map.put("end_province_id", request.end_province_id);
        map.put("start_city_id", request.start_city_id);
        map.put("end_city_id", request.end_city_id);
        map.put("start_area_id", request.start_area_id);
        map.put("end_area_id", request.end_area_id);
        map.put("start_address", request.start_address);
        map.put("end_address", request.end_address);
        // A second start/end route with the suffix 2 is sent alongside the first, with no checks.
        map.put("start_province_id2", request.start_province_id2);
        map.put("end_province_id2", request.end_province_id2);
        map.put("start_city_id2", request.start_city_id2);
        map.put("end_city_id2", request.end_city_id2);
        map.put("start_area_id2", request.start_area_id2);
        map.put("end_area_id2", request.end_area_id2);
        map.put("start_address2", request.start_address2);
        map.put("end_address2", request.end_address2);

        // A coordinate that is exactly "0" is cleared to "" before sending, and the change is
        // written back into the request object, so the caller sees the blanked value afterwards.
        // Example: start_lat "0" becomes "", while "0.0" is kept because TextUtils.equals compares
        // text.
        if (TextUtils.equals(request.start_lat, "0")) {
            request.start_lat = "";
        }

        if (TextUtils.equals(request.start_lng, "0")) {
            request.start_lng = "";
        }

        if (TextUtils.equals(request.end_lat, "0")) {
            request.end_lat = "";
        }

        if (TextUtils.equals(request.end_lng, "0")) {
            request.end_lng = "";
        }
        // The coordinates are put after the clearing, so a former "0" goes out as an empty string.
        map.put("start_lat", request.start_lat);
        map.put("start_lng", request.start_lng);
        map.put("end_lat", request.end_lat);
        map.put("end_lng", request.end_lng);
        map.put("distance", request.distance);
        map.put("car_length", request.car_length);
        map.put("car_type", request.car_type);
        map.put("goods_weight", request.goods_weight);
        map.put("goods_volume", request.goods_volume);
        map.put("goods_weight2", request.goods_weight2);
        map.put("goods_volume2", request.goods_volume2);
        map.put("goods_name", request.goods_name);
        map.put("goods_type", request.goods_type);
        map.put("shipping_date", request.shipping_date);
        map.put("content", request.content);
        map.put("expect_price", request.expect_price);
        // expect_price_type is sent under the key "unit" and time_slice under "time_point", so
        // here the request's field names differ from the names on the wire.
        map.put("unit", request.expect_price_type);
        map.put("time_point", request.time_slice);
        map.put("is_buy_insurance", request.is_buy_insurance);
        map.put("goods_stevedoring", request.goods_stevedoring);
        map.put("goods_pack", request.goods_pack);
        map.put("goods_special_request", request.goods_special_request);

        // An empty or null id sends the form as a new listing to goods_source add_content; a
        // non-empty id sends the same fields to classify release_accurate_content instead.
        if (TextUtils.isEmpty(request.id)) {
            OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=add_content", map, callback);
        } else {
            OkHttpClientManager.postAsyn("http://app.example?c=classify&m=release_accurate_content", map, callback);
        }
    }

    /**
     * 继续发布信息
     *
     * @param id
     * @param detail
     * @param shipping_type
     * @param callback
     */
    public void release_content(String id, String detail, String shipping_type, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Like add_content but with the listing id; detail is added only when non-empty, while id
        // and shipping_type always go out.
        initMap();
        map.put("id", id);
        if (!TextUtils.isEmpty(detail)) {
            map.put("detail", detail);
        }
        map.put("shipping_type", shipping_type);
        OkHttpClientManager.postAsyn("http://app.example?c=classify&m=release_content", map, callback);
    }

    /**
     * 运送方式(搬运装卸)
     *
     * @param callback
     */
    public void goods_stevedoring(OkHttpClientManager.ResultCallback<GoodsStevedoring> callback) {
        // Token-only lookup of loading options, parsed as GoodsStevedoring.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=goods_stevedoring", map, callback);
    }

    /**
     * 运送方式(特殊服务)
     *
     * @param callback
     */
    public void goods_special_request(OkHttpClientManager.ResultCallback<GoodsSpecialRequest> callback) {
        // Token-only lookup of special-service options, parsed as GoodsSpecialRequest.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=goods_special_request", map, callback);
    }

    /**
     * 运送方式(包装服务)
     *
     * @param callback
     */
    public void goods_pack(OkHttpClientManager.ResultCallback<GoodsPack> callback) {
        // Token-only lookup of packing options, parsed as GoodsPack.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=goods_pack", map, callback);
    }

    /**
     * 获取用户订单信息
     *
     * @param uid
     * @param callback
     */
    public void user_order(String uid, int isChooseBalance, int type, OkHttpClientManager.ResultCallback<VipOrderEntity> callback) {
        // The two int arguments are turned into decimal text by string concatenation, so type 2 is
        // sent as "2".
        initMap();
        map.put("uid", uid);
        map.put("type", type + "");
        map.put("is_choose_balance", isChooseBalance + "");
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=user_order", map, callback);
    }


    /**
     * 获取支付宝订单信息
     *
     * @param app_orderid
     * @param amount
     * @param callback
     */
    public void create_alipay_order(String app_orderid, String amount, OkHttpClientManager
            .ResultCallback<AliPay> callback) {
        // Order id and amount are passed through as given, under app_orderid.
        initMap();
        map.put("app_orderid", app_orderid);
        map.put("amount", amount);
        OkHttpClientManager.postAsyn("http://app.example?c=alipay&m=create_alipay_order", map, callback);
    }

    /**
     * 货Pass订单
     *
     * @param entity
     * @param callback
     */
    public void create_hall_shipper_order(OrderEntity entity, OkHttpClientManager.ResultCallback<VipOrderEntity> callback) {
        // The information fee is sent as "money"; create_shipper_order sends the value of the same
        // getter under "cost".
        initMap();
        map.put("goods_id", entity.getGoods_id());
        map.put("money", entity.getInformation_fee());
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=create_hall_shipper_order", map, callback);
    }

    /**
     * 用户中心的订单(包含货Pass)
     *
     * @param entity
     * @param callback
     */
    public void create_user_order(OrderEntity entity, OkHttpClientManager.ResultCallback<VipOrderEntity> callback) {
        // Adds the risk-purchase and balance-choice flags to the two hall-order fields, reading
        // all four through the entity's getters.
        initMap();
        map.put("goods_id", entity.getGoods_id());
        map.put("money", entity.getInformation_fee());
        map.put("is_buy_risk_money", entity.getIs_buy_risk_money());
        map.put("is_choose_balance", entity.getIs_choose_balance());
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=create_user_order", map, callback);
    }


    /**
     * 获取用户支付宝信息
     *
     * @param app_user_orderid
     * @param amount
     * @param callback
     */
    public void create_alipay_user_order(String app_user_orderid, String amount, OkHttpClientManager
            .ResultCallback<AliPay> callback) {
        // Keyed by app_user_orderid, unlike create_alipay_order which uses app_orderid; the amount
        // string is passed through unchanged.
        initMap();
        map.put("app_user_orderid", app_user_orderid);
        map.put("amount", amount);
        OkHttpClientManager.postAsyn("http://app.example?c=alipay&m=create_alipay_user_order", map, callback);
    }


    /**
     * 余额支付
     *
     * @param app_user_orderid
     * @param amount
     * @param callback
     */
    public void create_wallet_pay(String app_user_orderid, String amount, OkHttpClientManager
            .ResultCallback<BaseEntity> callback) {
        // Same two fields as create_alipay_user_order but sent to the wallet controller, whose
        // action is wallet_pay.
        initMap();
        map.put("app_user_orderid", app_user_orderid);
        map.put("amount", amount);
        OkHttpClientManager.postAsyn("http://app.example?c=wallet&m=wallet_pay", map, callback);
    }


    /**
     * 获取微信信息
     *
     * @param app_orderid
     * @param amount
     * @param callback
     */
    public void create_wxpay_order(String app_orderid, String amount, OkHttpClientManager
            .ResultCallback<WxPay> callback) {
        // WeChat counterpart of create_alipay_order, with the same app_orderid and amount fields.
        initMap();
        map.put("app_orderid", app_orderid);
        map.put("amount", amount);
        OkHttpClientManager.postAsyn("http://app.example?c=wxpay&m=create_wxpay_order", map, callback);
    }

    /**
     * 获取微信用户信息
     *
     * @param app_user_orderid
     * @param amount
     * @param callback
     */
    public void create_wxpay_user_order(String app_user_orderid, String amount, OkHttpClientManager
            .ResultCallback<WxPay> callback) {
        // WeChat counterpart of create_alipay_user_order, keyed by app_user_orderid.
        initMap();
        map.put("app_user_orderid", app_user_orderid);
        map.put("amount", amount);
        OkHttpClientManager.postAsyn("http://app.example?c=wxpay&m=create_wxpay_user_order", map, callback);
    }


    /**
     * 删除信息
     *
     * @param classifyId
     * @param callback
     */
    public void del_classify_info(String classifyId, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // An empty classifyId leaves id out, so only the token is sent.
        initMap();
        if (!TextUtils.isEmpty(classifyId)) {
            map.put("id", classifyId);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=classify&m=del_classify_info", map, callback);
    }

    /**
     * 获取公司详情
     *
     * @param id
     * @param callback
     */
    public void get_company_info(String id, OkHttpClientManager.ResultCallback<Get_company_info> callback) {
        // Token plus company id, parsed as Get_company_info.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=company&m=get_company_info", map, callback);
    }


    /**
     * 地址列表
     *
     * @param callback
     */
    public void get_province_list(OkHttpClientManager.ResultCallback<ProvinceListEntity> callback) {
        // Token-only request for the top-level list; the overload with an id below falls back to
        // it.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=city&m=get_province_list", map, callback);
    }

    /**
     * 根据父级ID获取地址列表
     *
     * @param id
     * @param callback
     */
    public void get_province_city_list(String id, OkHttpClientManager.ResultCallback<ProvinceListEntity> callback) {
        // With no parent id this delegates to get_province_list, which refills the map itself;
        // otherwise the id is sent as fid to get_city_list. Example: "" gives the province list,
        // while "12" gives the entries under parent 12.
        if (TextUtils.isEmpty(id)) {
            get_province_list(callback);
        } else {
            initMap();
            map.put("fid", id);
            OkHttpClientManager.postAsyn("http://app.example?c=city&m=get_city_list", map, callback);
        }
    }

    /**
     * 用户中心的订单列表
     *
     * @param callback
     */
    public void order_index(OkHttpClientManager.ResultCallback<OrderIndexEntity> callback) {
        // Token-only request for the order overview, parsed as OrderIndexEntity.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=index", map, callback);
    }


    /**
     * 创建货主订单
     *
     * @param entity
     * @param callback
     */
    public void create_shipper_order(OrderEntity entity, OkHttpClientManager.ResultCallback<VipOrderEntity> callback) {
        // The entity's information fee goes out under "cost" rather than the "money" used by the
        // hall order methods.
        initMap();
        map.put("goods_id", entity.getGoods_id());
        map.put("cost", entity.getInformation_fee());
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=create_shipper_order", map, callback);
    }

    /**
     * 用户保证金金额
     *
     * @param uid
     * @param callback
     */
    public void user_bond_order(String uid, OkHttpClientManager.ResultCallback<VipOrderEntity> callback) {
        // Token plus uid; the reply is parsed as VipOrderEntity, like the other order-creating
        // calls.
        initMap();
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=user_bond_order", map, callback);
    }


    /**
     * 获取分成协议
     *
     * @param callback
     */
    public void get_distribution_agreement(OkHttpClientManager.ResultCallback<DistributionAgreement> callback) {
        // Token-only fetch of agreement text, parsed as DistributionAgreement.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_distribution_agreement", map, callback);
    }

    /**
     * 获取运输合同
     *
     * @param callback
     */
    public void get_transport_contract(OkHttpClientManager.ResultCallback<TransportContract> callback) {
        // Token-only fetch of the transport contract.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_transport_contract", map, callback);
    }

    /**
     * 获取保证协议
     *
     * @param callback
     */
    public void get_deposit_agreement(OkHttpClientManager.ResultCallback<DepositAgreementResponse> callback) {
        // Token-only fetch of the deposit agreement.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_deposit_agreement", map, callback);
    }

    /**
     * 我的伙伴显示
     *
     * @param page
     * @param callback
     */
    public void get_invite_record(String page, String uid, OkHttpClientManager.ResultCallback<Get_invite_record> callback) {
        // page and uid are both optional and left out when empty.
        initMap();
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=invite&m=get_invite_record", map, callback);
    }


    /**
     * 运输订单详情
     *
     * @param orderid
     * @param callback
     */
    public void get_order_info(String orderid, OkHttpClientManager.ResultCallback<OrderInfo> callback) {
        // The order id is sent under "orderid", the spelling used by this controller's earlier
        // actions.
        initMap();
        map.put("orderid", orderid);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_order_info", map, callback);
    }

    /**
     * 取消订单
     *
     * @param orderid
     * @param callback
     */
    public void cancel_shipper_order(String orderid, String cancel_reason, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // cancel_reason is put with no check, so a null reason is still passed as a key.
        initMap();
        map.put("orderid", orderid);
        map.put("cancel_reason", cancel_reason);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=cancel_shipper_order", map, callback);
    }


    /**
     * 车主问题类型
     *
     * @param callback
     */
    public void dispute_type_car(OkHttpClientManager.ResultCallback<DisputeTypeCarRes> callback) {
        // Token-only list of dispute types for car owners.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=dispute_type_car", map, callback);
    }

    /**
     * 货主问题类型
     *
     * @param callback
     */
    public void dispute_type_goods(OkHttpClientManager.ResultCallback<DisputeTypeCarRes> callback) {
        // Goods-owner list of dispute types; it reuses the DisputeTypeCarRes reply type.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=dispute_type_goods", map, callback);
    }

    /**
     * 货主退钱类型
     *
     * @param callback
     */
    public void refund_type_goods(OkHttpClientManager.ResultCallback<RefundTypeRes> callback) {
        // Token-only list of refund types, parsed as RefundTypeRes.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=refund_type_goods", map, callback);
    }


    /**
     * 确认收货
     *
     * @param orderid
     * @param callback
     */
    public void confirm_get_goods(String orderid, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus orderid to confirm_get_goods.
        initMap();
        map.put("orderid", orderid);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=confirm_get_goods", map, callback);
    }


    /**
     * 确认发货
     *
     * @param orderid
     * @param callback
     */
    public void confirm_delivery(String orderid, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus orderid to confirm_delivery.
        initMap();
        map.put("orderid", orderid);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=confirm_delivery", map, callback);
    }

    /**
     * 问题反馈提交
     *
     * @param orderid
     * @param type
     * @param money
     * @param callback
     */
    public void dispute_submit(String orderid, String type, String money, String remark,
                               ArrayList<String> fileKeys, ArrayList<File> files,
                               OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same split as submit_question: the file-upload overload when files exist, a plain form
        // otherwise; money goes under "compensate" in both branches, and remark only when
        // non-empty.
        if (files != null && files.size() > 0) {
            ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
            params.add(new OkHttpClientManager.Param("token", token));
            params.add(new OkHttpClientManager.Param("orderid", orderid));
            params.add(new OkHttpClientManager.Param("type", type));
            params.add(new OkHttpClientManager.Param("compensate", money));
            if (!TextUtils.isEmpty(remark))
                params.add(new OkHttpClientManager.Param("remark", remark));
            // fileKeys and files are passed through as given, so the caller's name at each
            // position labels the file at that position.
            OkHttpClientManager.postAsyn("http://app.example?c=order&m=dispute_submit", fileKeys, files, params, callback);
        } else {
            // fileKeys is not used on this path, so a caller with no attachments can pass null for
            // both lists.
            initMap();
            map.put("orderid", orderid);
            map.put("type", type);
            map.put("compensate", money);
            if (!TextUtils.isEmpty(remark))
                map.put("remark", remark);
            OkHttpClientManager.postAsyn("http://app.example?c=order&m=dispute_submit", map, callback);
        }


    }

    /**
     * 第三方在线下注销
     *
     * @param callback
     */
    public void logout(OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token-only call on the user controller; member_logout below hits the member controller
        // instead.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=user&m=logout", map, callback);
    }


    /**
     * 登出注销
     *
     * @param callback
     */
    public void member_logout(OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token-only call to member logout.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=logout", map, callback);
    }

    /**
     * 货源关闭接口
     *
     * @param id
     * @param callback
     */
    public void close_goods_source(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus the goods-source id to close_goods_source.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=close_goods_source", map, callback);
    }

    /**
     * 获取货源信息(点击详情)
     *
     * @param id
     * @param callback
     */
    public ResultTag get_goods_source_info(String id, double lat, double lng,
                                           OkHttpClientManager.ResultCallback<Get_goods_source_info_again> callback) {
        // The double coordinates become text through concatenation, so 30.5 is sent as "30.5" and
        // an unset 0.0 still goes out as "0.0".
        initMap();
        map.put("id", id);
        map.put("my_lat", lat + "");
        map.put("my_lng", lng + "");
        // Returns postAsyn's ResultTag to the caller.
        return OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=get_goods_source_info", map, callback);
    }

    /**
     * 继续获取货源信息(点击详情)
     *
     * @param id
     * @param callback
     */
    public ResultTag get_goods_source_info_agin(String id, OkHttpClientManager.ResultCallback<Get_goods_source_info_again> callback) {
        // No coordinates, unlike get_goods_source_info; the ResultTag is returned here as well.
        initMap();
        map.put("id", id);
        return OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=get_goods_source_info_agin", map, callback);
    }


    /**
     * 删除货源
     *
     * @param id
     * @param callback
     */
    public void del_goods_source(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_goods_source.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=del_goods_source", map, callback);
    }


    /**
     * 更多历史货源数据
     *
     * @param page
     * @param callback
     */
    public void history_goods_source_list(String page, OkHttpClientManager.ResultCallback<BuySaleEntity> callback) {
        // page is put even when empty or null.
        initMap();
        map.put("page", page);
        OkHttpClientManager.postAsyn("http://app.example?c=goods_source&m=history_goods_source_list", map, callback);
    }


    /**
     * Every form request except send_sms, the two logins and get_video starts here: clearing drops
     * the previous request's keys and then the current token is seeded, as a null value if none is
     * stored, which HashMap allows.
     */
    private void initMap() {
        map.clear();
        map.put("token", token);
    }

    /**
     * Downloads the fixed APK address into FILE_DIR and reports progress through the listener; no
     * token is sent.
     */
    public void download_app(ProgressListener listener) {
        OkHttpClientManager.getDownloadDelegate().downloadAsyn(
                "http://app.example/uploads/others/app.apk", FILE_DIR, listener);
    }

    /**
     * Saves into FILE_DIR, the same folder as the APK, from whatever URL the caller gives.
     */
    public void download_video(String url, ProgressListener listener) {
        OkHttpClientManager.getDownloadDelegate().downloadAsyn(url, FILE_DIR, listener);
    }

    /**
     * Same download delegate, saving into MUSIC_FILE_DIR.
     */
    public void download_music(String url, ProgressListener listener) {
        OkHttpClientManager.getDownloadDelegate().downloadAsyn(url, MUSIC_FILE_DIR, listener);
    }

    /**
     * 获取车主发货列表
     *
     * @param pre_id
     * @param status
     */
    public void shipping_goods_list(String pre_id, int status, OkHttpClientManager.ResultCallback<CarMasterGuaranteeOrderList> callback) {
        // status is an int sent as decimal text; pre_id is put with no check.
        initMap();
        map.put("pre_id", pre_id);
        map.put("status", status + "");
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=shipping_goods_list", map, callback);
    }


    /**
     * 大厅车运过来的货pass列表
     *
     * @param pre_id
     * @param callback
     */
    public void hall_shipping_goods_list(String pre_id, OkHttpClientManager.ResultCallback<HallOrderResponse> callback) {
        // Token plus pre_id, parsed as HallOrderResponse.
        initMap();
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=hall_shipping_goods_list", map, callback);
    }

    /**
     * 获取用户发布数据(包含发货,支出等)
     *
     * @param status
     * @param pre_id
     * @param callback
     */
    public void my_send_goods_list(String status, String pre_id, OkHttpClientManager.ResultCallback<HallOrderResponse> callback) {
        // status and pre_id are both put as given; my_shipping_goods_list below sends the same
        // shape to a different action.
        initMap();
        map.put("status", status);
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=my_send_goods_list", map, callback);
    }


    /**
     * 获取用户运输数据(包含运输,收入等)
     *
     * @param status
     * @param pre_id
     * @param callback
     */
    public void my_shipping_goods_list(String status, String pre_id, OkHttpClientManager.ResultCallback<HallOrderResponse> callback) {
        // Same fields as my_send_goods_list, sent to my_shipping_goods_list.
        initMap();
        map.put("status", status);
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=my_shipping_goods_list", map, callback);
    }


    /**
     * 获取神钥匙订单数据
     *
     * @param pre_id
     * @param mobile
     * @param callback
     */
    public void hall_service_shipping_goods_list(String pre_id, String mobile, OkHttpClientManager.ResultCallback<HallOrderResponse> callback) {
        // Concatenating mobile with "" turns a null mobile into the text "null".
        initMap();
        map.put("pre_id", pre_id);
        map.put("mobile", mobile + "");
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=hall_service_shipping_goods_list", map, callback);
    }

    /**
     * 退出货pass订单
     *
     * @param orderid
     * @param uid
     * @param callback
     */
    public void refund_hall_shipping(String orderid, String uid, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Goes to the transfer controller's hall_refund_order action, not to the order controller.
        initMap();
        map.put("orderid", orderid);
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=transfer&m=hall_refund_order", map, callback);
    }

    /**
     * 取消货pass订单
     *
     * @param orderid
     * @param callback
     */
    public void cancel_hall_shipping(String orderid, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus orderid to hall_close_order.
        initMap();
        map.put("orderid", orderid);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=hall_close_order", map, callback);
    }


    /**
     * 找货新接口
     *
     * @param request
     * @param callback
     */
    public void get_car_list(GetCarListRequest request, OkHttpClientManager.ResultCallback<GetCarListEntity> callback) {
        // Copies every request field into the form with no emptiness checks, so null fields are
        // passed as null values.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("uid", request.uid);
        map.put("start_province_id", request.start_province_id);
        map.put("start_city_id", request.start_city_id);
        map.put("start_area_id", request.start_area_id);
        map.put("end_province_id", request.end_province_id);
        map.put("end_city_id", request.end_city_id);
        map.put("end_area_id", request.end_area_id);
        map.put("start_area_id", request.start_area_id);
        map.put("end_area_id", request.end_area_id);
        map.put("length_id", request.length_id);
        map.put("type_id", request.type_id);
        OkHttpClientManager.postAsyn("http://app.example?c=car&m=get_car_list", map, callback);
    }

    /**
     * 车找货新接口
     *
     * @param id       货源id
     * @param callback
     */
    public void get_car_info(String id, OkHttpClientManager.ResultCallback<GetCarInfoResponseEntity> callback) {
        // Token plus id to car get_car_info.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=car&m=get_car_info", map, callback);
    }

    /**
     * 车找货发布信息
     *
     * @param request
     * @param callback
     */
    public void add_car(AddCarRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Uploads either a video or images, never both: when car_video is set the image list is
        // ignored and exactly two parts go out, the video and then its thumbnail; otherwise each
        // image gets a name img1, img2 and so on from getFileKeys.
        List<File> imgs;
        ArrayList<String> fileKeys;
        if (request.car_video == null) {
            imgs = request.imgs;
            fileKeys = getFileKeys(imgs);
        } else {
            imgs = new ArrayList<>();
            fileKeys = new ArrayList<>();
            imgs.add(request.car_video);
            fileKeys.add("car_video");
            imgs.add(request.video_thumb);
            fileKeys.add("video_thumb");
        }

        // The token and thirteen text fields are added as given; none are checked for emptiness.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("car_number", request.car_number));
        params.add(getParam("car_length", request.car_length));
        params.add(getParam("start_province_id", request.start_province_id));
        params.add(getParam("start_city_id", request.start_city_id));
        params.add(getParam("end_province_id", request.end_province_id));
        params.add(getParam("end_city_id", request.end_city_id));
        params.add(getParam("start_area_id", request.start_area_id));
        params.add(getParam("end_area_id", request.end_area_id));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("starttime", request.starttime));
        params.add(getParam("time_slice", request.time_slice));
        params.add(getParam("message", request.message));
        params.add(getParam("car_type", request.car_type));

        OkHttpClientManager.postAsyn("http://app.example?c=car&m=add_car", fileKeys, imgs, params, callback);
    }

    /**
     * 车源开关操作
     *
     * @param id
     * @param open
     * @param close
     * @param callback
     */
    public void car_status(String id, String open, String close, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // is_open and is_close are both sent exactly as passed, so the caller decides what each
        // holds.
        initMap();
        map.put("id", id);
        map.put("is_open", open);
        map.put("is_close", close);
        OkHttpClientManager.postAsyn("http://app.example?c=car&m=car_status", map, callback);
    }

    /**
     * 删除车找货信息
     *
     * @param id
     * @param callback
     */
    public void del_car(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_car.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=car&m=del_car", map, callback);
    }

    /**
     * 添加招聘信息
     *
     * @param callback
     */
    public void add_recruit(AddRecruitRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Eight recruitment fields are put with no checks.
        initMap();
        map.put("title", request.title);
        map.put("province_id", request.province_id);
        map.put("city_id", request.city_id);
        map.put("length_id", request.length_id);
        map.put("salary_id", request.salary_id);
        map.put("mobile", request.mobile);
        map.put("linkman", request.linkman);
        map.put("remark", request.remark);
        OkHttpClientManager.postAsyn("http://app.example?c=recruit&m=add_recruit", map, callback);
    }

    /**
     * 更新招聘信息
     *
     * @param request
     * @param callback
     */
    public void update_recruit(EditRecruitRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same fields as add_recruit plus the id of the post being changed.
        initMap();
        map.put("id", request.id);
        map.put("title", request.title);
        map.put("province_id", request.province_id);
        map.put("city_id", request.city_id);
        map.put("length_id", request.length_id);
        map.put("salary_id", request.salary_id);
        map.put("mobile", request.mobile);
        map.put("linkman", request.linkman);
        map.put("remark", request.remark);
        OkHttpClientManager.postAsyn("http://app.example?c=recruit&m=update_recruit", map, callback);
    }


    /**
     * 薪资区间
     *
     * @param callback
     */
    public void get_salary_info(OkHttpClientManager.ResultCallback<GetSalaryInfo> callback) {
        // Token-only lookup of salary ranges.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=recruit&m=get_salary_info", map, callback);
    }

    /**
     * 品牌标签
     *
     * @param callback
     */
    public void get_car_brand_info(OkHttpClientManager.ResultCallback<GetBrandInfo> callback) {
        // Token-only lookup of brands; the four freezer lookups below reuse its GetBrandInfo reply
        // type.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=car_trade&m=get_car_brand_info", map, callback);
    }

    /**
     * 管理
     *
     * @param callback
     */
    public void get_freezer_manage_info(OkHttpClientManager.ResultCallback<GetBrandInfo> callback) {
        // Same reply type as get_car_brand_info, differing only in the controller and m value.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=get_freezer_manage_info", map, callback);
    }

    /**
     * 温度
     *
     * @param callback
     */
    public void get_freezer_temperature_info(OkHttpClientManager.ResultCallback<GetBrandInfo> callback) {
        // Same token-only shape, for the temperature choices.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=get_freezer_temperature_info", map, callback);
    }

    /**
     * 寄放量
     *
     * @param callback
     */
    public void get_freezer_storage_info(OkHttpClientManager.ResultCallback<GetBrandInfo> callback) {
        // Same token-only shape, for the storage choices.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=get_freezer_storage_info", map, callback);
    }

    /**
     * 冷量面积
     *
     * @param callback
     */
    public void get_freezer_acreage_info(OkHttpClientManager.ResultCallback<GetBrandInfo> callback) {
        // Same token-only shape, for the area choices.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=get_freezer_acreage_info", map, callback);
    }


    /**
     * 招聘列表
     *
     * @param callback
     */
    public void get_recruit_list(String pre_id, OkHttpClientManager.ResultCallback<GetRecruitListEntity> callback) {
        // Token plus pre_id, put as given.
        initMap();
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=recruit&m=get_recruit_list", map, callback);
    }

    /**
     * 其他司机招聘列表
     *
     * @param callback
     */
    public void get_user_recruit(String pre_id, String uid, OkHttpClientManager.ResultCallback<GetRecruitListEntity> callback) {
        // Adds the uid of the other user to the get_recruit_list fields.
        initMap();
        map.put("pre_id", pre_id);
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=recruit&m=get_user_recruit", map, callback);
    }


    /**
     * 招聘详情
     *
     * @param id
     * @param callback
     */
    public void get_recruit_info(String id, OkHttpClientManager.ResultCallback<RecruitInfoEntity> callback) {
        // Token plus id, parsed as RecruitInfoEntity.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=recruit&m=get_recruit_info", map, callback);
    }


    /**
     * 招聘开关操作
     *
     * @param id
     * @param open
     * @param close
     * @param callback
     */
    public void recruit_status(String id, String open, String close, OkHttpClientManager.ResultCallback<RecruitInfoEntity> callback) {
        // Same open/close flag pair as car_status; the reply is parsed as RecruitInfoEntity.
        initMap();
        map.put("id", id);
        map.put("is_open", open);
        map.put("is_close", close);
        OkHttpClientManager.postAsyn("http://app.example?c=recruit&m=recruit_status", map, callback);
    }

    /**
     * 添加加油站
     *
     * @param request
     * @param callback
     */
    public void add_petrol_station(AddPetrolStationRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Five fields put as given; add_maintenance_shop below sends the same set to another
        // controller.
        initMap();
        map.put("title", request.title);
        map.put("province_id", request.province_id);
        map.put("city_id", request.city_id);
        map.put("mobile", request.mobile);
        map.put("address", request.address);
        OkHttpClientManager.postAsyn("http://app.example?c=petrol_station&m=add_petrol_station", map, callback);
    }

    /**
     * 添加维修店
     *
     * @param request
     * @param callback
     */
    public void add_maintenance_shop(AddMaintenanceShopRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same five fields as add_petrol_station, for the maintenance-shop controller.
        initMap();
        map.put("title", request.title);
        map.put("province_id", request.province_id);
        map.put("city_id", request.city_id);
        map.put("mobile", request.mobile);
        map.put("address", request.address);
        OkHttpClientManager.postAsyn("http://app.example?c=maintenance_shop&m=add_maintenance_shop", map, callback);
    }


    /**
     * 维修店列表
     *
     * @param request
     * @param callback
     */
    public void get_maintenance_shop_list(GetMaintenanceShopListRequest request, OkHttpClientManager.ResultCallback<GetMaintenanceShopListEntity> callback) {
        // pre_id and keyword are put as given, null included.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        OkHttpClientManager.postAsyn("http://app.example?c=maintenance_shop&m=get_maintenance_shop_list", map, callback);
    }

    /**
     * 加油站列表
     *
     * @param request
     * @param callback
     */
    public void get_petrol_station_list(GetPetrolStationListRequest request, OkHttpClientManager.ResultCallback<GetPetrolStationEntity> callback) {
        // Same two fields as get_maintenance_shop_list, for the petrol-station list.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        OkHttpClientManager.postAsyn("http://app.example?c=petrol_station&m=get_petrol_station_list", map, callback);
    }

    /**
     * 添加曝光
     *
     * @param request
     * @param callback
     */
    public void add_exposure(AddExposureRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Images only; their names come from getFileKeys built over the same list, so names and
        // files match by position.
        List<File> imgs = request.imgs;
        ArrayList<String> fileKeys = getFileKeys(imgs);

        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        // Content is added before the token here; is_anonymous is passed exactly as the request
        // holds it.
        params.add(new OkHttpClientManager.Param("content", request.content));
        params.add(new OkHttpClientManager.Param("token", token));
        params.add(new OkHttpClientManager.Param("is_anonymous", request.is_anonymous));
        OkHttpClientManager.postAsyn("http://app.example?c=exposure&m=add_exposure", fileKeys, imgs, params, callback);
    }

    /**
     * Makes one-based part names "img1" to "imgN", one per file and in list order. Example: three
     * files give img1, img2, img3. A null or empty list gives an empty, non-null list, which
     * callers pass along with that same null or empty file list.
     */
    private ArrayList<String> getFileKeys(List<File> imgs) {
        ArrayList<String> fileKeys = new ArrayList<>();
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                fileKeys.add("img" + (i + 1));
            }
        }
        return fileKeys;
    }

    /**
     * 获取曝光列表
     *
     * @param request
     * @param callback
     */
    public void get_exposure_list(GetExposureListRequest request, OkHttpClientManager.ResultCallback<GetExposureListEntity> callback) {
        // pre_id, keyword and uid are put with no checks.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        map.put("uid", request.uid);
        OkHttpClientManager.postAsyn("http://app.example?c=exposure&m=get_exposure_list", map, callback);
    }

    /**
     * 获取车辆交易信息
     *
     * @param request
     * @param callback
     */
    public void get_car_trade_list(GetCarTradeListRequest request, OkHttpClientManager.ResultCallback<GetCarTradeListEntity> callback) {
        // Six filter fields are put with no checks.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("province_id", request.province_id);
        map.put("city_id", request.city_id);
        map.put("brand_id", request.brand_id);
        map.put("length_id", request.length_id);
        map.put("uid", request.uid);
        OkHttpClientManager.postAsyn("http://app.example?c=car_trade&m=get_car_trade_list", map, callback);
    }

    /**
     * 获取站寄放列表
     *
     * @param request
     * @param callback
     */
    public void get_freezer_list(GetFreezerListRequest request, OkHttpClientManager.ResultCallback<GetFreezerListEntity> callback) {
        // Six filter fields are put with no checks.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("uid", request.uid);
        map.put("province_id", request.province_id);
        map.put("manage_id", request.manage_id);
        map.put("temperature_id", request.temperature_id);
        map.put("acreage_id", request.acreage_id);
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=get_freezer_list", map, callback);
    }

    /**
     * 车找货出租,出售列表
     *
     * @param request
     * @param callback
     */
    public void get_carriage_list(GetCarriageListRequest request, OkHttpClientManager.ResultCallback<GetCarriageListEntity> callback) {
        // pre_id and uid are put with no checks.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("uid", request.uid);
        OkHttpClientManager.postAsyn("http://app.example?c=carriage&m=get_carriage_list", map, callback);
    }

    /**
     * 删除车辆交易
     *
     * @param id
     * @param callback
     */
    public void del_car_trade(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_car_trade.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=car_trade&m=del_car_trade", map, callback);
    }

    /**
     * 删除车找货出租,出售
     *
     * @param id
     * @param callback
     */
    public void del_carriage(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_carriage.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=carriage&m=del_carriage", map, callback);
    }

    /**
     * 删除站寄放
     *
     * @param id
     * @param callback
     */
    public void del_freezer(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_freezer.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=del_freezer", map, callback);
    }


    /**
     * The names are generated from the same img list that is uploaded, so each image is paired
     * with its imgN name.
     */
    public void add_car_trade(AddCarTradeRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        List<File> img = request.img;
        ArrayList<String> fileKeys = getFileKeys(img);
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("title", request.title));
        params.add(getParam("price", request.price));
        params.add(getParam("province_id", request.province_id));
        params.add(getParam("city_id", request.city_id));
        params.add(getParam("length_id", request.length_id));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("brand_id", request.brand_id));
        params.add(getParam("describe", request.describe));
        params.add(getParam("address", request.address));
        OkHttpClientManager.postAsyn("http://app.example?c=car_trade&m=add_car_trade", fileKeys, img, params, callback);
    }

    /**
     * Same image handling as add_car_trade, with ten freezer fields after the token.
     */
    public void add_freezer(AddFreezerRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        List<File> img = request.img;
        ArrayList<String> fileKeys = getFileKeys(img);
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("title", request.title));
        params.add(getParam("manage_id", request.manage_id));
        params.add(getParam("temperature_id", request.temperature_id));
        params.add(getParam("storage_id", request.storage_id));
        params.add(getParam("acreage_id", request.acreage_id));
        params.add(getParam("province_id", request.province_id));
        params.add(getParam("city_id", request.city_id));
        params.add(getParam("address", request.address));
        params.add(getParam("describe", request.describe));
        params.add(getParam("mobile", request.mobile));
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=add_freezer", fileKeys, img, params, callback);
    }

    /**
     * Same image handling, with thirteen carriage fields including the length, width and height
     * strings.
     */
    public void add_carriage(AddLoadCarRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        List<File> img = request.img;
        ArrayList<String> fileKeys = getFileKeys(img);
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("title", request.title));
        params.add(getParam("price", request.price));
        params.add(getParam("brand", request.brand));
        params.add(getParam("type", request.type));
        params.add(getParam("refrigerator_brand", request.refrigerator_brand));
        params.add(getParam("length", request.length));
        params.add(getParam("width", request.width));
        params.add(getParam("height", request.height));
        params.add(getParam("province_id", request.province_id));
        params.add(getParam("city_id", request.city_id));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("describe", request.describe));
        params.add(getParam("address", request.address));
        OkHttpClientManager.postAsyn("http://app.example?c=carriage&m=add_carriage", fileKeys, img, params, callback);
    }

    /**
     * Static shorthand for a Param; the value is passed through as is, null included.
     */
    private static OkHttpClientManager.Param getParam(String key, String value) {
        return new OkHttpClientManager.Param(key, value);
    }

    /**
     * Reads the token at call time, so it reflects the latest setToken.
     */
    private OkHttpClientManager.Param getTokenParam() {
        return new OkHttpClientManager.Param("token", token);
    }

    /**
     * 获取车辆交易详情
     *
     * @param id
     * @param callback
     */
    public void get_car_trade_info(String id, OkHttpClientManager.ResultCallback<CarTradeInfoEntity> callback) {
        // Token plus id, parsed as CarTradeInfoEntity.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=car_trade&m=get_car_trade_info", map, callback);
    }


    /**
     * 获取车找货出租,出售详情
     *
     * @param id
     * @param callback
     */
    public void get_carriage_info(String id, OkHttpClientManager.ResultCallback<CarrageInfoEntity> callback) {
        // Token plus id, parsed as CarrageInfoEntity.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=carriage&m=get_carriage_info", map, callback);
    }

    /**
     * 获取站寄放详情
     *
     * @param id
     * @param callback
     */
    public void get_freezer_info(String id, OkHttpClientManager.ResultCallback<NearbyRefrigerationInfoEntity> callback) {
        // Token plus id, parsed as NearbyRefrigerationInfoEntity.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=freezer&m=get_freezer_info", map, callback);
    }


    /**
     * Same video-or-images choice as add_car: with goods_video set only the video and thumbnail
     * are sent and imgs is ignored; without it the images go out as img1 and onward.
     */
    public void add_frozen_goods(AddFrozenGoodsRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        List<File> imgs;
        ArrayList<String> fileKeys;
        if (request.goods_video == null) {
            imgs = request.imgs;
            fileKeys = getFileKeys(imgs);
        } else {
            imgs = new ArrayList<>();
            fileKeys = new ArrayList<>();
            imgs.add(request.goods_video);
            fileKeys.add("goods_video");
            imgs.add(request.video_thumb);
            fileKeys.add("video_thumb");
        }
        // The token and seven listing fields are added as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("content", request.content));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("cid", request.cid));
        params.add(getParam("province_id", request.province_id));
        params.add(getParam("city_id", request.city_id));
        params.add(getParam("origin", request.origin));
        params.add(getParam("supply_status", request.supply_status));
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods", fileKeys, imgs, params, callback);
    }


    /**
     * Always exactly two parts, video and then video_thumb, with no image fallback.
     */
    public void add_frozen_goods_video(AddFrozenGoodsVideoRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        List<File> imgs = new ArrayList<>();
        ArrayList<String> fileKeys = new ArrayList<>();
        imgs.add(request.video);
        fileKeys.add("video");
        imgs.add(request.video_thumb);
        fileKeys.add("video_thumb");

        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("title", request.title));
        params.add(getParam("type", request.type));

        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods_video", fileKeys, imgs, params, callback);
    }

    /**
     * 动态视频列表
     *
     * @param uid
     * @param type
     * @param pre_id
     * @param keyword
     * @param callback
     */
    public void get_frozen_goods_video_list(String uid, String type, String pre_id, String keyword,
                                            OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse> callback) {
        // All four filters are put even when empty or null.
        initMap();
        map.put("uid", uid);
        map.put("type", type);
        map.put("pre_id", pre_id);
        map.put("keyword", keyword);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_video_list", map, callback);
    }

    /**
     * 视频分类
     *
     * @param callback
     */
    public void frozen_goods_video_type(OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoTypeResponse> callback) {
        // Token-only list of video categories.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=frozen_goods_video_type", map, callback);
    }

    /**
     * 获取用户视频列表
     *
     * @param pre_id
     * @param callback
     */
    public void get_my_video_list(String pre_id, OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse> callback) {
        // Token plus pre_id for the current user's videos.
        initMap();
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_my_video_list", map, callback);
    }

    /**
     * 获取其他用户动态列表
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void get_him_video_list(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse> callback) {
        // Adds uid to the get_my_video_list fields to fetch another user's videos.
        initMap();
        map.put("uid", uid);
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_him_video_list", map, callback);
    }

    /**
     * 获取关注用户状态列表
     *
     * @param pre_id
     * @param callback
     */
    public void attention_user_video(String pre_id, OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse> callback) {
        // Lives on the member controller, unlike the other video lists, which are on frozen_goods.
        initMap();
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=attention_user_video", map, callback);
    }

    /**
     * 删除视频提交
     *
     * @param id
     * @param callback
     */
    public void del_frozen_goods_video(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus the id of the video to delete.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=del_frozen_goods_video", map, callback);
    }

    /**
     * 微信冻品提交
     *
     * @param request
     * @param callback
     */
    public void add_frozen_goods_wx(AddFrozenGoodsWxRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Images named img1 and onward, plus content, mobile and cid; no location fields, unlike
        // add_frozen_goods.
        List<File> imgs = request.imgs;
        ArrayList<String> fileKeys = getFileKeys(imgs);

        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("content", request.content));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("cid", request.cid));
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods_wx", fileKeys, imgs, params, callback);
    }

    /**
     * 添加冻品求购
     *
     * @param request
     * @param callback
     */
    public void add_frozen_goods_purchase(
            AddPurchaseFrozenGoodsRequest request,
            OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // A plain form with no files, unlike the supply listing in add_frozen_goods.
        initMap();
        map.put("content", request.content);
        map.put("mobile", request.mobile);
        map.put("cid", request.cid);
        map.put("province_id", request.province_id);
        map.put("city_id", request.city_id);
        map.put("origin", request.origin);

        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods_purchase", map, callback);
    }

    /**
     * 添加动态视频收藏
     *
     * @param id
     * @param callback
     */
    public void add_frozen_goods_video_collect(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Pairs with del_frozen_goods_video_collect; both send only token and id.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods_video_collect", map, callback);
    }

    /**
     * 删除动态视频收藏
     *
     * @param id
     * @param callback
     */
    public void del_frozen_goods_video_collect(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same fields as the add call, sent to the delete action.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=del_frozen_goods_video_collect", map, callback);
    }

    /**
     * 添加冻品视频留言
     *
     * @param id
     * @param content
     * @param callback
     */
    public void add_frozen_goods_video_comment(String id, String content, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // id and content are put with no checks.
        initMap();
        map.put("id", id);
        map.put("content", content);

        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods_video_comment", map, callback);
    }


    /**
     * 添加转发次数
     *
     * @param id
     * @param callback
     */
    public void add_frozen_goods_video_share(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to add_frozen_goods_video_share.
        initMap();
        map.put("id", id);

        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods_video_share", map, callback);
    }

    /**
     * 获取音乐列表
     *
     * @param callback
     */
    public void get_music_list(OkHttpClientManager.ResultCallback<GetMusicListResponse> callback) {
        // Token-only list of music tracks.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_music_list", map, callback);
    }

    /**
     * 获取视频评论列表
     *
     * @param id
     * @param pre_id
     * @param callback
     */
    public void get_frozen_goods_video_comment_list(String id, String pre_id, OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoCommentResponse> callback) {
        // id and pre_id are put as given.
        initMap();
        map.put("id", id);
        map.put("pre_id", pre_id);

        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_video_comment_list", map, callback);
    }

    /**
     * 发布冻品求购
     *
     * @param request
     * @param callback
     */
    public void release_frozen_goods_purchase(AddPurchaseFrozenGoodsRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Same fields as add_frozen_goods_purchase plus the id of the existing post.
        initMap();
        map.put("content", request.content);
        map.put("mobile", request.mobile);
        map.put("cid", request.cid);
        map.put("province_id", request.province_id);
        map.put("city_id", request.city_id);
        map.put("origin", request.origin);
        map.put("id", request.id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=release_frozen_goods_purchase", map, callback);
    }

    /**
     * 发布冻品供应
     *
     * @param request
     * @param callback
     */
    public void release_frozen_goods(AddFrozenGoodsRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Takes the same request type as add_frozen_goods but has no video branch: goods_video is
        // ignored and only images are sent, along with the post id.
        List<File> imgs = request.imgs;
        ArrayList<String> fileKeys = getFileKeys(imgs);
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("content", request.content));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("province_id", request.province_id));
        params.add(getParam("city_id", request.city_id));
        params.add(getParam("cid", request.cid));
        params.add(getParam("origin", request.origin));
        params.add(getParam("id", request.id));
        params.add(getParam("supply_status", request.supply_status));
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=release_frozen_goods", fileKeys, imgs, params, callback);
    }


    /**
     * 获取冻品列表
     *
     * @param request
     * @param callback
     */
    public void get_frozen_goods_list(GetFrozenGoodsListRequest request, OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> callback) {
        // Seven filter fields are put with no checks.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        map.put("uid", request.uid);
        map.put("cid", request.cid);
        map.put("province_id", request.province_id);
        map.put("origin", request.origin);
        map.put("supply_status", request.supply_status);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_list", map, callback);
    }

    /**
     * 获取冻品供应列表
     *
     * @param request
     * @param callback
     */
    public void get_friend_frozen_goods_list(GetFriendFrozenGoodsListRequest request,
                                             OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> callback) {
        // Only pre_id and keyword are sent.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_friend_frozen_goods_list", map, callback);
    }

    /**
     * 获取冻品微信列表
     *
     * @param request
     * @param callback
     */
    public void get_frozen_goods_wx_list(GetFrozenGoodsWxListRequest request, OkHttpClientManager.ResultCallback<GetFrozenGoodsWxListResponse> callback) {
        // pre_id, keyword and cid are put as given.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        map.put("cid", request.cid);

        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_wx_list", map, callback);
    }

    /**
     * 获取冻品求购列表
     *
     * @param request
     * @param callback
     */
    public void get_frozen_goods_purchase_list(GetFrozenGoodsListRequest request, OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> callback) {
        // Same filters as get_frozen_goods_list without supply_status.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        map.put("uid", request.uid);
        map.put("cid", request.cid);
        map.put("province_id", request.province_id);
        map.put("origin", request.origin);

        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_purchase_list", map, callback);
    }

    /**
     * 删除冻品供应
     *
     * @param id
     * @param callback
     */
    public void del_frozen_goods(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_frozen_goods.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=del_frozen_goods", map, callback);
    }

    /**
     * 下架冻品供应
     *
     * @param id
     * @param callback
     */
    public void off_frozen_goods(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Pairs with on_frozen_goods; the two differ only in the m value.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=off_frozen_goods", map, callback);
    }

    /**
     * 上架冻品供应
     *
     * @param id
     * @param callback
     */
    public void on_frozen_goods(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to on_frozen_goods.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=on_frozen_goods", map, callback);
    }

    /**
     * 删除冻品求购
     *
     * @param id
     * @param callback
     */
    public void del_frozen_goods_purchase(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_frozen_goods_purchase.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=del_frozen_goods_purchase", map, callback);
    }

    /**
     * 获取通讯录标签
     *
     * @param callback
     */
    public void get_contacts_tag(OkHttpClientManager.ResultCallback<GetContactsTagResponse> callback) {
        // Token-only request for the contact tags.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=get_contacts_tag", map, callback);
    }

    /**
     * 删除通讯录标签
     *
     * @param id
     * @param callback
     */
    public void del_contacts_tag(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // The id argument is sent under the key "tag_id".
        initMap();
        map.put("tag_id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=del_contacts_tag", map, callback);
    }

    /**
     * 获取通讯录成员信息
     *
     * @param uid
     * @param eid
     * @param callback
     */
    public void get_contacts_member_info(String uid, String eid, OkHttpClientManager.ResultCallback<GetContactsMemberInfoResponse> callback) {
        // uid and eid are put with no checks.
        initMap();
        map.put("uid", uid);
        map.put("eid", eid);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=get_contacts_member_info", map, callback);
    }

    /**
     * 删除通讯录成员
     *
     * @param id
     * @param callback
     */
    public void del_contacts_member(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Token plus id to del_contacts_member.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=del_contacts_member", map, callback);
    }

    /**
     * 添加通讯录成员
     *
     * @param uid
     * @param name
     * @param tag_id
     * @param callback
     */
    public void add_contacts_member(String uid, String name, String tag_id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // uid is always sent; name and tag_id are added only when non-empty.
        initMap();
        map.put("uid", uid);
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(tag_id)) {
            map.put("tag_id", tag_id);
        }

        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=add_contacts_member", map, callback);
    }

    /**
     * 添加通讯录成员
     *
     * @param uid
     * @param callback
     */
    public void add_contacts_member(String uid, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // Delegates with a null name and a null tag_id, which the emptiness checks then skip, so
        // only the token and uid go out.
        add_contacts_member(uid, null, null, callback);
    }


    /**
     * 添加通讯录标签
     *
     * @param name
     * @param callback
     */
    public void add_contacts_tag(String name, OkHttpClientManager.ResultCallback<AddContactsTagResponse> callback) {
        // Single name to add_contacts_tag, answered with AddContactsTagResponse.
        initMap();
        map.put("name", name);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=add_contacts_tag", map, callback);
    }

    /**
     * 更新通讯录标签
     *
     * @param tag_id
     * @param name
     * @param callback
     */
    public void update_contacts_tag(String tag_id, String name, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // tag_id and name are put with no checks.
        initMap();
        map.put("tag_id", tag_id);
        map.put("name", name);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=update_contacts_tag", map, callback);
    }

    /**
     * 获取通讯录标签信息
     *
     * @param id
     * @param callback
     */
    public void get_contacts_tag_info(String id, OkHttpClientManager.ResultCallback<GetContactsTagInfo> callback) {
        // The id argument is sent under "tag_id".
        initMap();
        map.put("tag_id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=get_contacts_tag_info", map, callback);
    }


    /**
     * 标签批量导入通讯录
     *
     * @param tag_id
     * @param uids
     * @param callback
     */
    public void add_contacts_batch_member(String tag_id, String uids, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // uids is sent as one string, exactly as the caller formatted it.
        initMap();
        map.put("tag_id", tag_id);
        map.put("uids", uids);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=add_contacts_batch_member", map, callback);
    }

    /**
     * 添加通讯录标签
     *
     * @param name
     * @param callback
     */
    public void add_contacts_tags(String name, OkHttpClientManager.ResultCallback<AddContactsTagsResponse> callback) {
        // The argument goes out under the plural key "names" to add_contacts_tags, parsed as
        // AddContactsTagsResponse.
        initMap();
        map.put("names", name);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=add_contacts_tags", map, callback);
    }

    /**
     * 获取通讯录及成员列表
     *
     * @param role_id
     * @param keyword
     * @param callback
     */
    public void contacts_member(String role_id, String keyword, String page, OkHttpClientManager.ResultCallback<ContactsMemberResponse> callback) {
        // All three arguments are optional and left out when empty; the action name on the wire is
        // contacts_member2.
        initMap();
        if (!TextUtils.isEmpty(role_id)) {
            map.put("role_id", role_id);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=contacts_member2", map, callback);
    }

    /**
     * 获取标签及用户列表
     *
     * @param gid
     * @param callback
     */
    public void contacts_my_member(String gid, OkHttpClientManager.ResultCallback<ContactsMemberResponse> callback) {
        // Token plus gid to contacts_my_member.
        initMap();
        map.put("gid", gid);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=contacts_my_member", map, callback);
    }

    /**
     * 获取标签下的成员
     *
     * @param tag_id
     * @param gid
     * @param callback
     */
    public void get_contacts_tag_member(String tag_id, String gid, OkHttpClientManager.ResultCallback<ContactsMemberResponse> callback) {
        // tag_id is optional, while gid is always put.
        initMap();
        if (!TextUtils.isEmpty(tag_id)) {
            map.put("tag_id", tag_id);
        }
        map.put("gid", gid);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=get_contacts_tag_member", map, callback);
    }

    /**
     * 删除联系人标签
     *
     * @param id
     * @param callback
     */
    public void del_contacts_member_tag(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // An empty id leaves the key out, sending only the token.
        initMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=del_contacts_member_tag", map, callback);
    }

    /**
     * 编辑联系人
     *
     * @param id
     * @param name
     * @param callback
     */
    public void update_contacts_member(String id, String name, String tag_id, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // id, name and tag_id are each added only when non-empty.
        initMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(tag_id)) {
            map.put("tag_id", tag_id);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=update_contacts_member", map, callback);
    }

    /**
     * 关键字搜索
     *
     * @param keyword
     * @param callback
     */
    public void get_contacts_member_by_keyword(String keyword, String gid, OkHttpClientManager.ResultCallback<ContactsMemberResponse> callback) {
        // keyword is optional; gid is always put.
        initMap();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("gid", gid);
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=get_contacts_member_by_keyword", map, callback);
    }

    /**
     * 获取最近通讯录
     *
     * @param page
     * @param callback
     */
    public void get_contacts_calltime_list(int page, OkHttpClientManager.ResultCallback<ContactsCallTimeResponse> callback) {
        // The int page is sent as decimal text.
        initMap();
        map.put("page", page + "");
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=get_contacts_calltime_list", map, callback);

    }


    /**
     * 拨打电话
     *
     * @param uid
     * @param callback
     */
    public void add_contacts_calltime(String uid, OkHttpClientManager.ResultCallback<BaseEntity> callback) {
        // starttime is the current time in whole seconds, from integer division of the millisecond
        // clock, so a clock reading of 5,999 ms gives "5"; uid is left out when empty.
        initMap();
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("starttime", (System.currentTimeMillis() / 1000) + "");
        OkHttpClientManager.postAsyn("http://app.example?c=contacts&m=add_contacts_calltime", map, callback);
    }


    /**
     * 获取空车风险订单列表
     *
     * @param page
     * @param callback
     */
    public void get_empty_risk_order_list(int page, OkHttpClientManager.ResultCallback<GetEmptyRiskOrderResponse> callback){
        // The int page is sent as decimal text.
        initMap();
        map.put("page", page + "");
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_empty_risk_order_list", map, callback);
    }

    /**
     * 获取空车风险订单详情
     *
     * @param id
     * @param callback
     */
    public void get_empty_risk_order_info(String id, OkHttpClientManager.ResultCallback<GetEmptyRiskOrderInfoResponse> callback){
        // Token plus id, parsed as GetEmptyRiskOrderInfoResponse.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_empty_risk_order_info", map, callback);
    }


    /**
     * 获取用户订单状态
     *
     * @param app_user_orderid
     * @param callback
     */
    public void get_user_order_status(String app_user_orderid, OkHttpClientManager.ResultCallback<GetUserOrderStatusResponse> callback){
        // Token plus app_user_orderid to get_user_order_status.
        initMap();
        map.put("app_user_orderid", app_user_orderid);
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_user_order_status", map, callback);
    }

    /**
     * 获取冷链分类
     *
     * @param callback
     */
    public void get_frozen_goods_classify(OkHttpClientManager.ResultCallback<GetFrozenGoodsClassify> callback){
        // Token-only list of frozen-goods categories.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_classify", map, callback);
    }

    /**
     * 获取冷链详情
     *
     * @param id
     * @param callback
     */
    public void get_frozen_goods_info(String id, OkHttpClientManager.ResultCallback<GetFrozenGoodsInfoResponse> callback){
        // Token plus id, parsed as GetFrozenGoodsInfoResponse.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_info", map, callback);
    }

    /**
     * 获取商品详情
     *
     * @param id
     * @param callback
     */
    public void get_shop_goods_info(String id, OkHttpClientManager.ResultCallback<GetShopGoodsInfoResponse> callback){
        // Goes to the index controller, unlike the favorite calls below, which use shop_goods.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=index&m=get_shop_goods_info", map, callback);
    }

    /**
     * 添加商品收藏
     *
     * @param goods_id
     * @param callback
     */
    public void add_goods_favorite(String goods_id, OkHttpClientManager.ResultCallback<GetShopGoodsInfoResponse> callback){
        // Sends goods_id; the reply is parsed as GetShopGoodsInfoResponse.
        initMap();
        map.put("goods_id", goods_id);
        OkHttpClientManager.postAsyn("http://app.example?c=shop_goods&m=add_goods_favorite", map, callback);
    }

    /**
     * 删除商品收藏
     *
     * @param goods_id
     * @param callback
     */
    public void del_goods_favorite(String goods_id, OkHttpClientManager.ResultCallback<GetShopGoodsInfoResponse> callback){
        // The action on the wire is cancel_goods_favorite, with the same field and reply type as
        // add_goods_favorite.
        initMap();
        map.put("goods_id", goods_id);
        OkHttpClientManager.postAsyn("http://app.example?c=shop_goods&m=cancel_goods_favorite", map, callback);
    }

    /**
     * 添加用户关注
     *
     * @param uid
     * @param callback
     */
    public void add_user_attention(String uid, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Pairs with cancel_user_attention; both send only token and uid.
        initMap();
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=add_user_attention", map, callback);
    }

    /**
     * 取消用户关注
     *
     * @param uid
     * @param callback
     */
    public void cancel_user_attention(String uid, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Same fields as add_user_attention, sent to the cancel action.
        initMap();
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=cancel_user_attention", map, callback);
    }

    /**
     * 获取其他人关注人员
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void get_user_attention(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetUserAttentionResponse> callback){
        // uid and pre_id are put as given; my_attention_user sends the same pair to another
        // action.
        initMap();
        map.put("uid", uid);
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_user_attention", map, callback);
    }

    /**
     * 获取我关注的人列表
     *
     * @param uid
     * @param pre_id
     * @param callback
     */
    public void my_attention_user(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetUserAttentionResponse> callback){
        // Same fields as get_user_attention, sent to my_attention_user.
        initMap();
        map.put("uid", uid);
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=my_attention_user", map, callback);
    }

    /**
     * 获取关注分类列表
     *
     * @param callback
     */
    public void get_frozen_goods_classify_attention(OkHttpClientManager.ResultCallback<GetFrozenGoodsClassifyAttention> callback){
        // Token-only list of followed categories.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_classify_attention", map, callback);
    }

    /**
     * 关注分类
     *
     * @param cid
     * @param callback
     */
    public void add_frozen_goods_classify_attention(String cid, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus cid to add_frozen_goods_classify_attention.
        initMap();
        map.put("cid", cid);
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=add_frozen_goods_classify_attention", map, callback);
    }

    /**
     * 退款
     *
     * @param request
     * @param callback
     */
    public void confirm_refund(RefundInfoFeeOrderRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // orderId is sent as "orderid", and refund_reason and is_cancel are turned into text by
        // concatenation.
        initMap();
        map.put("orderid", request.orderId);
        map.put("refund_reason", request.refund_reason + "");
        map.put("is_cancel", request.is_cancel + "");
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=confirm_refund", map, callback);
    }

    /**
     * 微信退款账号添加
     *
     * @param wx_openid
     * @param name
     * @param callback
     */
    public void add_transfer_wxpay(String wx_openid, String name, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // wx_openid and name are put as given.
        initMap();
        map.put("wx_openid", wx_openid);
        map.put("name", name);
        OkHttpClientManager.postAsyn("http://app.example?c=transfer&m=add_transfer_wxpay", map, callback);
    }

    /**
     * 支付宝退款账号添加
     *
     * @param ali_account
     * @param name
     * @param callback
     */
    public void add_transfer_alipay(String ali_account, String name, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // ali_account and name are put as given.
        initMap();
        map.put("ali_account", ali_account);
        map.put("name", name);
        OkHttpClientManager.postAsyn("http://app.example?c=transfer&m=add_transfer_alipay", map, callback);
    }

    /**
     * 提现
     *
     * @param request
     * @param callback
     */
    public void withdraw_order(WithdrawOrderRequest request, OkHttpClientManager.ResultCallback<WithdrawOrderResponse> callback){
        // The request's type is turned into text by concatenation; amount and uid are put as
        // given.
        initMap();
        map.put("amount", request.amount);
        map.put("uid", request.uid);
        map.put("type", request.type + "");
        OkHttpClientManager.postAsyn("http://app.example?c=transfer&m=withdraw_order", map, callback);
    }

    /**
     * 获取转账账户
     *
     * @param uid
     * @param callback
     */
    public void get_transfer_account(String uid, OkHttpClientManager.ResultCallback<TransferAccountResponse> callback){
        // Token plus uid to get_transfer_account.
        initMap();
        map.put("uid", uid);
        OkHttpClientManager.postAsyn("http://app.example?c=transfer&m=get_transfer_account", map, callback);
    }

    /**
     * 提现详情
     *
     * @param order_id
     * @param callback
     */
    public void get_withdraw_detail(String order_id, OkHttpClientManager.ResultCallback<WithdrawDetailResponse> callback){
        // The order_id argument goes out under "orderid".
        initMap();
        map.put("orderid", order_id);
        OkHttpClientManager.postAsyn("http://app.example?c=transfer&m=get_withdraw_detail", map, callback);
    }

    /**
     * 保证金退款
     *
     * @param uid
     * @param type
     * @param callback
     */
    public void refund_bond_order(String uid, int type, OkHttpClientManager.ResultCallback<TransferAccountResponse> callback){
        // The int type is sent as decimal text; the reply reuses TransferAccountResponse.
        initMap();
        map.put("uid", uid);
        map.put("type", type + "");
        OkHttpClientManager.postAsyn("http://app.example?c=transfer&m=refund_bond_order", map, callback);
    }

    /**
     * 修改密码
     *
     * @param password
     * @param callback
     */
    public void update_member_password(String password, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus the new password.
        initMap();
        map.put("password", password);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_member_password", map, callback);
    }

    /**
     * 修改用户名
     *
     * @param name
     * @param callback
     */
    public void update_member_name(String name, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus the new name.
        initMap();
        map.put("name", name);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_member_name", map, callback);
    }

    /**
     * 获取注册协议
     *
     * @param callback
     */
    public void get_register_agreement(OkHttpClientManager.ResultCallback<RegisterAgreementResponse> callback){
        // Token-only fetch of the registration agreement.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=user&m=get_register_agreement", map, callback);
    }

    /**
     * 货主取消原因
     *
     * @param callback
     */
    public void cancel_type_goods(OkHttpClientManager.ResultCallback<CancelTypeResponse> callback){
        // Pairs with cancel_type_car; both are token-only and share the CancelTypeResponse reply
        // type.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=cancel_type_goods", map, callback);
    }

    /**
     * 车主取消原因
     *
     * @param callback
     */
    public void cancel_type_car(OkHttpClientManager.ResultCallback<CancelTypeResponse> callback){
        // Token-only list of cancel reasons for car owners.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=cancel_type_car", map, callback);
    }

    /**
     * 获取用户线路
     *
     * @param callback
     */
    public void get_member_line(OkHttpClientManager.ResultCallback<IndexRouteEntity> callback){
        // The action on the wire is the plural get_member_lines.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_member_lines", map, callback);
    }

    /**
     * 获取冷链线路
     *
     * @param callback
     */
    public void get_frozen_goods_line(OkHttpClientManager.ResultCallback<IndexRouteEntity> callback){
        // Token-only request to get_frozen_goods_line, sharing IndexRouteEntity with
        // get_member_line.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=frozen_goods&m=get_frozen_goods_line", map, callback);
    }


    /**
     * 删除线路
     *
     * @param id
     * @param callback
     */
    public void del_member_line(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // An empty id leaves the key out.
        initMap();
        if(!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=del_member_line", map, callback);
    }

    /**
     * 发布线路
     *
     * @param routes
     * @param callback
     */
    public void add_member_line(List<SubmitRouteEntity> routes, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Serialises the route list to JSON and sends it as the single "city" field; a null list
        // is swapped for an empty one first, and the field is left out only if GsonUtils returns a
        // null or empty string.
        initMap();
        String json = GsonUtils.toJson(routes == null ?  new ArrayList<SubmitRouteEntity>() : routes);
        if(!TextUtils.isEmpty(json)) {
            map.put("city", json);
        }
        // The action on the wire is the plural add_member_lines.
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=add_member_lines", map, callback);
    }

    /**
     * 获得奖品列表
     *
     * @param callback
     */
    public void get_activity_prize(OkHttpClientManager.ResultCallback<GetActivityPrizeResponse> callback){
        // Token-only list of prizes.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=activity&m=get_activity_prize", map, callback);
    }

    /**
     * 抽奖
     *
     * @param callback
     */
    public void get_activity_prize_result(OkHttpClientManager.ResultCallback<GetActivityPrizeResult> callback){
        // Token-only call; the action on the wire is get_reward.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=activity&m=get_reward", map, callback);
    }

    /**
     * 升级/车主相关金额
     *
     * @param callback
     */
    public void member_config(OkHttpClientManager.ResultCallback<MemberConfigResponse> callback){
        // Token-only fetch of the amounts, parsed as MemberConfigResponse.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=member_config", map, callback);
    }

    /**
     * 申请开店
     *
     * @param request
     * @param callback
     */
    public void open_shop(OpenShopRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // The licence is optional; when present its name and file are added together so the two
        // lists stay aligned.
        ArrayList<String> fileKeys = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        if(request.getBusiness_license() != null) {
            fileKeys.add("business_license");
            files.add(request.getBusiness_license());
        }

        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("company_name", request.getCompany_name()));
        params.add(getParam("type", request.getType()));
        params.add(getParam("describe", request.getDescribe()));


        // With no licence both lists are empty and the request still goes through the file-upload
        // overload.
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=open_shop", fileKeys, files, params, callback);
    }

    /**
     * 更新店铺
     *
     * @param describe
     * @param callback
     */
    public void update_shop_info(String describe, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus describe to update_shop_info.
        initMap();
        map.put("describe", describe);
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_shop_info", map, callback);
    }

    /**
     * 添加常用地址
     *
     * @param request
     * @param callback
     */
    public void add_member_address(AddMemberAddressRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Builds a Param list with no files and sends it through the file-upload overload with
        // null names and files, so the token comes from getTokenParam rather than initMap; many
        // methods from here on follow this pattern.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("province_id", request.getProvince_id()));
        params.add(getParam("city_id", request.getCity_id()));
        params.add(getParam("area_id", request.getArea_id()));
        params.add(getParam("address", request.getAddress()));

        OkHttpClientManager.postAsyn("http://app.example?c=member&m=add_member_address", null, null, params, callback);
    }

    /**
     * 修改常用地址
     *
     * @param request
     * @param callback
     */
    public void update_member_address(AddMemberAddressRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Same fields as add_member_address plus the id of the address being changed.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("id", request.getId()));
        params.add(getParam("province_id", request.getProvince_id()));
        params.add(getParam("city_id", request.getCity_id()));
        params.add(getParam("area_id", request.getArea_id()));
        params.add(getParam("address", request.getAddress()));

        OkHttpClientManager.postAsyn("http://app.example?c=member&m=update_member_address", null, null, params, callback);
    }

    /**
     * 获取常用名字
     *
     * @param callback
     */
    public void get_name_list(OkHttpClientManager.ResultCallback<GetNameListResponse> callback){
        // Form request with only the token.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=classify&m=get_name_list", map, callback);
    }


    /**
     * 获取首页信息列表
     *
     * @param callback
     */
    public void get_index_list(int page, String keyword, OkHttpClientManager.ResultCallback<GetIndexListResponse> callback){
        // The int page is sent as text; keyword is put even when empty.
        initMap();
        map.put("page", page + "");
        map.put("keyword", keyword);
        OkHttpClientManager.postAsyn("http://app.example?c=index&m=get_index_list", map, callback);
    }

    /**
     * 获取新闻信息
     *
     * @param news_id
     * @param callback
     */
    public void get_news_info(String news_id, OkHttpClientManager.ResultCallback<GetNewsInfoResponse> callback){
        // Token plus news_id to get_news_info.
        initMap();
        map.put("news_id", news_id);
        OkHttpClientManager.postAsyn("http://app.example?c=index&m=get_news_info", map, callback);
    }

    /**
     * 删除常用地址
     *
     * @param id
     * @param callback
     */
    public void del_member_address(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus id, sent through the file-upload overload with null file lists.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("id", id));
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=del_member_address", null, null, params, callback);
    }

    /**
     * 选择冻品提交订单
     *
     * @param req
     * @param callback
     */
    public void create_frozen_goods_order(CreateFrozenGoodsOrderReq req,
                                          OkHttpClientManager.ResultCallback<CreateFrozenGoodsOrderResponse> callback){
        // Six order fields are passed as given, with no files.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("money", req.money));
        params.add(getParam("goods_id", req.goods_id));
        params.add(getParam("number", req.number));
        params.add(getParam("unit", req.unit));
        params.add(getParam("address_id", req.address_id));
        params.add(getParam("message", req.message));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=create_frozen_goods_order", null, null, params, callback);
    }

    /**
     * 商品提交订单
     *
     * @param req
     * @param callback
     */
    public void create_shop_goods_order(CreateShopGoodsOrderReq req, OkHttpClientManager.ResultCallback<CreateShopGoodsOrderResponse> callback){
        // is_sample is turned into text by concatenation and takes the slot that unit has in
        // create_frozen_goods_order.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("money", req.money));
        params.add(getParam("goods_id", req.goods_id));
        params.add(getParam("number", req.number));
        params.add(getParam("is_sample", req.is_sample + ""));
        params.add(getParam("address_id", req.address_id));
        params.add(getParam("message", req.message));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=create_shop_goods_order", null, null, params, callback);
    }

    /**
     * 获得安全协议
     *
     * @param callback
     */
    public void get_security_note(OkHttpClientManager.ResultCallback<GetSecurityNoteResponse> callback){
        // Token-only request sent as a Param list.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_security_note", null, null, params, callback);
    }

    /**
     * 添加收货信息
     *
     * @param entity
     * @param callback
     */
    public void add_shipping_address(ShouHuoRenAddressEntity entity, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Six address fields are sent as given; update_shipping_address adds the id.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("consignee", entity.consignee));
        params.add(getParam("mobile", entity.mobile));
        params.add(getParam("province_id", entity.province_id));
        params.add(getParam("city_id", entity.city_id));
        params.add(getParam("area_id", entity.area_id));
        params.add(getParam("address", entity.address));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=add_shipping_address", null, null, params, callback);
    }

    /**
     * 修改收货信息
     *
     * @param entity
     * @param callback
     */
    public void update_shipping_address(ShouHuoRenAddressEntity entity, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Same fields as add_shipping_address plus the id of the address to change.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("id", entity.id));
        params.add(getParam("consignee", entity.consignee));
        params.add(getParam("mobile", entity.mobile));
        params.add(getParam("province_id", entity.province_id));
        params.add(getParam("city_id", entity.city_id));
        params.add(getParam("area_id", entity.area_id));
        params.add(getParam("address", entity.address));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=update_shipping_address", null, null, params, callback);
    }

    /**
     * 获取收货信息地址
     *
     * @param callback
     */
    public void get_shipping_address(OkHttpClientManager.ResultCallback<GetShippingAddressResponse> callback){
        // Token-only fetch of saved addresses.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_shipping_address", null, null, params, callback);
    }

    /**
     * 删除收货地址
     *
     * @param callback
     */
    public void del_shipping_address(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus id to del_shipping_address.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("id", id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=del_shipping_address", null, null, params, callback);
    }

    /**
     * 冷链取消订单
     *
     * @param callback
     */
    public void cancel_frozen_goods_order(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // These later order actions name the field "order_id", not the "orderid" used by the
        // earlier transport-order methods.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=cancel_frozen_goods_order", null, null, params, callback);
    }

    /**
     * 商品取消订单
     *
     * @param callback
     */
    public void cancel_shop_goods_order(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Same shape as cancel_frozen_goods_order, for shop orders.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=cancel_shop_goods_order", null, null, params, callback);
    }

    /**
     * 确认收货
     *
     * @param callback
     */
    public void confirm_get_frozen_goods(String order_id, String manifest, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // manifest is sent with the order id, both as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        params.add(getParam("manifest", manifest));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=confirm_get_frozen_goods", null, null, params, callback);
    }

    /**
     * 删除订单
     *
     * @param callback
     */
    public void confirm_del(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus order_id to confirm_del.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=confirm_del", null, null, params, callback);
    }

    /**
     * 商品删除订单
     *
     * @param callback
     */
    public void shop_goods_confirm_del(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Shop-order counterpart of confirm_del.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=shop_goods_confirm_del", null, null, params, callback);
    }

    /**
     * 确认操作
     *
     * @param callback
     */
    public void confirm_action(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus order_id to confirm_action.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=confirm_action", null, null, params, callback);
    }

    /**
     * 商品确认操作
     *
     * @param callback
     */
    public void shop_goods_confirm_action(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Shop-order counterpart of confirm_action.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=shop_goods_confirm_action", null, null, params, callback);
    }



    /**
     * 平台介入
     *
     * @param callback
     */
    public void platform_intervention(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus order_id to platform_intervention.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=platform_intervention", null, null, params, callback);
    }

    /**
     * 撤消
     *
     * @param callback
     */
    public void revoke_action(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus order_id to revoke_action.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=revoke_action", null, null, params, callback);
    }

    /**
     * 商品申请转账记录
     *
     * @param callback
     */
    public void add_remit_info(AddRemitInfoReq req, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // The action on the wire is add_bank_remit_info; the four fields are passed as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", req.order_id));
        params.add(getParam("name", req.name));
        params.add(getParam("money", req.money));
        params.add(getParam("paytime", req.paytime));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=add_bank_remit_info", null, null, params, callback);
    }

    /**
     * 冷链订单不同意退款
     *
     * @param callback
     */
    public void disagree_frozen_goods_refund(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Pairs with agree_frozen_goods_refund; the two differ only in the m value.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=disagree_frozen_goods_refund", null, null, params, callback);
    }

    /**
     * 冷链订单同意退款
     *
     * @param callback
     */
    public void agree_frozen_goods_refund(String order_id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus order_id to agree_frozen_goods_refund.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=agree_frozen_goods_refund", null, null, params, callback);
    }

    /**
     * 冷链申请退款
     *
     * @param callback
     */
    public void frozen_goods_apply_refund(FrozenGoodsApplyRefundReq req, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // The text fields are built first; the images are then named by getFileKeys over the same
        // list, so each image is paired with its imgN name.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", req.order_id));
        params.add(getParam("reason_id", req.reason_id));
        params.add(getParam("description", req.description));
        List<File> imgs = req.imgs;
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=frozen_goods_apply_refund", getFileKeys(imgs), imgs, params, callback);
    }

    /**
     * 商品申请售后
     *
     * @param callback
     */
    public void shop_goods_apply_refund(FrozenGoodsApplyRefundReq req, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Takes the same request type as frozen_goods_apply_refund but sends no files, so any imgs
        // it holds are not uploaded.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", req.order_id));
        params.add(getParam("reason_id", req.reason_id));
        params.add(getParam("description", req.description));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=shop_goods_apply_refund", null, null, params, callback);
    }

    /**
     * 获取售后原因列表
     *
     * @param callback
     */
    public void get_reason_refund(OkHttpClientManager.ResultCallback<GetReasonRefundResponse> callback){
        // Token-only list of refund reasons.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_reason_refund", null, null, params, callback);
    }

    /**
     * 获取冷链订单列表
     *
     * @param page
     * @param callback
     */
    public void get_frozen_goods_order_list(int page, OkHttpClientManager.ResultCallback<GetFrozenGoodsOrderListResponse> callback){
        // The int page is sent as decimal text.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("page", page + ""));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_frozen_goods_order_list", null, null, params, callback);
    }

    /**
     * 获取商品订单列表
     *
     * @param page
     * @param callback
     */
    public void get_shop_goods_order_list(int page, OkHttpClientManager.ResultCallback<GetShopGoodsOrderListResponse> callback){
        // The int page is sent as decimal text.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("page", page + ""));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_shop_goods_order_list", null, null, params, callback);
    }

    /**
     * 获取冷链订单详情
     *
     * @param order_id
     * @param callback
     */
    public void get_frozen_goods_order_info(String order_id, OkHttpClientManager.ResultCallback<GetFrozenGoodsOrderInfoResponse> callback){
        // Token plus order_id, parsed as GetFrozenGoodsOrderInfoResponse.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_frozen_goods_order_info", null, null, params, callback);
    }


    /**
     * 获取商品订单详情
     *
     * @param order_id
     * @param callback
     */
    public void get_shop_goods_order_info(String order_id, OkHttpClientManager.ResultCallback<GetShopGoodsOrderInfoResponse> callback){
        // Token plus order_id, parsed as GetShopGoodsOrderInfoResponse.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("order_id", order_id));
        OkHttpClientManager.postAsyn("http://app.example?c=order&m=get_shop_goods_order_info", null, null, params, callback);
    }

    /**
     * 直接加入
     *
     * @param request
     * @param callback
     */
    public void direct_join(DirectJoinRequest request, OkHttpClientManager.ResultCallback<GetFrozenGoodsOrderInfoResponse> callback){
        // Five applicant fields are sent as given; the reply is parsed as
        // GetFrozenGoodsOrderInfoResponse.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("truename", request.truename));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("merchant_name", request.merchant_name));
        params.add(getParam("product_name", request.product_name));
        params.add(getParam("describe", request.describe));
        OkHttpClientManager.postAsyn("http://app.example?c=index&m=direct_join", null, null, params, callback);
    }

    /**
     * 商品分类
     *
     * @param callback
     */
    public void get_shop_goods_classify(OkHttpClientManager.ResultCallback<GetShopGoodsClassifyResponse> callback){
        // Token-only list of shop categories.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        OkHttpClientManager.postAsyn("http://app.example?c=index&m=get_shop_goods_classify", null, null, params, callback);
    }

    /**
     * 商品列表
     *
     * @param pre_id
     * @param keyword
     * @param cid
     * @param callback
     */
    public void get_shop_goods_list(String pre_id, String keyword, String cid, OkHttpClientManager.ResultCallback<GetShopGoodsListResponse> callback){
        // pre_id, keyword and cid are always added, null included.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("pre_id", pre_id));
        params.add(getParam("keyword", keyword));
        params.add(getParam("cid", cid));
        OkHttpClientManager.postAsyn("http://app.example?c=index&m=get_shop_goods_list", null, null, params, callback);
    }

    /**
     * 我的商品收藏
     *
     * @param page
     * @param callback
     */
    public void get_my_goods_favorite(int page, OkHttpClientManager.ResultCallback<GetMyGoodsFavoriteResponse> callback){
        // The int page is sent as decimal text.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("page", page + ""));
        OkHttpClientManager.postAsyn("http://app.example?c=shop_goods&m=get_my_goods_favorite", null, null, params, callback);
    }

    /**
     * 创建群
     *
     * @param groupname
     * @param groupintro
     * @param members
     * @param callback
     */
    public void add_group(String groupname, String groupintro, String members,OkHttpClientManager.ResultCallback<AddGroupResponse> callback){
        // members goes out as one string, exactly as the caller formatted it.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("groupname", groupname));
        params.add(getParam("groupintro", groupintro));
        params.add(getParam("members", members));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=add_group", null, null, params, callback);
    }

    /**
     * 添加群成员
     *
     * @param gid
     * @param members
     * @param callback
     */
    public void add_group_member(String gid, String members,OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // gid plus the members string, as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        params.add(getParam("members", members));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=add_group_member", null, null, params, callback);
    }

    /**
     * 搜索群列表
     *
     * @param name
     * @param pre_id
     * @param callback
     */
    public void get_search_group_list(String name, String pre_id,OkHttpClientManager
            .ResultCallback<GetSearchGroupListResponse> callback){
        // The name argument goes out as "groupname" and pre_id as "page".
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("groupname", name));
        params.add(getParam("page", pre_id));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=get_search_group_list", null, null, params, callback);
    }

    /**
     * 更新群名,简介,公告
     * @param gid
     * @param info
     * @param type
     * @param callback
     */
    public void update_group_info(String gid, String info, String type, OkHttpClientManager
            .ResultCallback<GetSearchGroupListResponse> callback){
        // gid, info and type are passed as given; the reply type matches get_search_group_list.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        params.add(getParam("info", info));
        params.add(getParam("type", type));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=update_group_info", null, null, params, callback);
    }

    /**
     * 解散群
     * @param gid
     * @param callback
     */
    public void drop_group(String gid, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus gid to drop_group.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=drop_group", null, null, params, callback);
    }

    /**
     * 群详情
     * @param gid
     * @param eid
     * @param callback
     */
    public void get_group_info(String gid, String eid, OkHttpClientManager
            .ResultCallback<GetGroupInfoResponse> callback){
        // gid and eid are passed as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        params.add(getParam("eid", eid));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=get_group_info", null, null, params, callback);
    }

    /**
     * 群成员列表
     * @param gid
     * @param page
     * @param keyword
     * @param callback
     */
    public void get_group_member(String gid, String page,String keyword,
                                 OkHttpClientManager.ResultCallback<GetGroupMemberResponse> callback){
        // name is always added, even when empty; the keyword only picks the endpoint, with an
        // empty one going to get_group_member and anything else to search_group_member, both
        // parsed as GetGroupMemberResponse.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        params.add(getParam("page", page));
        params.add(getParam("name", keyword));
        if(TextUtils.isEmpty(keyword))
            OkHttpClientManager.postAsyn("http://app.example?c=group&m=get_group_member", null, null, params, callback);
        else
            OkHttpClientManager.postAsyn("http://app.example?c=group&m=search_group_member", null, null, params, callback);

    }

    /**
     * 搜索群成员列表
     * @param gid
     * @param name
     * @param callback
     */
    public void search_group_member(String gid, String name,
                                    OkHttpClientManager.ResultCallback<SearchGroupMemberResponse> callback){
        // Same endpoint as the keyword branch of get_group_member but with no page field, and
        // parsed as SearchGroupMemberResponse.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        params.add(getParam("name", name));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=search_group_member", null, null, params, callback);
    }

    /**
     * 我的群列表
     * @param pre_id
     * @param callback
     */
    public void get_my_group_list(String pre_id, OkHttpClientManager
            .ResultCallback<GetMyGroupListResponse> callback){
        // pre_id goes out under "page".
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("page", pre_id));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=get_my_group_list", null, null, params, callback);
    }

    /**
     * 群免打扰操作
     * @param gid
     * @param callback
     */
    public void set_group_disturb(String gid, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Pairs with del_group_disturb; both send only token and gid.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=set_group_disturb", null, null, params, callback);
    }

    /**
     * 删除群免打扰
     * @param gid
     * @param callback
     */
    public void del_group_disturb(String gid, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Same fields as set_group_disturb, sent to the delete action.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=del_group_disturb", null, null, params, callback);
    }

    /**
     * 删除群组成员
     * @param gid
     * @param members
     * @param callback
     */
    public void del_group_member(String gid, String members, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // gid plus the members string, as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        params.add(getParam("members", members));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=del_group_member", null, null, params, callback);
    }

    /**
     * 获取用户信息
     * @param mobile
     * @param callback
     */
    public void get_member_info(String mobile, OkHttpClientManager.ResultCallback<GetMemberInfo> callback){
        // Token plus mobile to member get_member_info.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("mobile", mobile));
        OkHttpClientManager.postAsyn("http://app.example?c=member&m=get_member_info", null, null, params, callback);
    }

    /**
     * 任命管理员
     * @param gid
     * @param uid
     * @param callback
     */
    public void appointment(String gid, String uid, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // gid and uid are passed as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getTokenParam());
        params.add(getParam("gid", gid));
        params.add(getParam("uid", uid));
        OkHttpClientManager.postAsyn("http://app.example?c=group&m=appointment", null, null, params, callback);
    }

    /**
     * 获取招聘列表
     * @param request
     * @param callback
     */
    public void get_job_list(GetJobListRequest request, OkHttpClientManager.ResultCallback<GetJobListResponse> callback){
        // Eight request fields are put with no emptiness checks.
        initMap();
        map.put("pre_id", request.pre_id);
        map.put("keyword", request.keyword);
        map.put("sid", request.sid);
        map.put("tid", request.tid);
        map.put("mid", request.mid);
        map.put("wid", request.wid);
        map.put("eid", request.eid);
        map.put("uid", request.uid);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=get_job_list", map, callback);
    }

    /**
     * 获取招聘分类
     *
     * @param callback
     */
    public void get_job_attr(OkHttpClientManager.ResultCallback<GetJobAttrResponse> callback){
        // Token-only list of job categories.
        initMap();
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=get_job_attr", map, callback);
    }

    /**
     * 获取招聘详情
     *
     * @param id
     * @param callback
     */
    public void get_job_info(String id, OkHttpClientManager.ResultCallback<GetJobInfoResponse> callback){
        // Token plus id, parsed as GetJobInfoResponse.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=get_job_info", map, callback);
    }

    /**
     * 招聘首页
     *
     * @param uid
     * @param callback
     */
    public void job_index(String uid, String pre_id, OkHttpClientManager.ResultCallback<GetJoxIndexResponse> callback){
        // uid and pre_id are put as given to job index.
        initMap();
        map.put("uid", uid);
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=index", map, callback);
    }

    /**
     * 添加招聘信息
     *
     * @param request
     * @param callback
     */
    public void add_job_info(AddJobRequest request, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Same video-or-images choice as add_car: with job_video set only the video and
        // video_thumb are sent and imgs is ignored; otherwise the images go out as img1 and
        // onward.
        List<File> imgs;
        ArrayList<String> fileKeys;
        if (request.job_video == null) {
            imgs = request.imgs;
            fileKeys = getFileKeys(imgs);
        } else {
            imgs = new ArrayList<>();
            fileKeys = new ArrayList<>();
            imgs.add(request.job_video);
            fileKeys.add("job_video");
            imgs.add(request.video_thumb);
            fileKeys.add("video_thumb");
        }

        // The token and seven job fields are added as given.
        ArrayList<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(getParam("token", token));
        params.add(getParam("content", request.content));
        params.add(getParam("mobile", request.mobile));
        params.add(getParam("sid", request.sid));
        params.add(getParam("tid", request.tid));
        params.add(getParam("mid", request.mid));
        params.add(getParam("wid", request.wid));
        params.add(getParam("eid", request.eid));

        OkHttpClientManager.postAsyn("http://app.example?c=job&m=add_job_info", fileKeys, imgs, params, callback);
    }


    /**
     * 招聘刷新
     *
     * @param callback
     */
    public void refresh_job_info(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus id to refresh_job_info.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=refresh_job_info", map, callback);
    }

    /**
     * 下架信息
     *
     * @param callback
     */
    public void off_job_info(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Pairs with on_job_info; the two differ only in the m value.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=off_job_info", map, callback);
    }

    /**
     * 上架信息
     *
     * @param callback
     */
    public void on_job_info(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus id to on_job_info.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=on_job_info", map, callback);
    }

    /**
     * 删除招聘
     *
     * @param callback
     */
    public void del_job_info(String id, OkHttpClientManager.ResultCallback<BaseEntity> callback){
        // Token plus id to del_job_info.
        initMap();
        map.put("id", id);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=del_job_info", map, callback);
    }

    /**
     * 获取我的招聘
     *
     * @param callback
     */
    public void get_my_job_info(String pre_id, OkHttpClientManager.ResultCallback<GetJobListResponse> callback){
        // Token plus pre_id; the reply reuses GetJobListResponse from get_job_list.
        initMap();
        map.put("pre_id", pre_id);
        OkHttpClientManager.postAsyn("http://app.example?c=job&m=get_my_job_info", map, callback);
    }

}
