/*
 * Binds the fragment_license layout, whose root is a ConstraintLayout. inflate builds the view
 * tree and passes it to bind, which checks ten ids in order: the upload layout and app bar, then
 * the buttons, then the stepper card, frame, guideline and StateProgressBar. Only when all ten are
 * found does it build the holder, which exposes the root and four views as fields. The first id
 * that cannot be found is reported in a NullPointerException.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.valvidor.driver.R;
import com.valvidor.driver.Utils.SquareImageView;

public final class LicenseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCompleteProfile;

  @NonNull
  public final SquareImageView btnKartsabz;

  @NonNull
  public final TextView btnRulsElbar;

  @NonNull
  public final SquareImageView btnSignature;

  private LicenseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutUpload,
      @NonNull AppBarLayout appbar, @NonNull TextView btnCompleteProfile,
      @NonNull SquareImageView btnKartsabz, @NonNull TextView btnRulsElbar,
      @NonNull SquareImageView btnSignature, @NonNull MaterialCardView cardStepper,
      @NonNull LinearLayout frameStepper, @NonNull View guidelineStepperMiddle,
      @NonNull StateProgressBar yourStateProgressBarId) {
    this.rootView = rootView;
    this.btnCompleteProfile = btnCompleteProfile;
    this.btnKartsabz = btnKartsabz;
    this.btnRulsElbar = btnRulsElbar;
    this.btnSignature = btnSignature;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, which bind needs for its
    // ConstraintLayout cast. The parent, when non-null, still provides layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All ten ids are required, the stepper views included. A layout lacking
    // guideline_stepper_middle passes the first eight checks, then throws with a name ending in
    // id/guideline_stepper_middle.
    missingId: {
      id = R.id.LayoutUpload;
      LinearLayout layoutUpload = rootView.findViewById(R.id.LayoutUpload);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnCompleteProfile;
      TextView btnCompleteProfile = rootView.findViewById(R.id.btnCompleteProfile);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.btnKartsabz;
      SquareImageView btnKartsabz = rootView.findViewById(R.id.btnKartsabz);
      if (btnKartsabz == null) {
        break missingId;
      }

      id = R.id.btnRulsElbar;
      TextView btnRulsElbar = rootView.findViewById(R.id.btnRulsElbar);
      if (btnRulsElbar == null) {
        break missingId;
      }

      id = R.id.btnSignature;
      SquareImageView btnSignature = rootView.findViewById(R.id.btnSignature);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.card_stepper;
      MaterialCardView cardStepper = rootView.findViewById(R.id.card_stepper);
      if (cardStepper == null) {
        break missingId;
      }

      id = R.id.frame_stepper;
      LinearLayout frameStepper = rootView.findViewById(R.id.frame_stepper);
      if (frameStepper == null) {
        break missingId;
      }

      id = R.id.guideline_stepper_middle;
      // Declared as View, so any view type with this id passes the check. The typed lookups would
      // throw ClassCastException if their id belonged to another view class.
      View guidelineStepperMiddle = rootView.findViewById(R.id.guideline_stepper_middle);
      if (guidelineStepperMiddle == null) {
        break missingId;
      }

      id = R.id.your_state_progress_bar_id;
      StateProgressBar yourStateProgressBarId = rootView.findViewById(R.id.your_state_progress_bar_id);
      if (yourStateProgressBarId == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, the type that getRoot returns.
      return new LicenseBinding((ConstraintLayout) rootView, layoutUpload, appbar,
          btnCompleteProfile, btnKartsabz, btnRulsElbar, btnSignature, cardStepper, frameStepper,
          guidelineStepperMiddle, yourStateProgressBarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
