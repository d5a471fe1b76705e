/*
 * Binds a LinearLayout-rooted layout. It requires btnBackF, layout and text_code but keeps only
 * the button, as backButton. With no inflate or getRoot, the caller supplies and owns the inflated
 * root.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidor.driver.R;

public final class CodeEntryBinding {
  @NonNull
  public final Button backButton;

  private CodeEntryBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackF,
      @NonNull LinearLayout layout, @NonNull TextView textCode) {
    this.backButton = btnBackF;
  }

  @NonNull
  public static CodeEntryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnBackF;
      Button btnBackF = rootView.findViewById(id);
      if (btnBackF == null) {
        break missingId;
      }

      // Here the id named layout is looked up as a child view. CompleteProfileBinding, by
      // contrast, passes the root itself as layout.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      return new CodeEntryBinding((LinearLayout) rootView, btnBackF, layout, textCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
