/*
 * Flattens a medication-reminder response into one list of MedicationReminderModel. Today's
 * reminders come first, then the future ones, and the future flag tells them apart.
 */
package app.mapper;

import app.model.MedicationReminderModel;
import com.dorrotra.domain.entity.net.response.MedicationRemindResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class MedicationRemindMapper {
    /**
     * Appends to modelList in input order. A null dosage leaves time, dosage and frequency unset.
     * frequency is taken from the dosage unit type.
     */
    private static void addReminds(List<MedicationReminderModel> modelList, List<MedicationRemindResponseEntity.RemindBean> remindBeanList, boolean future){
        for (MedicationRemindResponseEntity.RemindBean e: remindBeanList){
            MedicationRemindResponseEntity.DosageBean dosageBean = e.getDosage();
            MedicationReminderModel item = new MedicationReminderModel();
            item.future = future;
            item.remindState = e.getState();
            if (dosageBean != null){
                item.time = dosageBean.getTime();
                item.dosage = dosageBean.getDosage();
                item.frequency = dosageBean.getDosageUnitType();
            }
            item.name = e.getDrugName();
            item.planId = e.getPlanGuid();
            item.remindId = e.getRemindGuid();
            modelList.add(item);
        }
    }

    /**
     * The response must not be null. A null or empty part is skipped. For example, two today and
     * three future reminders give five items, the first two with future set to false.
     */
    public static List<MedicationReminderModel> toMedicationReminds(MedicationRemindResponseEntity medicationRemindResponseEntity) {
        List<MedicationReminderModel> modelList = new ArrayList<>();
        List<MedicationRemindResponseEntity.RemindBean> futures = medicationRemindResponseEntity.getFutureRemind();
        List<MedicationRemindResponseEntity.RemindBean> todays = medicationRemindResponseEntity.getTodayRemind();
        if (todays != null && !todays.isEmpty()){
            addReminds(modelList, todays, false);
        }
        if (futures != null && !futures.isEmpty()){
            addReminds(modelList, futures, true);
        }
        return modelList;
    }
}
