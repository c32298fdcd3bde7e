/*
 * Base binding for the boom_title_layout layout: it keeps the four views of that layout as final
 * fields and five bindable values (a click handler, a title, a subtitle and two visibility flags)
 * whose setters a subclass must implement. Callers get an instance from inflate, which inflates
 * R.layout.boom_title_layout, or from bind, which attaches to a view already inflated from it;
 * both go through ViewDataBinding helpers. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The getters only return the last stored value, while
 * setting goes through the abstract setters so the subclass can schedule the view update.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

public abstract class BoomTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass setters write these fields, and the getters read them back without touching the
   * views, so a getter can return a value the views do not show yet.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  @Bindable
  protected String subtitle;

  /**
   * A boxed Boolean, so null is a possible value; the implementation turns null into false through
   * safeUnbox.
   */
  @Bindable
  protected Boolean dividerVisible;

  @Bindable
  protected Boolean subtitleVisible;

  @Bindable
  protected String title;

  /**
   * Stores the views that the caller has already looked up; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected BoomTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDividerVisible(@Nullable Boolean dividerVisible);

  public abstract void setSubtitleVisible(@Nullable Boolean subtitleVisible);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public Boolean getDividerVisible() {
    return dividerVisible;
  }

  @Nullable
  public Boolean getSubtitleVisible() {
    return subtitleVisible;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static BoomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the
    // inflated tree is added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.<BoomTitleLayoutBinding>inflateInternal(inflater, R.layout.boom_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BoomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoomTitleLayoutBinding>inflateInternal(inflater, R.layout.boom_title_layout, null, false, component);
  }

  public static BoomTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoomTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view with this layout id instead of inflating a new
    // tree.
    return (BoomTitleLayoutBinding)bind(component, view, R.layout.boom_title_layout);
  }
}
