/*
 * Binds the fragment_update layout into a holder with a relative layout, a SwitchButton from
 * com.suke.widget and three text views, all under a LinearLayout root. The inflate overloads lead
 * to bind, which resolves the five ids in the order rl_version, swb, tv_version, tv_version_tip,
 * tv_version_update_tip. bind returns a holder only if every one of the five exists. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing view.
 */
package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartanix.viidoorplate.R;
import com.suke.widget.SwitchButton;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final SwitchButton swb;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTip;

  @NonNull
  public final TextView tvVersionUpdateTip;

  private FragmentUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlVersion, @NonNull SwitchButton swb, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTip, @NonNull TextView tvVersionUpdateTip) {
    this.rootView = rootView;
    this.rlVersion = rlVersion;
    this.swb = swb;
    this.tvVersion = tvVersion;
    this.tvVersionTip = tvVersionTip;
    this.tvVersionUpdateTip = tvVersionUpdateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      // If swb is absent, rl_version has already been found, id now holds swb's id, and the
      // message names swb. A view with that id but of another class fails with ClassCastException
      // at this assignment instead.
      id = R.id.swb;
      SwitchButton swb = ViewBindings.findChildViewById(rootView, id);
      if (swb == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_tip;
      TextView tvVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_version_update_tip;
      TextView tvVersionUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdateTip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentUpdateBinding((LinearLayout) rootView, rlVersion, swb, tvVersion,
          tvVersionTip, tvVersionUpdateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the first missing id, so one call reports only one
    // missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
