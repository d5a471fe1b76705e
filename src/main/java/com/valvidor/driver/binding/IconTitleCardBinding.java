/*
 * Binds a CardView-rooted item layout whose five required child views must all exist, but keeps
 * only the main icon and title as fields. Only bind is provided, so the caller supplies a view
 * that is already inflated.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valvidor.driver.R;

public final class IconTitleCardBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The root, the arrow icon and both LinearLayouts are accepted and dropped. They are looked up
   * only so that bind fails when the layout lacks them.
   */
  private IconTitleCardBinding(@NonNull CardView rootView, @NonNull ImageView iconArrowMain,
      @NonNull ImageView iconMain, @NonNull LinearLayout layoutBackIcon,
      @NonNull LinearLayout linearBgColorFull, @NonNull TextView titleMain) {
    this.icon = iconMain;
    this.title = titleMain;
  }

  @NonNull
  public static IconTitleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_arrow_main;
      ImageView iconArrowMain = rootView.findViewById(id);
      if (iconArrowMain == null) {
        break missingId;
      }

      id = R.id.iconMain;
      ImageView iconMain = rootView.findViewById(id);
      if (iconMain == null) {
        break missingId;
      }

      id = R.id.layout_back_icon;
      LinearLayout layoutBackIcon = rootView.findViewById(id);
      if (layoutBackIcon == null) {
        break missingId;
      }

      id = R.id.linear_bg_color_full;
      LinearLayout linearBgColorFull = rootView.findViewById(id);
      if (linearBgColorFull == null) {
        break missingId;
      }

      id = R.id.titleMain;
      TextView titleMain = rootView.findViewById(id);
      if (titleMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; the cast runs only after all five
      // lookups pass.
      return new IconTitleCardBinding((CardView) rootView, iconArrowMain, iconMain, layoutBackIcon,
          linearBgColorFull, titleMain);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
