package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.viewmode.SetModeViewMode;

/**
 * Binding for R.layout.activity_set_mode. It exposes the back item, the two mode items (follow home
 * screen, independent use), the network-settings text view and the SetModeViewMode variable.
 */
public abstract class ActivitySetModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlFollowHomeScreen;

  @NonNull
  public final RelativeLayout rlIndependentUse;

  @NonNull
  public final TextView tvNetSet;

  /**
   * Assign it through setSetModeViewMode; the layout has no expressions that read it.
   */
  @Bindable
  protected SetModeViewMode mSetModeViewMode;

  protected ActivitySetModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, RelativeLayout rlFollowHomeScreen, RelativeLayout rlIndependentUse,
      TextView tvNetSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rlFollowHomeScreen = rlFollowHomeScreen;
    this.rlIndependentUse = rlIndependentUse;
    this.tvNetSet = tvNetSet;
  }

  /**
   * The variable name in the layout is setModeViewMode, matching this setter.
   */
  public abstract void setSetModeViewMode(@Nullable SetModeViewMode setModeViewMode);

  @Nullable
  public SetModeViewMode getSetModeViewMode() {
    return mSetModeViewMode;
  }

  @NonNull
  public static ActivitySetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_set_mode and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySetModeBinding>inflateInternal(inflater, R.layout.activity_set_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetModeBinding>inflateInternal(inflater, R.layout.activity_set_mode, null, false, component);
  }

  /**
   * The view must come from activity_set_mode, because binding is looked up by that layout id.
   */
  public static ActivitySetModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetModeBinding)bind(component, view, R.layout.activity_set_mode);
  }
}
