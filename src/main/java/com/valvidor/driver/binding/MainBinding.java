/*
 * Binds the activity_main layout, whose root is itself the DrawerLayout, and wraps the drawer menu
 * include in its own DrawerMenuBinding. The one-argument inflate forwards to the three-argument
 * form with no parent, which inflates and then calls bind. bind checks both frame layouts and the
 * menu view before it builds the binding.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valvidor.driver.R;

public final class MainBinding {

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerMenuBinding layoutMenu;

  @NonNull
  private final DrawerLayout rootView;

  /**
   * Both FrameLayouts are required by bind but not stored; only the drawer and the nested menu
   * binding are kept.
   */
  private MainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout FramlauoutMainPage,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayoutMain,
      @NonNull DrawerMenuBinding layoutMenu) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutMenu = layoutMenu;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.FramlauoutMainPage;
      FrameLayout FramlauoutMainPage = rootView.findViewById(id);
      if (FramlauoutMainPage == null) {
        break missingId;
      }

      // No lookup is needed because the root is the drawer. The cast throws ClassCastException for
      // any other root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_layout_main;
      FrameLayout frameLayoutMain = rootView.findViewById(id);
      if (frameLayoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      View layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }
      // This runs only after the menu view is found, so DrawerMenuBinding.bind never receives null
      // from here.
      DrawerMenuBinding binding_layoutMenu = DrawerMenuBinding.bind(layoutMenu);

      return new MainBinding((DrawerLayout) rootView, FramlauoutMainPage, drawerLayout,
          frameLayoutMain, binding_layoutMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
