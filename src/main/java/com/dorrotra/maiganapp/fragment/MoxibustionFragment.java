/*
 * Host page of the moxibustion section. It observes the activity-scoped MoxibustionViewModel and
 * swaps one child fragment into R.id.container to match the status model. currentStage remembers
 * the child last shown, so a repeated status does not replace it. The fragment also starts the
 * first status load and reacts to sticky ResultEvents from EventBus. It opens the plan and history
 * activities, and shows a guide popup when it is shown again after being hidden, if the guide is
 * not marked watched.
 */
package com.dorrotra.maiganapp.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.MoxibustionHistoryActivity;
import com.dorrotra.maiganapp.activity.MoxibustionTempPlanSelectActivity;
import com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel;

import app.model.MoxibustionModel;

import popup.MoxibustionGuidePopup;

import compat.ColorUtils;

import logging.Logger;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.ResultEvent;

public class MoxibustionFragment extends BaseFragment<MoxibustionViewModel> {
    private MoxibustionGuidePopup popupWindow;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.btn_history)
    View btnHistory;
    @Bind(R.id.btn_select_list)
    View btnSelectList;
    /**
     * Anchor view for the guide popup.
     */
    @Bind(R.id.root)
    View root;

    public static MoxibustionFragment newInstance() {
        return new MoxibustionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moxibustion;
    }

    public MoxibustionFragment() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * The activity's instance, which the pages share, so that its messages show here.
     */
    @Override
    protected MoxibustionViewModel createViewModel() {
        return ViewModelProviders.of(getActivity()).get(MoxibustionViewModel.class);
    }

    /**
     * The order of tests matters. Null goes to the error page before any field is read. The week
     * plan needs both hasMeasured and a non-null weekPlan. Example: inUse true, hasMeasured true,
     * weekPlan null and bound true shows the bound measure page, not the week plan.
     */
    private void updateStatus(MoxibustionModel model) {
        if (model == null) {
            showErrorFragment();
            return;
        }
        if (model.inUse) {
            if (model.hasMeasured && model.weekPlan != null) {
                showWeekPlanFragment();
            } else if (model.bound) {
                showMeasureBondFragment();
            } else {
                showMeasureNotBindFragment();
            }
        } else {
            showFirstUseFragment();
        }
    }

    /**
     * Stage codes for currentStage. Only their identity matters: each show method compares against
     * one code and sets it.
     */
    final static int unknownStage = -1;
    final static int firstUseStage = 0;
    final static int measureNotBindStage = 1;
    final static int measureBindStage = 2;
    final static int weekPlanStage = 5;
    final static int errorStage = 6;
    /**
     * Starts as unknown, so the first status always commits a child fragment.
     */
    private int currentStage = unknownStage;

    private void showFirstUseFragment() {
        // Without this guard, every repeated status emission would replace the child with a fresh
        // instance and lose its state.
        if (currentStage == firstUseStage) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, MoxibustionFirstUseFragment.newInstance());
        transaction.commit();
        currentStage = firstUseStage;
    }

    /**
     * Shows the guide centred over root, dims the window to 0.6 alpha, and restores full alpha
     * when the popup is dismissed; outside touches may close it.
     */
    private void showGuidePopup() {
        popupWindow = new MoxibustionGuidePopup(getActivity());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getContext(), R.color.transparent)));
        setWindowAlpha(0.6f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // The framework passes true when the fragment becomes hidden, so this check runs each time
        // it is shown again. The popup appears whenever SaveUtils reports that the guide has not
        // been watched.
        if (!isVisibleToUser) {
            if (!SaveUtils.doesGuideMoxibustionWatched()) {
                showGuidePopup();
            }
        }
    }

    private void showMeasureBondFragment() {
        if (currentStage == measureBindStage) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, MoxibustionMeasureBondFragment.newInstance());
        transaction.commit();
        currentStage = measureBindStage;
    }

    private void showMeasureNotBindFragment() {
        if (currentStage == measureNotBindStage) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, MoxibustionMeasureNotBindFragment.newInstance());
        transaction.commit();
        currentStage = measureNotBindStage;
    }

    private void showErrorFragment() {
        if (currentStage == errorStage) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, MoxibustionErrorFragment.newInstance());
        transaction.commit();
        // Only the error page hides these buttons, and only the week plan page shows them again.
        // The first-use and measure pages keep whatever visibility was last set.
        btnHistory.setVisibility(View.GONE);
        btnSelectList.setVisibility(View.GONE);
        currentStage = errorStage;
    }

    private void openTempPlanSelect() {
        // Passes true, while goSelectList passes false to the same activity.
        startActivity(MoxibustionTempPlanSelectActivity.createIntent(getActivity(), true));
    }

    private void showWeekPlanFragment() {
        if (currentStage == weekPlanStage) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, MoxibustionWeekPlanFragment.newInstance());
        transaction.commit();
        btnHistory.setVisibility(View.VISIBLE);
        btnSelectList.setVisibility(View.VISIBLE);
        currentStage = weekPlanStage;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same activity-scoped lookup as createViewModel. The observers use getViewLifecycleOwner,
        // so they stop when the view is destroyed and are not doubled when it is recreated.
        viewModel = ViewModelProviders.of(getActivity()).get(MoxibustionViewModel.class);
        viewModel.statusLiveData.observe(getViewLifecycleOwner(), new Observer<MoxibustionModel>() {
            @Override
            public void onChanged(MoxibustionModel statusModel) {
                updateStatus(statusModel);
            }
        });
        viewModel.planVisible.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // planVisible acts as a one-shot trigger. After the plan screen opens, it is set
                // back to false so a re-delivered true does not open it again; the false it writes
                // comes back here and is ignored.
                if (aBoolean) {
                    openTempPlanSelect();
                    viewModel.planVisible.setValue(false);
                }
            }
        });
        viewModel.loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Follows loading directly; the first-use page watches the same value to disable
                // its start button.
                progressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        // Initial load with an empty argument, the same one the error page's retry sends.
        viewModel.loadPageStatus("");
        // start receiving status refresh events
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.btn_history)
    public void goHistory() {
        startActivity(MoxibustionHistoryActivity.createIntent(getActivity()));
    }

    @OnClick(R.id.btn_select_list)
    public void goSelectList() {
        startActivity(MoxibustionTempPlanSelectActivity.createIntent(getActivity(), false));
    }

    /**
     * Because the subscription is sticky, the latest ResultEvent posted before registration is
     * still delivered as soon as onViewCreated registers. ThreadMode.MAIN runs this on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void measured(ResultEvent event) {
        Logger.log("RefreshMoxibustionStatusEvent: ");
        // With forceLoad, the page always reloads with event.data. Otherwise it reloads only when
        // no status is known or the status has no measurement. Example: a status with hasMeasured
        // true and forceLoad false leaves the page unchanged.
        if (event.forceLoad) {
            viewModel.loadPageStatus(event.data);
        } else {
            if (viewModel.moxibustionStatus == null || !viewModel.moxibustionStatus.hasMeasured) {
                viewModel.loadPageStatus(event.data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop receiving status refresh events
        EventBus.getDefault().unregister(this);
    }
}
