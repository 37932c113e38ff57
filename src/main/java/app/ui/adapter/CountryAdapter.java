/*
 * Lists country names grouped under letter headings, from one list that mixes String entries,
 * shown as headings, with SettingModel entries, shown as clickable names. setItems hands the new
 * list to MixedDiffCallback, computes the diff against the current list, then swaps contents and
 * dispatches fine-grained notifications. The old list must still be in place while calculateDiff
 * runs, so that order matters. findPosition lets an alphabet index jump to a heading, and taps on
 * names report their layout position to the listener given at construction.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import app.model.SettingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> items;
    private RecyclerView recyclerView;
    private MixedDiffCallback diffCallback;
    private OnItemClickListener listener;

    public CountryAdapter(RecyclerView recyclerView, OnItemClickListener listener) {
        this.items = new ArrayList<Object>();
        this.recyclerView = recyclerView;
        this.diffCallback = new MixedDiffCallback();
        this.listener = listener;
    }

    /**
     * Scans headings in list order and returns the first whose uppercase first letter is not below
     * the target's; e.g. target "c" with headings A, B, D returns D's position. Returns -1 when no
     * heading qualifies, and gives the nearest heading only when headings are in alphabetical
     * order. An empty target or heading string throws at charAt(0).
     */
    public int findPosition(String target) {
        for (int pos = 0; pos < items.size(); ++pos) {
            Object item = items.get(pos);
            if (item instanceof String && target.toUpperCase().charAt(0) <= ((String) item).toUpperCase().charAt(0)) {
                return pos;
            }
        }
        return -1;
    }

    public void setItems(List<Object> items) {
        // The callback reads the new list from here and the old one from this.items, so this.items
        // must stay unchanged until calculateDiff returns.
        diffCallback.setItems(items);
        // false turns off move detection, so a reordered entry shows up as a removal plus an
        // insertion.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);
        this.items.clear();
        this.items.addAll(items);
        // Dispatched only after the contents are swapped, so rows rebound by these updates read
        // the new list.
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries that are neither String nor SettingModel also get the heading type.
        if (items.get(position) instanceof String) {
            return COUNTRY_LETTER;
        } else if (items.get(position) instanceof SettingModel) {
            return COUNTRY_NAME;
        }
        return COUNTRY_LETTER;
    }

    /**
     * Only used as distinct view-type tags shared by getItemViewType and onCreateViewHolder.
     */
    private static final int COUNTRY_LETTER = 0xe5;
    private static final int COUNTRY_NAME = 0x1b9;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holder class was chosen from this same entry's type in onCreateViewHolder, so each cast
        // matches the entry at this position.
        if (holder instanceof CountryViewHolder) {
            CountryViewHolder holder1 = (CountryViewHolder) holder;
            SettingModel item = (SettingModel) items.get(position);
            holder1.bind(item);
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            String item = (String) items.get(position);
            holder1.titleView.setText(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case COUNTRY_LETTER:{
                View titleView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_set_country_title, parent, false);
                return new TitleViewHolder(titleView);
            }
            case COUNTRY_NAME: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_set_country_item, parent, false);
                // Only country rows get the click listener; headings do not respond to taps.
                view.setOnClickListener(clickListener);
                return new CountryViewHolder(view);
            }
            default: throw new RuntimeException("无此类型");
        }
    }

    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView countryName;

        CountryViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.tv_country_name);
        }

        void bind(SettingModel model) {
            countryName.setText(model.title);
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the layout position, the row's index as currently drawn.
                int pos = recyclerView.getChildLayoutPosition(v);
                listener.onItemClick(pos);
            }
        }
    };

    // Holds the new list while diffing; the adapter's own list is the old one.
    private class MixedDiffCallback extends DiffUtil.Callback {
        private List<Object> items;

        void setItems(List<Object> newItems) {
            items = newItems;
        }

        @Override
        public int getNewListSize() {
            return items.size();
        }

        @Override
        public int getOldListSize() {
            return CountryAdapter.this.items.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(CountryAdapter.this.items.get(oldItemPosition), items.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(CountryAdapter.this.items.get(oldItemPosition), items.get(newItemPosition));
        }
    }
}
