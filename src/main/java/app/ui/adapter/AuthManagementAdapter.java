/*
 * Shows the authorized companies as a list followed by one extra fixed row, and sends button taps
 * back to an AuthListener. getItemCount, getItemViewType and onBindViewHolder all treat position
 * items.size() as that trailing row, so three companies give four rows with the fixed row at
 * position 3. One shared click listener is attached to each row's button in onCreateViewHolder. It
 * finds the row from the button's parent, then calls onAddClick for the trailing row or
 * onDeleteClick with the position for any other row.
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

import app.model.AuthorizedCompanyModel;

public class AuthManagementAdapter extends RecyclerView.Adapter<AuthManagementAdapter.AuthViewHolder> {

    /**
     * The adapter's own list, filled by setItems; it starts empty, so only the trailing row shows
     * until data arrives.
     */
    private List<AuthorizedCompanyModel> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private AuthListener listener;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The button's parent must be the row root for getChildAdapterPosition to resolve
                // it; the position equal to items.size() is the trailing row.
                if (recyclerView.getChildAdapterPosition((View) v.getParent()) == items.size()) {
                    //add
                    listener.onAddClick();
                } else {
                    //delete
                    listener.onDeleteClick(recyclerView.getChildAdapterPosition((View) v.getParent()));
                }
            }

        }
    };

    public AuthManagementAdapter(RecyclerView recyclerView, AuthListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AuthViewHolder holder, int position) {
        if (position != items.size()) {
            AuthorizedCompanyModel model = items.get(position);
            holder.nameText.setText(model.title);
            holder.deleteButton.setText(recyclerView.getResources().getText(R.string.auth_management_recall_permission));
        } else {
            holder.nameText.setText(recyclerView.getResources().getText(R.string.auth_management_mystrace_policy_permission));
            holder.deleteButton.setText(recyclerView.getResources().getText(R.string.auth_management_mystrace_recall_permission));
        }
    }

    @NonNull
    @Override
    public AuthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_setting_auth_management_item, parent, false);
        AuthViewHolder holder = new AuthViewHolder(view);
        holder.deleteButton.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        // One more than the data, so the fixed row exists even when the list is empty.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public void setItems(List<AuthorizedCompanyModel> items) {
        // Clearing before adding replaces the rows rather than appending to them;
        // notifyDataSetChanged then rebinds every row, the trailing one included.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    static class AuthViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        TextView deleteButton;

        AuthViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface AuthListener {
        void onDeleteClick(int position);

        void onAddClick();
    }
}
