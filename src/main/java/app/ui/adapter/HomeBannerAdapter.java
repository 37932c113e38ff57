/*
 * Feeds BannerItem entries to a com.youth.banner banner, inflating banner_image_title for each
 * page and showing the item's image resource and title through BannerViewHolder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.BannerViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.banner.BannerItem;

public class HomeBannerAdapter extends BannerAdapter<BannerItem, BannerViewHolder> {
    public HomeBannerAdapter(List<BannerItem> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerItem data, int position, int size) {
        // The image is a resource id, so nothing is fetched at bind time.
        holder.image.setImageResource(data.imageRes);
        holder.title.setText(data.title);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }
}
