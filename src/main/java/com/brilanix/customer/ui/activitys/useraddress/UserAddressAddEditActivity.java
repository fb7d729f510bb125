/*
 * Screen for creating or changing one saved address, with the mode chosen by the "fromType" intent
 * extra. The city and area come from SelectAddressActivity. The street address comes from
 * AddressSearchActivity and is accepted only if its codes match the chosen city and area. Contact
 * details can come from the phone book, or the whole form can be filled from a saved local
 * address. The m* fields hold this picked state between onActivityResult and btnOk. btnOk
 * validates the form and hands a parameter object to the presenter, whose success callback stores
 * a copy in Realm, posts an event on RxBus and closes the screen.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.event.UserAddressAddEditEvent;
import com.brilanix.customer.mvp.model.AddressSearchModel;
import com.brilanix.customer.mvp.model.CityCommonModel;
import com.brilanix.customer.mvp.other.MvpActivity;
import com.brilanix.customer.mvp.useraddress.UserAddressAddEditModel;
import com.brilanix.customer.mvp.useraddress.UserAddressAddEditPresenter;
import com.brilanix.customer.mvp.useraddress.UserAddressAddEditView;
import com.brilanix.customer.mvp.useraddress.UserAddressModel;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.parameter.UserAddressAddEditParameter;
import com.brilanix.customer.realm.UserAddressRealm;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.wuxiaolong.androidutils.library.RegexUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class UserAddressAddEditActivity extends MvpActivity<UserAddressAddEditPresenter> implements UserAddressAddEditView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.cityName)
    TextView cityNameText;
    @Bind(R.id.addressName)
    TextView addressName;
    @Bind(R.id.userAddressClick)
    Button userAddressClick;
    @Bind(R.id.sendFromName)
    EditText sendFromName;
    @Bind(R.id.sendFromMobile)
    EditText sendFromMobile;
    @Bind(R.id.btnOk)
    Button btnOk;
    @Bind(R.id.detailAddressName)
    TextView detailAddressName;

    /**
     * Opened in initData and closed in onDestroy; saveToLocalUserAddress writes through it.
     */
    private Realm realm;
    /**
     * The address being edited, read from the intent; it is used only on the "fromEdit" path,
     * which dereferences it.
     */
    private UserAddressModel.DataBean userAddressDataBean;
    private AddressSearchModel addressSearchModel;
    private CityCommonModel selectAddressModel;
    /**
     * Indexes into cityList and into the chosen city's area list, as returned by the city picker;
     * 0 is used when the picker omits them.
     */
    private int cityPosition = 0;
    private int areaPosition = 0;
    /**
     * Set only when fromType is "fromAdd"; it picks the success message shown.
     */
    private boolean isAdd = false;
    private String fromType;
    private String addressType;
    private List<CityCommonModel.DataBean> cityList = new ArrayList();
    private List<CityCommonModel.DataBean.AreaListBean> areaList = new ArrayList();
    /**
     * Selection state that btnOk copies into the request. It is filled from the edited address,
     * the city picker, the address search or a saved local address, whichever ran last.
     */
    private String mCityName;
    private String mCityCode;
    private String mAreaName;
    private String mAreaCode;
    private String mPoiUid;
    private String mLongitude;
    private String mLatitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address_edit);
        // Binding has to happen before initData, because initData writes into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        realm = Realm.getDefaultInstance();
        userAddressDataBean = (UserAddressModel.DataBean) getIntent().getSerializableExtra("UserAddressDataBean");
        addressType = getIntent().getStringExtra("AddressType");
        LogUtil.d("addressType=" + addressType);
        fromType = getIntent().getStringExtra("fromType");
        // If fromType matches neither "fromAdd" nor "fromEdit", no title is set and the m* fields
        // stay null. In that case btnOk builds a parameter but sends nothing.
        if (TextUtils.equals(fromType, "fromAdd")) {
            isAdd = true;
            initToolbar("地址添加");
            // The button for copying from a saved local address is shown only when adding.
            userAddressClick.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(fromType, "fromEdit")) {
            initToolbar("地址修改");
            cityNameText.setText(userAddressDataBean.getCityName() + " " + userAddressDataBean.getAreaName());
            addressName.setText(userAddressDataBean.getAddr());
            detailAddressName.setText(userAddressDataBean.getDetailedAddr());
            sendFromName.setText(userAddressDataBean.getContact());
            sendFromMobile.setText(userAddressDataBean.getMobile());

            mCityName = userAddressDataBean.getCityName();
            mCityCode = userAddressDataBean.getCityCode();
            mAreaName = userAddressDataBean.getAreaName();
            mAreaCode = userAddressDataBean.getAreaCode();
            mPoiUid = userAddressDataBean.getPoiId();
            // String concatenation turns the coordinates into text, because the m* fields and the
            // request parameter hold them as strings.
            mLongitude = "" + userAddressDataBean.getLng();
            mLatitude = "" + userAddressDataBean.getLat();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initData opened the Realm.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected UserAddressAddEditPresenter createPresenter() {
        return new UserAddressAddEditPresenter(this);
    }


    @Override
    public void userAddressEditSuccess(final UserAddressAddEditParameter parameter, UserAddressAddEditModel model) {
        saveToLocalUserAddress(parameter);
        if (isAdd) {
            toastShow("添加成功");
        } else {
            toastShow("修改成功");
        }
        UserAddressAddEditEvent userAddressAddEditEvent = new UserAddressAddEditEvent();
        userAddressAddEditEvent.addressType = addressType;
        RxBus.getInstance().post(userAddressAddEditEvent);
        finish();
    }


    private void saveToLocalUserAddress(final UserAddressAddEditParameter parameter) {
        // Each call creates a new UserAddressRealm record inside a transaction. The record's
        // fields are copied from the parameter that was sent. Its id is set to an empty string,
        // and its party id comes from the stored user info.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
                UserInfoModel.DataBean dataBean = userInfoModel.getData();
                UserAddressRealm userAddressRealm = realm.createObject(UserAddressRealm.class);
                userAddressRealm.setAddrType(parameter.getAddrType());
                userAddressRealm.setContact(parameter.getContact());
                userAddressRealm.setMobile(parameter.getMobile());
                userAddressRealm.setCityName(parameter.getCityName());
                userAddressRealm.setCityCode(parameter.getCityCode());
                userAddressRealm.setAreaName(parameter.getAreaName());
                userAddressRealm.setAreaCode(parameter.getAreaCode());
                userAddressRealm.setAddr(parameter.getAddr());
                userAddressRealm.setDetailedAddr(parameter.getDetailedAddr());
                userAddressRealm.setPoiId(parameter.getPoiId());
                userAddressRealm.setLng(parameter.getLng());
                userAddressRealm.setLat(parameter.getLat());
                userAddressRealm.setDefaultAddr(parameter.getDefaultAddr());
                userAddressRealm.setPartyId("" + dataBean.getPartyId());
                userAddressRealm.setId("");
            }
        });
    }

    @Override
    public void userAddressHandleFail(String msg) {
        toastShow(msg);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @OnClick({R.id.cityNameLayout, R.id.addressNameLayout, R.id.userAddressClick, R.id.selectPhonePeople, R.id.btnOk})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cityNameLayout:
                Intent cityIntent = new Intent(mActivity, SelectAddressActivity.class);
                // The picker is started in its add/edit mode with this form's address type. Its
                // result arrives under SELECT_ADDRESS_REQUEST_CODE.
                cityIntent.putExtra(AppConstants.SELECT_ADDRESS_TYPE, AppConstants.SELECT_ADDRESS_INIT_DEST_CITIES_ADD_EDIT);
                cityIntent.putExtra("AddressType", addressType);
                startActivityForResult(cityIntent, AppConstants.SELECT_ADDRESS_REQUEST_CODE);
                break;
            case R.id.addressNameLayout:
                // An address search needs a chosen city because it is scoped by mAreaCode; the
                // empty city label stands for "no city chosen yet".
                if (cityNameText.getText().toString().equals("")) {
                    ToastUtil.show(this, "请先选择城市");
                } else {
                    // Request code 4 is matched by the address-search branch in onActivityResult.
                    startActivityForResult(new Intent(mActivity, AddressSearchActivity.class)
                            .putExtra("areaCode", mAreaCode), 4);
                }
                break;
            case R.id.userAddressClick:
                // A city must be chosen first here too, because the picker is filtered by
                // mCityName.
                if (cityNameText.getText().toString().equals("")) {
                    ToastUtil.show(this, "请先选择城市");
                } else {
                    // Request code 45 returns a saved address of this form's addressType.
                    startActivityForResult(new Intent(mActivity, UserAddressSelectActivity.class)
                            .putExtra("AddressType", addressType)
                            .putExtra("cityName", mCityName), AppConstants.USER_ADDRESS_LOCAL_REQUEST_CODE);
                }
                break;
            case R.id.selectPhonePeople:
                LogUtil.d("selectPhonePeople");
                Intent intent = new Intent();
                // Opens the system contact picker; the chosen contact URI comes back under
                // CONTACT_REQUEST_CODE.
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, AppConstants.CONTACT_REQUEST_CODE);
                break;
            case R.id.btnOk:
                btnOk();
                break;
        }
    }

    //取得联系人姓名和电话号码
    private String[] getPhoneContacts(Uri uri) {
        // Returns the name in slot 0 and the first phone number in slot 1. A slot stays null if no
        // value is found, and both stay null if the query returns no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The picked contact URI points at one contact, so only the first row is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers live in a separate table, so a second query selects the rows whose
            // CONTACT_ID equals the picked contact's _ID. Only the first number is taken.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }

            cursor.close();
        } else {
            LogUtil.d("get Contacts is fail");
        }
        return contact;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored. Each branch below matches one request code
        // started from onClick.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == AppConstants.CONTACT_REQUEST_CODE) {
                Uri result = data.getData();
                // Any exception while reading contacts, for example when contacts permission is
                // denied, shows a dialog whose OK button closes this whole screen.
                try {
                    String[] contact = getPhoneContacts(result);
                    LogUtil.d("contactName = " + contact[0] + ",contactMobile =" + contact[1]);
                    // Spaces are removed before validation, so "123 4567" is checked as "1234567".
                    // A missing number becomes "", which fails the mobile check and shows the
                    // invalid-phone toast.
                    String contactMobile = contact[1] == null ? "" : contact[1].replaceAll(" ", "");
                    if (RegexUtil.checkMobile(contactMobile)) {
                        sendFromName.setText(contact[0]);
                        sendFromMobile.setText(contactMobile);
                    } else {
                        toastShow(getString(R.string.selectValidPhone));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("读取通讯录权限失败，请设置允许读取通讯录权限");
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           finish();
                        }
                    });
                    builder.show();
                }
            }
            if (requestCode == AppConstants.USER_ADDRESS_LOCAL_REQUEST_CODE) {
                // A saved address replaces the whole form, including POI id and coordinates. This
                // keeps the stored location consistent with the shown text.
                UserAddressAddEditParameter parameter = (UserAddressAddEditParameter) data.getSerializableExtra("USER_ADDRESS_LOCAL");
                LogUtil.d("getContact=" + parameter.getContact());
                cityNameText.setText(parameter.getCityName() + " " + parameter.getAreaName());
                mCityName = parameter.getCityName();
                mCityCode = parameter.getCityCode();
                mAreaName = parameter.getAreaName();
                mAreaCode = parameter.getAreaCode();
                mPoiUid = parameter.getPoiId();
                mLongitude = parameter.getLng();
                mLatitude = parameter.getLat();

                addressName.setText(parameter.getAddr());
                detailAddressName.setText(parameter.getDetailedAddr());
                sendFromName.setText(parameter.getContact());
                sendFromMobile.setText(parameter.getMobile());
            }
            if (requestCode == AppConstants.SELECT_ADDRESS_REQUEST_CODE) {
                selectAddressModel = (CityCommonModel) data.getSerializableExtra("SelectAddressModel");
                // The picker returns the full city model plus the chosen indices rather than the
                // names. For example, cityPosition 2 and areaPosition 1 select cityList.get(2) and
                // that city's getAreaList().get(1).
                cityPosition = data.getIntExtra("cityPosition", 0);
                areaPosition = data.getIntExtra("areaPosition", 0);

                cityList = selectAddressModel.getData();
                areaList = selectAddressModel.getData().get(cityPosition).getAreaList();

                mCityName = cityList.get(cityPosition).getCityName();
                mCityCode = cityList.get(cityPosition).getCityCode();
                mAreaName = areaList.get(areaPosition).getAreaName();
                mAreaCode = areaList.get(areaPosition).getAreaCode();

                cityNameText.setText(mCityName + " " + mAreaName);
                // The address fields are cleared because an address picked for the previous area
                // may not lie in the new one. mPoiUid and the coordinates keep their old values
                // until a new search result is accepted.
                addressName.setText("");
                detailAddressName.setText("");
            }
            if (requestCode == 4) {
                addressSearchModel = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");
                // Search results are applied only when isContains matches them against the chosen
                // city and area; otherwise the form is left unchanged.
                if (isContains(addressSearchModel)) {
                    addressName.setText(addressSearchModel.getAddress());
                    detailAddressName.setText(addressSearchModel.getDetailAddress());
                    mPoiUid = addressSearchModel.getPoiUid();
                    mLongitude = addressSearchModel.getLongitude();
                    mLatitude = addressSearchModel.getLatitude();
                }
            }
        }
    }

    private boolean isContains(AddressSearchModel addressSearchModel) {
        // The city is checked first, then the area, so a result from another city reports the city
        // message even if its area code also differs. Returns true only when getCityCode equals
        // mCityCode and getAdCode equals mAreaCode.
        boolean isContains = false;
        if (!TextUtils.equals(addressSearchModel.getCityCode(), mCityCode)) {
            ToastUtil.show(this, "不在此城市范围，请重新选择");
        } else if (!TextUtils.equals(addressSearchModel.getAdCode(), mAreaCode)) {
            ToastUtil.show(this, "不在此区域范围，请重新选择");
        } else {
            isContains = true;
        }
        return isContains;
    }

    private void btnOk() {
        // The checks run in form order and only the first failure is shown. A request is built
        // only when every field is filled and the trimmed mobile passes RegexUtil.checkMobile.
        if (cityNameText.getText().toString().equals("")) {
            ToastUtil.show(this, "请先选择城市");
        } else if (addressName.getText().toString().equals("")) {
            ToastUtil.show(this, "请选择发货地址");
        } else if (sendFromName.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写发货人姓名");
        } else if (sendFromMobile.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写发货人手机号码");
        } else if (!RegexUtil.checkMobile(sendFromMobile.getText().toString().trim())) {
            ToastUtil.show(this, "请填写正确的手机号码");
        } else {
            UserAddressAddEditParameter userAddressAddEditParameter = new UserAddressAddEditParameter();
            userAddressAddEditParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
            userAddressAddEditParameter.setAddrType(addressType);
            userAddressAddEditParameter.setContact(sendFromName.getText().toString());
            userAddressAddEditParameter.setMobile(sendFromMobile.getText().toString());
            userAddressAddEditParameter.setCityName(mCityName);
            userAddressAddEditParameter.setCityCode(mCityCode);
            userAddressAddEditParameter.setAreaName(mAreaName);
            userAddressAddEditParameter.setAreaCode(mAreaCode);
            userAddressAddEditParameter.setAddr(addressName.getText().toString());
            userAddressAddEditParameter.setDetailedAddr(detailAddressName.getText().toString());
            // Both modes call the same presenter method. Adding sends an empty id and the default
            // flag "N". Editing sends the original address's id and keeps its existing default
            // flag.
            if (TextUtils.equals(fromType, "fromAdd")) {
                userAddressAddEditParameter.setPoiId(mPoiUid);
                userAddressAddEditParameter.setLng(mLongitude);
                userAddressAddEditParameter.setLat(mLatitude);
                userAddressAddEditParameter.setDefaultAddr("N");
                userAddressAddEditParameter.setId("");
                mvpPresenter.userAddressEdit(userAddressAddEditParameter);
            } else if (TextUtils.equals(fromType, "fromEdit")) {
                userAddressAddEditParameter.setPoiId(mPoiUid);
                userAddressAddEditParameter.setLng(mLongitude);
                userAddressAddEditParameter.setLat(mLatitude);
                userAddressAddEditParameter.setDefaultAddr(userAddressDataBean.getDefaultAddr());
                userAddressAddEditParameter.setId("" + userAddressDataBean.getId());
                mvpPresenter.userAddressEdit(userAddressAddEditParameter);
            }
        }
    }
}
