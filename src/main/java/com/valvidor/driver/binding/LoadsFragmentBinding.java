/*
 * Binds the fragment_loads layout. inflate builds the view tree, and bind finds the search field,
 * loading layout, two radio buttons, radio group and list by id, in that order. The holder it
 * returns exposes the root, search field, loading layout, group and list as final fields. An id
 * that cannot be found ends binding with a NullPointerException naming it.
 */
package com.valvidor.driver.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.driver.R;

public final class LoadsFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextSearchLoad;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerLoads;

  private LoadsFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText edittextSearchLoad,
      @NonNull LinearLayout layoutLoading, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerLoads) {
    this.rootView = rootView;
    this.edittextSearchLoad = edittextSearchLoad;
    this.layoutLoading = layoutLoading;
    this.radioGroup = radioGroup;
    this.recyclerLoads = recyclerLoads;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself, which bind casts to LinearLayout. The
    // parent only lends layout params here; attaching needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_loads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edittextSearchload;
      EditText edittextSearchLoad = rootView.findViewById(R.id.edittextSearchload);
      if (edittextSearchLoad == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = rootView.findViewById(R.id.layoutLoading);
      if (layoutLoading == null) {
        break missingId;
      }

      // The radio buttons are checked like every other view, so a layout without radio_1 or
      // radio_2 fails binding even when the group exists.
      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(R.id.radio_1);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = rootView.findViewById(R.id.radio_2);
      if (radio2 == null) {
        break missingId;
      }

      // radio_group is checked after both buttons. If a button and the group are both absent, the
      // message names the button.
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerLoads;
      RecyclerView recyclerLoads = rootView.findViewById(R.id.recyclerLoads);
      if (recyclerLoads == null) {
        break missingId;
      }

      return new LoadsFragmentBinding((LinearLayout) rootView, edittextSearchLoad, layoutLoading, radio1,
          radio2, radioGroup, recyclerLoads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
