package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {

    private static final int[] a = new int[]{
            android.R.attr.theme, R.attr.theme
    };

    private static final int[] b_3 = new int[]{R.attr.materialThemeOverlay};

    private static int a(Context context, AttributeSet attributeSet) {
        int themeResource = 0;
        int androidThemeResource = 0;
        TypedArray theme = context.obtainStyledAttributes(attributeSet, a);
        themeResource = theme.getResourceId(0,0);
        androidThemeResource = theme.getResourceId(1, 0);
        theme.recycle();
        return themeResource == 0 ? androidThemeResource : themeResource;
    }

    private static int b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyle) {
        int overlay = 0;
        TypedArray array = context.obtainStyledAttributes(attributeSet, b_3, defStyleAttr, defStyle);
        overlay = array.getResourceId(0 ,0);
        array.recycle();
        return overlay;
    }

    public static Context c(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayThemeResource = b(context, attributeSet, defStyleAttr, defStyleRes);
        boolean alreadyWrapped =
                (context instanceof ContextThemeWrapper)
                        && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResource;

        if (overlayThemeResource == 0 || alreadyWrapped)
            return context;

        Context wrapper = new ContextThemeWrapper(context,overlayThemeResource);
        int androidThemeResId = a(context, attributeSet);
        if (androidThemeResId != 0)
            wrapper.getTheme().applyStyle(androidThemeResId, true);
        return wrapper;
    }

}
