/*
 * Wraps the error-state layout in a typed holder. inflate builds the tree from layout_state_error
 * and passes it to bind, which finds the image child by id and reuses the root as
 * stateErrorLinear. If the image is missing, bind throws a NullPointerException naming that id
 * instead of returning a binding.
 */
package com.gartanix.appbaselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartanix.appbaselibrary.R;

public final class LayoutStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView stateErrorImg;

  @NonNull
  public final LinearLayoutCompat stateErrorLinear;

  private LayoutStateErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView stateErrorImg, @NonNull LinearLayoutCompat stateErrorLinear) {
    this.rootView = rootView;
    this.stateErrorImg = stateErrorImg;
    this.stateErrorLinear = stateErrorLinear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateErrorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.state_error_img;
      // Searches the children of rootView for the id; a null result means the tree lacks that view
      // and triggers the labeled break.
      AppCompatImageView stateErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorImg == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this view; the cast throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat stateErrorLinear = (LinearLayoutCompat) rootView;

      return new LayoutStateErrorBinding((LinearLayoutCompat) rootView, stateErrorImg,
          stateErrorLinear);
    }
    // Reached only after a break, when id still holds the id being looked up; it is converted to
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
