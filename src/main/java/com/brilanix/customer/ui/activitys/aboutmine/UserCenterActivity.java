/*
 * Shows the personal or corporate user center. initView picks the labels, title and logo by
 * account kind and then fills in the display name, and onItemClick opens the screen that matches
 * the tapped row. onCreate inflates the layout and binds the views before calling initView, since
 * initView writes to the bound fields.
 */
package com.brilanix.customer.ui.activitys.aboutmine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.ui.activitys.account.MyAccountActivity;
import com.brilanix.customer.ui.activitys.messagecenter.MessageCenterActivity;
import com.brilanix.customer.ui.activitys.mybill.MyBillOutsActivity;
import com.brilanix.customer.ui.activitys.myorder.MyOrderListActivity;
import com.brilanix.customer.ui.activitys.myreceipt.MyReceiptListActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.ui.activitys.useraddress.UserAddressActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.views.activitys.aboutMine.AboutHuaxunda_;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

public class UserCenterActivity extends BaseActivity {

    @Bind(R.id.logoImage)
    ImageView logoImage;
    @Bind(R.id.nameText)
    TextView nameText;
    @Bind(R.id.myAccountText)
    TextView myAccountText;
    @Bind(R.id.myOrderText)
    TextView myOrderText;
    @Bind(R.id.myReceiptText)
    TextView myReceiptText;
    @Bind(R.id.myBillText)
    TextView myBillText;
    @Bind(R.id.myAddressText)
    TextView myAddressText;
    @Bind(R.id.myInfoText)
    TextView myInfoText;
    @Bind(R.id.aboutText)
    TextView aboutText;
    @Bind(R.id.myBillClick)
    LinearLayout myBillClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter);
        // Must come after setContentView so the ids resolve, and before initView, which would
        // otherwise find null fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        if (isMember()) {//普通用户
            initToolbar("个人中心");
            myAccountText.setText("我的钱包");
            myOrderText.setText("我的订单");
            myReceiptText.setText("我的回单");
            myBillText.setText("我的账单");
            // Only members lose the bill row, so for them myBillClick cannot open
            // MyBillOutsActivity.
            myBillClick.setVisibility(View.GONE);
            logoImage.setBackgroundResource(R.mipmap.personlogo);
        } else {//企业用户
            initToolbar("企业中心");
            myAccountText.setText("企业账户");
            myOrderText.setText("企业订单");
            myReceiptText.setText("企业回单");
            myBillText.setText("企业对账单");
            logoImage.setBackgroundResource(R.mipmap.corplogo);
        }
        // These three labels are set after the branch and are the same for both account kinds.
        myAddressText.setText("常用地址");
        myInfoText.setText("消息中心");
        aboutText.setText("关于示例物流");

        // The result and its getData() are used without a null check, so user info must already be
        // stored before this screen opens.
        UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
        // Name fallback: with an empty company name and a non-empty contact mobile, the mobile is
        // shown; the saved user name appears only when both are empty.
        if (!TextUtils.isEmpty(userInfoModel.getData().getCorpName())) {
            nameText.setText(userInfoModel.getData().getCorpName());
        } else if (!TextUtils.isEmpty(userInfoModel.getData().getContactMobile())) {
            nameText.setText(userInfoModel.getData().getContactMobile());
        } else {
            // Shows an empty string when no userName was saved.
            nameText.setText(SharedPreferencesUtil.getString(mActivity,"userName",""));
        }
    }

    /**
     * Dispatches on the tapped view's id, and any other id does nothing. The row ids here differ
     * from the label ids bound above, for example myOrderClick versus myOrderText.
     */
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.myAccount://个人、企业钱包
                startActivity(new Intent(mActivity, MyAccountActivity.class));
                break;
            case R.id.myOrderClick:
                startActivity(new Intent(mActivity, MyOrderListActivity.class));
                break;
            case R.id.myReceiptLayer:
                startActivity(new Intent(mActivity, MyReceiptListActivity.class));
                break;
            // Reachable only for non-members, since initView hides this row for members.
            case R.id.myBillClick:
                startActivity(new Intent(mActivity, MyBillOutsActivity.class));
                break;
            case R.id.myAddressClick:
                startActivity(new Intent(mActivity, UserAddressActivity.class));
                break;
            case R.id.myInfoClick:
                startActivity(new Intent(mActivity, MessageCenterActivity.class));
                break;
            case R.id.aboutClick:
                startActivity(new Intent(mActivity, AboutHuaxunda_.class));
                break;
        }

    }
}
