/*
 * Binds a LinearLayout-rooted layout holding a button, two TextViews, a CountdownView, a
 * LinePinField and an OtpEditText, and keeps four of them as fields. LoginBinding.bind calls it on
 * its CodeVorod view, so these ids are searched only inside that subtree. bind checks six ids in
 * order and throws with the name of the first one missing. There is no inflate or getRoot; the
 * root belongs to whoever inflated it.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.valvidor.driver.R;
import com.valvidor.driver.Utils.OtpEditText;
import com.poovam.pinedittextfield.LinePinField;

public final class VerificationBinding {
  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final TextView numberUser;

  @NonNull
  public final OtpEditText squareField;

  private VerificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnSign,
      @NonNull TextView changeNumber, @NonNull CountdownView countDown,
      @NonNull LinePinField lineField, @NonNull TextView numberUser,
      @NonNull OtpEditText squareField) {
    this.changeNumber = changeNumber;
    this.countDown = countDown;
    this.numberUser = numberUser;
    this.squareField = squareField;
  }

  @NonNull
  public static VerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.changeNumber;
      TextView changeNumber = rootView.findViewById(id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.countDown;
      // findViewById returns a generic type, so assigning it to a typed local adds a cast. If the
      // layout put a different view type at countDown, this line throws ClassCastException.
      CountdownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.lineField;
      LinePinField lineField = rootView.findViewById(id);
      if (lineField == null) {
        break missingId;
      }

      id = R.id.numberUser;
      TextView numberUser = rootView.findViewById(id);
      if (numberUser == null) {
        break missingId;
      }

      id = R.id.squareField;
      OtpEditText squareField = rootView.findViewById(id);
      if (squareField == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A nested view of
      // another type fails here.
      return new VerificationBinding((LinearLayout) rootView, btnSign, changeNumber, countDown,
          lineField, numberUser, squareField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
