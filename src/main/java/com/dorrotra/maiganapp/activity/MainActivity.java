/*
 * Hosts the five tab fragments in R.id.container, keyed by the TAGS entries, and switches them
 * when the bottom view reports a tab. The first tab comes from the EXTRA_POSITION extra, which
 * defaults to 0. An intent delivered later to the running screen replaces the current one and
 * reselects a tab only if it carries the extra. showTab keeps every created fragment in the
 * manager, hiding rather than removing it.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.FriendFragment;
import com.dorrotra.maiganapp.fragment.HealthManagerFragment;
import com.dorrotra.maiganapp.fragment.HomeFragment;
import com.dorrotra.maiganapp.fragment.MineFragment;
import com.dorrotra.maiganapp.fragment.MoxibustionFragment;
import com.dorrotra.maiganapp.viewmodel.MainBottomViewModel;
import com.dorrotra.maiganapp.widget.BottomNavigatorSelectView;
import com.dorrotra.maiganapp.widget.MainBottomView;

import app.databinding.MainBottomBinding;

/**
 * The main screen: the bottom navigator switches the five tabs (home, health manager, friends,
 * mine, moxibustion) in the container. The int extra "position" selects the tab to show. The centre
 * button's pulse-wave choice opens the routine measurement.
 */
public class MainActivity extends BaseActivity<MainBottomViewModel> {

    public static final String EXTRA_POSITION = "position";

    /**
     * Index i of TAGS must match case i of createTab: 0 home, 1 health manager, 2 friends, 3 mine,
     * 4 moxibustion.
     */
    private static final String[] TAGS = {"home", "healthManager", "friend", "mine", "moxibustion"};

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MainBottomView bottomView = ((MainBottomBinding) binding).bottomView;
        bottomView.setOnTabSelectedListener(new MainBottomView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
            }
        });
        bottomView.setOnMeasureSelectedListener(new BottomNavigatorSelectView.OnSelectListener() {
            @Override
            public void onRightSelected() {
                // The right choice of the centre button opens routine pulse-wave measurement.
                startActivity(MeasureRoutinePwActivity.createIntent(MainActivity.this));
            }

            @Override
            public void onLeftSelected() {
                // the ECG measuring screen is not in the first commit
            }
        });
        bottomView.select(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        // An intent without the extra leaves the current tab as it is.
        if (intent.hasExtra(EXTRA_POSITION)) {
            ((MainBottomBinding) binding).bottomView.select(intent.getIntExtra(EXTRA_POSITION, 0));
        }
    }

    /**
     * Shows the tab's fragment, adding it on its first selection, and hides the others, which keep
     * their state.
     */
    private void showTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Looking the fragment up by its tag also finds fragments the manager restored after
            // the activity was recreated, so these are shown rather than added a second time.
            Fragment fragment = fragmentManager.findFragmentByTag(TAGS[i]);
            // A position outside 0 to 4 matches no index, so every existing tab is hidden and none
            // is added.
            if (i == position) {
                if (fragment == null) {
                    transaction.add(R.id.container, createTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commit schedules the transaction, which then runs asynchronously on the main thread.
        transaction.commit();
    }

    private Fragment createTab(int position) {
        switch (position) {
            case 1:
                return new HealthManagerFragment();
            case 2:
                return new FriendFragment();
            case 3:
                return new MineFragment();
            case 4:
                return MoxibustionFragment.newInstance();
            default:
                // Position 0, and any value not listed above, gives the home tab.
                return new HomeFragment();
        }
    }
}
