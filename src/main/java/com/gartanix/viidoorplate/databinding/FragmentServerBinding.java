/*
 * Binds the fragment_server layout into a holder with two relative layouts and one text view under
 * a LinearLayout root. inflate builds the view tree and passes its root to bind. bind resolves the
 * three ids in order and throws a NullPointerException on the first absent one. The port has a
 * text view field here, while the address row is exposed only as its RelativeLayout.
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

public final class FragmentServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlServerAddress;

  @NonNull
  public final RelativeLayout rlServerPort;

  @NonNull
  public final TextView tvServerPort;

  private FragmentServerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlServerAddress, @NonNull RelativeLayout rlServerPort,
      @NonNull TextView tvServerPort) {
    this.rootView = rootView;
    this.rlServerAddress = rlServerAddress;
    this.rlServerPort = rlServerPort;
    this.tvServerPort = tvServerPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned View is the layout root itself, with parent
    // used only for layout params.
    View root = inflater.inflate(R.layout.fragment_server, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rl_server_address is checked first. If it is present but rl_server_port is missing, id has
      // moved to rl_server_port and the message names that view.
      id = R.id.rl_server_address;
      RelativeLayout rlServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlServerAddress == null) {
        break missingId;
      }

      id = R.id.rl_server_port;
      RelativeLayout rlServerPort = ViewBindings.findChildViewById(rootView, id);
      if (rlServerPort == null) {
        break missingId;
      }

      id = R.id.tv_server_port;
      TextView tvServerPort = ViewBindings.findChildViewById(rootView, id);
      if (tvServerPort == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new FragmentServerBinding((LinearLayout) rootView, rlServerAddress, rlServerPort,
          tvServerPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
