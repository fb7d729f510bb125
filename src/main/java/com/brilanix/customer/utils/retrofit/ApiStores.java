/*
 * Declares the server's HTTP API as a Retrofit interface: each method POSTs its parameter object
 * as the request body to a path relative to the base URL the Retrofit instance is built with, and
 * returns an RxJava Observable of the reply model. A caller subscribes with a Subscriber such as
 * ApiCallback, which sorts each reply into success or failure. Two paths are each declared twice,
 * party/apply/register and bill/order/save, so those method pairs differ only in the body type
 * they send. uploadPicture alone sends a multipart form with one file part instead of a body
 * object. The city lookups exist under both party/prop and bill/comm, with different reply models.
 */
package com.brilanix.customer.utils.retrofit;

import com.brilanix.customer.mvp.caralltake.CarAllTakeModel;
import com.brilanix.customer.mvp.cartype.CarTypeModel;
import com.brilanix.customer.mvp.channelno.ChannelNoModel;
import com.brilanix.customer.mvp.login.LoginModel;
import com.brilanix.customer.mvp.messageconfirm.MessageConfirmModel;
import com.brilanix.customer.mvp.model.CityCommonModel;
import com.brilanix.customer.mvp.model.DestCitiesModel;
import com.brilanix.customer.mvp.model.InitCitiesModel;
import com.brilanix.customer.mvp.model.ReceiptInfoModel;
import com.brilanix.customer.mvp.model.ReceiptTasksModel;
import com.brilanix.customer.mvp.model.UploadPictureModel;
import com.brilanix.customer.mvp.mqtt.MqttModel;
import com.brilanix.customer.mvp.mybill.BillingDetailModel;
import com.brilanix.customer.mvp.mybill.MyBillOutsModel;
import com.brilanix.customer.mvp.myorderdetail.MyOrderDetailModel;
import com.brilanix.customer.mvp.myorderdetail.MyOrderLogModel;
import com.brilanix.customer.mvp.myorderlist.MyOrderListModel;
import com.brilanix.customer.mvp.ordercapacity.OrderCapacityModel;
import com.brilanix.customer.mvp.orderprice.OrderPriceModel;
import com.brilanix.customer.mvp.other.BaseModel;
import com.brilanix.customer.mvp.payamount.PayAmountModel;
import com.brilanix.customer.mvp.register.RegisterModel;
import com.brilanix.customer.mvp.selectaddress.SelectAddressModel;
import com.brilanix.customer.mvp.selecttime.SelectTimeModel;
import com.brilanix.customer.mvp.useraddress.UserAddressAddEditModel;
import com.brilanix.customer.mvp.useraddress.UserAddressModel;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.mvp.verifycode.VerifyCodeModel;
import com.brilanix.customer.mvp.version.VersionUpdateModel;
import com.brilanix.customer.mvp.viraccount.PayModel;
import com.brilanix.customer.mvp.viraccount.PayinfoModel;
import com.brilanix.customer.mvp.viraccount.TradeLogModel;
import com.brilanix.customer.mvp.viraccount.VirAccountModel;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.parameter.BillingDetailParameter;
import com.brilanix.customer.parameter.BillingParameter;
import com.brilanix.customer.parameter.CancelOrderRequest;
import com.brilanix.customer.parameter.CarAllTakeParameter;
import com.brilanix.customer.parameter.CarSomeTakeParameter;
import com.brilanix.customer.parameter.CarTypeParameter;
import com.brilanix.customer.parameter.ChannelNoParameter;
import com.brilanix.customer.parameter.CompanyRegister;
import com.brilanix.customer.parameter.DestCitiesParameter;
import com.brilanix.customer.parameter.FindPasswordParameter;
import com.brilanix.customer.parameter.InitCitiesParameter;
import com.brilanix.customer.parameter.IsUpdateRequest;
import com.brilanix.customer.parameter.LoginParameter;
import com.brilanix.customer.parameter.MemberRegister;
import com.brilanix.customer.parameter.MessageConfirmParameter;
import com.brilanix.customer.parameter.MyOrderDetailParameter;
import com.brilanix.customer.parameter.MyOrderSearchRequest;
import com.brilanix.customer.parameter.MyScatteredOrderDetailRequest;
import com.brilanix.customer.parameter.OrderCapacityParameter;
import com.brilanix.customer.parameter.OrderPriceParameter;
import com.brilanix.customer.parameter.PayParameter;
import com.brilanix.customer.parameter.PayinfoParameter;
import com.brilanix.customer.parameter.ReceiptInfoParameter;
import com.brilanix.customer.parameter.ReceiptSignParameter;
import com.brilanix.customer.parameter.ReceiptTasksParameter;
import com.brilanix.customer.parameter.SelectAddressParameter;
import com.brilanix.customer.parameter.SelectTimeRequest;
import com.brilanix.customer.parameter.SetDefaultAddressParameter;
import com.brilanix.customer.parameter.TradeLogParameter;
import com.brilanix.customer.parameter.UserAddressAddEditParameter;
import com.brilanix.customer.parameter.UserAddressDeleteParameter;
import com.brilanix.customer.parameter.UserAddressRequest;
import com.brilanix.customer.parameter.VerifyCodeParameter;
import com.brilanix.customer.utils.ServerSetting;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * API配置
 */
public interface ApiStores {
    // 服务器地址
    String API_SERVER_URL = ServerSetting.url("https://api.example/client/");
    /**
     * Image downloads use this separate address rather than an API method. The literal passed to
     * ServerSetting.url ends with the imageId query key and an empty value, so appending an image
     * id to the string completes the query.
     */
    String API_IMAGE_URL = ServerSetting.url("https://api.example/client/base/file/downloadpic?imageId=");  // 注意、这个是下载图片的。

    /**
     * 获取版本更新信息
     */
    @POST("party/update/version")
    Observable<VersionUpdateModel> versionUpdate(@Body IsUpdateRequest body);

    /**
     * 绑定渠道号
     */
    @POST("bill/comm/channelno")
    Observable<ChannelNoModel> channelNo(@Body ChannelNoParameter body);

    /**
     * 登录
     */
    @POST("party/apply/login")
    Observable<LoginModel> userLogin(@Body LoginParameter body);

    /**
     * 获取用户信息
     */
    @POST("party/userinfo/get")
    Observable<UserInfoModel> getUserInfo(@Body BasicStrParameter body);

    /**
     * 获取个人账户信息
     */
    @POST("cost/pay/viraccount")
    Observable<VirAccountModel> virAccount(@Body BasicStrParameter body);

    /**
     * 获取消息确认结果
     */
    @POST("bill/comm/messageconfirm")
    Observable<MessageConfirmModel> messageConfirm(@Body MessageConfirmParameter body);


    /**
     * 获取mqtt信息
     */
    @POST("bill/comm/mq")
    Observable<MqttModel> getMqtt(@Body BasicStrParameter body);


    /**
     * 获取城市信息
     */
    @POST("party/prop/initcities")
    Observable<CityCommonModel> initcities(@Body BasicStrParameter body);


    /**
     * 获取城市信息
     */
    @POST("party/prop/destcities")
    Observable<CityCommonModel> destcities(@Body BasicStrParameter body);

    /**
     * 获取验证码
     */
    @POST("party/apply/verifycode")
    Observable<VerifyCodeModel> verifyCode(@Body VerifyCodeParameter body);


    /**
     * 注册【个人用户注册】
     */
    @POST("party/apply/register")
    Observable<RegisterModel> memberRegister(@Body MemberRegister body);

    /**
     * 注册【企业用户注册】
     */
    @POST("party/apply/register")
    Observable<RegisterModel> companyRegister(@Body CompanyRegister body);

    /**
     * 找回密码
     */
    @POST("party/apply/resetpwd")
    Observable<BaseModel> findPassword(@Body FindPasswordParameter body);

    /**
     * 上传图片【单文件】
     */
    @Multipart
    @POST("base/file/uploadpic")
    Observable<UploadPictureModel> uploadPicture(@Part MultipartBody.Part file);

    /**
     * 获取送货任务列表
     */
    @POST("bill/receipt/list")
    Observable<ReceiptTasksModel> receiptTasks(@Body ReceiptTasksParameter body);


    /**
     * 获取送货单据信息
     */
    @POST("bill/receipt/info")
    Observable<ReceiptInfoModel> receiptInfo(@Body ReceiptInfoParameter body);


    /**
     * 送货签收
     */
    @POST("bill/receipt/sign")
    Observable<BaseModel> receiptSign(@Body ReceiptSignParameter body);

    /**
     * 获取城市信息 出发城市（有业务城市）
     */
    @POST("bill/comm/initcities")
    Observable<InitCitiesModel> initCities(@Body InitCitiesParameter body);


    /**
     * 获取城市信息 到达城市（有业务城市）
     */
    @POST("bill/comm/destcities")
    Observable<DestCitiesModel> destCities(@Body DestCitiesParameter body);


    /**
     * 获取提货时间
     */
    @POST("bill/comm/picktime")
    Observable<SelectTimeModel> selectTime(@Body SelectTimeRequest body);

    /**
     * 获取开通城市
     */
    @POST("party/prop/opencitys")
    Observable<SelectAddressModel> getSelectAddress(@Body SelectAddressParameter body);

    /**
     * 车型查询
     */
    @POST("party/prop/cartype")
    Observable<CarTypeModel> getCarType(@Body CarTypeParameter body);

    /**
     * 订单计费信息
     */
    @POST("bill/order/prices")
    Observable<OrderPriceModel> orderPrice(@Body OrderPriceParameter body);

    /**
     * 创建订单
     */
    @POST("bill/order/save")
    Observable<CarAllTakeModel> carAllTake(@Body CarAllTakeParameter body);

    /**
     * 创建订单
     */
    @POST("bill/order/save")
    Observable<CarAllTakeModel> carSomeTake(@Body CarSomeTakeParameter body);

    /**
     * 获取客户已有地址
     */
    @POST("party/addr/get")
    Observable<UserAddressModel> userAddress(@Body UserAddressRequest body);

    /**
     * 修改或添加客户地址
     */
    @POST("party/addr/handle")
    Observable<UserAddressAddEditModel> userAddressEdit(@Body UserAddressAddEditParameter body);


    /**
     * 删除客户地址
     */
    @POST("party/addr/del")
    Observable<BaseModel> userAddressDelete(@Body UserAddressDeleteParameter body);

    /**
     * 设置默认地址
     */
    @POST("party/addr/setdef")
    Observable<BaseModel> setDefaultAddress(@Body SetDefaultAddressParameter body);

    /**
     * 交费及查询充值信息
     */
    @POST("cost/pay/info")
    Observable<PayinfoModel> payinfo(@Body PayinfoParameter body);

    /**
     * 余额支付
     */
    @POST("cost/pay/balancePay")
    Observable<PayModel> pay(@Body PayParameter body);

    /**
     * 获取订单详情
     */
    @POST("bill/order/info")
    Observable<MyOrderDetailModel> myOrderDetail(@Body MyOrderDetailParameter body);

    /**
     * 取消订单
     */
    @POST("bill/order/close")
    Observable<BaseModel> cancelOrder(@Body CancelOrderRequest body);

    /**
     * 查询订单状态轨迹
     */
    @POST("bill/order/log")
    Observable<MyOrderLogModel> myOrderLog(@Body MyScatteredOrderDetailRequest myScatteredOrderDetailRequest);


    /**
     * 获取待缴纳金额
     */
    @POST("cost/pay/payamount")
    Observable<PayAmountModel> payAmount(@Body MyScatteredOrderDetailRequest myScatteredOrderDetailRequest);


    /**
     * 获取我的订单列表
     */
    @POST("bill/order/list")
    Observable<MyOrderListModel> myOrderList(@Body MyOrderSearchRequest myOrderSearchRequest);

    /**
     * 获取车源推荐列表
     */
    @POST("bill/order/capacity")
    Observable<OrderCapacityModel> orderCapacity(@Body OrderCapacityParameter body);

    /**
     * 获取我的账单列表
     */
    @POST("cost/bill/outs")
    Observable<MyBillOutsModel> myBillOuts(@Body BillingParameter body);

    /**
     * 获取交易详情
     */
    @POST("cost/bill/outinfo")
    Observable<BillingDetailModel> myBillOutInfo(@Body BillingDetailParameter body);


    /**
     * 获取交易日志
     */
    @POST("cost/trade/log")
    Observable<TradeLogModel> tradeLog(@Body TradeLogParameter body);

}
