/*
 * Binds the auto-login popup by applying fixed styling to its action button and icon. A single
 * dirty bit, 0x2, is set only by invalidateAll, which the constructor calls. The first
 * executeBindings therefore sets the button's text color, BUTTON font and corners and the icon's
 * filter, then clears the mask. Later passes do nothing until invalidateAll runs again, and the
 * LifecycleOwner is stored without marking anything dirty.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class PopupWindowAutoLoginBindingImpl extends PopupWindowAutoLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Progress bar and message text take slots 3 and 4; the root, icon and button at 0 to 2
        // come from binding tags.
        sViewsWithIds.put(R.id.pb_refresh, 3);
        sViewsWithIds.put(R.id.tv_auto_login_content, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopupWindowAutoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, icon, button, progress bar and message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupWindowAutoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero listener slots; slot 2 feeds actionButton and slot 1 iconView, so the order must
        // match the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags now that these views are held in fields.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets ViewDataBinding.getBinding(root) find this binding later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with the single bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the lifecycle id; other ids return false.
        if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        // Sets no dirty bit and requests no rebind, since executeBindings never reads the owner.
        this.mLifecycle = Lifecycle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Same arguments as the guest prompt's left button: text color flag true and corner
            // flags true, false, true.
            SkinBindingAdaptersKt.setCustomTextColor(this.actionButton, true);
            SkinBindingAdaptersKt.setCustomMainFont(this.actionButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
                SkinBindingAdaptersKt.setCustomCorner(this.actionButton, true, false, true);
            // The icon's filter is applied in the same pass, so it is set once per invalidateAll.
            SkinBindingAdaptersKt.setCustomFilter(this.iconView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
