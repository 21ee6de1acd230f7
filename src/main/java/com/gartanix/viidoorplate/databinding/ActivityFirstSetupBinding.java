/*
 * Typed holder for the activity_first_setup layout: the views with ids, tvJumpOver and tvSetNet,
 * are public final fields, and a FirstSetupViewMode variable is kept for the layout's expressions.
 * All inflate and bind overloads route to ViewDataBinding's inflateInternal or bind with the
 * activity_first_setup layout id. The variable setter is abstract and left to a concrete subclass.
 */
package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.viewmode.FirstSetupViewMode;

public abstract class ActivityFirstSetupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvJumpOver;

  @NonNull
  public final TextView tvSetNet;

  /**
   * Read through getFirstSetViewMode and set only through the abstract setFirstSetViewMode; it is
   * null until set.
   */
  @Bindable
  protected FirstSetupViewMode mFirstSetViewMode;

  protected ActivityFirstSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvJumpOver, TextView tvSetNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvJumpOver = tvJumpOver;
    this.tvSetNet = tvSetNet;
  }

  public abstract void setFirstSetViewMode(@Nullable FirstSetupViewMode firstSetViewMode);

  @Nullable
  public FirstSetupViewMode getFirstSetViewMode() {
    return mFirstSetViewMode;
  }

  @NonNull
  public static ActivityFirstSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads pass one in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstSetupBinding>inflateInternal(inflater, R.layout.activity_first_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root stands alone.
    return ViewDataBinding.<ActivityFirstSetupBinding>inflateInternal(inflater, R.layout.activity_first_setup, null, false, component);
  }

  public static ActivityFirstSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an activity_first_setup layout.
    return (ActivityFirstSetupBinding)bind(component, view, R.layout.activity_first_setup);
  }
}
