/*
 * Registration screen for two account types, chosen with a radio button: a member signs up with a
 * mobile number, SMS code and password, and a company signs up with its name, a province/city/area
 * address and a contact. onCreate binds the views, shows the section for the checked type and
 * requests the address tree, which feeds three cascading popup menus. The code button validates
 * the mobile number, requests an SMS code and, on success, locks itself behind a 60-second
 * countdown. onClick routes every tap, and btnRegister validates the visible form in order and
 * submits the matching request, closing the screen when the server reports success.
 */
package com.brilanix.customer.ui.activitys.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.register.RegisterModel;
import com.brilanix.customer.mvp.selectaddress.SelectAddressModel;
import com.brilanix.customer.mvp.selectaddress.SelectAddressPresenter;
import com.brilanix.customer.mvp.selectaddress.SelectAddressView;
import com.brilanix.customer.mvp.verifycode.VerifyCodeModel;
import com.brilanix.customer.parameter.CompanyRegister;
import com.brilanix.customer.parameter.MemberRegister;
import com.brilanix.customer.parameter.SelectAddressParameter;
import com.brilanix.customer.parameter.VerifyCodeParameter;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.ServerSetting;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;
import com.brilanix.customer.views.activitys.webView.WebActivity_;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.wuxiaolong.androidutils.library.RegexUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements SelectAddressView {

    /**
     * Holds the running code-button countdown so onDestroy can cancel it; it stays null until the
     * first successful code request.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * These view fields are filled by ButterKnife.bind in onCreate; any access before that call
     * sees null.
     */
    @Bind(R.id.personButton)
    RadioButton personButton;
    @Bind(R.id.userMobile)
    EditText userMobile;
    @Bind(R.id.verityCode)
    EditText verityCode;
    @Bind(R.id.btnReceiveButton)
    Button btnReceiveButton;
    @Bind(R.id.passWord)
    EditText passWord;
    @Bind(R.id.memberLayer)
    LinearLayout memberLayer;

    @Bind(R.id.corpName)
    EditText corpName;
    @Bind(R.id.province)
    TextView province;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.contactName)
    EditText contactName;
    @Bind(R.id.contactMobile)
    EditText contactMobile;
    @Bind(R.id.corpLayer)
    LinearLayout corpLayer;
    @Bind(R.id.readImage)
    ImageView readImage;
    /**
     * Set to true once the agreement row is tapped and never reset. Both registration branches
     * refuse to submit while it is false.
     */
    private boolean isReadAgree;
    /**
     * Server area codes of the chosen address, empty until picked. The menu handler sets and
     * clears each code together with its TextView's text, and a higher-level pick clears the lower
     * ones. The company request sends these codes, not the displayed names.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    /**
     * Display names of the picked entries, written into the TextViews; the register request does
     * not read them.
     */
    private String provinceName;
    private String cityName;
    private String areaName;


    /**
     * Nested province, city and area tree. It stays empty until selectAddressSuccess replaces it,
     * so a province menu opened before then has no items.
     */
    private List<SelectAddressModel.DataBean> selectAddressList = new ArrayList<>();
    /**
     * Positions of the picked province and city in selectAddressList, used to reach the nested
     * city and area lists; both start at 0.
     */
    private int provinceItemId = 0;
    private int cityItemId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the required view lookups find the layout's ids; initView
        // reads personButton right after.
        ButterKnife.bind(this);
        initToolbar("注册");
        initView();

        // 获取下拉查询数据
        SelectAddressParameter selectAddressParameter = new SelectAddressParameter();
        // The presenter is given this activity as its SelectAddressView; the address list is
        // stored only when selectAddressSuccess is called.
        SelectAddressPresenter selectAddressPresenter = new SelectAddressPresenter(this);
        selectAddressPresenter.getSelectAddress(selectAddressParameter);
    }

    public void initView() {
        changeViewByPersonOrCompany();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would touch the button after the
        // activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Guards the code button: an empty field or a trimmed number failing RegexUtil.checkMobile
     * each stops with a toast; otherwise the code is requested.
     */
    private void btnReceiveButton() {
        if (TextUtils.isEmpty(userMobile.getText().toString())) {
            toastShow("请输入手机号码");
        } else if (!RegexUtil.checkMobile(userMobile.getText().toString().trim())) {
            toastShow("输入手机号码不正确");
        } else {
            // 获取验证码
            getVerifyCode();
        }
    }

    private void getVerifyCode() {
        VerifyCodeParameter verifyCodeParameter = new VerifyCodeParameter();
        verifyCodeParameter.setMobile(userMobile.getText().toString());
        verifyCodeParameter.setSmsType("sms.register");
        verifyCodeParameter.setUserType("02.member");

        showProgressDialog();
        addSubscription(apiStores.verifyCode(verifyCodeParameter), new SubscriberCallBack(new ApiCallback0<VerifyCodeModel>() {
            @Override
            public void onSuccess(VerifyCodeModel model) {
                // A delivered response can still report failure, in which case the server's
                // message is shown and the button stays usable; only success starts the 60-second
                // lockout.
                if (model.isIsSuccess()) {
                    startCountDownTimer(60);
                } else {
                    toastShow(model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                toastShow(msg);
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }
        }));
    }

    /**
     * 启动倒计时
     *
     * @param time 秒
     */
    private void startCountDownTimer(final long time) {
        // 启动倒计时
        btnReceiveButton.setEnabled(false);
        // Along with the disabled state set just above, the grey look marks the lockout, and
        // onFinish restores both. While disabled, the button cannot start a second request.
        btnReceiveButton.setBackgroundResource(R.drawable.background_button_single_disable);
        btnReceiveButton.setTextColor(ActivityCompat.getColor(mActivity, R.color.gray));
        // Total time in milliseconds with a 1000 ms tick; for time 60 that is 60000 ms.
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows as 59.
                long l = millisUntilFinished / 1000;
                btnReceiveButton.setText(l + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                // Restores the button's original text, colours and enabled state so a new code can
                // be requested.
                btnReceiveButton.setEnabled(true);
                btnReceiveButton.setText(R.string.toast_varcode_title);
                btnReceiveButton.setBackgroundResource(R.drawable.background_button_single);
                btnReceiveButton.setTextColor(ActivityCompat.getColor(mActivity, R.color.colorPrimary));
            }
        };
        mCountDownTimer.start();
    }

    @OnClick({R.id.personButton, R.id.companyButton, R.id.btnReceiveButton,
            R.id.province, R.id.city, R.id.area, R.id.agreeLayout, R.id.btnRegister})
    public void onClick(View view) {
        // Every id listed in @OnClick reaches this switch through the listeners the binder
        // attached.
        switch (view.getId()) {
            case R.id.personButton:
                personButton();
                break;
            case R.id.companyButton:
                companyButton();
                break;
            case R.id.btnReceiveButton:
                btnReceiveButton();
                break;
            case R.id.province:
                setPopupMenu(province, AppConstants.FLAG_PROVINCE);
                break;
            case R.id.city:
                // The city and area menus need their parent picked first, checked through the
                // displayed text; if it is missing, a toast built from the parent's hint asks for
                // it. Because a new province clears the city and area text, the area menu cannot
                // open with a cityItemId from another province.
                if (province.getText().length() == 0) {
                    toastShow(getString(R.string.please) + province.getHint());
                } else {
                    setPopupMenu(city, AppConstants.FLAG_CITY);
                }
                break;
            case R.id.area:
                if (city.getText().length() == 0) {
                    toastShow(getString(R.string.please) + city.getHint());
                } else {
                    setPopupMenu(area, AppConstants.FLAG_AREA);
                }
                break;
            case R.id.agreeLayout:
                // Tapping the row counts as agreeing: the flag and the checked image are set
                // before the agreement page opens in WebActivity_.
                isReadAgree = true;
                readImage.setBackgroundResource(R.mipmap.select1);
                startActivity(new Intent(mActivity, WebActivity_.class)
                        .putExtra(AppConstants.TITLE_NAME, getString(R.string.serviceAgreement))
                        .putExtra(AppConstants.WEBSITE_URL_KEY, ServerSetting.url("http://demo.example/page/protocol.html"))
                );
                break;
            case R.id.btnRegister:
                btnRegister();
                break;
        }
    }

    /**
     * Both radio buttons only re-run the visibility switch, which reads the checked state
     * directly, so no separate type flag is kept.
     */
    private void personButton() {
        changeViewByPersonOrCompany();
    }

    private void companyButton() {
        changeViewByPersonOrCompany();
    }

    /**
     * Shows one of the two form sections to match the checked radio; btnRegister reads the same
     * radio to decide which fields to validate.
     */
    private void changeViewByPersonOrCompany() {
        if (personButton.isChecked()) {
            memberLayer.setVisibility(View.VISIBLE);
            corpLayer.setVisibility(View.GONE);
        } else {
            memberLayer.setVisibility(View.GONE);
            corpLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param view 点击的View
     */
    private void setPopupMenu(View view, final int flag) {
        // R.style.PopupMenuStyle 是自定义的PopupMenu样式
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        final PopupMenu popupMenu = new PopupMenu(wrapper, view);

        // Each item's id is its index in the list it came from, and its condensed title carries
        // the area code, so the click handler gets both from the MenuItem. For example, picking
        // the third province gives provinceItemId 2, and the city menu then lists
        // selectAddressList.get(2).getCityList().
        if (flag == AppConstants.FLAG_PROVINCE) {
            for (int i = 0; i < selectAddressList.size(); i++) {
                popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE,
                        selectAddressList.get(i).getShortDescr()).setTitleCondensed(selectAddressList.get(i).getAreaCode());
            }
        } else if (flag == AppConstants.FLAG_CITY) {
            List<SelectAddressModel.DataBean.CityListBean> cityList = selectAddressList.get(provinceItemId).getCityList();
            for (int i = 0; i < cityList.size(); i++) {
                popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE,
                        cityList.get(i).getShortDescr()).setTitleCondensed(cityList.get(i).getAreaCode());
            }
        } else if (flag == AppConstants.FLAG_AREA) {
            // Walks down two levels using the stored indices, which match the visible choices
            // because each parent pick clears its children.
            List<SelectAddressModel.DataBean.CityListBean.AreaListBean> areaList = selectAddressList.get(provinceItemId).getCityList().get(cityItemId).getAreaList();
            for (int i = 0; i < areaList.size(); i++) {
                popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE,
                        areaList.get(i).getShortDescr()).setTitleCondensed(areaList.get(i).getAreaCode());
            }
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LogUtil.d(item.getTitle() + "," + item.getTitleCondensed());
                // A province pick clears the city and area text and codes so no lower level from
                // another province remains. cityItemId is left unchanged and is set again by the
                // next city pick.
                if (flag == AppConstants.FLAG_PROVINCE) {
                    provinceItemId = item.getItemId();
                    provinceName = item.getTitle().toString();
                    provinceCode = item.getTitleCondensed().toString();
                    province.setText(provinceName);
                    cityCode = "";
                    city.setText("");
                    area.setText("");
                    areaCode = "";
                } else if (flag == AppConstants.FLAG_CITY) {
                    cityItemId = item.getItemId();
                    cityName = item.getTitle().toString();
                    cityCode = item.getTitleCondensed().toString();
                    city.setText(cityName);
                    area.setText("");
                    areaCode = "";
                } else if (flag == AppConstants.FLAG_AREA) {
                    areaName = item.getTitle().toString();
                    areaCode = item.getTitleCondensed().toString();
                    area.setText(areaName);
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * 注册
     */
    private void btnRegister() {
        // The checked radio selects the branch. Checks run in order, and the first failure focuses
        // its field and shows a toast built from that field's hint, so each tap reports one error;
        // the agreement check only toasts.
        if (personButton.isChecked()) {
            if (TextUtils.isEmpty(userMobile.getText().toString())) {
                userMobile.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), userMobile.getHint()));
            } else if (TextUtils.isEmpty(verityCode.getText().toString())) {
                verityCode.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), verityCode.getHint()));
            } else if (TextUtils.isEmpty(passWord.getText().toString())) {
                passWord.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), passWord.getHint()));
            } else if (!isReadAgree) {
                toastShow(getString(R.string.readServiceAgreement));
            } else {
                // The member request uses the mobile number as the user name and sends the SMS
                // code alongside the password.
                MemberRegister request = new MemberRegister();
                request.setUserType("02.member");
                request.setVerifyCode(verityCode.getText().toString());

                MemberRegister.UserInfoBean entity = new MemberRegister.UserInfoBean();
                entity.setUserName(userMobile.getText().toString());
                entity.setUserPswd(passWord.getText().toString());

                request.setUserInfo(entity);
                showProgressDialog();
                addSubscription(apiStores.memberRegister(request), new SubscriberCallBack(new ApiCallback0<RegisterModel>() {
                    @Override
                    public void onSuccess(RegisterModel model) {
                        // Success closes the screen; a refusal from the server only shows its
                        // message and leaves the form filled.
                        if (model.isIsSuccess()) {
                            toastShow("注册成功");
                            finish();
                        } else {
                            toastShow(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toastShow(msg);
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }
                }));
            }
        } else {
            // The company branch checks the company name, the three address levels, the contact
            // name and the contact mobile, then the mobile's format and the agreement flag; it
            // needs no SMS code.
            if (TextUtils.isEmpty(corpName.getText().toString())) {
                corpName.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), corpName.getHint()));
            } else if (TextUtils.isEmpty(province.getText().toString())) {
                province.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), province.getHint()));
            } else if (TextUtils.isEmpty(city.getText().toString())) {
                city.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), city.getHint()));
            } else if (TextUtils.isEmpty(area.getText().toString())) {
                area.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), area.getHint()));
            } else if (TextUtils.isEmpty(contactName.getText().toString())) {
                contactName.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), contactName.getHint()));
            } else if (TextUtils.isEmpty(contactMobile.getText().toString())) {
                contactMobile.requestFocus();
                toastShow(String.format(getStringById(R.string.error_empty_format), contactMobile.getHint()));
            } else if (!RegexUtil.checkMobile(contactMobile.getText().toString().trim())) {
                toastShow("输入手机号码不正确");
            } else if (!isReadAgree) {
                toastShow(getString(R.string.readServiceAgreement));
            } else {
                CompanyRegister request = new CompanyRegister();
                request.setUserType("03.corp");

                CompanyRegister.UserInfoBean entity = new CompanyRegister.UserInfoBean();
                entity.setCorpName(corpName.getText().toString());
                // Non-empty address text means the matching code was set too, since the menu
                // handler sets and clears them together.
                entity.setProvince(provinceCode);
                entity.setCity(cityCode);
                entity.setArea(areaCode);
                entity.setContactName(contactName.getText().toString());
                entity.setContactMobile(contactMobile.getText().toString());

                request.setUserInfo(entity);
                showProgressDialog();
                addSubscription(apiStores.companyRegister(request), new SubscriberCallBack(new ApiCallback0<RegisterModel>() {
                    @Override
                    public void onSuccess(RegisterModel model) {
                        if (model.isIsSuccess()) {
                            toastShow("企业注册提交成功");
                            finish();
                        } else {
                            toastShow(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toastShow(msg);
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }
                }));
            }
        }
    }

    @Override
    public void selectAddressSuccess(SelectAddressModel model) {
        // Replaces the list that the address menus read when they are next opened.
        selectAddressList = model.getData();
    }

    @Override
    public void selectAddressFail(String msg) {
        // A failed address load is only reported; the list keeps its previous contents, so the
        // province menu may stay empty.
        toastShow(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
