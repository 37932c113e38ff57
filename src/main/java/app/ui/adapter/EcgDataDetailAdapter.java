/*
 * Shows ECG data as one graph row per float array. Each row hands its array, the shared gain and
 * the filter flag to the graph view. A vertical or horizontal item layout is chosen when each
 * holder is created. setData and setFiltered update the shared state and then rebind every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.EcgPartDataGraphView;

import java.util.ArrayList;
import java.util.List;

public class EcgDataDetailAdapter extends RecyclerView.Adapter<EcgDataDetailAdapter.EcgHolder> {

    /**
     * One float array per row. setData stores the caller's list reference as given.
     */
    private List<float[]> ecgData = new ArrayList<>();
    private boolean filtered;
    private float gain;
    private boolean verticalLayout;

    @Override
    public void onBindViewHolder(@NonNull EcgHolder holder, int position) {
        float[] data = ecgData.get(position);
        // gain and filtered are the same for every row, so a change to either needs a full rebind.
        holder.graphView.setDataWithReverse(data, gain, filtered);
    }

    @NonNull
    @Override
    public EcgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // Read only when a holder is created, so it decides which layout each new row inflates.
        if (verticalLayout) {
            layoutId = R.layout.activity_ecg_data_detail_item;
        } else {
            layoutId = R.layout.activity_ecg_data_detail_item_horizontal;
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new EcgHolder(itemView);
    }

    /**
     * Stores all three values before notifyDataSetChanged so that rebinding sees them together.
     */
    public void setData(List<float[]> ecgData, float gain, boolean verticalLayout) {
        this.ecgData = ecgData;
        this.gain = gain;
        this.verticalLayout = verticalLayout;
        notifyDataSetChanged();
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ecgData.size();
    }

    static class EcgHolder extends RecyclerView.ViewHolder {

        EcgPartDataGraphView graphView;

        EcgHolder(View itemView) {
            super(itemView);

            this.graphView = itemView.findViewById(R.id.graph);
        }
    }
}
