/*
 * Binds a CardView-rooted row layout that has an invoice button, a status image and seven
 * TextViews. bind has no inflate counterpart here, so it is meant for a view that is already
 * inflated. It stops at the first required ID not found and names it in a NullPointerException.
 * The status image must exist but is not kept as a field.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valvidor.driver.R;

public final class PayRowBinding {

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final TextView dateBar;

  @NonNull
  public final TextView driver;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView rent;

  @NonNull
  public final TextView category;
  /**
   * The constructor maps views onto public fields: rowPayMabda goes to origin, rowPayMaghsad to
   * destination and rowPayNameM to name. The arguments are positional, so their order in bind must
   * match this signature.
   */
  private PayRowBinding(@NonNull CardView rootView, @NonNull Button btnInvoce,
      @NonNull ImageView imgStatus, @NonNull TextView rowPayDateBar,
      @NonNull TextView rowPayDriver, @NonNull TextView rowPayMabda,
      @NonNull TextView rowPayMaghsad, @NonNull TextView rowPayNameM,
      @NonNull TextView rowPayRent, @NonNull TextView rowpayacategory) {
    this.btnInvoice = btnInvoce;
    this.dateBar = rowPayDateBar;
    this.driver = rowPayDriver;
    this.origin = rowPayMabda;
    this.destination = rowPayMaghsad;
    this.name = rowPayNameM;
    this.rent = rowPayRent;
    this.category = rowpayacategory;
  }

  @NonNull
  public static PayRowBinding bind(@NonNull View rootView) {
    // Lookups run in the same order as the constructor parameters. If both rowPayDriver and
    // rowPayRent were missing, only rowPayDriver would be reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.btnInvoce;
      Button btnInvoce = rootView.findViewById(id);
      if (btnInvoce == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.rowPayDateBar;
      TextView rowPayDateBar = rootView.findViewById(id);
      if (rowPayDateBar == null) {
        break missingId;
      }

      id = R.id.rowPayDriver;
      TextView rowPayDriver = rootView.findViewById(id);
      if (rowPayDriver == null) {
        break missingId;
      }

      id = R.id.rowPayMabda;
      TextView rowPayMabda = rootView.findViewById(id);
      if (rowPayMabda == null) {
        break missingId;
      }

      id = R.id.rowPayMaghsad;
      TextView rowPayMaghsad = rootView.findViewById(id);
      if (rowPayMaghsad == null) {
        break missingId;
      }

      id = R.id.rowPayNameM;
      TextView rowPayNameM = rootView.findViewById(id);
      if (rowPayNameM == null) {
        break missingId;
      }

      id = R.id.rowPayRent;
      TextView rowPayRent = rootView.findViewById(id);
      if (rowPayRent == null) {
        break missingId;
      }

      id = R.id.rowpayacategory;
      TextView rowpayacategory = rootView.findViewById(id);
      if (rowpayacategory == null) {
        break missingId;
      }

      // The CardView cast runs after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new PayRowBinding((CardView) rootView, btnInvoce, imgStatus, rowPayDateBar,
          rowPayDriver, rowPayMabda, rowPayMaghsad, rowPayNameM, rowPayRent, rowpayacategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
