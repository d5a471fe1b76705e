/*
 * Binds the views of a CardView-rooted row layout to eight public TextView fields. The path is the
 * usual one: check each id, cast the root, then construct. bind checks eleven ids, including a
 * button, an image and a status text, and throws with the name of the first one that is absent.
 * There is no inflate or getRoot, so the caller inflates each row and keeps its root.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valvidor.driver.R;

public final class BarRowBinding {
  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView rent;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView file;

  @NonNull
  public final TextView tahvil;

  /**
   * Fields are renamed from their parameters. rowBarnamefrastande becomes origin,
   * rowBarnamegirande becomes destination and rowBarnameNameM becomes ownerName.
   */
  private BarRowBinding(@NonNull CardView rootView, @NonNull Button btnInvoce,
      @NonNull ImageView imgStatus, @NonNull TextView rowBarnameNameM,
      @NonNull TextView rowBarnameRent, @NonNull TextView rowBarnameaDate,
      @NonNull TextView rowBarnamecompany, @NonNull TextView rowBarnamefrastande,
      @NonNull TextView rowBarnamegirande, @NonNull TextView rowBarnameleFile,
      @NonNull TextView rowBarnameleTahvil, @NonNull TextView txtStatus) {
    this.ownerName = rowBarnameNameM;
    this.rent = rowBarnameRent;
    this.date = rowBarnameaDate;
    this.company = rowBarnamecompany;
    this.origin = rowBarnamefrastande;
    this.destination = rowBarnamegirande;
    this.file = rowBarnameleFile;
    this.tahvil = rowBarnameleTahvil;
  }

  @NonNull
  public static BarRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // HavaRowBinding also looks up btnInvoce and img_status. Each row layout must define them for
    // its own bind to succeed.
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

      id = R.id.rowBarnameNameM;
      TextView rowBarnameNameM = rootView.findViewById(id);
      if (rowBarnameNameM == null) {
        break missingId;
      }

      id = R.id.rowBarnameRent;
      TextView rowBarnameRent = rootView.findViewById(id);
      if (rowBarnameRent == null) {
        break missingId;
      }

      id = R.id.rowBarnameaDate;
      TextView rowBarnameaDate = rootView.findViewById(id);
      if (rowBarnameaDate == null) {
        break missingId;
      }

      id = R.id.rowBarnamecompany;
      TextView rowBarnamecompany = rootView.findViewById(id);
      if (rowBarnamecompany == null) {
        break missingId;
      }

      id = R.id.rowBarnamefrastande;
      TextView rowBarnamefrastande = rootView.findViewById(id);
      if (rowBarnamefrastande == null) {
        break missingId;
      }

      id = R.id.rowBarnamegirande;
      TextView rowBarnamegirande = rootView.findViewById(id);
      if (rowBarnamegirande == null) {
        break missingId;
      }

      id = R.id.rowBarnameleFile;
      TextView rowBarnameleFile = rootView.findViewById(id);
      if (rowBarnameleFile == null) {
        break missingId;
      }

      id = R.id.rowBarnameleTahvil;
      TextView rowBarnameleTahvil = rootView.findViewById(id);
      if (rowBarnameleTahvil == null) {
        break missingId;
      }

      // txtStatus is checked last. A row missing only this view passes ten lookups before failing.
      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast, after all lookups
      // have succeeded.
      return new BarRowBinding((CardView) rootView, btnInvoce, imgStatus, rowBarnameNameM,
          rowBarnameRent, rowBarnameaDate, rowBarnamecompany, rowBarnamefrastande,
          rowBarnamegirande, rowBarnameleFile, rowBarnameleTahvil, txtStatus);
    }
    // Only the first missing id in lookup order is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
