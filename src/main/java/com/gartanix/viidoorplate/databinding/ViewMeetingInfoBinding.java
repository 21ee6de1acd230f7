/*
 * Binds the view_meeting_info layout, a ConstraintLayout root holding a state image, a meeting
 * state container and five text views, to typed fields. inflate creates the tree and passes its
 * root to bind, which resolves each child by id in a fixed order and either builds the holder or
 * throws, naming the first missing view. The fields are final, so one instance keeps referring to
 * the same views for its lifetime.
 */
package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartanix.viidoorplate.R;

public final class ViewMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout rlMeetingState;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMeetingState;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvUser;

  private ViewMeetingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull RelativeLayout rlMeetingState, @NonNull TextView tvFree,
      @NonNull TextView tvMeetingName, @NonNull TextView tvMeetingState,
      @NonNull TextView tvMeetingTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.rlMeetingState = rlMeetingState;
    this.tvFree = tvFree;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingState = tvMeetingState;
    this.tvMeetingTime = tvMeetingTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; when attachToParent is true the view is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetingInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives failures a single exit: each null result breaks out with id still
    // set to the view that failed, so a missing tv_free after iv_state and rl_meeting_state were
    // found yields a message naming tv_free.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rl_meeting_state;
      RelativeLayout rlMeetingState = ViewBindings.findChildViewById(rootView, id);
      if (rlMeetingState == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_meeting_state;
      TextView tvMeetingState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingState == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast expects the layout root to be a
      // ConstraintLayout.
      return new ViewMeetingInfoBinding((ConstraintLayout) rootView, ivState, rlMeetingState,
          tvFree, tvMeetingName, tvMeetingState, tvMeetingTime, tvUser);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
