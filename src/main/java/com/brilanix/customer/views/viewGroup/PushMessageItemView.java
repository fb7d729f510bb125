/*
 * A list row showing a push message's title, text and creation date, taken from the bound view
 * model.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.model.PushMessageViewModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_push_message)
public class  PushMessageItemView extends RelativeLayout {

    @ViewById
    TextView tvDate;
    @ViewById
    TextView tvMessage;
    @ViewById
    TextView tvTitle;

    Context context;
    public PushMessageItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(PushMessageViewModel pushMessageViewModel){
        tvMessage.setText(pushMessageViewModel.getMessage());
        // Appending an empty string turns the date value into text whatever its type, and a null
        // object shows as "null".
        tvDate.setText(pushMessageViewModel.getCreateDate() + "");
        tvTitle.setText(pushMessageViewModel.getHandleTitle());
    }

}
