/*
 * Lists health-knowledge articles with a title, subtitle, unread marker and image, reporting taps
 * by position to an OnKnowledgeClickListener. updateItems diffs the adapter's current list against
 * the given one, then replaces the current list and dispatches the changes. Only changed rows
 * rebind. KnowledgeDiffCallback reads the adapter's items directly as its old list, which makes
 * the order of steps inside updateItems matter.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.HealthKnowledgeModel;
import app.share.ScreenUtils;
import logging.Logger;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.KnowledgeViewHolder> {
    private OnKnowledgeClickListener listener;
    /**
     * Both the shown list and the diff's old side; it is refilled in place and never reassigned
     * after construction.
     */
    private List<HealthKnowledgeModel> items;
    private RecyclerView recyclerView;
    private KnowledgeDiffCallback diffCallback;

    public KnowledgeListAdapter(RecyclerView recyclerView, OnKnowledgeClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        items = new ArrayList<>();
        diffCallback = new KnowledgeDiffCallback();
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeViewHolder holder, int position) {

        HealthKnowledgeModel item = items.get(position);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.subTitle);
        // Logs each bind's isRead value at error level through Logger.
        Logger.e("onBindViewHolder: model.isRead " + item.isRead);
        // Read articles keep the marker's space but hide it; unread ones show it.
        holder.unreadView.setVisibility(item.isRead ? View.INVISIBLE : View.VISIBLE);
        // Loads imgUrl into the image view through ScreenUtils, passing the
        // activity_health_knowledge_item_network_error drawable along.
        ScreenUtils.loadImage(recyclerView.getContext(), R.drawable.activity_health_knowledge_item_network_error, item.imgUrl, holder.imageView);
    }

    @NonNull
    @Override
    public KnowledgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_knowledge_list_item, parent, false);
        // One shared click listener serves every row; the position is looked up at tap time.
        view.setOnClickListener(itemClickListener);
        KnowledgeViewHolder holder = new KnowledgeViewHolder(view);
        return holder;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = recyclerView.getChildLayoutPosition(view);
                // Passes the layout position, not the model, so the receiver maps it to an article
                // itself.
                listener.onItemClick(position);
            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class KnowledgeViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView subtitleView;
        ImageView unreadView;

        KnowledgeViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv);
            // The title id comes from the xui library's R class rather than the app's.
            titleView = view.findViewById(com.xuexiang.xui.R.id.tv_title);
            subtitleView = view.findViewById(R.id.tv_sub_title);
            unreadView = view.findViewById(R.id.iv_unread);
        }
    }

    public void updateItems(List<HealthKnowledgeModel> items) {
        diffCallback.setNewItems(items);
        // Diffing runs before items is cleared, because the callback reads items as the old list;
        // afterwards it would compare the new list with itself. Move detection is off.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);
        this.items.clear();
        this.items.addAll(items);
        // Dispatching after the swap lets the rebinds it triggers read the new items.
        result.dispatchUpdatesTo(this);
    }

    private class KnowledgeDiffCallback extends DiffUtil.Callback {
        /**
         * Holds the list given to setNewItems; getNewListSize and the new-position lookups read
         * it, while the old side reads the adapter's items.
         */
        private List<HealthKnowledgeModel> oldItems;

        @Override
        public int getNewListSize() {
            return oldItems.size();
        }

        @Override
        public int getOldListSize() {
            return items.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(items.get(oldItemPosition), oldItems.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Articles match by knowledgeId and count as unchanged when
            // HealthKnowledgeModel.equals holds.
            return Objects.equals(items.get(oldItemPosition).knowledgeId,
                    oldItems.get(newItemPosition).knowledgeId);
        }

        void setNewItems(List<HealthKnowledgeModel> items) {
            this.oldItems = items;
        }
    }

    public interface OnKnowledgeClickListener {

        void onItemClick(int position);
    }
}
