/*
 * Binds a layout whose root is a LinearLayout and whose one required child is a TextView. The
 * inflate overloads inflate without attaching, add the root to the parent when asked, and then
 * call bind. bind looks up the TextView by id and returns a binding, or throws an exception that
 * names the missing id.
 */
package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.wuyezhu.R;

public final class OnetwothreeComTornetorWuyezhuBhgnmb1ActivityLbtkvd3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuBhgnmb1ActivityLbtkvd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuBhgnmb1ActivityLbtkvd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and its layout attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuBhgnmb1ActivityLbtkvd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead; a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.hrld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuBhgnmb1ActivityLbtkvd3Binding bind(
      @NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out leaves the block without building a binding, so any returned instance holds a
    // found textView.
    missingId: {
      id = R.id.rpukfes;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing TextView is reported ahead
      // of a wrong root type.
      return new OnetwothreeComTornetorWuyezhuBhgnmb1ActivityLbtkvd3Binding((LinearLayout) rootView,
          textView);
    }
    // id keeps the failed lookup's value, and getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
