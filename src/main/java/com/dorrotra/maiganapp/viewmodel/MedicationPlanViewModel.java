/*
 * Holds the state of a medication plan editor: the drug, the date range and per-day dosage lists.
 * It sends that plan to the server as a new or updated plan, or stops it. loadPlan fills the state
 * from an existing plan and keeps a copy for comparison. setDrugInfo, setDateRange, setDosageArray
 * and selectNextMonth change parts of the state. savePlan validates the state, builds a
 * MedicationPlanEntity and hands it to addPlan or updatePlan depending on isAddMode. Results reach
 * observers through the LiveData flags and the saving observable, and server errors through
 * showMessage.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.mapper.MedicationPlanMapper;
import app.model.MedicationPlanItem;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MedicineUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;

public class MedicationPlanViewModel extends BaseViewModel3 {

    public boolean isAddMode;
    /**
     * Dosage lists per cycle day, keyed by zero-based day index. Its size is used as the cycle
     * length in days, both for the repeat period sent to the server and for the cycle-days text.
     */
    public SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosageMap = new SparseArray<>();
    public MutableLiveData<Boolean> dateRangeChanged = new MutableLiveData<>();
    public MutableLiveData<Boolean> planLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSucceeded = new MutableLiveData<>();
    public MutableLiveData<Boolean> stopSucceeded = new MutableLiveData<>();
    public ObservableBoolean saving = new ObservableBoolean(false);
    public ObservableField<String> modeTitle = new ObservableField<>("");
    public boolean repeatFlag;
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    private MedicineUseCase medicineUseCase;
    private String drugGuid;
    private String drugName;
    private String dateRangeText;
    private String planGuid;
    private boolean isCustom;
    /**
     * Copy taken in loadPlan and read by updatePlan, so in edit mode loadPlan has to run before
     * savePlan.
     */
    private MedicationPlanItem originalPlan;
    private String cycleDaysText;

    public MedicationPlanViewModel(Application application) {
        super(application);
        medicineUseCase = ((MyApplication) application).getMedicineUseCase();
    }

    /**
     * When the edited plan equals the loaded one, no request is sent and success is reported at
     * once; otherwise the update goes to the server. saving is cleared on every outcome, and
     * saveSucceeded is set only when the server answers with code 0.
     */
    private void updatePlan(MedicationPlanEntity entity) {
        MedicationPlanItem planItem = MedicationPlanMapper.toMedicationPlan(entity, repeatFlag);
        // values the entity does not carry are taken over from the original plan before comparing
        planItem.forgetNumber = originalPlan.forgetNumber;
        planItem.completedNumber = originalPlan.completedNumber;
        planItem.ignoreNumber = originalPlan.ignoreNumber;
        planItem.totalNumber = originalPlan.totalNumber;
        if (planItem.equals(originalPlan)) {
            saving.set(false);
            saveSucceeded.setValue(true);
        } else {
            saving.set(true);
            medicineUseCase.updateMedicationPlan(entity, new Subscriber<NetResponseEntity<MedicationPlanEntity>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    System.out.println("123456" + getClass().getName());
                    saving.set(false);
                }

                @Override
                public void onNext(NetResponseEntity<MedicationPlanEntity> data) {
                    Logger.e("onNext: " + data);
                    // Code 0 means success; any other code shows the server message and leaves
                    // saveSucceeded unset.
                    if (data.getCode() == 0) {
                        saveSucceeded.setValue(true);
                    } else {
                        showMessage(data.getMessage());
                    }
                    saving.set(false);
                }
            });
        }
    }

    /**
     * Outcome handling matches updatePlan: saving is cleared after a success, a server error code
     * or an exception alike.
     */
    private void addPlan(MedicationPlanEntity planEntity) {
        saving.set(true);
        medicineUseCase.addMedicationPlan(planEntity, new Subscriber<NetResponseEntity<MedicationPlanEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + getClass().getName());
                saving.set(false);
            }

            @Override
            public void onNext(NetResponseEntity<MedicationPlanEntity> data) {
                Logger.e("onNext: " + data);
                if (data.getCode() == 0) {
                    saveSucceeded.setValue(true);
                } else {
                    showMessage(data.getMessage());
                }
                saving.set(false);
            }
        });
    }

    /**
     * Puts an empty dosage list at day 0, replacing whatever was stored there, then rebuilds the
     * cycle-days text from the day count. With days 0 to 2 present the count stays 3; with an
     * empty map it becomes 1.
     */
    private void refreshCycleDays() {
        ArrayList<MedicationPlanItem.CyclePlanItem> list = new ArrayList<>();
        dosageMap.put(0, list);
        cycleDaysText = String.format(Locale.getDefault(), getApplication().getString(R.string.activity_medication_plan_cycle_days), dosageMap.size());
    }

    /**
     * Stops the plan identified by planGuid for the stored user id. Success is reported only
     * through stopSucceeded, and the saving flag is not touched.
     */
    public void stopPlan() {
        medicineUseCase.stopMedicationPlan(SaveUtils.getUserId(getApplication()), planGuid, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity data) {
                if (data.getCode() == 0) {
                    stopSucceeded.setValue(true);
                } else {
                    showMessage(data.getMessage());
                }
            }
        });
    }

    public void savePlan() {
        // Both drug name and guid are required; if either is empty, the save ends with a message
        // before anything is sent.
        if (TextUtils.isEmpty(drugName) || TextUtils.isEmpty(drugGuid)) {
            showMessage(getApplication().getString(R.string.medication_name_cannot_empty));
            return;
        }
        // Counts dosages over all days, so a plan whose days are all empty is rejected even though
        // it has days.
        int total = 0;
        for (int i = 0; i < dosageMap.size(); i++) {
            total += dosageMap.valueAt(i).size();
        }
        if (total == 0) {
            showMessage(getApplication().getString(R.string.activity_medication_plan_set_dosage));
            return;
        }
        // Set here already; updatePlan clears it again when nothing changed.
        saving.set(true);
        MedicationPlanEntity planEntity = new MedicationPlanEntity();
        // Server dates use yyyy-MM-dd, unlike the yyyy.MM.dd used for the on-screen range text.
        planEntity.setStartDate(DateFormat.format("yyyy-MM-dd", startCalendar).toString());
        planEntity.setEndDate(DateFormat.format("yyyy-MM-dd", endCalendar).toString());
        planEntity.setDrugName(drugName);
        // The number of day keys is sent as the repeat period.
        planEntity.setRepeatPeriod(dosageMap.size());
        planEntity.setDrugGuid(drugGuid);
        planEntity.setPlanGuid(planGuid);
        planEntity.setCustom(isCustom ? 1 : 0);
        Map<String, List<MedicationPlanEntity.DosageBean>> dosageBeanMap = new HashMap<>(5);
        for (int i = 0; i < dosageMap.size(); i++) {
            List<MedicationPlanItem.CyclePlanItem> dosages = dosageMap.valueAt(i);
            List<MedicationPlanEntity.DosageBean> dosageBeans = new ArrayList<>();
            for (MedicationPlanItem.CyclePlanItem dosage : dosages) {
                MedicationPlanEntity.DosageBean dosageBean = new MedicationPlanEntity.DosageBean();
                dosageBean.setDosage(dosage.dosage);
                dosageBean.setDosageUnitType(dosage.dosageUnitType);
                dosageBean.setTime(dosage.time);
                dosageBeans.add(dosageBean);
            }
            // Days are renumbered from 1 by position: three entries become keys "1", "2" and "3",
            // whatever their SparseArray keys were.
            dosageBeanMap.put(String.valueOf(i + 1), dosageBeans);
        }
        planEntity.setDosage(dosageBeanMap);
        if (isAddMode) {
            addPlan(planEntity);
        } else {
            updatePlan(planEntity);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        medicineUseCase.unSubscribe();
    }

    public long getEndTimeMillis() {
        return endCalendar.getTimeInMillis();
    }

    public String getCycleDaysText() {
        return cycleDaysText;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDateRangeText() {
        return dateRangeText;
    }

    public long getStartTimeMillis() {
        return startCalendar.getTimeInMillis();
    }

    /**
     * Moves the end date one month later and re-emits the range. It then adds an empty day 0
     * through refreshCycleDays and signals planLoaded.
     */
    public void selectNextMonth() {
        endCalendar.add(Calendar.MONTH, 1);
        setDateRange(startCalendar, endCalendar);
        refreshCycleDays();
        planLoaded.setValue(true);
    }

    public void loadPlan(MedicationPlanItem plan) {
        originalPlan = new MedicationPlanItem(plan);
        startCalendar.setTimeInMillis(plan.startTime);
        endCalendar.setTimeInMillis(plan.endTime);
        drugGuid = plan.drugGuid;
        drugName = plan.drugName;
        planGuid = plan.planGuid;
        repeatFlag = plan.repeatFlag;
        isCustom = plan.custom;
        dosageMap.clear();
        // dosageMap key i becomes day key i.
        for (int i = 0; i < plan.dosageMap.size(); i++) {
            dosageMap.put(i, plan.dosageMap.get(i));
        }
        cycleDaysText = String.format(Locale.getDefault(), getApplication().getString(R.string.activity_medication_plan_cycle_days), dosageMap.size());
        // Rebuilds dateRangeText from the stored calendars and fires dateRangeChanged before
        // planLoaded.
        setDateRange(startCalendar, endCalendar);
        planLoaded.setValue(true);
    }

    public void setAddMode(boolean addMode) {
        isAddMode = addMode;
        modeTitle.set(addMode ? getApplication().getString(R.string.activity_medication_plan_add_plan) : getApplication().getString(R.string.activity_medication_plan_edit_plan));
    }

    /**
     * Reads planItems by keys 0 to size-1. If one of those keys is absent, the day stores null,
     * because SparseArray.get returns null for a missing key.
     */
    public void setDosageArray(SparseArray<List<MedicationPlanItem.CyclePlanItem>> planItems) {
        dosageMap.clear();
        for (int j = 0; j < planItems.size(); j++) {
            dosageMap.put(j, planItems.get(j));
        }
        cycleDaysText = String.format(Locale.getDefault(), getApplication().getString(R.string.activity_medication_plan_cycle_days), dosageMap.size());
        planLoaded.setValue(true);
    }

    public void setDrugInfo(String guid, String name, boolean custom) {
        drugName = name;
        drugGuid = guid;
        isCustom = custom;
        // Drug changes are announced through dateRangeChanged as well; there is no separate
        // LiveData for the drug.
        dateRangeChanged.setValue(true);
    }

    public void setDateRange(Calendar start, Calendar end) {
        // Only the instants are copied, so the caller's calendars stay separate from the stored
        // ones.
        startCalendar.setTimeInMillis(start.getTimeInMillis());
        endCalendar.setTimeInMillis(end.getTimeInMillis());
        dateRangeText = DateFormat.format("yyyy.MM.dd", start) + "-" + DateFormat.format("yyyy.MM.dd", end);
        dateRangeChanged.setValue(true);
    }
}
