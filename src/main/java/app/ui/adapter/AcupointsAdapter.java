/*
 * Shows a list of plan items as text rows, and styles each row as selected or unselected from the
 * item's own selected flag. setItems copies the given list into the adapter's own list and redraws
 * every row. A click on a row is mapped back to an adapter position and passed to the listener set
 * through setListener. The RecyclerView given to the constructor supplies the context for binding
 * and the position lookup for clicks, so it should be the view this adapter is attached to.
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
import app.model.PlanItemModel;
import compat.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class AcupointsAdapter extends RecyclerView.Adapter<AcupointsAdapter.AcupointViewHolder> {

    public interface AcupointsListener {
        void onItemClick(int position);
    }

    private RecyclerView recyclerView;
    private AcupointsListener listener;
    /**
     * Owned by the adapter: setItems copies the entries in, so later changes to the caller's list
     * show only after another setItems call.
     */
    private List<PlanItemModel> items = new ArrayList<>();

    public AcupointsAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public AcupointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_acupoints_item, parent, false);
        // One shared listener serves every row. The row is found from the clicked view when the
        // click happens, so recycled views never need the listener set again.
        view.setOnClickListener(clickListener);
        return new AcupointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AcupointViewHolder holder, int position) {
        holder.bind(items.get(position), recyclerView.getContext());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(AcupointsListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PlanItemModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getChildAdapterPosition returns a negative value while the row has no adapter
            // position, for example during removal. Such clicks, and any position past the current
            // list, are dropped before the listener is called.
            int position = recyclerView.getChildAdapterPosition(v);
            if (position < 0 || position >= items.size()) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    };

    public static class AcupointViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View layoutView;

        public AcupointViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            layoutView = itemView.findViewById(com.xuexiang.xui.R.id.layout);
        }

        /**
         * Both branches set the background and the text colour, so a recycled row never keeps the
         * look of the item it showed before.
         */
        public void bind(PlanItemModel model, Context context) {
            nameText.setText(model.desc);
            if (model.selected) {
                layoutView.setBackground(ColorUtils.getDrawable(context, R.drawable.bg_temp_plan_selected));
                nameText.setTextColor(ColorUtils.getColor(context, R.color.white));
            } else {
                layoutView.setBackground(ColorUtils.getDrawable(context, R.drawable.bg_temp_plan_unselected));
                nameText.setTextColor(ColorUtils.getColor(context, R.color.black_text));
            }
        }
    }
}
