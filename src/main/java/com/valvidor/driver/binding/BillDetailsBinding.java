/*
 * Exposes the seven TextViews of the fragment_bill_details layout as final fields on a
 * LinearLayout root. inflate creates the tree and defers to bind. bind checks every required ID in
 * order and reports the first absent one by its resource name. The origin and destination fields
 * are filled from views whose IDs use other names, so the mapping from ID to field lives only in
 * the constructor call at the end of bind.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class BillDetailsBinding {

  @NonNull
  public final TextView billAddressCompany;

  @NonNull
  public final TextView billCompany;

  @NonNull
  public final TextView billOrigin;

  @NonNull
  public final TextView billDestination;

  @NonNull
  public final TextView billNumberCompany;

  @NonNull
  public final TextView billNumberOrigin;

  @NonNull
  public final TextView billNumberDestination;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The parameter order must match the argument order in bind: all seven are TextViews, so a swap
   * would compile without error.
   */
  private BillDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billAddressCompany, @NonNull TextView billCompany,
      @NonNull TextView billOrigin, @NonNull TextView billDestination,
      @NonNull TextView billNumberCompany, @NonNull TextView billNumberOrigin,
      @NonNull TextView billNumberDestination) {
    this.rootView = rootView;
    this.billAddressCompany = billAddressCompany;
    this.billCompany = billCompany;
    this.billOrigin = billOrigin;
    this.billDestination = billDestination;
    this.billNumberCompany = billNumberCompany;
    this.billNumberOrigin = billNumberOrigin;
    this.billNumberDestination = billNumberDestination;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. When a lookup returns null and the labelled block is
    // left, id still names the missing view for the exception message.
    int id;
    missingId: {
      id = R.id.billAddressCompany;
      TextView billAddressCompany = rootView.findViewById(id);
      if (billAddressCompany == null) {
        break missingId;
      }

      id = R.id.billCompany;
      TextView billCompany = rootView.findViewById(id);
      if (billCompany == null) {
        break missingId;
      }

      id = R.id.billFrastande;
      TextView billFrastande = rootView.findViewById(id);
      if (billFrastande == null) {
        break missingId;
      }

      id = R.id.billGirande;
      TextView billGirande = rootView.findViewById(id);
      if (billGirande == null) {
        break missingId;
      }

      id = R.id.billNumberCompany;
      TextView billNumberCompany = rootView.findViewById(id);
      if (billNumberCompany == null) {
        break missingId;
      }

      id = R.id.billNumberFrastande;
      TextView billNumberFrastande = rootView.findViewById(id);
      if (billNumberFrastande == null) {
        break missingId;
      }

      id = R.id.billNumberGirande;
      TextView billNumberGirande = rootView.findViewById(id);
      if (billNumberGirande == null) {
        break missingId;
      }

      // By position, billFrastande and billGirande fill billOrigin and billDestination, and
      // billNumberFrastande and billNumberGirande fill billNumberOrigin and billNumberDestination.
      return new BillDetailsBinding((LinearLayout) rootView, billAddressCompany, billCompany,
          billFrastande, billGirande, billNumberCompany, billNumberFrastande, billNumberGirande);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
