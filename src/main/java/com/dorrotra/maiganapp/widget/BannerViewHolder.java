/*
 * Caches the image and title views of one banner item, looked up once when the holder is built, so
 * an adapter can bind data without repeating findViewById.
 */
package com.dorrotra.maiganapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView title;

    public BannerViewHolder(View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.bannerTitle);
    }
}
