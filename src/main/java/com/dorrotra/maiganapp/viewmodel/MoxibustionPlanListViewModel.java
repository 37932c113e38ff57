/*
 * Fetches the signed-in user's weekly moxibustion plans, wraps each reply item in a
 * MoxibustionWeekModel and publishes the list through planList. loading is true while the request
 * runs.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MoxibustionUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import app.model.MoxibustionWeekModel;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class MoxibustionPlanListViewModel extends BaseViewModel3 {
    private final MoxibustionUseCase moxibustionUseCase;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<MoxibustionWeekModel>> planList = new MutableLiveData<>();

    public MoxibustionPlanListViewModel(@NonNull Application application) {
        super(application);
        this.moxibustionUseCase = ((MyApplication) application).getMoxibustionUseCase();
    }

    public void loadPlanList(){
        loading.setValue(true);
        // The user id comes from storage. The values 0 and 52 are passed as given.
        moxibustionUseCase.getWeekPlanList(SaveUtils.getUserId(), 0, 52, new Subscriber<NetResponseEntity<List<MoxibustionWeekPlanResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity<List<MoxibustionWeekPlanResponse>> listNetResponseEntity) {
                // Loading clears on every reply before the code is checked, and onError clears it
                // too.
                loading.setValue(false);
                // Only code 0 with non-null data publishes a list, and an empty data list
                // publishes an empty list. Other replies leave planList unchanged and show no
                // message.
                if (listNetResponseEntity.getCode() == 0){
                    List<MoxibustionWeekPlanResponse> data = listNetResponseEntity.getData();
                    if (data != null){
                        // A new list is built for each reply, so observers receive a fresh
                        // instance.
                        List<MoxibustionWeekModel> res = new ArrayList<>();
                        for (MoxibustionWeekPlanResponse item: data){
                            res.add(new MoxibustionWeekModel(item));
                        }
                        planList.setValue(res);
                    }
                }
            }
        });
    }
}
