/*
 * Typed view holder for the image_picker layout, holding references to the image list and the
 * confirm button plus two bindable variables: a click listener and a selected count. The static
 * inflate and bind overloads pass R.layout.image_picker to ViewDataBinding, which yields the
 * concrete subclass. The abstract setters are implemented there, where they also schedule a
 * refresh of the views.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.R;

public abstract class ImagePickerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imagesRecyclerView;
    @NonNull
    public final Button confirmButton;
    /**
     * Nullable. The subclass passes it unchanged to the title layout and the confirm button, so
     * null clears the button's listener.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * A boxed Integer, so it is null until set. The subclass uses it as the format argument of the
     * confirm button text.
     */
    @Bindable
    protected Integer selectedCount;

    protected ImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imagesRecyclerView, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagesRecyclerView = imagesRecyclerView;
        this.confirmButton = confirmButton;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public Integer getSelectedCount() {
        return selectedCount;
    }

    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_picker, null, false, component);
    }

    /**
     * Binds a view already inflated from image_picker instead of inflating a new one.
     */
    public static ImagePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImagePickerBinding) ViewDataBinding.bind(component, view, R.layout.image_picker);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSelectedCount(@Nullable Integer selectedCount);
}
