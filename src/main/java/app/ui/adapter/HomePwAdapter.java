/*
 * Shows home-screen indicator items in a RecyclerView, where each item's getType value is its view
 * type and only type 1 is supported. setItems copies the given list and refreshes all rows. A
 * type-1 row draws the first item's values in a MeasurePwResultImageView. It shows either the time
 * label or an empty-data message, depending on whether those values exist.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.MeasurePwResultImageView;

import java.util.ArrayList;
import java.util.List;

import app.model.IndicatorItem;

public class HomePwAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IndicatorItem> items = new ArrayList<>();
    private RecyclerView recyclerView;

    public HomePwAdapter(RecyclerView recyclerView) {
        // Replaces the list made by the field initializer; both start empty.
        items = new ArrayList<>();
        this.recyclerView = recyclerView;
    }

    public void setItems(List<IndicatorItem> items) {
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
        // Any type other than 1 makes onCreateViewHolder throw.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomePwViewHolder) {
            // Binds items.get(0), which has to be an IndicatorItem.ListIndicator, whatever the row
            // position.
            IndicatorItem.ListIndicator indicator = (IndicatorItem.ListIndicator) items.get(0);
            HomePwViewHolder pwHolder = (HomePwViewHolder) holder;
            pwHolder.resultImageView.setData(indicator.getValues());
            pwHolder.scrollView.setVisibility(View.VISIBLE);
            // The time label and the empty message toggle oppositely: with null or empty values
            // only the empty message shows, otherwise only the time label does.
            pwHolder.timeView.setVisibility(indicator.getValues() == null || indicator.getValues().isEmpty() ? View.GONE : View.VISIBLE);
            // The time label's text is the indicator's name field.
            pwHolder.timeView.setText(indicator.name);
            pwHolder.emptyView.setVisibility(indicator.getValues() == null || indicator.getValues().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_pwimg, parent, false);
            return new HomePwViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    private static class HomePwViewHolder extends RecyclerView.ViewHolder {
        MeasurePwResultImageView resultImageView;
        HorizontalScrollView scrollView;
        TextView timeView;
        TextView emptyView;

        HomePwViewHolder(View rootView) {
            super(rootView);
            resultImageView = rootView.findViewById(R.id.home_resultImageView);
            scrollView = rootView.findViewById(R.id.horizontal_scrollView);
            timeView = rootView.findViewById(R.id.home_txt_pwtime);
            emptyView = rootView.findViewById(R.id.tv_empty);
        }
    }
}
