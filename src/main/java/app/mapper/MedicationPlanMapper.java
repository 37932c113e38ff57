package app.mapper;

import android.util.SparseArray;

import app.model.MedicationPlanItem;
import com.dorrotra.domain.entity.net.MedicationPlanEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MedicationPlanMapper {

    /**
     * Reads dates as a four-digit year, two-digit month and two-digit day separated by dashes, in
     * the default locale. The one instance is shared by every call.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Copies the unit type, dosage and time one to one, with no conversion.
     */
    private static MedicationPlanItem.CyclePlanItem toDosage(MedicationPlanEntity.DosageBean dosageBean) {
        MedicationPlanItem.CyclePlanItem item = new MedicationPlanItem.CyclePlanItem();
        item.dosageUnitType = dosageBean.getDosageUnitType();
        item.dosage = dosageBean.getDosage();
        item.time = dosageBean.getTime();
        return item;
    }

    /**
     * state only sets repeatFlag. A date that fails to parse is logged and its time keeps its
     * default; the rest of the plan is still mapped.
     */
    public static MedicationPlanItem toMedicationPlan(MedicationPlanEntity item, boolean state) {
        MedicationPlanItem item1 = new MedicationPlanItem();

        item1.repeatFlag = state;
        item1.completedNumber = item.getCompletedNumber();
        item1.forgetNumber = item.getForgetNumber();
        item1.totalNumber = item.getTotalNumber();
        item1.ignoreNumber = item.getIgnoreNumber();
        // custom is true only for the value 1.
        item1.custom = item.getCustom() == 1;

        try {
            // getTime gives milliseconds since the epoch for midnight of that day in the default
            // time zone.
            item1.startTime = dateFormat.parse(item.getStartDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            item1.endTime = dateFormat.parse(item.getEndDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        item1.drugName = item.getDrugName();
        item1.planGuid = item.getPlanGuid();
        item1.repeatPeriod = item.getRepeatPeriod();
        item1.repeatType = item.getRepeatType();
        item1.drugGuid = item.getDrugGuid();
        // dosageMap is always created, so it is empty rather than null when the entity has no
        // dosages.
        item1.dosageMap = new SparseArray<>();
        Map<String, List<MedicationPlanEntity.DosageBean>> map = item.getDosage();
        if (map != null && !map.isEmpty()) {
            // Each key becomes one slot in the array. For example, key "3" stores its converted
            // list at index 2.
            for (Map.Entry<String, List<MedicationPlanEntity.DosageBean>> entry : item.getDosage().entrySet()) {
                List<MedicationPlanItem.CyclePlanItem> dosageBeans = new ArrayList<>();
                for (MedicationPlanEntity.DosageBean dosageBean: entry.getValue()){
                    dosageBeans.add(MedicationPlanMapper.toDosage(dosageBean));
                }
                // A key that is not a number is logged and left out, while the remaining keys are
                // still mapped.
                try {
                    // keys are 1-based, the map is 0-based
                    item1.dosageMap.put(Integer.parseInt(entry.getKey()) - 1, dosageBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return item1;
    }
}
