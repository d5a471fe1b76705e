/*
 * Binds the activity_splash layout on a RelativeLayout root, exposing the internet-message panel
 * and the loading panel. inflate builds the tree and calls bind. bind requires seven child views,
 * including a SpinKitView and three TextViews, and reports the first missing ID. The logo, spinner
 * and three TextViews are checked for presence only.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ybq.android.spinkit.SpinKitView;
import com.valvidor.driver.R;

public final class SplashBinding {

  @NonNull
  public final LinearLayout internetLayout;

  @NonNull
  public final LinearLayout splashLoadingLayout;
  private final RelativeLayout rootView;

  /**
   * The eight arguments come positionally from bind; only the root and the two LinearLayouts are
   * kept.
   */
  private SplashBinding(RelativeLayout rootView1, @NonNull ImageView logo,
      @NonNull TextView internetConnect, @NonNull LinearLayout internetLayout,
      @NonNull LinearLayout splashLoadingLayout, @NonNull SpinKitView spinKit,
      @NonNull TextView txtS, @NonNull TextView txtS2) {
    this.rootView = rootView1;
    this.internetLayout = internetLayout;
    this.splashLoadingLayout = splashLoadingLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout parameters; attachment is done once, by addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chapaakLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.internet_connect;
      TextView internetConnect = rootView.findViewById(id);
      if (internetConnect == null) {
        break missingId;
      }

      id = R.id.layout_internet;
      LinearLayout internetLayout = rootView.findViewById(id);
      if (internetLayout == null) {
        break missingId;
      }

      // The lookup depends only on the ID in the layout resources; renaming the local does not
      // change which view is found.
      id = R.id.layout_splash_loding;
      LinearLayout splashLoadingLayout = rootView.findViewById(id);
      if (splashLoadingLayout == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txt_s;
      TextView txtS = rootView.findViewById(id);
      if (txtS == null) {
        break missingId;
      }

      id = R.id.txt_s2;
      TextView txtS2 = rootView.findViewById(id);
      if (txtS2 == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups pass. A wrong root type
      // therefore throws ClassCastException rather than the missing-view message.
      return new SplashBinding((RelativeLayout) rootView, logo, internetConnect, internetLayout,
          splashLoadingLayout, spinKit, txtS, txtS2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
