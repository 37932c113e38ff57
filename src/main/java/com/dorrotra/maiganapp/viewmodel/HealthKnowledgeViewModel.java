/*
 * Loads the health knowledge list into a list the view binds to, with observable flags for
 * loading, refresh completion and emptiness. loadKnowledge sets loading and starts the request.
 * Its subscriber refills the list and updates the flags when the reply arrives.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.HealthManagementUseCase;
import com.dorrotra.maiganapp.MyApplication;

import app.mapper.HealthKnowledgeMapper;
import app.model.HealthKnowledgeModel;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class HealthKnowledgeViewModel extends BaseViewModel3 {
    public List<HealthKnowledgeModel> knowledgeList;
    private HealthManagementUseCase healthManagementUseCase;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * Starts true, so the empty state shows until a successful load says otherwise.
     */
    public final ObservableBoolean empty = new ObservableBoolean(true);
    public HealthKnowledgeViewModel(@NonNull Application application) {
        super(application);
        healthManagementUseCase = ((MyApplication) application).getHealthManagementUseCase();
        knowledgeList = new ArrayList<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unsubscribes the use case after the base cleanup has run.
        healthManagementUseCase.unSubscriber();
    }


    public void loadKnowledge(){
        loading.set(true);
        healthManagementUseCase.getKnowledgeList(new Subscriber<NetResponseEntity<List<HealthKnowledgeResponseEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456"+getClass().getName());
                loading.set(false);
            }

            @Override
            public void onNext(NetResponseEntity<List<HealthKnowledgeResponseEntity>> listNetResponseEntity) {
                if (listNetResponseEntity.getCode() == 0){
                    // Cleared and refilled in place, so anything holding this list instance sees
                    // the new items.
                    knowledgeList.clear();
                    knowledgeList.addAll(HealthKnowledgeMapper.toHealthKnowledgeList(listNetResponseEntity.getData()));
                    empty.set(knowledgeList.isEmpty());
                }else {
                    showMessage(listNetResponseEntity.getMessage());
                }
                // Flipped, not set, so each finished reply notifies observers even when the value
                // would be the same. An error skips this step and only clears loading.
                refreshing.set(!refreshing.get());
                loading.set(false);
            }
        });
    }

}
