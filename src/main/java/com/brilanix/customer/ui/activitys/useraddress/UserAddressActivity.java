/*
 * Shows the saved addresses in a two-page ViewPager, one UserAddressFragment per entry of
 * ADDRESS_TYPES, with the radio group and the pager kept in step in both directions. The adapter
 * passes each page its address type through the fragment arguments. It also records every
 * instantiated fragment in the fragments array by position. The toolbar's add item looks up the
 * current page's fragment in that array and calls its addButton.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilanix.customer.R;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AppConstants;

/**
 * The address book: one tab of saved pickup addresses (AppConstants.ADDR_TYPE[0]) and one of
 * delivery addresses (ADDR_TYPE[1]); the toolbar's add action adds to the tab shown.
 */
public class UserAddressActivity extends BaseActivity {

    /**
     * Page positions index this array, so its order must match the tabs array and the tab-to-page
     * mapping in the checked-change listener, where destAddressTab is page 1.
     */
    private static final String[] ADDRESS_TYPES = {AppConstants.ADDR_TYPE[0], AppConstants.ADDR_TYPE[1]};

    /**
     * Filled by instantiateItem, not getItem, so an entry stays null until its page has been
     * instantiated; onOptionsItemSelected checks for that.
     */
    private final UserAddressFragment[] fragments = new UserAddressFragment[ADDRESS_TYPES.length];
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address);
        initToolbar("常用地址");

        final RadioButton[] tabs = {
                (RadioButton) findViewById(R.id.initAddressTab),
                (RadioButton) findViewById(R.id.destAddressTab)};
        RadioGroup addressTypeGroup = (RadioGroup) findViewById(R.id.addressTypeGroup);
        viewPager = (ViewPager) findViewById(R.id.addressViewPager);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The type goes in the arguments rather than a setter so that it is still there
                // when the fragment manager recreates the fragment.
                UserAddressFragment fragment = new UserAddressFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.ADDRESS_TYPE, ADDRESS_TYPES[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            /**
             * Also reached for fragments restored by the fragment manager, so the array always
             * holds the fragments on screen.
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                UserAddressFragment fragment = (UserAddressFragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return ADDRESS_TYPES.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab fires the group's listener, which then asks the pager for the
                // page it is already on.
                tabs[position].setChecked(true);
            }
        });
        addressTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than destAddressTab selects page 0, including -1 when the group is
                // cleared.
                viewPager.setCurrentItem(checkedId == R.id.destAddressTab ? 1 : 0);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_address) {
            // A null entry means the page is not yet instantiated; the tap then does nothing but
            // is still consumed.
            UserAddressFragment fragment = fragments[viewPager.getCurrentItem()];
            if (fragment != null) {
                fragment.addButton();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
