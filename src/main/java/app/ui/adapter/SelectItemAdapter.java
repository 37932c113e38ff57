/*
 * Displays a sectioned selection list built from SectionItem entries, with title rows, selectable
 * name rows and a library row chosen by each item's type. Name rows report clicks by position
 * through a SelectListener that is set after construction, and report long clicks too when their
 * DetailItem is enabled. The library row reports onLibClick. The adapter reads the list passed to
 * its constructor directly, so positions given to the listener index that same list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import java.util.List;

import app.model.SectionItem;

public class SelectItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SectionItem> items;
    private RecyclerView recyclerView;
    /**
     * Null until setListener is called; until then every handler returns without reporting.
     */
    private SelectListener listener;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // v is the row root itself, so its layout position is its index into items.
                final int position = recyclerView.getChildLayoutPosition(v);
                listener.onItemClick(position);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                final int position = recyclerView.getChildLayoutPosition(v);
                final SectionItem item = items.get(position);
                if (item instanceof SectionItem.DetailItem) {
                    final SectionItem.DetailItem detailItem = (SectionItem.DetailItem) item;
                    if (detailItem.enabled) {
                        listener.onItemLongClick(position);
                    }
                }
            }
            // Returning true consumes the long press, so no plain click follows it, even when
            // nothing was reported because the item is disabled or is not a DetailItem.
            return true;
        }
    };

    public SelectItemAdapter(List<SectionItem> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final SectionItem item = items.get(position);
        return item.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the item to match the holder's type, so a type 1 item must be a
        // DetailItem and a type 0 item a TitleItem, or binding throws ClassCastException; the
        // library row has no data to bind.
        if (holder instanceof MedicineViewHolder) {
            MedicineViewHolder medicineViewHolder = (MedicineViewHolder) holder;
            SectionItem.DetailItem item = (SectionItem.DetailItem) items.get(position);
            medicineViewHolder.nameText.setText(item.subtitle);
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            SectionItem.TitleItem item = (SectionItem.TitleItem) items.get(position);
            // Section titles show upper-cased, so a title of abc displays as ABC.
            titleViewHolder.titleText.setText(item.text.toUpperCase());
        } else if (holder instanceof LibViewHolder) {
            //ignore
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types map to layouts as 1 for names, 0 for titles and 3 for the library row; any other
        // type, 2 included, throws when the row is created.
        if (viewType == 1) {
            //Medicine
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_medicine_name_item, parent, false);
            MedicineViewHolder holder = new MedicineViewHolder(view);
            // The listeners go on the row root, which matches the getChildLayoutPosition lookups
            // above.
            view.setOnClickListener(clickListener);
            view.setOnLongClickListener(longClickListener);
            return holder;

        } else if (viewType == 0) {
            //Title
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_zone_fragment_item_title, parent, false);
            TitleViewHolder holder = new TitleViewHolder(view);
            return holder;
        } else if (viewType == 3) {
            //Lib
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_zone_fragment_item_lib, parent, false);
            // The library row has its own listener, so it never reaches clickListener and reports
            // no position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLibClick();
                    }
                }
            });
            LibViewHolder holder = new LibViewHolder(view);
            return holder;
        } else {
            throw new RuntimeException("无此类型");
        }
    }

    public interface SelectListener {
        void onLibClick();

        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
        }
    }

    private class MedicineViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        MedicineViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    private class LibViewHolder extends RecyclerView.ViewHolder {
        public LibViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
