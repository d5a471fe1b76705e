/*
 * Wraps the fragment_havale layout in a holder of typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up three child views by id and packs them, with the
 * root, into final fields. Callers then read those fields instead of calling findViewById, and
 * getRoot returns the view to display. If a child cannot be found, binding stops with a
 * NullPointerException that names its id.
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

public final class HavaleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNotfound;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerHavale;

  private HavaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNotfound,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView recyclerHavale) {
    this.rootView = rootView;
    this.layoutNotfound = layoutNotfound;
    this.layoutLoading = layoutLoading;
    this.recyclerHavale = recyclerHavale;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HavaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done on the next line instead,
    // and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_havale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HavaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.LayoutNotfound;
      LinearLayout layoutNotfound = rootView.findViewById(R.id.LayoutNotfound);
      if (layoutNotfound == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = rootView.findViewById(R.id.layoutLoading);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recHavale;
      RecyclerView recyclerHavale = rootView.findViewById(R.id.recHavale);
      if (recyclerHavale == null) {
        break missingId;
      }

      return new HavaleBinding((LinearLayout) rootView, layoutNotfound, layoutLoading,
          recyclerHavale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
