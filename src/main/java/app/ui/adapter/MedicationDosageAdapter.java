/*
 * Shows a medication plan's doses as a title row followed by one row per day; each day row holds a
 * dose-editing layout for that day's list of entries. setDosages copies the day lists in. Binding
 * maps list position n to day list n - 1 and labels that row as day n. Title clicks, and the edit,
 * delete and add actions of each day layout, go to the listener, with the day index worked out
 * from the row that holds the layout. setDosageTitle sets the title text and redraws only the
 * first row.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.ActivityMedicationPlanEditDosageLayout;
import app.model.MedicationPlanItem;

import java.util.List;

public class MedicationDosageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView recyclerView;
    /**
     * After setDosages the keys are 0-based day indexes with no gaps, so row p (p >= 1) reads key
     * p - 1.
     */
    private SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosagesByDay;
    private MedicationDosageListener listener;
    private String dosageTitle;
    private String dayFormat;
    private MedicationDosageDiffCallback diffCallback;

    public MedicationDosageAdapter(RecyclerView recyclerView, MedicationDosageListener listener) {
        this.recyclerView = recyclerView;
        this.dosagesByDay = new SparseArray<>();
        this.listener = listener;
        // Used with the row position as its only argument, so that days are numbered from 1.
        this.dayFormat = recyclerView.getContext().getString(R.string.activity_medication_plan_day);
        diffCallback = new MedicationDosageDiffCallback();
        diffCallback.setOldDosages(dosagesByDay);
    }

    public void setDosages(SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosages, boolean isDiff) {
        // Entries are re-keyed in their stored order and lose their original keys: input keys 3
        // and 7 are stored as 0 and 1 and show as days 1 and 2. The lists themselves are stored by
        // reference, not copied.
        dosagesByDay.clear();
        int size = dosages.size();
        for (int i = 0; i < size; i++) {
            dosagesByDay.put(i, dosages.valueAt(i));
        }
        // Only a true isDiff redraws. When it is false the caller must notify the adapter, or the
        // RecyclerView keeps the old rows and the old count.
        if (isDiff) {
            notifyDataSetChanged();
        }
    }

    public void setDosageTitle(String title) {
        this.dosageTitle = title;
        // The title is always row 0, so that is the only row rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One extra row holds the title, so with no days the list shows the title alone.
        return dosagesByDay.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means the title row and 1 a day row; onCreateViewHolder throws for any other type.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MedicationDosageTitleViewHolder) {
            ((MedicationDosageTitleViewHolder) holder).dosageTitleText.setText(dosageTitle);
        } else if (holder instanceof MedicationDosageItemViewHolder) {
            // Row 1 reads key 0. A missing key yields null, and that null is passed to the layout
            // unchanged.
            List<MedicationPlanItem.CyclePlanItem> items = dosagesByDay.get(position - 1);
            ((MedicationDosageItemViewHolder) holder).dosageLayout.setDataList(items);
            ((MedicationDosageItemViewHolder) holder).indexText.setText(String.format(dayFormat, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_medication_plan_edit_dosage_item_title, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTitleClick();
                    }
                }
            });
            return new MedicationDosageTitleViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_medication_plan_edit_dosage_item_item, parent, false);
            MedicationDosageItemViewHolder holder = new MedicationDosageItemViewHolder(view);
            // One shared dosageListener serves all day rows. It finds the day from the layout it
            // receives, not from this holder.
            holder.dosageLayout.setListener(dosageListener);
            return holder;
        } else {
            // Reached only for a view type other than 0 or 1, and getItemViewType returns neither.
            throw new RuntimeException("不支持的该种类型");
        }
    }

    private static class MedicationDosageTitleViewHolder extends RecyclerView.ViewHolder {
        TextView dosageTitleText;

        MedicationDosageTitleViewHolder(View itemView) {
            super(itemView);
            dosageTitleText = itemView.findViewById(R.id.tv_dosage);
        }
    }

    private static class MedicationDosageItemViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;
        TextView dosageText;
        ActivityMedicationPlanEditDosageLayout dosageLayout;

        MedicationDosageItemViewHolder(View itemView) {
            super(itemView);
            dosageText = itemView.findViewById(R.id.tv_dosage);
            indexText = itemView.findViewById(R.id.tv_index);
            dosageLayout = itemView.findViewById(R.id.layout_card);
        }
    }

    /**
     * position is the 0-based day index, and index is the entry within that day as reported by the
     * layout.
     */
    public interface MedicationDosageListener {
        void onTitleClick();

        void onDoseTimeClick(int position, int index, ActivityMedicationPlanEditDosageLayout layout);

        void onDoseEdited(int position, int index, ActivityMedicationPlanEditDosageLayout layout);

        void onAddDoseClick(int position, ActivityMedicationPlanEditDosageLayout layout);
    }

    private class MedicationDosageDiffCallback extends DiffUtil.Callback {
        private SparseArray<List<MedicationPlanItem.CyclePlanItem>> oldDosages;
        private SparseArray<List<MedicationPlanItem.CyclePlanItem>> newDosages;

        @Override
        public int getOldListSize() {
            return oldDosages.size();
        }

        @Override
        public int getNewListSize() {
            return newDosages.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }

        void setOldDosages(SparseArray<List<MedicationPlanItem.CyclePlanItem>> oldDosages) {
            this.oldDosages = oldDosages;
        }
    }

    private ActivityMedicationPlanEditDosageLayout.LayoutActionListener dosageListener = new ActivityMedicationPlanEditDosageLayout.LayoutActionListener() {
        @Override
        public void onItemEdit(final ActivityMedicationPlanEditDosageLayout l, final int index, MedicationPlanItem.CyclePlanItem item) {
            if (listener != null) {
                // The layout's parent must be the row's root view. Subtracting 1 skips the title
                // row, so the first day row gives 0.
                final int position = recyclerView.getChildLayoutPosition((View) l.getParent()) - 1;
                listener.onDoseTimeClick(position, index, l);
            }
        }

        @Override
        public void onItemDelete(ActivityMedicationPlanEditDosageLayout l, int index) {
            if (listener != null) {
                final int position = recyclerView.getChildLayoutPosition((View) l.getParent()) - 1;
                // A delete reaches the listener as onDoseEdited, with the same day and entry
                // index.
                listener.onDoseEdited(position, index, l);
            }
        }

        @Override
        public void onAddClick(ActivityMedicationPlanEditDosageLayout l) {
            if (listener != null) {
                // Same mapping as above: layout position 1 becomes day 0.
                final int position = recyclerView.getChildLayoutPosition((View) l.getParent()) - 1;
                listener.onAddDoseClick(position, l);
            }
        }
    };
}
