/*
 * Holds typed references to the three views of the fragment_barnameh layout. inflate builds the
 * layout and passes its root to bind. bind looks up each view in a fixed order and throws on the
 * first one that is missing.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.R;

public final class BarnameBinding {

  @NonNull
  public final LinearLayout layoutNotFound;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerBarname;

  @NonNull
  private final LinearLayout rootView;

  private BarnameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutNotfound, @NonNull LinearLayout layoutLoading,
      @NonNull RecyclerView recyclerBarname) {
    this.rootView = rootView;
    this.layoutNotFound = LayoutNotfound;
    this.layoutLoading = layoutLoading;
    this.recyclerBarname = recyclerBarname;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is given only so the inflater can derive layout parameters. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_barnameh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarnameBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the missing view; if only
    // recyclerBarname is absent, the message names that ID.
    int id;
    missingId: {
      id = R.id.LayoutNotfound;
      LinearLayout LayoutNotfound = rootView.findViewById(id);
      if (LayoutNotfound == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recyclerBarname;
      RecyclerView recyclerBarname = rootView.findViewById(id);
      if (recyclerBarname == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new BarnameBinding((LinearLayout) rootView, LayoutNotfound, layoutLoading,
          recyclerBarname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
