/*
 * Collects sender, receiver and goods details for a shipment, then forwards them to the next
 * loading screen. The two info objects arrive prefilled and are shown on setup. btnOk checks the
 * fields in a fixed order and stops at the first problem with a toast. It then copies the entered
 * values back into those objects and starts the car or scattered loading screen, depending on
 * isCarSend. The count field keeps its raw number in the view tag while it shows a unit suffix,
 * and the receipt field keeps a code in its tag beside the visible label; contact picking fills
 * sender or receiver fields as chosen by selectFromOrTo.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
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
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.ToastUtil;
import com.rennetix.library.core.common.util.RegexUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_sendorder)
public class SendOrder_InfoSupplementActivity extends BaseActivity {

    @App
    AppContext appContext;

    @Extra
    OrderSendFromInfo orderSendFromInfo;
    @Extra
    OrderSendToInfo orderSendToInfo;
    @Extra
    boolean isCarSend;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;

    @ViewById
    EditText sendFromName;
    @ViewById
    EditText SendFromMobile;
    @ViewById
    EditText sendToName;
    @ViewById
    EditText SendToMobile;
    @ViewById
    EditText SendToDec;
    @ViewById
    EditText SendToNum;
    @ViewById
    TextView SendToSignforway;

    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("发货信息补充",0,0,true);

        // Only non-empty stored values replace the field text. The getters are called with no null
        // check, so these objects must carry non-null strings.
        if(!orderSendFromInfo.getSendFromName().isEmpty()) sendFromName.setText(orderSendFromInfo.getSendFromName());
        if(!orderSendFromInfo.getSendFromMobile().isEmpty()) SendFromMobile.setText(orderSendFromInfo.getSendFromMobile());
        if(!orderSendToInfo .getSendToName().isEmpty()) sendToName.setText(orderSendToInfo.getSendToName());
        if(!orderSendToInfo.getSendToMobile().isEmpty()) SendToMobile.setText(orderSendToInfo.getSendToMobile());
    }

    @Click
    void SendToSignforway(){

        // All four items share group 0, and each item's order equals its id, 0 to 3; the click
        // handler branches on that order.
        PopupMenu popupMenu = new PopupMenu(this, SendToSignforway);
        popupMenu.getMenu().setGroupCheckable(0,true,true);
        popupMenu.getMenu().add(0, 0, 0, "电子回单");
        popupMenu.getMenu().add(0, 1, 1, "纸质签字回单");
        popupMenu.getMenu().add(0, 2, 2, "纸质盖章回单");
        popupMenu.getMenu().add(0, 3, 3, "纸质签字盖章回单");
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SendToSignforway.setText(item.getTitle());
                // The tag is reset to empty first, so order 0 ends with an empty tag while orders
                // 1 to 3 get their own codes. btnOk later stores the tag as the sign-for way and
                // the title as its display text.
                SendToSignforway.setTag("");
                if(item.getOrder() == 1) {
                    SendToSignforway.setTag("10.sign");
                } else if(item.getOrder() == 2){
                    SendToSignforway.setTag("20.stamp");
                } else if(item.getOrder() == 3){
                    SendToSignforway.setTag("30.all");
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Strips one leading zero per change. Because setText fires this listener again, "007" becomes
     * "07" and then "7", and a lone "0" becomes empty, so the count never starts with zero.
     */
    @TextChange
    void SendToNum(CharSequence text, TextView hello, int before, int start,int count) {// 监听 数字的变化
        String value = text.toString();
        if(value.length() == 1 && value.equals("0")) SendToNum.setText("");
        if(value.indexOf("0") == 0) SendToNum.setText(value.substring(1));
    }

    /**
     * Switches between showing the raw number while editing and the number with a unit suffix once
     * focus leaves. The raw value lives in the tag, so it can be restored on focus and read by
     * btnOk.
     */
    @FocusChange
    void SendToNum(View hello, boolean hasFocus) { // 失去焦点，则显示 x件;得到焦点可编辑；

        // An empty field only gets the 4-digit limit and no suffix, so leaving it blank never
        // shows a lone unit.
        if(SendToNum.getText().toString().isEmpty()) {
            InputFilter[] filters = { new InputFilter.LengthFilter(4)};//最大4位
            SendToNum.setFilters(filters);
            return;
        }

        if(hasFocus) {
            InputFilter[] filters = { new InputFilter.LengthFilter(4)};//最大4位
            SendToNum.setFilters(filters);
            // Restores the raw count from the tag, so the user edits digits only and not the
            // suffix.
            if(SendToNum.getTag() != null) SendToNum.setText(SendToNum.getTag().toString());
        } else {
            // The limit is widened to 6 before the suffix is added, because the filter also
            // applies to setText. Four digits plus the two characters of " 件" make 6, as in "9999
            // 件"; under the 4 limit the suffix would be cut off.
            InputFilter[] filters = { new InputFilter.LengthFilter(6)};//最大6位
            SendToNum.setFilters(filters);
            SendToNum.setTag(SendToNum.getText().toString());
            SendToNum.setText(SendToNum.getTag().toString()+" 件");
        }
    }

    /**
     * The sender name and mobile are checked first, the mobile against RegexUtils.isMobileNo, then
     * the same for the receiver, then description, count and receipt. Sender values are written
     * into orderSendFromInfo before the receiver checks. So a later early return can leave the
     * sender object updated while nothing is forwarded.
     */
    @Click
    void btnOk(){
        // 验证 寄件人信息
        if(sendFromName.getText().toString().equals("")) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写发货人姓名");
            return;

        }
        if(SendFromMobile.getText().toString().equals("")) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写发货人手机号码");
            return;
        }
        // Trimmed only for the format check; the untrimmed text is what gets stored below.
        if(!RegexUtils.isMobileNo(SendFromMobile.getText().toString().trim())) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写正确的手机号码");
            return;
        }
        orderSendFromInfo.setSendFromName(sendFromName.getText().toString());
        orderSendFromInfo.setSendFromMobile(SendFromMobile.getText().toString());
        // 验证 收件人信息
        if(sendToName.getText().toString().equals("")) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写收货人姓名");
            return;
        }
        if(SendToMobile.getText().toString().equals("")) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写收货人手机号码");
            return;
        }
        if(!RegexUtils.isMobileNo(SendToMobile.getText().toString().trim())) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写正确的手机号码");
            return;
        }
        orderSendToInfo.setSendToName(sendToName.getText().toString());
        orderSendToInfo.setSendToMobile(SendToMobile.getText().toString());
        // 验证  货物信息
        if(SendToDec.getText().toString().equals("")) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写物品描述");
            return;
        }
        if(SendToNum.getText().toString().equals("")) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写物品数量");
            return;
        }
        if(SendToSignforway.getText().toString().equals("")) {
            ToastUtil.show(SendOrder_InfoSupplementActivity.this, "请填写物品回单/收条");
            return;
        }
        orderSendToInfo.setGoodDec(SendToDec.getText().toString());

        // Chooses the raw count. With no tag, the text has never carried a suffix. While focused,
        // the text is the raw number. Otherwise the text ends in " 件" and the tag holds the
        // digits: text "12 件" with tag "12" stores "12".
        if(SendToNum.getTag() == null) {
            orderSendToInfo.setGoodNum(SendToNum.getText().toString());
        } else {
            if(SendToNum.isFocused()) {
                orderSendToInfo.setGoodNum(SendToNum.getText().toString());
            } else {
                orderSendToInfo.setGoodNum(SendToNum.getTag().toString());
            }
        }
        // A menu pick always sets the tag to a string, so after a pick this stores "" or one of
        // the three codes.
        orderSendToInfo.setSignForWay(SendToSignforway.getTag().toString());
        orderSendToInfo.setSignForWayText(SendToSignforway.getText().toString());

        // Both targets receive the same pair of objects, through builder methods generated for
        // each activity with different names.
        if(isCarSend) {
            // 传递寄件人和收件人和货物信息 下一步-》
            CarLoadMainActivity_.intent(this)
                    .orderSendFromInfo_extra(orderSendFromInfo)
                    .orderSendToInfo_extra(orderSendToInfo)
                    .start();
        } else {
            // 传递寄件人和收件人和货物信息 下一步-》
            ScatteredLoadMainActivity_.intent(this)
                    .orderSendFromInfo(orderSendFromInfo)
                    .orderSendToInfo(orderSendToInfo)
                    .start();
        }
    }

    /**
     * Records which button started the contact pick, 0 for sender and 1 for receiver;
     * onActivityResult reads it to choose which pair of fields to fill.
     */
    int selectFromOrTo;
    // 选择联系人手机号码，发货人
    @Click
    void selectPhonePeopleFrom(){
        selectFromOrTo = 0;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent,TextConstant.BUT_SELECTCONTRACT_REQUEST);
    }

    // 选择联系人手机号码，收货人
    @Click
    void selectPhonePeopleTo(){
        selectFromOrTo = 1;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent,TextConstant.BUT_SELECTCONTRACT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//resultCode为回传的标记
        // A pick that returns no intent leaves every field unchanged.
        if (data == null){
            return;
        }
        if(requestCode == TextConstant.BUT_SELECTCONTRACT_REQUEST){
            Uri contactData = data.getData();
            ContentResolver cr = getContentResolver();
            // Queries the picked contact's row; the moveToFirst check below covers both a null and
            // an empty cursor.
            Cursor cursor = cr.query(contactData, null, null, null, null);

            try {
                if(cursor!=null&&cursor.moveToFirst()){
                    String phone = getContactPhone(cursor);// 联系人的手机号码
                    // 获取姓名
                    String userName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if(selectFromOrTo == 0) {
                        sendFromName.setText(userName);
                        // Spaces are removed so that a formatted number such as "123 4567 8901"
                        // can pass the mobile check in btnOk.
                        SendFromMobile.setText(phone.replace(" ", ""));
                    } else {
                        sendToName.setText(userName);
                        SendToMobile.setText(phone.replace(" ", ""));
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the cursor is only logged; fields set before the
                // failure keep their new text.
                Log.e("onActivityResult == ", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Returns an empty string when the contact's has-phone-number column is zero. Otherwise it
     * queries the phone rows for that contact id and walks all of them, so result ends up holding
     * the number from the last row visited.
     */
    private String getContactPhone(Cursor cursor) {
        int phoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String result = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人的电话号码的cursor;
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    + "=" + contactId, null, null);
            // The phone cursor is closed only inside this branch, once the loop has finished.
            if (phones.moveToFirst()) {
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phones.getInt(typeindex);
                    String phoneNumber = phones.getString(index);
                    result = phoneNumber;
                    switch (phone_type) {
                        case 2:
                            result = phoneNumber;
                            break;

                        default:
                            break;
                    }
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return result;
    }
}
