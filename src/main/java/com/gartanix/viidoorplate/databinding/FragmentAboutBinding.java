/*
 * Binds the fragment_about layout to a holder with twelve child references under a LinearLayout
 * root: three image views, two relative layouts and seven text views. Both inflate overloads end
 * in bind, which resolves each id in a fixed sequence and builds the holder in one constructor
 * call once all twelve are found. The first id that cannot be found aborts the binding with a
 * NullPointerException, so no partially filled holder is returned. Callers use the public final
 * fields directly and getRoot for the view to display.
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

/**
 * Each field is final and set once by the private constructor, so a holder keeps pointing at the
 * view tree it was bound to.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeName;

  @NonNull
  public final ImageView ivCompanyAdmin;

  @NonNull
  public final ImageView ivRoomNumber;

  @NonNull
  public final RelativeLayout rlChangeNick;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvAdministratorsTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNumber;

  @NonNull
  public final TextView tvRoomNumberTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChangeName,
      @NonNull ImageView ivCompanyAdmin, @NonNull ImageView ivRoomNumber,
      @NonNull RelativeLayout rlChangeNick, @NonNull RelativeLayout rlVersion,
      @NonNull TextView tvAdmin, @NonNull TextView tvAdministratorsTitle,
      @NonNull TextView tvCompanyName, @NonNull TextView tvRoomName, @NonNull TextView tvRoomNumber,
      @NonNull TextView tvRoomNumberTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivChangeName = ivChangeName;
    this.ivCompanyAdmin = ivCompanyAdmin;
    this.ivRoomNumber = ivRoomNumber;
    this.rlChangeNick = rlChangeNick;
    this.rlVersion = rlVersion;
    this.tvAdmin = tvAdmin;
    this.tvAdministratorsTitle = tvAdministratorsTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvRoomName = tvRoomName;
    this.tvRoomNumber = tvRoomNumber;
    this.tvRoomNumberTitle = tvRoomNumberTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this return the layout's LinearLayout root; a non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if only tv_room_name is missing, the eight checks
    // before it pass, id is set to tv_room_name, and the break carries that id to the message
    // below.
    missingId: {
      id = R.id.iv_change_name;
      ImageView ivChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeName == null) {
        break missingId;
      }

      id = R.id.iv_company_admin;
      ImageView ivCompanyAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyAdmin == null) {
        break missingId;
      }

      id = R.id.iv_room_number;
      ImageView ivRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomNumber == null) {
        break missingId;
      }

      id = R.id.rl_change_nick;
      // findChildViewById is generic, so the result is typed by this assignment; a view with this
      // id that is not a RelativeLayout throws ClassCastException here rather than taking the
      // missing-view path.
      RelativeLayout rlChangeNick = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeNick == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_administrators_title;
      TextView tvAdministratorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministratorsTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_number;
      TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      id = R.id.tv_room_number_title;
      TextView tvRoomNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, ivChangeName, ivCompanyAdmin,
          ivRoomNumber, rlChangeNick, rlVersion, tvAdmin, tvAdministratorsTitle, tvCompanyName,
          tvRoomName, tvRoomNumber, tvRoomNumberTitle, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
