/*
 * Typed holder for the activity_bind layout: the layout's views that have ids are exposed as final
 * fields, and a BindViewMode variable supplies the data. Every static inflate and bind method ends
 * in ViewDataBinding's inflateInternal or bind with the activity_bind layout id. A concrete
 * subclass such as ActivityBindBindingImpl implements the setter and the view updates.
 */
package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.viewmode.BindViewMode;

public abstract class ActivityBindBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBindNumber;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvBindTypeTitle;

  @NonNull
  public final TextView tvJump;

  /**
   * Written only through setBindViewMode, so the subclass can mark the binding dirty;
   * getBindViewMode returns it as is, which may be null.
   */
  @Bindable
  protected BindViewMode mBindViewMode;

  protected ActivityBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBindNumber, LinearLayout llBack, LinearLayout llNext, TextView tvBindTypeTitle,
      TextView tvJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBindNumber = etBindNumber;
    this.llBack = llBack;
    this.llNext = llNext;
    this.tvBindTypeTitle = tvBindTypeTitle;
    this.tvJump = tvJump;
  }

  public abstract void setBindViewMode(@Nullable BindViewMode bindViewMode);

  @Nullable
  public BindViewMode getBindViewMode() {
    return mBindViewMode;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindBinding>inflateInternal(inflater, R.layout.activity_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root gets no layout params from a container.
    return ViewDataBinding.<ActivityBindBinding>inflateInternal(inflater, R.layout.activity_bind, null, false, component);
  }

  public static ActivityBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bind layout for this cast to hold.
    return (ActivityBindBinding)bind(component, view, R.layout.activity_bind);
  }
}
