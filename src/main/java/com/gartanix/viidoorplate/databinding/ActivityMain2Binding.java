package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.customView.MeetingView;
import com.gartanix.viidoorplate.viewmode.MainViewMode2;

/**
 * Binding for R.layout.activity_main2. It exposes the header texts, the settings button, the
 * meeting card, today's meeting list, the no-meeting panel and the MainViewMode2 variable.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llNoMeeting;

  @NonNull
  public final MeetingView meetingView;

  @NonNull
  public final RecyclerView rlMeeting;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Assign it through setMainViewMode2; the layout has no expressions that read it.
   */
  @Bindable
  protected MainViewMode2 mMainViewMode2;

  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting, LinearLayout llNoMeeting, MeetingView meetingView,
      RecyclerView rlMeeting, TextView tvCompanyName, TextView tvNickName, TextView tvRoomNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.llNoMeeting = llNoMeeting;
    this.meetingView = meetingView;
    this.rlMeeting = rlMeeting;
    this.tvCompanyName = tvCompanyName;
    this.tvNickName = tvNickName;
    this.tvRoomNumber = tvRoomNumber;
  }

  /**
   * The variable name in the layout is mainViewMode2, matching this setter.
   */
  public abstract void setMainViewMode2(@Nullable MainViewMode2 mainViewMode2);

  @Nullable
  public MainViewMode2 getMainViewMode2() {
    return mMainViewMode2;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main2 and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  /**
   * The view must come from activity_main2, because binding is looked up by that layout id.
   */
  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}
