/*
 * Collects a consignee's city, address, contact and cargo details, edits the OrderSendToInfo
 * passed in as an extra, and hands it back to the caller. initView fills the form either from that
 * object or from a fixed default city. City choices arrive from the presenter through
 * onReturnCityInfo; addresses and phone contacts come back through onActivityResult. The cargo
 * count, volume and weight fields share one scheme: while unfocused, the text carries a unit
 * suffix and the view tag holds the bare number, and focus changes swap between the two. btnOk
 * validates the form, copies it into the object, checks the configured volume and weight caps and
 * finishes with RESULT_OK.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.presenter.aboutOrder.CarLoadSendToPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.views.activitys.aboutMine.LoginActivity_;
import com.brilanix.customer.views.iviews.aboutOrder.ICarLoadSendToView;
import com.rennetix.library.core.common.util.RegexUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_scatteredload_sendtoinfo)
public class ScatteredLoadSendToActivity extends BaseActivity implements ICarLoadSendToView {

    @ViewById
    Toolbar toolbar;

    @ViewById
    TextView tvTitle;

    @ViewById
    EditText sendToName;

    @ViewById
    EditText SendToMobile;

    @ViewById
    EditText SendToDec;

    @ViewById
    EditText SendToNum;

    @ViewById
    EditText SendToSize;

    @ViewById
    EditText SendToWeight;

    @ViewById
    TextView SendToSignforway;

    @ViewById
    TextView CityName;

    @ViewById
    TextView addressName;

    @ViewById
    EditText detailAddressName;

    @App
    AppContext appContext;

    /**
     * Required extra: initView calls getCityName().equals on it, so it and its city name must be
     * non-null. An empty city name means a fresh entry; anything else means the form is prefilled
     * from it. btnOk writes back into this same object before returning it.
     */
    @Extra
    OrderSendToInfo orderSendToInfo;


    @Bean
    CarLoadSendToPresenter mPresenter;

    /**
     * Coordinates of the chosen address. They come from the prefilled info or from the latest
     * address search result, and btnOk copies them into the returned object.
     */
    private String mLng;
    private String mLat;

    @Override
    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("收货信息",0,0,true);

        // Created before mPresenter.init so that the progress dialog exists by the time the
        // presenter can call showProgress.
        mProgressDialog = new BCatProgressDialog(this);

        mPresenter.init(this);

        // Prefill path. Each cargo field is put into its unfocused form, with the bare value in
        // the tag and value plus unit in the text (for example tag "12" and text "12 件"), so the
        // focus handlers and btnOk find the format they expect.
        if (!orderSendToInfo.getCityName().equals("")) {
            CityName.setText(orderSendToInfo.getCityName());
            CityName.setTag(orderSendToInfo.getCityCode());

            // The values saved on confirm come from these two fields, not from the CityName view.
            ReturnCityName = orderSendToInfo.getCityName();
            ReturnCityCode = orderSendToInfo.getCityCode();

            addressName.setText(orderSendToInfo.getAreaAddress());
            addressName.setTag(orderSendToInfo.getAreaCode());

            detailAddressName.setText(orderSendToInfo.getDetailAddress());

            sendToName.setText(orderSendToInfo.getSendToName());
            SendToMobile.setText(orderSendToInfo.getSendToMobile());
            SendToDec.setText(orderSendToInfo.getGoodDec());
            SendToNum.setTag(orderSendToInfo.getGoodNum());
            SendToNum.setText(orderSendToInfo.getGoodNum()+" 件");
            SendToSize.setText(orderSendToInfo.getGoodSize()+" m³");
            SendToSize.setTag(orderSendToInfo.getGoodSize());
            SendToWeight.setText(orderSendToInfo.getGoodWeight()+" kg");
            SendToWeight.setTag(orderSendToInfo.getGoodWeight());
            SendToSignforway.setText(orderSendToInfo.getSignForWayText());
            SendToSignforway.setTag(orderSendToInfo.getSignForWay());

            mLng = orderSendToInfo.getLng();
            mLat = orderSendToInfo.getLat();

        } else {

            //默认是无锡！
            CityName.setTag("320200");
            CityName.setText("无锡市");
            // An empty area tag is what addressName() and btnOk test for to tell that no address
            // has been picked yet.
            addressName.setTag("");
        }

        detailAddressName.clearFocus();

    }

    @Override
    @UiThread
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    @UiThread
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    @UiThread
    public void setError(String message) {
        GeneralToast.ok(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int status) {

    }

    /**
     * City name and code saved by btnOk. They are set only by initView and by an address search
     * result; picking from the city dialog changes just the CityName view.
     */
    String ReturnCityName = "";
    String ReturnCityCode = "";

    /**
     * Builds two lists in the same order from the presenter's cities. The index the dialog reports
     * therefore selects both the shown name and, from codeList, the code stored as the view tag.
     */
    @Override
    @UiThread
    public void onReturnCityInfo(Collection<CityInfoResponse> collection) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(ScatteredLoadSendToActivity.this);
        builder.setTitle("选择一个城市");
        List<String> nameList = new ArrayList<>();
        final List<String> codeList = new ArrayList<>();
        for (CityInfoResponse re : collection) {
            nameList.add(re.getCityName());
            codeList.add(re.getCityCode());
        }
        final String[] cities = nameList.toArray(new String[0]);

        builder.setItems(cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                CityName.setText(cities[item]);
                CityName.setTag(codeList.get(item));
            }
        });
        builder.show();
    }

    @Click
    void selectCity() {
        // Only starts the request; the list reaches the user through onReturnCityInfo.
        mPresenter.getCityInfo();
    }

    @Click
    void addressName() {
        // The city tag holds the city code. Address search is blocked until it is non-empty, and
        // the code (not the shown name) is passed as the cityName extra.
        if (CityName.getTag().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请先选择城市");
        } else {
            // The result comes back under BUT_ADDRESS_SEARCH_REQUEST and is handled in
            // onActivityResult.
            AddressSearchActivity_.intent(this)
                    .cityName(CityName.getTag().toString())
                    .IsSendAddress(false).startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        }
    }

    /**
     * AndroidAnnotations binds these parameters by name. Any leading zero is dropped: "0" becomes
     * "" and "05" becomes "5". The setText call fires this handler again on the shorter text.
     */
    @TextChange
    void SendToNum(CharSequence text, TextView hello, int before, int start, int count ) {

        String str=text.toString();

        if(str.length()==1 && str.equals("0")){
            SendToNum.setText("");
        }

        if(str.indexOf("0")==0){
            SendToNum.setText(str.substring(1));
        }

    }

    /**
     * Switches between the edit form and the display form. On focus, the 4-character limit applies
     * and the bare count is restored from the tag. On blur, the limit grows to 6 so that the two
     * extra characters of " 件" fit; the typed text goes into the tag and the suffix is appended.
     * An empty field keeps the 4-character limit and gets no suffix.
     */
    @FocusChange
    void SendToNum(View hello,boolean isFocus){

        if(!SendToNum.getText().toString().isEmpty()) {
            if (isFocus) {

                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(4);

                SendToNum.setFilters(filters);

                if (null != SendToNum.getTag()) {
                    SendToNum.setText(SendToNum.getTag().toString());
                }

            } else {

                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(6);

                SendToNum.setFilters(filters);
                SendToNum.setTag(SendToNum.getText().toString());
                SendToNum.setText(SendToNum.getTag().toString() + " 件");

            }
        }else{

            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(4);

            SendToNum.setFilters(filters);
        }


    }

    @TextChange
    void SendToSize(CharSequence text, TextView hello, int before, int start, int count ) {

        String str=text.toString();

        // The text "12 m³" is set while the field is unfocused, and parsing it would throw.
        // Skipping it also stops this handler from reacting to its own suffix. A lone "." counts
        // as 0 and is made "0." below.
        if(str.contains("m³") || str.isEmpty()) {return;}

        // new Float(".") would throw a NumberFormatException, so a lone dot is treated as 0 here.
        Float num=".".equals(str.trim())?new Float(0):new Float(str);
        // Over the cap, the character just typed at position start is cut out. For example, typing
        // a 4th digit into "999" gives "9999" with start 3, which becomes "999" with the cursor at
        // 3.
        if(num>999.99) {
            String strnew=str.substring(0,start);
            String strnew2=str.substring(start+1);
            SendToSize.setText(strnew+strnew2);
            SendToSize.setSelection(start);
        }

        if(str.contains(".")) {
            // Keeps at most two decimals. "1.234" has three digits after the dot at index 1, so it
            // is cut to subSequence(0, 4), which is "1.23".
            if (str.length() - 1 - str.indexOf(".") > 2) {
                Log.e("SendToSize TextChange", str);
                CharSequence bb = str.subSequence(0, str.indexOf(".") + 3);
                SendToSize.setText(bb);
                SendToSize.setSelection(bb.length());
            }
        }

        // This test matches only a text that is exactly ".", which becomes "0." with the cursor
        // after the dot.
        if(str.trim().substring(0).equals(".")) {
            //开头就有个. 前面补0
            str="0"+str;
            SendToSize.setText(str);
            SendToSize.setSelection(2);
        }

        // A leading zero followed by anything but "." collapses the text to "0". So "07" becomes
        // "0", while "0.7" is kept.
        if (str.startsWith("0")) {
            //0607
            //不可能出现这样的数字，所以肯定是个错误操作
            if (str.trim().length() > 1) {
                if (!str.substring( 1,  2).equals(".")) {
                    SendToSize.setText(str.subSequence(0,1));
                    SendToSize.setSelection(1);
                }
            }
        }

    }
    /**
     * Same swap as the count field, with limits 6 and 9. The extra 3 characters make room for "
     * m³", so "123.45" becomes "123.45 m³" on blur.
     */
    @FocusChange
    void SendToSize(View hello,boolean isFocus){

        if(!SendToSize.getText().toString().isEmpty()) {
            Log.e("SendToSize FocusChange", isFocus + "");
            if (isFocus) {
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(6);
                SendToSize.setFilters(filters);

                if (null != SendToSize.getTag()) {
                    SendToSize.setText(SendToSize.getTag().toString());
                }
            } else {
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(9);
                SendToSize.setFilters(filters);
                SendToSize.setTag(SendToSize.getText().toString());
                SendToSize.setText(SendToSize.getTag().toString() + " m³");
            }
        }else{

            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(6);
            SendToSize.setFilters(filters);

        }
    }

    @TextChange
    void SendToWeight(CharSequence text, TextView hello, int before, int start, int count ) {

        String str=text.toString();

        // Same rules as SendToSize, but with a Double and a cap of 99999.99. Text holding the "
        // kg" display suffix, or empty text, is skipped so that it is not parsed.
        if(str.contains("kg") || str.isEmpty()) {return;}

        Double num=".".equals(str.trim())?new Double(0):new Double(str);
        if(num>99999.99) {
            String strnew=str.substring(0,start);
            String strnew2=str.substring(start+1);
            SendToWeight.setText(strnew+strnew2);
            SendToWeight.setSelection(start);
        }

        if(str.contains(".")) {
            if (str.length() - 1 - str.indexOf(".") > 2) {
                Log.e("SendToSize TextChange", str);
                CharSequence bb = str.subSequence(0, str.indexOf(".") + 3);
                SendToWeight.setText(bb);
                SendToWeight.setSelection(bb.length());
            }
        }

        if(str.trim().substring(0).equals(".")) {
            //开头就有个. 前面补0
            str="0"+str;
            SendToWeight.setText(str);
            SendToWeight.setSelection(2);
        }

        if (str.startsWith("0")) {
            //0607
            //不可能出现这样的数字，所以肯定是个错误操作
            if (str.trim().length() > 1) {
                if (!str.substring( 1,  2).equals(".")) {
                    SendToWeight.setText(str.subSequence(0,1));
                    SendToWeight.setSelection(1);
                }
            }
        }

    }
    /**
     * Same swap with limits 9 and 12, where the 3 extra characters hold " kg".
     */
    @FocusChange
    void SendToWeight(View hello,boolean isFocus){

        if(!SendToWeight.getText().toString().isEmpty()) {

            if (isFocus) {
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(9);
                SendToWeight.setFilters(filters);
                if (null != SendToWeight.getTag()) {
                    SendToWeight.setText(SendToWeight.getTag().toString());
                }
            } else {
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(12);
                SendToWeight.setFilters(filters);
                SendToWeight.setTag(SendToWeight.getText().toString());
                SendToWeight.setText(SendToWeight.getTag().toString() + " kg");

            }

        }else{
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(9);
                SendToWeight.setFilters(filters);
        }

    }

    @Click
    void SendToSignforway(){

        // All four options share group 0. The handler reads each item's order, which matches its
        // id here.
        PopupMenu popup = new PopupMenu(this, SendToSignforway);

        popup.getMenu().setGroupCheckable(0, true, true);
        popup.getMenu().add(0,0,0,"电子回单");
        popup.getMenu().add(0,1,1,"纸质签字回单");
        popup.getMenu().add(0,2,2,"纸质盖章回单");
        popup.getMenu().add(0,3,3,"纸质签字盖章回单");

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                SendToSignforway.setText(item.getTitle());
                // The first option (order 0) keeps the empty tag; orders 1 to 3 get fixed tag
                // values. btnOk checks only the text, so an empty tag is accepted and returned as
                // the sign-for way.
                SendToSignforway.setTag("");

                if (item.getOrder() == 1) {
                    SendToSignforway.setTag("10.sign");
                } else if (item.getOrder() == 2) {
                    SendToSignforway.setTag("20.stamp");
                } else if (item.getOrder() == 3) {
                    SendToSignforway.setTag("30.all");
                }
                return false;
            }
        });
        popup.show();
    }

    @Click
    void btnOk(){

        // The checks run in this order, and the first failing one shows its toast and stops
        // without changing the result. Cargo fields are tested on their text, so a display text
        // like "5 件" counts as filled.
        if (CityName.getTag().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请先选择城市");
            return;
        }

        if (addressName.getTag().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请选择收货地址");
            return;
        }

        if (sendToName.getText().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写收货人姓名");
            return;
        }

        if (SendToMobile.getText().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写收货人手机号码");
            return;
        }

        if (!RegexUtils.isMobileNo(SendToMobile.getText().toString().trim())) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写正确的手机号码");
            return;
        }

        if (SendToDec.getText().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写物品描述");
            return;
        }

        if (SendToSize.getText().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写总体积");
            return;
        }

        if (SendToWeight.getText().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写总重量");
            return;
        }

        if (SendToNum.getText().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写物品数量");
            return;
        }

        if (SendToSignforway.getText().toString().equals("")) {
            ToastUtil.show(ScatteredLoadSendToActivity.this, "请填写物品回单/收条");
            return;
        }


        // From here the form is copied into orderSendToInfo. The cap checks below can still
        // return, and the values already copied stay in the object.
        orderSendToInfo.setCityName(ReturnCityName);
        orderSendToInfo.setCityCode(ReturnCityCode);
        orderSendToInfo.setAreaAddress(addressName.getText().toString());
        orderSendToInfo.setAreaCode(addressName.getTag().toString());
        orderSendToInfo.setDetailAddress(detailAddressName.getText().toString());
        orderSendToInfo.setSendToName(sendToName.getText().toString());
        orderSendToInfo.setSendToMobile(SendToMobile.getText().toString());
        orderSendToInfo.setGoodDec(SendToDec.getText().toString());

        //地址坐标 覆盖
        orderSendToInfo.setLat(mLat);
        orderSendToInfo.setLng(mLng);

        // Picks the bare number. With no tag, the text is used. While focused, the text has no
        // suffix and may be newer than the tag. Once unfocused, the text has a suffix, so the tag
        // is used instead. The same choice follows for volume and weight.
        if (null == SendToNum.getTag()) {
            orderSendToInfo.setGoodNum(SendToNum.getText().toString());
        }else{
            if(SendToNum.isFocused()){
                orderSendToInfo.setGoodNum(SendToNum.getText().toString());
            }else{
                orderSendToInfo.setGoodNum(SendToNum.getTag().toString());
            }
        }

        if (null == SendToSize.getTag()) {
            orderSendToInfo.setGoodSize(SendToSize.getText().toString());
        }else{
            if(SendToSize.isFocused()){
                orderSendToInfo.setGoodSize(SendToSize.getText().toString());
            }else{
                orderSendToInfo.setGoodSize(SendToSize.getTag().toString());
            }
        }

        if (null == SendToWeight.getTag()) {
            orderSendToInfo.setGoodWeight(SendToWeight.getText().toString());
        }else{
            if(SendToWeight.isFocused()){
                orderSendToInfo.setGoodWeight(SendToWeight.getText().toString());
            }else{
                orderSendToInfo.setGoodWeight(SendToWeight.getTag().toString());
            }
        }

        //体积超过预设
        String sysCubic = appContext.sharedpreferences.orderCubic().get();
        // An empty stored value means no cap. Otherwise both strings are parsed as Float, so a
        // stored value that is not numeric, or a saved size of "" or "." with no tag, would throw
        // here.
        if( !sysCubic.isEmpty()) {
            Float sysC = new Float(sysCubic);
            Float myC = new Float(orderSendToInfo.getGoodSize());
            if(myC>sysC) {
                ToastUtil.show(ScatteredLoadSendToActivity.this, "总体积不能超过"+sysC+"m³");
                return;
            }
        }

        //重量超过预设
        String sysWeight = appContext.sharedpreferences.orderWeight().get();
        if( !sysWeight.isEmpty()) {
            Float sysW = new Float(sysWeight);
            Float myW = new Float(orderSendToInfo.getGoodWeight());
            if(myW>sysW) {
                ToastUtil.show(ScatteredLoadSendToActivity.this, "总重量不能超过"+sysW+"kg");
                return;
            }
        }

        // Written only after both caps pass, so a cap failure leaves the sign-for fields in the
        // object unchanged.
        orderSendToInfo.setSignForWay(SendToSignforway.getTag().toString());
        orderSendToInfo.setSignForWayText(SendToSignforway.getText().toString());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the edited object from the "SendToInfo" extra of the result.
        bundle.putSerializable("SendToInfo", orderSendToInfo);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Click
    void UserAddressClick(){
        boolean islogin= appContext.sharedpreferences.IsLogin().get();
        if (islogin) {
            // Uses the same request code as address search, so the picked saved address goes
            // through the same AddressSearchModel branch of onActivityResult. Users who are not
            // logged in are sent to the login screen instead.
            SelectUserAddressActivity_.intent(ScatteredLoadSendToActivity.this).type("02.DEST_ADDR").startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        }else{

            LoginActivity_.intent(ScatteredLoadSendToActivity.this).start();
        }

    }
    @Click
    void selectPhonePeople(){

        // Opens the system contact picker; the chosen contact URI returns under
        // BUT_SELECTCONTRACT_REQUEST.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, TextConstant.BUT_SELECTCONTRACT_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no data is ignored for both request codes.
        if (null != data) {
            if (requestCode == TextConstant.BUT_ADDRESS_SEARCH_REQUEST) {
                // The result is expected to carry the "AddressSearchModel" extra; a missing one
                // would make Entity null and the next line throw.
                AddressSearchModel Entity = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");

                CityName.setText(Entity.getCityName());
                CityName.setTag(Entity.getCityCode());

                ReturnCityName=Entity.getCityName();
                ReturnCityCode=Entity.getCityCode();

                addressName.setText(Entity.getTitleName());
                addressName.setTag(Entity.getAdCode());

                detailAddressName.setText(Entity.getAddress());
                orderSendToInfo.setAreaName(Entity.getAdName());
                orderSendToInfo.setPoiUid(Entity.getPoiUid());

                mLng=Entity.getLongitude();
                mLat=Entity.getLatitude();

                // The contact name and phone are replaced only when the search result carries
                // non-empty values, so hand-typed entries survive otherwise.
                if(!Entity.getUserName().isEmpty()) {
                    sendToName.setText(Entity.getUserName());
                }
                if(!Entity.getUserMobile().isEmpty()) {
                    SendToMobile.setText(Entity.getUserMobile());
                }

            } else if (requestCode == TextConstant.BUT_SELECTCONTRACT_REQUEST) {

                Uri contactData = data.getData();

                String num = "";
                ContentResolver cr = getContentResolver();
                // Reads the picked contact's row. getContactPhone then does a second query for its
                // phone numbers, and spaces are removed from the number before it is shown. Any
                // exception in the lookup is only logged, and the fields are left as they were.
                Cursor cursor = cr.query(contactData, null, null, null, null);
                cursor.moveToFirst();
                try {
                    if (cursor.moveToFirst() && cursor != null) {
                        String phoneNumber = getContactPhone(cursor);
                        num = phoneNumber;
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        sendToName.setText(name);
                        SendToMobile.setText(num.replace(" ", ""));

                    }
                }catch (Exception e) {
                    Log.e("onActivityResult == ",Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * 对获取的cursor对象进行解析获取出我们需要的内容
     */
    private String getContactPhone(Cursor cursor) {
        // Returns "" when the contact has no phone number. Otherwise it walks every phone row for
        // the contact id. Each row assigns phoneResult, so the number of the last row read is
        // returned, whatever its type.
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);

        int phoneNum = cursor.getInt(phoneColumn);
        String phoneResult = "";
        if (phoneNum > 0) {
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);

            String contactId = cursor.getString(idColumn);

            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + "=" + contactId, null, null);
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {

                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);

                    int phone_type = phones.getInt(typeindex);

                    String phoneNumber = phones.getString(index);

                    phoneResult = phoneNumber;

                    switch (phone_type) {
                        case 2:
                            phoneResult = phoneNumber;
                            break;

                        default:
                            break;
                    }
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return phoneResult;
    }
}
