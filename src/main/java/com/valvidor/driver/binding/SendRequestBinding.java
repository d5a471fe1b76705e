/*
 * Binds the fragment_send_request layout. inflate builds the view tree, and bind looks up the
 * checkbox, two text buttons, two EditTexts and two text views by id. Only when all seven are
 * present does it return a holder that keeps them, with the LinearLayout root, as final fields.
 * The first id in lookup order that cannot be found ends binding with a NullPointerException
 * naming it.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class SendRequestBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxRent;

  @NonNull
  public final TextView btnEnseraf;

  @NonNull
  public final TextView btnSenfRequest;

  @NonNull
  public final EditText editTextAlertPishnehadDriver;

  @NonNull
  public final EditText editTextAlertTonage;

  @NonNull
  public final TextView fareAlertReq;

  @NonNull
  public final TextView titleAlertReq;

  private SendRequestBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxRent,
      @NonNull TextView btnEnseraf, @NonNull TextView btnSenfRequest,
      @NonNull EditText editTextAlertPishnehadDriver, @NonNull EditText editTextAlertTonage,
      @NonNull TextView fareAlertReq, @NonNull TextView titleAlertReq) {
    this.rootView = rootView;
    this.checkBoxRent = checkBoxRent;
    this.btnEnseraf = btnEnseraf;
    this.btnSenfRequest = btnSenfRequest;
    this.editTextAlertPishnehadDriver = editTextAlertPishnehadDriver;
    this.editTextAlertTonage = editTextAlertTonage;
    this.fareAlertReq = fareAlertReq;
    this.titleAlertReq = titleAlertReq;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view for bind's LinearLayout cast. The parent,
    // if non-null, lends layout params, and attachToParent true requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_send_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // CheckBoxRent is the first check, so a root holding none of these views reports that id.
      id = R.id.CheckBoxRent;
      CheckBox checkBoxRent = rootView.findViewById(R.id.CheckBoxRent);
      if (checkBoxRent == null) {
        break missingId;
      }

      id = R.id.btnEnseraf;
      TextView btnEnseraf = rootView.findViewById(R.id.btnEnseraf);
      if (btnEnseraf == null) {
        break missingId;
      }

      id = R.id.btnSenfRequest;
      TextView btnSenfRequest = rootView.findViewById(R.id.btnSenfRequest);
      if (btnSenfRequest == null) {
        break missingId;
      }

      id = R.id.editextAlertPishnehadDriver;
      EditText editTextAlertPishnehadDriver = rootView.findViewById(R.id.editextAlertPishnehadDriver);
      if (editTextAlertPishnehadDriver == null) {
        break missingId;
      }

      id = R.id.editextAlertTonage;
      EditText editTextAlertTonage = rootView.findViewById(R.id.editextAlertTonage);
      if (editTextAlertTonage == null) {
        break missingId;
      }

      id = R.id.fareAlertReq;
      TextView fareAlertReq = rootView.findViewById(R.id.fareAlertReq);
      if (fareAlertReq == null) {
        break missingId;
      }

      id = R.id.titleAlertReq;
      TextView titleAlertReq = rootView.findViewById(R.id.titleAlertReq);
      if (titleAlertReq == null) {
        break missingId;
      }

      return new SendRequestBinding((LinearLayout) rootView, checkBoxRent, btnEnseraf,
          btnSenfRequest, editTextAlertPishnehadDriver, editTextAlertTonage, fareAlertReq,
          titleAlertReq);
    }
    // getResourceName returns the package:type/entry form. For example, a missing titleAlertReq
    // yields a message ending in id/titleAlertReq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
