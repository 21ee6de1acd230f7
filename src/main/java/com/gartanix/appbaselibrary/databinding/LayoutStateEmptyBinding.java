/*
 * Wraps the empty-state layout in a typed holder whose only view is the root itself. Because of
 * that, bind needs no child lookups and just casts the root to LinearLayout for both rootView and
 * stateEmptyLinear. Both inflate overloads build the tree from layout_state_empty and end in bind.
 */
package com.gartanix.appbaselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartanix.appbaselibrary.R;

public final class LayoutStateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stateEmptyLinear;

  private LayoutStateEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stateEmptyLinear) {
    this.rootView = rootView;
    this.stateEmptyLinear = stateEmptyLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params, and addView below does the
    // attaching; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateEmptyBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout stateEmptyLinear = (LinearLayout) rootView;

    return new LayoutStateEmptyBinding((LinearLayout) rootView, stateEmptyLinear);
  }
}
