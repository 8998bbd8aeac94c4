/*
 * Holds the app's server endpoint addresses and upload-folder paths as static final strings, all
 * built from the single DOMAIN constant, plus three helpers that turn server paths into full URLs.
 * Request endpoints are DOMAIN followed by a query string of the form ?c=…&m=…, and endpoints
 * differ only in those two values. Upload paths sit under the private COM prefix, and many of them
 * contain a %s slot that callers fill with String.format. The class keeps no changing state.
 * Because Java rejects forward references in static field initialisers, any field built from
 * DOMAIN or COM must stay below those two declarations.
 */
package com.fenneren.api.config;

import android.text.TextUtils;

/*
 * Http请求链接参数
 * */
public class KeyUrl {

    // 域名
    public static final String DOMAIN = "http://app.example";
    /**
     * Private prefix for every uploaded-file path, so changing DOMAIN moves request and upload
     * addresses together; for example HEAD_IMG resolves to DOMAIN + "/uploads/pic/".
     */
    private static final String COM = DOMAIN + "/uploads";

    // 图片地址
    public static final String HEAD_IMG = COM + "/pic/";// 商家头像/用户头像
    /**
     * These fixed folders end with a slash, so a caller can append a bare file name directly and
     * get a complete file URL.
     */
    public static final String NEWS = COM + "/news/";// 新闻图片
    public static final String AD_IMG = COM + "/ad/";// 广告图片
    public static final String ICON = COM + "/icon/";// 分类icon地址
    /**
     * A complete file address with no slot to fill, unlike the folder constants around it.
     */
    public static final String URL_DOWNLOAD_APP = COM + "/others/app.apk";
    /**
     * The %s slot has to be filled with String.format before use: String.format(CAR_IMG, "42")
     * gives DOMAIN + "/uploads/car/42/". Appending a file name without formatting first leaves a
     * literal %s in the URL.
     */
    public static final String CAR_IMG = COM + "/car/%s/";// 车辆图片
    /**
     * Same fill-then-append pattern as CAR_IMG, using a shipper_order subfolder named by the
     * formatted value.
     */
    public static final String GOODRESOURCES_IMG = COM + "/shipper_order/%s/";// 货源图片

    /**
     * Plain folder with no slot, so an mp3 file name is appended directly.
     */
    public static final String MUSIC_MP3 = COM + "/mp3/";//音乐mp3
    /**
     * Template for per-video folders. The two video helpers below build their own copy of this
     * template rather than reading this field, so editing the field does not change what they
     * return.
     */
    public static final String VIDEO_PATH = COM + "/video/%s/";//视频地址

    /**
     * These two pages sit directly under DOMAIN, not under the uploads prefix.
     */
    public static final String DOWNLOAD_PAGE = DOMAIN + "/download/";
    public static final String PRIVACY_POLICY_URL = DOMAIN + "/Disclaimer.html";

    /**
     * Formats the video template with the given value, e.g. "abc" gives DOMAIN +
     * "/uploads/video/abc/". A null argument is rendered by String.format as the text "null". For
     * the same input it returns exactly what getVideoPath returns.
     */
    public static String getVideoImagePath(String videoPath) {
        // This local variable shadows the static VIDEO_PATH field, so the method always uses this
        // literal template.
        String VIDEO_PATH = COM + "/video/%s/";
        return String.format(VIDEO_PATH, videoPath);
    }

    /**
     * Produces the same string as getVideoImagePath for the same argument, since both format an
     * identical template.
     */
    public static String getVideoPath(String videoPath) {
        String VIDEO_PATH = COM + "/video/%s/";
        return String.format(VIDEO_PATH, videoPath);
    }

    /**
     * Prefixes DOMAIN to a server-relative path without inserting a separator, so the path must
     * begin with "/": "/uploads/pic/a.jpg" gives DOMAIN + "/uploads/pic/a.jpg", while "pic/a.jpg"
     * would be joined straight onto the host name. A value that is already a full URL would get
     * the domain added in front a second time.
     */
    public static String getRealUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // TextUtils.isEmpty is true for both null and a zero-length string, and either case
            // yields "" rather than the bare domain, so a missing path never resolves to the site
            // root.
            return "";
        } else {
            return DOMAIN + url;
        }
    }


    // 企业直招
    public static final String INDEX_INFO_LIST = DOMAIN + "?c=goods_source&m=index"; // 【企业直招】Ok
    /**
     * The order and member tab endpoints use m=index under different c values, so the c value
     * alone tells them apart.
     */
    public static final String ORDER_INDEX = DOMAIN + "?c=order&m=index"; // 【订单】
    public static final String MEMBER_INDEX = DOMAIN + "?c=member&m=index"; // 【我的】

    // 企业直招
    public static final String GOODS_TYPE = DOMAIN + "?c=goods_source&m=goods_type"; // 【货物类型】
    public static final String GOODS_STEVEDORING = DOMAIN + "?c=goods_source&m=goods_stevedoring"; // 【装卸货方式】
    public static final String GOODS_PACK = DOMAIN + "?c=goods_source&m=goods_pack"; // 【包装方式】
    public static final String GOODS_SPECIAL_REQUEST = DOMAIN + "?c=goods_source&m=goods_special_request"; // 【特殊要求】
    public static final String ADD_GOODS_SOURCE = DOMAIN + "?c=goods_source&m=add_goods_source"; // 【添加货源】
    public static final String GET_GOODS_SOURCE_LIST = DOMAIN + "?c=goods_source&m=get_goods_source_list"; // 【获取货源列表】
    public static final String HISTORY_GOODS_SOURCE_LIST = DOMAIN + "?c=goods_source&m=history_goods_source_list"; // 【历史货源列表】
    public static final String GET_GOODS_SOURCE_INFO = DOMAIN + "?c=goods_source&m=get_goods_source_info"; // 【货源详情】
    /**
     * The m value is sent exactly as written and must match the server's method name, so its
     * spelling has to stay unchanged.
     */
    public static final String GET_GOODS_SOURCE_INFO_AGIN = DOMAIN + "?c=goods_source&m=get_goods_source_info_agin"; // 【再次获取货源详情】
    public static final String GET_MEMBER_GOODS_SOURCE_LIST = DOMAIN + "?c=goods_source&m=get_member_goods_source_list"; // 【获取我的发布的货源数据】
    /**
     * The constant name carries a GOODS_SOURCE prefix that the m value (refresh_content) does not
     * have; only the string matters on the wire.
     */
    public static final String GOODS_SOURCE_REFRESH_CONTENT = DOMAIN + "?c=goods_source&m=refresh_content"; // 【刷新货源】
    public static final String DEL_GOODS_SOURCE = DOMAIN + "?c=goods_source&m=del_goods_source"; // 【删除货源】
    /**
     * Belongs to the goods_source controller even though it supplies date tags for fuel and toll
     * choices.
     */
    public static final String DATE_LIST = DOMAIN + "?c=goods_source&m=date_list"; // 【加油、过路费选择的标签时间】
    public static final String CLOSE_GOODS_SOURCE = DOMAIN + "?c=goods_source&m=close_goods_source"; // 【关闭货源】

    //物联直招类
    public static final String GET_PROVINCE_LIST = DOMAIN + "?c=city&m=get_province_list";//【获取所有省级区域列表】
    public static final String GET_PROVINCE_CITY_LIST = DOMAIN + "?c=city&m=get_province_city_list";//【获取所有省级和市级列表】
    public static final String GET_CITY_LIST = DOMAIN + "?c=city&m=get_city_list";//【获取所有市级列表】
    public static final String GET_AREA_LIST = DOMAIN + "?c=city&m=get_area_list";//【获取所有县级列表】

    //用户登录类
    public static final String SEND_SMS = DOMAIN + "?c=user&m=send_sms";//【发送短信】
    /**
     * Registration and both login styles sit under c=user, while profile and account actions
     * further down use c=member.
     */
    public static final String USER_REGISTER = DOMAIN + "?c=user&m=user_register";//【注册】
    public static final String USER_PASSWORD_LOGIN = DOMAIN + "?c=user&m=user_password_login";//【密码登录】
    /**
     * The constant name says code login, but the m value is user_login; callers depend only on the
     * string.
     */
    public static final String USER_CODE_LOGIN = DOMAIN + "?c=user&m=user_login";//【验证码登录】
    /**
     * Both this and MEMBER_LOGOUT send m=logout and differ only in c (user or member). One signs
     * the user out and the other closes the account, so the two constants must not be swapped.
     */
    public static final String LOGIN_OUT = DOMAIN + "?c=user&m=logout";//【退出登录】
    public static final String GET_REGISTER_AGREEMENT = DOMAIN + "?c=user&m=get_register_agreement";//【用户注册协议】
    public static final String MEMBER_LOGOUT = DOMAIN + "?c=member&m=logout";//【注销账号】

    //物联个人中心类
    public static final String GET_USER_ORDER_STATUS = DOMAIN + "?c=order&m=get_user_order_status";//【获取用户订单各状态数量】
    public static final String USER_ORDER = DOMAIN + "?c=order&m=user_order";//【获取用户订单列表】
    public static final String GET_MEMBER_INFO = DOMAIN + "?c=member&m=get_member_info";//【获取用户信息】
    public static final String UPDATE_MEMBER_INFO = DOMAIN + "?c=member&m=update_member_info";//【修改用户信息】
    public static final String UPDATE_MEMBER_NAME = DOMAIN + "?c=member&m=update_member_name";//【修改用户名称】
    public static final String UPDATE_MEMBER_PASSWORD = DOMAIN + "?c=member&m=update_member_password";//【修改用户密码】
    public static final String UPDATE_SHOP_INFO = DOMAIN + "?c=member&m=update_shop_info";//【修改商家信息】
    public static final String GET_SHOP_INFO = DOMAIN + "?c=member&m=get_shop_info";//【获取商家信息】
    public static final String OPEN_SHOP = DOMAIN + "?c=member&m=open_shop";//【开店】
    public static final String GET_OPTION_QUESTION = DOMAIN + "?c=member&m=get_option_question";//【获取问题选项】
    public static final String SUBMIT_QUESTION = DOMAIN + "?c=member&m=submit_question";//【提交问题】
    public static final String UPDATE_AUTH_STATUS = DOMAIN + "?c=member&m=update_auth_status";//【更新认证状态】
    /**
     * The constant name ends in LIST, but the m value is get_member_role with no list suffix.
     */
    public static final String GET_MEMBER_ROLE_LIST = DOMAIN + "?c=member&m=get_member_role";//【获取会员角色】
    public static final String ADD_GOODS_OWNER = DOMAIN + "?c=member&m=add_goods_owner";//【添加货主】
    public static final String MY_ATTENTION_USER = DOMAIN + "?c=member&m=my_attention_user";//【我关注的用户】

    //物联会员类
    public static final String GET_MEMBER_LINE = DOMAIN + "?c=member&m=get_member_lines";//【获取线路】
    public static final String ADD_MEMBER_LINE = DOMAIN + "?c=member&m=add_member_lines";//【添加线路】
    public static final String DEL_MEMBER_LINE = DOMAIN + "?c=member&m=del_member_line";//【删除线路】

    //物联直招类
    public static final String CREATE_SHIPPER_ORDER = DOMAIN + "?c=order&m=create_shipper_order";//【获取物联直招订单弹窗参数】
    public static final String CREATE_HALL_SHIPPER_ORDER = DOMAIN + "?c=order&m=create_hall_shipper_order";//【获取交易大厅物联直招订单弹窗参数】
    /**
     * Listed with the order endpoints, but it targets c=classify.
     */
    public static final String RELEASE_CONTENT = DOMAIN + "?c=classify&m=release_content";//【发布内容】
    public static final String HALL_CLOSE_ORDER = DOMAIN + "?c=order&m=hall_close_order";//【关闭交易大厅订单】
    /**
     * Payment creation is split across the alipay and wxpay controllers, plus wallet for balance
     * payment. The _user_order variants of the first two create balance top-up orders rather than
     * order payments.
     */
    public static final String CREATE_ALIPAY_ORDER = DOMAIN + "?c=alipay&m=create_alipay_order";//【创建支付宝支付订单】
    public static final String CREATE_ALIPAY_USER_ORDER = DOMAIN + "?c=alipay&m=create_alipay_user_order";//【余额充值生成支付宝订单】
    public static final String CREATE_WXPAY_ORDER = DOMAIN + "?c=wxpay&m=create_wxpay_order";//【创建微信支付订单】
    public static final String CREATE_WXPAY_USER_ORDER = DOMAIN + "?c=wxpay&m=create_wxpay_user_order";//【余额充值生成微信支付订单】
    public static final String WALLET_PAY = DOMAIN + "?c=wallet&m=wallet_pay";//【创建钱包支付订单】
    public static final String SHIPPING_GOODS_LIST = DOMAIN + "?c=order&m=shipping_goods_list";//【获取我的发货列表】
    public static final String HALL_SHIPPING_GOODS_LIST = DOMAIN + "?c=order&m=hall_shipping_goods_list";//【获取交易大厅我的发货列表】
    public static final String CANCEL_SHIPPER_ORDER = DOMAIN + "?c=order&m=cancel_shipper_order";//【取消物联直招订单】
    public static final String GET_SECURITY_NOTE = DOMAIN + "?c=order&m=get_security_note";//【获取安全提示】
    public static final String GET_ORDER_INFO = DOMAIN + "?c=order&m=get_order_info";//【获取订单详情】
    /**
     * Deposit refunds, including the hall variant below, go to c=transfer rather than c=order.
     */
    public static final String REFUND_BOND_ORDER = DOMAIN + "?c=transfer&m=refund_bond_order";//【申请退还订单保证金】
    public static final String HALL_REFUND_ORDER = DOMAIN + "?c=transfer&m=hall_refund_order";//【交易大厅申请退还订单保证金】
    /**
     * Records bank remittance details against an order through c=order.
     */
    public static final String ADD_BANK_REMIT_INFO = DOMAIN + "?c=order&m=add_bank_remit_info";//【添加银行汇款信息】

    //车导航类
    public static final String ADD_CAR = DOMAIN + "?c=car&m=add_car";//【添加车辆】
    public static final String GET_CAR_BASE_INFO = DOMAIN + "?c=car&m=get_car_base_info";//【获取车辆基础信息】
    public static final String GET_CAR_INFO = DOMAIN + "?c=car&m=get_car_info";//【获取车辆详情】
    /**
     * The job endpoints that follow cover attributes, listings, details, creation, putting
     * listings up or taking them down, deletion and refresh.
     */
    public static final String GET_JOB_ATTR = DOMAIN + "?c=job&m=get_job_attr";//【获取岗位属性】
    public static final String JOB_INDEX = DOMAIN + "?c=job&m=index";//【招聘首页】
    public static final String GET_JOB_INFO = DOMAIN + "?c=job&m=get_job_info";//【招聘详情】
    public static final String GET_MY_JOB_INFO = DOMAIN + "?c=job&m=get_my_job_info";//【查看我的招聘详情】
    public static final String GET_JOB_LIST = DOMAIN + "?c=job&m=get_job_list";//【招聘列表】
    public static final String ADD_JOB_INFO = DOMAIN + "?c=job&m=add_job_info";//【新增招聘数据】
    public static final String ON_JOB_INFO = DOMAIN + "?c=job&m=on_job_info";//【招聘上架】
    public static final String OFF_JOB_INFO = DOMAIN + "?c=job&m=off_job_info";//【招聘下架】
    public static final String DEL_JOB_INFO = DOMAIN + "?c=job&m=del_job_info";//【删除招聘】
    public static final String REFRESH_JOB_INFO = DOMAIN + "?c=job&m=refresh_job_info";//【刷新招聘信息】
    public static final String GET_COMPANY_INFO = DOMAIN + "?c=company&m=get_company_info";//【获取公司详情】
    public static final String GET_MEMBER_CAR = DOMAIN + "?c=car&m=get_member_car";//【获取会员车列表】
    /**
     * The lowercase name follows a second naming style used by some constants in this class; the
     * style of a name has no effect on the request.
     */
    public static final String del_car = DOMAIN + "?c=car&m=del_car";//【删除车辆信息】

    //物联好友类
    public static final String GET_USER_ATTENTION = DOMAIN + "?c=member&m=get_user_attention";//【获取用户关注标签】
    public static final String ADD_USER_ATTENTION = DOMAIN + "?c=member&m=add_user_attention";//【添加用户关注标签】
    public static final String CANCEL_USER_ATTENTION = DOMAIN + "?c=member&m=cancel_user_attention";//【取消用户关注标签】
    /**
     * The c=group endpoints cover search, group lists, do-not-disturb settings, disbanding, group
     * info and group members.
     */
    public static final String SEARCH_GROUP_MEMBER = DOMAIN + "?c=group&m=search_group_member";//【搜索群聊或者好友】
    public static final String GET_SEARCH_GROUP_LIST = DOMAIN + "?c=group&m=get_search_group_list";//【获取搜索分组列表】
    public static final String GET_MY_GROUP_LIST = DOMAIN + "?c=group&m=get_my_group_list";//【获取我的群聊列表】
    public static final String SET_GROUP_DISTURB = DOMAIN + "?c=group&m=set_group_disturb";//【设置群消息免打扰】
    public static final String DEL_GROUP_DISTURB = DOMAIN + "?c=group&m=del_group_disturb";//【删除群消息免打扰】
    public static final String DROP_GROUP = DOMAIN + "?c=group&m=drop_group";//【解散群】
    /**
     * These configuration and member-address endpoints use c=member even though they sit among
     * group and contacts endpoints.
     */
    public static final String GET_CONFIGURE = DOMAIN + "?c=member&m=get_configure";//【获取配置信息】
    public static final String UPDATE_MEMBER_ADDRESS = DOMAIN + "?c=member&m=update_member_address";//【修改会员地址】
    public static final String ADD_MEMBER_ADDRESS = DOMAIN + "?c=member&m=add_member_address";//【添加会员地址】
    public static final String DEL_MEMBER_ADDRESS = DOMAIN + "?c=member&m=del_member_address";//【删除会员地址】
    public static final String GET_GROUP_INFO = DOMAIN + "?c=group&m=get_group_info";//【获取群聊信息】
    public static final String GET_GROUP_MEMBER = DOMAIN + "?c=group&m=get_group_member";//【获取群成员】
    public static final String UPDATE_GROUP_INFO = DOMAIN + "?c=group&m=update_group_info";//【修改群聊信息】
    public static final String ADD_GROUP_MEMBER = DOMAIN + "?c=group&m=add_group_member";//【添加群成员】
    public static final String ADD_GROUP = DOMAIN + "?c=group&m=add_group";//【创建群聊】
    /**
     * The m value ends in 2 (contacts_member2) although the constant name does not; the string is
     * sent as written.
     */
    public static final String CONTACTS_MEMBER = DOMAIN + "?c=contacts&m=contacts_member2";//【获取我的通讯录列表】
    public static final String ADD_CONTACTS_MEMBER = DOMAIN + "?c=contacts&m=add_contacts_member";//【添加通讯录】
    public static final String GET_CONTACTS_MEMBER_INFO = DOMAIN + "?c=contacts&m=get_contacts_member_info";//【获取通讯录详情】
    public static final String DEL_CONTACTS_MEMBER = DOMAIN + "?c=contacts&m=del_contacts_member";//【删除通讯录】
    public static final String DEL_GROUP_MEMBER = DOMAIN + "?c=group&m=del_group_member";//【删除群成员】
    public static final String UPDATE_CONTACTS_MEMBER = DOMAIN + "?c=contacts&m=update_contacts_member";//【更新好友昵称】
    /**
     * add_contacts_tag here and add_contacts_tags further down are two distinct m values, both in
     * use by separate constants.
     */
    public static final String ADD_CONTACTS_TAG = DOMAIN + "?c=contacts&m=add_contacts_tag";//【添加通讯录标签】
    public static final String DEL_CONTACTS_TAG = DOMAIN + "?c=contacts&m=del_contacts_tag";//【删除通讯录标签】
    public static final String GET_CONTACTS_TAG = DOMAIN + "?c=contacts&m=get_contacts_tag";//【获取通讯录标签】
    public static final String GET_CONTACTS_TAG_INFO = DOMAIN + "?c=contacts&m=get_contacts_tag_info";//【获取通讯录单个标签】
    public static final String GET_CONTACTS_TAG_MEMBER = DOMAIN + "?c=contacts&m=get_contacts_tag_member";//【获取通讯录标签下联系人】
    public static final String UPDATE_CONTACTS_TAG = DOMAIN + "?c=contacts&m=update_contacts_tag";//【更新通讯录标签下标签】
    public static final String DEL_CONTACTS_MEMBER_TAG = DOMAIN + "?c=contacts&m=del_contacts_member_tag";//【删除通讯录标签下联系人】
    /**
     * Call duration is added and call records are listed through the contacts controller.
     */
    public static final String ADD_CONTACTS_CALLTIME = DOMAIN + "?c=contacts&m=add_contacts_calltime";//【添加通话时长】
    public static final String GET_CONTACTS_CALLTIME_LIST = DOMAIN + "?c=contacts&m=get_contacts_calltime_list";//【获取通话记录列表】

    //物联好友
    public static final String ADD_CONTACTS_TAGS = DOMAIN + "?c=contacts&m=add_contacts_tags";//【添加通讯录标签】
    public static final String ADD_CONTACTS_BATCH_MEMBER = DOMAIN + "?c=contacts&m=add_contacts_batch_member";//【批量添加通讯录会员】

    //物联好友类
    public static final String CONTACTS_MY_MEMBER = DOMAIN + "?c=contacts&m=contacts_my_member";//【获取我的好友】
    public static final String GET_CONTACTS_MEMBER_BY_KEYWORD = DOMAIN + "?c=contacts&m=get_contacts_member_by_keyword";//【根据关键词获取好友列表】

    //物联单页面方法类
    public static final String DIRECT_JOIN = DOMAIN + "?c=index&m=direct_join";//【直招加入】
    public static final String APPOINTMENT = DOMAIN + "?c=group&m=appointment";//【预约地址】


    //物联停车场类
    public static final String ADD_CONTENT = DOMAIN + "?c=classify&m=add_content";//【收藏停车场】
    public static final String DEL_CLASSIFY_INFO = DOMAIN + "?c=classify&m=del_classify_info";//【取消收藏停车场】
    public static final String GET_MEMBER_CLASSIFY = DOMAIN + "?c=classify&m=get_member_classify";//【我的收藏停车场】
    public static final String GET_CLASSIFY_CONTENT_LIST_BY_LINE = DOMAIN + "?c=classify&m=get_classify_content_list_by_line";//【我的收藏信息】
    public static final String GET_CLASSIFY_DETAIL = DOMAIN + "?c=classify&m=get_classify_detail";//【获取分类详情】
    /**
     * This and RELEASE_ACCURATE_CONTENT carry the same description but hit different controllers
     * and methods.
     */
    public static final String ACCURATE_ADD_CONTENT = DOMAIN + "?c=goods_source&m=add_content";//【精准发布】
    public static final String GET_NAME_LIST = DOMAIN + "?c=classify&m=get_name_list";//【获取名称管理列表】
    public static final String RELEASE_ACCURATE_CONTENT = DOMAIN + "?c=classify&m=release_accurate_content";//【精准发布】

    //物联转账类
    public static final String GET_WITHDRAW_DETAIL = DOMAIN + "?c=transfer&m=get_withdraw_detail";//【获取提现详情】
    public static final String ADD_TRANSFER_WXPAY = DOMAIN + "?c=transfer&m=add_transfer_wxpay";//【微信提现】
    public static final String ADD_TRANSFER_ALIPAY = DOMAIN + "?c=transfer&m=add_transfer_alipay";//【支付宝提现】
    public static final String WITHDRAW_ORDER = DOMAIN + "?c=transfer&m=withdraw_order";//【生成转账订单】
    public static final String GET_TRANSFER_ACCOUNT = DOMAIN + "?c=transfer&m=get_transfer_account";//【获取转账账号】

    //物联钱包类
    public static final String GET_WALLET_DETAIL = DOMAIN + "?c=wallet&m=get_wallet_detail";//【获取钱包详情】
    public static final String ADD_BANK_CARD = DOMAIN + "?c=wallet&m=add_bank_card";//【添加银行卡】
    public static final String UPDATE_BANK_CARD = DOMAIN + "?c=wallet&m=update_bank_card";//【修改银行卡】

    //物联信息类
    public static final String GET_NEWS_INFO = DOMAIN + "?c=index&m=get_news_info";//【获取文章详情】
    public static final String GET_INDEX_LIST = DOMAIN + "?c=index&m=get_index_list";//【获取首页数据】

    //物联订单类
    public static final String CREATE_USER_ORDER = DOMAIN + "?c=order&m=create_user_order";//【创建充值订单】

    //物联邀请类
    public static final String GET_INVITE_RECORD = DOMAIN + "?c=invite&m=get_invite_record";//【获取邀请记录】

    //物联个人中心类
    public static final String UPDATE_USER_GUIDE = DOMAIN + "?c=member&m=update_user_guide";//【更新用户新手指引】

    //物联活动类
    public static final String GET_REWARD = DOMAIN + "?c=activity&m=get_reward";//【获取系统赠送情况】
    public static final String GET_ACTIVITY_PRIZE = DOMAIN + "?c=activity&m=get_activity_prize";//【领取活动奖品】

    //物联地址类
    public static final String GET_SHIPPING_ADDRESS = DOMAIN + "?c=order&m=get_shipping_address";//【获取收货地址】
    public static final String UPDATE_SHIPPING_ADDRESS = DOMAIN + "?c=order&m=update_shipping_address";//【更新收货地址】
    public static final String ADD_SHIPPING_ADDRESS = DOMAIN + "?c=order&m=add_shipping_address";//【增加收货地址】
    public static final String DEL_SHIPPING_ADDRESS = DOMAIN + "?c=order&m=del_shipping_address";//【删除收货地址】

    //货源类
    public static final String REFUND_TYPE_GOODS = DOMAIN + "?c=order&m=refund_type_goods";//【获取物联直招退款分类列表】
    public static final String CANCEL_TYPE_GOODS = DOMAIN + "?c=order&m=cancel_type_goods";//【获取物联直招取消分类列表】
    public static final String HALL_SERVICE_SHIPPING_GOODS_LIST = DOMAIN + "?c=order&m=hall_service_shipping_goods_list";//【获取物联直招交易大厅列表】

    //车辆类
    public static final String CANCEL_TYPE_CAR = DOMAIN + "?c=order&m=cancel_type_car";//【获取物流车取消分类列表】

    /**
     * Despite the member prefix in its name, this targets c=order.
     */
    public static final String MEMBER_CONFIG = DOMAIN + "?c=order&m=member_config";//【获取系统线路数据】
    public static final String GET_DISTRIBUTION_AGREEMENT = DOMAIN + "?c=order&m=get_distribution_agreement";//【获取配送协议】
    public static final String MY_SEND_GOODS_LIST = DOMAIN + "?c=order&m=my_send_goods_list";//【获取出货列表】
    /**
     * Shares its description with SHIPPING_GOODS_LIST but sends a different m value
     * (my_shipping_goods_list).
     */
    public static final String MY_SHIPPING_GOODS_LIST = DOMAIN + "?c=order&m=my_shipping_goods_list";//【获取我的发货列表】
    public static final String CANCEL_SHOP_GOODS_ORDER = DOMAIN + "?c=order&m=cancel_shop_goods_order";//【取消出货订单】
    public static final String CREATE_SHOP_GOODS_ORDER = DOMAIN + "?c=order&m=create_shop_goods_order";//【创建出货申请】
    public static final String CONFIRM_DELIVERY = DOMAIN + "?c=order&m=confirm_delivery";//【确认产品送货信息】
    public static final String CONFIRM_GET_GOODS = DOMAIN + "?c=order&m=confirm_get_goods";//【确认商品接货信息】
    /**
     * The direct-sale order list and detail endpoints below carry the shop_goods naming in their m
     * values.
     */
    public static final String GET_SHOP_GOODS_ORDER_LIST = DOMAIN + "?c=order&m=get_shop_goods_order_list";//【获取直送物流订单列表】
    public static final String GET_SHOP_GOODS_ORDER_INFO = DOMAIN + "?c=order&m=get_shop_goods_order_info";//【获取直销物联物流订单详情】
    public static final String SHOP_GOODS_APPLY_REFUND = DOMAIN + "?c=order&m=shop_goods_apply_refund";//【直销申请退款】
    /**
     * Agreeing and disagreeing with a refund are separate methods, each named with a frozen_goods
     * prefix.
     */
    public static final String AGREE_FROZEN_GOODS_REFUND = DOMAIN + "?c=order&m=agree_frozen_goods_refund";//【同意退款】
    public static final String DISAGREE_FROZEN_GOODS_REFUND = DOMAIN + "?c=order&m=disagree_frozen_goods_refund";//【不同意退款】
    public static final String SHOP_GOODS_CONFIRM_ACTION = DOMAIN + "?c=order&m=shop_goods_confirm_action";//【直销确定交车】
    public static final String SHOP_GOODS_CONFIRM_DEL = DOMAIN + "?c=order&m=shop_goods_confirm_del";//【直销确定拆车】
    /**
     * Raises an order to platform arbitration, separate from the dispute endpoints further down.
     */
    public static final String PLATFORM_INTERVENTION = DOMAIN + "?c=order&m=platform_intervention";//【平台裁决】
    /**
     * A deposit-payment order, with its agreement text fetched through GET_DEPOSIT_AGREEMENT.
     */
    public static final String USER_BOND_ORDER = DOMAIN + "?c=order&m=user_bond_order";//【生成押金支付订单】
    public static final String FROZEN_GOODS_APPLY_REFUND = DOMAIN + "?c=order&m=frozen_goods_apply_refund";//【冻品申请退款】
    public static final String CREATE_FROZEN_GOODS_ORDER = DOMAIN + "?c=order&m=create_frozen_goods_order";//【创建冻品交易订单】
    public static final String GET_DEPOSIT_AGREEMENT = DOMAIN + "?c=order&m=get_deposit_agreement";//【获取押金协议】
    /**
     * Empty-truck risk orders: list and detail here, with a deposit refund below and
     * APPLY_EMPTY_RISK later adding the driver deposit.
     */
    public static final String GET_EMPTY_RISK_ORDER_LIST = DOMAIN + "?c=order&m=get_empty_risk_order_list";//【获取空车风险订单列表】
    public static final String GET_EMPTY_RISK_ORDER_INFO = DOMAIN + "?c=order&m=get_empty_risk_order_info";//【获取空车风险订单详情】
    public static final String CANCEL_EMPTY_RISK = DOMAIN + "?c=order&m=cancel_empty_risk";//【申请退还空车风险押金】
    /**
     * From here the frozen-goods endpoints mostly use c=frozen_goods, apart from a few that go to
     * c=order or c=member.
     */
    public static final String FROZEN_GOODS_VIDEO_TYPE = DOMAIN + "?c=frozen_goods&m=frozen_goods_video_type";//【获取视频类型】
    public static final String GET_MUSIC_LIST = DOMAIN + "?c=frozen_goods&m=get_music_list";//【获取音乐列表】
    public static final String GET_MY_VIDEO_LIST = DOMAIN + "?c=frozen_goods&m=get_my_video_list";//【获取我的视频】
    public static final String DEL_FROZEN_GOODS_VIDEO = DOMAIN + "?c=frozen_goods&m=del_frozen_goods_video";//【删除我的视频】
    public static final String GET_HIM_VIDEO_LIST = DOMAIN + "?c=frozen_goods&m=get_him_video_list";//【查看他人视频列表】
    public static final String GET_FRIEND_FROZEN_GOODS_LIST = DOMAIN + "?c=frozen_goods&m=get_friend_frozen_goods_list";//【获取好友货源】
    /**
     * Releasing goods and ADD_FROZEN_GOODS further down are separate m values on the same
     * controller.
     */
    public static final String RELEASE_FROZEN_GOODS = DOMAIN + "?c=frozen_goods&m=release_frozen_goods";//【创建货源】
    public static final String OFF_FROZEN_GOODS = DOMAIN + "?c=frozen_goods&m=off_frozen_goods";//【货源下架】
    public static final String GET_FROZEN_GOODS_LIST = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_list";//【获取货源信息列表】
    public static final String GET_FROZEN_GOODS_INFO = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_info";//【查看货源详情】
    /**
     * Sends refresh_frozen_goods, a different method from the goods_source refresh_content
     * endpoint.
     */
    public static final String REFRESH_FROZEN_GOODS = DOMAIN + "?c=frozen_goods&m=refresh_frozen_goods";//【刷新货源】
    public static final String DEL_FROZEN_GOODS = DOMAIN + "?c=frozen_goods&m=del_frozen_goods";//【删除货源】
    public static final String ADD_FROZEN_GOODS = DOMAIN + "?c=frozen_goods&m=add_frozen_goods";//【添加冻品货源】
    public static final String ON_FROZEN_GOODS = DOMAIN + "?c=frozen_goods&m=on_frozen_goods";//【货源上架】
    public static final String GET_FROZEN_GOODS_CLASSIFY = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_classify";//【货源分类展示】
    /**
     * Receiving goods uses c=order even though it sits among frozen_goods endpoints.
     */
    public static final String CONFIRM_GET_FROZEN_GOODS = DOMAIN + "?c=order&m=confirm_get_frozen_goods";//【商品接收】
    public static final String GET_FROZEN_GOODS_BY_LINE = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_by_line";//【根据物流路线获取信息】
    /**
     * Follows a user's videos through c=member.
     */
    public static final String ATTENTION_USER_VIDEO = DOMAIN + "?c=member&m=attention_user_video";//【关注用户视频】
    public static final String GET_FROZEN_GOODS_VIDEO_LIST = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_video_list";//【获取视频信息列表】
    public static final String ADD_FROZEN_GOODS_VIDEO = DOMAIN + "?c=frozen_goods&m=add_frozen_goods_video";//【添加视频】
    public static final String GET_FROZEN_GOODS_LINE = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_line";//【获取冻品行业物流专线】
    public static final String GET_FROZEN_GOODS_CLASSIFY_ATTENTION = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_classify_attention";//【获取用户关注品类】
    public static final String ADD_FROZEN_GOODS_CLASSIFY_ATTENTION = DOMAIN + "?c=frozen_goods&m=add_frozen_goods_classify_attention";//【添加用户关注品类】
    /**
     * Video collect, comment and share actions each have their own m value; comments are read back
     * through the list endpoint below.
     */
    public static final String ADD_FROZEN_GOODS_VIDEO_COLLECT = DOMAIN + "?c=frozen_goods&m=add_frozen_goods_video_collect";//【添加视频收藏】
    public static final String DEL_FROZEN_GOODS_VIDEO_COLLECT = DOMAIN + "?c=frozen_goods&m=del_frozen_goods_video_collect";//【删除视频收藏】
    public static final String ADD_FROZEN_GOODS_VIDEO_COMMENT = DOMAIN + "?c=frozen_goods&m=add_frozen_goods_video_comment";//【添加视频评论】
    public static final String ADD_FROZEN_GOODS_VIDEO_SHARE = DOMAIN + "?c=frozen_goods&m=add_frozen_goods_video_share";//【添加视频分享】
    public static final String GET_FROZEN_GOODS_VIDEO_COMMENT_LIST = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_video_comment_list";//【获取视频评论列表】
    /**
     * Purchase requests are submitted, released, searched and deleted through separate methods.
     */
    public static final String ADD_FROZEN_GOODS_PURCHASE = DOMAIN + "?c=frozen_goods&m=add_frozen_goods_purchase";//【提交求购信息】
    public static final String RELEASE_FROZEN_GOODS_PURCHASE = DOMAIN + "?c=frozen_goods&m=release_frozen_goods_purchase";//【发布求购信息】
    /**
     * Submits a WeChat account, which is listed back through GET_FROZEN_GOODS_WX_LIST.
     */
    public static final String ADD_FROZEN_GOODS_WX = DOMAIN + "?c=frozen_goods&m=add_frozen_goods_wx";//【提交微信号】
    public static final String GET_FROZEN_GOODS_PURCHASE_LIST = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_purchase_list";//【搜索求购信息】
    public static final String GET_FROZEN_GOODS_WX_LIST = DOMAIN + "?c=frozen_goods&m=get_frozen_goods_wx_list";//【获取微信信息列表】
    public static final String DEL_FROZEN_GOODS_PURCHASE = DOMAIN + "?c=frozen_goods&m=del_frozen_goods_purchase";//【删除求购信息】
    /**
     * Frozen-goods orders are listed, shown and cancelled through c=order.
     */
    public static final String GET_FROZEN_GOODS_ORDER_LIST = DOMAIN + "?c=order&m=get_frozen_goods_order_list";//【获取冻品交易订单列表】
    public static final String GET_FROZEN_GOODS_ORDER_INFO = DOMAIN + "?c=order&m=get_frozen_goods_order_info";//【获取冻品交易订单详情】
    public static final String CANCEL_FROZEN_GOODS_ORDER = DOMAIN + "?c=order&m=cancel_frozen_goods_order";//【取消冻品订单】
    /**
     * Adds the driver deposit and pairs with CANCEL_EMPTY_RISK, which asks for it back.
     */
    public static final String APPLY_EMPTY_RISK = DOMAIN + "?c=order&m=apply_empty_risk";//【添加司机押金】
    /**
     * Dispute reasons are fetched separately for goods and for cars; DISPUTE_SUBMIT below then
     * sends the dispute.
     */
    public static final String DISPUTE_TYPE_GOODS = DOMAIN + "?c=order&m=dispute_type_goods";//【发起争议理由】
    public static final String DISPUTE_TYPE_CAR = DOMAIN + "?c=order&m=dispute_type_car";//【发起车辆争议理由】
    public static final String GET_REASON_REFUND = DOMAIN + "?c=order&m=get_reason_refund";//【发起退款理由】
    public static final String GET_TRANSPORT_CONTRACT = DOMAIN + "?c=order&m=get_transport_contract";//【获取运输协议】
    public static final String DISPUTE_SUBMIT = DOMAIN + "?c=order&m=dispute_submit";//【提交争议】
    /**
     * The revoke and confirm actions below are generic c=order methods covering several order
     * steps.
     */
    public static final String REVOKE_ACTION = DOMAIN + "?c=order&m=revoke_action";//【撤销发货、拆货等】
    public static final String CONFIRM_ACTION = DOMAIN + "?c=order&m=confirm_action";//【确认操作】
    public static final String CONFIRM_DEL = DOMAIN + "?c=order&m=confirm_del";//【确认删除】
    public static final String CONFIRM_REFUND = DOMAIN + "?c=order&m=confirm_refund";//【确认退款】

    /**
     * Product favourites use c=shop_goods, while product classification, lists and details below
     * use c=index.
     */
    public static final String CANCEL_GOODS_FAVORITE = DOMAIN + "?c=shop_goods&m=cancel_goods_favorite";//【取消商品收藏】
    public static final String ADD_GOODS_FAVORITE = DOMAIN + "?c=shop_goods&m=add_goods_favorite";//【添加商品收藏】
    public static final String GET_MY_GOODS_FAVORITE = DOMAIN + "?c=shop_goods&m=get_my_goods_favorite";//【我的商品收藏】
    public static final String GET_SHOP_GOODS_CLASSIFY = DOMAIN + "?c=index&m=get_shop_goods_classify";//【获取直招商品分类】
    public static final String GET_SHOP_GOODS_LIST = DOMAIN + "?c=index&m=get_shop_goods_list";//【获取直招商品】
    public static final String GET_SHOP_GOODS_INFO = DOMAIN + "?c=index&m=get_shop_goods_info";//【获取直招商品详情】

    /**
     * This block mostly uses lowercase names that repeat the m value. A few upload templates built
     * on COM are mixed in among the endpoints.
     */
    public static final String get_other_owner = DOMAIN + "?c=member&m=get_other_owner";//获取其他拥有者
    /**
     * Car trade list and detail use the car_trade controller, separate from c=car.
     */
    public static final String get_car_trade_list = DOMAIN + "?c=car_trade&m=get_car_trade_list";//获取车辆交易列表
    public static final String get_car_trade_info = DOMAIN + "?c=car_trade&m=get_car_trade_info";//获取车辆交易详情
    public static final String get_car_list = DOMAIN + "?c=car&m=get_car_list";//车辆列表
    /**
     * The recruit controller covers updates, status changes, user listings, details, lists and
     * creation, separate from the c=job endpoints.
     */
    public static final String update_recruit = DOMAIN + "?c=recruit&m=update_recruit";//修改招聘信息
    public static final String recruit_status = DOMAIN + "?c=recruit&m=recruit_status";//修改招聘信息状态
    public static final String get_user_recruit = DOMAIN + "?c=recruit&m=get_user_recruit";//获取用户招聘信息
    public static final String get_recruit_info = DOMAIN + "?c=recruit&m=get_recruit_info";//获取招聘信息详情
    public static final String get_recruit_list = DOMAIN + "?c=recruit&m=get_recruit_list";//获取招聘信息列表
    public static final String add_recruit = DOMAIN + "?c=recruit&m=add_recruit";//添加招聘信息
    public static final String add_car_trade = DOMAIN + "?c=car_trade&m=add_car_trade";//添加车辆交易
    public static final String del_car_trade = DOMAIN + "?c=car_trade&m=del_car_trade";//删除车辆交易
    public static final String get_car_brand_info = DOMAIN + "?c=car_trade&m=get_car_brand_info";//获取车辆品牌
    /**
     * An upload template inside the endpoint block: fill %s with String.format before appending a
     * file name.
     */
    public static final String frozen_goods_img = COM + "/frozen_goods/%s/";//冻品图片
    /**
     * Switches a car between listed and unlisted through c=car.
     */
    public static final String car_status = DOMAIN + "?c=car&m=car_status";//修改车上下架
    /**
     * Freezer endpoints share c=freezer; GET_MEMBER_FREEZER below is one of them despite its
     * uppercase name.
     */
    public static final String get_freezer_manage_info = DOMAIN + "?c=freezer&m=get_freezer_manage_info";//获取库管排班
    public static final String get_freezer_info = DOMAIN + "?c=freezer&m=get_freezer_info";//获取冷库基本资料
    public static final String add_freezer = DOMAIN + "?c=freezer&m=add_freezer";//新增或添加冷库
    public static final String GET_MEMBER_FREEZER = DOMAIN + "?c=freezer&m=get_member_freezer";//获取会员冷库
    /**
     * Freezer image folder template with a %s slot and a trailing slash, like CAR_IMG.
     */
    public static final String freezer = COM + "/freezer/%s/";//冷库图片
    public static final String get_freezer_list = DOMAIN + "?c=freezer&m=get_freezer_list";//获取冷库列表
    public static final String get_freezer_acreage_info = DOMAIN + "?c=freezer&m=get_freezer_acreage_info";//获取冷库容量

    /**
     * Car-owner endpoints use c=member; the matching add endpoint below has an uppercase name.
     */
    public static final String get_car_owner = DOMAIN + "?c=member&m=get_car_owner";//获取车辆拥有者
    public static final String ADD_CAR_OWNER = DOMAIN + "?c=member&m=add_car_owner";//添加车辆拥有者
    /**
     * Role image folder template, filled with String.format in the same way as the other folder
     * templates.
     */
    public static final String role = COM + "/role/%s/";//岗位图片
    /**
     * Salary details are served by the recruit controller.
     */
    public static final String get_salary_info = DOMAIN + "?c=recruit&m=get_salary_info";//获取理货员薪资详情

    /**
     * Temperature templates come from c=freezer, and other-owner additions go through c=member.
     */
    public static final String get_freezer_temperature_info = DOMAIN + "?c=freezer&m=get_freezer_temperature_info";//获取温度模板
    public static final String add_other_owner = DOMAIN + "?c=member&m=add_other_owner";//添加其他拥有者

    /**
     * Removes a freezer; additions and edits go through add_freezer.
     */
    public static final String del_freezer = DOMAIN + "?c=freezer&m=del_freezer";//删除冷库

    /**
     * Repair-shop creation and listing use the maintenance_shop controller.
     */
    public static final String add_maintenance_shop = DOMAIN + "?c=maintenance_shop&m=add_maintenance_shop";//添加修理厂
    public static final String get_maintenance_shop_list = DOMAIN + "?c=maintenance_shop&m=get_maintenance_shop_list";//获取修理厂列表

    /**
     * Lists freezer storage entries.
     */
    public static final String get_freezer_storage_info = DOMAIN + "?c=freezer&m=get_freezer_storage_info";//获取冷库入库列表

    /**
     * Unlike the other folder templates, this one has no trailing slash:
     * String.format(exposure_img, "7") ends in "/exposure/7", so a "/" must be added before a file
     * name.
     */
    public static final String exposure_img = COM + "/exposure/%s";//车辆曝光路径
    /**
     * Adding and listing vehicle exposures share c=exposure.
     */
    public static final String add_exposure = DOMAIN + "?c=exposure&m=add_exposure";//添加车辆曝光
    public static final String get_exposure_list = DOMAIN + "?c=exposure&m=get_exposure_list";//获取曝光列表

    /**
     * Freight-yard endpoints share c=carriage; its image template follows just below.
     */
    public static final String get_carriage_list = DOMAIN + "?c=carriage&m=get_carriage_list";//获取货场运费列表
    public static final String del_carriage = DOMAIN + "?c=carriage&m=del_carriage";//删除货场
    /**
     * Both templates keep the %s slot and trailing slash, so the format-then-append pattern
     * applies.
     */
    public static final String carriage = COM + "/carriage/%s/";//货场图片
    public static final String car_trade_img = COM + "/car_trade/%s/";//车辆交易图片
    /**
     * One endpoint covers both adding and editing a freight yard.
     */
    public static final String add_carriage = DOMAIN + "?c=carriage&m=add_carriage";//添加或修改货场
    public static final String get_carriage_info = DOMAIN + "?c=carriage&m=get_carriage_info";//获取货场详情

    /**
     * Petrol-station list and add endpoints share c=petrol_station and follow the same DOMAIN
     * query pattern.
     */
    public static final String get_petrol_station_list = DOMAIN + "?c=petrol_station&m=get_petrol_station_list";
    public static final String add_petrol_station = DOMAIN + "?c=petrol_station&m=add_petrol_station";
}
