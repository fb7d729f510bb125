/*
 * Declares the app's calls to the shipper server. Each method posts its request object as the body
 * to a path under the single root URL and sends an Accept header of application/json. The reply is
 * converted into a BaseResponse envelope, and the envelope's type parameter names the payload.
 * Bodies are converted by CustomHttpMessageConverter or the byte-array converter. Each request
 * passes through CustomerHttpRequsetInterceptor and uses connections made by
 * CustomerRequsetFactory. Extending RestClientErrorHandling adds setRestErrorHandler; in the
 * pattern IUpdateDownLoad_ follows, a registered handler turns a client exception into a null
 * return, so callers check results for null.
 */
package com.brilanix.customer.interfaces;

import com.brilanix.customer.model.request.BasicStrRequest;
import com.brilanix.customer.model.request.IsUpdateRequest;
import com.brilanix.customer.model.request.aboutMine.AddUserAddressRequest;
import com.brilanix.customer.model.request.aboutMine.CancelMyCarOrderRequset;
import com.brilanix.customer.model.request.aboutMine.CancelMyScatteredOrderRequest;
import com.brilanix.customer.model.request.aboutMine.ChangPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailRequest;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailTwoRequest;
import com.brilanix.customer.model.request.aboutMine.DeleteAddressRequest;
import com.brilanix.customer.model.request.aboutMine.GetCorpBillAmountRequest;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;
import com.brilanix.customer.model.request.aboutMine.LoginRequest;
import com.brilanix.customer.model.request.aboutMine.MyCarOrderDetailRequest;
import com.brilanix.customer.model.request.aboutMine.MyOrderSearchRequest;
import com.brilanix.customer.model.request.aboutMine.MyScatteredOrderDetailRequest;
import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.SaveUserInfoRequest;
import com.brilanix.customer.model.request.aboutMine.SetUserDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;
import com.brilanix.customer.model.request.aboutMine.UserInfoRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;
import com.brilanix.customer.model.request.aboutOrder.ApiInfoRequest;
import com.brilanix.customer.model.request.aboutOrder.DiscussRequest;
import com.brilanix.customer.model.request.aboutOrder.GetCarLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutOrder.GetIsDiscusedRequest;
import com.brilanix.customer.model.request.aboutOrder.GetOrderTimeRequest;
import com.brilanix.customer.model.request.aboutOrder.GetPayOvertimeRequest;
import com.brilanix.customer.model.request.aboutOrder.GetScatteredLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetSuggestVehicleModelRequest;
import com.brilanix.customer.model.request.aboutOrder.SendCarLoadOrderRequest;
import com.brilanix.customer.model.request.aboutOrder.SendScatteredLoadOrderRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.IsUpdateResponse;
import com.brilanix.customer.model.response.aboutMine.CompanyInfoResponse;
import com.brilanix.customer.model.response.aboutMine.CorpBillDetailResponse;
import com.brilanix.customer.model.response.aboutMine.CorpBillDetailTwoResponse;
import com.brilanix.customer.model.response.aboutMine.GetCorpBillAmountResponse;
import com.brilanix.customer.model.response.aboutMine.GetOrderClosedCauseResponse;
import com.brilanix.customer.model.response.aboutMine.LoginResponse;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import com.brilanix.customer.model.response.aboutMine.MyHistoryBillResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderDetailResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderPayTimeResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import com.brilanix.customer.model.response.aboutMine.UnCheckBillResponse;
import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.model.response.aboutMine.UserInfoResponse;
import com.brilanix.customer.model.response.aboutMine.VerifyMobileResponse;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.FindSysCodeResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarTypeResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetIsDiscusedResponse;
import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetSuggestVehicleModelResponse;
import com.brilanix.customer.model.response.aboutOrder.GetVirUserAmountResponse;
import com.brilanix.customer.model.response.aboutOrder.SendCarLoadOrderResponse;
import com.brilanix.customer.model.response.aboutOrder.SendScatteredLoadOrderResponse;
import com.brilanix.customer.utils.CustomHttpMessageConverter;
import com.brilanix.customer.utils.CustomerHttpRequsetInterceptor;
import com.brilanix.customer.utils.CustomerRequsetFactory;

import java.util.Collection;

import org.androidannotations.annotations.rest.Accept;
import org.androidannotations.annotations.rest.Post;
import org.androidannotations.annotations.rest.Rest;
import org.androidannotations.api.rest.RestClientErrorHandling;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;

/**
 * 与服务器交互接口类
 * 
 */

@Rest(rootUrl = "http://shipper.example/client/shipper", converters = {
		CustomHttpMessageConverter.class,
		ByteArrayHttpMessageConverter.class
}, interceptors = CustomerHttpRequsetInterceptor.class, requestFactory = CustomerRequsetFactory.class)
public interface INetResponse extends RestClientErrorHandling
{

	@Post("/login")
	@Accept("application/json")
	BaseResponse<LoginResponse> userLogin(LoginRequest request);

	// A Void payload means the envelope is the whole result, so the outcome of signing out can
	// only be read from BaseResponse itself.
	@Post("/loginOut")
	@Accept("application/json")
	BaseResponse<Void> userLoginOut(LoginOutRequest request);

	// Shares RegisterAndFindPasswordRequest with userResetPassword, so a field added to that class
	// is posted by both register and resetpswd.
	@Post("/register")
	@Accept("application/json")
	BaseResponse<Void> userRegister(RegisterAndFindPasswordRequest request);

	// Shares VerifyMobileEntity and VerifyMobileResponse with getFindPasswordVerifyCode; the two
	// calls differ only in path.
	@Post("/pcverifymobile")
	@Accept("application/json")
	BaseResponse<VerifyMobileResponse> getMobileVerifyCode(VerifyMobileEntity entity);

	// Only the update check is done here; fetching the file is the job of IUpdateDownLoad, a
	// separate client with its own runtime root URL and only a byte-array converter.
	@Post("/isUpdate")
	@Accept("application/json")
	BaseResponse<IsUpdateResponse> isUpdate(IsUpdateRequest request);

	// ApiInfoRequest is also the body of getCityInfo and getCarType, so all three calls post the
	// same shape of request.
	@Post("/findSysCode")
	@Accept("application/json")
	BaseResponse<FindSysCodeResponse> findSysCode(ApiInfoRequest request);

	// Shares UserInfoRequest with getEnterInfo; the two return different payloads,
	// UserInfoResponse and CompanyInfoResponse.
	@Post("/getUserInfo")
	@Accept("application/json")
	BaseResponse<UserInfoResponse> geiUserInfo(UserInfoRequest request);

	@Post("/getEnterInfo")
	@Accept("application/json")
	BaseResponse<CompanyInfoResponse> getEnterInfo(UserInfoRequest request);

	@Post("/saveUserInfo")
	@Accept("application/json")
	BaseResponse<Void> saveUserInfo(SaveUserInfoRequest request);

	// The payload is declared as a Collection, so callers iterate over it rather than index into
	// it; the concrete class depends on the converter.
	@Post("/getUserAddress")
	@Accept("application/json")
	BaseResponse<Collection<UserAddressResponse>> getUserAddress(UserAddressRequest request);

	// This call, deleteAddress and setUserDefaultAddress return no data, so a caller that needs
	// the updated list makes a new getUserAddress call afterwards.
	@Post("/addUserAddress")
	@Accept("application/json")
	BaseResponse<Void> addUserAddress(AddUserAddressRequest request);

	@Post("/deleteAddress")
	@Accept("application/json")
	BaseResponse<Void> deleteAddress(DeleteAddressRequest request);

	@Post("/setUserDefaultAddress")
	@Accept("application/json")
	BaseResponse<Void> setUserDefaultAddress(SetUserDefaultAddressRequest request);

	@Post("/getDefaultAddress")
	@Accept("application/json")
	BaseResponse<GetDefaultAddressResponse> getDefaultAddress(GetDefaultAddressRequest request);

	// Same request and response types as getMobileVerifyCode but a different path, so a
	// password-recovery code is requested separately from the registration code.
	@Post("/findPswd")
	@Accept("application/json")
	BaseResponse<VerifyMobileResponse> getFindPasswordVerifyCode(VerifyMobileEntity request);

	@Post("/resetpswd")
	@Accept("application/json")
	BaseResponse<Void> userResetPassword(RegisterAndFindPasswordRequest request);

	// Uses its own ChangPasswordRequest, unlike reset, which reuses the register request type.
	@Post("/changePswd")
	@Accept("application/json")
	BaseResponse<Void> userChangePassword(ChangPasswordRequest request);

	// MyOrderSearchRequest is shared by this call, getHisCorpBill, getMyScatteredOrderList and
	// getMyCarOrderList, so changing its fields changes the body of all four.
	@Post("/getNoOutDetails")
	@Accept("application/json")
	BaseResponse<Collection<UnCheckBillResponse>> getUncheckBill(MyOrderSearchRequest request);

	@Post("/getHisCorpBill")
	@Accept("application/json")
	BaseResponse<Collection<MyHistoryBillResponse>> getHisCorpBill(MyOrderSearchRequest request);

	// Returns a collection for one bill number, while getCorpBillDetailTwo returns a single
	// CorpBillDetailTwoResponse and takes a different request type.
	@Post("/getContentByenterBillNo")
	@Accept("application/json")
	BaseResponse<Collection<CorpBillDetailResponse>> getCorpBillDetail(CorpBillDetailRequest request);

	@Post("/getDetailsByEnterBillNo")
	@Accept("application/json")
	BaseResponse<CorpBillDetailTwoResponse> getCorpBillDetailTwo(CorpBillDetailTwoRequest request);

	// BasicStrRequest is also the body of getOrderClosedCause.
	@Post("/getVirUserAmount")
	@Accept("application/json")
	BaseResponse<GetVirUserAmountResponse> getVirUserAmount(BasicStrRequest request);

	@Post("/getCorpBillAmount")
	@Accept("application/json")
	BaseResponse<GetCorpBillAmountResponse> getCorpBillAmount(GetCorpBillAmountRequest request);

	@Post("/deliveryTime")
	@Accept("application/json")
	BaseResponse<GetOrderTimeInfoResponse> getOrderTimeInfo(GetOrderTimeRequest request);

	@Post("/suggestVehicleModel")
	@Accept("application/json")
	BaseResponse<GetSuggestVehicleModelResponse> getSuggestVehicleModel(GetSuggestVehicleModelRequest request);

	// The quote calls deliverPrice and vehiclePrice pair with the save calls deliverSaveOrder and
	// vehicleSaveOrder; each of the four has its own request and response type.
	@Post("/deliverPrice")
	@Accept("application/json")
	BaseResponse<GetScatteredLoadOrderPriceResponse> getScatteredLoadOrderPrice(GetScatteredLoadOrderPriceRequest request);

	@Post("/vehiclePrice")
	@Accept("application/json")
	BaseResponse<GetCarLoadOrderPriceResponse> getCarLoadOrderPrice(GetCarLoadOrderPriceRequest request);

	@Post("/deliverSaveOrder")
	@Accept("application/json")
	BaseResponse<SendScatteredLoadOrderResponse> sendScatteredLoadOrder(SendScatteredLoadOrderRequest request);

	@Post("/vehicleSaveOrder")
	@Accept("application/json")
	BaseResponse<SendCarLoadOrderResponse> sendCarLoadOrder(SendCarLoadOrderRequest request);

	// The scattered and car order lists post the same search request to different paths and return
	// different item types.
	@Post("/deliverOrderSearch")
	@Accept("application/json")
	BaseResponse<Collection<MyScatteredOrderSearchResponse>> getMyScatteredOrderList(MyOrderSearchRequest request);

	@Post("/vehicleOrderSearch")
	@Accept("application/json")
	BaseResponse<Collection<MyCarOrderSearchResponse>> getMyCarOrderList(MyOrderSearchRequest request);

	// The detail calls for the two order kinds use separate request types and the paths
	// getorderdetails and getwaybilldetails.
	@Post("/getorderdetails")
	@Accept("application/json")
	BaseResponse<MyScatteredOrderDetailResponse> getMyScatteredOrderDetail(MyScatteredOrderDetailRequest request);

	@Post("/getwaybilldetails")
	@Accept("application/json")
	BaseResponse<MyCarOrderDetailResponse> getMyCarOrderDetail(MyCarOrderDetailRequest request);

	// Takes GetPayOvertimeRequest but returns MyScatteredOrderPayTimeResponse, so the request and
	// response names do not pair up.
	@Post("/payOvertime")
	@Accept("application/json")
	BaseResponse<MyScatteredOrderPayTimeResponse> getMyScatteredOrderPayTime(GetPayOvertimeRequest request);

	@Post("/getOrderClosedCause")
	@Accept("application/json")
	BaseResponse<Collection<GetOrderClosedCauseResponse>> getOrderClosedCause(BasicStrRequest request);

	// The cancel calls return Void, so after cancelling, the order state is known only by
	// searching or reading the order detail again.
	@Post("/cancelOrder")
	@Accept("application/json")
	BaseResponse<Void> cancelMyScatteredOrder(CancelMyScatteredOrderRequest request);

	@Post("/cancelWaybill")
	@Accept("application/json")
	BaseResponse<Void> cancelMyCarOrder(CancelMyCarOrderRequset request);

	// This call and getCarType both return collections and both post ApiInfoRequest, like
	// findSysCode.
	@Post("/cityInformation")
	@Accept("application/json")
	BaseResponse<Collection<CityInfoResponse>>getCityInfo(ApiInfoRequest request);

	@Post("/getCarType")
	@Accept("application/json")
	BaseResponse<Collection<GetCarTypeResponse>>getCarType(ApiInfoRequest request);

	// GetIsDiscusedRequest is also the body of getDriverInfoByorderNo, so one request object can
	// be reused for both calls on the same order.
	@Post("/isDiscused")
	@Accept("application/json")
	BaseResponse<GetIsDiscusedResponse> getDiscussOrder(GetIsDiscusedRequest request);

	// Posts the discussion with a Void reply; getDiscussOrder is the call that reads state back.
	@Post("/discuss")
	@Accept("application/json")
	BaseResponse<Void> discussOrder(DiscussRequest request);

	@Post("/getDriverInfoByorderNo")
	@Accept("application/json")
	BaseResponse<GetDriverInfoByOrderNoResponse> getDriverInfoByorderNo(GetIsDiscusedRequest request);
}
