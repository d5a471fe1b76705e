/*
 * Binds a receipt layout's views by id and exposes its done button and its date, amount and
 * tracking texts. bind checks six ids in a fixed order, stops at the first that finds no view, and
 * throws a NullPointerException naming it. Only when all six resolve does it build the binding, so
 * every field of a returned binding is set.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidor.driver.R;

public final class ReceiptBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView trackingText;

  private ReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull TextView dateText, @NonNull LinearLayout layout, @NonNull TextView amountText,
      @NonNull TextView trackingText, @NonNull TextView codeText) {
    this.doneButton = doneButton;
    this.dateText = dateText;
    this.amountText = amountText;
    this.trackingText = trackingText;
  }

  @NonNull
  public static ReceiptBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out leaves id on the view that failed, which the code after the block turns into
    // its resource name for the message.
    missingId: {
      id = R.id.btnBackdone;
      Button doneButton = (Button) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.date_variz;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // This inner layout must be present for binding to succeed, even though no field exposes it.
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mablagh_p;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.shomare_p_variz;
      TextView trackingText = (TextView) rootView.findViewById(id);
      if (trackingText == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView codeText = (TextView) rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      return new ReceiptBinding((LinearLayout) rootView, doneButton, dateText, layout, amountText,
          trackingText, codeText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
