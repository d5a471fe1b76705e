/*
 * Binds an inflated drawer-menu layout by looking up its views by id, and fails fast with a
 * NullPointerException that names the first missing view. Only the list view is exposed to
 * callers; the other views are checked for presence and passed to the constructor.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidor.driver.R;

import io.github.florent37.shapeofview.shapes.CircleView;

public final class DrawerMenuBinding {
  @NonNull
  public final ListView menuList;

  private DrawerMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDesplayImage,
      @NonNull CircleView imgM, @NonNull ListView menuList, @NonNull TextView textDesplayName) {
    this.menuList = menuList;
  }

  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being searched, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.image_desplay_image;
      ImageView imageDesplayImage = (ImageView) rootView.findViewById(id);
      if (imageDesplayImage == null) {
        break missingId;
      }

      id = R.id.img_m;
      CircleView imgM = (CircleView) rootView.findViewById(id);
      if (imgM == null) {
        break missingId;
      }

      id = R.id.listview_menu;
      ListView menuList = (ListView) rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.text_desplay_name;
      TextView textDesplayName = (TextView) rootView.findViewById(id);
      if (textDesplayName == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException here.
      return new DrawerMenuBinding((LinearLayout) rootView, imageDesplayImage, imgM, menuList,
          textDesplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
