/*
 * Entry flow on EnterViewModel: initData builds a guide pager with one dot per page, registers a
 * refreshFlag callback, runs checkEntry and shows the agreement dialog if showProtocol is then
 * true. Each refreshFlag change goes to onEntryChecked. It does nothing while the agreement is
 * pending, asks checkEntry again while isNotDirtyUse holds, and otherwise starts the next screen
 * and finishes. The guide's three buttons all call markDirtyUse, and the callback is removed in
 * onDestroy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.EnterViewModel;
import com.dorrotra.maiganapp.widget.GuideDotView;

import app.databinding.GuideBinding;

/**
 * The entry of a user who is not logged in: the user agreement (agreeing goes on, disagreeing
 * leaves the app), the guide pages on first use, then the login gate, which opens the main
 * screen, the first profile setup or the login screen.
 */
public class EnterActivity extends BaseActivity<EnterViewModel> {

    /**
     * Six dots, indexed like pager positions; showGuidePage lights the dot at the current
     * position, so a page past index 5 lights none.
     */
    private GuideDotView[] dots;

    private Observable.OnPropertyChangedCallback refreshFlagCallback;

    public static Intent createIntent(Context context) {
        return new Intent(context, EnterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        GuideBinding guideBinding = (GuideBinding) binding;
        dots = new GuideDotView[]{guideBinding.guideDot0, guideBinding.guideDot1, guideBinding.guideDot2,
                guideBinding.guideDot3, guideBinding.guideDot4, guideBinding.guideDot5};
        final String[] pages = getResources().getStringArray(R.array.enter_guide_pages);
        guideBinding.guideViewPager.setAdapter(new GuidePagerAdapter(pages));
        guideBinding.guideViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showGuidePage(position, pages.length);
            }
        });
        guideBinding.tvSkip.setText(R.string.enter_skip);
        guideBinding.tvEnter.setText(R.string.enter_enter);
        View.OnClickListener finishGuide = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // first use is over; refreshFlag then runs the login gate
                viewModel.markDirtyUse();
            }
        };
        // Skip, enter and the start image all end the guide the same way.
        guideBinding.tvSkip.setOnClickListener(finishGuide);
        guideBinding.tvEnter.setOnClickListener(finishGuide);
        guideBinding.startImage.setOnClickListener(finishGuide);
        // ViewPager does not call onPageSelected for its first page, so page 0's skip button and
        // dot are set here.
        showGuidePage(0, pages.length);

        viewModel.refreshFlag.addOnPropertyChangedCallback(refreshFlagCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onEntryChecked();
            }
        });
        viewModel.checkEntry();
        // Read after checkEntry, so the dialog shows only if that call left showProtocol set.
        if (viewModel.showProtocol.get()) {
            showProtocolDialog();
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.refreshFlag.removeOnPropertyChangedCallback(refreshFlagCallback);
        super.onDestroy();
    }

    /**
     * The skip button shows while guide pages remain; the last page shows the enter button.
     */
    private void showGuidePage(int position, int count) {
        // With six pages, positions 0 to 4 set isVisible true and position 5, the last, sets it
        // false.
        viewModel.isVisible.set(position < count - 1);
        for (int i = 0; i < dots.length; i++) {
            if (i == position) {
                dots[i].fadeIn();
            } else {
                dots[i].fadeOut();
            }
        }
    }

    private void showProtocolDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.enter_protocol_title)
                .setMessage(R.string.enter_protocol_message)
                .setCancelable(false)
                .setPositiveButton(R.string.enter_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.onAgree();
                    }
                })
                .setNegativeButton(R.string.enter_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.onDisagree();
                    }
                })
                .create();
        registerDialog(dialog);
        dialog.show();
    }

    /**
     * refreshFlag changes when the guide is over (the first-use gate is then checked again) and
     * when checkEntry has passed every gate.
     */
    private void onEntryChecked() {
        // While the agreement is pending nothing proceeds; only a later refreshFlag change with
        // showProtocol cleared goes on.
        if (viewModel.showProtocol.get()) {
            return;
        }
        // First use not yet marked: the gate is asked again and no screen is started.
        if (viewModel.isNotDirtyUse.get()) {
            viewModel.checkEntry();
            return;
        }
        Intent intent;
        // A user not marked new goes to OneKeyLoginActivity; a new user with a complete profile
        // goes to MainActivity; a new user without one starts profile setup under the stored user
        // id.
        if (!viewModel.isNew) {
            intent = new Intent(this, OneKeyLoginActivity.class);
        } else if (viewModel.isProfileComplete) {
            intent = MainActivity.newIntent(this);
        } else {
            intent = PersonalInfoInitStartActivity.newIntent(this, SaveUtils.getUserId(this));
        }
        startActivity(intent);
        // Finished so back from the next screen does not return to this entry screen.
        finish();
    }

    /**
     * Each page is a centred TextView with one string from the array, added to the container on
     * demand and removed when the pager drops it; the view itself is the page key, which is why
     * isViewFromObject compares by identity.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private final String[] pages;

        GuidePagerAdapter(String[] pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setText(pages[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
