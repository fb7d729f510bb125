/*
 * Exposes the shipper-side server API as plain Java calls. Each interface method wraps one request
 * object in a POST that asks for JSON, sends it through one shared RestTemplate, and returns the
 * decoded BaseResponse body. The constructor configures that template once: converters,
 * interceptor and request factory. After that, every call appends its own endpoint path to
 * rootUrl. A failure that surfaces as a NestedRuntimeException either propagates to the caller or,
 * once setRestErrorHandler has installed a handler, goes to that handler and becomes a null
 * result. The calls block the calling thread until the exchange returns or fails.
 */
package com.brilanix.customer.interfaces;

import android.content.Context;

import com.brilanix.customer.model.response.BaseResponse_Collection_CityInfoResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_CorpBillDetailResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_GetCarTypeResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_GetOrderClosedCauseResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_MyCarOrderSearchResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_MyHistoryBillResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_MyScatteredOrderSearchResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_UnCheckBillResponse;
import com.brilanix.customer.model.response.BaseResponse_Collection_UserAddressResponse;
import com.brilanix.customer.model.response.BaseResponse_CompanyInfoResponse;
import com.brilanix.customer.model.response.BaseResponse_CorpBillDetailTwoResponse;
import com.brilanix.customer.model.response.BaseResponse_FindSysCodeResponse;
import com.brilanix.customer.model.response.BaseResponse_GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.BaseResponse_GetCorpBillAmountResponse;
import com.brilanix.customer.model.response.BaseResponse_GetDefaultAddressResponse;
import com.brilanix.customer.model.response.BaseResponse_GetDriverInfoByOrderNoResponse;
import com.brilanix.customer.model.response.BaseResponse_GetIsDiscusedResponse;
import com.brilanix.customer.model.response.BaseResponse_GetOrderTimeInfoResponse;
import com.brilanix.customer.model.response.BaseResponse_GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.model.response.BaseResponse_GetSuggestVehicleModelResponse;
import com.brilanix.customer.model.response.BaseResponse_GetVirUserAmountResponse;
import com.brilanix.customer.model.response.BaseResponse_IsUpdateResponse;
import com.brilanix.customer.model.response.BaseResponse_LoginResponse;
import com.brilanix.customer.model.response.BaseResponse_MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.BaseResponse_MyScatteredOrderDetailResponse;
import com.brilanix.customer.model.response.BaseResponse_MyScatteredOrderPayTimeResponse;
import com.brilanix.customer.model.response.BaseResponse_SendCarLoadOrderResponse;
import com.brilanix.customer.model.response.BaseResponse_SendScatteredLoadOrderResponse;
import com.brilanix.customer.model.response.BaseResponse_UserInfoResponse;
import com.brilanix.customer.model.response.BaseResponse_VerifyMobileResponse;
import com.brilanix.customer.model.response.BaseResponse_Void;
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
import com.brilanix.customer.utils.CustomerHttpRequsetInterceptor_;
import com.brilanix.customer.utils.CustomerRequsetFactory;
import com.brilanix.customer.utils.ServerSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.androidannotations.api.rest.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Keeps no per-request state. The three fields are set at construction or by setRestErrorHandler
 * and are then read by every request method, so one instance serves all of the endpoints below.
 */
public final class INetResponse_
  implements INetResponse
{
  /**
   * Optional failure hook that starts as null. While it is null, request methods rethrow
   * NestedRuntimeException instead of returning null. Only setRestErrorHandler assigns it.
   */
  private RestErrorHandler restErrorHandler;
  /**
   * Base address onto which every endpoint path is concatenated, taken from ServerSetting.url
   * given a default string. It is computed once per instance and never reassigned here, so a later
   * change in what ServerSetting.url returns does not reach an existing instance.
   */
  private String rootUrl = ServerSetting.url("http://logistics.example/client/shipper");
  /**
   * Shared by every request method. The constructor replaces its converters, interceptors and
   * request factory before any call can use it.
   */
  private RestTemplate restTemplate = new RestTemplate();

  /**
   * Needs the Android Context only to obtain the request interceptor. The order of the setup steps
   * below matters because RestTemplate consults its message converters in list order.
   */
  public INetResponse_(Context context)
  {
    // Clearing removes Spring's default converter set, so only the two converters added next can
    // read or write bodies. A request or response type that neither of them accepts makes exchange
    // fail.
    this.restTemplate.getMessageConverters().clear();
    // Added first, so it is tried before the byte-array converter, both for the outgoing request
    // objects and for the BaseResponse_ classes each call names for decoding.
    this.restTemplate.getMessageConverters().add(new CustomHttpMessageConverter());
    // Lets byte[] bodies be read or written when the converter ahead of it declines them.
    this.restTemplate.getMessageConverters().add(new ByteArrayHttpMessageConverter());
    // Installs a fresh mutable list so the next line has somewhere to add the interceptor;
    // getInterceptors then returns this list.
    this.restTemplate.setInterceptors(new ArrayList());
    // Every request sent through this template passes through this interceptor, which is obtained
    // from getInstance_ with the constructor's Context.
    this.restTemplate.getInterceptors().add(CustomerHttpRequsetInterceptor_.getInstance_(context));
    // Replaces Spring's default request factory, so the underlying connections for every call are
    // created by CustomerRequsetFactory.
    this.restTemplate.setRequestFactory(new CustomerRequsetFactory());
  }

  /**
   * Install the handler before issuing requests if callers want failures reported to it and a null
   * result instead of an exception. Passing null restores the rethrow behaviour for later calls. A
   * running call reads the field only when its exception is caught.
   */
  @Override
  public void setRestErrorHandler(RestErrorHandler restErrorHandler)
  {
    this.restErrorHandler = restErrorHandler;
  }

  /**
   * Posts the address to /addUserAddress and decodes the reply through BaseResponse_Void. The
   * steps inside are the template that every other request method repeats with a different path,
   * request object and response class.
   */
  @Override
  public BaseResponse<Void> addUserAddress(AddUserAddressRequest addUserAddressRequest)
  {
    BaseResponse body;
    try
    {
      // Fresh headers are built for each call, so header changes made here never carry over to the
      // next request on the shared template.
      HttpHeaders httpHeaders = new HttpHeaders();
      // Sets only Accept. No Content-Type is given, so the media type of the request body is left
      // to whichever converter agrees to write the request object.
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      // Passes the caller's object as the POST body. A null request object produces an entity with
      // no body, and the request is still sent.
      HttpEntity requestEntity = new HttpEntity(addUserAddressRequest, httpHeaders);
      // A class literal cannot carry type arguments such as BaseResponse<Void>, so a dedicated
      // response class is named for decoding and the result is cast back to BaseResponse. The
      // empty Object array means no URI template variables are expanded. No Spring
      // ResponseErrorHandler is set in the constructor, so the template's default one turns HTTP
      // error statuses into exceptions caught below.
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/addUserAddress"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      // Only NestedRuntimeException is caught; this covers Spring's RestClientException family.
      // Other runtime exceptions pass straight through. With no handler installed, the original
      // exception is rethrown unchanged.
      if (this.restErrorHandler == null)
        throw e;
      // Unless the handler itself throws, control returns here and the method goes on to yield
      // null.
      this.restErrorHandler.onRestClientExceptionThrown(e);
      // A null result means the request failed and was reported to the handler, not that the
      // server sent an empty reply.
      body = null;
    }
    // Can also be null after a successful exchange whose response carried no body, so a caller
    // cannot read null as failure alone.
    return body;
  }

  /**
   * Posts a MyOrderSearchRequest to /getHisCorpBill and expects a collection of
   * MyHistoryBillResponse. The same request type also drives getUncheckBill, getMyCarOrderList and
   * getMyScatteredOrderList, so a change to its fields reaches all four endpoints.
   */
  @Override
  public BaseResponse<Collection<MyHistoryBillResponse>> getHisCorpBill(MyOrderSearchRequest myOrderSearchRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(myOrderSearchRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getHisCorpBill"), HttpMethod.POST, requestEntity, BaseResponse_Collection_MyHistoryBillResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Reuses the search request of getHisCorpBill but decodes the reply as a collection of
   * UnCheckBillResponse.
   */
  @Override
  public BaseResponse<Collection<UnCheckBillResponse>> getUncheckBill(MyOrderSearchRequest myOrderSearchRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(myOrderSearchRequest, httpHeaders);
      // The server path here, /getNoOutDetails, does not follow the method name, so match this
      // call to its endpoint by the path literal, not the method name.
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getNoOutDetails"), HttpMethod.POST, requestEntity, BaseResponse_Collection_UnCheckBillResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts an ApiInfoRequest to /cityInformation and decodes a collection of CityInfoResponse.
   * findSysCode and getCarType take the same request type and differ only in path and response
   * class.
   */
  @Override
  public BaseResponse<Collection<CityInfoResponse>> getCityInfo(ApiInfoRequest apiInfoRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(apiInfoRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/cityInformation"), HttpMethod.POST, requestEntity, BaseResponse_Collection_CityInfoResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetPayOvertimeRequest to /payOvertime and decodes the reply as
   * BaseResponse_MyScatteredOrderPayTimeResponse. The request and response class names differ even
   * though they belong to one exchange.
   */
  @Override
  public BaseResponse<MyScatteredOrderPayTimeResponse> getMyScatteredOrderPayTime(GetPayOvertimeRequest getPayOvertimeRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getPayOvertimeRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/payOvertime"), HttpMethod.POST, requestEntity, BaseResponse_MyScatteredOrderPayTimeResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a BasicStrRequest to /getVirUserAmount for a single GetVirUserAmountResponse.
   * BasicStrRequest is also the body for getOrderClosedCause, so a change to it affects both
   * endpoints.
   */
  @Override
  public BaseResponse<GetVirUserAmountResponse> getVirUserAmount(BasicStrRequest basicStrRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(basicStrRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getVirUserAmount"), HttpMethod.POST, requestEntity, BaseResponse_GetVirUserAmountResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts to /deleteAddress with a Void payload. As with addUserAddress, the caller learns the
   * outcome only from the BaseResponse wrapper, or from a null result or an exception on failure.
   */
  @Override
  public BaseResponse<Void> deleteAddress(DeleteAddressRequest deleteAddressRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(deleteAddressRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/deleteAddress"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts the shared search request to /vehicleOrderSearch and decodes a collection of
   * MyCarOrderSearchResponse through BaseResponse_Collection_MyCarOrderSearchResponse.
   */
  @Override
  public BaseResponse<Collection<MyCarOrderSearchResponse>> getMyCarOrderList(MyOrderSearchRequest myOrderSearchRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(myOrderSearchRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/vehicleOrderSearch"), HttpMethod.POST, requestEntity, BaseResponse_Collection_MyCarOrderSearchResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetIsDiscusedRequest to /isDiscused for a single GetIsDiscusedResponse.
   * getDriverInfoByorderNo sends the same request type to a different path, and discussOrder posts
   * to the related /discuss path.
   */
  @Override
  public BaseResponse<GetIsDiscusedResponse> getDiscussOrder(GetIsDiscusedRequest getIsDiscusedRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getIsDiscusedRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/isDiscused"), HttpMethod.POST, requestEntity, BaseResponse_GetIsDiscusedResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Counterpart of getMyCarOrderList: it sends the same request type but posts to
   * /deliverOrderSearch and decodes MyScatteredOrderSearchResponse elements instead.
   */
  @Override
  public BaseResponse<Collection<MyScatteredOrderSearchResponse>> getMyScatteredOrderList(MyOrderSearchRequest myOrderSearchRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(myOrderSearchRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/deliverOrderSearch"), HttpMethod.POST, requestEntity, BaseResponse_Collection_MyScatteredOrderSearchResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a CorpBillDetailRequest to /getContentByenterBillNo and decodes a collection of
   * CorpBillDetailResponse. getCorpBillDetailTwo below returns a single object from a similarly
   * named path.
   */
  @Override
  public BaseResponse<Collection<CorpBillDetailResponse>> getCorpBillDetail(CorpBillDetailRequest corpBillDetailRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(corpBillDetailRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getContentByenterBillNo"), HttpMethod.POST, requestEntity, BaseResponse_Collection_CorpBillDetailResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts to /getDetailsByEnterBillNo and decodes one CorpBillDetailTwoResponse. This path and the
   * one in getCorpBillDetail differ in letter case as well as wording, so keep each exactly as
   * written when editing.
   */
  @Override
  public BaseResponse<CorpBillDetailTwoResponse> getCorpBillDetailTwo(CorpBillDetailTwoRequest corpBillDetailTwoRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(corpBillDetailTwoRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getDetailsByEnterBillNo"), HttpMethod.POST, requestEntity, BaseResponse_CorpBillDetailTwoResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Sends the GetIsDiscusedRequest type used by getDiscussOrder, but to /getDriverInfoByorderNo,
   * and decodes a GetDriverInfoByOrderNoResponse. Note the lower-case "order" in the path literal.
   */
  @Override
  public BaseResponse<GetDriverInfoByOrderNoResponse> getDriverInfoByorderNo(GetIsDiscusedRequest getIsDiscusedRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getIsDiscusedRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getDriverInfoByorderNo"), HttpMethod.POST, requestEntity, BaseResponse_GetDriverInfoByOrderNoResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetSuggestVehicleModelRequest to /suggestVehicleModel and decodes a single
   * GetSuggestVehicleModelResponse.
   */
  @Override
  public BaseResponse<GetSuggestVehicleModelResponse> getSuggestVehicleModel(GetSuggestVehicleModelRequest getSuggestVehicleModelRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getSuggestVehicleModelRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/suggestVehicleModel"), HttpMethod.POST, requestEntity, BaseResponse_GetSuggestVehicleModelResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Sends the same ApiInfoRequest as getCityInfo and getCarType, but to /findSysCode, and decodes
   * a single FindSysCodeResponse rather than a collection.
   */
  @Override
  public BaseResponse<FindSysCodeResponse> findSysCode(ApiInfoRequest apiInfoRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(apiInfoRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/findSysCode"), HttpMethod.POST, requestEntity, BaseResponse_FindSysCodeResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a UserAddressRequest to /getUserAddress for a collection of UserAddressResponse. Nothing
   * is cached here, so each call fetches the list again, and the results of addUserAddress,
   * deleteAddress or setUserDefaultAddress show up only through this call.
   */
  @Override
  public BaseResponse<Collection<UserAddressResponse>> getUserAddress(UserAddressRequest userAddressRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(userAddressRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getUserAddress"), HttpMethod.POST, requestEntity, BaseResponse_Collection_UserAddressResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a BasicStrRequest to /getOrderClosedCause and decodes a collection of
   * GetOrderClosedCauseResponse through its dedicated Collection_ class.
   */
  @Override
  public BaseResponse<Collection<GetOrderClosedCauseResponse>> getOrderClosedCause(BasicStrRequest basicStrRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(basicStrRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getOrderClosedCause"), HttpMethod.POST, requestEntity, BaseResponse_Collection_GetOrderClosedCauseResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a MyScatteredOrderDetailRequest to the all-lower-case path /getorderdetails and decodes
   * one MyScatteredOrderDetailResponse.
   */
  @Override
  public BaseResponse<MyScatteredOrderDetailResponse> getMyScatteredOrderDetail(MyScatteredOrderDetailRequest myScatteredOrderDetailRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(myScatteredOrderDetailRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getorderdetails"), HttpMethod.POST, requestEntity, BaseResponse_MyScatteredOrderDetailResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a MyCarOrderDetailRequest to /getwaybilldetails, also all lower case, and decodes one
   * MyCarOrderDetailResponse.
   */
  @Override
  public BaseResponse<MyCarOrderDetailResponse> getMyCarOrderDetail(MyCarOrderDetailRequest myCarOrderDetailRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(myCarOrderDetailRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getwaybilldetails"), HttpMethod.POST, requestEntity, BaseResponse_MyCarOrderDetailResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a RegisterAndFindPasswordRequest to /register. userResetPassword sends the same request
   * type to /resetpswd, so fields added for one flow are also serialized for the other.
   */
  @Override
  public BaseResponse<Void> userRegister(RegisterAndFindPasswordRequest registerRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(registerRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/register"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a SaveUserInfoRequest to /saveUserInfo with a Void payload. Success shows only in the
   * BaseResponse wrapper.
   */
  @Override
  public BaseResponse<Void> saveUserInfo(SaveUserInfoRequest saveUserInfoRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(saveUserInfoRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/saveUserInfo"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetScatteredLoadOrderPriceRequest to /deliverPrice. It shares the deliver prefix with
   * sendScatteredLoadOrder (/deliverSaveOrder), which submits the order the price was quoted for.
   */
  @Override
  public BaseResponse<GetScatteredLoadOrderPriceResponse> getScatteredLoadOrderPrice(GetScatteredLoadOrderPriceRequest getScatteredLoadOrderPriceRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getScatteredLoadOrderPriceRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/deliverPrice"), HttpMethod.POST, requestEntity, BaseResponse_GetScatteredLoadOrderPriceResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetCarLoadOrderPriceRequest to /vehiclePrice. This is the vehicle-side counterpart of
   * getScatteredLoadOrderPrice and pairs with sendCarLoadOrder (/vehicleSaveOrder).
   */
  @Override
  public BaseResponse<GetCarLoadOrderPriceResponse> getCarLoadOrderPrice(GetCarLoadOrderPriceRequest getCarLoadOrderPriceRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getCarLoadOrderPriceRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/vehiclePrice"), HttpMethod.POST, requestEntity, BaseResponse_GetCarLoadOrderPriceResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts to /setUserDefaultAddress with a Void payload. getDefaultAddress reads the result back
   * from /getDefaultAddress.
   */
  @Override
  public BaseResponse<Void> setUserDefaultAddress(SetUserDefaultAddressRequest setUserDefaultAddressRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(setUserDefaultAddressRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/setUserDefaultAddress"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts an IsUpdateRequest to /isUpdate and decodes an IsUpdateResponse. Both classes sit in the
   * top-level request and response packages rather than the aboutMine or aboutOrder subpackages.
   */
  @Override
  public BaseResponse<IsUpdateResponse> isUpdate(IsUpdateRequest isUpdateRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(isUpdateRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/isUpdate"), HttpMethod.POST, requestEntity, BaseResponse_IsUpdateResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a CancelMyCarOrderRequset to /cancelWaybill, the cancel path for the orders listed by
   * getMyCarOrderList.
   */
  @Override
  public BaseResponse<Void> cancelMyCarOrder(CancelMyCarOrderRequset cancelMyCarOrderRequset)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(cancelMyCarOrderRequset, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/cancelWaybill"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a CancelMyScatteredOrderRequest to /cancelOrder, the cancel path for the orders listed
   * by getMyScatteredOrderList.
   */
  @Override
  public BaseResponse<Void> cancelMyScatteredOrder(CancelMyScatteredOrderRequest cancelMyScatteredOrderRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(cancelMyScatteredOrderRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/cancelOrder"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetCorpBillAmountRequest to /getCorpBillAmount and decodes one
   * GetCorpBillAmountResponse.
   */
  @Override
  public BaseResponse<GetCorpBillAmountResponse> getCorpBillAmount(GetCorpBillAmountRequest getCorpBillAmountRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getCorpBillAmountRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getCorpBillAmount"), HttpMethod.POST, requestEntity, BaseResponse_GetCorpBillAmountResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a LoginOutRequest to /loginOut. With a handler installed, a failed call returns null, so
   * callers must not treat a null result here as a completed logout.
   */
  @Override
  public BaseResponse<Void> userLoginOut(LoginOutRequest loginOutRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(loginOutRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/loginOut"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a DiscussRequest to /discuss with a Void payload. getDiscussOrder queries /isDiscused
   * for the related state.
   */
  @Override
  public BaseResponse<Void> discussOrder(DiscussRequest discussRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(discussRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/discuss"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Sends a VerifyMobileEntity to /findPswd and decodes a VerifyMobileResponse.
   * getMobileVerifyCode uses the same request and response classes but the /pcverifymobile path,
   * so only the path separates the two flows.
   */
  @Override
  public BaseResponse<VerifyMobileResponse> getFindPasswordVerifyCode(VerifyMobileEntity findPasswordRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(findPasswordRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/findPswd"), HttpMethod.POST, requestEntity, BaseResponse_VerifyMobileResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Same request and response classes as getFindPasswordVerifyCode, posted to /pcverifymobile
   * instead.
   */
  @Override
  public BaseResponse<VerifyMobileResponse> getMobileVerifyCode(VerifyMobileEntity verifyMobileEntity)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(verifyMobileEntity, httpHeaders);
      // A request body built for one verify-code flow can be passed to the other method without a
      // compile error, because both take VerifyMobileEntity; the path literal is what picks the
      // server behaviour.
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/pcverifymobile"), HttpMethod.POST, requestEntity, BaseResponse_VerifyMobileResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Sends ApiInfoRequest to /getCarType and decodes a collection of GetCarTypeResponse through
   * BaseResponse_Collection_GetCarTypeResponse.
   */
  @Override
  public BaseResponse<Collection<GetCarTypeResponse>> getCarType(ApiInfoRequest apiInfoRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(apiInfoRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getCarType"), HttpMethod.POST, requestEntity, BaseResponse_Collection_GetCarTypeResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts the RegisterAndFindPasswordRequest type shared with userRegister to /resetpswd with a
   * Void payload.
   */
  @Override
  public BaseResponse<Void> userResetPassword(RegisterAndFindPasswordRequest findPasswordRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(findPasswordRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/resetpswd"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a SendScatteredLoadOrderRequest to /deliverSaveOrder and decodes one
   * SendScatteredLoadOrderResponse.
   */
  @Override
  public BaseResponse<SendScatteredLoadOrderResponse> sendScatteredLoadOrder(SendScatteredLoadOrderRequest sendScatteredLoadOrderRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(sendScatteredLoadOrderRequest, httpHeaders);
      // If this submission fails with the handler installed, the result is null, and that alone
      // does not show whether the server stored the order before the failure.
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/deliverSaveOrder"), HttpMethod.POST, requestEntity, BaseResponse_SendScatteredLoadOrderResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a UserInfoRequest to /getUserInfo for a UserInfoResponse. The method is named
   * geiUserInfo, so callers and the interface use that spelling while the path is getUserInfo.
   */
  @Override
  public BaseResponse<UserInfoResponse> geiUserInfo(UserInfoRequest userInfoRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(userInfoRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getUserInfo"), HttpMethod.POST, requestEntity, BaseResponse_UserInfoResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Sends the same UserInfoRequest type as geiUserInfo to /getEnterInfo and decodes a
   * CompanyInfoResponse instead.
   */
  @Override
  public BaseResponse<CompanyInfoResponse> getEnterInfo(UserInfoRequest userInfoRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(userInfoRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getEnterInfo"), HttpMethod.POST, requestEntity, BaseResponse_CompanyInfoResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a LoginRequest to /login and decodes a LoginResponse.
   */
  @Override
  public BaseResponse<LoginResponse> userLogin(LoginRequest loginRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(loginRequest, httpHeaders);
      // Worked example: with a root of R, the target is R + "/login", i.e. R/login. Because concat
      // inserts no separator, the leading slash in each path literal is what divides it from the
      // root.
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/login"), HttpMethod.POST, requestEntity, BaseResponse_LoginResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a ChangPasswordRequest to /changePswd with a Void payload, separate from the reset flow
   * of userResetPassword.
   */
  @Override
  public BaseResponse<Void> userChangePassword(ChangPasswordRequest changPasswordRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(changPasswordRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/changePswd"), HttpMethod.POST, requestEntity, BaseResponse_Void.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetDefaultAddressRequest to /getDefaultAddress and decodes a single
   * GetDefaultAddressResponse, the value set through setUserDefaultAddress.
   */
  @Override
  public BaseResponse<GetDefaultAddressResponse> getDefaultAddress(GetDefaultAddressRequest getDefaultAddressRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getDefaultAddressRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/getDefaultAddress"), HttpMethod.POST, requestEntity, BaseResponse_GetDefaultAddressResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a SendCarLoadOrderRequest to /vehicleSaveOrder and decodes one SendCarLoadOrderResponse.
   * It follows the same null-or-throw failure rule as the other methods.
   */
  @Override
  public BaseResponse<SendCarLoadOrderResponse> sendCarLoadOrder(SendCarLoadOrderRequest sendCarLoadOrderRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(sendCarLoadOrderRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/vehicleSaveOrder"), HttpMethod.POST, requestEntity, BaseResponse_SendCarLoadOrderResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }

  /**
   * Posts a GetOrderTimeRequest to /deliveryTime and decodes a GetOrderTimeInfoResponse. The
   * method, request and response names differ from the path, so search by /deliveryTime when
   * tracing the server side.
   */
  @Override
  public BaseResponse<GetOrderTimeInfoResponse> getOrderTimeInfo(GetOrderTimeRequest getOrderTimeRequest)
  {
    BaseResponse body;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity requestEntity = new HttpEntity(getOrderTimeRequest, httpHeaders);
      body = (BaseResponse)this.restTemplate.exchange(this.rootUrl.concat("/deliveryTime"), HttpMethod.POST, requestEntity, BaseResponse_GetOrderTimeInfoResponse.class, new Object[0]).getBody();
    }
    catch (NestedRuntimeException e)
    {
      // As in every method here, a missing handler means the exception reaches the caller, so
      // callers that never install one must catch NestedRuntimeException themselves.
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      body = null;
    }
    return body;
  }
}
