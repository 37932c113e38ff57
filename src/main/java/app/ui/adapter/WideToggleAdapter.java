/*
 * Shows NamedItemModel entries as wide toggle chips, each a 200 by 60 dp label inside a container
 * whose selected state mirrors the item's enabled flag. Each chip toggles on its own, with no
 * limit on how many are on. Tapping the label flips enabled on the shared model object and updates
 * the container directly, without a notify call. setItems keeps the caller's list by reference and
 * redraws all rows.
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

public class WideToggleAdapter extends RecyclerView.Adapter<WideToggleAdapter.WideToggleViewHolder> {
    private List<NamedItemModel> items;
    private RecyclerView recyclerView;

    public WideToggleAdapter (RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull WideToggleViewHolder holder, int position) {
        NamedItemModel item = items.get(position);
        holder.nameView.setText(item.label);
        holder.containerView.setSelected(item.enabled);
    }

    @NonNull
    @Override
    public WideToggleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_personal_info_init_recycler_item, parent, false);
        WideToggleViewHolder holder = new WideToggleViewHolder(view);
        // Sizes are converted from dp to pixels once per created holder and stay with it through
        // recycling.
        holder.nameView.setWidth(ScreenUtils.dpToPx(200.0F));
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
            // Mutates the caller's model in place; e.g. enabled true becomes false and the
            // container is then shown unselected.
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

    static class WideToggleViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View containerView;

        WideToggleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
            containerView = itemView.findViewById(com.xuexiang.xui.R.id.layout);
        }
    }
}
