/*
 * Shows NamedItemModel entries as 160 by 50 dp chips of which one at a time is meant to be
 * selected. The click listener remembers the last tapped position; tapping another chip clears
 * both the previous row's view and its model flag, then toggles the tapped one. Tapping the same
 * chip again toggles it off, leaving none selected. setItems keeps the caller's list by reference,
 * and the remembered position starts at 0 and is not reset when the list changes.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import app.model.NamedItemModel;
import app.share.ScreenUtils;

import java.util.List;

public class ToggleItemAdapter extends RecyclerView.Adapter<ToggleItemAdapter.ToggleItemViewHolder> {
    static class ToggleItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View containerView;

        ToggleItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
            containerView = itemView.findViewById(com.xuexiang.xui.R.id.layout);
        }
    }
    private List<NamedItemModel> items;
    private RecyclerView recyclerView;

    public ToggleItemAdapter (RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ToggleItemViewHolder holder, int position) {
        NamedItemModel item = items.get(position);
        holder.nameView.setText(item.label);
        holder.containerView.setSelected(item.enabled);
    }

    @NonNull
    @Override
    public ToggleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_personal_info_init_recycler_item, parent, false);
        ToggleItemViewHolder holder = new ToggleItemViewHolder(view);
        holder.nameView.setWidth(ScreenUtils.dpToPx(160.0F));
        holder.nameView.setHeight(ScreenUtils.dpToPx(50.0F));
        holder.nameView.setOnClickListener(clickListener);
        return holder;
    }

    // Single selection: selecting another item clears the previously selected one.
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        // Starts at 0, so the first tap on any other chip clears item 0's enabled flag even if it
        // was never tapped.
        private int selectedPosition = 0;

        @Override
        public void onClick(View v) {
            int pos = recyclerView.getChildLayoutPosition((View) v.getParent());
            if (pos != selectedPosition) {
                // Returns null when that row is off screen or not laid out; the model flag is
                // still cleared below, so the row is drawn unselected when next bound.
                RecyclerView.ViewHolder previous = recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                if (previous != null) {
                    previous.itemView.setSelected(false);
                }
                items.get(selectedPosition).enabled = false;
            }
            selectedPosition = pos;
            NamedItemModel item = items.get(pos);
            // Toggles rather than sets: e.g. with chip 2 enabled, tapping chip 2 again disables it
            // and selectedPosition stays 2.
            item.enabled = !item.enabled;
            TextView nameView = (TextView) v;
            ((View) v.getParent()).setSelected(item.enabled);
        }
    };

    public void setItems(List<NamedItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items is null until the first setItems, so the count is 0 until then.
        return items == null ? 0 : items.size();
    }

}
