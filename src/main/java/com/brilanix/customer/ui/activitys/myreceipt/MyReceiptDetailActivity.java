/*
 * Shows one receipt's details and photos and lets the user confirm it with a pass or fail result
 * and remarks. onCreate reads the receipt number from the intent, sets up a three-column thumbnail
 * grid and requests the details; a successful response fills the labels and hands the image ids to
 * the adapter. Tapping a thumbnail opens a photo viewer with the whole id list and the tapped
 * position. The result choice lives in resultText's tag, which the popup menu overwrites and
 * receiptSign sends with the remarks, finishing the screen once the server reports success.
 */
package com.brilanix.customer.ui.activitys.myreceipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.event.MyReceiptListEvent;
import com.brilanix.customer.mvp.model.ReceiptInfoModel;
import com.brilanix.customer.mvp.other.BaseModel;
import com.brilanix.customer.parameter.ReceiptInfoParameter;
import com.brilanix.customer.parameter.ReceiptSignParameter;
import com.brilanix.customer.ui.activitys.aboutmine.PhotoViewActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.ImageLoader;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;
import com.brilanix.customer.utils.retrofit.ApiStores;
import com.wuxiaolong.androidutils.library.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的回单详情
 */

public class MyReceiptDetailActivity extends BaseActivity {

    @Bind(R.id.destContact)
    TextView destContact;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.receiptStatus)
    TextView receiptStatus;
    @Bind(R.id.descr)
    TextView descr;
    @Bind(R.id.cubic)
    TextView cubic;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.receiptNum)
    TextView receiptNum;
    @Bind(R.id.receiptAsk)
    TextView receiptAsk;
    @Bind(R.id.resultText)
    TextView resultText;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.remarks)
    EditText remarks;
    @Bind(R.id.resultLayout)
    LinearLayout resultLayout;
    @Bind(R.id.btnOk)
    Button btnOk;
    /**
     * Created once in onCreate and filled only by receiptInfo's success path.
     */
    private DataAdapter dataAdapter;
    /**
     * Read from the "receiptNo" extra and sent unchanged in both the info and sign requests.
     */
    private String receiptNo;
    /**
     * Stays null until the details arrive; the thumbnail click passes this same list to the
     * viewer.
     */
    private List<String> imageIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        initToolbar(getString(R.string.receiptTask));

        receiptNo = getIntent().getStringExtra("receiptNo");

        // "0" matches the condensed title of the first menu entry, so submitting without opening
        // the menu sends the first choice.
        resultText.setTag("0");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        dataAdapter = new DataAdapter();
        recyclerView.setAdapter(dataAdapter);

        // receiptInfo is called only here, so addData runs at most once and thumbnails are never
        // appended twice.
        receiptInfo();
    }

    private void receiptInfo() {
        ReceiptInfoParameter receiptInfoParameter = new ReceiptInfoParameter();
        receiptInfoParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        receiptInfoParameter.setReceiptNo(receiptNo);

        addSubscription(apiStores.receiptInfo(receiptInfoParameter),
                new SubscriberCallBack<>(new ApiCallback0<ReceiptInfoModel>() {
                    @Override
                    public void onSuccess(ReceiptInfoModel models) {
                        // When the server reports failure, its message is shown and all labels
                        // keep their layout text.
                        if (models.isIsSuccess()) {
                            ReceiptInfoModel.DataBean dataBean = models.getData();
                            destContact.setText("收货人：" + dataBean.getDestContact());
                            receiptStatus.setText(dataBean.getReceiptStatus());
                            name.setText("货物名称：" + dataBean.getName());
                            descr.setText("货物详情：" + dataBean.getDescr());
                            // Numbers are joined with units, e.g. a cubic value of 2.5 shows as
                            // "体积：2.5m³".
                            cubic.setText("体积：" + dataBean.getCubic() + "m³");
                            weight.setText("重量：" + dataBean.getWeight() + "kg");
                            receiptNum.setText("件数：" + dataBean.getQty() + "件");
                            receiptAsk.setText("回单要求：" + dataBean.getReceiptAsk());

                            imageIdList = dataBean.getImageIds();
                            // The adapter copies the ids into its own list, so the grid and
                            // imageIdList hold the same ids in the same order.
                            dataAdapter.addData(imageIdList);
                        } else {
                            toastShow(models.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Request or transport errors only show the message; the screen stays open
                        // with empty details.
                        toastShow(msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        /**
         * Starts empty, so the grid shows nothing until addData is called.
         */
        private List<String> goodsImageList = new ArrayList<>();

        public void addData(List<String> goodsImageList) {
            this.goodsImageList.addAll(goodsImageList);
            // A full refresh rebinds every cell.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_image_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each cell's URL is the fixed image base followed by the id at that position, e.g.
            // base + "abc" for id "abc".
            ImageLoader.load(mActivity, ApiStores.API_IMAGE_URL + goodsImageList.get(position), holder.goodsImage);
        }

        @Override
        public int getItemCount() {
            return goodsImageList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.root)
            LinearLayout root;
            @Bind(R.id.goodsImage)
            ImageView goodsImage;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding in the constructor means each recycled holder keeps its views and only
                // onBindViewHolder reloads the image.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                        intent.putExtra("imageIdList", (Serializable) imageIdList);
                        // getLayoutPosition is read at click time, so a recycled holder reports
                        // the cell it currently shows; this index lines up with imageIdList
                        // because both lists hold the same ids.
                        intent.putExtra("position", getLayoutPosition());
                        mActivity.startActivity(intent);
                    }
                });
            }
        }
    }

    private void receiptSign() {
        ReceiptSignParameter receiptSignParameter = new ReceiptSignParameter();
        receiptSignParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        receiptSignParameter.setReceiptNo(receiptNo);
        // Sends the tag as text, "0" by default or whatever the last menu choice stored.
        receiptSignParameter.setIsPassed(resultText.getTag().toString());
        // Remarks are sent as typed, including an empty string.
        receiptSignParameter.setRemarks(remarks.getText().toString());

        addSubscription(apiStores.receiptSign(receiptSignParameter),
                new SubscriberCallBack<>(new ApiCallback0<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel models) {
                        if (models.isIsSuccess()) {
                            toastShow("确认成功");
                            // The event lets subscribers to MyReceiptListEvent react to the
                            // confirmation before this screen closes.
                            RxBus.getInstance().post(new MyReceiptListEvent());
                            finish();
                        } else {
                            // On a rejected sign the screen stays open, so the user can change the
                            // choice and submit again.
                            toastShow(models.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toastShow(msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    private void setPopupMenu(View view) {
        //创建弹出式菜单对象
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle); //这里修改主题
        PopupMenu popup = new PopupMenu(wrapper, view);//第二个参数是绑定的那个view
        //获取菜单
        Menu menu = popup.getMenu();
        //填充菜单
        menu.add(Menu.NONE, 0, Menu.NONE, "通过").setTitleCondensed("0");
        menu.add(Menu.NONE, 1, Menu.NONE, "不通过").setTitleCondensed("1");
        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LogUtil.d(item.getTitle() + "," + item.getTitleCondensed());
                // The visible title goes into the label and the code into the tag; picking the
                // second entry shows its title and sets the tag to "1".
                resultText.setText("确认结果：" + item.getTitle());
                resultText.setTag(item.getTitleCondensed());
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }

    @OnClick({R.id.resultLayout, R.id.btnOk})
    public void onClick(View view) {
        // Both bound ids share this handler; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.resultLayout:
                // The popup is anchored to resultText, not to the tapped layout, so it opens next
                // to the result label.
                setPopupMenu(resultText);
                break;
            case R.id.btnOk:
                // Submits whatever result and remarks are current, without checking that a choice
                // was made.
                receiptSign();
                break;
        }
    }
}
