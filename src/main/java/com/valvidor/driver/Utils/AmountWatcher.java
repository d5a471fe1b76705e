package com.valvidor.driver.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of an amount with ',' while it is typed: "1000000" shows as "1,000,000".
 */
public class AmountWatcher implements TextWatcher {

    Context context;
    EditText editText;
    PaymentFormatter formatter;

    public AmountWatcher(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
        formatter = new PaymentFormatter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String digits = formatter.stripSeparators(text);
        String grouped = digits.isEmpty() ? "" : formatter.addSeparators(digits);
        if (!grouped.equals(text)) {
            // Removed while rewriting so that setText does not call this watcher again.
            editText.removeTextChangedListener(this);
            editText.setText(grouped);
            editText.setSelection(grouped.length());
            editText.addTextChangedListener(this);
        }
    }
}
