/*
 * Wraps a view that is itself a TextView, with no id lookup. A null root throws
 * NullPointerException with the message rootView, and any other view type throws
 * ClassCastException at the cast.
 */
package com.valvidor.driver.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class SingleTextBinding {
  @NonNull
  public final TextView text;

  private SingleTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.text = text;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    TextView text = (TextView) rootView;

    return new SingleTextBinding((TextView) rootView, text);
  }
}
