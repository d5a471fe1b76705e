/*
 * Binds the activity_request_pay_bill layout, exposing the back image and the RecyclerView of its
 * FrameLayout root. inflate creates the tree and calls bind. bind throws a NullPointerException
 * naming the first of the two IDs that is not found.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.R;

public final class RequestPayBillBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerPayBill;

  @NonNull
  private final FrameLayout rootView;

  /**
   * fram is the root passed a second time and is not stored.
   */
  private RequestPayBillBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fram, @NonNull RecyclerView recyclerPayBill) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerPayBill = recyclerPayBill;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView, so the view is attached once. Parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_pay_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPayBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This step throws ClassCastException for a root
      // that is not a FrameLayout, after back has been found.
      FrameLayout fram = (FrameLayout) rootView;

      id = R.id.recyclerPayBill;
      RecyclerView recyclerPayBill = rootView.findViewById(id);
      if (recyclerPayBill == null) {
        break missingId;
      }

      return new RequestPayBillBinding((FrameLayout) rootView, back, fram, recyclerPayBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
