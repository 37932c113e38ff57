/*
 * Shows NamedItemModel entries as toggle chips, each a 160 by 60 dp label inside a container whose
 * selected state mirrors the item's enabled flag. Tapping the label flips enabled on the shared
 * model object and updates the container directly, without a notify call, so the caller's list
 * holds the current choices. setItems keeps the caller's list by reference and redraws all rows.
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

public class ToggleGridAdapter extends RecyclerView.Adapter<ToggleGridAdapter.ToggleGridViewHolder> {
    private List<NamedItemModel> items;
    private RecyclerView recyclerView;

    public ToggleGridAdapter (RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ToggleGridViewHolder holder, int position) {
        NamedItemModel item = items.get(position);
        holder.nameView.setText(item.label);
        holder.containerView.setSelected(item.enabled);
    }

    @NonNull
    @Override
    public ToggleGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_personal_info_init_recycler_item, parent, false);
        ToggleGridViewHolder holder = new ToggleGridViewHolder(view);
        // Sizes are converted from dp to pixels once per created holder and stay with it through
        // recycling.
        holder.nameView.setWidth(ScreenUtils.dpToPx(160.0F));
        holder.nameView.setHeight(ScreenUtils.dpToPx(60.0F));
        holder.nameView.setOnClickListener(clickListener);
        return holder;
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The label's parent is taken as the row; getChildLayoutPosition needs the
            // RecyclerView's direct child, so this relies on the label sitting one level below it.
            int pos = recyclerView.getChildLayoutPosition((View) v.getParent());
            NamedItemModel item = items.get(pos);
            // Mutates the model in place; e.g. enabled false becomes true and the container is
            // then marked selected.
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

    static class ToggleGridViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View containerView;

        ToggleGridViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
            containerView = itemView.findViewById(com.xuexiang.xui.R.id.layout);
        }
    }
}
