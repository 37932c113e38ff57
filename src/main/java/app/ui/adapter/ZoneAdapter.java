/*
 * Shows a sectioned list of SectionItem entries in which getType() picks the row kind: 0 for
 * letter titles, 1 for named detail rows, 2 for a search bar. findPosition serves an alphabet
 * index by finding the first title at or past a letter. Detail rows report taps and long presses
 * to the ZoneListener with their layout position, and the search row reports onSearchClick. The
 * list is held by reference, and no method here sends change notifications.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import app.model.SectionItem;

import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SectionItem> items;
    private ZoneListener listener;
    private RecyclerView recyclerView;

    public ZoneAdapter(List<SectionItem> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public int findPosition(String alphabet) {
        for (int pos = 0; pos < items.size(); ++pos) {
            SectionItem item = items.get(pos);
            if (item.getType() == 0) {
                // Compares uppercase first letters; e.g. alphabet "m" with titles A, K, P returns
                // P's position, or -1 when no title qualifies. Type 0 entries must be TitleItem
                // for this cast.
                if (alphabet.toUpperCase().charAt(0) <= ((SectionItem.TitleItem) item).text.toUpperCase().charAt(0)) {
                    return pos;
                }
            }
        }
        return -1;
    }

    public void setListener(ZoneListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type, so onCreateViewHolder must handle every value
        // getType() returns; any value other than 0, 1 or 2 throws there.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MedicineViewHolder) {
            MedicineViewHolder imHolder = (MedicineViewHolder) holder;
            SectionItem.DetailItem item = (SectionItem.DetailItem) items.get(position);
            imHolder.nameView.setText(item.subtitle);
        } else if (holder instanceof ZoneTitleViewHolder) {
            ZoneTitleViewHolder titleHolder = (ZoneTitleViewHolder) holder;
            SectionItem.TitleItem item = (SectionItem.TitleItem) items.get(position);
            // Titles are shown uppercased whatever case the model holds, matching the uppercase
            // comparison in findPosition.
            titleHolder.titleView.setText(item.text.toUpperCase());
        } else if (holder instanceof SearchViewHolder) {
            // The search row has nothing to bind; its click listener was set when it was created.
            SearchViewHolder searchHolder = (SearchViewHolder) holder;
        }
    }

    // View types: 0 = title, 1 = item, 2 = search bar
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_select_medicine_name_item, parent, false);
            MedicineViewHolder holder = new MedicineViewHolder(view);
            // Only detail rows get the shared click and long-click listeners.
            view.setOnClickListener(clickListener);
            view.setOnLongClickListener(longClickListener);
            return holder;
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_select_zone_fragment_item_title, parent, false);
            return new ZoneTitleViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_select_zone_fragment_item_search, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onSearchClick();
                }
            });
            return new SearchViewHolder(view);
        }
        throw new RuntimeException("无此类型");
    }

    private class MedicineViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        MedicineViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    private class ZoneTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        ZoneTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
        }
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {

        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ZoneListener {
        void onItemClick(int pos);
        void onItemLongClick(int pos);
        void onSearchClick();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No listener exists until setListener is called, so taps before then are ignored.
            if (listener != null) {
                int pos = recyclerView.getChildLayoutPosition(v);
                listener.onItemClick(pos);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                int pos = recyclerView.getChildLayoutPosition(v);
                SectionItem item = items.get(pos);
                // Forwarded only for DetailItem rows whose enabled flag is set.
                if (item instanceof SectionItem.DetailItem && ((SectionItem.DetailItem) item).enabled)
                    listener.onItemLongClick(pos);
            }
            // Returns true even when nothing was forwarded, so the long press is consumed and no
            // ordinary click follows it.
            return true;
        }
    };
}
