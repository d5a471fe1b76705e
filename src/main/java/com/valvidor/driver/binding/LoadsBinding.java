/*
 * Inflates R.layout.activity_loads or binds an existing LinearLayout-rooted tree, and keeps the
 * back image and the root. bind requires back and then framlayoutLoads, and throws with the name
 * of the first one absent. getRoot returns the root that bind received.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class LoadsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  private LoadsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout framlayoutLoads) {
    this.rootView = rootView;
    this.back = back;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here and attaching later gives the root layout params derived from parent.
    // The single-argument form passes null, so the root then gets none from a container.
    View root = inflater.inflate(R.layout.activity_loads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // If both back and framlayoutLoads are missing, only back is named, because the first failed
      // lookup ends the block.
      id = R.id.framlayoutLoads;
      FrameLayout framlayoutLoads = rootView.findViewById(id);
      if (framlayoutLoads == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new LoadsBinding((LinearLayout) rootView, back, framlayoutLoads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
