// Stand-in for the AutoImageSlider library's SliderViewAdapter (com.smarteist.autoimageslider),
// which no registry serves: supplies the slides a SliderView shows.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    /** Makes the SliderView showing this adapter rebuild its slides. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showSlides();
        }
    }

    View createSlide(ViewGroup parent, int position) {
        VH holder = onCreateViewHolder(parent);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
