/*
 * Inflates R.layout.activity_login or binds an existing LinearLayout-rooted tree that nests a
 * second layout under CodeVorod. It exposes a phone EditText, two TextViews, two containers and a
 * nested VerificationBinding. bind finds the CodeVorod view and at once hands its subtree to
 * VerificationBinding.bind, then checks the five remaining outer ids. A failure inside the nested
 * bind comes out as that method's exception, naming an id from the nested layout.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class LoginBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding is built by VerificationBinding.bind on the CodeVorod view, so its views are
   * searched only within that subtree.
   */
  @NonNull
  public final VerificationBinding verification;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView rules;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final EditText phone;

  private LoginBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationBinding codeVorodBinding, @NonNull TextView btnLogin,
      @NonNull TextView btnRuls, @NonNull RelativeLayout layoutCode,
      @NonNull LinearLayout layoutLogin, @NonNull EditText phoneUser) {
    this.rootView = rootView;
    this.verification = codeVorodBinding;
    this.login = btnLogin;
    this.rules = btnRuls;
    this.codeLayout = layoutCode;
    this.loginLayout = layoutLogin;
    this.phone = phoneUser;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.CodeVorod;
      // This view is taken as a plain View. VerificationBinding.bind casts it to LinearLayout, so
      // any other type throws ClassCastException inside that call.
      View CodeVorod = rootView.findViewById(id);
      if (CodeVorod == null) {
        break missingId;
      }
      // The nested bind runs before btnLogin is checked. A broken nested layout is therefore
      // reported even if outer views are also missing.
      VerificationBinding codeVorodBinding = VerificationBinding.bind(CodeVorod);

      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRuls;
      TextView btnRuls = rootView.findViewById(id);
      if (btnRuls == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      RelativeLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.phoneUser;
      EditText phoneUser = rootView.findViewById(id);
      if (phoneUser == null) {
        break missingId;
      }

      // The outer root is cast only after the nested binding and all five outer lookups succeed.
      return new LoginBinding((LinearLayout) rootView, codeVorodBinding, btnLogin, btnRuls,
          layoutCode, layoutLogin, phoneUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
