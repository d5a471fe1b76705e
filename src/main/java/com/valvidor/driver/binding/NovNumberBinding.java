/*
 * Binds the fragment_nov_number layout, which has a FrameLayout root. The one-argument inflate
 * forwards to the three-argument form with no parent and no attaching, and that form builds the
 * views and passes the root to bind. bind checks eight ids in order and builds the holder only
 * when all of them exist. The holder exposes the root, the two TextViews and the EditText, and the
 * first id that cannot be found is reported in a NullPointerException.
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

public final class NovNumberBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBargir;

  @NonNull
  public final TextView btnEstelamNov;

  @NonNull
  public final EditText editTextNovNumber;

  private NovNumberBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btnBargir, @NonNull TextView btnEstelamNov,
      @NonNull MaterialCardView cardStepper, @NonNull EditText editTextNovNumber,
      @NonNull LinearLayout frameStepper, @NonNull View guidelineStepperMiddle,
      @NonNull StateProgressBar yourStateProgressBarId) {
    this.rootView = rootView;
    this.btnBargir = btnBargir;
    this.btnEstelamNov = btnEstelamNov;
    this.editTextNovNumber = editTextNovNumber;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent. Passing false for
    // attachToParent keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself, not the parent, so bind receives the
    // FrameLayout it casts. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_nov_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block exits at the first break. A layout lacking both btnEstelamNov and editextNovNumber
    // therefore fails on btnEstelamNov, the earlier check, and only that id is named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBargir;
      TextView btnBargir = rootView.findViewById(R.id.btnBargir);
      if (btnBargir == null) {
        break missingId;
      }

      id = R.id.btnEstelamNov;
      TextView btnEstelamNov = rootView.findViewById(R.id.btnEstelamNov);
      if (btnEstelamNov == null) {
        break missingId;
      }

      id = R.id.card_stepper;
      MaterialCardView cardStepper = rootView.findViewById(R.id.card_stepper);
      if (cardStepper == null) {
        break missingId;
      }

      id = R.id.editextNovNumber;
      EditText editTextNovNumber = rootView.findViewById(R.id.editextNovNumber);
      if (editTextNovNumber == null) {
        break missingId;
      }

      id = R.id.frame_stepper;
      LinearLayout frameStepper = rootView.findViewById(R.id.frame_stepper);
      if (frameStepper == null) {
        break missingId;
      }

      id = R.id.guideline_stepper_middle;
      View guidelineStepperMiddle = rootView.findViewById(R.id.guideline_stepper_middle);
      if (guidelineStepperMiddle == null) {
        break missingId;
      }

      id = R.id.your_state_progress_bar_id;
      StateProgressBar yourStateProgressBarId = rootView.findViewById(R.id.your_state_progress_bar_id);
      if (yourStateProgressBarId == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The cast requires the root to be a FrameLayout,
      // so any other root type throws ClassCastException instead.
      return new NovNumberBinding((FrameLayout) rootView, appbar, btnBargir, btnEstelamNov,
          cardStepper, editTextNovNumber, frameStepper, guidelineStepperMiddle,
          yourStateProgressBarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
