/*
 * Shows weekly reports, each as a fixed title, a date range, a graph of the week's indicators and
 * an unread marker. setItems runs DiffUtil against the current list, matching reports by
 * weekReportGuid, and then replaces the contents and dispatches the changes. A tap reports the
 * row's layout position to ItemClickListener.
 */
package app.ui.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.WeeklyReportModel;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.ActivityWeeklyReportGraphView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WeeklyReportAdapter extends RecyclerView.Adapter<WeeklyReportAdapter.WeeklyReportHolder> {

    private List<WeeklyReportModel> items = new ArrayList<>();
    /**
     * Holds the incoming list as the new side of the diff, while items is the old side.
     */
    private WeeklyReportDiffCallback diffCallback;
    private RecyclerView recyclerView;
    private ItemClickListener listener;

    public WeeklyReportAdapter(RecyclerView recyclerView,ItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.diffCallback = new WeeklyReportDiffCallback();
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyReportHolder holder, int position) {
        WeeklyReportModel item = items.get(position);
        // Every row uses the same title string.
        holder.titleView.setText(recyclerView.getContext().getString(R.string.activity_weekly_report_bp_control_situation));

        String startDate = DateFormat.format("yyyy.MM.dd",item.startTime).toString();
        // Subtracting one millisecond shows the last day covered rather than endTime's own day. An
        // endTime at midnight, for example, shows the previous day's date.
        String endDate = DateFormat.format("yyyy.MM.dd",item.endTime-1L).toString();
        String dateString = startDate+"-"+endDate;
        holder.dateView.setText(dateString);

        // The graph gets the raw range, with endTime not reduced.
        holder.graphView.setDateRange(item.startTime,item.endTime);
        holder.graphView.setData(item.indicators);

        // Unread reports show the marker, and read ones hide it but keep its space.
        holder.unreadView.setVisibility(item.read?View.INVISIBLE:View.VISIBLE);
    }

    @NonNull
    @Override
    public WeeklyReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_history_weekly_report_item,parent,false);
        WeeklyReportHolder holder = new WeeklyReportHolder(itemView);
        itemView.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<WeeklyReportModel> newItems) {

        // Must be set before calculateDiff, since getNewListSize and the compare methods read
        // oldItems. The list reference is kept, not copied.
        diffCallback.setOldItems(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback,false);
        items.clear();
        items.addAll(newItems);
        result.dispatchUpdatesTo(this);
    }

    static class WeeklyReportHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView dateView;
        TextView checkView;
        ActivityWeeklyReportGraphView graphView;
        ImageView unreadView;

        WeeklyReportHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            checkView = itemView.findViewById(R.id.tv_check);
            graphView = itemView.findViewById(R.id.graph);
            unreadView = itemView.findViewById(R.id.iv_unread);
        }
    }

    private class WeeklyReportDiffCallback extends DiffUtil.Callback {

        /**
         * Stays null until setOldItems is called.
         */
        private List<WeeklyReportModel> oldItems;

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
            // Contents match when the whole models are equal.
            return Objects.equals(items.get(oldItemPosition),oldItems.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Reports count as the same item when their weekReportGuid values are equal.
            return Objects.equals(items.get(oldItemPosition).weekReportGuid,oldItems.get(newItemPosition).weekReportGuid);
        }

        void setOldItems(List<WeeklyReportModel> oldItems) {
            this.oldItems = oldItems;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener!=null){
                // The click is on the item view itself, so its layout position maps directly to
                // items.
                int position = recyclerView.getChildLayoutPosition(v);
                listener.onItemClick(position);
            }
        }
    };

    public interface ItemClickListener {

        void onItemClick(int position);
    }
}
