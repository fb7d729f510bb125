/*
 * Base for the app's activities. Each one registers with AppContext on creation so it can be
 * finished with the others, gets its own progress dialog, and has fast repeated taps filtered.
 * Subclasses supply a Toolbar and title TextView through the setters, then call initToolBar to
 * show a centred title and a back icon that finishes the activity.
 */
package com.brilanix.customer.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.utils.Util;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

/**
 * 所有Activity继承基本功能
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BCatProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().addActivity(this);
        mProgressDialog = new BCatProgressDialog(this);
    }

    //防止用户连续点击
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A too-quick ACTION_DOWN is consumed by returning true, so no view sees that gesture;
        // every other action passes through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (Util.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public String getStringById(int id) {
        return getResources().getString(id);
    }

    TextView titleView;
    public TextView getTitleView() {
        return titleView;
    }
    public void setTitleView(TextView titleview) {
        titleView = titleview;
    }

    Toolbar toolbar;
    public Toolbar getToolbar() {
        return toolbar;
    }
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * 设置ToolBar属性，设定title、logo、Menu、HomeButton
     *
     * @param title         title文字
     * @param logoResId     logo资源ID
     * @param menuResId     menu资源ID
     * @param hasHomeButton 是否显示返回按钮
     */
    public void initToolBar(CharSequence title, int logoResId, int menuResId, boolean hasHomeButton) {
        // Both toolbar and titleView are dereferenced here, so both setters must run first. The
        // built-in title is blanked so only the centred titleView shows text.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.app_back));
        // Resource ids of 0 or less mean no menu.
        if (menuResId > 0) {
            Log.e("menuResId = ",""+menuResId);
            toolbar.inflateMenu(menuResId);
        }

        // Must precede the getSupportActionBar calls, which act on the bar installed here.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(hasHomeButton);
        getSupportActionBar().setDisplayShowHomeEnabled(hasHomeButton);

        if (logoResId > 0) {
            toolbar.setLogo(logoResId);
        }

        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * message is a format string filled with the field's hint, e.g. "Enter %s" with hint "phone"
     * shows "Enter phone". Returns false and asks for focus when the text is empty.
     */
    public boolean validEditText(EditText editText,String message) {
        if (StringUtils.isEmpty(editText.getText().toString())) {
            GeneralToast.ok(this,String.format(message,editText.getHint().toString()));
            editText.setFocusable(true);
            return false;
        }

        return true;
    }
}
