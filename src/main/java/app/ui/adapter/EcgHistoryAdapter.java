/*
 * Lists stored ECG recordings in a RecyclerView, one row per EcgDataEntity, or a single empty-data
 * placeholder row when there are none. setItems copies the given list into the adapter's own list
 * and redraws everything. getItemCount and getItemViewType both switch on that list being empty,
 * so the placeholder (type 3) and data rows (type 2) never appear together. Data rows get shared
 * click and long-click listeners when they are created. These map the tapped view back to its
 * entity through the RecyclerView's layout position and pass it to the EcgItemListener.
 */
package app.ui.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.EcgPartDataGraphView;

import java.util.ArrayList;
import java.util.List;

public class EcgHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list: setItems copies the caller's entries into it, so later changes to
     * the caller's list show only after another setItems.
     */
    private final List<EcgDataEntity> items = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final EcgItemListener listener;

    public EcgHistoryAdapter(RecyclerView recyclerView, EcgItemListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public void setItems(List<EcgDataEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        // A full refresh is used because the row count can jump between the placeholder's 1 and
        // any number of items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()) {
            return 3;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EcgViewHolder) {
            EcgViewHolder normalHolder = (EcgViewHolder) holder;
            // Position is the list index directly, as there is no header; this branch runs only
            // for type-2 rows, which exist only when items is non-empty.
            EcgDataEntity data = items.get(position);
            normalHolder.timeView.setText(DateFormat.format("HH:mm", data.time));
            normalHolder.walkSpeedView.setText("25");
            normalHolder.graphView.setSampleRate(data.sampleRate);
            // Only the second half of the samples is drawn.
            float[] ecgData = data.getEcgData();
            float[] partData = new float[ecgData.length / 2];
            // For 1000 samples, partData gets 500 values copied from indices 500 to 999.
            System.arraycopy(ecgData, ecgData.length / 2, partData, 0, partData.length);
            // The sample rate goes to the graph twice, once through setSampleRate and again with
            // the data.
            normalHolder.graphView.setData(partData, data.sampleRate);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_history_ecg_item_layout, parent, false);
            RecyclerView.ViewHolder holder = new EcgViewHolder(view);
            // Listeners are attached once per holder here rather than on each bind, because they
            // look up the row's position only when tapped.
            holder.itemView.setOnClickListener(itemClickListener);
            holder.itemView.setOnLongClickListener(itemLongClickListener);
            return holder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_data_measure, parent, false);
            return new PlaceholderViewHolder(view);
        } else {
            throw new RuntimeException("Not supported type");
        }
    }

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The layout position equals the index into items, since every data row sits at
                // its own index and the placeholder carries no listener.
                int position = recyclerView.getChildLayoutPosition(view);
                listener.onItemClick(items.get(position));
            }
        }
    };

    private final View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                int position = recyclerView.getChildLayoutPosition(view);
                listener.onItemLongClick(items.get(position));
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    };

    private static class EcgViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView walkSpeedView;
        EcgPartDataGraphView graphView;

        EcgViewHolder(View rootView) {
            super(rootView);
            timeView = rootView.findViewById(R.id.tv_time);
            walkSpeedView = rootView.findViewById(R.id.tv_walk_speed);
            graphView = rootView.findViewById(R.id.graphView);
        }
    }

    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface EcgItemListener {
        void onItemClick(EcgDataEntity data);

        void onItemLongClick(EcgDataEntity data);
    }
}
