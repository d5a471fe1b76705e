package com.valvidor.driver.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field the SMS code is typed into on the login screen.
 */
public class OtpEditText extends AppCompatEditText {

    public OtpEditText(Context context) {
        super(context);
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
