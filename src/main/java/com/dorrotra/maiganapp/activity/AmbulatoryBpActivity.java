/*
 * Lists the user's ambulatory blood pressure plans and routes each per-plan action to
 * PlanViewModel or to another screen. Every resume reloads the plans and shows the refresh
 * spinner. When the view model says a link is needed, it also checks Bluetooth and connects. Each
 * emission of bloodPlansLive rebuilds the list with a BloodPlanAdapter, whose listener opens the
 * delete, end-or-delete, restart and sleep-time dialogs or starts the plan editor and detail
 * screens. planLoading drives the spinner, and EventBus registration is taken in onResume and
 * dropped in onPause.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.entity.net.response.BloodPlans;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PlanViewModel;
import com.dorrotra.maiganapp.widget.SleepTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BloodPlanAdapter;
import dialog.ActionDialog;
import logging.Logger;
import popup.BpConfirmPopup;
import compat.ColorUtils;
import org.greenrobot.eventbus.EventBus;

//动态血压
public class AmbulatoryBpActivity extends BleActivity<PlanViewModel> {


    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.root)
    View root;
    private List<Object> items = new ArrayList<>();
    /**
     * Holds the latest restart confirmation popup so dismissPopup can close it when the activity
     * is destroyed; each restart click replaces it.
     */
    private BpConfirmPopup popupWindow;
    /**
     * Set to this in initData and used by the listeners and click handlers to build intents,
     * layout managers and popups; it is null before initData runs.
     */
    Context context;

    /**
     * Starts the plan list with no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AmbulatoryBpActivity.class);
    }

    /**
     * 隐藏弹窗
     */
    private void dismissPopup() {
        // Null until the first restart click; a popup that is not showing is left alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置刷新状态
     */
    private void setLoading(Boolean loading) {
        // Called with each planLoading value, so the spinner follows the view model's loading
        // state.
        layoutRefresh.setRefreshing(loading);
    }

    /**
     * 删除确认对话框点击后的处理
     */
    private void onDeleteConfirmed(BloodPlans record, ActionDialog dialog, View itemView, int position, String tag) {
        dialog.dismiss(); // 关闭对话框
        // Position 0 is the delete entry; 1 is cancel.
        if (position == 0) {
            viewModel.deletePlan(record.getId()); // 删除操作
        }
        if (position == 2) {
            dialog.dismiss(); // 再次关闭对话框
        }
    }

    /**
     * 终止或删除对话框点击后的处理
     */
    private void onEndOrDeleteChosen(BloodPlans item, ActionDialog dialog, View itemView, int position, String tag) {
        dialog.dismiss(); // 关闭对话框
        // Cancel, position 2, has no case in handleDialogAction, so for it only the dialog is
        // closed.
        handleDialogAction(position, item);
        if (position == 2) {
            dialog.dismiss(); // 再次关闭对话框
        }
    }

    /**
     * 检查蓝牙链接
     */
    private void checkBleLink() {
        // With Bluetooth off no connect happens here; connecting is left to onBluetoothReady,
        // which makes the same viewModel.connect call.
        if (isBluetoothEnabled()) {
            viewModel.connect();
        } else {
            // 请求打开
            requestEnableBluetooth();
        }
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog(BloodPlans item) {
        // Shown for plans whose record status is anything but 0, so ending the plan is not
        // offered.
        new ActionDialog
                .Builder(this)
                .setTitle("是否删除当前动态血压计划？")
                .addAction("删除计划")
                .addAction("取消").setCancelable(true)
                .setOnActionClickListener((dialog, itemView, position, tag) -> onDeleteConfirmed(item, dialog, itemView, position, tag))
                .build()
                .show();
    }

    /**
     * 显示终止或删除对话框
     */
    private void showEndOrDeleteDialog(BloodPlans item) {
        // Shown for status 0 plans; the action order end, delete, cancel gives the positions 0, 1
        // and 2 that handleDialogAction and onEndOrDeleteChosen rely on.
        new ActionDialog
                .Builder(this)
                .setTitle("是否终止或删除当前动态血压计划？")
                .addAction("终止计划")
                .addAction("删除计划")
                .addAction("取消").setCancelable(true)
                .setOnActionClickListener((dialog, itemView, position, tag) -> onEndOrDeleteChosen(item, dialog, itemView, position, tag))
                .build()
                .show();
    }

    @Override
    protected void onBluetoothReady() {
        Toast.makeText(this, R.string.ble_has_open, Toast.LENGTH_SHORT).show();
        viewModel.connect();
    }

    public void showSleepPicker(String tag, BloodPlans record) {
        final SleepTimePickerDialog sleepTimePickerDialog = new SleepTimePickerDialog(this, record, true, true, tag);
        sleepTimePickerDialog.setOnSelectClickListener(new SleepTimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String start, String end) {
                // A side left as "--" means nothing is saved, but the picker closes in every case;
                // only a pair of two real values reaches saveSleepTime.
                if (!start.equals("--") && !end.equals("--"))
                    viewModel.saveSleepTime(record, start, end);
                sleepTimePickerDialog.dismiss();
            }
        });
        sleepTimePickerDialog.show();
    }

    // 0：终止计划，1：删除计划
    public void handleDialogAction(int position, BloodPlans item) {
        // Any other position, such as cancel at 2, matches no case and does nothing. Ending here
        // passes 1 as stopPlan's second argument, while the restart popup passes 0 for the same
        // plan id.
        switch (position) {
            case 0:
                viewModel.stopPlan(item.getId(), 1);
                break;
            case 1:
                viewModel.deletePlan(item.getId());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambulatory_bp;
    }

    @Override
    protected void initData(Bundle bundle) {
        initViews();
        com.xuexiang.xui.utils.StatusBarUtils.setStatusBarLightMode(this);
        context = this;
        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off at once; whether it shows during the reload is left to
                // the planLoading observer below.
                viewModel.loadBloodPlans();
                layoutRefresh.setRefreshing(false);
            }

        });
        viewModel
                .planLoading.observe(this, loading -> setLoading(loading));
        viewModel
                .bloodPlansLive.observe(this, new Observer<List<BloodPlans>>() {
            @Override
            public void onChanged(List<BloodPlans> plans) {
                // Each emission replaces the layout manager and the adapter with new ones built
                // from the delivered list rather than updating the old adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(new BloodPlanAdapter(plans, new BloodPlanAdapter.BloodPlanListener() {
                    @Override
                    public void onDeleteClick(BloodPlans item) {
                        // Status 0 gets the three-way end-or-delete dialog; every other status
                        // gets delete-or-cancel only.
                        if (item.getBloodRecordStatus() == 0) {
                            showEndOrDeleteDialog(item);
                        } else {
                            showDeleteDialog(item);
                        }
                    }

                    @Override
                    public void onRestartClick(BloodPlans item) {
                        // Confirming calls stopPlan with 0, the same call that ending a plan makes
                        // with 1.
                        popupWindow = new BpConfirmPopup(context, new BpConfirmPopup.Listener() {
                            @Override
                            public void onConfirm() {
                                viewModel.stopPlan(item.getId(), 0);
                            }
                        });
                        // Outside taps do not close the popup, and it is centred over the root
                        // view.
                        popupWindow.setOutsideTouchable(false);
                        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(context, R.color.transparent)));
                    }

                    @Override
                    public void onSleepTimeClick(BloodPlans item) {
                        showSleepPicker("睡眠时间", item);
                    }

                    @Override
                    public void onUpdateClick(BloodPlans item) {
                        // The item is handed over before the plan screen opens (sticky, as its
                        // subscriber takes it). Argument 2 opens it for updating;
                        // onAmbulatoryProgramClicked passes 1 to create a plan.
                        EventBus.getDefault().postSticky(item);
                        startActivity(AmbulatoryBpPlanActivity.newIntent(context, 2));
                    }

                    @Override
                    public void onItemClick(BloodPlans item) {
                        // The plan id travels as the detail screen's "index" extra, which that
                        // screen hands to loadPlanDetail.
                        startActivity(AmbulatoryBpDetailPlanActivity.newIntent(context, item.getId()));
                    }
                }));
            }
        }
        );
    }

    //新建动态血压计划
    @OnClick(R.id.layout_ambulatory_program)
    public void onAmbulatoryProgramClicked() {
        // No sticky item is posted here, unlike onUpdateClick.
        startActivity(AmbulatoryBpPlanActivity.newIntent(context, 1));
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onBluetoothDenied() {
        Toast.makeText(this, R.string.ble_is_unavailable, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Closes the restart popup before the window goes away.
        dismissPopup();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the isRegistered guard skips unregistering when
        // EventBus does not hold this activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.refresh();

        // The spinner is shown at once and stays on until planLoading delivers false.
        layoutRefresh.setRefreshing(true);
        viewModel.loadBloodPlans();

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onPause unregisters, so each resume registers afresh.
        if (!EventBus.getDefault().isRegistered(AmbulatoryBpActivity.this)) {
            EventBus.getDefault().register(AmbulatoryBpActivity.this);
        }

        // Logger.e here only records that the link check is starting.
        if (viewModel.needLink()) {
            Logger.e("main getLinkStatus: ");
            checkBleLink();
        }
    }

    @OnClick(R.id.iv_guide)
    public void toGuide() {
        // Opens the web page screen with 2; the detail screen's help opens it with 3.
        startActivity(MineWebViewActivity.newIntent(context, 2));
    }
}
