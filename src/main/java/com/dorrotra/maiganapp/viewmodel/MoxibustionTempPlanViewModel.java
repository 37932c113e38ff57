/*
 * Loads the list of temporary moxibustion plans, wraps it in one MoxibustionPlanModel and
 * publishes that model through tempPlanLiveData. selectPlanItem changes the selection inside the
 * same model and publishes it again, and postCurrentItemName sends the selected item's plan text
 * to toastMessage. Both read tempPlan, so they need a successful loadTempPlans first.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import app.model.MoxibustionPlanModel;
import app.model.PlanItemModel;

import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MoxibustionUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.List;

import rx.Subscriber;

public class MoxibustionTempPlanViewModel extends BaseViewModel3 {
    private final MoxibustionUseCase moxibustionUseCase;

    public MutableLiveData<String> toastMessage = new MutableLiveData<>();
    /**
     * Starts false; it is set true when a load begins and false in either callback.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<MoxibustionPlanModel> tempPlanLiveData = new MutableLiveData<>();

    private MoxibustionPlanModel tempPlan;
    private boolean checked;

    public MoxibustionTempPlanViewModel(Application application) {
        super(application);
        MyApplication app = (MyApplication) application;
        this.moxibustionUseCase = app.getMoxibustionUseCase();
    }

    public void loadTempPlans() {
        loading.setValue(true);
        moxibustionUseCase.getTempPlanList(
                new Subscriber<NetResponseEntity<List<MoxibustionTempPlanResponse>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.setValue(false);
                        e.printStackTrace();
                        showMessage(getApplication().getString(R.string.network_error_try_later));
                    }

                    @Override
                    public void onNext(NetResponseEntity<List<MoxibustionTempPlanResponse>> response) {
                        loading.setValue(false);
                        // Code 0 replaces tempPlan with a new model built from the returned list.
                        // Any other code keeps the previous model and shows the server message.
                        if (response.getCode() == 0) {
                            List<MoxibustionTempPlanResponse> data = response.getData();
                            tempPlan = new MoxibustionPlanModel(data);
                            tempPlanLiveData.postValue(tempPlan);
                        } else {
                            showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void selectPlanItem(int i) {
        // MoxibustionPlanModel does the selecting. The same object is then posted again so
        // observers redraw with the new selection.
        tempPlan.selectPlan(i);
        tempPlanLiveData.postValue(tempPlan);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void postCurrentItemName() {
        PlanItemModel current = tempPlan.getSelectedPlan();
        // With no selection nothing is posted; otherwise the item's plan field becomes the toast
        // message.
        if (current == null) {
            return;
        }
        toastMessage.setValue(current.plan);
    }
}
