/*
 * Holds the views of the fragment_invoce layout. inflate creates the view tree, and bind looks up
 * the two buttons and two text views by id. bind returns a holder only once all four are found.
 * getRoot gives the LinearLayout root for the caller to display, and a view that cannot be found
 * ends binding with a NullPointerException that names its id.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class InvoiceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pardakhtPayment;

  @NonNull
  public final TextView pardakhtTotalPay;

  @NonNull
  public final TextView rentTotal;

  @NonNull
  public final Button walletPayment;

  private InvoiceBinding(@NonNull LinearLayout rootView, @NonNull Button pardakhtPayment,
      @NonNull TextView pardakhtTotalPay, @NonNull TextView rentTotal,
      @NonNull Button walletPayment) {
    this.rootView = rootView;
    this.pardakhtPayment = pardakhtPayment;
    this.pardakhtTotalPay = pardakhtTotalPay;
    this.rentTotal = rentTotal;
    this.walletPayment = walletPayment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value, while the parent may still supply layout
    // params. Attaching happens below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pardakhtPayment;
      Button pardakhtPayment = rootView.findViewById(R.id.pardakhtPayment);
      if (pardakhtPayment == null) {
        break missingId;
      }

      id = R.id.pardakhtTotalPay;
      TextView pardakhtTotalPay = rootView.findViewById(R.id.pardakhtTotalPay);
      if (pardakhtTotalPay == null) {
        break missingId;
      }

      id = R.id.rentTotal;
      TextView rentTotal = rootView.findViewById(R.id.rentTotal);
      if (rentTotal == null) {
        break missingId;
      }

      id = R.id.walletPayment;
      Button walletPayment = rootView.findViewById(R.id.walletPayment);
      if (walletPayment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new InvoiceBinding((LinearLayout) rootView, pardakhtPayment, pardakhtTotalPay,
          rentTotal, walletPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
