/*
 * Shows paged pulse-wave records in which each row shows its measurement time, heart rate and
 * blood pressure with their units. Rows come from the paged list through getItem, and the diff
 * callback given to the constructor decides how list updates animate. Clicks and long clicks on a
 * row look up its record by layout position and pass it to ExceptionRecordListener.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.DotColorfulView;

import app.model.PwRecordModel;

import androidx.paging.PagedListAdapter;

import java.util.Locale;
import java.util.Objects;

/**
 * The diff callback passed in goes to the superclass. Rows are read through getItem(position).
 */
public class ExceptionRecordAdapter extends PagedListAdapter<PwRecordModel, RecyclerView.ViewHolder> {

    private RecyclerView recyclerView;
    private ExceptionRecordListener listener;
    /**
     * A format string with one placeholder, filled by bind with the formatted measurement time.
     */
    private String timeFormat;

    public ExceptionRecordAdapter(RecyclerView view, ExceptionRecordListener listener, DiffUtil.ItemCallback<PwRecordModel> diffCallback) {
        super(diffCallback);
        this.recyclerView = view;
        this.listener = listener;
        Resources resources = view.getResources();
        this.timeFormat = resources.getString(R.string.notification_record_measure_time);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PwRecordModel model = getItem(position);
        // Rows without a model and models whose entity is null leave the views as they were.
        if (holder instanceof ExceptionRecordHolder && model != null) {
            ((ExceptionRecordHolder) holder).bind(model, timeFormat);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_exception_record_item, parent, false);
        // Both listeners are shared by every row and find the row's position when the event fires.
        itemView.setOnClickListener(clickListener);
        itemView.setOnLongClickListener(longClickListener);
        return new ExceptionRecordHolder(itemView);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = recyclerView.getChildLayoutPosition(v);
            if (listener != null) {
                listener.onItemClick(getItem(position));
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int position = recyclerView.getChildLayoutPosition(v);
            if (listener != null) {
                listener.onItemLongClick(getItem(position));
            }
            // Always consumes the long press, even when no listener is set.
            return true;
        }
    };

    /**
     * Pairs with the constructor's diffCallback parameter. Records count as the same item when
     * their name fields are equal, and as unchanged when the whole models are equal.
     */
    public static class ExceptionRecordDiffCallback extends DiffUtil.ItemCallback<PwRecordModel> {

        @Override
        public boolean areContentsTheSame(PwRecordModel oldItem, PwRecordModel newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(PwRecordModel oldItem, PwRecordModel newItem) {
            return Objects.equals(oldItem.name, newItem.name);
        }
    }

    private static class ExceptionRecordHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView hrView;
        TextView bpView;
        TextView hrUnitView;
        TextView bpUnitView;
        DotColorfulView dotView;

        ExceptionRecordHolder(View itemView) {
            super(itemView);

            this.timeView = itemView.findViewById(R.id.tv_time);
            this.hrView = itemView.findViewById(R.id.tv_hr_value);
            this.bpView = itemView.findViewById(R.id.tv_bp_value);
            this.hrUnitView = itemView.findViewById(R.id.tv_hr_unit);
            this.bpUnitView = itemView.findViewById(R.id.tv_bp_unit);
            this.dotView = itemView.findViewById(R.id.dotView);
        }

        /**
         * contentFormat is the adapter's timeFormat. The values shown come from model.entity.
         */
        void bind(PwRecordModel model, String contentFormat) {
            PwDataEntity data = model.entity;
            if (data != null) {
                // The entity time is rendered as yyyy-MM-dd HH:mm:ss and then placed into the
                // format's single placeholder.
                String content = String.format(Locale.getDefault(), contentFormat, DateFormat.format("yyyy-MM-dd HH:mm:ss", data.time));
                this.timeView.setText(content);
                this.hrView.setText(String.valueOf(Math.round(data.hr)));
                // Systolic and diastolic values are rounded separately. For example, ps 120.4 and
                // pd 79.6 show as "120/80".
                this.bpView.setText(Math.round(data.ps) + "/" + Math.round(data.pd));
                this.hrUnitView.setText(data.hrUnit);
                // The blood-pressure unit label comes from pdUnit.
                this.bpUnitView.setText(data.pdUnit);
            }
        }
    }

    public interface ExceptionRecordListener {

        void onItemLongClick(PwRecordModel record);

        void onItemClick(PwRecordModel record);
    }
}
