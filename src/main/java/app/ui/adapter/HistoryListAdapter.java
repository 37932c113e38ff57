/*
 * Shows measurement history as a header row followed by one row per PwDataEntity, or a lone
 * empty-data row when the list is empty. setItems replaces the adapter's copy and refreshes
 * everything. Binding and both click listeners assume the header sits at position 0, so the data
 * index is position minus one. Data rows get shared click and long-click listeners that hand the
 * tapped entity to the optional OnHistoryItemListener.
 */
package app.ui.adapter;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.HistoryDataListCircleDotView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.share.IndicatorFormatter;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView recyclerView;
    private List<PwDataEntity> items = new ArrayList<>();
    private OnHistoryItemListener listener;
    private HistoryDiffCallback diffCallback;

    public HistoryListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        diffCallback = new HistoryDiffCallback();
    }

    /**
     * May be set or replaced at any time; taps made while it is null are ignored.
     */
    public void setListener(OnHistoryItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PwDataEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // The first row is a header, so data rows are offset by one.
    @Override
    public int getItemCount() {
        // With no items only the empty-data row is shown, without a header; 3 items give 4 rows.
        if (items.isEmpty()) {
            return 1;
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()) {
            return 3;
        }
        // Position 0 is the header (type 1) and every later position a data row (type 2).
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryItemViewHolder) {
            HistoryItemViewHolder historyHolder = (HistoryItemViewHolder) holder;
            // Shifted by one for the header: position 1 shows items.get(0).
            PwDataEntity data = items.get(position - 1);
            final String hr = String.valueOf(Math.round(data.hr));
            // bg goes through IndicatorFormatter.formatOneDecimal, while ps, pd and hr are rounded
            // with Math.round.
            final String bg = IndicatorFormatter.formatOneDecimal(data.bg);
            historyHolder.timeView.setText(DateFormat.format("HH:mm", data.time));
            historyHolder.psView.setText(String.valueOf(Math.round(data.ps)));
            historyHolder.pdView.setText(String.valueOf(Math.round(data.pd)));
            historyHolder.hrView.setText(hr);
            historyHolder.bgView.setText(bg);
            // The dot is set abnormal when any of psLevel, pdLevel or hrLevel is nonzero, and is
            // left normal only when all three are 0.
            boolean normal = !(data.psLevel == 0 && data.pdLevel == 0 && data.hrLevel == 0);
            historyHolder.dotView.setAbnormal(normal);
            // The auto icon keeps its space when hidden, while the note icon is removed from
            // layout.
            historyHolder.autoView.setVisibility(data.isAuto ? View.VISIBLE : View.INVISIBLE);
            historyHolder.noteView.setVisibility(data.isCommentOrGlucoseMarked() ? View.VISIBLE : View.GONE);
            // Logs every bound entity at info level under the tag pw.
            Log.i("pw", data.toString());
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_health_list_header_layout, parent, false);
            return new PlaceholderViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_health_list_item_layout, parent, false);
            HistoryItemViewHolder historyItemViewHolder = new HistoryItemViewHolder(view);
            // Listeners are set once per holder; they look up the row's position only at tap time.
            historyItemViewHolder.rootView.setOnClickListener(clickListener);
            historyItemViewHolder.rootView.setOnLongClickListener(longClickListener);
            return historyItemViewHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_data_measure, parent, false);
            return new PlaceholderViewHolder(view);
        } else {
            throw new RuntimeException("Not supported type");
        }
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = recyclerView.getChildLayoutPosition(view);
                // The layout position counts the header, so one is subtracted to reach the entity;
                // only data rows carry this listener.
                listener.onItemClick(items.get(position - 1));
            }
        }
    };

    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                int position = recyclerView.getChildLayoutPosition(view);
                listener.onItemLongClick(items.get(position - 1));
            }
            // Consuming the long press stops the click listener from also firing.
            return true;
        }
    };

    private static class HistoryItemViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView psView;
        TextView pdView;
        TextView hrView;
        TextView bgView;
        HistoryDataListCircleDotView dotView;
        View autoView;
        View noteView;
        View rootView;

        HistoryItemViewHolder(View rootView) {
            super(rootView);
            timeView = rootView.findViewById(R.id.tv_time);
            psView = rootView.findViewById(R.id.tv_ps);
            pdView = rootView.findViewById(R.id.tv_pd);
            hrView = rootView.findViewById(R.id.tv_hr_value);
            bgView = rootView.findViewById(R.id.tv_bg_value);
            dotView = rootView.findViewById(R.id.dotView);
            autoView = rootView.findViewById(R.id.iv_auto);
            noteView = rootView.findViewById(R.id.iv_note);
            this.rootView = rootView;
        }
    }

    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Compares the adapter's items, used as the old list, with oldItems, used as the new one.
     * Entries are the same item when their time values are equal, and unchanged when equals holds.
     */
    private class HistoryDiffCallback extends DiffUtil.Callback {
        private List<PwDataEntity> oldItems;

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
            return items.get(oldItemPosition).time == oldItems.get(newItemPosition).time;
        }
    }


    public interface OnHistoryItemListener {
        void onItemClick(PwDataEntity data);

        void onItemLongClick(PwDataEntity data);
    }
}
