/*
 * Holds the message list for MessageCenterActivity and renders each row: a yyyy-MM-dd date, a
 * Chinese label for the message's type code, and the message text. addData swaps in a whole new
 * list and clearData empties it in place. The activity reaches the same list through
 * getMessageCenterList when it deletes. A long press on a row opens a confirm dialog, and its
 * positive button asks the activity to delete that row's position.
 */
package com.brilanix.customer.ui.activitys.messagecenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.realm.MessageCenterRealm;
import com.wuxiaolong.androidutils.library.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:消息中心Adapter
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. The activity removes
     * entries from this list directly during deletion.
     */
    private List<MessageCenterRealm> messageCenterList = new ArrayList<>();
    private MessageCenterActivity activity;

    /**
     * Any Activity other than MessageCenterActivity throws ClassCastException here, because
     * deletion calls back into that class.
     */
    public MessageCenterAdapter(Activity activity) {
        this.activity = (MessageCenterActivity) activity;
    }

    public List<MessageCenterRealm> getMessageCenterList() {
        return messageCenterList;
    }

    /**
     * The caller's list becomes the adapter's own list; nothing is copied or merged.
     */
    public void addData(List<MessageCenterRealm> results) {
        this.messageCenterList = results;
        notifyDataSetChanged();
    }

    /**
     * Clears in place, which also empties whatever list was last passed to addData, since it is
     * the same object.
     */
    public void clearData() {
        messageCenterList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the row still gets
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_center_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // createTime goes through Long.valueOf and is formatted with the pattern yyyy-MM-dd for
        // display.
        holder.createdTime.setText(TimeUtil.unixTimestamp2BeijingTime(Long.valueOf(messageCenterList.get(position).getCreateTime()), "yyyy-MM-dd"));

        // TextUtils.equals accepts a null dataType, which matches no code and ends up with the
        // empty label.
        String dataType = messageCenterList.get(position).getDataType();
        if (TextUtils.equals("bill_submit", dataType)) {
            holder.dataType.setText("代客下单");
        } else if (TextUtils.equals("bill_audit_pass", dataType)) {
            holder.dataType.setText("审核通过");
        } else if (TextUtils.equals("bill_task_return_retrial", dataType)) {
            holder.dataType.setText("退回重审-任务单");
        } else if (TextUtils.equals("bill_return_retrial", dataType)) {
            holder.dataType.setText("退回重审-运单");
        } else if (TextUtils.equals("bill_cancle", dataType)) {
            holder.dataType.setText("订单取消");
        } else if (TextUtils.equals("bill_closed", dataType)) {
            holder.dataType.setText("订单关闭");
        } else if (TextUtils.equals("bill_order_cost_sub", dataType)) {
            holder.dataType.setText("订单费用变更-减少");
        } else if (TextUtils.equals("bill_order_cost_add", dataType)) {
            holder.dataType.setText("订单费用变更-增加");
        } else if (TextUtils.equals("bill_info_change", dataType)) {
            holder.dataType.setText("订单信息变更");
        } else if (TextUtils.equals("bill_check_receipt", dataType)) {
            holder.dataType.setText("订单信息变更-勾选回单要求");
        } else if (TextUtils.equals("bill_uncheck_receipt", dataType)) {
            holder.dataType.setText("订单信息变更-取消勾选回单要求");
        } else if (TextUtils.equals("bill_check_collection", dataType)) {
            holder.dataType.setText("订单信息变更-勾选代收款项");
        } else if (TextUtils.equals("bill_uncheck_collection", dataType)) {
            holder.dataType.setText("订单信息变更-取消勾选代收款项");
        } else if (TextUtils.equals("bill_order_stowage", dataType)) {
            holder.dataType.setText("订单配载");
        } else if (TextUtils.equals("bill_order_receive", dataType)) {
            holder.dataType.setText("订单派车");
        } else if (TextUtils.equals("bill_order_ready", dataType)) {
            holder.dataType.setText("订单到车");
        } else if (TextUtils.equals("bill_order_lading", dataType)) {
            holder.dataType.setText("订单提货");
        } else if (TextUtils.equals("bill_order_sign", dataType)) {
            holder.dataType.setText("订单签收");
        } else if (TextUtils.equals("bill_receipt_confirm", dataType)) {
            holder.dataType.setText("回单确认");
        } else if (TextUtils.equals("bill_receipt_finished", dataType)) {
            holder.dataType.setText("订单完成");
        } else if (TextUtils.equals("bill_checkbill_finished", dataType)) {
            holder.dataType.setText("对账单生成");
        } else {
            // Unknown codes set an empty label so a recycled row does not keep the previous row's
            // text.
            holder.dataType.setText("");
        }
        holder.messageContent.setText(messageCenterList.get(position).getMessageContent());
    }

    @Override
    public int getItemCount() {
        return messageCenterList.size();
    }

    /**
     * An inner, non-static class, so its long-press dialog can reach the adapter's activity field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dataType)
        TextView dataType;
        @Bind(R.id.createdTime)
        TextView createdTime;
        @Bind(R.id.messageContent)
        TextView messageContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the fields are used; it fills the three TextViews from this row
            // view.
            ButterKnife.bind(this, itemView);

            //长按删除
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("确定删此条除消息？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // getLayoutPosition is read when the button is pressed, so it gives
                            // the row's current place. It is RecyclerView.NO_POSITION (-1) if the
                            // row has left the list, and deleteData's catch then reports failure.
                            activity.deleteData(getLayoutPosition());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // The negative button does nothing beyond the dialog's own dismissal.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
