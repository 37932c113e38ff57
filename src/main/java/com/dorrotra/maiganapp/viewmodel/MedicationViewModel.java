/*
 * Keeps a list of completed medication plans fetched through MedicineUseCase and lets one plan be
 * deleted on the server. Results reach views through toggled ObservableBooleans, dataChanged after
 * a load and deleteChanged after a delete, so views read planList itself on each toggle. loading
 * and empty describe the state of the last load. planList is a single mutable list that both
 * requests change in place.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MedicineUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import app.model.MedicationPlanItem;
import app.mapper.MedicationPlanMapper;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

public class MedicationViewModel extends BaseViewModel3 {
    private MedicineUseCase medicineUseCase;
    public List<MedicationPlanItem> planList;
    /**
     * Flipped rather than set so every successful load notifies observers, even when the value it
     * would hold is unchanged.
     */
    public ObservableBoolean dataChanged = new ObservableBoolean(false);
    public ObservableBoolean deleteChanged = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Starts true because planList starts empty.
     */
    public ObservableBoolean empty = new ObservableBoolean(true);

    public MedicationViewModel(Application application) {
        super(application);

        medicineUseCase = ((MyApplication) application).getMedicineUseCase();
        planList = new ArrayList<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        medicineUseCase.unSubscribe();
    }

    /**
     * The plan at position is taken when the delete is sent and removed as that plan when the
     * response arrives, so a reload or another delete in between does not remove a different plan.
     */
    public void deletePlan(final int position) {
        // position must be a valid index into planList at call time, or get throws before any
        // request is sent.
        final MedicationPlanItem item = planList.get(position);
        medicineUseCase.deleteMedicationPlan(SaveUtils.getUserId(getContext()), item.planGuid, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity entity) {
                if (entity.getCode() == 0) {
                    planList.remove(item);
                    deleteChanged.set(!deleteChanged.get());

                } else {
                    showMessage(entity.getMessage());
                }
            }
        });
    }

    public void loadCompletedPlans() {
        loading.set(true);
        // Clearing before the request means views see an empty list while loading is true.
        planList.clear();
        medicineUseCase.getCompletedMedicationPlanList(SaveUtils.getUserId(getContext()), new Subscriber<NetResponseEntity<List<MedicationPlanEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // The list was cleared when the load started, so a failed request leaves empty
                // true.
                empty.set(planList.isEmpty());
                loading.set(false);
                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity<List<MedicationPlanEntity>> entity) {
                if (entity.getCode() == 0) {
                    List<MedicationPlanEntity> responseEntityList = entity.getData();
                    // A null or empty list leaves planList cleared, yet dataChanged still flips so
                    // views redraw as empty.
                    if (responseEntityList != null && !responseEntityList.isEmpty()) {

                        // Cleared again so the list holds only the plans from this response.
                        planList.clear();
                        for (MedicationPlanEntity responseEntity : responseEntityList) {
                            planList.add(MedicationPlanMapper.toMedicationPlan(responseEntity, true));
                        }
                    }
                    dataChanged.set(!dataChanged.get());

                } else {
                    showMessage(entity.getMessage());
                }

                // empty and loading are updated for success and error codes alike.
                empty.set(planList.isEmpty());
                loading.set(false);
            }
        });
    }

}
