/*
 * Collects the consignee's details for a full-truckload order and hands them back to the calling
 * screen. It starts from the required OrderSendToInfo extra, pre-filling the form when that extra
 * already has a city name and otherwise setting a preset city. City, address and sign-for method
 * views show a label as text and keep the matching code in their view tag, and the rest of the
 * class reads those tags. City lists come from the presenter, addresses from search or
 * saved-address screens, and names and numbers from the phone's contacts. On confirm the extra is
 * validated, updated and returned under the key "SendToInfo".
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

/**
 * 整车填写收货人信息
 */
@EActivity(R.layout.activity_order_carload_sendtoinfo)
public class CarLoadSendToActivity extends BaseActivity implements ICarLoadSendToView
{
    /**
     * Read only for its stored login flag, which decides between the saved-address picker and the
     * login screen.
     */
    @App
    AppContext appContext;
    /**
     * Initialised with this view in initView; selectCity asks it for cities, and the result
     * arrives in onReturnCityInfo.
     */
    @Bean
    CarLoadSendToPresenter mPresenter;

    /**
     * Text shows the city or area label; the tag holds its code, which the click handlers and
     * btnOk check for an empty string.
     */
    @ViewById
    TextView CityName, addressName;
    @ViewById
    EditText detailAddressName, sendToName, SendToMobile, SendToDec;

    @ViewById
    TextView SendToSignforway;
    @ViewById
    EditText SendToNum;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;

    /**
     * Required: initView dereferences it and its city name without a null check. btnOk fills it in
     * place and returns it as the result.
     */
    @Extra
    OrderSendToInfo orderSendToInfo;

    /**
     * Set only from the incoming extra or an address-search result; the city-list dialog changes
     * CityName but not these two, and btnOk saves these.
     */
    String ReturnCityName = "";
    String ReturnCityCode = "";

    /**
     * Kept as strings and copied unchanged into the result in btnOk.
     */
    private String mLat;//纬度
    private String mLng;//经度

    @AfterViews
    @Override
    public void initView()
    {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("收货信息", 0, 0, true);
        mProgressDialog = new BCatProgressDialog(this);
        mPresenter.init(this);

        // A non-empty city name means a form was already filled in, so every field is restored,
        // including the raw quantity in SendToNum's tag.
        if (!orderSendToInfo.getCityName().equals(""))
        {
            CityName.setText(orderSendToInfo.getCityName());
            CityName.setTag(orderSendToInfo.getCityCode());
            ReturnCityName = orderSendToInfo.getCityName();
            ReturnCityCode = orderSendToInfo.getCityCode();

            addressName.setText(orderSendToInfo.getAreaAddress());
            addressName.setTag(orderSendToInfo.getAreaCode());

            detailAddressName.setText(orderSendToInfo.getDetailAddress());

            sendToName.setText(orderSendToInfo.getSendToName());
            SendToMobile.setText(orderSendToInfo.getSendToMobile());
            SendToDec.setText(orderSendToInfo.getGoodDec());
            // The quantity is shown with the piece suffix while the tag keeps the bare number,
            // matching the unfocused state set by the focus handler.
            SendToNum.setText(orderSendToInfo.getGoodNum() + " 件");
            SendToNum.setTag(orderSendToInfo.getGoodNum());
            SendToSignforway.setText(orderSendToInfo.getSignForWayText());
            SendToSignforway.setTag(orderSendToInfo.getSignForWay());

            mLng = orderSendToInfo.getLng();
            mLat = orderSendToInfo.getLat();
        }
        else
        {
            // With no earlier data the preset city code and name are used and the area tag is
            // emptied, so btnOk still requires an address to be chosen.
            CityName.setTag("320200");
            CityName.setText("无锡市");
            addressName.setTag("");
        }
        detailAddressName.clearFocus();
    }

    @UiThread
    @Override
    public void showProgress()
    {
        mProgressDialog.show();
    }

    @UiThread
    @Override
    public void hideProgress()
    {
        mProgressDialog.dismiss();
    }

    @UiThread
    @Override
    public void setError(String message)
    {
        GeneralToast.ok(this, message);
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int type)
    {

    }

    /**
     * Names and codes go into two parallel lists, so the dialog index `which` picks the same
     * position in both. The choice updates only CityName's label and tag.
     */
    @UiThread
    @Override
    public void onReturnCityInfo(Collection<CityInfoResponse> cityInfos)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个城市");
        final List<String> codeList = new ArrayList<String>();
        final List<String> nameList = new ArrayList<String>();
        for (CityInfoResponse cityInfo : cityInfos)
        {
            nameList.add(cityInfo.getCityName());
            codeList.add(cityInfo.getCityCode());
        }
        final String[] cities = nameList.toArray(new String[0]);

        builder.setItems(cities, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                CityName.setText(cities[which]);
                CityName.setTag(codeList.get(which));
            }
        });
        builder.show();
    }

    /**
     * Strips a leading zero. setText fires this handler again, so "007" becomes "07" and then "7",
     * and a lone "0" becomes empty.
     */
    @TextChange
    void SendToNum(CharSequence text, TextView hello, int before, int start, int count)
    {
        String str = text.toString();

        if (str.length() == 1 && str.equals("0"))
        {
            SendToNum.setText("");
        }
        if (str.indexOf("0") == 0)
        {
            SendToNum.setText(str.substring(1));
        }
    }

    /**
     * Switches the quantity between its editable raw form and its "N 件" display form, using the
     * view tag to hold the raw number.
     */
    @FocusChange
    void SendToNum(View hello, boolean hasFocus)
    {
        if (!SendToNum.getText().toString().isEmpty())
        {
            if (hasFocus)
            {
                // On focus the filter is narrowed to 4 characters before the raw number is put
                // back from the tag, so at most four digits can be entered.
                InputFilter[] filters = {new InputFilter.LengthFilter(4)};
                SendToNum.setFilters(filters);
                if (SendToNum.getTag() != null)
                {
                    SendToNum.setText(SendToNum.getTag().toString());
                }
            }
            else
            {
                // The filter is widened to 6 before the suffix is added, because setText applies
                // filters and "1234 件" is six characters. Blurring with "12" stores tag "12" and
                // shows "12 件".
                InputFilter[] filters = {new InputFilter.LengthFilter(6)};
                SendToNum.setFilters(filters);
                SendToNum.setTag(SendToNum.getText().toString());
                SendToNum.setText(SendToNum.getTag().toString() + " 件");
            }
        }
        else
        {
            InputFilter[] filters = {new InputFilter.LengthFilter(4)};
            SendToNum.setFilters(filters);
        }
    }

    @Click
    void SendToSignforway()
    {
        // Items are told apart by their order value 0 to 3. Order 0 leaves the tag as an empty
        // string, and btnOk saves the tag as the sign-for code.
        PopupMenu menu = new PopupMenu(this, SendToSignforway);

        menu.getMenu().setGroupCheckable(0, true, true);
        menu.getMenu().add(0, 0, 0, "电子回单");
        menu.getMenu().add(0, 1, 1, "纸质签字回单");
        menu.getMenu().add(0, 2, 2, "纸质盖章回单");
        menu.getMenu().add(0, 3, 3, "纸质签字盖章回单");

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                SendToSignforway.setText(item.getTitle());
                SendToSignforway.setTag("");
                if (item.getOrder() == 1)
                {
                    SendToSignforway.setTag("10.sign");
                }
                else if (item.getOrder() == 2)
                {
                    SendToSignforway.setTag("20.stamp");
                }
                else if (item.getOrder() == 3)
                {
                    SendToSignforway.setTag("30.all");
                }
                // Returning false reports the click as not consumed; the label and tag are already
                // set.
                return false;
            }
        });
        menu.show();
    }

    @Click
    void selectCity()
    {
        mPresenter.getCityInfo();
    }

    @Click
    void addressName()
    {
        // The area search is scoped to the chosen city, so a city code is required first; the code
        // (the tag, not the label) is passed as the cityName extra.
        if (CityName.getTag().toString().equals(""))
        {
            ToastUtil.show(this, "请先选择城市");
            return;
        }

        AddressSearchActivity_.intent(this).cityName(CityName.getTag().toString()).IsSendAddress(false).startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
    }

    /**
     * Checks run in form order and stop at the first failure with a toast. The detail-address
     * field is not checked.
     */
    @Click
    void btnOk()
    {
        if (CityName.getTag().toString().equals(""))
        {
            ToastUtil.show(this, "请先选择城市");
            return;
        }
        if (addressName.getTag().toString().equals(""))
        {
            ToastUtil.show(this, "请选择收货地址");
            return;
        }
        else if (sendToName.getText().toString().equals(""))
        {
            ToastUtil.show(this, "请填写收货人姓名");
            return;
        }
        else if (SendToMobile.getText().toString().equals(""))
        {
            ToastUtil.show(this, "请填写收货人手机号码");
            return;
        }
        else if (!RegexUtils.isMobileNo(SendToMobile.getText().toString().trim()))
        {
            ToastUtil.show(this, "请填写正确的手机号码");
            return;
        }
        else if (SendToDec.getText().toString().equals(""))
        {
            ToastUtil.show(this, "请填写物品描述");
            return;
        }
        else if (SendToNum.getText().toString().equals(""))
        {
            ToastUtil.show(this, "请填写物品数量");
            return;
        }
        else if (SendToSignforway.getText().toString().equals(""))
        {
            ToastUtil.show(this, "请填写物品回单/收条");
            return;
        }

        orderSendToInfo.setCityName(ReturnCityName);
        orderSendToInfo.setCityCode(ReturnCityCode);
        orderSendToInfo.setAreaAddress(addressName.getText().toString());
        orderSendToInfo.setAreaCode(addressName.getTag().toString());

        orderSendToInfo.setDetailAddress(detailAddressName.getText().toString());

        orderSendToInfo.setSendToName(sendToName.getText().toString());
        orderSendToInfo.setSendToMobile(SendToMobile.getText().toString());
        orderSendToInfo.setGoodDec(SendToDec.getText().toString());

        orderSendToInfo.setSignForWay(SendToSignforway.getTag().toString());
        orderSendToInfo.setSignForWayText(SendToSignforway.getText().toString());
        // A null tag means the field never lost focus, so its text is the bare number. A focused
        // field also holds the bare number, while an unfocused field shows "N 件", so the tag is
        // used instead.
        if (SendToNum.getTag() == null)
        {
            orderSendToInfo.setGoodNum(SendToNum.getText().toString());
        }
        else
        {
            if (SendToNum.isFocused())
            {
                orderSendToInfo.setGoodNum(SendToNum.getText().toString());
            }
            else
            {
                orderSendToInfo.setGoodNum(SendToNum.getTag().toString());
            }
        }

        orderSendToInfo.setLat(mLat);
        orderSendToInfo.setLng(mLng);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The same OrderSendToInfo instance, now updated, is returned with RESULT_OK.
        bundle.putSerializable("SendToInfo", orderSendToInfo);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Click
    void UserAddressClick()
    {
        // Logged-in users pick from saved destination addresses under the same request code as the
        // address search, so onActivityResult handles both results the same way. Others are sent
        // to login, and the current click does nothing more.
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin)
        {
            SelectUserAddressActivity_.intent(this).type("02.DEST_ADDR").startForResult(TextConstant.BUT_ADDRESS_SEARCH_REQUEST);
        }
        else
        {
            LoginActivity_.intent(this).start();
        }
    }

    @Click
    void selectPhonePeople()
    {
        // Opens the system contact picker. The chosen contact's URI comes back in onActivityResult
        // under the contact-selection request code.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, TextConstant.BUT_SELECTCONTRACT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick usually returns no Intent, so a null Intent ends handling. The result
        // code is not checked.
        if (data == null)
        {
            return;
        }

        if (requestCode == TextConstant.BUT_ADDRESS_SEARCH_REQUEST)
        {
            // Both address screens must return an AddressSearchModel under this key. It overwrites
            // city, area, detail address and coordinates, and it also sets the area name and POI
            // id on the extra right away.
            AddressSearchModel model = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");

            CityName.setText(model.getCityName());
            CityName.setTag(model.getCityCode());
            ReturnCityName = model.getCityName();
            ReturnCityCode = model.getCityCode();

            addressName.setText(model.getTitleName());
            addressName.setTag(model.getAdCode());

            detailAddressName.setText(model.getAddress());
            orderSendToInfo.setAreaName(model.getAdName());

            mLng = model.getLongitude();
            mLat = model.getLatitude();

            orderSendToInfo.setPoiUid(model.getPoiUid());

            // The name and mobile are replaced only when the address carries them, so an empty
            // value keeps what the user typed.
            if (!model.getUserName().isEmpty())
            {
                sendToName.setText(model.getUserName());
            }

            if (!model.getUserMobile().isEmpty())
            {
                SendToMobile.setText(model.getUserMobile());
            }
        }
        else if (requestCode == TextConstant.BUT_SELECTCONTRACT_REQUEST)
        {
            Uri contactData = data.getData();
            ContentResolver cr = getContentResolver();
            // Only the first row of the picked contact is read. Spaces are removed from the
            // number, so "138 0000 0000" becomes "13800000000".
            Cursor cursor = cr.query(contactData, null, null, null, null);
            try
            {
                if (cursor != null && cursor.moveToFirst())
                {
                    String num = getContactPhone(cursor);
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    sendToName.setText(name);
                    SendToMobile.setText(num.replace(" ", ""));
                }
            }
            catch (Exception e)
            {
                Log.e("onActivityResult == ", Log.getStackTraceString(e));
            }
            finally
            {
                // The contact cursor is closed in finally whether reading succeeded or failed.
                if (cursor != null && !cursor.isClosed())
                {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Returns an empty string when the contact has no phone number. Otherwise it queries that
     * contact's phone rows by ID, and after the loop result holds the number from the last row.
     */
    private String getContactPhone(Cursor cursor)
    {
        int phoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String result = "";
        if (phoneNum > 0)
        {
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);

            Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phone.moveToFirst())
            {
                for (; !phone.isAfterLast(); phone.moveToNext())
                {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phone.getInt(typeindex);
                    String phoneNumber = phone.getString(index);
                    result = phoneNumber;
                    switch (phone_type)
                    {
                        case 2:
                            result = phoneNumber;
                            break;
                    }
                }
                if (!phone.isClosed())
                {
                    phone.close();
                }
            }
        }
        return result;
    }
}
