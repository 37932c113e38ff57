/*
 * Loads one moxibustion plan, either as a week plan or as a plan detail, and publishes it through
 * planData. loadPlan chooses which. Both loaders handle the reply the same way: they clear
 * loading, keep the result in plan, post it and set loadError. selectDay then changes the selected
 * day on the kept plan and posts it again, so a plan must have loaded first.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MoxibustionUseCase;
import com.dorrotra.maiganapp.MyApplication;

import app.model.MoxibustionWeekModel;
import rx.Subscriber;

public class MoxibustionPlanViewModel extends BaseViewModel3 {
    private final MoxibustionUseCase moxibustionUseCase;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadError = new MutableLiveData<>();
    public MutableLiveData<MoxibustionWeekModel> planData = new MutableLiveData<>();
    /**
     * The latest loaded plan. selectDay changes this same instance.
     */
    public MoxibustionWeekModel plan;
    /**
     * The mode from the last loadPlan call, kept for callers to read.
     */
    public boolean weekPlanMode;


    public MoxibustionPlanViewModel(@NonNull Application application) {
        super(application);
        this.moxibustionUseCase = ((MyApplication) application).getMoxibustionUseCase();
    }

    private void loadWeekPlan(String planId){
        loading.setValue(true);
        moxibustionUseCase.getWeekPlanDetail(planId, new Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                loadError.setValue(true);
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity<MoxibustionWeekPlanResponse> moxibustionWeekPlanResponseNetResponseEntity) {
                loading.setValue(false);
                // loadError becomes true only when data is missing or the request throws. A
                // nonzero code only clears loading.
                if (moxibustionWeekPlanResponseNetResponseEntity.getCode() == 0){
                    MoxibustionWeekPlanResponse data = moxibustionWeekPlanResponseNetResponseEntity.getData();
                    if (data != null){
                        plan = new MoxibustionWeekModel(data);
                        // postValue delivers later on the main thread, while setValue sets
                        // loadError at once. Observers can therefore see loadError before
                        // planData.
                        planData.postValue(plan);
                        loadError.setValue(false);
                    } else{
                        loadError.setValue(true);
                        showMessage(moxibustionWeekPlanResponseNetResponseEntity.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Handles the reply the same way as loadWeekPlan, but fetches through getPlanDetail.
     */
    private void loadPlanDetail(String planId){
        loading.setValue(true);
        moxibustionUseCase.getPlanDetail(planId, new Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                loadError.setValue(true);
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity<MoxibustionWeekPlanResponse> moxibustionWeekPlanResponseNetResponseEntity) {
                loading.setValue(false);
                if (moxibustionWeekPlanResponseNetResponseEntity.getCode() == 0){
                    MoxibustionWeekPlanResponse data = moxibustionWeekPlanResponseNetResponseEntity.getData();
                    if (data != null){
                        plan = new MoxibustionWeekModel(data);
                        planData.postValue(plan);
                        loadError.setValue(false);
                    } else{
                        loadError.setValue(true);
                        showMessage(moxibustionWeekPlanResponseNetResponseEntity.getMessage());
                    }
                }

            }
        });
    }


    /**
     * The mode is stored before the load starts, so it is already set when replies arrive.
     */
    public void loadPlan(String planId, boolean weekPlanMode){
        this.weekPlanMode = weekPlanMode;
        if (weekPlanMode)
            loadWeekPlan(planId);
        else
            loadPlanDetail(planId);
    }


    public void selectDay(int pos){
        // Throws if no plan has loaded yet, since plan is still null. After selectIndex changes
        // the object, the same object is posted again.
        plan.selectIndex(pos);
        planData.postValue(plan);
    }

}
