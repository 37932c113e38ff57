/*
 * Shows a list of acupoint models in a RecyclerView, drawing each named item as a text chip whose
 * background and text colour follow its selected flag. setItems copies the given entries into the
 * adapter's own list and redraws every row. getItemViewType sends items with an empty name to a
 * blank placeholder holder, whose bind is skipped. Taps on a chip are mapped back to an adapter
 * position through the owning RecyclerView, then passed with the item to the listener set by
 * setListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import app.model.AcupointModel;
import compat.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class AcupointAdapter extends RecyclerView.Adapter<AcupointAdapter.AcupointViewHolder> {
    /**
     * Owned by the adapter: setItems copies entries into it rather than keeping the caller's list,
     * so later edits to the caller's list are not seen until setItems runs again.
     */
    private List<AcupointModel> items;
    private RecyclerView recyclerView;
    private AcupointClickListener listener;

    public AcupointAdapter (RecyclerView recyclerView) {
        items = new ArrayList<>();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull AcupointViewHolder holder, int position) {
        // Placeholder holders wrap a plain View with no id, so findViewById found no name view for
        // them and binding must be skipped.
        if (holder instanceof EmptyAcupointViewHolder) return;
        holder.bind(items.get(position), this.recyclerView.getContext());
    }

    @NonNull
    @Override
    public AcupointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 is the type getItemViewType gives to items with a non-empty name; the other type, 0,
        // gets a bare View with no click listener.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_acupoints_item, parent, false);
            view.setOnClickListener(clickListener);
            return new AcupointViewHolder(view);
        }
        // Items without a name get an empty placeholder view
        return new EmptyAcupointViewHolder(new View(parent.getContext()));
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = recyclerView.getChildAdapterPosition(v);
            // getChildAdapterPosition returns -1 for a view it cannot place, and the list may have
            // shrunk since layout; both cases are dropped before indexing.
            if (pos >= 0 && pos < items.size()) {
                if (listener == null) return;
                listener.onItemClick(pos, items.get(pos));
            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty name gives 0, the placeholder type, and anything else gives 1; e.g. name
        // "" gives 0, name "X" gives 1.
        return TextUtils.isEmpty(items.get(position).name) ? 0 : 1;
    }

    public void setListener(AcupointClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<AcupointModel> items) {
        this.items.clear();
        this.items.addAll(items);
        // No diffing here: every visible row is rebound after each call.
        notifyDataSetChanged();
    }

    public static class AcupointViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public AcupointViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(AcupointModel item, Context context) {
            nameView.setText(item.getDisplayName());
            // Both branches set background and text colour, so a recycled holder never keeps the
            // look of its previous state.
            if (item.selected) {
                nameView.setBackground(ColorUtils.getDrawable(context,
                        R.drawable.bg_acupoint_selected));
                nameView.setTextColor(ColorUtils.getColor(context,
                        R.color.white));
            } else {
                nameView.setBackground(ColorUtils.getDrawable(context,
                        R.drawable.bg_acupoint_unselected));
                nameView.setTextColor(ColorUtils.getColor(context,
                        R.color.black_text));
            }
        }
    }

    public static class EmptyAcupointViewHolder extends AcupointViewHolder {

        public EmptyAcupointViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface AcupointClickListener {
        void onItemClick(int pos, AcupointModel item);
    }
}
