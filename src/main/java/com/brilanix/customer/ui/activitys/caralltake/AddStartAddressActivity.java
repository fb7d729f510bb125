/*
 * Shows a form for the sending side of an order, prefilled from an AddStartAddressParameter extra
 * when the caller sends one. The user picks a city and district and a street address, either from
 * a search screen or the address book, and enters a contact name and mobile number. When
 * multipleCarry is on, the form also takes goods details, receipt and collection options, and
 * photos; the camera is offered only while fewer than five photos are held. Picker screens report
 * back through onActivityResult, which copies their values into the location fields. Pressing OK
 * validates the form, packs it into a new parameter object and returns it with the caller's
 * startAddressPosition. ImageAdapter keeps a placeholder at index 0 with the image ids after it,
 * in step with imageIdList.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.brilanix.customer.parameter.AddStartAddressParameter;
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
 * 一键叫车添加发货人地址
 */
public class AddStartAddressActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.cityName)
    TextView cityName;
    @Bind(R.id.cityNameLayout)
    RelativeLayout cityNameLayout;
    @Bind(R.id.addressName)
    TextView addressName;
    @Bind(R.id.userAddressClick)
    Button userAddressClick;
    @Bind(R.id.addressNameLayout)
    RelativeLayout addressNameLayout;
    @Bind(R.id.detailAddressName)
    TextView detailAddressName;
    @Bind(R.id.sendFromName)
    EditText sendFromName;
    @Bind(R.id.selectPhonePeople)
    ImageView selectPhonePeople;
    @Bind(R.id.sendFromMobile)
    EditText sendFromMobile;
    @Bind(R.id.cubic)
    EditText cubic;
    @Bind(R.id.cubicLayout)
    RelativeLayout cubicLayout;
    @Bind(R.id.weight)
    EditText weight;
    @Bind(R.id.weightLayout)
    RelativeLayout weightLayout;
    @Bind(R.id.sendToDec)
    EditText sendToDec;
    @Bind(R.id.sendToNum)
    EditText sendToNum;
    @Bind(R.id.sendToSignforway)
    TextView sendToSignforway;
    @Bind(R.id.sendToSignforwayLayout)
    RelativeLayout sendToSignforwayLayout;
    @Bind(R.id.sendToSignforNum)
    EditText sendToSignforNum;
    @Bind(R.id.signforNumLayer)
    RelativeLayout signforNumLayer;
    @Bind(R.id.agentFlagLayer)
    TextView agentFlagLayer;
    @Bind(R.id.agentFlagLayerLayout)
    RelativeLayout agentFlagLayerLayout;
    @Bind(R.id.agentAmountforNum)
    EditText agentAmountforNum;
    @Bind(R.id.agentAmountLayer)
    RelativeLayout agentAmountLayer;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.multipleView)
    LinearLayout multipleView;
    @Bind(R.id.btnOk)
    Button btnOk;


    /**
     * Coordinates and place id of the chosen address. They are filled only from the incoming
     * parameter, the address book or the search result, and are copied unchanged into the returned
     * parameter.
     */
    private String mLng;
    private String mLat;
    private String mPoiId;

    /**
     * Code and name of the chosen city and district. Each of the three sources overwrites all four
     * values, and mAreaCode is what the search screen receives as areaCode.
     */
    private String mCityCode;
    private String mCityName;
    private String mAreaCode;
    private String mAreaName;

    /**
     * Indexes into the city list of selectAddressModel and into the chosen city's area list, as
     * returned by the city picker. Each is 0 when the result omits it.
     */
    private int cityPosition = 0;
    private int areaPosition = 0;
    /**
     * Slot of this address in the caller's list. It is received and returned unchanged, and is -1
     * when the caller sent none.
     */
    private int startAddressPosition = -1;

    private CityCommonModel selectAddressModel;

    //省市区集合
    private List<CityCommonModel.DataBean> cityList = new ArrayList<>();
    private List<CityCommonModel.DataBean.AreaListBean> areaList = new ArrayList<>();
    private AddStartAddressParameter addStartAddressParameter;

    /**
     * Ids of the uploaded goods photos, in the same order as the adapter list without its
     * placeholder. Adapter position p therefore shows imageIdList entry p - 1.
     */
    private List<String> imageIdList = new ArrayList<>();
    /**
     * Array form of imageIdList, rebuilt at submit time because the parameter takes a String
     * array.
     */
    private String[] imageIds = new String[]{};

    private ImageAdapter imageAdapter;

    /**
     * The camera path is set before the camera starts and is read when its result arrives. The
     * crop path is set when cropping starts and is read by the upload step, so both must keep
     * their values until onActivityResult.
     */
    private String goodsImageCameraPath;
    private String goodsImageScalePath;
    /**
     * Decides whether the goods section is shown and validated. It is true when the caller sends
     * no flag.
     */
    private boolean multipleCarry = true;

    /**
     * Both values are only forwarded, untouched, to the city picker.
     */
    private String fristInitCityCode;
    private String deliveryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_start_address);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        initToolbar("发货地址");

        // initRecyclerView must run before initData, because prefilling photos calls
        // imageAdapter.addData and the adapter is created in initRecyclerView.
        initRecyclerView();
        initData();

    }

    private void initData() {
        multipleCarry = getIntent().getBooleanExtra("multipleCarry", true);
        fristInitCityCode = getIntent().getStringExtra("fristInitCityCode");
        deliveryType = getIntent().getStringExtra("delivery_Type");
        // The goods section is only made visible here. With multipleCarry false it keeps its
        // layout visibility, and btnOk skips its checks.
        if (multipleCarry) {
            multipleView.setVisibility(View.VISIBLE);
        }

        addStartAddressParameter = (AddStartAddressParameter) getIntent().getSerializableExtra("AddStartAddressParameter");
        startAddressPosition = getIntent().getIntExtra("startAddressPosition", -1);
        // Without a parameter the form starts empty, and the location fields stay null until a
        // picker fills them.
        if (addStartAddressParameter != null) {
            mCityName = addStartAddressParameter.getInitCity();
            mCityCode = addStartAddressParameter.getInitCityCode();
            mAreaName = addStartAddressParameter.getInitDistrict();
            mAreaCode = addStartAddressParameter.getInitDistrictCode();
            mLng = addStartAddressParameter.getInitLng();
            mLat = addStartAddressParameter.getInitLat();
            mPoiId = addStartAddressParameter.getInitPoiId();

            // City and district are joined without a separator here, while the three picker
            // results join them with a space.
            cityName.setText(mCityName + mAreaName);
            addressName.setText(addStartAddressParameter.getInitAddr());
            detailAddressName.setText(addStartAddressParameter.getInitAddrEx());
            sendFromName.setText(addStartAddressParameter.getInitContact());
            sendFromMobile.setText(addStartAddressParameter.getInitMobile());

            if (multipleCarry) {
                sendToDec.setText(addStartAddressParameter.getDescr());
                sendToNum.setText(addStartAddressParameter.getQty());
                sendToSignforway.setText(addStartAddressParameter.getSignWay());
                // The tag holds the option code and the text holds its label. A non-empty code
                // shows the receipt-count row, matching what the popup menu does for every option
                // except the first.
                sendToSignforway.setTag(addStartAddressParameter.getSignWayValue());
                if (!TextUtils.isEmpty(addStartAddressParameter.getSignWayValue())) {
                    signforNumLayer.setVisibility(View.VISIBLE);
                }
                sendToSignforNum.setText(addStartAddressParameter.getReceiptNum());
                agentFlagLayer.setText(addStartAddressParameter.getAgentFeeType());
                agentFlagLayer.setTag(addStartAddressParameter.getAgentFeeTypeValue());
                if (!TextUtils.isEmpty(addStartAddressParameter.getAgentFeeTypeValue())) {
                    agentAmountLayer.setVisibility(View.VISIBLE);
                }
                agentAmountforNum.setText(addStartAddressParameter.getAgentAmount());
                cubic.setText(addStartAddressParameter.getCubic());
                weight.setText(addStartAddressParameter.getWeight());

                // Each prefilled id goes into both imageIdList and the adapter, so the one-slot
                // offset between them holds.
                String[] imageIDs = addStartAddressParameter.getImageIDs();
                List<String> goodsImageList = new ArrayList<>();
                for (int i = 0; i < imageIDs.length; i++) {
                    imageIdList.add(imageIDs[i]);
                    goodsImageList.add(imageIDs[i]);
                }
                // The ids are added after the placeholder, so the first one lands at adapter
                // position 1.
                imageAdapter.addData(goodsImageList);

            }


        }

    }

    private void initRecyclerView() {
        // A grid with three columns whose first cell is the upload placeholder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        imageAdapter = new ImageAdapter();
        recyclerView.setAdapter(imageAdapter);

    }


    @OnClick({R.id.cityNameLayout, R.id.addressNameLayout, R.id.userAddressClick, R.id.selectPhonePeople
            , R.id.sendToSignforwayLayout, R.id.agentFlagLayerLayout, R.id.btnOk})
    public void onClick(View view) {
        // Each case either starts another screen or opens a popup menu. Results from the started
        // screens come back in onActivityResult under the request code given here.
        switch (view.getId()) {
            case R.id.cityNameLayout:
                // The city picker receives fristInitCityCode, startAddressPosition and
                // deliveryType, and its result arrives under SELECT_ADDRESS_REQUEST_CODE.
                startActivityForResult(new Intent(mActivity, SelectAddressActivity.class)
                        .putExtra(AppConstants.SELECT_ADDRESS_TYPE, AppConstants.SELECT_ADDRESS_INIT_CITIES)
                        .putExtra("fristInitCityCode", fristInitCityCode)
                        .putExtra("startAddressPosition", startAddressPosition)
                        .putExtra("delivery_Type", deliveryType)
                        , AppConstants.SELECT_ADDRESS_REQUEST_CODE);
                break;

            case R.id.addressNameLayout:

                // An empty city label blocks both address pickers, since the search is given
                // mAreaCode and the address book is given mCityName.
                if (cityName.getText().toString().equals("")) {
                    ToastUtil.show(this, "请先选择城市");
                } else {
                    // Request code 4 is a plain literal that onActivityResult checks as the same
                    // literal, so both must change together.
                    startActivityForResult(new Intent(mActivity, AddressSearchActivity.class)
                            .putExtra("areaCode", mAreaCode)
                            , 4);
                }
                break;

            case R.id.userAddressClick:
                if (cityName.getText().toString().equals("")) {
                    ToastUtil.show(this, "请先选择城市");
                } else {
                    startActivityForResult(new Intent(mActivity, UserAddressSelectActivity.class)
                                    .putExtra("AddressType", AppConstants.ADDR_TYPE[0])
                                    .putExtra("cityName", mCityName)
                            , AppConstants.USER_ADDRESS_LOCAL_REQUEST_CODE);
                }
                break;

            case R.id.selectPhonePeople:
                Intent intentContacts = new Intent();
                // Opens the system contact list. The chosen contact's URI returns as the data of
                // the result intent.
                intentContacts.setAction("android.intent.action.PICK");
                intentContacts.setData(ContactsContract.Contacts.CONTENT_URI);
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
     * Validates in a fixed order and stops at the first problem with a toast. For example, with a
     * city chosen but no street address, only the address message appears and nothing is returned.
     */
    private void btnOk() {
        if (cityName.getText().toString().equals("")) {
            ToastUtil.show(this, "请先选择城市");
        }else if (addressName.getText().toString().equals("")) {
            ToastUtil.show(this, "请选择发货地址");
        } else if (sendFromName.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写发货人姓名");
        } else if (sendFromMobile.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写发货人手机号码");
        } else if (!AndroidUtils.checkMobile(sendFromMobile.getText().toString().trim())) {
            ToastUtil.show(this, "请填写正确的手机号码");
        } else {
            if (multipleCarry) {
                if (sendToDec.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写物品描述");
                    return;
                } else if (sendToNum.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写物品数量");
                    return;
                } else if (sendToSignforway.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写物品回单/收条");
                    return;
                } else if (signforNumLayer.getVisibility() == View.VISIBLE &&
                        sendToSignforNum.getText().toString().equals("")) {
                    // Reached only when the receipt-count row is visible and the count is empty. A
                    // hidden row means the first receipt option, which needs no count.
                    ToastUtil.show(this, "请填写物品回单数量");
                    return;
                } else if (agentFlagLayer.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写代收款");
                    return;
                } else if (agentAmountLayer.getVisibility() == View.VISIBLE &&
                        agentAmountforNum.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写代收款金额");
                    return;
                }
            }

            // A fresh parameter is built rather than editing the incoming one, so any field not
            // set below keeps its default in the result.
            AddStartAddressParameter parameter = new AddStartAddressParameter();

            parameter.setInitCity(mCityName);
            parameter.setInitCityCode(mCityCode);
            parameter.setInitDistrict(mAreaName);
            parameter.setInitDistrictCode(mAreaCode);
            parameter.setInitLat(mLat);
            parameter.setInitLng(mLng);
            parameter.setInitPoiId(mPoiId);

            parameter.setInitAddr(addressName.getText().toString());
            parameter.setInitAddrEx(detailAddressName.getText().toString());
            parameter.setInitContact(sendFromName.getText().toString());
            // The mobile number is trimmed only for the format check above. The untrimmed text is
            // what gets stored here.
            parameter.setInitMobile(sendFromMobile.getText().toString());
            if (multipleCarry) {
                // The description text fills both the name and the descr fields.
                parameter.setName(sendToDec.getText().toString());
                parameter.setDescr(sendToDec.getText().toString());
                parameter.setQty(sendToNum.getText().toString());
                parameter.setCubic(cubic.getText().toString());
                parameter.setWeight(weight.getText().toString());

                parameter.setSignWay(sendToSignforway.getText().toString());
                // The tag is read as the option code. It was set either by the popup handler or
                // from the incoming parameter.
                parameter.setSignWayValue(sendToSignforway.getTag().toString());

                parameter.setReceiptNum(sendToSignforNum.getText().toString());

                parameter.setAgentFeeType(agentFlagLayer.getText().toString());
                parameter.setAgentFeeTypeValue(agentFlagLayer.getTag().toString());
                parameter.setAgentAmount(agentAmountforNum.getText().toString());
                imageIds = imageIdList.toArray(new String[imageIdList.size()]);
                parameter.setImageIDs(imageIds);
            }

            Intent intent = new Intent();
            intent.putExtra("AddStartAddressParameter", parameter);
            // startAddressPosition is sent back, so the caller receives the same slot index it
            // passed in.
            intent.putExtra("startAddressPosition", startAddressPosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.d("resultCode=" + resultCode + ",requestCode=" + requestCode);

        // Results other than RESULT_OK are ignored, so the form keeps its earlier values. Each
        // request code is then tested in its own if.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.SELECT_ADDRESS_REQUEST_CODE) {
                selectAddressModel = (CityCommonModel) data.getSerializableExtra("SelectAddressModel");
                cityPosition = data.getIntExtra("cityPosition", 0);
                areaPosition = data.getIntExtra("areaPosition", 0);

                // The lists are replaced by the picker's model, and the two positions index into
                // them. For example, cityPosition 2 and areaPosition 0 select the third city and
                // that city's first district.
                cityList = selectAddressModel.getData();
                areaList = selectAddressModel.getData().get(cityPosition).getAreaList();

                mCityName = cityList.get(cityPosition).getCityName();
                mCityCode = cityList.get(cityPosition).getCityCode();

                mAreaName = areaList.get(areaPosition).getAreaName();
                mAreaCode = areaList.get(areaPosition).getAreaCode();

                cityName.setText(mCityName + " " + mAreaName);
                // Street and detail address are cleared, so the user must pick a street in the new
                // district before btnOk passes.
                addressName.setText("");
                detailAddressName.setText("");
                addressNameLayout.requestFocus();

            }
            //获取用户从地址簿中选取的地址
            if (requestCode == AppConstants.USER_ADDRESS_LOCAL_REQUEST_CODE) {
                // An address-book entry overwrites the location, street and contact fields
                // together.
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
                sendFromName.setText(userAddressAddEditParameter.getContact());
                sendFromMobile.setText(userAddressAddEditParameter.getMobile());

            }
            //获取搜索选取的地址
            if (requestCode == 4) {

                // A search result overwrites the location and street fields but leaves the contact
                // fields as they were.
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
            //读取联系人
            if (requestCode == AppConstants.CONTACT_REQUEST_CODE) {

                // Without data there is no contact URI to read, so the form is left unchanged.
                if (data == null) {
                    return;
                }

                Uri result = data.getData();

                try {
                    // contact[0] is used as the name and contact[1] as the number, here and below.
                    String[] contact = AndroidUtils.getPhoneContacts(mActivity, result);
                    LogUtil.d("contactName = " + contact[0] + ",contactMobile =" + contact[1]);

                    // Spaces are removed before the check, so a number stored with spaces can
                    // still pass. A missing number becomes an empty string and fails the check.
                    String contactMobile = contact[1] == null ? "" : contact[1].replaceAll(" ", "");
                    if (RegexUtil.checkMobile(contactMobile)) {
                        sendFromName.setText(contact[0]);
                        sendFromMobile.setText(contactMobile);

                    } else {
                        toastShow(getString(R.string.selectValidPhone));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading is reported as a missing contacts permission.
                    // Confirming the dialog finishes this screen without setting a result.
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
            //图片裁剪
            if (requestCode == AppConstants.GOODS_IMAGE_CAMERA_REQUEST_CODE) {
                // The camera photo at goodsImageCameraPath is sent to cropping with the arguments
                // 1f and 1f. The returned path is kept for the upload step.
                goodsImageScalePath = AndroidUtils.startUCrop(mActivity,
                        goodsImageCameraPath, AppConstants.GOODS_IMAGE_CROP_REQUEST_CODE, 1f, 1f);
            }
            //异步处理上传的图片
            if (requestCode == AppConstants.GOODS_IMAGE_CROP_REQUEST_CODE) {

                // Uploads the cropped file, and onFinish closes the progress dialog opened here.
                showProgressDialog();
                addSubscription(apiStores.uploadPicture(AndroidUtils.getPictureBody(goodsImageScalePath))
                        , new ApiCallback<UploadPictureModel>() {
                            @Override
                            public void onSuccess(UploadPictureModel model) {
                                String imageId = model.getData().getImageId();
                                LogUtil.d("imageId=" + imageId);

                                // The new id is appended to both imageIdList and the adapter, so
                                // the placeholder offset between them stays at one.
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
     * Shows three options under the collection label, and the item's order picks the code stored
     * as the label's tag. Order 0 clears the tag, hides the amount row and empties the amount.
     * Orders 1 and 2 store their codes and show the amount row, which btnOk then requires to be
     * filled.
     */
    private void agentFlagLayer() {
        PopupMenu menu = new PopupMenu(this, agentFlagLayer);
        menu.getMenu().setGroupCheckable(0, true, true);
        menu.getMenu().add(0, 0, 0, "无需代收款");
        menu.getMenu().add(0, 1, 1, "代收货款");
        menu.getMenu().add(0, 2, 2, "代收运费");

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                agentFlagLayer.setText(item.getTitle());
                // The tag is reset before the order is tested, so an order with no matching branch
                // leaves no stale code.
                agentFlagLayer.setTag("");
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
        menu.show();
    }

    /**
     * Shows four receipt options, and the item's order picks the tag code. Order 0 clears the tag,
     * hides the count row and empties the count. Orders 1 to 3 store their codes and show the
     * count row, which btnOk then requires to be filled.
     */
    private void sendToSignforway() {
        PopupMenu menu = new PopupMenu(this, sendToSignforway);
        menu.getMenu().setGroupCheckable(0, true, true);
        menu.getMenu().add(0, 0, 0, "无需回单");
        menu.getMenu().add(0, 1, 1, "纸质签字回单");
        menu.getMenu().add(0, 2, 2, "纸质盖章回单");
        menu.getMenu().add(0, 3, 3, "纸质签字盖章回单");

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sendToSignforway.setText(item.getTitle());
                sendToSignforway.setTag("");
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
        menu.show();
    }

    /**
     * Grid adapter over a list whose first entry is the placeholder "0", which shows the upload
     * icon. Each later entry is an image id loaded from the server.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {


        private List<String> goodsImageList = new ArrayList<>();

        public ImageAdapter() {
            // With only this placeholder the grid shows a single cell, the upload button.
            goodsImageList.add("0");
        }

        /**
         * Appends the given ids and redraws the whole grid. The callers here pass a new list each
         * time.
         */
        public void addData(List<String> goodsImageList) {
            this.goodsImageList.addAll(goodsImageList);
            notifyDataSetChanged();
        }

        /**
         * The index counts the placeholder, so index 1 is the first photo.
         */
        public void removeData(int index) {
            goodsImageList.remove(index);
            notifyDataSetChanged();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since RecyclerView attaches the cell itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.goods_image_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position, not the stored value, decides the placeholder, so the "0" entry at
            // position 0 is not loaded as an image.
            if (position == 0) {
                ImageLoader.load(mActivity, R.mipmap.upload, holder.goodsImage);
            } else {
                // The image URL is the API_IMAGE_URL prefix followed by the id string.
                ImageLoader.load(mActivity, ApiStores.API_IMAGE_URL
                        + goodsImageList.get(position), holder.goodsImage);
            }

        }

        @Override
        public int getItemCount() {
            return goodsImageList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.goodsImage)
            ImageView goodsImage;

            public ViewHolder(View itemView) {
                super(itemView);
                // The item view is the lookup source, so goodsImage is found inside this cell
                // rather than in the activity.
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 is the upload cell. Any other position p opens the viewer at
                        // imageIdList index p - 1.
                        int position = getLayoutPosition();
                        if (position == 0) {
                            // A new photo is allowed only while fewer than five ids are held. For
                            // example, with five ids the max-count message appears instead of the
                            // camera.
                            if (imageIdList.size() < 5) {
                                if (!AndroidUtils.isCamera()) {
                                    AndroidUtils.cameraTipDialog(mActivity);
                                } else {
                                    // The returned path is where the photo is expected.
                                    // onActivityResult reads it when
                                    // GOODS_IMAGE_CAMERA_REQUEST_CODE comes back.
                                    goodsImageCameraPath = AndroidUtils.startCamera(mActivity, AppConstants.GOODS_IMAGE_CAMERA_REQUEST_CODE);
                                }
                            } else {
                                toastShow(getString(R.string.maxPickCount));
                            }
                        } else {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            // The full id list is passed together with the tapped photo's index in
                            // that list.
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
