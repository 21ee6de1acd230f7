/*
 * Wraps the no-network layout in a holder that exposes only its ConstraintLayout root and no child
 * views. Both inflate overloads build the tree from no_net_work_layout and hand it to bind, which
 * only checks the root for null and casts it.
 */
package com.gartanix.appbaselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartanix.appbaselibrary.R;

public final class NoNetWorkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NoNetWorkLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static NoNetWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.no_net_work_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetWorkLayoutBinding bind(@NonNull View rootView) {
    // The cast alone would let a null root through, since casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoNetWorkLayoutBinding((ConstraintLayout) rootView);
  }
}
