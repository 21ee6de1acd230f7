package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.viewmode.SettingViewMode;

/**
 * Binding for R.layout.activity_setting. It exposes the side menu items, the page container
 * viewpage and the SettingViewMode variable.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAboutSet;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDoorPlatSet;

  @NonNull
  public final LinearLayout llServerSet;

  @NonNull
  public final LinearLayout llSystemSet;

  @NonNull
  public final LinearLayout llUpdateSet;

  @NonNull
  public final ViewPager2 viewpage;

  /**
   * Assign it through setSettingViewMode; the layout has no expressions that read it.
   */
  @Bindable
  protected SettingViewMode mSettingViewMode;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAboutSet, LinearLayout llBack, LinearLayout llDoorPlatSet,
      LinearLayout llServerSet, LinearLayout llSystemSet, LinearLayout llUpdateSet,
      ViewPager2 viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAboutSet = llAboutSet;
    this.llBack = llBack;
    this.llDoorPlatSet = llDoorPlatSet;
    this.llServerSet = llServerSet;
    this.llSystemSet = llSystemSet;
    this.llUpdateSet = llUpdateSet;
    this.viewpage = viewpage;
  }

  /**
   * The variable name in the layout is settingViewMode, matching this setter.
   */
  public abstract void setSettingViewMode(@Nullable SettingViewMode settingViewMode);

  @Nullable
  public SettingViewMode getSettingViewMode() {
    return mSettingViewMode;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view must come from activity_setting, because binding is looked up by that layout id.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
