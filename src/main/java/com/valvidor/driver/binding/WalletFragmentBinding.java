/*
 * Binds the wallet fragment's layout, either by inflating it or from an existing view, and exposes
 * the root plus the back image, pay and send buttons, card number, amount input, fish label and
 * image, name text and radio group. inflate always inflates without attaching, adds the result to
 * the parent itself when asked, then hands it to bind. bind resolves thirteen ids in a fixed order
 * and throws a NullPointerException naming the first one with no view, so a returned binding has
 * every field set.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class WalletFragmentBinding {
  /**
   * Kept so getRoot returns the very view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView fishLabel;

  @NonNull
  public final ImageView fishImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four radio buttons must be found at bind time, but only the group holding them is stored
   * as a field.
   */
  private WalletFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull Button payButton, @NonNull Button sendButton, @NonNull TextView cardNumberText,
      @NonNull EditText amountInput, @NonNull TextView fishLabel, @NonNull ImageView fishImage,
      @NonNull TextView nameText, @NonNull RadioButton radio10, @NonNull RadioButton radio100,
      @NonNull RadioButton radio20, @NonNull RadioButton radio50, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.payButton = payButton;
    this.sendButton = sendButton;
    this.cardNumberText = cardNumberText;
    this.amountInput = amountInput;
    this.fishLabel = fishLabel;
    this.fishImage = fishImage;
    this.nameText = nameText;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out with id still holding the missing view's id, so the error names it;
    // for example, a layout lacking radio_20 passes the first ten checks and fails on the
    // eleventh.
    missingId: {
      id = R.id.back_w;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btn_pay_w;
      Button payButton = (Button) rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.btnSendF;
      Button sendButton = (Button) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumberText = (TextView) rootView.findViewById(id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.editext_mablagh;
      EditText amountInput = (EditText) rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.fishVarizi;
      TextView fishLabel = (TextView) rootView.findViewById(id);
      if (fishLabel == null) {
        break missingId;
      }

      id = R.id.imgFish;
      ImageView fishImage = (ImageView) rootView.findViewById(id);
      if (fishImage == null) {
        break missingId;
      }

      id = R.id.nameSh;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.radio_10;
      RadioButton radio10 = (RadioButton) rootView.findViewById(id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio_100;
      RadioButton radio100 = (RadioButton) rootView.findViewById(id);
      if (radio100 == null) {
        break missingId;
      }

      id = R.id.radio_20;
      RadioButton radio20 = (RadioButton) rootView.findViewById(id);
      if (radio20 == null) {
        break missingId;
      }

      id = R.id.radio_50;
      RadioButton radio50 = (RadioButton) rootView.findViewById(id);
      if (radio50 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new WalletFragmentBinding((LinearLayout) rootView, backImage, payButton, sendButton,
          cardNumberText, amountInput, fishLabel, fishImage, nameText, radio10, radio100, radio20,
          radio50, radioGroup);
    }
    // The numeric id is turned into its resource name so the message identifies the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
