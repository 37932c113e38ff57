/*
 * Manages a user's plans and the bracelet link state on top of AlertBaseViewModel. loadBloodPlans
 * fetches the plan list and publishes it through bloodPlansLive. deletePlan, saveSleepTime and
 * stopPlan each call the server and reload the list after a code 0 reply; deletePlan and
 * saveSleepTime set planLoading first, and the load clears it. Link handling works through the
 * base class hooks. bonded is captured once at construction, a link loss calls handleDisconnect,
 * and device status 4 schedules one delayed status check through linkStatusPoller on a shared
 * main-thread handler.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.share.ScreenUtils;

import com.dorrotra.domain.entity.net.response.BloodPlans;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PlanListResponse;
import com.dorrotra.domain.entity.net.response.SleepDataEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.NetJobService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.lifecycle.MutableLiveData;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanViewModel extends AlertBaseViewModel {


    private final DataUseCase dataUseCase;
    public MutableLiveData<Boolean> planLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> connected = new MutableLiveData<>();
    /**
     * Replaced wholesale by each successful load, not merged.
     */
    List<BloodPlans> bloodPlans = new ArrayList<>();
    public MutableLiveData<List<BloodPlans>> bloodPlansLive = new MutableLiveData<>();
    /**
     * The pattern has month, day, hour and minute but no year; parseTime supplies the year from
     * the plan.
     */
    String dateFormat = "MM月dd日 HH:mm";

    public PlanViewModel(Application application) {
        super(application);
        this.app = application;
        dataUseCase = ((MyApplication) application).getDataUseCase();
        // Read once, so needLink does not follow a binding made after the screen opened.
        bonded = deviceStorage.isBound();
    }

    @Override
    protected void onLinkStatusReceived(boolean connected) {
        // A true value is ignored here; only a link loss is acted on.
        if (!connected) {
            handleDisconnect();
        }
    }

    private boolean bonded;

    /**
     * Whether the screen must link the bracelet: one was bound when the screen opened and it is
     * not linked now.
     */
    public boolean needLink() {
        return bonded && !isLinked();
    }

    @Override
    protected void onBleStateChanged(int event) {
        if (event == 12) {
            // For event 12, a status request is sent only when deviceStorage reports a connection.
            if (deviceStorage.isConnected()) {
                refreshLinkStatus();
            }
        }
    }


    public void deletePlan(int planId) {
        try {
            dataUseCase.deletePlan(planId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<NetResponseEntity<Void>>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(NetResponseEntity<Void> response) {
                            // A nonzero code is dropped silently, and onError only logs. The catch
                            // covers only exceptions thrown while building the request, since Rx
                            // routes later failures to onError.
                            if (response.getCode() == 0) {
                                showMessage("计划已删除");
                                planLoading.setValue(true);
                                loadBloodPlans();
                            }
                        }
                    });
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Both times use the dateFormat pattern and take their year from the plan. A time that fails to
     * parse becomes -1, and the request is still sent.
     */
    public void saveSleepTime(BloodPlans plan, String startTime, String endTime) {
        try {
            long iStartTime = parseTime(startTime, dateFormat, plan);
            long iEndTime = parseTime(endTime, dateFormat, plan);
            // Two -1 values from failed parses are sent unchanged. Success reloads the list in the
            // same way as deletePlan.
            dataUseCase.SetSleepTime(new SleepDataEntity(plan.getId(), iStartTime, iEndTime))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<NetResponseEntity<Void>>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(NetResponseEntity<Void> response) {
                            if (response.getCode() == 0) {
                                showMessage("保存成功");
                                planLoading.setValue(true);
                                loadBloodPlans();
                            }
                        }
                    });
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Returns epoch milliseconds in the default time zone, or -1 when the text does not match. For
     * example, "03月05日 08:30" gives 5 March, 08:30 of the plan's year.
     */
    public long parseTime(String dateTimeStr, String format, BloodPlans plan) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = dateFormat.parse(dateTimeStr);
            Calendar calendar = Calendar.getInstance();
            // The parsed date has the default year of the epoch; it is replaced below.
            calendar.setTime(date);
            // The pattern has no year, so the plan start's is used, or the next one when that
            // places the time inside a plan that crosses New Year
            Calendar planStart = Calendar.getInstance();
            planStart.setTimeInMillis(plan.getBloodStart());
            calendar.set(Calendar.YEAR, planStart.get(Calendar.YEAR));
            // Example for a plan from 20 Dec of year Y to 10 Jan of Y+1. "01月05日 08:30" first
            // lands on 5 Jan of Y, before the start, so it moves to Y+1, which is within the end,
            // and is kept. "12月10日 08:00" moves to Y+1, passes the end, and returns to Y.
            if (calendar.getTimeInMillis() < plan.getBloodStart()) {
                calendar.add(Calendar.YEAR, 1);
                if (calendar.getTimeInMillis() > plan.getBloodEnd()) {
                    calendar.add(Calendar.YEAR, -1);
                }
            }
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void loadBloodPlans() {
        try {
            dataUseCase.getBpPlanList(SaveUtils.getUserId(), 1, 100)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<NetResponseEntity<PlanListResponse>>() {
                        @Override
                        public void onError(Throwable e) {
                            planLoading.setValue(false);
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(NetResponseEntity<PlanListResponse> response) {
                            // Cleared on both outcomes, which ends the loading that deletePlan and
                            // saveSleepTime started.
                            planLoading.setValue(false);
                            PlanListResponse planListResponse = response.getData();
                            bloodPlans = planListResponse.getBloodPlans();
                            // Publishes the same list instance that bloodPlans now holds.
                            bloodPlansLive.setValue(bloodPlans);
                        }
                    });
        } catch (Exception e) {
            planLoading.setValue(false);
            e.toString();
        }


    }


    /**
     * Runs once per post and does not reschedule itself. It refreshes only while the app is in the
     * foreground, the base class is not busy, and the bracelet is linked.
     */
    private Runnable linkStatusPoller = new Runnable() {
        @Override
        public void run() {
            if (ScreenUtils.isForeground(app) && !busy) {
                if (isLinked()) {
                    refreshLinkStatus();
                }
            }
        }
    };

    public void refreshLinkStatus() {
        Log.e("viewModel", "main getLinkStatus:");
        requestLinkStatus();
    }

    /**
     * Static, so all instances share it. Each instance removes only its own poller in onCleared.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Application app;

    public void stopPlan(int planId, int reason) {
        try {
            // The reason is passed through as given. Success reloads without setting planLoading,
            // and a nonzero code shows the server message.
            dataUseCase.StopPlan(planId, reason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<NetResponseEntity<Void>>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(NetResponseEntity<Void> response) {
                            if (response.getCode() == 0) {
                                loadBloodPlans();
                            } else {
                                showMessage(response.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            e.toString();
        }

    }


    @Override
    protected void onCleared() {
        super.onCleared();
        dataUseCase.unSubscribe();
        // Cancels a poller still waiting on its one-second delay, so it does not run after the
        // model is cleared.
        mainHandler.removeCallbacks(linkStatusPoller);
    }


    @Override
    protected AlertBaseViewModel.BaseCallback createCallback() {
        return new AlertBaseViewModel.BaseCallback();
    }

    @Override
    protected void onDeviceStatusChanged(int errorCode) {
        // Code 9 enqueues a NetJobService job built with 7 and asks the user to bond again. Code 4
        // marks the link and checks its status once, one second later.
        if (errorCode == 9) {
            NetJobService.enqueue(getContext(), NetJobService.createIntent(getContext(), 7));
            String msg = app.getString(R.string.activity_bracelet_pair_please_bond_again);
            showMessage(msg);
        } else if (errorCode == 4) {
            onLinked();
            mainHandler.postDelayed(linkStatusPoller, 1000);
        }

    }
}
