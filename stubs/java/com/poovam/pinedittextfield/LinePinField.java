// Stand-in for the PinEditTextField library's LinePinField (com.poovam.pinedittextfield), which
// no registry serves: a plain EditText for the code.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LinePinField extends AppCompatEditText {

    public LinePinField(Context context) {
        super(context);
    }

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
