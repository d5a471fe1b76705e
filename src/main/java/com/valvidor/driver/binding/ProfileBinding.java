/*
 * Binds the activity_profile layout, a FrameLayout root that must contain a back image, a nested
 * FrameLayout, a TextView and a Toolbar. Only the back image and the root are kept. The other
 * views are still checked, so a layout that lacks one fails in bind with its resource name.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valvidor.driver.R;

public final class ProfileBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  private final FrameLayout rootView;

  /**
   * fram and rootView are the same object, passed twice. fram, framlauoutProfile, nameCat and
   * toolbarCart are not stored.
   */
  private ProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fram, @NonNull FrameLayout framlauoutProfile,
      @NonNull TextView nameCat, @NonNull Toolbar toolbarCart) {
    this.rootView = rootView;
    this.back = back;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root stands in for the fram view, so no lookup is done. A root that is not a
      // FrameLayout throws ClassCastException here, before the remaining IDs are checked.
      FrameLayout fram = (FrameLayout) rootView;

      // The local is framlauoutProfile but the ID is framlayoutProfile; findViewById uses only the
      // ID.
      id = R.id.framlayoutProfile;
      FrameLayout framlauoutProfile = rootView.findViewById(id);
      if (framlauoutProfile == null) {
        break missingId;
      }

      id = R.id.nameCat;
      TextView nameCat = rootView.findViewById(id);
      if (nameCat == null) {
        break missingId;
      }

      id = R.id.toolbar_cart;
      Toolbar toolbarCart = rootView.findViewById(id);
      if (toolbarCart == null) {
        break missingId;
      }

      return new ProfileBinding((FrameLayout) rootView, back, fram, framlauoutProfile, nameCat,
          toolbarCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
