// Stand-in for the AutoImageSlider library's SliderView (com.smarteist.autoimageslider), which
// no registry serves: shows its adapter's slides side by side, each as wide as the view, in a
// horizontal scroller (no auto-cycling, no indicator).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SliderView extends FrameLayout {

    private final LinearLayout strip;
    private SliderViewAdapter<?> adapter;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub's HorizontalScrollView scrolls freely and does not snap to one slide per
        // swipe, unlike the library's SliderView, which pages through its slides one at a time.
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(strip, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.sliderView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.sliderView = this;
        }
        showSlides();
    }

    void showSlides() {
        strip.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View slide = adapter.createSlide(this, i);
            strip.addView(slide, new LinearLayout.LayoutParams(slideWidth(getWidth()),
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).getLayoutParams().width = slideWidth(w);
        }
        post(new Runnable() {
            @Override
            public void run() {
                strip.requestLayout();
            }
        });
    }

    private static int slideWidth(int width) {
        return width > 0 ? width : LinearLayout.LayoutParams.WRAP_CONTENT;
    }
}
