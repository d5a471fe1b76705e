/*
 * Binds the activity_wallet layout on a FrameLayout root. It exposes the back image, a credit
 * button layout, a progress bar, a radio group, a RecyclerView and the balance TextView. inflate
 * builds the tree and calls bind, which requires nine child IDs plus a FrameLayout root. bind
 * stops at the first missing ID with a NullPointerException naming it. The banner image and the
 * two radio buttons must exist but are not kept.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.R;

public final class WalletBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnCredit;

  @NonNull
  public final ProgressBar progressWallet;

  @NonNull
  public final RadioGroup radioGroupWallet;

  @NonNull
  public final RecyclerView recyclerPayWallet;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  private final FrameLayout rootView;

  /**
   * btnEtebar is exposed as btnCredit and recyclerPayW as recyclerPayWallet. fram is the root
   * passed again and is dropped, like imgBanner and both radio buttons.
   */
  private WalletBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnEtebar, @NonNull FrameLayout fram,
      @NonNull ImageView imgBanner,
      @NonNull ProgressBar progressWallet, @NonNull RadioButton radio_1_w,
      @NonNull RadioButton radio_2_w, @NonNull RadioGroup radioGroupWallet,
      @NonNull RecyclerView recyclerPayW, @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.back = back;
    this.btnCredit = btnEtebar;
    this.progressWallet = progressWallet;
    this.radioGroupWallet = radioGroupWallet;
    this.recyclerPayWallet = recyclerPayW;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; if back and radio_2_w are both absent,
      // only back is reported.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnEtebar;
      LinearLayout btnEtebar = rootView.findViewById(id);
      if (btnEtebar == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once back and btnEtebar have been found.
      FrameLayout fram = (FrameLayout) rootView;

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.progress_wallet;
      ProgressBar progressWallet = rootView.findViewById(id);
      if (progressWallet == null) {
        break missingId;
      }

      id = R.id.radio_1_w;
      RadioButton radio_1_w = rootView.findViewById(id);
      if (radio_1_w == null) {
        break missingId;
      }

      id = R.id.radio_2_w;
      RadioButton radio_2_w = rootView.findViewById(id);
      if (radio_2_w == null) {
        break missingId;
      }

      id = R.id.radio_group_wallet;
      RadioGroup radioGroupWallet = rootView.findViewById(id);
      if (radioGroupWallet == null) {
        break missingId;
      }

      id = R.id.recycler_pay_w;
      RecyclerView recyclerPayW = rootView.findViewById(id);
      if (recyclerPayW == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = rootView.findViewById(id);
      if (walletBalance == null) {
        break missingId;
      }

      // This argument list holds two ImageViews and two RadioButtons. Swapping same-typed
      // arguments would compile yet bind the wrong views.
      return new WalletBinding((FrameLayout) rootView, back, btnEtebar, fram, imgBanner,
          progressWallet, radio_1_w, radio_2_w, radioGroupWallet, recyclerPayW, walletBalance);
    }
    // getResourceName converts the ID left in id by the break into its package:type/entry form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
