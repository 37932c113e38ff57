/*
 * Lists weekly history entries as rows of a date and a summary, or a single placeholder row when
 * there are none. setItems copies the list in and redraws everything. The view type chooses
 * between the placeholder and the entry rows for the whole list at once. A click on an entry row
 * passes the matching model, not its position, to the listener set through setListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import app.model.MoxibustionWeekModel;

import java.util.ArrayList;
import java.util.List;

public class MoxibustionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView recyclerView;
    public interface MoxibustionHistoryListener {
        void onItemClick(MoxibustionWeekModel model);
    }

    private List<MoxibustionWeekModel> items = new ArrayList<>();
    private MoxibustionHistoryListener listener;

    public MoxibustionHistoryAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setListener(MoxibustionHistoryListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MoxibustionWeekModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder, so the count is never zero.
        if (items.isEmpty()) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type: 1 while the list is empty, 2 otherwise.
        if (items.isEmpty()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder carries no data and binding skips it, so items.get runs only when
        // items exist.
        if (holder instanceof MoxibustionHistoryViewHolder) {
            ((MoxibustionHistoryViewHolder) holder).bind(items.get(position), recyclerView.getContext());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The placeholder row gets no click listener.
            return new MoxibustionEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moxibustion_no_data_error, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moxibustion_history_item, parent, false);
        view.setOnClickListener(clickListener);
        return new MoxibustionHistoryViewHolder(view);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Negative or out-of-range positions, such as those of a row being removed, are
            // ignored before any model lookup.
            int position = recyclerView.getChildAdapterPosition(view);
            if (position < 0 || position >= items.size()) {
                return;
            }
            if (listener != null) {
                // The model is read when the click happens, so it matches the list from the last
                // setItems call.
                listener.onItemClick(items.get(position));
            }
        }
    };

    public static class MoxibustionEmptyViewHolder extends RecyclerView.ViewHolder {

        public MoxibustionEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class MoxibustionHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView contentText;

        public MoxibustionHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        public void bind(MoxibustionWeekModel model, Context context) {
            dateText.setText(model.time);
            contentText.setText(model.summary);
        }
    }
}
