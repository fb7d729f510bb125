/*
 * Lets a customer pick origin and destination cities and addresses, enter total volume and weight,
 * get a scattered-load and a whole-vehicle price quote, and then move on to the order-details
 * screen. Each picker writes its result into the text and tag of the from/to views, and
 * selectFromOrTo records which side a city dialog or returned activity result belongs to. Asking
 * for a price chains presenter requests: the scattered-load price reply sends a suggested-vehicle
 * request, and that reply sends the whole-vehicle price request. The volume and weight fields show
 * a unit suffix once they lose focus and keep the bare number in their tag, so every reader picks
 * text or tag depending on focus. The two checkboxes stay opposite to each other, and the
 * whole-vehicle one decides the isCarSend flag passed on.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.model.request.aboutOrder.GetCarLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetScatteredLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetSuggestVehicleModelRequest;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetSuggestVehicleModelResponse;
import com.brilanix.customer.presenter.aboutOrder.AskOrderPriceMainPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.views.activitys.aboutMine.LoginActivity_;
import com.brilanix.customer.views.iviews.aboutOrder.IAskOrderPriceMainView;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations generates a subclass that injects the annotated fields and binds each handler
 * method below to the view whose id matches the method name.
 */
@EActivity(R.layout.activity_askorderprice_main)
public class AskOrderPriceMainActivity extends BaseActivity implements IAskOrderPriceMainView {

    @Bean
    AskOrderPriceMainPresenter presenter;

    @App
    AppContext appContext;

    @ViewById
    TextView tvTitle;
    @ViewById
    Toolbar toolbar;

    /**
     * Text is the city name and the tag holds the city code; both are set either by the city
     * dialog or by a returned address.
     */
    @ViewById
    TextView fromCityName,toCityName;
    /**
     * CarLoadType's tag holds the suggested vehicle type, which SendToClick passes on as the car
     * type.
     */
    @ViewById
    TextView ScatteredType,CarLoadType;
    /**
     * While focused, the text is the bare number; after focus is lost the text carries a unit
     * suffix and the tag keeps the bare number.
     */
    @ViewById
    EditText SendToSize,SendToWeight;

    /**
     * Kept opposite to each other by the CheckedChange handlers; checkBox_car's state becomes
     * isCarSend on the next screen.
     */
    @ViewById
    CheckBox checkBox_scattered,checkBox_car;
    /**
     * Hidden by the error callbacks and shown again when a price arrives.
     */
    @ViewById
    TextView scatteredOrderPriceText,carOrderPriceText;
    /**
     * Text is the picked address title and the tag is its area code; empty text is how the click
     * handlers tell that no address has been picked.
     */
    @ViewById
    TextView fromAddressName,toAddressName;

    /**
     * Replaced by the model returned from an address picker; SendToClick reads contact, POI and
     * area details from them.
     */
    AddressSearchModel addressSearchModelFrom,addressSearchModelTo;

    /**
     * Copied from the returned address and sent with both price requests; they stay null until a
     * pick is made for that side.
     */
    private String fromLat,fromLng, toLat,toLng;

    /**
     * 0 means origin, 1 means destination; every click that opens a picker sets it first, and the
     * city dialog and onActivityResult read it to know which views to fill.
     */
    private int selectFromOrTo=0;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("询价", 0, 0, true);
        // Created here because showProgress and hideProgress both use this dialog.
        mProgressDialog = new BCatProgressDialog(this);
        presenter.init(this);
        addressSearchModelFrom=new AddressSearchModel();
        addressSearchModelTo=new AddressSearchModel();
        fromAddressName.setText("");
        toAddressName.setText("");
        // An empty tag lets SendToClick call toString on it before any vehicle has been suggested.
        CarLoadType.setTag("");
        SendToSize.clearFocus();


    }


    @UiThread
    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @UiThread
    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @UiThread
    @Override
    public void setError(String msg) {
        GeneralToast.ok(AskOrderPriceMainActivity.this, msg);
    }

    /**
     * The scattered quote failed: the message replaces the type label, and the checkbox and price
     * are hidden so that option cannot be chosen.
     */
    @UiThread
    @Override
    public void onReturnGetScatteredLoadOrderPriceError(String scatteredLoadOrderPriceError) {

        ScatteredType.setText(scatteredLoadOrderPriceError);

        checkBox_scattered.setVisibility(View.GONE);
        scatteredOrderPriceText.setVisibility(View.GONE);

    }

    /**
     * Same handling as the scattered-load error, for the whole-vehicle quote.
     */
    @UiThread
    @Override
    public void onReturnGerCarLoadOrderPriceError(String carLoadOrderPriceError) {

        CarLoadType.setText(carLoadOrderPriceError);
        checkBox_car.setVisibility(View.GONE);
        carOrderPriceText.setVisibility(View.GONE);

    }

    @Override
    public Context getContext() {
        return this;
    }


    @UiThread
    @Override
    public void netNoticeSuccess(int stateCode) {


    }

    /**
     * Names and codes are filled in step, so the tapped index picks both; only the city text and
     * code change, and any earlier address on that side keeps its values.
     */
    @UiThread
    @Override
    public void onReturnCityInfo(Collection<CityInfoResponse> cityInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个城市");

        List<String> names= new ArrayList<String>();
        final List<String> codes= new ArrayList<String>();
        for (CityInfoResponse model:cityInfo){
            names.add(model.getCityName());
            codes.add(model.getCityCode());
        }
        final String[] cities = names.toArray(new String[0]);;;

        builder.setItems(cities, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if(selectFromOrTo==0){//起始城市
                fromCityName.setText(cities[which]);
                fromCityName.setTag(codes.get(which));
                }else if(selectFromOrTo==1){//到达城市
                    toCityName.setText(cities[which]);
                    toCityName.setTag(codes.get(which));
                }



            }
        });
        builder.show();


    }

    /**
     * Second step of the price chain: shows the scattered cost with a yuan suffix, resets the type
     * label, then asks for a suggested vehicle using the same volume and weight.
     */
    @UiThread
    @Override
    public void onReturnGetScatteredLoadOrderPrice(GetScatteredLoadOrderPriceResponse getScatteredLoadOrderPriceResponse) {
        scatteredOrderPriceText.setText(getScatteredLoadOrderPriceResponse.getCost()+"元");
        scatteredOrderPriceText.setVisibility(View.VISIBLE);
        checkBox_scattered.setVisibility(View.VISIBLE);
        ScatteredType.setText("车型不限");


        GetSuggestVehicleModelRequest vehicleModelRequest=new GetSuggestVehicleModelRequest();
        // No tag means the field never lost focus, so the text is the bare number; with a tag, a
        // focused field is being edited and its text is current, while an unfocused one shows e.g.
        // "12.5 m³" and the tag "12.5" is used instead.
        if(SendToSize.getTag()==null){
            vehicleModelRequest.setTotalCubic(SendToSize.getText().toString());
        }else{
            if(SendToSize.isFocused()) {//焦点在获取输入内容

                vehicleModelRequest.setTotalCubic(SendToSize.getText().toString());
            }else{//焦点在输入框外
                vehicleModelRequest.setTotalCubic(SendToSize.getTag().toString());
            }
        }
        // Same text-or-tag choice as for volume, where the unfocused text carries " kg".
        if(SendToWeight.getTag()==null){
            vehicleModelRequest.setTotalWeight(SendToWeight.getText().toString());
        }else{
            if(SendToWeight.isFocused()) {//焦点在获取输入内容
                vehicleModelRequest.setTotalWeight(SendToWeight.getText().toString());
            }else{//焦点在输入框外
                vehicleModelRequest.setTotalWeight(SendToWeight.getTag().toString());
            }
        }

        // The reply arrives in onReturnGetSuggestVehicleModel, which continues the chain.
        presenter.getSuggestVehicleModel(vehicleModelRequest);

    }

    /**
     * Third step: the suggested vehicle's name becomes the label and its type the tag, and that
     * same type goes into the whole-vehicle price request with the origin codes and coordinates.
     */
    @UiThread
    @Override
    public void onReturnGetSuggestVehicleModel(GetSuggestVehicleModelResponse getSuggestVehicleModelResponse) {
        CarLoadType.setText(getSuggestVehicleModelResponse.getName());
        CarLoadType.setTag(getSuggestVehicleModelResponse.getType());


        GetCarLoadOrderPriceRequest loadOrderPriceRequest=new GetCarLoadOrderPriceRequest();
        loadOrderPriceRequest.setCityCode(fromCityName.getTag().toString());
        loadOrderPriceRequest.setAreaCode(fromAddressName.getTag().toString());
        loadOrderPriceRequest.setInitLat(fromLat);
        loadOrderPriceRequest.setInitLng(fromLng);
        loadOrderPriceRequest.setVehicleModel(getSuggestVehicleModelResponse.getType());
        List<GetCarLoadOrderPriceRequest.DestEntity> destEntityList=new ArrayList<GetCarLoadOrderPriceRequest.DestEntity>();
        GetCarLoadOrderPriceRequest.DestEntity destEntity=new GetCarLoadOrderPriceRequest.DestEntity();
        destEntity.setDestLat(toLat);
        destEntity.setDestLng(toLng);
        destEntity.setDestAreaCode(toAddressName.getTag().toString());
        destEntity.setDestCityCode(toCityName.getTag().toString());
        // Only one destination entry is sent, although the request holds a list.
        destEntityList.add(destEntity);
        loadOrderPriceRequest.setDest(destEntityList);


        // The reply arrives in onReturnGetCarLoadOrderPrice, the last step of the chain.
        presenter.getCarLoadOrderPrice(loadOrderPriceRequest);
    }

    /**
     * Shows the whole-vehicle cost and reveals its checkbox, undoing any hiding done by an earlier
     * error callback.
     */
    @UiThread
    @Override
    public void onReturnGetCarLoadOrderPrice(GetCarLoadOrderPriceResponse getCarLoadOrderPriceResponse) {
        carOrderPriceText.setText(getCarLoadOrderPriceResponse.getCostCount()+"元");
        checkBox_car.setVisibility(View.VISIBLE);
        carOrderPriceText.setVisibility(View.VISIBLE);

    }


    /**
     * The side is set before fetching cities so that onReturnCityInfo writes into the origin
     * views.
     */
    @Click
    void selectFromCity(){
        selectFromOrTo=0;
        presenter.getCityInfo();

    }
    @Click
    void selectToCity(){
        selectFromOrTo=1;
        presenter.getCityInfo();
    }
    /**
     * The address search needs the city code from the tag; an empty code shows a prompt to pick a
     * city first, otherwise the result comes back through onActivityResult.
     */
    @Click
    void fromAddressName(){
        selectFromOrTo=0;
        if(fromCityName.getTag().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请先选择城市");
        }else {
            AddressSearchActivity_.intent(this).cityName(fromCityName.getTag().toString()).startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        }
    }
    /**
     * Same as for the origin, writing to the destination side.
     */
    @Click
    void toAddressName(){
        selectFromOrTo=1;
        if(toCityName.getTag().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请先选择城市");
        }else {
           AddressSearchActivity_.intent(this).cityName(toCityName.getTag().toString()).startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        }
    }


    /**
     * Runs after every edit and skips text that already carries the " m³" suffix. Each setText
     * below re-enters this handler with the new text, so the checks run again on the corrected
     * value.
     */
    @TextChange
    void SendToSize(CharSequence text, TextView hello, int before,
                          int start, int count) {

        String txt=text.toString();


        if((!txt.contains("m³"))&&(!txt.isEmpty())){

            // 单独的"."无法解析为数字，按0处理，由下方逻辑补全为"0."
            Float num=".".equals(txt.trim())?new Float(0):new Float(txt);
            // Assumes a single character was inserted at start and removes it; e.g. "999" plus "9"
            // typed at index 3 gives "9999", above 999.99, so the text returns to "999".
            if(num>999.99){
                String s1=txt.substring(0, start);
                String s2=txt.substring(start+1);
                SendToSize.setText(s1+s2);
                SendToSize.setSelection(start);
            }

            if(txt.contains(".")){
                //小数点后有数字
                if(txt.length()-1-txt.indexOf(".")>2){
                    Log.e("SendToSize TextChange",txt);
                    CharSequence s = txt.subSequence(0,
                            txt.indexOf(".") + 2+1);
                    SendToSize.setText(s);
                    SendToSize.setSelection(s.length());
                }
            }

            // substring(0) is the whole string, so this matches only a lone "." and turns it into
            // "0." with the cursor after the point.
            if(txt.trim().substring(0).equals(".")){
                //判定第一个字符为.
                txt = "0" + txt;
                SendToSize.setText(txt);
                SendToSize.setSelection(2);
            }

            // "05" is reset to "0" with the cursor at 1, while "0.5" passes; the return skips the
            // rest since setText has already rerun the checks.
            if(txt.startsWith("0")&&txt.trim().length()>1)
            {
                if(!txt.substring(1, 2).equals(".")){
                    //输入0以后并没有输入.则重置内容
                    SendToSize.setText(txt.subSequence(0, 1));
                    SendToSize.setSelection(1);
                    return;
                }
            }
        }

    }


    /**
     * On focus gain the limit is 6 characters, enough for "999.99", and the bare number comes back
     * from the tag; on focus loss the limit widens to 9 before setText so that "999.99 m³" is not
     * cut, and the bare text is saved in the tag.
     */
    @FocusChange
    void SendToSize(View hello, boolean hasFocus) {

        if(!SendToSize.getText().toString().isEmpty()) {
            Log.e("SendToSize FocusChange",hasFocus+"");
            if (hasFocus) {//获得焦点

                InputFilter[] filters = {new InputFilter.LengthFilter(6)};
                SendToSize.setFilters(filters);
                if(SendToSize.getTag()!=null){
                    SendToSize.setText(SendToSize.getTag().toString());
                }
            } else {//失去焦点
                InputFilter[] filters = {new InputFilter.LengthFilter(9)};
                SendToSize.setFilters(filters);
                SendToSize.setTag(SendToSize.getText().toString());
                SendToSize.setText(SendToSize.getTag().toString() + " m³");
            }
        }else{
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            SendToSize.setFilters(filters);
        }
    }

    /**
     * Same rules as the volume handler, with a maximum of 99999.99 and the " kg" suffix.
     */
    @TextChange
    void SendToWeight(CharSequence text, TextView hello, int before,
                          int start, int count) {
        String txt=text.toString();

        //以下是对订单重量的数值判断
        if((!txt.contains("kg"))&&(!txt.isEmpty())){

            // 单独的"."无法解析为数字，按0处理，由下方逻辑补全为"0."
            Double num=".".equals(txt.trim())?new Double(0):new Double(txt);
            // E.g. "99999" plus "9" typed at index 5 gives "999999", above the maximum, so the
            // text returns to "99999".
            if(num>99999.99){
                String s1=txt.substring(0, start);
                String s2=txt.substring(start+1);
                SendToWeight.setText(s1+s2);
                SendToWeight.setSelection(start);
            }

            if(txt.contains(".")){
                //小数点后有数字
                if(txt.length()-1-txt.indexOf(".")>2){
                    Log.e("SendToWeight TextChange",txt);
                    CharSequence s = txt.subSequence(0,
                            txt.indexOf(".") + 2+1);
                    SendToWeight.setText(s);
                    SendToWeight.setSelection(s.length());
                }
            }

            if(txt.trim().substring(0).equals(".")){
                //判定第一个字符为.
                txt = "0" + txt;
                SendToWeight.setText(txt);
                SendToWeight.setSelection(2);
            }

            if(txt.startsWith("0")&&txt.trim().length()>1)
            {
                if(!txt.substring(1, 2).equals(".")){
                    //输入0以后并没有输入.则重置内容
                    SendToWeight.setText(txt.subSequence(0, 1));
                    SendToWeight.setSelection(1);
                    return;
                }
            }
        }

    }


    /**
     * Limits are 9 characters while editing, which fits "99999.99", and 12 on focus loss to fit
     * "99999.99 kg".
     */
    @FocusChange
    void SendToWeight(View hello, boolean hasFocus) {

        if(!SendToWeight.getText().toString().isEmpty()) {
            if (hasFocus) {//获得焦点
                InputFilter[] filters = {new InputFilter.LengthFilter(9)};
                SendToWeight.setFilters(filters);
                if(SendToWeight.getTag()!=null){
                    SendToWeight.setText(SendToWeight.getTag().toString());
                }

            } else {//失去焦点
                InputFilter[] filters = {new InputFilter.LengthFilter(12)};
                SendToWeight.setFilters(filters);
                SendToWeight.setTag(SendToWeight.getText().toString());
                SendToWeight.setText(SendToWeight.getTag().toString() + " kg");
            }
        }else{
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};
            SendToWeight.setFilters(filters);

        }
    }


    /**
     * Checks origin address, destination address, volume and weight in that order and stops at the
     * first empty one with its prompt. Otherwise sender and receiver info are built mostly from
     * the picked address models.
     */
    @Click
    void SendToClick(){
        if(fromAddressName.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写发货人地址");
        }else if(toAddressName.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写收货人地址");
        }else if(SendToSize.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写总体积大小");
        }else if(SendToWeight.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写总重量大小");
        }else {
            OrderSendFromInfo orderSendFromInfo = new OrderSendFromInfo();
            orderSendFromInfo.setCityName(fromCityName.getText().toString());
            orderSendFromInfo.setCityCode(fromCityName.getTag().toString());
            orderSendFromInfo.setAreaAddress(fromAddressName.getText().toString());
            orderSendFromInfo.setAreaCode(addressSearchModelFrom.getAdCode());
            orderSendFromInfo.setDetailAddress(addressSearchModelFrom.getAddress());
            orderSendFromInfo.setPoiUid(addressSearchModelFrom.getPoiUid());
            orderSendFromInfo.setSendFromMobile(addressSearchModelFrom.getUserMobile());
            orderSendFromInfo.setSendFromName(addressSearchModelFrom.getUserName());
            orderSendFromInfo.setLng(addressSearchModelFrom.getLongitude());
            orderSendFromInfo.setLat(addressSearchModelFrom.getLatitude());
            orderSendFromInfo.setAreaName(addressSearchModelFrom.getAdName());
            // Empty string until a vehicle has been suggested, thanks to the tag set in initView.
            orderSendFromInfo.setCarType(CarLoadType.getTag().toString());

            OrderSendToInfo orderSendToInfo = new OrderSendToInfo();
            orderSendToInfo.setCityName(toCityName.getText().toString());
            orderSendToInfo.setCityCode(toCityName.getTag().toString());
            orderSendToInfo.setAreaAddress(addressSearchModelTo.getTitleName());
            orderSendToInfo.setAreaCode(addressSearchModelTo.getAdCode());
            orderSendToInfo.setDetailAddress(addressSearchModelTo.getAddress());
            orderSendToInfo.setSendToName(addressSearchModelTo.getUserName());
            orderSendToInfo.setSendToMobile(addressSearchModelTo.getUserMobile());
            orderSendToInfo.setPoiUid(addressSearchModelTo.getPoiUid());
            orderSendToInfo.setLng(addressSearchModelTo.getLongitude());
            orderSendToInfo.setLat(addressSearchModelTo.getLatitude());
            orderSendToInfo.setAreaName(addressSearchModelTo.getAdName());
            if(SendToSize.getTag()==null){
                orderSendToInfo.setGoodSize(SendToSize.getText().toString());
            }else{
                if(SendToSize.isFocused()) {//焦点在获取输入内容
                    orderSendToInfo.setGoodSize(SendToSize.getText().toString());
                }else{//焦点在输入框外
                    orderSendToInfo.setGoodSize(SendToSize.getTag().toString());
                }
            }
            if(SendToWeight.getTag()==null){
                orderSendToInfo.setGoodWeight(SendToWeight.getText().toString());
            }else{
                if(SendToWeight.isFocused()) {//焦点在获取输入内容
                    orderSendToInfo.setGoodWeight(SendToWeight.getText().toString());
                }else{//焦点在输入框外
                    orderSendToInfo.setGoodWeight(SendToWeight.getTag().toString());
                }
            }

            //以下是在常规限制之后对体积进行系统的限制
            String SysCubic=appContext.sharedpreferences.orderCubic().get();
            if(!SysCubic.isEmpty()) {
                Float sysc=new Float(SysCubic);
                Float myc=new Float(orderSendToInfo.getGoodSize());
                if(myc>sysc) {
                    ToastUtil.show(AskOrderPriceMainActivity.this, "总体积不能超过" + sysc + "m³");
                    return;
                }
            }

            //以下是在常规限制之后对重量进行系统的限制
            String SysWeight=appContext.sharedpreferences.orderWeight().get();
            if(!SysWeight.isEmpty()){
                Float sysw=new Float(SysWeight);
                Float myw=new Float(orderSendToInfo.getGoodWeight());
                if(myw>sysw) {
                    ToastUtil.show(AskOrderPriceMainActivity.this, "总重量不能超过" + sysw + "kg");
                    return;
                }
            }


            // isCarSend is true only when the whole-vehicle checkbox is checked.
            SendOrder_InfoSupplementActivity_.intent(this).orderSendFromInfo(orderSendFromInfo).orderSendToInfo(orderSendToInfo).isCarSend(checkBox_car.isChecked()).start();
        }
    }

    /**
     * Same validation and system limits as SendToClick, then starts the price chain with the
     * scattered-load request.
     */
    @Click
    void AskOrderPrice(){
        if(fromAddressName.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写发货人地址");
        }else if(toAddressName.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写收货人地址");
        }else if(SendToSize.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写总体积大小");
        }else if(SendToWeight.getText().toString().equals("")){
            ToastUtil.show(AskOrderPriceMainActivity.this,"请填写总重量大小");
        }else {
            GetScatteredLoadOrderPriceRequest getScatteredLoadOrderPriceRequest=new GetScatteredLoadOrderPriceRequest();
            getScatteredLoadOrderPriceRequest.setCityCode(fromCityName.getTag().toString());
            getScatteredLoadOrderPriceRequest.setAreaCode(fromAddressName.getTag().toString());
            getScatteredLoadOrderPriceRequest.setInitCity(fromCityName.getText().toString());
            getScatteredLoadOrderPriceRequest.setInitDistrict(addressSearchModelFrom.getAdName());
            getScatteredLoadOrderPriceRequest.setDestCity(toCityName.getText().toString());
            getScatteredLoadOrderPriceRequest.setDestDistrict(addressSearchModelTo.getAdName());
            if(SendToSize.getTag()==null){
                getScatteredLoadOrderPriceRequest.setTotalCubic(SendToSize.getText().toString());
            }else{
                if(SendToSize.isFocused()) {//焦点在获取输入内容
                    getScatteredLoadOrderPriceRequest.setTotalCubic(SendToSize.getText().toString());
                }else{//焦点在输入框外
                    getScatteredLoadOrderPriceRequest.setTotalCubic(SendToSize.getTag().toString());
                }
            }
            if(SendToWeight.getTag()==null){
                getScatteredLoadOrderPriceRequest.setTotalWeight(SendToWeight.getText().toString());
            }else{
                if(SendToWeight.isFocused()) {//焦点在获取输入内容
                    getScatteredLoadOrderPriceRequest.setTotalWeight(SendToWeight.getText().toString());
                }else{//焦点在输入框外
                    getScatteredLoadOrderPriceRequest.setTotalWeight(SendToWeight.getTag().toString());
                }
            }

            //以下是在常规限制之后对体积进行系统的限制
            String SysCubic=appContext.sharedpreferences.orderCubic().get();
            if(!SysCubic.isEmpty()) {
                Float sysc=new Float(SysCubic);
                Float myc=new Float(getScatteredLoadOrderPriceRequest.getTotalCubic());
                if(myc>sysc) {
                    ToastUtil.show(AskOrderPriceMainActivity.this, "总体积不能超过" + sysc + "m³");
                    return;
                }
            }

            //以下是在常规限制之后对重量进行系统的限制
            String SysWeight=appContext.sharedpreferences.orderWeight().get();
            if(!SysWeight.isEmpty()){
                Float sysw=new Float(SysWeight);
                Float myw=new Float(getScatteredLoadOrderPriceRequest.getTotalWeight());
                if(myw>sysw) {
                    ToastUtil.show(AskOrderPriceMainActivity.this, "总重量不能超过" + sysw + "kg");
                    return;
                }
            }
            // Coordinates are set only after the limit checks pass, just before the request is
            // sent.
            getScatteredLoadOrderPriceRequest.setInitLat(fromLat);
            getScatteredLoadOrderPriceRequest.setInitLng(fromLng);
            getScatteredLoadOrderPriceRequest.setDestLat(toLat);
            getScatteredLoadOrderPriceRequest.setDestLng(toLng);
            // First request of the chain; its reply goes to onReturnGetScatteredLoadOrderPrice.
            presenter.getScatteredLoadOrderPrice(getScatteredLoadOrderPriceRequest);

        }

    }

    /**
     * Saved addresses need a login; when logged out the login screen opens instead. The picker
     * result uses the same request code as the address search, so onActivityResult handles both
     * alike.
     */
    @Click
    void UserAddressClick_SendFrom(){

        selectFromOrTo=0;
        Boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if(isLogin) {
            SelectUserAddressActivity_.intent(this).type("01.INIT_ADDR").startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        } else {
            LoginActivity_.intent(this).start();
        }

    }

    @Click
    void UserAddressClick_SendTo(){

        selectFromOrTo=1;
        Boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if(isLogin) {
            SelectUserAddressActivity_.intent(this).type("02.DEST_ADDR").startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        } else {
            LoginActivity_.intent(this).start();
        }

    }

    /**
     * setChecked fires the other box's handler only when its state changes, and that handler then
     * sets this box to the state it already has, so the chain stops with exactly one box checked.
     */
    @CheckedChange
    void checkBox_scattered(){
        if(checkBox_scattered.isChecked()){
            checkBox_car.setChecked(false);
        }else{
            checkBox_car.setChecked(true);
        }
    }

    @CheckedChange
    void checkBox_car(){
        if(checkBox_car.isChecked()){
            checkBox_scattered.setChecked(false);
        }else{
            checkBox_scattered.setChecked(true);
        }

    }

    /**
     * A null intent is ignored. The returned address replaces the city, address, area code,
     * coordinates and model of the side chosen by selectFromOrTo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case TextConstant.BUT_ADDRESS_SEARCH_REQUEST://地址选择结果
                    AddressSearchModel addressSearchModel = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");
                    if(selectFromOrTo==0){//起始城市
                        fromCityName.setText(addressSearchModel.getCityName());
                        fromCityName.setTag(addressSearchModel.getCityCode());
                        fromAddressName.setText(addressSearchModel.getTitleName());
                        fromAddressName.setTag(addressSearchModel.getAdCode());
                        fromLng=addressSearchModel.getLongitude();
                        fromLat=addressSearchModel.getLatitude();
                        addressSearchModelFrom=addressSearchModel;
                    }else if(selectFromOrTo==1){//到达城市
                        toCityName.setText(addressSearchModel.getCityName());
                        toCityName.setTag(addressSearchModel.getCityCode());
                        toAddressName.setText(addressSearchModel.getTitleName());
                        toAddressName.setTag(addressSearchModel.getAdCode());
                        toLng=addressSearchModel.getLongitude();
                        toLat=addressSearchModel.getLatitude();
                        addressSearchModelTo=addressSearchModel;
                    }
                    break;


            }
        }
    }
}
