package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.customView.MeetingView;
import com.gartanix.viidoorplate.viewmode.MainViewMode;

/**
 * Binding for R.layout.activity_main. It exposes the QR code and settings buttons, the meeting
 * card, today's meeting list, the no-meeting panel and the MainViewMode variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivToSetting;

  @NonNull
  public final LinearLayout llNoMeeting;

  @NonNull
  public final MeetingView meetingView;

  @NonNull
  public final RecyclerView rlMeeting;

  /**
   * Assign it through setMainViewMode so the dirty flags are set and a rebind is scheduled.
   */
  @Bindable
  protected MainViewMode mMainViewMode;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrcode, ImageView ivToSetting, LinearLayout llNoMeeting, MeetingView meetingView,
      RecyclerView rlMeeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.ivToSetting = ivToSetting;
    this.llNoMeeting = llNoMeeting;
    this.meetingView = meetingView;
    this.rlMeeting = rlMeeting;
  }

  /**
   * The implementation marks the variable dirty and re-reads every LiveData the layout uses.
   */
  public abstract void setMainViewMode(@Nullable MainViewMode mainViewMode);

  @Nullable
  public MainViewMode getMainViewMode() {
    return mMainViewMode;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must come from activity_main, because binding is looked up by that layout id.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
