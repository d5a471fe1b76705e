/*
 * Builds a view holder for the fragment_home layout. inflate turns the layout into views and
 * passes the root to bind. bind finds each required child by id in a fixed order and builds the
 * holder only when every one is present. The holder keeps the root and the looked-up views as
 * final fields for callers to read. The first id that cannot be found stops binding with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvidor.driver.R;
import com.smarteist.autoimageslider.SliderView;

import ru.nikartm.support.ImageBadgeView;

public final class HomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView callUs;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageBadgeView imgReqConnter;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final TextView statusProfile;

  @NonNull
  public final LinearLayout walletDriver;

  private HomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMenu,
      @NonNull TextView callUs, @NonNull LinearLayout linear3, @NonNull SliderView imageSlider,
      @NonNull ImageBadgeView imgReqConnter, @NonNull RoundedImageView imgSlider,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView recyclerMain,
      @NonNull TextView statusProfile, @NonNull LinearLayout walletDriver) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.callUs = callUs;
    this.imageSlider = imageSlider;
    this.imgReqConnter = imgReqConnter;
    this.loadingLayout = loadingLayout;
    this.recyclerMain = recyclerMain;
    this.statusProfile = statusProfile;
    this.walletDriver = walletDriver;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind later casts. The
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each check sets id before its lookup, so when a break leaves the block, id still holds the
    // lookup that failed. For example, if imageSlider is absent, id is left at R.id.imageSlider
    // and the message ends in id/imageSlider.
    missingId: {
      id = R.id.btnMenu;
      ImageView btnMenu = rootView.findViewById(R.id.btnMenu);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.callUs;
      TextView callUs = rootView.findViewById(R.id.callUs);
      if (callUs == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup or id change comes before it. The cast needs
      // the layout's root to be a LinearLayout; any other root throws ClassCastException rather
      // than the missing-view error.
      LinearLayout linear3 = (LinearLayout) rootView;

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(R.id.imageSlider);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imgReqconnter;
      ImageBadgeView imgReqConnter = rootView.findViewById(R.id.imgReqconnter);
      if (imgReqConnter == null) {
        break missingId;
      }

      id = R.id.img_slider2;
      RoundedImageView imgSlider = rootView.findViewById(R.id.img_slider2);
      if (imgSlider == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(R.id.loadingLayout);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerMain;
      RecyclerView recyclerMain = rootView.findViewById(R.id.recyclerMain);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.statusProfile;
      TextView statusProfile = rootView.findViewById(R.id.statusProfile);
      if (statusProfile == null) {
        break missingId;
      }

      id = R.id.walletDriver;
      LinearLayout walletDriver = rootView.findViewById(R.id.walletDriver);
      if (walletDriver == null) {
        break missingId;
      }

      return new HomeBinding((LinearLayout) rootView, btnMenu, callUs, linear3, imageSlider,
          imgReqConnter, imgSlider, loadingLayout, recyclerMain, statusProfile, walletDriver);
    }
    // getResourceName yields the full package:type/entry name, so the exception text shows a
    // readable id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
