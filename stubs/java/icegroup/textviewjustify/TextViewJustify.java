// Stand-in for the TextViewJustify library (icegroup.textviewjustify), which no registry serves:
// a TextView whose lines are justified where the platform can do it (API 26+).
package icegroup.textviewjustify;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewJustify extends AppCompatTextView {

    public TextViewJustify(Context context) {
        this(context, null);
    }

    public TextViewJustify(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
