/*
 * Shows service cards, each with a title and an icon, from a list that setItems copies in before
 * redrawing every card. A card click becomes a layout position and is passed to the listener given
 * at construction. The RecyclerView held by the adapter supplies the context for inflating cards
 * and loading icons.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.UnreadImageView;
import app.model.ServiceModel;
import app.share.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCardAdapter extends RecyclerView.Adapter<MineCardAdapter.MineCardViewHolder> {
    public interface MineCardListener {
        void onItemClick(int position);
    }

    private RecyclerView recyclerView;
    private MineCardListener listener;
    private List<ServiceModel> items = new ArrayList<>();

    public MineCardAdapter(RecyclerView recyclerView, MineCardListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MineCardViewHolder holder, int position) {
        ServiceModel model = items.get(position);
        holder.titleView.setText(model.name);
        ScreenUtils.loadIcon(recyclerView.getContext(), model.iconUrl, holder.avatarView, false);
        // Called on every bind, so a recycled card never keeps an earlier true state.
        holder.avatarView.setUnread(false);
    }

    @NonNull
    @Override
    public MineCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the stored RecyclerView's context rather than the parent's. Both are the
        // same view when the adapter is attached to that RecyclerView.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_mine_card_item, parent, false);
        view.setOnClickListener(clickListener);
        return new MineCardViewHolder(view);
    }

    public void setItems(List<ServiceModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is not range-checked, and it can be NO_POSITION while the card is
                // not laid out.
                int position = recyclerView.getChildLayoutPosition(v);
                listener.onItemClick(position);
            }
        }
    };

    static class MineCardViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        UnreadImageView avatarView;

        MineCardViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv);
            avatarView = itemView.findViewById(R.id.iv);
        }
    }
}
