/*
 * Defines the typed holder for one time picker row: its time text view and a nullable Boolean
 * selected flag, which the concrete subclass turns into text color and size. The static inflate
 * overloads create the row from R.layout.time_picker_item, with or without a parent, and the bind
 * overloads wrap a row already inflated.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

public abstract class TimePickerItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView timeText;

  /**
   * Nullable; the binding pass treats null as not selected.
   */
  @Bindable
  protected Boolean selected;

  /**
   * Holds a single view field, because the root layout is kept by the subclass.
   */
  protected TimePickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }

  /**
   * The implementation marks the row dirty and schedules a rebind, so assigning the field directly
   * would not restyle the text.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @NonNull
  public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the row gets the parent's layout params, which a list adapter
    // needs before adding the row itself.
    return ViewDataBinding.<TimePickerItemBinding>inflateInternal(inflater, R.layout.time_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent layout params.
    return ViewDataBinding.<TimePickerItemBinding>inflateInternal(inflater, R.layout.time_picker_item, null, false, component);
  }

  public static TimePickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TimePickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from time_picker_item.
    return (TimePickerItemBinding)bind(component, view, R.layout.time_picker_item);
  }
}
