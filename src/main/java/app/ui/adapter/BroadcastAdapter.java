/*
 * Shows devices found by a scan, each as a name and a signal-strength icon. Four icon bitmaps are
 * decoded once at construction and picked by each item's signal level. setItems diffs the incoming
 * list against the current one through BroadcastDiffCallback, matching items by MAC address, then
 * swaps the contents and dispatches the granular updates. Tapping a row reports its layout
 * position to BroadcastClickListener.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.device.data.BroadcastData;
import app.share.ScreenUtils;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class BroadcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView recyclerView;
    private List<BroadcastData> items;
    private BroadcastClickListener listener;
    private BroadcastDiffCallback diffCallback;
    /**
     * Four pre-sized icons, weakest at index 0 to strongest at index 3, indexed directly by
     * getSignalLevel.
     */
    private Bitmap[] bitmaps;

    private String oldVersionText;
    private String deviceNameFormat;

    public BroadcastAdapter(RecyclerView recyclerView) {
        this.items = new ArrayList<>();
        this.recyclerView = recyclerView;

        this.bitmaps = new Bitmap[4];
        Resources resources = recyclerView.getResources();

        // Every icon is decoded at the medium_padding size in pixels for both width and height.
        int dimen = resources.getDimensionPixelSize(R.dimen.medium_padding);
        this.bitmaps[0] = ScreenUtils.decodeBitmap(resources, R.drawable.mine_binding_weakestsignal, dimen, dimen);
        this.bitmaps[1] = ScreenUtils.decodeBitmap(resources, R.drawable.mine_binding_weaksignal, dimen, dimen);
        this.bitmaps[2] = ScreenUtils.decodeBitmap(resources, R.drawable.mine_binding_normalsignal, dimen, dimen);
        this.bitmaps[3] = ScreenUtils.decodeBitmap(resources, R.drawable.mine_binding_strongsignal, dimen, dimen);

        this.oldVersionText = recyclerView.getContext().getString(R.string.device_name_old_version);
        this.deviceNameFormat = recyclerView.getContext().getString(R.string.device_name_format);
        this.diffCallback = new BroadcastDiffCallback();
    }

    /**
     * Left-pads with zeros to four characters. For example, 42 gives "0042", and 12345 gives
     * "12345" because paddingCount is negative and the loop does not run.
     */
    private String zeroPad(int randomNumber) {
        int paddingCount = 4 - String.valueOf(randomNumber).length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < paddingCount; i++) {
            builder.append(0);
        }
        builder.append(randomNumber);
        return builder.toString();
    }

    /**
     * The diff must be computed before items is replaced, because the callback reads items as the
     * old list. Passing false turns off move detection.
     */
    public void setItems(List<BroadcastData> items) {
        this.diffCallback.setOldItems(items);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);

        this.items.clear();
        this.items.addAll(items);
        // Issues insert, remove, change notifications from the diff instead of a full refresh.
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(BroadcastClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BroadcastHolder) {
            BroadcastHolder broadcastHolder = (BroadcastHolder) holder;
            BroadcastData data = items.get(position);

            int randomNumber = data.getRandomNumber();
            int signalLevel = data.getSignalLevel();

            String name;
            // A random number of 0 shows the old-version label in place of a numbered name.
            if (randomNumber == 0) {
                name = oldVersionText;
            } else {
                // deviceNameFormat receives the four-character padded number as its single
                // argument.
                name = String.format(Locale.getDefault(), deviceNameFormat, zeroPad(randomNumber));
            }

            broadcastHolder.nameView.setText(name);
            // signalLevel must be in 0 to 3, the range of bitmaps.
            broadcastHolder.signalView.setImageBitmap(bitmaps[signalLevel]);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_broadcast_item, parent, false);
        itemView.setOnClickListener(clickListener);
        return new BroadcastHolder(itemView);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resolved before the null check. The click is on the item view itself, so no parent
            // lookup is needed.
            int position = recyclerView.getChildLayoutPosition(v);
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    };

    public interface BroadcastClickListener {

        void onItemClick(int position);
    }

    private static class BroadcastHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView signalView;

        BroadcastHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_random);
            signalView = itemView.findViewById(R.id.iv_signal);
        }
    }

    /**
     * The fields swap roles for DiffUtil. oldItems holds the incoming list, which serves as the
     * new list, while the adapter's items is still the current list and serves as the old one.
     */
    private class BroadcastDiffCallback extends DiffUtil.Callback {

        private List<BroadcastData> oldItems;

        /**
         * Starts empty, so getNewListSize() returns 0 before the first setOldItems.
         */
        BroadcastDiffCallback() {
            // Starts empty, so getNewListSize is 0 until setOldItems is first called.
            oldItems = new ArrayList<>();
        }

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
            // Contents match when the whole BroadcastData objects are equal, so any changed field
            // causes a rebind.
            return Objects.equals(items.get(oldItemPosition), oldItems.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the MAC address, so a device keeps its row while its signal or number
            // changes.
            return Objects.equals(items.get(oldItemPosition).getMacAddress(), oldItems.get(newItemPosition).getMacAddress());
        }

        public void setOldItems(List<BroadcastData> oldItems) {
            this.oldItems.clear();
            this.oldItems.addAll(oldItems);
        }
    }
}
