/*
 * Builds the medication plan edit screen as one list. A header row shows the medicine name, date
 * range and repeat cycle; one summary row follows for each day of doses, then an optional stop
 * row. The day lists come from the SparseArray passed to the constructor, which the adapter keeps
 * and reads directly, so changes made by the caller show on the next bind. The setters only store
 * values and never notify, so the caller must trigger a redraw afterwards. Each clickable part
 * calls one of four listener callbacks, and none of them passes a position.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import app.model.MedicationPlanItem;

import java.util.List;
import java.util.Locale;

public class MedicationPlanEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MedicationPlanEditListener {
        void onNameClick();

        void onRepeatClick();

        void onDosageClick();

        void onStopClick();
    }

    /**
     * Shared with the caller, not copied. Rows follow the array's index order through valueAt, not
     * its key values.
     */
    private SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosagesByDay;
    private String[] dosageUnits;
    private String medicineName;
    private String medicineHint;
    private String rangeTime = "";
    private String cycleText = "";
    private String dayUnit;
    private MedicationPlanEditListener listener;
    private boolean showStop;

    public MedicationPlanEditAdapter(RecyclerView recyclerView, MedicationPlanEditListener listener,
                                     SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosagesByDay,
                                     boolean showStop) {
        this.dosagesByDay = dosagesByDay;
        this.listener = listener;
        dosageUnits = recyclerView.getContext().getResources().getStringArray(R.array.medicine_dosage_unit);
        medicineHint = recyclerView.getContext().getString(R.string.activity_medication_plan_select_medicine);
        dayUnit = recyclerView.getContext().getString(R.string.activity_medication_plan_day);
        this.showStop = showStop;
    }

    /**
     * Changes the item count, so the caller must notify the adapter for the stop row to appear or
     * disappear.
     */
    public void setShowStop(boolean showStop) {
        this.showStop = showStop;
    }

    /**
     * Like the other header setters, this only stores the value; the header shows it the next time
     * row 0 is bound.
     */
    public void setCycleText(String cycleText) {
        this.cycleText = cycleText;
    }

    public void setMedicineName(String name) {
        medicineName = name;
    }

    public void setRangeTime(String rangeTime) {
        this.rangeTime = rangeTime;
    }

    @Override
    public int getItemCount() {
        // The header, plus one row per day, plus the stop row when shown: 3 days with showStop
        // true gives 5 rows.
        return 1 + dosagesByDay.size() + (showStop ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header, 2 a day summary and 3 the stop row. With 3 days the stop row sits
        // at position 4. When showStop is false the count ends at 4 rows, positions 0 to 3, so
        // position 4 is never requested.
        if (position == 0) {
            return 1;
        } else if (position == dosagesByDay.size() + 1) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MedicationPlanHeaderViewHolder) {
            MedicationPlanHeaderViewHolder headerHolder = (MedicationPlanHeaderViewHolder) holder;
            // An empty or null name shows the select-medicine hint in its place.
            if (TextUtils.isEmpty(medicineName)) {
                headerHolder.nameText.setText(medicineHint);
            } else {
                headerHolder.nameText.setText(medicineName);
            }
            headerHolder.rangeTimeText.setText(rangeTime);
            headerHolder.cycleText.setText(cycleText);
        } else if (holder instanceof MedicationPlanDosageViewHolder) {
            // Row 1 reads the first day by index, and the day number shown is the row position
            // itself.
            List<MedicationPlanItem.CyclePlanItem> items = dosagesByDay.valueAt(position - 1);
            ((MedicationPlanDosageViewHolder) holder).bind(items, position, dosageUnits, dayUnit);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_medication_plan_edit_list_header, parent, false);
                MedicationPlanHeaderViewHolder holder = new MedicationPlanHeaderViewHolder(view);
                // The name, repeat and dosage areas of the header each get their own listener. The
                // dosage listener is the same one that whole day rows use.
                holder.nameLayout.setOnClickListener(nameClickListener);
                holder.repeatLayout.setOnClickListener(repeatClickListener);
                holder.dosageLayout.setOnClickListener(dosageClickListener);
                return holder;
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_medication_plan_edit_list_dosage, parent, false);
                // A tap anywhere on a day row opens dosage editing, the same as the header's
                // dosage area. No day index is passed along.
                view.setOnClickListener(dosageClickListener);
                return new MedicationPlanDosageViewHolder(view);
            }

            case 3: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_medication_plan_edit_list_stop, parent, false);
                MedicationPlanStopViewHolder holder = new MedicationPlanStopViewHolder(view);
                holder.stopText.setOnClickListener(stopClickListener);
                return holder;
            }

            default: {
                throw new RuntimeException("没有此类型");
            }
        }
    }

    private static class MedicationPlanDosageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each day row has four fixed dose slots, so at most the first four entries of a day are
         * shown.
         */
        TextView[] dosageViews = new TextView[4];
        TextView[] timeViews = new TextView[4];
        Group[] groups = new Group[4];
        TextView cycleDayText;

        MedicationPlanDosageViewHolder(View itemView) {
            super(itemView);
            cycleDayText = itemView.findViewById(R.id.tv_cycle_day);
            timeViews[0] = itemView.findViewById(R.id.tv_time0);
            dosageViews[0] = itemView.findViewById(R.id.tv_dosage0);
            timeViews[1] = itemView.findViewById(R.id.tv_time1);
            dosageViews[1] = itemView.findViewById(R.id.tv_dosage1);
            timeViews[2] = itemView.findViewById(R.id.tv_time2);
            dosageViews[2] = itemView.findViewById(R.id.tv_dosage2);
            timeViews[3] = itemView.findViewById(R.id.tv_time3);
            dosageViews[3] = itemView.findViewById(R.id.tv_dosage3);
            groups[0] = itemView.findViewById(R.id.group0);
            groups[1] = itemView.findViewById(R.id.group1);
            groups[2] = itemView.findViewById(R.id.group2);
            groups[3] = itemView.findViewById(R.id.group3);
        }

        /**
         * index is the row position and becomes the day number. Each slot is shown when a dose
         * exists for it and hidden otherwise.
         */
        void bind(List<MedicationPlanItem.CyclePlanItem> items, int index, String[] units, String dayUnit) {
            cycleDayText.setText(String.format(Locale.getDefault(), dayUnit, index));
            for (int i = 0; i < groups.length; i++) {
                // A null list leaves all four slots showing whatever they had before.
                if (items != null) {
                    if (i < items.size()) {
                        float dose = items.get(i).dosage;
                        // Whole doses print without a fraction: 2.0 gives "2" and 1.5 gives "1.5",
                        // each followed by the unit. The modulo wraps the unit index, so with 3
                        // units index 4 picks unit 1. A negative dosageUnitType would go out of bounds.
                        String dosage = dose == Math.round(dose) ? (Math.round(dose) + units[items.get(i).dosageUnitType % units.length])
                                : (dose + units[items.get(i).dosageUnitType % units.length]);
                        groups[i].setVisibility(View.VISIBLE);
                        timeViews[i].setText(items.get(i).time);
                        dosageViews[i].setText(dosage);
                    } else {
                        // INVISIBLE keeps an empty slot's space in the layout.
                        groups[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
            // ConstraintLayout 1.1.3's Group passes its visibility to its views only when the row
            // is next measured with a child asking for layout: ask, so that the doses show.
            groups[0].requestLayout();
        }
    }

    private static class MedicationPlanHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView rangeTimeText;
        TextView cycleText;
        View nameLayout;
        View dosageLayout;
        View repeatLayout;

        MedicationPlanHeaderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            rangeTimeText = itemView.findViewById(R.id.tv_range_time);
            cycleText = itemView.findViewById(R.id.tv_cycle);
            nameLayout = itemView.findViewById(R.id.layout_name);
            repeatLayout = itemView.findViewById(R.id.layout_repeat);
            dosageLayout = itemView.findViewById(R.id.layout_dosage);
        }
    }

    private static class MedicationPlanStopViewHolder extends RecyclerView.ViewHolder {
        TextView stopText;

        MedicationPlanStopViewHolder(View itemView) {
            super(itemView);
            stopText = itemView.findViewById(R.id.tv_stop);
        }
    }

    /**
     * These four listeners call the listener with no null check, so a non-null listener must be
     * given at construction.
     */
    private View.OnClickListener nameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onNameClick();
        }
    };

    private View.OnClickListener dosageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onDosageClick();
        }
    };

    private View.OnClickListener stopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onStopClick();
        }
    };

    private View.OnClickListener repeatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onRepeatClick();
        }
    };

}
