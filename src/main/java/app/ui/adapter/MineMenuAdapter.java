package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import app.model.MineMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the entries of one of the mine tab's menus as cards with a title and an icon. An entry
 * that is not visible stays listed but disabled, and a click on it reports nothing; a click on
 * another reports the entry's id.
 */
public class MineMenuAdapter extends RecyclerView.Adapter<MineCardAdapter.MineCardViewHolder> {
    public interface MenuListener {
        void onMenuClick(int id);
    }

    private RecyclerView recyclerView;
    private MenuListener listener;
    private List<MineMenuItem> items = new ArrayList<>();

    public MineMenuAdapter(RecyclerView recyclerView, MenuListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public void setItems(List<MineMenuItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MineCardAdapter.MineCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_mine_card_item, parent, false);
        view.setOnClickListener(clickListener);
        return new MineCardAdapter.MineCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineCardAdapter.MineCardViewHolder holder, int position) {
        MineMenuItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.avatarView.setImageResource(item.iconRes);
        holder.itemView.setEnabled(item.visible);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MineMenuItem item = items.get(recyclerView.getChildLayoutPosition(v));
            if (item.visible && listener != null) {
                listener.onMenuClick(item.id);
            }
        }
    };
}
