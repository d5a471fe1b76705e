/*
 * Inflates R.layout.activity_complete_profile or binds an existing FrameLayout-rooted tree, and
 * retains only the root, which getRoot returns. bind checks the back image and layout_info and
 * builds the layout argument by casting the root. The inflate overloads inflate the tree detached,
 * add it to parent if asked, then bind it.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class CompleteProfileBinding {
  @NonNull
  private final FrameLayout rootView;

  private CompleteProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout layout, @NonNull RelativeLayout layoutInfo) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No lookup is done for layout; the root itself is cast. A root that is not a FrameLayout
      // throws ClassCastException here, before layout_info is checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.layout_info;
      RelativeLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      return new CompleteProfileBinding((FrameLayout) rootView, back, layout, layoutInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
