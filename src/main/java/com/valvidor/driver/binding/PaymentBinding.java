/*
 * Binds the activity_payment layout, turning two included layouts into nested bindings and keeping
 * two LinearLayouts for the done and failed panels. inflate creates the tree and calls bind, which
 * checks each ID in order. bind hands each include to CodeEntryBinding.bind or ReceiptBinding.bind
 * as soon as that include is found.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class PaymentBinding {

  @NonNull
  public final CodeEntryBinding layoutFailure;

  @NonNull
  public final ReceiptBinding layoutPayment;

  @NonNull
  public final LinearLayout paymentDone;

  @NonNull
  public final LinearLayout paymentFailed;

  @NonNull
  private final LinearLayout rootView;

  /**
   * paymentFauiler is stored as paymentFailed; the four children map one-to-one onto the public
   * fields.
   */
  private PaymentBinding(@NonNull LinearLayout rootView, @NonNull CodeEntryBinding layoutFailure,
      @NonNull ReceiptBinding layoutPayment, @NonNull LinearLayout paymentDone,
      @NonNull LinearLayout paymentFauiler) {
    this.rootView = rootView;
    this.layoutFailure = layoutFailure;
    this.layoutPayment = layoutPayment;
    this.paymentDone = paymentDone;
    this.paymentFailed = paymentFauiler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater means the view is added at most once, by the addView below.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutFailure;
      View layoutFailure = rootView.findViewById(id);
      if (layoutFailure == null) {
        break missingId;
      }
      // The nested binding is built before later IDs are checked, so it is discarded if a later
      // view is missing. If this call throws, the exception propagates out of bind unchanged.
      CodeEntryBinding binding_layoutFailure = CodeEntryBinding.bind(layoutFailure);

      id = R.id.layoutPayment;
      View layoutPayment = rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }
      ReceiptBinding binding_layoutPayment = ReceiptBinding.bind(layoutPayment);

      id = R.id.payment_done;
      LinearLayout paymentDone = rootView.findViewById(id);
      if (paymentDone == null) {
        break missingId;
      }

      // payment_fauiler is looked up last, so its absence is reported only when the other three
      // views are present.
      id = R.id.payment_fauiler;
      LinearLayout paymentFauiler = rootView.findViewById(id);
      if (paymentFauiler == null) {
        break missingId;
      }

      return new PaymentBinding((LinearLayout) rootView, binding_layoutFailure, binding_layoutPayment,
          paymentDone, paymentFauiler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
