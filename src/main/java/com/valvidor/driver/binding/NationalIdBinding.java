/*
 * Binds the fragment_national_id layout, which has a FrameLayout root. inflate creates the views,
 * and bind checks seven ids in order: app bar, btnEstelam, stepper card, the editextCodemeli
 * field, stepper frame, guideline and StateProgressBar. The holder is built only when every id
 * resolves, and it exposes the root, btnEstelam and the EditText. The first absent id is thrown in
 * a NullPointerException.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.valvidor.driver.R;

public final class NationalIdBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEstelam;

  @NonNull
  public final EditText editTextCodeMeli;

  private NationalIdBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btnEstelam, @NonNull MaterialCardView cardStepper,
      @NonNull EditText editTextCodeMeli, @NonNull LinearLayout frameStepper,
      @NonNull View guidelineStepperMiddle, @NonNull StateProgressBar yourStateProgressBarId) {
    this.rootView = rootView;
    this.btnEstelam = btnEstelam;
    this.editTextCodeMeli = editTextCodeMeli;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root needed by bind's FrameLayout cast. A
    // non-null parent still provides layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_national_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalIdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current check. For example, if only editextCodemeli is absent, the first three
    // checks pass, id is left at R.id.editextCodemeli, and the message ends in id/editextCodemeli.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnEstelam;
      TextView btnEstelam = rootView.findViewById(R.id.btnEstelam);
      if (btnEstelam == null) {
        break missingId;
      }

      id = R.id.card_stepper;
      MaterialCardView cardStepper = rootView.findViewById(R.id.card_stepper);
      if (cardStepper == null) {
        break missingId;
      }

      id = R.id.editextCodemeli;
      EditText editTextCodeMeli = rootView.findViewById(R.id.editextCodemeli);
      if (editTextCodeMeli == null) {
        break missingId;
      }

      id = R.id.frame_stepper;
      LinearLayout frameStepper = rootView.findViewById(R.id.frame_stepper);
      if (frameStepper == null) {
        break missingId;
      }

      id = R.id.guideline_stepper_middle;
      // Typed as View, so this check tests only that the view is present, not its class.
      View guidelineStepperMiddle = rootView.findViewById(R.id.guideline_stepper_middle);
      if (guidelineStepperMiddle == null) {
        break missingId;
      }

      id = R.id.your_state_progress_bar_id;
      StateProgressBar yourStateProgressBarId = rootView.findViewById(R.id.your_state_progress_bar_id);
      if (yourStateProgressBarId == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The cast requires a FrameLayout root and throws
      // ClassCastException for any other root type.
      return new NationalIdBinding((FrameLayout) rootView, appbar, btnEstelam, cardStepper,
          editTextCodeMeli, frameStepper, guidelineStepperMiddle, yourStateProgressBarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
