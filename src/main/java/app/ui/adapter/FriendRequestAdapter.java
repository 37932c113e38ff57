/*
 * Lists incoming friend requests. Each row shows a name, a message and an avatar, and then either
 * accept and deny buttons or a text that records the outcome. setItems compares the incoming list
 * with the current one by request id and by content, then swaps the contents and dispatches only
 * the rows that changed. Button clicks are turned into a row position and forwarded to the
 * listener given at construction. The accepted and denied labels are read from resources once,
 * when the adapter is built.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotra.maiganapp.R;
import app.model.FriendRequestModel;
import app.share.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FriendRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor, so binding a row needs no resource lookup.
     */
    private String acceptedText;
    private String deniedText;

    public interface FriendRequestListener {
        void onAcceptClick(int position);

        void onDenyClick(int position);
    }

    private RecyclerView recyclerView;
    private List<FriendRequestModel> items = new ArrayList<>();
    private FriendRequestListener listener;
    private FriendRequestDiffCallback diffCallback;

    public FriendRequestAdapter(RecyclerView recyclerView, FriendRequestListener listener) {
        this.recyclerView = recyclerView;
        acceptedText = recyclerView.getResources().getString(R.string.friend_relation_request_have_accepted);
        deniedText = recyclerView.getResources().getString(R.string.friend_relation_request_have_denied);
        this.listener = listener;
        diffCallback = new FriendRequestDiffCallback();
    }

    public void setItems(List<FriendRequestModel> items) {
        // The diff must run before the list is replaced: the callback reads the current rows from
        // items as the old side and this argument as the new side. Clearing items first would make
        // the old side empty, and every row would show as newly inserted.
        diffCallback.setOldItems(items);
        // false turns off move detection, so a request that only changes position shows as a
        // removal plus an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);
        this.items.clear();
        this.items.addAll(items);
        // Dispatching after the swap means the RecyclerView reads the new contents when it rebinds
        // the changed rows.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendRequestViewHolder) {
            FriendRequestModel model = items.get(position);
            FriendRequestViewHolder turn = (FriendRequestViewHolder) holder;
            turn.nameView.setText(model.name);
            turn.messageView.setText(model.message);
            // When avatarUri is null or empty, the avatar view shows the default picture.
            if (!TextUtils.isEmpty(model.avatarUri)) {
                ScreenUtils.loadAvatar(recyclerView.getContext(),
                        R.drawable.avatar_default_round,
                        model.avatarUri, turn.avatarView, true);
            } else {
                // Clearing any pending Glide load for this view keeps an earlier request from a
                // recycled row from later replacing the default picture.
                Glide.with(recyclerView.getContext()).clear(turn.avatarView);
                turn.avatarView.setImageResource(R.drawable.avatar_default_round);
            }
            // A result of 2 marks an open request, which shows both buttons. Any other value hides
            // the buttons and shows the done text: 1 sets the accepted label, 0 sets the denied
            // label, and other values leave the text as it was.
            if (model.result != 2) {
                // INVISIBLE rather than GONE keeps the buttons' space, so the row's layout does
                // not shift once a request is settled.
                turn.denyButton.setVisibility(View.INVISIBLE);
                turn.acceptButton.setVisibility(View.INVISIBLE);
                turn.doneView.setVisibility(View.VISIBLE);
                if (model.result == 1) {
                    turn.doneView.setText(acceptedText);
                } else if (model.result == 0) {
                    turn.doneView.setText(deniedText);
                }
            } else {
                turn.denyButton.setVisibility(View.VISIBLE);
                turn.acceptButton.setVisibility(View.VISIBLE);
                turn.doneView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_friend_deal_request_item, parent, false);
        FriendRequestViewHolder turn = new FriendRequestViewHolder(view);
        // Both click listeners are shared by all rows and are attached once per created holder,
        // not on every bind.
        turn.acceptButton.setOnClickListener(acceptClickListener);
        turn.denyButton.setOnClickListener(denyClickListener);
        return turn;
    }


    private View.OnClickListener acceptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row is found from the button's parent, so both buttons must sit directly in the
            // row's root view. The position goes to the listener unchecked, and it can be
            // NO_POSITION while the row is not laid out.
            int position = recyclerView.getChildLayoutPosition((View) v.getParent());
            if (listener != null) {
                listener.onAcceptClick(position);
            }
        }
    };

    private View.OnClickListener denyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = recyclerView.getChildLayoutPosition((View) v.getParent());
            if (listener != null) {
                listener.onDenyClick(position);
            }
        }
    };

    /**
     * Compares the adapter's current rows, as the old list, with the list stored by setOldItems,
     * as the new list. It holds that list without copying it, so the list must not change while
     * calculateDiff runs.
     */
    private class FriendRequestDiffCallback extends DiffUtil.Callback {

        // Holds the incoming list; the adapter's items are still the current ones while diffing.
        private List<FriendRequestModel> oldItems;

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same request when their ids are equal, two null ids included. This
            // lets an updated request be rebound in place instead of removed and inserted.
            return Objects.equals(items.get(oldItemPosition).id,
                    oldItems.get(newItemPosition).id);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Uses FriendRequestModel's equals, so whether an edited request gets rebound depends
            // on what that method compares.
            return Objects.equals(items.get(oldItemPosition), oldItems.get(newItemPosition));
        }

        @Override
        public int getOldListSize() {
            return items.size();
        }

        @Override
        public int getNewListSize() {
            return oldItems.size();
        }

        public void setOldItems(List<FriendRequestModel> oldItems) {
            this.oldItems = oldItems;
        }
    }

    private static class FriendRequestViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView messageView;
        TextView acceptButton;
        TextView denyButton;
        TextView doneView;

        FriendRequestViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            messageView = itemView.findViewById(com.xuexiang.xui.R.id.tv_message);
            acceptButton = itemView.findViewById(R.id.tv_accept);
            denyButton = itemView.findViewById(R.id.tv_deny);
            doneView = itemView.findViewById(R.id.tv_done);
        }
    }
}
