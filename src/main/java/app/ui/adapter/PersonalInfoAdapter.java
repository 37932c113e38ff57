/*
 * Shows a profile screen: position 0 is an avatar row built from the first item's title, and each
 * later row shows a title, a value and an optional icon. setItems diffs the new ToggleItem list
 * against the current one, matching rows by getType() and comparing contents with equals, then
 * swaps contents and dispatches updates. Row taps, avatar included, report the tapped item's type
 * rather than its position, so listeners branch on type. The list must start with a
 * PlainToggleItem followed by SwitchItem entries, because binding casts by position.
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

import app.model.ToggleItem;
import app.share.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PersonalInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int type);
    }
    /**
     * Owned by the adapter and refilled in place by setItems; the diff callback reads it as the
     * old list.
     */
    private List<ToggleItem> items = new ArrayList<>();
    private PersonalInfoDiffCallback diffCallback;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public PersonalInfoAdapter(RecyclerView recyclerView, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.diffCallback = new PersonalInfoDiffCallback();
    }

    public void setItems(List<ToggleItem> items) {
        diffCallback.setItems(items);
        // Must run before this.items is cleared, because the callback's old side reads it; false
        // disables move detection.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);
        this.items.clear();
        this.items.addAll(items);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on position, not on the item's class: the first row is always
        // the avatar.
        if (position == 0) {
            return COMMON_AVATAR;
        }
        return COMMON_INFO;
    }

    static final int COMMON_AVATAR = 0x290;
    static final int COMMON_INFO = 0x236;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AvatarViewHolder) {
            // Index 0 equals position here, since only position 0 gets the avatar type.
            ToggleItem.PlainToggleItem item = (ToggleItem.PlainToggleItem) items.get(0);
            AvatarViewHolder holder1 = (AvatarViewHolder) holder;
            ScreenUtils.loadImage(recyclerView.getContext(),
                    R.drawable.avatar_default, item.title,
                    holder1.avatarView, false);
        } else if (holder instanceof InfoViewHolder) {
            ToggleItem.SwitchItem item = (ToggleItem.SwitchItem) items.get(position);
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            infoViewHolder.valueView.setText(item.subtitle);
            infoViewHolder.titleView.setText(item.title);
            // expanded controls only the icon; GONE also removes the space it would take.
            infoViewHolder.iconView.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case COMMON_AVATAR:
                View avatarView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_personal_info_recycler_avatar,
                                parent, false);
                // Both row kinds share one listener, which tells them apart by item type.
                avatarView.setOnClickListener(itemClickListener);
                return new AvatarViewHolder(avatarView);
            case COMMON_INFO:
                View infoView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_personal_info_recycler_item,
                                parent, false);
                infoView.setOnClickListener(itemClickListener);
                return new InfoViewHolder(infoView);
            default: throw new RuntimeException("没有该类型");
        }
    }

    private static class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView valueView;
        ImageView iconView;
        InfoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_value);
            iconView = itemView.findViewById(R.id.imageView2);
        }
    }

    private static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;

        AvatarViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                int pos = recyclerView.getChildLayoutPosition(v);
                // E.g. a tap on row 3 sends items.get(3).getType().
                listener.onItemClick(items.get(pos).getType());
            }
        }
    };

    // Holds the new list while diffing; the adapter's own list is the old one.
    private class PersonalInfoDiffCallback extends DiffUtil.Callback {
        private List<ToggleItem> items;

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(PersonalInfoAdapter.this.items.get(oldItemPosition),
                    items.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are matched by type, so types should be unique within a list; when a matched
            // row's equals differs, areContentsTheSame reports a change and that row is rebound in
            // place.
            return PersonalInfoAdapter.this.items.get(oldItemPosition).getType() ==
                    items.get(newItemPosition).getType();
        }

        @Override
        public int getNewListSize() {
            return items.size();
        }

        @Override
        public int getOldListSize() {
            return PersonalInfoAdapter.this.items.size();
        }

        /**
         * Called by setItems right before calculateDiff; the reference is kept, not copied.
         */
        public void setItems(List<ToggleItem> items) {
            this.items = items;
        }
    }
}
