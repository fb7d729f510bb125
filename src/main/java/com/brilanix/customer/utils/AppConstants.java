/*
 * Gathers the app's shared constants: keys for intent extras and other key-value data, request
 * codes for activity results, server addresses, and the NN.word codes and bill_ event names
 * exchanged with the server. Final fields set from string or number literals are compile-time
 * constants, while the addresses are computed through ServerSetting.url when the class loads.
 * Static initializers run top to bottom, and the image address reads ROOTURL through the qualified
 * name AppConstants.ROOTURL, which Java accepts even as a forward reference. ROOTURL must
 * therefore stay declared above the image address, or that address would begin with null.
 */
package com.brilanix.customer.utils;

/**
 * @Description 常量类
 */
public class AppConstants {

    /**
     * Holds the UserAddressAddEditParameter class name only as a literal string, so renaming that
     * class does not change this key, and the address selection screen returns its parameter under
     * USER_ADDRESS_LOCAL rather than under this key.
     */
    public static final String HANDLE_ADDR_REQUSET = "UserAddressAddEditParameter";

    //启动页网站url地址
    public static final String WEBSITE_URL_KEY = "website_url_key";

    //网页标题的key
    public static String WEBVIEW_TITLE = "webview_title";

    //网页地址的key
    public static String WEBVIEW_URL = "webview_url";

    //官网
    public static final String COMPANY_URL = ServerSetting.url("http://shipper-demo.example/page/intro.html");

    /**
     * Like every final String here set from a literal, this is a compile-time constant that Java
     * copies into each class using it, so changing the value needs those classes rebuilt as well.
     */
    public final static String USER_INFO = "UserInfo";

    //客服帮助
    public static final String HELP_URL = ServerSetting.url("http://shipper-demo.example/page/help.html");

    //服务协议
    public static final String SERVICE_AGREEMENT_URL = ServerSetting.url("http://shipper-demo.example/page/protocol.html");

    //服务站查询
    public static final String SERVICE_STATION_URL = ServerSetting.url("https://site.example/web/page/connect.html");

    //收款账户
    public static final String RECEIVING_ACCOUNT_URL = ServerSetting.url("http://pay-demo.example/web/page/payinfo.html");


    //注册请求
    public static final int BUT_REGISTER_REQUEST = 1;

    //登录请求
    public static final int BUT_LOGIN_REQUEST = 2;

    //我的请求
    public static final int BUT_MYCENTER_REQUEST = 3;

    //地址搜索请求
    public static final int BUT_ADDRESS_SEARCH_REQUEST = 4;

    //货物发出地址选择界面 请求
    public static final int BUT_ORDER_SENDFROM_REQUEST = 5;

    //货物目的地址选择界面 请求
    public static final int BUT_ORDER_SENDTO_REQUEST = 6;

    //选择合同界面 请求
    public static final int BUT_SELECTCONTRACT_REQUEST = 7;

    //支付请求
    public static final int BUT_ORDER_PAY_REQUEST = 8;

    //圆形地址搜索请求
    public static final int BUT_ROUND_ADDRESS_SEARCH_REQUEST = 9;

    //地址新增编辑请求
    public static final int BUT_USER_ADDRESS_EDIT_REQUEST = 10;

    //货主取消运单
    public static final int BUT_USER_CANCEL_ORDER_REQUEST = 11;

    //回单签收
    public static final int BUT_USER_SIGN_RECEIPT_REQUEST = 13;

    /**
     * Its value differs from INIT_CITY_CODE only by the leading word, so the two keys name
     * separate entries.
     */
    public static final String FRIST_INIT_CITY_CODE = "fristInitCityCode";

    public static final String FRIST_INIT_DISTRICT_CODE = "fristInitDistrictCode";

    public static final String INIT_CITY_CODE = "initCityCode";

    public static final String INIT_DISTRICT_CODE = "initDistrictCode";

    //余额支付
    public static final String PAY_CHANNEL_VIRBALANCE = "04.virbalance";

    //回调地址接口
    public static final String PAY_NOTIFY_URL = ServerSetting.url("https://site.example/client/web/payBackAsync");

    /**
     * The four sms keys share the sms. prefix and differ only in the word after the dot.
     */
    public static final String SMS_LOGIN = "sms.login";

    public static final String SMS_REGISTER = "sms.register";

    public static final String SMS_MODIFPSWD = "sms.modifpswd";

    public static final String SMS_MODIFTEL = "sms.modiftel";


    //接口地址
    public static final String ROOTURL = ServerSetting.url("http://192.168.1.8:84/clds-hbs/client");
    //图片地址
    public static final String API_IMAGE_URL = AppConstants.ROOTURL + "/base/file/downloadpic?imageId=";

    //app标识
    public static final String API_INFO_NAME = "shipper-android";
    public static final String API_INFO_KEY = "YOUR_API_INFO_KEY";


    //用户素材
    public static final String BASIC_STR = "basicStr";
    public static final String USER_TYPE = "userType";
    public static final String USER_NAME = "userName";
    public static final String USER_PASSWORD = "userPassword";

    public static final String POSITION = "position";
    public static final String CHANNEL_NO = "ChannelNo";
    public static final String CHECK_BILL_NO = "checkBillNo";
    public static final String SELECT_ADDRESS_MODEL = "SelectAddressModel";
    public static final String USER_ADDRESS_DATA_BEAN = "UserAddressDataBean";
    public static final String PAYINFO_MODEL = "PayinfoModel";
    public static final String ADDRESS_SEARCH_MODEL = "AddressSearchModel";
    /**
     * Same text that UserAddressSelectActivity passes as a literal to getStringExtra for the
     * address type; the two are linked only by equal strings, so a change here must be made there
     * too.
     */
    public static final String ADDRESS_TYPE = "AddressType";
    public static final String ADD_START_ADDRESS_PARAMETER = "AddStartAddressParameter";
    public static final String ADD_END_ADDRESS_PARAMETER = "AddEndAddressParameter";

    public static final String ID_EXTRA = "id";
    /**
     * Extra key under which UserAddressSelectActivity puts the chosen address before setResult
     * with RESULT_OK; a caller reading that result must look it up with this same key.
     */
    public static final String USER_ADDRESS_LOCAL = "USER_ADDRESS_LOCAL";

    //次日预约,三日预约,禁用时间段
    public static final String SELECT_TIME_DAY_TEXT = "SelectTimeDay";

    //禁用日期REQUEST
    public static final String SELECT_TIME_DAY_LEFT_VALUE = "SelectTimeLeftValue";

    //禁用日期REQUEST
    public static final String SELECT_TIME_DAY_RIGHT_VALUE = "SelectTimeRightValue";

    //左按钮区间禁用日期
    public static final String SELECT_TIME_LEFT = "SelectTimeLeft";
    //右按钮区间禁用日期
    public static final String SELECT_TIME_Right = "SelectTimeRight";

    //日期-天
    public static final String DAY_TEXT = "dayText";

    //日期-值
    public static final String DAY_VALUE = "dayValue";
    public static final String END_ADDRESS_POSITION = "endAddressPosition";
    public static final String START_ADDRESS_POSITION = "startAddressPosition";
    public static final String FROM_PAGE = "fromPage";
    public static final String MULTIPLE_SEND = "multipleSend";
    public static final String MULTIPLE_CARRY = "multipleCarry";
    public static final String FROM_TYPE = "fromType";
    public static final String FROM_TAKE = "fromTake";
    public static final String FROM_MYORDER = "MyOrder";
    public static final String FROM_EDIT = "fromEdit";
    public static final String FROM_ADD = "fromAdd";
    public static final String FROM_END_ADDRESS = "fromEndAddress";

    //即时订单
    public static final String ORDER_TYPE_INSTANT = "01.instant";

    //预约订单
    public static final String ORDER_TYPE_RESERVED = "02.reserved";

    //一车货
    public static final String ORDER_SENDTYPE_ONETAKE = "01.onetake";

    //多截取货
    public static final String ORDER_SENDTYPE_MULTITAKE = "02.multitake";

    //货物图片拍照、裁剪
    public static final int GOODS_IMAGE_CAMERA_REQUEST_CODE = 14;
    /**
     * Request codes here run 1 to 15 and 33 to 51, and no two int constants in the class share a
     * value; a new code should take an unused number so that activity results can be told apart by
     * code.
     */
    public static final int GOODS_IMAGE_CROP_REQUEST_CODE = 15;

    //外部存储
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 12;
    public static final String AREA_POSITION = "areaPosition";
    public static final String CITY_POSITION = "cityPosition";
    public static final String PROVINCE_POSITION = "provincePosition";
    public static final String AREA_CODE = "areaCode";
    /**
     * Same text that UserAddressSelectActivity reads its city filter from as a literal, so both
     * must change together.
     */
    public static final String CITY_NAME = "cityName";
    public static final String CITY_CODE = "cityCode";
    public static final String ORDER_NO = "orderNo";
    public static final String RECEIPT_NO = "receiptNo";
    public static final String IMAGE_ID_LIST = "imageIdList";

    //服务器交互-请求
    public static final String BILL_ADD_ORDER = "bill_add_order";
    /**
     * Every value from here through BILL_DELETE_ORDER starts with bill_, whether the constant is
     * named BILL_ or JMS_BILL_; the prefix in the name is not part of the value.
     */
    public static final String JMS_BILL_SUBMIT = "bill_submit";
    public static final String JMS_BILL_AUDIT_PASS = "bill_audit_pass";
    public static final String JMS_BILL_RETURN_RETRIAL = "bill_return_retrial";
    public static final String JMS_BILL_CANCLE = "bill_cancle";
    public static final String JMS_BILL_CLOSED = "bill_closed";
    public static final String JMS_BILL_ORDER_STOWAGE = "bill_order_stowage";
    public static final String JMS_BILL_ORDER_LADING = "bill_order_lading";
    public static final String JMS_BILL_CHECKBILL_FINISHED = "bill_checkbill_finished";
    public static final String JMS_BILL_RECEIPT_FINISHED = "bill_receipt_finished";
    public static final String JMS_BILL_INFO_CHANGE = "bill_info_change";
    public static final String JMS_BILL_CHECK_RECEIPT = "bill_check_receipt";
    public static final String JMS_BILL_UNCHECK_RECEIPT = "bill_uncheck_receipt";
    public static final String JMS_BILL_CHECK_COLLECTION = "bill_check_collection";
    public static final String JMS_BILL_UNCHECK_COLLECTION = "bill_uncheck_collection";
    //服务器交互-返回(推送)
    public static final String JMS_BILL_RECEIPT_CONFIRM = "bill_receipt_confirm";
    public static final String JMS_BILL_TASK_RETURN_RETRIAL = "bill_task_return_retrial";
    public static final String JMS_BILL_ORDER_SIGN = "bill_order_sign";
    public static final String JMS_BILL_ORDER_READY = "bill_order_ready";
    public static final String JMS_BILL_ORDER_RECEIVE = "bill_order_receive";
    public static final String JMS_BILL_ORDER_COST_ADD = "bill_order_cost_add";
    public static final String JMS_BILL_ORDER_COST_SUB = "bill_order_cost_sub";
    public static final String BILL_GENERATE = "bill_generate";
    public static final String BILL_COST_UPDATE = "bill_cost_update";
    public static final String BILL_RECEIPT_NO_THROUGH = "bill_receipt_no_through";
    public static final String BILL_ORDER_CANCEL = "bill_order_cancel";
    public static final String BILL_UPDATE_BUS = "bill_update_bus";
    public static final String BILL_HIS_ROBORDER = "bill_his_roborder";
    public static final String BILL_TRANS_INDEX = "bill_trans_index";
    public static final String BILL_DELETE_ORDER = "bill_delete_order";


    //运输方式
    public static final String DELIVERY_TYPE = "delivery_Type";
    //汽运-整车运输
    public static final String DELIVERY_TYPE_CARLOAD = "01.carload";
    //汽运-零担运输
    public static final String DELIVERY_TYPE_LTL_RATE = "02.ltl_rate";

    //起始城市数据key
    public static String SELECT_ADDRESS_TYPE = "SELECT_ADDRESS_TYPE";
    public static final int USER_ADDRESS_LOCAL_REQUEST_CODE = 45;
    //地址类型
    public static final String[] ADDR_TYPE = new String[]{"01.init", "02.dest", "03.receipt"};
    //订单状态
    public static final String CONFIRMED = "02.confirmed";
    /**
     * Order status codes use the NN.word form, and these four run from 02 to 05.
     */
    public static final String SENDED = "03.sended";
    public static final String FINISHED = "04.finished";
    public static final String RESIGNING = "05.resigning";

    /**
     * ISEDIT and ISFRIST are keys, not flags: their values are the strings isEdit and isFrist.
     */
    public static final String ISEDIT = "isEdit";
    public static final String ISFRIST = "isFrist";

    //用户类型
    public static final String USER_MEMBER = "02.member"; //会员账号
    public static final String USER_CORP = "03.corp"; //商家账号
    public static final String USER_CORPMEMBER = "04.corpmember"; //商家关联账号

    //选择读取什么数据
    public static int FLAG_PROVINCE = 33;
    /**
     * FLAG_PROVINCE, FLAG_CITY and FLAG_AREA are static but not final, so they are not
     * compile-time constants; they cannot serve as switch case labels, and any code may reassign
     * them at run time.
     */
    public static int FLAG_CITY = 34;
    public static int FLAG_AREA = 35;
    public static final int FLAG_CAR_TYPE = 42;
    /**
     * Also not final, so it is read at run time and cannot be a case label.
     */
    public static int SELECT_ADDRESS_REQUEST_CODE = 36;
    public static final int FROM_TAKE_REQUEST_CODE = 41;
    /**
     * Request codes are not assigned in declaration order: ADD_START is 51 while ADD_END is 43, so
     * check the whole list for a free number.
     */
    public static final int ADD_START_ADDRESS_REQUEST_CODE = 51;
    public static final int ADD_END_ADDRESS_REQUEST_CODE = 43;
    public static final int SELECT_TIME_REQUEST_CODE = 44;
    public static final int CONTACT_REQUEST_CODE = 46;

    /**
     * Not final either, as are SELECT_ADDRESS_DEST_CITIES,
     * SELECT_ADDRESS_INIT_DEST_CITIES_ADD_EDIT and SELECT_DELIVERY_TYPE, so none of them can be a
     * switch case label.
     */
    public static int SELECT_ADDRESS_INIT_CITIES = 47;
    public static int SELECT_ADDRESS_DEST_CITIES = 48;

    public static int SELECT_ADDRESS_INIT_DEST_CITIES_ADD_EDIT = 49;
    public static int SELECT_DELIVERY_TYPE = 50;
    //支付类型
    public static final String[] ORDER_PAY_TYPE = new String[]{"01.paid", "02.nopay"};
    /**
     * These order payment states use codes 03 to 05, declared out of order, while ORDER_PAY_TYPE
     * above holds the 01 and 02 codes.
     */
    public static final String ORDER_EXIST_UNPAY = "04.order_exist_unpay";
    public static final String ORDER_EXIST_PAY = "05.order_exist_pay";
    public static final String ORDER_NOEXIST_PAY = "03.order_noexist_pay";

    //支付方式
    public static final String PAY_CHANNEL_ALIPAY = "01.alipay";
    /**
     * Payment channel codes 01 and 02; PAY_CHANNEL_VIRBALANCE above carries 04.
     */
    public static final String PAY_CHANNEL_WECHATPAY = "02.wechatpay";


    //订单超时
    public static final String ORDER_TIMEOUT = "02.order_timeout";

    //订单关闭
    public static final String ORDER_CLOSE = "01.order_close";
    //取件日期
    //1.今天 2.明天 3.指定时间
    public static final String[] PICKUP_DATE = new String[]{"01.tdy", "02.twm", "03.stat"};
    public static final String ORDER_SOURCE = "02.app";


    /**
     * MQTT_VALUE
     */
    //连接上
    public static final int MQTT_SUCCESS = 39;
    //连接失败
    public static final int MQTT_FAIL = 38;
    //收到消息
    public static final int MQTT_MESSAGE_ARRIVED = 37;
    //连接重连
    public static final int MQTT_RECONNECT = 40;
    /**
     * A different key from WEBVIEW_TITLE, whose value is webview_title, so the two titles are
     * stored under separate names.
     */
    public static final String TITLE_NAME = "title_name";

}
