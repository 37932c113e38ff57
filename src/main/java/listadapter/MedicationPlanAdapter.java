/*
 * Adapts a list of medication plans to a RecyclerView. setData replaces the adapter's own copy and
 * refreshes every row. onCreateViewHolder attaches the click handlers once per holder, and those
 * handlers look up the holder's current adapter position when clicked. onBindViewHolder fills the
 * name, a date range and a count text built from a string resource with four values.
 */
package listadapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MedicationPlanItem;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per medication plan: the medicine, the plan's period and how many of its doses were
 * taken, forgotten and ignored, with a delete button. Adapter positions are indexes into the
 * plans.
 */
public class MedicationPlanAdapter extends RecyclerView.Adapter<MedicationPlanAdapter.PlanHolder> {

    public interface OnItemListener {
        void onItemClick(int adapterPosition);

        void onDeleteClick(int adapterPosition);
    }

    private final List<MedicationPlanItem> plans = new ArrayList<>();
    private final OnItemListener listener;
    /**
     * The format is read once from resources in the constructor and must take four values in the
     * order used in onBindViewHolder: completed, total, forgotten, ignored.
     */
    private final String countFormat;

    public MedicationPlanAdapter(RecyclerView recyclerView, OnItemListener listener) {
        // The listener is called without a null check in the click handlers, so it must not be
        // null.
        this.listener = listener;
        this.countFormat = recyclerView.getContext().getString(R.string.medication_plan_dose_count);
    }

    /**
     * Copies the plans, so the caller's list may change until the next call.
     */
    public void setData(List<MedicationPlanItem> plans) {
        this.plans.clear();
        // A null list makes addAll throw a NullPointerException after the old rows were cleared.
        this.plans.addAll(plans);
        // The whole list is redrawn, with no per-item animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_medication_plan_item, parent, false);
        final PlanHolder holder = new PlanHolder(view);
        // The handlers are set here rather than in onBindViewHolder, so they are created once per
        // holder and read the position at click time instead of keeping a stale one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION comes while the item is being removed or a layout is pending, and
                // such clicks are dropped instead of passing -1 to the listener.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The delete click only reports the position. Removing the plan and calling
                    // setData again is left to the listener.
                    listener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        MedicationPlanItem plan = plans.get(position);
        holder.nameText.setText(plan.drugName);
        // Both ends use the pattern year.month.day with a hyphen between them.
        holder.rangeTimeText.setText(DateFormat.format("yyyy.MM.dd", plan.startTime) + "-" + DateFormat.format("yyyy.MM.dd", plan.endTime));
        // The default locale decides digit formatting. The values fill the format's placeholders
        // in order.
        holder.countText.setText(String.format(Locale.getDefault(), countFormat,
                plan.completedNumber, plan.totalNumber, plan.forgetNumber, plan.ignoreNumber));
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView rangeTimeText;
        TextView countText;
        View deleteView;

        PlanHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            rangeTimeText = itemView.findViewById(R.id.tv_range_time);
            countText = itemView.findViewById(R.id.tv_count);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }
}
