/*
 * Binds the activity_regulation layout, a FrameLayout root holding a toolbar, a loading panel, two
 * radio buttons with a RadioGroup, a NestedScrollView and a justified text view. inflate creates
 * the tree and calls bind, which requires nine child IDs in a fixed order and throws on the first
 * one missing. Only the back image, loading layout, radio group and justified text are exposed.
 * The radio buttons, scroll view, title and toolbar must exist but are not kept.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.valvidor.driver.R;

import icegroup.textviewjustify.TextViewJustify;

public final class RegulationBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextViewJustify regulationText;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The eleven parameters arrive positionally from bind. textGhavanin is exposed as
   * regulationText, and the root is passed both as rootView and as fram.
   */
  private RegulationBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fram, @NonNull LinearLayout loadingLayout,
      @NonNull NestedScrollView nestScroll, @NonNull RadioButton radio_1, @NonNull RadioButton radio_2,
      @NonNull RadioGroup radioGroup, @NonNull TextViewJustify textGhavanin,
      @NonNull TextView title_reg, @NonNull Toolbar toolbarUser) {
    this.rootView = rootView;
    this.back = back;
    this.loadingLayout = loadingLayout;
    this.radioGroup = radioGroup;
    this.regulationText = textGhavanin;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // fram is the root itself, so this cast, not a lookup, throws ClassCastException when the
      // root is not a FrameLayout. It runs only after back is found.
      FrameLayout fram = (FrameLayout) rootView;

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nest_scroll;
      NestedScrollView nestScroll = rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      // Both radio buttons are required one by one, though only the group is exposed. Removing
      // either of them from the layout makes bind throw.
      id = R.id.radio_1;
      RadioButton radio_1 = rootView.findViewById(id);
      if (radio_1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio_2 = rootView.findViewById(id);
      if (radio_2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_ghavanin;
      // findViewById's generic result is assigned to TextViewJustify from the
      // icegroup.textviewjustify library. The view under this ID must be of that class, or the
      // assignment throws ClassCastException.
      TextViewJustify textGhavanin = rootView.findViewById(id);
      if (textGhavanin == null) {
        break missingId;
      }

      id = R.id.title_reg;
      TextView title_reg = rootView.findViewById(id);
      if (title_reg == null) {
        break missingId;
      }

      id = R.id.toolbar_user;
      Toolbar toolbarUser = rootView.findViewById(id);
      if (toolbarUser == null) {
        break missingId;
      }

      return new RegulationBinding((FrameLayout) rootView, back, fram, loadingLayout,
          nestScroll, radio_1, radio_2, radioGroup, textGhavanin, title_reg, toolbarUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
