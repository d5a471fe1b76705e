/*
 * Feeds SliderItem images to an auto image slider. setItems replaces the list and refreshes the
 * slider, and each page loads its image with Picasso from G.baseUrl plus the item's image path.
 * The list starts empty, so the slider has no pages until setItems is called.
 */
package com.valvidor.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvidor.driver.G;
import com.valvidor.driver.R;
import com.valvidor.driver.network.model.SliderItem;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {

    private List<SliderItem> items = new ArrayList<>();


    public SliderAdapter(Context context) {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        SliderItem item = items.get(position);

        // Picasso loads asynchronously and places the image into the holder's view when it
        // arrives.
        Picasso.get().load(G.baseUrl + item.getImagePath()).into(holder.image);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderViewHolder(v);
    }

    public void setItems(List<SliderItem> items) {
        // Keeps the caller's list object itself, so later changes to it show on the next refresh.
        this.items = items;
        notifyDataSetChanged();
    }

    public class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        View rootView;
        RoundedImageView image;

        public SliderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_auto_image_slider);
            // Kept to attach the page's click listener.
            rootView = itemView;
        }
    }

}
