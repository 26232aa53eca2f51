package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.wuyezhu.R;

/**
 * Binds the bottom navigation bar; bind also finds its views inside a screen that includes it.
 */
public final class IncludeNavigationbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioButton radioButtonThird;

  private IncludeNavigationbarBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioButtonFirst, @NonNull RadioButton radioButtonSecond,
      @NonNull RadioButton radioButtonThird) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonThird = radioButtonThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_navigationbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioButtonFirst;
      RadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.radioButtonSecond;
      RadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.radioButtonThird;
      RadioButton radioButtonThird = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThird == null) {
        break missingId;
      }

      return new IncludeNavigationbarBinding((LinearLayout) rootView, radioGroup, radioButtonFirst,
          radioButtonSecond, radioButtonThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
