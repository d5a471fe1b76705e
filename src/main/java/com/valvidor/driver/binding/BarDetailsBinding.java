/*
 * Keeps direct references to the views of one already-inflated layout so callers can fill them
 * without repeated lookups. The static bind finds each required view by resource id in a fixed
 * order and passes them to the private constructor, which sets the final public fields once. The
 * root passed to bind must be a RelativeLayout containing every listed id, or bind throws before
 * any binding exists. There is no inflate or getRoot, so the caller inflates the layout and keeps
 * its root.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidor.driver.R;

/**
 * Every field is final and set only in the constructor, so after the layout is inflated again a
 * new binding must be created to point at the new views.
 */
public final class BarDetailsBinding {
  @NonNull
  public final LinearLayout rentLayout;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView extraBar;

  @NonNull
  public final TextView cargo;

  @NonNull
  public final TextView bastebandi;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView transportCompany;

  @NonNull
  public final TextView gValue;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView driverPrice;

  @NonNull
  public final TextView tarikhK;

  @NonNull
  public final TextView barDate;

  @NonNull
  public final TextView traffic;

  @NonNull
  public final TextView weight;

  /**
   * Parameter order must match the argument list in bind. Nearly all parameters are TextViews, so
   * swapping two arguments would still compile but attach a field to the wrong view.
   */
  private BarDetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBarbaritrafic,
      @NonNull LinearLayout layoutrentPishnhad, @NonNull TextView rowAccept,
      @NonNull TextView rowBarExtra, @NonNull TextView rowBargir,
      @NonNull TextView rowBastebandi, @NonNull TextView rowCancel,
      @NonNull TextView rowCatgory, @NonNull TextView rowCompanytransport,
      @NonNull TextView rowGValue, @NonNull TextView rowMabda,
      @NonNull TextView rowMaghsad, @NonNull TextView rowNamekala,
      @NonNull TextView rowPrice, @NonNull TextView rowPriceDriver,
      @NonNull TextView rowTarihkT, @NonNull TextView rowTarikhBar,
      @NonNull TextView rowTrafic, @NonNull TextView rowVaznBar) {
    // Field names do not follow the view ids. For example, rowMabda is stored as origin and
    // rowVaznBar as weight, so searching for an id will not find its field.
    this.rentLayout = layoutrentPishnhad;
    this.accept = rowAccept;
    this.extraBar = rowBarExtra;
    this.cargo = rowBargir;
    this.bastebandi = rowBastebandi;
    this.cancel = rowCancel;
    this.category = rowCatgory;
    this.transportCompany = rowCompanytransport;
    this.gValue = rowGValue;
    this.origin = rowMabda;
    this.destination = rowMaghsad;
    this.itemName = rowNamekala;
    this.price = rowPrice;
    this.driverPrice = rowPriceDriver;
    this.tarikhK = rowTarihkT;
    this.barDate = rowTarikhBar;
    this.traffic = rowTrafic;
    this.weight = rowVaznBar;
  }

  @NonNull
  public static BarDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of missingId skips the return and falls through to the throw after the block.
    // The block reaches its return only when every lookup found a view.
    missingId: {
      // This id is checked first. If it and several later views are all missing, only
      // layout_barbaritrafic appears in the exception.
      id = R.id.layout_barbaritrafic;
      LinearLayout layoutBarbaritrafic = rootView.findViewById(id);
      if (layoutBarbaritrafic == null) {
        break missingId;
      }

      id = R.id.layoutRentPishnhad;
      LinearLayout layoutRentPishnhad = rootView.findViewById(id);
      if (layoutRentPishnhad == null) {
        break missingId;
      }

      id = R.id.rowAccept;
      TextView rowAccept = rootView.findViewById(id);
      if (rowAccept == null) {
        break missingId;
      }

      id = R.id.row_bar_extra;
      TextView rowBarExtra = rootView.findViewById(id);
      if (rowBarExtra == null) {
        break missingId;
      }

      id = R.id.rowBargir;
      TextView rowBargir = rootView.findViewById(id);
      if (rowBargir == null) {
        break missingId;
      }

      id = R.id.rowBastebandi;
      TextView rowBastebandi = rootView.findViewById(id);
      if (rowBastebandi == null) {
        break missingId;
      }

      id = R.id.rowCancel;
      TextView rowCancel = rootView.findViewById(id);
      if (rowCancel == null) {
        break missingId;
      }

      id = R.id.rowCatgory;
      TextView rowCatgory = rootView.findViewById(id);
      if (rowCatgory == null) {
        break missingId;
      }

      id = R.id.rowCompanytransport;
      TextView rowCompanytransport = rootView.findViewById(id);
      if (rowCompanytransport == null) {
        break missingId;
      }

      id = R.id.rowGValue;
      TextView rowGValue = rootView.findViewById(id);
      if (rowGValue == null) {
        break missingId;
      }

      id = R.id.rowMabda;
      TextView rowMabda = rootView.findViewById(id);
      if (rowMabda == null) {
        break missingId;
      }

      id = R.id.rowMaghsad;
      TextView rowMaghsad = rootView.findViewById(id);
      if (rowMaghsad == null) {
        break missingId;
      }

      id = R.id.rowNamekala;
      TextView rowNamekala = rootView.findViewById(id);
      if (rowNamekala == null) {
        break missingId;
      }

      id = R.id.rowPrice;
      TextView rowPrice = rootView.findViewById(id);
      if (rowPrice == null) {
        break missingId;
      }

      id = R.id.rowPriceDriver;
      TextView rowPriceDriver = rootView.findViewById(id);
      if (rowPriceDriver == null) {
        break missingId;
      }

      id = R.id.rowTarihkT;
      TextView rowTarihkT = rootView.findViewById(id);
      if (rowTarihkT == null) {
        break missingId;
      }

      id = R.id.rowTarikhBar;
      TextView rowTarikhBar = rootView.findViewById(id);
      if (rowTarikhBar == null) {
        break missingId;
      }

      id = R.id.rowTrafic;
      TextView rowTrafic = rootView.findViewById(id);
      if (rowTrafic == null) {
        break missingId;
      }

      id = R.id.rowVaznBar;
      TextView rowVaznBar = rootView.findViewById(id);
      if (rowVaznBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, not with the missing-view exception.
      return new BarDetailsBinding((RelativeLayout) rootView, layoutBarbaritrafic, layoutRentPishnhad,
          rowAccept, rowBarExtra, rowBargir, rowBastebandi, rowCancel, rowCatgory,
          rowCompanytransport, rowGValue, rowMabda, rowMaghsad, rowNamekala, rowPrice,
          rowPriceDriver, rowTarihkT, rowTarikhBar, rowTrafic, rowVaznBar);
    }
    // The id still holds the value set just before the failed lookup. If rowPrice is missing, this
    // yields a name of the form package:id/rowPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
