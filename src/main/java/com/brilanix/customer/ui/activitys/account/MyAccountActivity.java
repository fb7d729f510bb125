/*
 * Shows the account balance: onCreate builds the screen, wires the trade-detail row to
 * MyTradeDetailActivity and starts one cost/pay/viraccount call, whose callback writes the balance
 * text or toasts the error.
 */
package com.brilanix.customer.ui.activitys.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.viraccount.VirAccountModel;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.rxjava.ApiCallback;

/**
 * The wallet (person) or company account: the usable balance from cost/pay/viraccount and the way
 * to the trade log.
 */
public class MyAccountActivity extends BaseActivity {

    private TextView usableAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // isMember() picks the wallet title for a person and the company-account title otherwise.
        initToolbar(isMember() ? "我的钱包" : "企业账户");

        usableAmount = (TextView) findViewById(R.id.usableAmount);
        findViewById(R.id.tradeDetailClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MyTradeDetailActivity.class));
            }
        });

        // The balance is fetched only here, so coming back from the trade detail screen does not
        // refresh it.
        getVirAccount();
    }

    private void getVirAccount() {
        // The dialog opened here is closed in onFinish, not in each branch.
        showProgressDialog();
        BasicStrParameter basicStrParameter = new BasicStrParameter();
        basicStrParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        addSubscription(apiStores.virAccount(basicStrParameter), new ApiCallback<VirAccountModel>() {
            @Override
            public void onSuccess(VirAccountModel model) {
                // The text is shown exactly as the server sends it, with no number formatting.
                usableAmount.setText(model.getData().getUsableAmount());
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
