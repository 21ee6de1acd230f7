/*
 * Typed holder for the activity_bind_result layout: the views with ids, llNext and
 * tvBindTypeTitle, are public final fields, and a BindResultViewMode variable supplies the data.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * activity_bind_result layout id. A concrete subclass such as ActivityBindResultBindingImpl
 * implements the setter and the updates.
 */
package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.viewmode.BindResultViewMode;

public abstract class ActivityBindResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvBindTypeTitle;

  /**
   * Written only through setBindResultViewMode so the subclass can flag the change; it is null
   * until set.
   */
  @Bindable
  protected BindResultViewMode mBindResultViewMode;

  protected ActivityBindResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNext, TextView tvBindTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNext = llNext;
    this.tvBindTypeTitle = tvBindTypeTitle;
  }

  public abstract void setBindResultViewMode(@Nullable BindResultViewMode bindResultViewMode);

  @Nullable
  public BindResultViewMode getBindResultViewMode() {
    return mBindResultViewMode;
  }

  @NonNull
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the deprecated overload accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindResultBinding>inflateInternal(inflater, R.layout.activity_bind_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, as a standalone root.
    return ViewDataBinding.<ActivityBindResultBinding>inflateInternal(inflater, R.layout.activity_bind_result, null, false, component);
  }

  public static ActivityBindResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bind_result layout for this cast to hold.
    return (ActivityBindResultBinding)bind(component, view, R.layout.activity_bind_result);
  }
}
