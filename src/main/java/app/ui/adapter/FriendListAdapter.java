/*
 * Drives one RecyclerView in one of two modes, chosen by the constructor. The first is a
 * followed-friends list updated by DiffUtil through FriendDiffCallback; the second is an
 * add-friend list of BaseTypeModel rows refreshed by setItems. Every counting and typing method
 * first checks addListener to pick the mode, so one instance never mixes the two lists. Friend
 * rows report clicks, long clicks and avatar taps by position to a FriendActionListener. The
 * friends list is shared with the diff callback as its old list, so each update leaves it ready
 * for the next comparison.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.FriendModel;
import com.dorrotra.maiganapp.widget.UnreadImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.BaseTypeModel;
import app.model.FriendAddItemModel;
import app.model.TypeTwoModel;
import app.share.ScreenUtils;

/**
 * Shows the friends followed by one trailing padding row. View type 125 is a friend row and 124 is
 * the padding row at index friends.size(). Built with a Listener, it is the add-friend list
 * instead: its rows are the items given, by their type (1 the phone number box, 2 the typed
 * number to search, 4 a contact).
 */
public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Also the diff callback's old list: the friend-mode constructor hands this same object to
     * FriendDiffCallback, so it is updated in place rather than reassigned.
     */
    private List<FriendModel> friends = new ArrayList<>();
    private RecyclerView recyclerView;
    private FriendDiffCallback diffCallback;
    private FriendActionListener listener;
    /**
     * Reports the tapped row's layout position; the padding row gets no listeners, so the position
     * is always a friend index.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = recyclerView.getChildLayoutPosition(view);
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    };

    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The avatar's parent is taken as the row view, so this finds the right position only
            // while the avatar is a direct child of the item layout's root.
            View parent = (View) view.getParent();
            int position = recyclerView.getChildLayoutPosition(parent);
            if (listener != null) {
                listener.onActionClick(position);
            }
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int position = recyclerView.getChildLayoutPosition(view);
            if (listener != null) {
                listener.onItemLongClick(position);
            }
            return true;
        }
    };

    /**
     * Non-null only after the add-friend constructor; its presence is what puts every method into
     * add mode.
     */
    private Listener addListener;
    private final List<BaseTypeModel> addItems = new ArrayList<>();

    public FriendListAdapter(RecyclerView recyclerView, Listener listener) {
        this.recyclerView = recyclerView;
        this.addListener = listener;
    }

    /**
     * The add-friend list's rows; the number box (row 0) stays bound, so typing in it goes on
     * undisturbed.
     */
    public void setItems(List<BaseTypeModel> items) {
        int oldCount = addItems.size();
        addItems.clear();
        addItems.addAll(items);
        if (oldCount == 0) {
            notifyDataSetChanged();
        } else {
            // Rows after the number box are swapped out. With 3 old rows and 5 new ones, rows 1 to
            // 2 are removed and rows 1 to 4 inserted. Only the first call, when nothing was shown
            // yet, refreshes everything.
            notifyItemRangeRemoved(1, oldCount - 1);
            notifyItemRangeInserted(1, addItems.size() - 1);
        }
    }

    public FriendListAdapter(RecyclerView recyclerView, FriendActionListener listener) {
        this.recyclerView = recyclerView;
        // Only this constructor creates the diff callback, so updateFriends belongs to a
        // friend-mode adapter; the add-mode one leaves diffCallback null.
        diffCallback = new FriendDiffCallback();
        diffCallback.setOldFriends(friends);
        this.listener = listener;
    }

    public void updateFriends(List<FriendModel> friends) {
        diffCallback.setNewFriends(friends);
        // The diff is computed before friends changes, because the callback reads friends as the
        // old list; move detection is off, so a reordered friend shows as a removal plus an
        // insertion.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);
        // Refilling the shared list in place makes it both the shown data and the next update's
        // old list.
        this.friends.clear();
        this.friends.addAll(friends);
        // Dispatched positions run from 0 to friends.size() - 1, matching the friend rows, so the
        // padding row just follows the last friend.
        result.dispatchUpdatesTo(this);
    }

    // The last row is a padding row after the friends.
    @Override
    public int getItemCount() {
        if (addListener != null) {
            return addItems.size();
        }
        return friends.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (addListener != null) {
            // In add mode each model's type field is the view type, so it has to be 1, 2 or 4 or
            // onCreateViewHolder throws.
            return addItems.get(position).type;
        }
        // With 3 friends, positions 0 to 2 are friend rows and position 3 is padding; with no
        // friends the padding row is the only row.
        if (position == friends.size()) {
            return 124;
        } else {
            return 125;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendViewHolder) {
            FriendModel friend = friends.get(position);
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            friendViewHolder.bind(recyclerView.getContext(), friend);
        } else if (holder instanceof AddItemViewHolder) {
            BaseTypeModel item = addItems.get(position);
            String text;
            // A type-2 row shows its label placed into the friend_add_search format string. Any
            // other add row is cast to FriendAddItemModel and shows its contact name, or its name
            // when the contact name is empty.
            if (item instanceof TypeTwoModel) {
                text = String.format(recyclerView.getContext().getString(R.string.friend_add_search), ((TypeTwoModel) item).label);
            } else {
                FriendAddItemModel contact = (FriendAddItemModel) item;
                text = TextUtils.isEmpty(contact.contactName) ? contact.name : contact.contactName;
            }
            ((AddItemViewHolder) holder).nameView.setText(text);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 124) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_friend_viewpager_recycler_padding, parent, false);
            return new PlaceholderViewHolder(view);
        } else if (viewType == 125) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_friend_i_follow_viewpager_recycler_item, parent, false);
            view.setOnLongClickListener(itemLongClickListener);
            FriendViewHolder holder = new FriendViewHolder(view);
            view.setOnClickListener(itemClickListener);
            // Tapping the avatar goes to onActionClick, while tapping elsewhere in the row goes to
            // onItemClick.
            holder.avatarView.setOnClickListener(actionClickListener);
            return holder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_friend_add_list_search, parent, false);
            ((TextView) view.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, so the listener receives each intermediate keyword,
                    // including the state after the box is cleared.
                    addListener.onKeywordChanged(s.toString());
                }
            });
            // Wrapped in a holder that onBindViewHolder ignores, so rebinding never overwrites
            // what the user typed.
            return new PlaceholderViewHolder(view);
        } else if (viewType == 2 || viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_friend_add_list_item, parent, false);
            view.setOnClickListener(v -> {
                // The search row searches the typed number; a contact row tells its position.
                int position = recyclerView.getChildLayoutPosition(v);
                if (addItems.get(position).type == 2) {
                    addListener.onSearch();
                } else {
                    addListener.onItemClick(position);
                }
            });
            return new AddItemViewHolder(view);
        } else {
            // Reached for any view type other than 1, 2, 4, 124 or 125.
            throw new RuntimeException("没有这种类型");
        }
    }

    private static class FriendViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView avatarView;
        TextView bpValueView;
        TextView hrValueView;
        TextView measureValueView;
        UnreadImageView messageView;
        TextView hrTitleView;
        TextView bpTitleView;
        TextView measureTitleView;
        TextView nameOnlyView;

        FriendViewHolder(View rootView) {
            super(rootView);
            nameView = rootView.findViewById(R.id.tv_name);
            avatarView = rootView.findViewById(R.id.iv_avatar);
            bpValueView = rootView.findViewById(R.id.tv_bp_value);
            hrValueView = rootView.findViewById(R.id.tv_hr_value);
            measureValueView = rootView.findViewById(R.id.tv_measure_value);
            messageView = rootView.findViewById(R.id.iv_message);
            hrTitleView = rootView.findViewById(R.id.tv_hr_title);
            bpTitleView = rootView.findViewById(R.id.tv_bp_title);
            measureTitleView = rootView.findViewById(R.id.tv_measure_title);
            nameOnlyView = rootView.findViewById(R.id.tv_name_only);
        }

        void bind(Context context, FriendModel friend) {
            // The unread marker is shown when getPwUnreadNumber or getAbnormalUnreadNumber is
            // above zero.
            boolean isUnread = friend.getPwUnreadNumber() > 0 || friend.getAbnormalUnreadNumber() > 0;
            messageView.setUnread(isUnread);
            if (friend.isHaveData()) {
                showDetails();
            } else {
                showNameOnly();
            }
            // Values are set whatever the visibility, so a reused holder never keeps a previous
            // friend's numbers.
            measureValueView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", friend.getLastMeasureTime()));
            // The two pressures are rounded separately, so 119.6 and 79.4 show as 120/79.
            final String bpValue = Math.round(friend.getSystolicPressure()) + "/" + Math.round(friend.getDiastolicPressure());
            bpValueView.setText(bpValue);
            hrValueView.setText(String.valueOf(Math.round(friend.getHeartRate())));
            // The note name is preferred; the account name is used only when the note name is null
            // or empty.
            String name = friend.getNoteName();
            if (TextUtils.isEmpty(name)) {
                name = friend.getName();
            }
            nameView.setText(name);
            nameOnlyView.setText(name);
            // Loads the avatar through ScreenUtils, with avatar_default_round passed as its
            // default drawable.
            ScreenUtils.loadAvatar(context, R.drawable.avatar_default_round, friend.getAvatarUrl(), avatarView, true);
        }

        void showNameOnly() {
            // Detail views become INVISIBLE rather than GONE, so they still take up their space in
            // the layout.
            nameView.setVisibility(View.INVISIBLE);
            bpValueView.setVisibility(View.INVISIBLE);
            hrValueView.setVisibility(View.INVISIBLE);
            measureValueView.setVisibility(View.INVISIBLE);
            hrTitleView.setVisibility(View.INVISIBLE);
            bpTitleView.setVisibility(View.INVISIBLE);
            measureTitleView.setVisibility(View.INVISIBLE);
            nameOnlyView.setVisibility(View.VISIBLE);
        }

        void showDetails() {
            nameView.setVisibility(View.VISIBLE);
            bpValueView.setVisibility(View.VISIBLE);
            hrValueView.setVisibility(View.VISIBLE);
            measureValueView.setVisibility(View.VISIBLE);
            hrTitleView.setVisibility(View.VISIBLE);
            bpTitleView.setVisibility(View.VISIBLE);
            measureTitleView.setVisibility(View.VISIBLE);
            // Unlike the detail views, the name-only view is removed from layout when details
            // show.
            nameOnlyView.setVisibility(View.GONE);
        }
    }

    private static class AddItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        AddItemViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
        }
    }

    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        PlaceholderViewHolder(View view) {
            super(view);
        }
    }

    public interface Listener {
        void onKeywordChanged(String keyword);

        void onItemClick(int position);

        void onSearch();
    }

    public interface FriendActionListener {
        void onItemClick(int position);

        void onActionClick(int position);

        void onItemLongClick(int position);
    }

    /**
     * Matching relation ids mark the same friend, and FriendModel.equals then decides whether that
     * friend's row needs rebinding.
     */
    private static class FriendDiffCallback extends DiffUtil.Callback {
        private List<FriendModel> oldFriends = new ArrayList<>();
        private List<FriendModel> newFriends = new ArrayList<>();

        @Override
        public int getNewListSize() {
            return newFriends.size();
        }

        @Override
        public int getOldListSize() {
            return oldFriends.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(oldFriends.get(oldItemPosition), newFriends.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(oldFriends.get(oldItemPosition).getRelationId(), newFriends.get(newItemPosition).getRelationId());
        }

        void setNewFriends(List<FriendModel> friends) {
            // Keeps the caller's list by reference, so that list should stay unchanged while
            // calculateDiff runs.
            this.newFriends = friends;
        }

        void setOldFriends(List<FriendModel> friends) {
            this.oldFriends = friends;
        }
    }
}
