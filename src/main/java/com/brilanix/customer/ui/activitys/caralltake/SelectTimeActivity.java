/*
 * Lets the user pick a pickup slot. Choosing a day tab clears the list and asks the presenter for
 * that day's slots; the presenter answers through selectTimeSuccess or selectTimeFail, and tapping
 * a listed slot returns it and closes the screen. DAY_TEXT, the tab ids and
 * AppConstants.PICKUP_DATE line up, so index i means the same day in each.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.selecttime.SelectTimeModel;
import com.brilanix.customer.mvp.selecttime.SelectTimePresenter;
import com.brilanix.customer.mvp.selecttime.SelectTimeView;
import com.brilanix.customer.parameter.SelectTimeRequest;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickup time picker (request AppConstants.SELECT_TIME_REQUEST_CODE) for the channel in the
 * "ChannelNo" extra: a day tab loads that day's slots from bill/comm/picktime, and a tapped slot
 * is returned as RESULT_OK with "SelectTimeDay" (the day's label), "SelectTimeLeftValue" (the
 * date, sent as takeTime) and "SelectTimeRightValue" (the slot, sent as agingAsk).
 */
public class SelectTimeActivity extends BaseActivity implements SelectTimeView {

    private static final String[] DAY_TEXT = {"今天", "明天", "后天"};

    private SelectTimePresenter selectTimePresenter;
    private ListView pickupTimeListView;
    /**
     * Backing list of the adapter; item clicks index into it, so it must always match what the
     * list shows.
     */
    private final List<String> times = new ArrayList<>();
    private String channelNo;
    /**
     * The day tab shown, and the day and date the listed slots belong to.
     */
    private String selectedDay;
    private String shownDay;
    private String shownDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        initToolbar("选择提货时间");

        channelNo = getIntent().getStringExtra(AppConstants.CHANNEL_NO);
        selectTimePresenter = new SelectTimePresenter(this);

        pickupTimeListView = (ListView) findViewById(R.id.pickupTimeListView);
        pickupTimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // shownDay and shownDate come from the last accepted answer, and position picks
                // the slot out of times.
                setResult(RESULT_OK, new Intent()
                        .putExtra(AppConstants.SELECT_TIME_DAY_TEXT, shownDay)
                        .putExtra(AppConstants.SELECT_TIME_DAY_LEFT_VALUE, shownDate)
                        .putExtra(AppConstants.SELECT_TIME_DAY_RIGHT_VALUE, times.get(position)));
                finish();
            }
        });

        final int[] dayIds = {R.id.pickupToday, R.id.pickupTomorrow, R.id.pickupLater};
        RadioGroup pickupDayGroup = (RadioGroup) findViewById(R.id.pickupDayGroup);
        // Registered before the first tab is checked at the end of onCreate, so that check fires
        // this listener and loads today's slots at start.
        pickupDayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id to its index: checking pickupTomorrow gives i = 1, so
                // DAY_TEXT[1] and PICKUP_DATE[1] are used.
                for (int i = 0; i < dayIds.length; i++) {
                    if (dayIds[i] == checkedId) {
                        selectTime(i);
                    }
                }
            }
        });
        ((RadioButton) findViewById(dayIds[0])).setChecked(true);
    }

    @Override
    protected void onDestroy() {
        selectTimePresenter.detachView();
        super.onDestroy();
    }

    private void selectTime(int day) {
        // Recorded before the request so that a reply can be checked against the tab now shown.
        selectedDay = DAY_TEXT[day];
        // Clears the previous day's slots and sets shownDay and shownDate to null, so no stale
        // slot can be tapped while loading.
        showTimes(null, null, new ArrayList<String>());
        SelectTimeRequest request = new SelectTimeRequest();
        request.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        request.setChannelNo(channelNo);
        request.setPickupDate(AppConstants.PICKUP_DATE[day]);
        selectTimePresenter.selectTime(request, selectedDay);
    }

    private void showTimes(String day, String date, List<String> dayTimes) {
        shownDay = day;
        shownDate = date;
        times.clear();
        times.addAll(dayTimes);
        pickupTimeListView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, times));
    }

    /**
     * Example: the user taps the tomorrow tab, then the third one before the reply comes; the
     * tomorrow reply carries 明天 while selectedDay is 后天, so it is ignored.
     */
    @Override
    public void selectTimeSuccess(SelectTimeModel model, String day) {
        // An answer for a day tab that is no longer shown is dropped.
        if (!day.equals(selectedDay)) {
            return;
        }
        SelectTimeModel.DataBean data = model.getData();
        // Missing data or a null slot list counts as no slots, which gives an empty list and the
        // toast below.
        List<String> dayTimes = data == null || data.getTimes() == null ? new ArrayList<String>() : data.getTimes();
        showTimes(day, data == null ? null : data.getDate(), dayTimes);
        if (dayTimes.isEmpty()) {
            toastShow(day + "暂无可预约的提货时间");
        }
    }

    @Override
    public void selectTimeFail(String message) {
        // On failure the list stays empty from the clear in selectTime, so nothing can be picked
        // until another tab loads.
        toastShow(message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
