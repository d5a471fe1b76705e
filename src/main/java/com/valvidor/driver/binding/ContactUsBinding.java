/*
 * Inflates R.layout.activity_contact_us or binds an existing FrameLayout-rooted tree. It exposes
 * four text views and a loading container, and getRoot returns the root. bind looks up seven ids
 * in order, from PhoneAdak to txtC, and constructs only when all are found. Field names differ
 * from the ids: phone comes from PhoneAdak, address from addressAdakbar, email from emailAdak and
 * extra from extraAdak.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidor.driver.R;

public final class ContactUsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView extra;

  @NonNull
  public final LinearLayout loadingLayout;

  private ContactUsBinding(@NonNull FrameLayout rootView, @NonNull TextView phoneText,
      @NonNull TextView addressText, @NonNull ImageView back, @NonNull TextView emailText,
      @NonNull TextView extraText, @NonNull FrameLayout layout, @NonNull LinearLayout loadingLayout,
      @NonNull TextView txtC) {
    this.rootView = rootView;
    this.phone = phoneText;
    this.address = addressText;
    this.email = emailText;
    this.extra = extraText;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent is passed only for layout params. The branch below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.PhoneAdak;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.addressAdakbar;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emailAdak;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.extraAdak;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // The root is cast instead of looked up. This happens between the extraAdak and
      // loadingLayout lookups, so a wrong root type throws ClassCastException before the last two
      // ids are checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.txtC;
      TextView txtC = rootView.findViewById(id);
      if (txtC == null) {
        break missingId;
      }

      return new ContactUsBinding((FrameLayout) rootView, phoneText, addressText, back, emailText,
          extraText, layout, loadingLayout, txtC);
    }
    // For example, if only txtC is missing, all earlier lookups succeed and the message ends in
    // id/txtC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
