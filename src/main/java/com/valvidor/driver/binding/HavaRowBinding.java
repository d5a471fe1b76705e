/*
 * Binds a CardView-rooted row layout to nine public TextView fields, which hold the rowHava ids
 * under shorter names. bind looks up eleven ids, starting with btnInvoce and img_status as
 * BarRowBinding does, and throws with the name of the first one absent. Only after every lookup
 * succeeds does it cast the root and construct. The caller must inflate the row and keep its root,
 * since there is no inflate or getRoot.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valvidor.driver.R;

public final class HavaRowBinding {
  @NonNull
  public final TextView company;

  @NonNull
  public final TextView dateBar;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView rent;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView map;

  /**
   * Parameters map to differently named fields: rowHavaMabda to origin, rowHavaMaghsad to
   * destination, rowHavaNameM to ownerName and rowHavaacategory to category. Renaming an id in the
   * layout needs the lookup in bind changed to match.
   */
  private HavaRowBinding(@NonNull CardView rootView, @NonNull Button btnInvoce,
      @NonNull ImageView imgStatus, @NonNull TextView rowHavaCompany,
      @NonNull TextView rowHavaDateBar, @NonNull TextView rowHavaMabda,
      @NonNull TextView rowHavaMaghsad, @NonNull TextView rowHavaNameM,
      @NonNull TextView rowHavaRent, @NonNull TextView rowHavaacategory,
      @NonNull TextView rowHavaleDetails, @NonNull TextView rowHavaleMap) {
    this.company = rowHavaCompany;
    this.dateBar = rowHavaDateBar;
    this.origin = rowHavaMabda;
    this.destination = rowHavaMaghsad;
    this.ownerName = rowHavaNameM;
    this.rent = rowHavaRent;
    this.category = rowHavaacategory;
    this.details = rowHavaleDetails;
    this.map = rowHavaleMap;
  }

  @NonNull
  public static HavaRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // All checks share one id variable. A new lookup must assign id before its findViewById call,
    // or a failure would report the previous view's name.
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

      id = R.id.rowHavaCompany;
      TextView rowHavaCompany = rootView.findViewById(id);
      if (rowHavaCompany == null) {
        break missingId;
      }

      id = R.id.rowHavaDateBar;
      TextView rowHavaDateBar = rootView.findViewById(id);
      if (rowHavaDateBar == null) {
        break missingId;
      }

      id = R.id.rowHavaMabda;
      TextView rowHavaMabda = rootView.findViewById(id);
      if (rowHavaMabda == null) {
        break missingId;
      }

      id = R.id.rowHavaMaghsad;
      TextView rowHavaMaghsad = rootView.findViewById(id);
      if (rowHavaMaghsad == null) {
        break missingId;
      }

      id = R.id.rowHavaNameM;
      TextView rowHavaNameM = rootView.findViewById(id);
      if (rowHavaNameM == null) {
        break missingId;
      }

      id = R.id.rowHavaRent;
      TextView rowHavaRent = rootView.findViewById(id);
      if (rowHavaRent == null) {
        break missingId;
      }

      id = R.id.rowHavaacategory;
      TextView rowHavaacategory = rootView.findViewById(id);
      if (rowHavaacategory == null) {
        break missingId;
      }

      id = R.id.rowHavaleDetails;
      TextView rowHavaleDetails = rootView.findViewById(id);
      if (rowHavaleDetails == null) {
        break missingId;
      }

      // rowHavaleMap is checked last. When it is the only missing view, all ten earlier lookups
      // run first.
      id = R.id.rowHavaleMap;
      TextView rowHavaleMap = rootView.findViewById(id);
      if (rowHavaleMap == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here rather than the missing-view
      // exception.
      return new HavaRowBinding((CardView) rootView, btnInvoce, imgStatus, rowHavaCompany,
          rowHavaDateBar, rowHavaMabda, rowHavaMaghsad, rowHavaNameM, rowHavaRent, rowHavaacategory,
          rowHavaleDetails, rowHavaleMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
