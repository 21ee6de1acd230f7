package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartanix.viidoorplate.R;

/**
 * Holds the views of R.layout.dialog_net: the network-settings, retry and server-settings
 * actions. Only bind builds it, and only once all three are found, so none of the fields is null.
 */
public final class DialogNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNetSet;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvServerSet;

  private DialogNetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNetSet,
      @NonNull TextView tvRetry, @NonNull TextView tvServerSet) {
    this.rootView = rootView;
    this.tvNetSet = tvNetSet;
    this.tvRetry = tvRetry;
    this.tvServerSet = tvServerSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached, since adding a view that
    // already has a parent would throw.
    View root = inflater.inflate(R.layout.dialog_net, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, and the message names the first one that is absent.
      id = R.id.tv_net_set;
      TextView tvNetSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSet == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_server_set;
      TextView tvServerSet = ViewBindings.findChildViewById(rootView, id);
      if (tvServerSet == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new DialogNetBinding((LinearLayout) rootView, tvNetSet, tvRetry, tvServerSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
