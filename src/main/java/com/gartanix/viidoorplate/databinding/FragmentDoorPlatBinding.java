/*
 * Binds the fragment_door_plat layout to a holder with fifteen child references under a
 * LinearLayout root: two image views, seven relative layouts, one SwitchButton from
 * com.suke.widget and five text views. inflate creates the view tree and bind walks the fifteen
 * ids in declaration order. The holder is built only when all of them resolve; the first missing
 * id is reported through a NullPointerException. Callers read the public final fields directly,
 * and getRoot returns the LinearLayout to place in a container.
 */
package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartanix.viidoorplate.R;
import com.suke.widget.SwitchButton;

/**
 * Instances are created only by bind, through the private constructor, and never change their
 * fields afterwards.
 */
public final class FragmentDoorPlatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJoinedEnterprise;

  @NonNull
  public final ImageView ivNextUserMode;

  @NonNull
  public final RelativeLayout rlJoinedEnterprise;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlMzNumber;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlSetPwd;

  @NonNull
  public final RelativeLayout rlUnbind;

  @NonNull
  public final RelativeLayout rlUserMode;

  @NonNull
  public final SwitchButton sbPwd;

  @NonNull
  public final TextView tvJoinedEnterprise;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvNumber;

  /**
   * Seven parameters share the RelativeLayout type, so the compiler cannot catch a swapped pair;
   * the order here must match the call in bind.
   */
  private FragmentDoorPlatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJoinedEnterprise, @NonNull ImageView ivNextUserMode,
      @NonNull RelativeLayout rlJoinedEnterprise, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlMzNumber, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlSetPwd, @NonNull RelativeLayout rlUnbind,
      @NonNull RelativeLayout rlUserMode, @NonNull SwitchButton sbPwd,
      @NonNull TextView tvJoinedEnterprise, @NonNull TextView tvLanguage,
      @NonNull TextView tvMeetingName, @NonNull TextView tvMode, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivJoinedEnterprise = ivJoinedEnterprise;
    this.ivNextUserMode = ivNextUserMode;
    this.rlJoinedEnterprise = rlJoinedEnterprise;
    this.rlLanguage = rlLanguage;
    this.rlMzNumber = rlMzNumber;
    this.rlName = rlName;
    this.rlSetPwd = rlSetPwd;
    this.rlUnbind = rlUnbind;
    this.rlUserMode = rlUserMode;
    this.sbPwd = sbPwd;
    this.tvJoinedEnterprise = tvJoinedEnterprise;
    this.tvLanguage = tvLanguage;
    this.tvMeetingName = tvMeetingName;
    this.tvMode = tvMode;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorPlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorPlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned View as the layout root, which is what
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_door_plat, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorPlatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if only sb_pwd is missing, the nine checks before it pass, id holds sb_pwd's id
    // at the break, and the message names sb_pwd.
    missingId: {
      id = R.id.iv_joined_enterprise;
      ImageView ivJoinedEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinedEnterprise == null) {
        break missingId;
      }

      id = R.id.iv_next_user_mode;
      ImageView ivNextUserMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNextUserMode == null) {
        break missingId;
      }

      id = R.id.rl_joined_enterprise;
      RelativeLayout rlJoinedEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinedEnterprise == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_mz_number;
      RelativeLayout rlMzNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlMzNumber == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_set_pwd;
      RelativeLayout rlSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlSetPwd == null) {
        break missingId;
      }

      id = R.id.rl_unbind;
      RelativeLayout rlUnbind = ViewBindings.findChildViewById(rootView, id);
      if (rlUnbind == null) {
        break missingId;
      }

      id = R.id.rl_user_mode;
      RelativeLayout rlUserMode = ViewBindings.findChildViewById(rootView, id);
      if (rlUserMode == null) {
        break missingId;
      }

      id = R.id.sb_pwd;
      // The SwitchButton class comes from the com.suke.widget library; a view with this id of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // exception.
      SwitchButton sbPwd = ViewBindings.findChildViewById(rootView, id);
      if (sbPwd == null) {
        break missingId;
      }

      id = R.id.tv_joined_enterprise;
      TextView tvJoinedEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new FragmentDoorPlatBinding((LinearLayout) rootView, ivJoinedEnterprise,
          ivNextUserMode, rlJoinedEnterprise, rlLanguage, rlMzNumber, rlName, rlSetPwd, rlUnbind,
          rlUserMode, sbPwd, tvJoinedEnterprise, tvLanguage, tvMeetingName, tvMode, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
