/*
 * Collects one pickup or delivery address and its contact: city, a picked place, a detail address,
 * a name and a mobile number. An OrderSendFromInfo extra either prefills the form or leaves it to
 * a fixed default city. Places, saved addresses and phone contacts come back through
 * onActivityResult and overwrite the fields. btnOk checks the fields in order, then takes one of
 * two paths. In user-address edit mode it sends an AddUserAddressRequest through the presenter,
 * and the screen closes in netNoticeSuccess. Otherwise it writes the fields back into the extra
 * and returns it as RESULT_OK.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.request.aboutMine.AddUserAddressRequest;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.presenter.aboutOrder.CarLoadSendFromPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.views.activitys.aboutMine.LoginActivity_;
import com.brilanix.customer.views.iviews.aboutOrder.ICarLoadSendFromView;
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
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_carload_sendfrominfo)
public class CarLoadSendFromActivity extends BaseActivity implements ICarLoadSendFromView {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView CityName;
    @ViewById
    TextView addressName;
    @ViewById
    EditText detailAddressName;
    @ViewById
    EditText SendFromMobile;
    @ViewById
    EditText sendFromName;

    /**
     * Opens the saved-address list; initView hides it in edit mode.
     */
    @ViewById Button UserAddressClick;


    @Bean
    CarLoadSendFromPresenter mPresenter;

    @Extra
    OrderSendFromInfo orderSendFromInfo;

    @App
    AppContext appContext;

    /**
     * City from the extra or from the last address-search result; the city dialog changes only
     * CityName's text and tag, so btnOk sends these values, not the dialog's choice.
     */
    String ReturnCityName="";
    String ReturnCityCode="";

    /**
     * Coordinates taken from the extra or from an address-search result and copied unchanged into
     * the returned info or the request.
     */
    private String mLat;
    private String mLng;

    @Override
    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        mProgressDialog = new BCatProgressDialog(this);

        // Binds the presenter to this view before any click handler can call it.
        mPresenter.init(this);


        // In edit mode the saved-address shortcut is hidden, and the title depends on whether the
        // type is "01.INIT_ADDR".
        if(orderSendFromInfo.isUserAddressEdit()) {
            UserAddressClick.setVisibility(View.GONE);
            if(orderSendFromInfo.getType().equals("01.INIT_ADDR"))
                initToolBar("发货信息", 0, 0, true);
            else
                initToolBar("收货信息", 0, 0, true);

        }
        else {
            initToolBar("发货信息", 0, 0, true);
        }



        // An empty city name in the extra means a new entry; getCityName() must not be null here.
        if (!orderSendFromInfo.getCityName().equals("")) {
            CityName.setText(orderSendFromInfo.getCityName());
            // The tags hold codes and the visible text holds names; btnOk validates the tags.
            CityName.setTag(orderSendFromInfo.getCityCode());
            ReturnCityName=orderSendFromInfo.getCityName();
            ReturnCityCode=orderSendFromInfo.getCityCode();
            addressName.setText(orderSendFromInfo.getAreaAddress());
            addressName.setTag(orderSendFromInfo.getAreaCode());
            detailAddressName.setText(orderSendFromInfo.getDetailAddress());
            sendFromName.setText(orderSendFromInfo.getSendFromName());
            SendFromMobile.setText(orderSendFromInfo.getSendFromMobile());
            mLng  =orderSendFromInfo.getLng();
            mLat = orderSendFromInfo.getLat();
        } else {
            // The default city needs no dialog; addressName gets an empty tag so btnOk's
            // getTag().toString() works and reports the missing address.
            CityName.setTag("320200");
            CityName.setText("无锡市");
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

    /**
     * Any completed presenter call closes the screen, whatever the type.
     */
    @Override
    @UiThread
    public void netNoticeSuccess(int type) {
        finish();
    }

    @Override
    @UiThread
    public void onReturnCityInfo(Collection<CityInfoResponse> cityInfos) {
        // Names and codes go into parallel lists in the same order, so the tapped index maps a
        // name to its code: with cities [A, B] and codes [x, y], tapping the second item sets text
        // B and tag y.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个城市");

        List<String> nameList = new ArrayList<String>();
        final List<String> codeList = new ArrayList<String>();
        for (CityInfoResponse cityInfo : cityInfos) {
            nameList.add(cityInfo.getCityName());
            codeList.add(cityInfo.getCityCode());
        }
        final String[] cities = nameList.toArray(new String[0]);

        builder.setItems(cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the view is updated; ReturnCityName and ReturnCityCode keep their earlier
                // values.
                CityName.setText(cities[which]);
                CityName.setTag(codeList.get(which));
            }
        });
        builder.show();
    }

    @Click
    void selectCity() {
        mPresenter.getCityInfo();
    }

    @Click
    void UserAddressClick(){
        // The login flag comes from shared preferences; when it is false the login screen opens
        // without a result, and the user must tap again.
        boolean isLogin= appContext.sharedpreferences.IsLogin().get();
        if(isLogin) {
            // Uses the same request code as the address search, so onActivityResult reads the
            // reply as an AddressSearchModel.
            SelectUserAddressActivity_.intent(this).type("01.INIT_ADDR").startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        }
        else{
            LoginActivity_.intent(this).start();
        }
    }

    @Click
    void addressName() {
        // The search screen receives the city code from the tag, passed as its cityName extra.
        if (CityName.getTag().toString().equals("")) {
            ToastUtil.show(this, "请先选择城市");
        } else {
            AddressSearchActivity_.intent(this).cityName(CityName.getTag().toString()).IsSendAddress(true).startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        }
    }

    @Click
    void btnOk() {

        // The checks run in order and the first failure shows a toast and stops; the mobile is
        // trimmed only for the regex test and is stored as typed.
        if (CityName.getTag().toString().equals("")) {
            ToastUtil.show(this, "请先选择城市");
        } else if (addressName.getTag().toString().equals("")) {
            ToastUtil.show(this, "请选择发货地址");
        } else if (sendFromName.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写发货人姓名");
        } else if (SendFromMobile.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写发货人手机号码");
        } else if (!RegexUtils.isMobileNo(SendFromMobile.getText().toString().trim())) {
            ToastUtil.show(this, "请填写正确的手机号码");
        } else {
            //用户中心编辑地址
            if(orderSendFromInfo.isUserAddressEdit()){

                // Area name and POI id come from the extra, where the last address search stored
                // them; id, default flag and type carry over from the address being edited.
                AddUserAddressRequest request=new AddUserAddressRequest();
                request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
                request.setAddress(addressName.getText().toString());
                request.setAreaCode(addressName.getTag().toString());
                request.setAreaName(orderSendFromInfo.getAreaName());
                request.setDetailedAddress(detailAddressName.getText().toString());
                request.setPoiId(orderSendFromInfo.getPoiUid());
                request.setCityCode(ReturnCityCode);
                request.setCityName(ReturnCityName);
                request.setContact(sendFromName.getText().toString());
                request.setTel(SendFromMobile.getText().toString());
                request.setLng(mLng);
                request.setLat(mLat);
                request.setId(orderSendFromInfo.getEditAddressId());
                request.setDefaultFlag(orderSendFromInfo.getDefaultFlag());
                request.setType(orderSendFromInfo.getType());
                // The screen stays open until the presenter calls netNoticeSuccess; failures
                // arrive through setError.
                mPresenter.addUserAddress(request);
                return;
            }

            // The extra object itself is updated and then sent back.
            orderSendFromInfo.setCityName(ReturnCityName);
            orderSendFromInfo.setCityCode(ReturnCityCode);
            orderSendFromInfo.setAreaCode(addressName.getTag().toString());
            orderSendFromInfo.setAreaAddress(addressName.getText().toString());
            orderSendFromInfo.setDetailAddress(detailAddressName.getText().toString());
            orderSendFromInfo.setSendFromName(sendFromName.getText().toString());
            orderSendFromInfo.setSendFromMobile(SendFromMobile.getText().toString());
            orderSendFromInfo.setLng(mLng);
            orderSendFromInfo.setLat(mLat);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads the result under the "SendFromInfo" key.
            bundle.putSerializable("SendFromInfo", orderSendFromInfo);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Click
    @UiThread
    void selectPhonePeople() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            // The contact picker's reply comes back with this code and is read in
            // onActivityResult.
            startActivityForResult(intent, TextConstant.BUT_SELECTCONTRACT_REQUEST);
        } catch (Exception localException) {
            Log.e("selectPhonePeople == ", Log.getStackTraceString(localException));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult == ", "" + requestCode);
        Log.e("data == ", "" + data);
        // A null intent is ignored; resultCode is not checked, so only the presence of data
        // decides.
        if (data != null) {
            if (requestCode == TextConstant.BUT_ADDRESS_SEARCH_REQUEST) {
                //获取选择的地址数据
                AddressSearchModel model = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");
                // An address-search or saved-address result replaces the city, the place, the
                // detail address and the coordinates all at once.
                CityName.setText(model.getCityName());
                CityName.setTag(model.getCityCode());
                ReturnCityName=model.getCityName();
                ReturnCityCode=model.getCityCode();
                addressName.setText(model.getTitleName());
                addressName.setTag(model.getAdCode());
                detailAddressName.setText(model.getAddress());
                mLat=model.getLatitude();
                mLng=model.getLongitude();
                orderSendFromInfo.setAreaName(model.getAdName());
                orderSendFromInfo.setPoiUid(model.getPoiUid());
                // Name and mobile are overwritten only when the model carries non-empty values, so
                // typed contacts survive a plain place search; both getters must return non-null.
                if(!model.getUserName().isEmpty()){
                    sendFromName.setText(model.getUserName());
                }
                if(!model.getUserMobile().isEmpty()) {
                    SendFromMobile.setText(model.getUserMobile());
                }
            } else if (requestCode == TextConstant.BUT_SELECTCONTRACT_REQUEST) {
                //获取手机通讯录联系人
                String phoneNumber = "";
                Uri contactData = data.getData();
                ContentResolver cr = getContentResolver();
                // Queries the single contact row that the picker returned.
                Cursor cursor = cr.query(contactData, null, null, null, null);
                cursor.moveToFirst();
                try {
                    // If the cursor has no row nothing changes; any exception while reading is
                    // logged and the fields stay as they were.
                    if (cursor.moveToFirst() && cursor != null) {
                        phoneNumber = getContactPhone(cursor);
                        String Name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                        sendFromName.setText(Name);
                        // Spaces are removed, so "138 0000 0000" becomes "13800000000" before
                        // btnOk's regex check.
                        SendFromMobile.setText(phoneNumber.replace(" ", ""));
                    }
                } catch (Exception localException1) {
                    Log.e("onActivityResult == ", Log.getStackTraceString(localException1));
                }
            }
        }
    }

    /**
     * Gets the number in two queries: it reads HAS_PHONE_NUMBER from the contact row, then, if
     * that is above zero, queries the phone table by the contact's _ID; it returns "" when the
     * contact has no numbers.
     */
    private String getContactPhone(Cursor cursor) {
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String result = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人电话的cursor
            Cursor phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null, null);
            if (phone.moveToFirst()) {
                // Each row overwrites result, so with several numbers the last row returned wins.
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phone.getInt(typeindex);
                    String phoneNumber = phone.getString(index);
                    result = phoneNumber;
                }
                // The phone cursor is closed here only when it had at least one row.
                if (!phone.isClosed()) {
                    phone.close();
                }
            }
        }
        return result;
    }
}
