/*
 * Lists system permissions under section headers, showing each permission's title, description and
 * an on/off label, and reports taps on that label to a PermissionListener. Each model's type
 * decides the row: 0 becomes a header and 1 a permission row, while any other type fails when its
 * holder is created. The colors and the two labels are resolved once in the constructor from the
 * RecyclerView's context and reused for every bind.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;

import app.model.SystemPermissionModel;
import compat.ColorUtils;

public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, filled by setItems, which clears the old entries first and notifies
     * so that all rows rebind.
     */
    private List<SystemPermissionModel> items = new ArrayList<>();
    private PermissionListener listener;
    private RecyclerView recyclerView;
    private int grayColor, primaryColor;
    private String onText, offText;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The status label's parent must be the row root. NO_POSITION, returned when the
                // row is not laid out against current data, ends the tap without a callback.
                int position = recyclerView.getChildAdapterPosition((View) v.getParent());
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(items.get(position));
            }
        }
    };

    public PermissionAdapter(RecyclerView recyclerView, PermissionListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        grayColor = ColorUtils.getColor(recyclerView.getContext(), R.color.light_grey_text);
        primaryColor = ColorUtils.getColor(recyclerView.getContext(), com.mobile.auth.R.color.colorPrimary);
        onText = recyclerView.getContext().getString(R.string.system_permission_on);
        offText = recyclerView.getContext().getString(R.string.system_permission_off);
    }

    public void setItems(List<SystemPermissionModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SystemPermissionModel model = items.get(position);
        // Holder class and model type must agree; if they don't, the row is left as it was last
        // bound instead of being cast wrongly.
        if (holder instanceof HeaderViewHolder && model.getType() == 0) {
            ((HeaderViewHolder) holder).titleText.setText(model.getTitle());
        } else if (holder instanceof PermissionViewHolder && model.getType() == 1) {
            PermissionViewHolder permissionViewHolder = (PermissionViewHolder) holder;
            permissionViewHolder.titleText.setText(model.getTitle());
            permissionViewHolder.contentText.setText(model.getSubtitle());
            // An open permission shows the on label in gray and a closed one shows the off label
            // in the primary color.
            permissionViewHolder.statusText.setTextColor(model.isOpen() ? grayColor : primaryColor);
            permissionViewHolder.statusText.setText(model.isOpen() ? onText : offText);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_system_permission_header, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_system_permission_item, parent, false);
            PermissionViewHolder holder = new PermissionViewHolder(view);
            // Only permission rows get the click listener, and only on their status label, so taps
            // on headers or elsewhere in a row report nothing.
            holder.statusText.setOnClickListener(clickListener);
            return holder;
        } else {
            // Types other than 0 and 1 have no layout, so an item with such a type makes the list
            // throw when its row is first created.
            throw new RuntimeException("没有此类型");
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv);
        }
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, contentText, statusText;

        PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            statusText = itemView.findViewById(R.id.tv_open);

        }

    }

    public interface PermissionListener {
        void onItemClick(SystemPermissionModel item);
    }

}
