/*
 * Loads the user's medication plans into a plain list and deletes plans from it, signalling
 * changes through observable booleans rather than LiveData. dataChanged and deleted are flipped on
 * each change instead of being set to true, so consecutive changes each notify bound observers.
 * Listeners must reread plans after each notification. empty and loading are refreshed at the end
 * of every load.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import app.mapper.MedicationPlanMapper;
import app.model.MedicationPlanItem;
import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MedicineUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

public class MedicationPlanViewModel2 extends BaseViewModel3 {
    private MedicineUseCase medicineUseCase;
    /**
     * Created once in the constructor and changed in place, so anyone holding this reference sees
     * loads and deletions.
     */
    public List<MedicationPlanItem> plans;
    public ObservableBoolean dataChanged = new ObservableBoolean(false);
    public ObservableBoolean deleted = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean empty = new ObservableBoolean(true);

    public MedicationPlanViewModel2(Application application) {
        super(application);
        medicineUseCase = ((MyApplication) application).getMedicineUseCase();
        plans = new ArrayList<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        medicineUseCase.unSubscribe();
    }

    /**
     * plans is read at once, so an index outside the list throws before any request is sent. On
     * success the captured item object is removed, so the list is not indexed again.
     */
    public void deletePlan(final int position) {
        final MedicationPlanItem item = plans.get(position);
        medicineUseCase.deleteMedicationPlan(SaveUtils.getUserId(getApplication()), item.planGuid, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity netResponseEntity) {
                if (netResponseEntity.getCode() == 0) {
                    plans.remove(item);
                    // Toggled rather than set to true; a second deletion would otherwise leave the
                    // value true and fire no change.
                    deleted.set(!deleted.get());
                } else
                    showMessage(netResponseEntity.getMessage());
            }
        });
    }

    public void loadPlans() {
        loading.set(true);
        medicineUseCase.getMedicationPlanList(SaveUtils.getUserId(getApplication()), new Subscriber<NetResponseEntity<List<MedicationPlanEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the earlier plans are kept, so empty reflects whatever a previous
                // load left.
                empty.set(plans.isEmpty());
                loading.set(false);
                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity<List<MedicationPlanEntity>> netResponseEntity) {
                if (netResponseEntity.getCode() == 0) {
                    List<MedicationPlanEntity> list = netResponseEntity.getData();
                    // A null payload keeps the previous plans but still flips dataChanged.
                    if (list != null) {
                        plans.clear();
                        for (MedicationPlanEntity plan : list) {
                            plans.add(MedicationPlanMapper.toMedicationPlan(plan, false));
                        }
                    }
                    dataChanged.set(!dataChanged.get());
                } else
                    showMessage(netResponseEntity.getMessage());
                // Runs for every response code, so loading ends after any response and empty
                // matches the current list.
                empty.set(plans.isEmpty());
                loading.set(false);
            }
        });
    }
}
