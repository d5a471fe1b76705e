/*
 * Wraps a Context in the theme overlay named by the materialThemeOverlay attribute, taken from a
 * view's attributes or its default style. c reads that overlay id first and returns the context
 * unchanged when no overlay is set, or when the context is already a ContextThemeWrapper holding
 * that same theme. Otherwise it builds a new ContextThemeWrapper and then layers any android:theme
 * or app theme from the same attribute set on top of the overlay.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {

    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{
            android.R.attr.theme, R.attr.theme
    };

    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attributeSet) {
        TypedArray theme = context.obtainStyledAttributes(attributeSet, ANDROID_THEME_OVERLAY_ATTRS);
        int androidThemeResource = theme.getResourceId(0,0);
        int appThemeResource = theme.getResourceId(1, 0);
        theme.recycle();
        // android:theme takes priority. The app theme attribute is used only when android:theme
        // resolves to 0, and a result of 0 means neither attribute is set.
        return androidThemeResource == 0 ? appThemeResource : androidThemeResource;
    }

    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyle);
        int overlay = array.getResourceId(0 ,0);
        array.recycle();
        return overlay;
    }

    public static Context c(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayThemeResource = obtainMaterialThemeOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean alreadyWrapped =
                (context instanceof ContextThemeWrapper)
                        && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResource;

        if (overlayThemeResource == 0 || alreadyWrapped)
            return context;

        Context wrapper = new ContextThemeWrapper(context,overlayThemeResource);
        int androidThemeResId = obtainAndroidThemeOverlayId(context, attributeSet);
        // The view's own theme is applied after the overlay with force set to true, so any
        // attribute defined in both ends up with the view theme's value.
        if (androidThemeResId != 0)
            wrapper.getTheme().applyStyle(androidThemeResId, true);
        return wrapper;
    }

}
