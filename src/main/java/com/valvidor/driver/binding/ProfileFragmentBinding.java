/*
 * Binds the fragment_profile layout. inflate builds the view tree, and bind finds the edit button,
 * profile image and four text views by id, in that order. Callers get all six views plus the
 * LinearLayout root as final fields, so text and images can be set without further lookups. An id
 * that cannot be found stops binding with a NullPointerException naming it.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class ProfileFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEditNov;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView txtBargir;

  @NonNull
  public final TextView txtFamily;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlak;

  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEditNov,
      @NonNull ImageView imageProfile, @NonNull TextView txtBargir, @NonNull TextView txtFamily,
      @NonNull TextView txtName, @NonNull TextView txtPlak) {
    this.rootView = rootView;
    this.btnEditNov = btnEditNov;
    this.imageProfile = imageProfile;
    this.txtBargir = txtBargir;
    this.txtFamily = txtFamily;
    this.txtName = txtName;
    this.txtPlak = txtPlak;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which bind requires for its
    // cast. The parent may still shape layout params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six checks run in field order. For example, with txtFamily and txtPlak both absent, the
    // break after txtFamily leaves id at R.id.txtFamily, so the message names only that id.
    missingId: {
      id = R.id.btnEditNov;
      TextView btnEditNov = rootView.findViewById(R.id.btnEditNov);
      if (btnEditNov == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = rootView.findViewById(R.id.imageProfile);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.txtBargir;
      TextView txtBargir = rootView.findViewById(R.id.txtBargir);
      if (txtBargir == null) {
        break missingId;
      }

      id = R.id.txtFamily;
      TextView txtFamily = rootView.findViewById(R.id.txtFamily);
      if (txtFamily == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(R.id.txtName);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPlak;
      TextView txtPlak = rootView.findViewById(R.id.txtPlak);
      if (txtPlak == null) {
        break missingId;
      }

      // Reached only once all six views are found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ProfileFragmentBinding((LinearLayout) rootView, btnEditNov, imageProfile, txtBargir,
          txtFamily, txtName, txtPlak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
