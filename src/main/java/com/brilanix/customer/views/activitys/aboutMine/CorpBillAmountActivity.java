/*
 * Fills the 企业账单 screen from the GetCorpBillAmountResponse passed as an intent extra, without
 * making a request of its own. The unbilled amount goes into unCheckedAmount, and billRow turns
 * each checked bill into a row added to checkedList. noCheckedBill shows only when no row was
 * added. The two click handlers open the unbilled-orders screen and the history screen.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.response.aboutMine.GetCorpBillAmountResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 企业账单: the unbilled amount (opens the unbilled orders), the checked bills (each opens its
 * detail) and the history bills.
 */
@EActivity(R.layout.activity_aboutmine_corpbillamount)
public class CorpBillAmountActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView unCheckedAmount;
    @ViewById
    LinearLayout checkedList;
    @ViewById
    TextView noCheckedBill;

    /**
     * Null when the caller left the extra out; initView treats that like an empty response.
     */
    @Extra("corpBillAmountResponse")
    GetCorpBillAmountResponse corpBillAmountResponse;

    @AfterViews
    void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("企业账单", 0, 0, true);

        GetCorpBillAmountResponse.UncheckedEntity unchecked =
                corpBillAmountResponse == null ? null : corpBillAmountResponse.getUnchecked();
        // Shows "0" when the unbilled part or its withCost is missing, e.g. when the extra is
        // null.
        unCheckedAmount.setText(unchecked == null || unchecked.getWithCost() == null ? "0" : unchecked.getWithCost());

        // Cleared first so that running initView again would not duplicate rows.
        checkedList.removeAllViews();
        if (corpBillAmountResponse != null && corpBillAmountResponse.getChecked() != null) {
            for (GetCorpBillAmountResponse.CheckedEntity bill : corpBillAmountResponse.getChecked()) {
                checkedList.addView(billRow(bill));
            }
        }
        // Based on the rows actually added, so an absent checked list and an empty one both show
        // noCheckedBill.
        noCheckedBill.setVisibility(checkedList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** One checked bill as an item_corpbill_amount row: bill day and amount, a tap opens its detail. */
    View billRow(final GetCorpBillAmountResponse.CheckedEntity bill) {
        FrameLayout row = new FrameLayout(this);
        // Inflated with attachToRoot true, so row is the FrameLayout wrapper and the item layout's
        // views are looked up through it.
        LayoutInflater.from(this).inflate(R.layout.item_corpbill_amount, row, true);
        ((TextView) row.findViewById(R.id.name)).setText(bill.getBillDay() + " 账单");
        ((TextView) row.findViewById(R.id.price)).setText(bill.getWithCost());
        // Clicks go to the view with id item when the layout has one, otherwise to the whole
        // wrapper.
        View item = row.findViewById(R.id.item);
        (item != null ? item : row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bill's enterBillNo becomes the detail screen's enterBillNo extra.
                CorpBillDetailActivity_.intent(CorpBillAmountActivity.this).enterBillNo(bill.getEnterBillNo()).start();
            }
        });
        return row;
    }

    @Click
    void unCheckBillClick() {
        UnCheckBillActivity_.intent(this).start();
    }

    @Click
    void historyBillClick() {
        HistoryBillActivity_.intent(this).start();
    }
}
