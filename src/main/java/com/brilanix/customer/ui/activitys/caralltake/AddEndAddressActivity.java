/*
 * Collects one receiving address for an order and returns it to the calling screen as an
 * AddEndAddressParameter. onCreate builds the image grid, then initData reads the intent extras,
 * toggles the volume/weight and the goods sections, and refills the form when an existing address
 * is passed in. City, address, contact and goods photos arrive through onClick, which starts other
 * screens, and through onActivityResult, which writes their results into the m* fields and the
 * views. btnOk validates the form in a fixed order, builds the parameter from those fields and
 * views, and finishes with RESULT_OK. Capacity limits and uploaded image ids come from network
 * calls and are held in fields until btnOk reads them.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.model.AddressSearchModel;
import com.brilanix.customer.mvp.model.CityCommonModel;
import com.brilanix.customer.mvp.model.UploadPictureModel;
import com.brilanix.customer.mvp.ordercapacity.OrderCapacityModel;
import com.brilanix.customer.parameter.AddEndAddressParameter;
import com.brilanix.customer.parameter.OrderCapacityParameter;
import com.brilanix.customer.parameter.UserAddressAddEditParameter;
import com.brilanix.customer.ui.activitys.aboutmine.PhotoViewActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.ui.activitys.useraddress.AddressSearchActivity;
import com.brilanix.customer.ui.activitys.useraddress.SelectAddressActivity;
import com.brilanix.customer.ui.activitys.useraddress.UserAddressSelectActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.ImageLoader;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.wuxiaolong.androidutils.library.RegexUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：    多个收货地址和零担发货收货地址，增加
 */

public class AddEndAddressActivity extends BaseActivity {

    /**
     * These fields are not private so that the binder class can assign them. They are null until
     * ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.cityName)
    TextView cityName;
    @Bind(R.id.cityNameLayout)
    RelativeLayout cityNameLayout;
    @Bind(R.id.multipleView)
    LinearLayout multipleView;
    @Bind(R.id.addressName)
    TextView addressName;
    @Bind(R.id.userAddressClick)
    Button userAddressClick;
    @Bind(R.id.detailAddressName)
    TextView detailAddressName;
    @Bind(R.id.sendToName)
    EditText sendToName;
    @Bind(R.id.selectPhonePeople)
    ImageView selectPhonePeople;
    @Bind(R.id.sendToMobile)
    EditText sendToMobile;
    @Bind(R.id.sendToDec)
    EditText sendToDec;
    @Bind(R.id.sendToNum)
    EditText sendToNum;
    /**
     * Shows the chosen receipt option as text and keeps that option's code in the view's tag. An
     * empty tag means no receipt.
     */
    @Bind(R.id.sendToSignforway)
    TextView sendToSignforway;
    @Bind(R.id.sendToSignforNum)
    EditText sendToSignforNum;
    /**
     * The visibility of this row doubles as state: btnOk requires a receipt count only while the
     * row is shown.
     */
    @Bind(R.id.signforNumLayer)
    RelativeLayout signforNumLayer;
    /**
     * Works like sendToSignforway: the text is the chosen collection option, and the tag holds its
     * code, which is empty for none.
     */
    @Bind(R.id.agentFlagLayer)
    TextView agentFlagLayer;
    @Bind(R.id.agentAmountforNum)
    EditText agentAmountforNum;
    /**
     * btnOk requires an amount only while this row is visible.
     */
    @Bind(R.id.agentAmountLayer)
    RelativeLayout agentAmountLayer;
    @Bind(R.id.btnOk)
    Button btnOk;
    @Bind(R.id.cubic)
    EditText cubic;
    @Bind(R.id.cubicLayout)
    RelativeLayout cubicLayout;
    @Bind(R.id.weight)
    EditText weight;
    @Bind(R.id.weightLayout)
    RelativeLayout weightLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private ImageAdapter imageAdapter;
    /**
     * Compared with 零担发货 to decide whether volume and weight are shown, whether limits are
     * fetched, and whether those values are checked.
     */
    private String fromPage;
    /**
     * initCityCode and initDistrictCode are only passed on to the city picker.
     */
    private String initCityCode;
    private String initDistrictCode;
    private String deliveryType;

    /**
     * Non-null only when the caller passes in an existing address, and read only by initData.
     * btnOk builds its own new instance for the result.
     */
    private AddEndAddressParameter addEndAddressParameter;
    /**
     * Sent back unchanged with the result; it is -1 when the caller passed none.
     */
    private int endAddressPosition = -1;

    /**
     * Filled from the city picker's result. cityPosition and areaPosition index into its city list
     * and into that city's area list.
     */
    private CityCommonModel selectAddressModel;
    private int cityPosition = 0;
    private int areaPosition = 0;
    private List<CityCommonModel.DataBean> cityList = new ArrayList<>();
    private List<CityCommonModel.DataBean.AreaListBean> areaList = new ArrayList<>();

    /**
     * The current location selection. Each result handler overwrites some or all of these fields,
     * and btnOk copies all seven into the result, so a value from an earlier pick stays if a later
     * pick does not set it.
     */
    private String mCityName;
    private String mCityCode;
    private String mAreaName;
    private String mAreaCode;
    private String mLng;
    private String mLat;
    private String mPoiId;

    private String channelNo; //渠道编号
    /**
     * Capacity limits as text from orderCapacity. They are null until its success callback runs,
     * and btnOk checks for that before comparing volume and weight.
     */
    private String maxLoad, maxVolume;

    /**
     * Paths kept across two activity results. The camera path is set when the camera starts and is
     * read when cropping starts. The crop path is set when cropping starts and is read by the
     * upload.
     */
    private String goodsImageCameraPath, goodsImageScalePath;

    /**
     * Uploaded image ids in display order. The adapter shows the same ids after its leading upload
     * tile, so index i here is grid position i + 1.
     */
    private List<String> imageIdList = new ArrayList<>();
    /**
     * Assigned only in btnOk, as a copy of imageIdList.
     */
    private String[] imageIds = new String[0];

    /**
     * Whether the goods, receipt and collection fields are restored, required and returned. It
     * defaults to true when the extra is absent.
     */
    private boolean multipleSend = true;

    /**
     * setContentView must come before ButterKnife.bind. initRecyclerView must run before initData,
     * because initData may add stored image ids to imageAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_end_address);
        ButterKnife.bind(this);
        initToolbar("收货地址");

        initRecyclerView();
        initData();
    }

    /**
     * Reads the launch extras and prepares the form. When an existing address is passed in, it
     * copies that address's values into the m* fields and the views.
     */
    private void initData() {
        multipleSend = getIntent().getBooleanExtra("multipleSend", true);
        fromPage = getIntent().getStringExtra("fromPage");
        channelNo = getIntent().getStringExtra("ChannelNo");
        deliveryType = getIntent().getStringExtra("delivery_Type");
        initCityCode = getIntent().getStringExtra("initCityCode");
        initDistrictCode = getIntent().getStringExtra("initDistrictCode");
        // For 零担发货 the volume and weight rows are shown, and the capacity limits are requested at
        // once so that btnOk has them to compare against.
        if (TextUtils.equals("零担发货", fromPage)) {
            cubicLayout.setVisibility(View.VISIBLE);
            weightLayout.setVisibility(View.VISIBLE);
            orderCapacity();
        } else {
            cubicLayout.setVisibility(View.GONE);
            weightLayout.setVisibility(View.GONE);
        }
        // Only the visible case is set here; otherwise multipleView keeps the visibility it has in
        // the layout.
        if (multipleSend) {
            multipleView.setVisibility(View.VISIBLE);
        }
        addEndAddressParameter = (AddEndAddressParameter) getIntent().getSerializableExtra("AddEndAddressParameter");
        endAddressPosition = getIntent().getIntExtra("endAddressPosition", -1);

        //编辑地址，数据加载
        if (addEndAddressParameter != null) {
            mCityName = addEndAddressParameter.getCityName();
            mCityCode = addEndAddressParameter.getCityCode();
            mAreaName = addEndAddressParameter.getAreaName();
            mAreaCode = addEndAddressParameter.getAreaCode();
            mLng = addEndAddressParameter.getLng();
            mLat = addEndAddressParameter.getLat();
            mPoiId = addEndAddressParameter.getPoiId();
            // City and area are joined without a separator here, whereas the result handlers
            // insert a space between them.
            cityName.setText(mCityName + mAreaName);
            addressName.setText(addEndAddressParameter.getAddr());
            detailAddressName.setText(addEndAddressParameter.getDetailedAddr());
            sendToName.setText(addEndAddressParameter.getSendToName());
            sendToMobile.setText(addEndAddressParameter.getSendToMobile());
            // Goods, receipt and collection values are restored only when multipleSend is true.
            if (multipleSend) {
                sendToDec.setText(addEndAddressParameter.getSendToDec());
                sendToNum.setText(addEndAddressParameter.getSendToNum());
                sendToSignforway.setText(addEndAddressParameter.getSendToSignforwayText());
                // The tag holds the option code. A non-empty code means an option that needs a
                // count, so its row is shown; agentFlagLayer follows the same pattern below.
                sendToSignforway.setTag(addEndAddressParameter.getSendToSignforwayValue());
                if (!TextUtils.isEmpty(addEndAddressParameter.getSendToSignforwayValue())) {
                    signforNumLayer.setVisibility(View.VISIBLE);
                }
                sendToSignforNum.setText(addEndAddressParameter.getSendToSignforNum());
                agentFlagLayer.setText(addEndAddressParameter.getAgentFlagLayerText());
                agentFlagLayer.setTag(addEndAddressParameter.getAgentFlagLayerValue());
                if (!TextUtils.isEmpty(addEndAddressParameter.getAgentFlagLayerValue())) {
                    agentAmountLayer.setVisibility(View.VISIBLE);
                }
                agentAmountforNum.setText(addEndAddressParameter.getAgentAmount());
                cubic.setText(addEndAddressParameter.getCubic());
                weight.setText(addEndAddressParameter.getWeight());

                // Each stored id goes into both imageIdList and the adapter, which keeps grid
                // position i + 1 equal to list index i.
                String[] imageIDs = addEndAddressParameter.getImageIDs();
                List<String> goodsImageList = new ArrayList<>();
                for (int i = 0; i < imageIDs.length; i++) {
                    imageIdList.add(imageIDs[i]);
                    goodsImageList.add(imageIDs[i]);
                }
                imageAdapter.addData(goodsImageList);
            }
        }
    }

    private void initRecyclerView() {
        // A three-column grid. The adapter starts with only the upload tile.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        imageAdapter = new ImageAdapter();
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Requests the channel's maximum load and volume. The result arrives asynchronously through
     * addSubscription. onSuccess stores both limits, while onFailure only shows the message and
     * leaves them null, which makes btnOk request them again.
     */
    private void orderCapacity() {
        OrderCapacityParameter orderCapacityParameter = new OrderCapacityParameter();
        orderCapacityParameter.setChannelNo(channelNo);
        orderCapacityParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        addSubscription(apiStores.orderCapacity(orderCapacityParameter), new ApiCallback<OrderCapacityModel>() {
            @Override
            public void onSuccess(OrderCapacityModel model) {
                maxLoad = model.getData().getMaxLoad();
                maxVolume = model.getData().getMaxVolume();
            }

            @Override
            public void onFailure(int code, String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * One handler serves all seven clickable views and chooses the action by id. The screens it
     * starts report back through onActivityResult under the request codes passed here.
     */
    @OnClick({R.id.cityNameLayout, R.id.addressNameLayout, R.id.userAddressClick, R.id.selectPhonePeople, R.id.sendToSignforwayLayout, R.id.agentFlagLayerLayout, R.id.btnOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityNameLayout:
                // Opens the picker for destination cities and passes the delivery type plus the
                // initial city and district codes.
                startActivityForResult(new Intent(mActivity, SelectAddressActivity.class)
                        .putExtra(AppConstants.SELECT_ADDRESS_TYPE, AppConstants.SELECT_ADDRESS_DEST_CITIES)
                        .putExtra("delivery_Type", deliveryType)
                        .putExtra("initCityCode", initCityCode)
                        .putExtra("initDistrictCode", initDistrictCode), AppConstants.SELECT_ADDRESS_REQUEST_CODE);
                break;
            case R.id.addressNameLayout:
                // Address search is allowed only after a city is chosen, and it is limited to
                // mAreaCode. Request code 4 is matched in onActivityResult.
                if (cityName.getText().toString().equals("")) {
                    ToastUtil.show(this, "请先选择城市");
                } else {
                    startActivityForResult(new Intent(mActivity, AddressSearchActivity.class).putExtra("areaCode", mAreaCode), 4);
                }
                break;
            case R.id.userAddressClick:
                if (cityName.getText().toString().equals("")) {
                    ToastUtil.show(this, "请先选择城市");
                } else {
                    // Saved addresses are filtered by the current city name, and the second
                    // ADDR_TYPE entry is passed as the address type.
                    startActivityForResult(new Intent(mActivity, UserAddressSelectActivity.class)
                            .putExtra("AddressType", AppConstants.ADDR_TYPE[1])
                            .putExtra("cityName", mCityName), AppConstants.USER_ADDRESS_LOCAL_REQUEST_CODE);
                }
                break;
            case R.id.selectPhonePeople:
                // Opens the system contact picker; the chosen contact's Uri comes back in
                // onActivityResult.
                Intent intentContacts = new Intent();
                intentContacts.setAction(Intent.ACTION_PICK);
                intentContacts.setData(android.provider.ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intentContacts, AppConstants.CONTACT_REQUEST_CODE);
                break;
            case R.id.sendToSignforwayLayout:
                sendToSignforway();
                break;
            case R.id.agentFlagLayerLayout:
                agentFlagLayer();
                break;
            case R.id.btnOk:
                btnOk();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The result is built
     * and the screen finished only when every check passes. The base checks always apply, the
     * goods, receipt and collection checks apply only when multipleSend is true, and the volume
     * and weight checks apply only for 零担发货.
     */
    private void btnOk() {
        if (cityName.getText().toString().equals("")) {
            ToastUtil.show(this, "请先选择城市");
        } else if (addressName.getText().toString().equals("")) {
            ToastUtil.show(this, "请选择收货地址");
        } else if (sendToName.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写收货人姓名");
        } else if (sendToMobile.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写收货人手机号码");
        } else if (!AndroidUtils.checkMobile(sendToMobile.getText().toString().trim())) {
            ToastUtil.show(this, "请填写正确的手机号码");
        } else {
            if (multipleSend) {
                if (TextUtils.equals("零担发货", fromPage)) {
                    // If the limits have not arrived yet, they are requested again and nothing is
                    // submitted; the user has to tap again.
                    if (maxVolume == null || maxLoad == null) {
                        ToastUtil.show(this, "正在获取运力信息，请稍后重试");
                        orderCapacity();
                        return;
                    }
                    if (TextUtils.isEmpty(cubic.getText())) {
                        ToastUtil.show(this, "请填写总体积");
                        return;
                    }
                    // Float.parseFloat throws on text that is not a number. The limit comes from
                    // orderCapacity, which is requested again above if it has not arrived.
                    try {
                        // Example: with maxVolume "10" and cubic "12.5", 12.5 > 10, so the toast
                        // shows and the method returns. A value equal to the limit passes.
                        if (Float.parseFloat(cubic.getText().toString()) > Float.parseFloat(maxVolume)) {
                            ToastUtil.show(this, "总体积不得超过" + maxVolume);
                            return;
                        }
                        if (TextUtils.isEmpty(weight.getText())) {
                            ToastUtil.show(this, "请填写总重量");
                            return;
                        }
                        if (Float.parseFloat(weight.getText().toString()) > Float.parseFloat(maxLoad)) {
                            ToastUtil.show(this, "总重量不得超过" + maxLoad);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "请填写正确的总体积和总重量");
                        return;
                    }
                }
                if (sendToDec.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写物品描述");
                    return;
                }
                if (sendToNum.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写物品数量");
                    return;
                }
                if (sendToSignforway.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写物品回单/收条");
                    return;
                }
                // A receipt count is required only while its row is visible, which is after a
                // receipt option with a code was chosen or restored.
                if (signforNumLayer.getVisibility() == View.VISIBLE) {
                    if (sendToSignforNum.getText().toString().equals("")) {
                        ToastUtil.show(this, "请填写物品回单数量");
                        return;
                    }
                }
                if (agentFlagLayer.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写代收款");
                    return;
                }
                if (agentAmountLayer.getVisibility() == View.VISIBLE) {
                    if (agentAmountforNum.getText().toString().equals("")) {
                        ToastUtil.show(this, "请填写代收款金额");
                        return;
                    }
                }
            }
            // A new parameter is built instead of updating the one passed in, so every value comes
            // from the current fields and views. This local shadows the field of the same name.
            AddEndAddressParameter addEndAddressParameter = new AddEndAddressParameter();
            addEndAddressParameter.setCityName(mCityName);
            addEndAddressParameter.setCityCode(mCityCode);
            addEndAddressParameter.setAreaName(mAreaName);
            addEndAddressParameter.setAreaCode(mAreaCode);
            addEndAddressParameter.setLat(mLat);
            addEndAddressParameter.setLng(mLng);
            addEndAddressParameter.setPoiId(mPoiId);

            addEndAddressParameter.setAddr(addressName.getText().toString());
            addEndAddressParameter.setDetailedAddr(detailAddressName.getText().toString());
            addEndAddressParameter.setSendToName(sendToName.getText().toString());
            addEndAddressParameter.setSendToMobile(sendToMobile.getText().toString());
            // Without multipleSend, only location, address and contact are returned, and the other
            // values stay unset in the result.
            if (multipleSend) {
                addEndAddressParameter.setSendToDec(sendToDec.getText().toString());
                addEndAddressParameter.setSendToNum(sendToNum.getText().toString());
                addEndAddressParameter.setCubic(cubic.getText().toString());
                addEndAddressParameter.setWeight(weight.getText().toString());
                addEndAddressParameter.setSendToSignforwayText(sendToSignforway.getText().toString());
                // The tags read here were set by the popup menus or restored in initData.
                addEndAddressParameter.setSendToSignforwayValue(sendToSignforway.getTag().toString());
                addEndAddressParameter.setSendToSignforNum(sendToSignforNum.getText().toString());
                addEndAddressParameter.setAgentFlagLayerText(agentFlagLayer.getText().toString());
                addEndAddressParameter.setAgentFlagLayerValue(agentFlagLayer.getTag().toString());
                addEndAddressParameter.setAgentAmount(agentAmountforNum.getText().toString());

                // Copies the uploaded ids in display order.
                imageIds = imageIdList.toArray(new String[imageIdList.size()]);
                addEndAddressParameter.setImageIDs(imageIds);
            }

            // The address goes back under the same key it was received with, together with the
            // launch position.
            Intent intent = new Intent();
            intent.putExtra("AddEndAddressParameter", addEndAddressParameter);
            intent.putExtra("endAddressPosition", endAddressPosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Shows a popup of three collection options anchored to the field. The chosen title becomes
     * the field's text, and its order picks the code stored in the tag and decides whether the
     * amount row shows.
     */
    private void agentFlagLayer() {
        PopupMenu menu = new PopupMenu(this, agentFlagLayer);//第二个参数是绑定的那个view
        //获取菜单
        menu.getMenu().setGroupCheckable(0, true, true);
        menu.getMenu().add(0, 0, 0, "无需代收款");
        menu.getMenu().add(0, 1, 1, "代收货款");
        menu.getMenu().add(0, 2, 2, "代收运费");
        //点击事件
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                agentFlagLayer.setText(item.getTitle());
                agentFlagLayer.setTag("");
                // Order 0 means no collection: the amount row hides and its text is cleared, so an
                // old amount is not returned. Orders 1 and 2 each store their own code and show
                // the amount row.
                if (item.getOrder() == 0) {
                    agentAmountLayer.setVisibility(View.GONE);
                    agentAmountforNum.setText("");
                    agentFlagLayer.setTag("");
                } else if (item.getOrder() == 1) {
                    agentAmountLayer.setVisibility(View.VISIBLE);
                    agentFlagLayer.setTag("01.goodspayment");
                } else if (item.getOrder() == 2) {
                    agentAmountLayer.setVisibility(View.VISIBLE);
                    agentFlagLayer.setTag("02.carriage");
                }
                return false;
            }
        });
        //展示显示
        menu.show();
    }

    /**
     * Shows a popup of four receipt options anchored to the field. The chosen title becomes the
     * text, and its order picks the code stored in the tag and decides whether the count row
     * shows.
     */
    private void sendToSignforway() {
        PopupMenu menu = new PopupMenu(this, sendToSignforway);//第二个参数是绑定的那个view
        //获取菜单
        menu.getMenu().setGroupCheckable(0, true, true);
        menu.getMenu().add(0, 0, 0, "无需回单");
        menu.getMenu().add(0, 1, 1, "纸质签字回单");
        menu.getMenu().add(0, 2, 2, "纸质盖章回单");
        menu.getMenu().add(0, 3, 3, "纸质签字盖章回单");
        //点击事件
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sendToSignforway.setText(item.getTitle());
                sendToSignforway.setTag("");
                // Order 0 hides the count row and clears its text. Orders 1 to 3 each store their
                // own code and show the row, which btnOk then requires to be filled.
                if (item.getOrder() == 0) {
                    signforNumLayer.setVisibility(View.GONE);
                    sendToSignforNum.setText("");
                    sendToSignforway.setTag("");
                } else if (item.getOrder() == 1) {
                    sendToSignforway.setTag("01.sign");
                    signforNumLayer.setVisibility(View.VISIBLE);
                } else if (item.getOrder() == 2) {
                    sendToSignforway.setTag("02.stamp");
                    signforNumLayer.setVisibility(View.VISIBLE);
                } else if (item.getOrder() == 3) {
                    sendToSignforway.setTag("30.all");
                    signforNumLayer.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        //展示显示
        menu.show();
    }

    /**
     * 获取手机通讯录联系人人姓名及电话号码
     *
     * @param uri 选中联系人的Uri
     * @return 两个元素的一维数组
     */
    private String[] getPhoneContacts(Uri uri) {
        // Both entries stay null when the contact query returns no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The contact's own row supplies both the name and the _ID used to find its phone
            // rows.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Only the first phone row of the contact is read. contact[1] stays null if the phone
            // cursor is null or empty.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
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

    /**
     * Handles the results of all child screens. Only RESULT_OK is acted on, and each block matches
     * one request code, so a cancelled pick leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("resultCode=" + resultCode + ",requestCode=" + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.SELECT_ADDRESS_REQUEST_CODE) {
                selectAddressModel = (CityCommonModel) data.getSerializableExtra("SelectAddressModel");
                cityPosition = data.getIntExtra("cityPosition", 0);
                areaPosition = data.getIntExtra("areaPosition", 0);

                // cityPosition selects the city in the returned list, and areaPosition selects the
                // area within that city; both default to 0 when the extra is absent.
                cityList = selectAddressModel.getData();
                areaList = selectAddressModel.getData().get(cityPosition).getAreaList();
                mCityName = cityList.get(cityPosition).getCityName();
                mCityCode = cityList.get(cityPosition).getCityCode();
                mAreaName = areaList.get(areaPosition).getAreaName();
                mAreaCode = areaList.get(areaPosition).getAreaCode();

                cityName.setText(mCityName + " " + mAreaName);

                // A new city clears the street address and its detail, so btnOk asks for an
                // address again before it returns.
                addressName.setText("");
                detailAddressName.setText("");
            }
            // The address search result sets city, area, address and coordinates together, all
            // from one search result.
            if (requestCode == 4) {
                AddressSearchModel addressSearchModel = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");
                mCityName = addressSearchModel.getCityName();
                mCityCode = addressSearchModel.getCityCode();
                mAreaName = addressSearchModel.getAdName();
                mAreaCode = addressSearchModel.getAdCode();

                cityName.setText(mCityName + " " + mAreaName);
                addressName.setText(addressSearchModel.getAddress());
                detailAddressName.setText(addressSearchModel.getDetailAddress());

                mLng = addressSearchModel.getLongitude();
                mLat = addressSearchModel.getLatitude();
                mPoiId = addressSearchModel.getPoiUid();
            }
            if (requestCode == AppConstants.CONTACT_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                //处理返回的data
                Uri result = data.getData();
                try {
                    String[] contact = getPhoneContacts(result);
                    LogUtil.d("contactName = " + contact[0] + ",contactMobile =" + contact[1]);
                    // Spaces are removed before validation. For example, a number saved as "138
                    // 1234 5678" is checked and filled in as "13812345678". A missing number
                    // becomes empty and fails the check.
                    String contactMobile = contact[1] == null ? "" : contact[1].replaceAll(" ", "");
                    if (RegexUtil.checkMobile(contactMobile)) {
                        sendToName.setText(contact[0]);
                        sendToMobile.setText(contactMobile);
                    } else {
                        toastShow(getString(R.string.selectValidPhone));
                    }
                } catch (Exception e) {
                    // Any exception while reading the contact is treated as missing contacts
                    // permission, and the dialog's button closes this screen.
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
            // A saved address fills location, address and both contact fields in one step.
            if (requestCode == AppConstants.USER_ADDRESS_LOCAL_REQUEST_CODE) {
                UserAddressAddEditParameter userAddressAddEditParameter = (UserAddressAddEditParameter) data.getSerializableExtra("USER_ADDRESS_LOCAL");
                cityName.setText(userAddressAddEditParameter.getCityName() + " " + userAddressAddEditParameter.getAreaName());
                mCityName = userAddressAddEditParameter.getCityName();
                mCityCode = userAddressAddEditParameter.getCityCode();
                mAreaName = userAddressAddEditParameter.getAreaName();
                mAreaCode = userAddressAddEditParameter.getAreaCode();
                mLng = userAddressAddEditParameter.getLng();
                mLat = userAddressAddEditParameter.getLat();
                mPoiId = userAddressAddEditParameter.getPoiId();
                addressName.setText(userAddressAddEditParameter.getAddr());
                detailAddressName.setText(userAddressAddEditParameter.getDetailedAddr());
                sendToName.setText(userAddressAddEditParameter.getContact());
                sendToMobile.setText(userAddressAddEditParameter.getMobile());
            }
            // The camera has finished: the photo at goodsImageCameraPath is sent to cropping, and
            // the crop's output path is kept for the upload.
            if (requestCode == AppConstants.GOODS_IMAGE_CAMERA_REQUEST_CODE) {
                goodsImageScalePath = AndroidUtils.startUCrop(mActivity, goodsImageCameraPath, AppConstants.GOODS_IMAGE_CROP_REQUEST_CODE, 1, 1);
            }
            if (requestCode == AppConstants.GOODS_IMAGE_CROP_REQUEST_CODE) {
                // Cropping has finished: the cropped file is uploaded under a progress dialog,
                // which onFinish dismisses on success or failure.
                showProgressDialog();
                addSubscription(apiStores.uploadPicture(AndroidUtils.getPictureBody(goodsImageScalePath)), new ApiCallback<UploadPictureModel>() {
                    @Override
                    public void onSuccess(UploadPictureModel model) {
                        String imageId = model.getData().getImageId();
                        LogUtil.d("imageId=" + imageId);

                        // The id is added to imageIdList and to the adapter together, which keeps
                        // the one-position offset between them.
                        imageIdList.add(imageId);

                        List<String> goodsImageList = new ArrayList<>();
                        goodsImageList.add(imageId);
                        imageAdapter.addData(goodsImageList);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toastShow(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * A grid of goods images whose first entry is the placeholder "0", drawn as the upload tile.
     * Every later entry is an image id loaded from the image server.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        private List<String> goodsImageList = new ArrayList<>();

        public ImageAdapter() {
            // The placeholder reserves position 0 for the upload tile, so getItemCount is always
            // one more than the number of images.
            goodsImageList.add("0");
        }

        /**
         * Appends the ids and redraws the whole grid.
         */
        public void addData(List<String> goodsImageList) {
            this.goodsImageList.addAll(goodsImageList);
            notifyDataSetChanged();
        }

        public void removeData(int index) {
            goodsImageList.remove(index);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_image_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position 0 never reads its list entry. Every other position builds its URL as
            // ApiStores.API_IMAGE_URL followed by the id.
            if (position == 0) {
                ImageLoader.load(mActivity, R.mipmap.upload, holder.goodsImage);
            } else {
                ImageLoader.load(mActivity, ApiStores.API_IMAGE_URL + goodsImageList.get(position), holder.goodsImage);
            }
        }

        @Override
        public int getItemCount() {
            return goodsImageList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.goodsImage)
            ImageView goodsImage;
            @Bind(R.id.root)
            LinearLayout root;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition gives the tile's current place in the grid, and that
                        // place decides between upload and view.
                        int position = getLayoutPosition();
                        if (position == 0) {
                            // New photos are allowed while fewer than five ids are held, so there
                            // are at most five images; with five, a tap only shows the limit
                            // message.
                            if (imageIdList.size() < 5) {
                                if (!AndroidUtils.isCamera()) {
                                    AndroidUtils.cameraTipDialog(mActivity);
                                } else {
                                    // The returned photo path is kept for the camera result
                                    // handled in onActivityResult.
                                    goodsImageCameraPath = AndroidUtils.startCamera(mActivity, AppConstants.GOODS_IMAGE_CAMERA_REQUEST_CODE);
                                }
                            } else {
                                toastShow(getString(R.string.maxPickCount));
                            }
                        } else {
                            // An image tile opens the viewer with the whole id list and the index
                            // shifted back by one; for example, grid position 2 shows imageIdList
                            // entry 1.
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("imageIdList", (Serializable) imageIdList);
                            intent.putExtra("position", position - 1);
                            mActivity.startActivity(intent);
                        }
                    }
                });
            }
        }
    }
}
