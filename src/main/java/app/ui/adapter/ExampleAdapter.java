/*
 * Shows a caller-supplied list of example entries, each with a main picture, a title and a play
 * button. The list is kept by reference and never replaced, so the count follows whatever the
 * caller's list holds, and nothing here sends change notifications. Only the play button is
 * clickable, and its click is traced back to the row's layout position before reaching the
 * listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import app.model.PwExampleItem;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ExampleClickListener {
        void onItemClick(int pos);
    }

    private List<PwExampleItem> items;
    private RecyclerView recyclerView;
    private ExampleClickListener listener;

    public ExampleAdapter(RecyclerView recyclerView, List<PwExampleItem> items,
                          ExampleClickListener listener) {
        // Stored as given, not copied; a null list makes getItemCount throw.
        this.items = items;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PwExampleItem item = items.get(position);
        // onCreateViewHolder only creates ExampleViewHolder, so this check always passes for
        // holders made here.
        if (holder instanceof ExampleViewHolder) {
            ExampleViewHolder viewHolder = (ExampleViewHolder) holder;
            viewHolder.imageView.setImageResource(item.getMainPicResource());
            viewHolder.titleView.setText(item.getText());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_pw_example_content, parent, false);
        ExampleViewHolder holder = new ExampleViewHolder(view);
        // The listener goes on the button, not the row, so taps elsewhere on the row do nothing.
        holder.playButton.setOnClickListener(clickListener);
        return holder;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The button sits two levels below the item view
                int pos = recyclerView.getChildLayoutPosition((View) v.getParent().getParent());
                listener.onItemClick(pos);
            }
        }
    };

    private static class ExampleViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View playButton;
        TextView titleView;

        ExampleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            playButton = itemView.findViewById(R.id.btn_movie);
            titleView = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
        }
    }
}
