/*
 * Holds the user's medication reminders and changes the state of one reminder. It also formats
 * today's date, time and weekday strings once for display. loadReminds fills reminds, and
 * setRemind reads an entry by index from that list. After the server accepts a change, setRemind
 * writes the new state into the entry, stores its index in updatedIndex, then flips remindUpdated.
 * Flag fields are toggled rather than set, so every change notifies.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.format.DateFormat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.mapper.MedicationRemindMapper;
import app.model.MedicationReminderModel;
import com.dorrotra.domain.entity.net.request.SetMedicationRemindRequestEntity;
import com.dorrotra.domain.entity.net.response.MedicationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MedicineUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import rx.Subscriber;

public class MedicationRemindViewModel extends BaseViewModel3 {
    private MedicineUseCase medicineUseCase;
    public List<MedicationReminderModel> reminds = new ArrayList<>();
    public ObservableBoolean dataChanged = new ObservableBoolean(false);
    public ObservableBoolean remindUpdated = new ObservableBoolean(false);
    public ObservableBoolean empty = new ObservableBoolean(true);
    public ObservableBoolean error = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Meaningful only after remindUpdated flips, when it names the entry whose state changed.
     */
    public int updatedIndex;
    public ObservableField<String> dateText = new ObservableField<>("");
    public ObservableField<String> timeText = new ObservableField<>("");
    public ObservableField<String> weekdayText = new ObservableField<>("");

    public MedicationRemindViewModel(Application application) {
        super(application);
        medicineUseCase = ((MyApplication) application).getMedicineUseCase();
        // All three strings come from this one Calendar instance and are not refreshed later.
        // "HH:mm" gives 24-hour time such as 09:05, and "EEE" gives a short weekday name in the
        // device locale.
        Calendar c = Calendar.getInstance();
        dateText.set(DateFormat.format(application.getString(R.string.sport_date_format_month_day), c).toString());
        timeText.set(DateFormat.format("HH:mm", c).toString());
        weekdayText.set(DateFormat.format("EEE", c).toString());
    }

    @Override
    protected void onCleared() {
        medicineUseCase.unSubscribe();
        super.onCleared();
    }

    public void loadReminds() {
        loading.set(true);
        medicineUseCase.getMedicationRemindList(SaveUtils.getUserId(getApplication()), 3, new Subscriber<NetResponseEntity<MedicationRemindResponseEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loading.set(false);
                // A failure marks the screen empty and in error, even if reminds still holds
                // earlier entries.
                empty.set(true);
                error.set(true);
                System.out.println("123456" + getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity<MedicationRemindResponseEntity> netResponseEntity) {
                if (netResponseEntity.getCode() == 0) {
                    MedicationRemindResponseEntity data = netResponseEntity.getData();
                    // For code 0 the list is cleared before data is checked, so a null payload
                    // empties it. A nonzero code keeps the old list and only shows the message.
                    reminds.clear();
                    if (data != null)
                        reminds.addAll(MedicationRemindMapper.toMedicationReminds(data));
                } else
                    showMessage(netResponseEntity.getMessage());
                // These run for every response code, so a failure reported in the body also clears
                // error and flips dataChanged.
                error.set(false);
                empty.set(reminds.isEmpty());
                dataChanged.set(!dataChanged.get());
                loading.set(false);
            }
        });
    }

    /**
     * index must be valid in reminds when called. The response handler reads reminds at the same
     * index again, so the state goes to whichever entry sits there when the response arrives.
     */
    public void setRemind(final int index, final int remindState) {
        MedicationReminderModel model = reminds.get(index);
        SetMedicationRemindRequestEntity entity = new SetMedicationRemindRequestEntity(SaveUtils.getUserId(getApplication()), model.planId, model.remindId, remindState);
        medicineUseCase.setMedicationRemind(entity, new Subscriber<NetResponseEntity>() {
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
                    MedicationReminderModel model1 = reminds.get(index);
                    model1.remindState = remindState;
                    // Stored before the flip, so an observer reacting to remindUpdated already
                    // sees the new index.
                    updatedIndex = index;
                    remindUpdated.set(!remindUpdated.get());
                } else {
                    showMessage(netResponseEntity.getMessage());
                }
            }
        });
    }
}
