// Stand-in for the StateProgressBar library (com.kofigyan.stateprogressbar), which no registry
// serves: a plain, empty LinearLayout where the step indicator would be.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StateProgressBar extends LinearLayout {

    public StateProgressBar(Context context) {
        super(context);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
