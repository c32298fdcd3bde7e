/*
 * Binds the privacy policy dialog layout to a `BaseDialogViewModel`. The constructor collects the
 * layout's views into a 15-slot array, passes them to the parent by position, and schedules a
 * first full bind. Shared state is the `mDirtyFlags` bitmask, always touched inside
 * `synchronized(this)`. `setViewModel`, a change to `viewModel.background` and `invalidateAll`
 * each set a bit. `executeBindings` then takes and clears the mask, applies the background
 * drawable, and on a full refresh only styles the buttons and title.
 */
package com.dalvatra.boom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.BoomFontType;
import com.dalvatra.boom.viewmodel.BaseDialogViewModel;
import com.dalvatra.boom.widget.FullUrlTextView;

public class DialogPrivacyPolicyBindingImpl extends DialogPrivacyPolicyBinding  {

    /**
     * Null because the layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings-array slots for slots 5–14, the views looked up by id alone.
        // Slots 0–4 (root, background, title and both buttons) are found through their layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.boom_agreement_ic_call, 7);
        sViewsWithIds.put(R.id.privacy_policy_phone, 8);
        sViewsWithIds.put(R.id.privacy_policy_phone_info, 9);
        sViewsWithIds.put(R.id.boom_agreement_ic_save, 10);
        sViewsWithIds.put(R.id.privacy_policy_storage, 11);
        sViewsWithIds.put(R.id.privacy_policy_storage_info, 12);
        sViewsWithIds.put(R.id.privacy_policy_tip, 13);
        sViewsWithIds.put(R.id.bottom_space, 14);
    }

    public DialogPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one slot per mapped view (0 to 14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The `1` is the local field count: the single observed field `viewModel.background`,
        // registered as field 0.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (Space) bindings[14]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (ScrollView) bindings[5]
            , (FullUrlTextView) bindings[6]
            );
        // Clears the lookup tags on the tagged views once they are mapped. `setRootTag` then
        // stores this binding on the root so it can be found from the view later.
        this.backgroundView.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass also applies the one-time skin styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the all-ones starting value with just 0x4.
                // That bit still satisfies the 0x7 check, so the background is re-read as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only `viewModel` belongs to this layout. Any other id returns false so the caller knows
        // it was ignored. A value of the wrong type throws `ClassCastException` at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BaseDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseDialogViewModel ViewModel) {
        // The field is written before the flag, so the scheduled bind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its `viewModel` property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is `viewModel.background`, registered by `updateRegistration(0, …)` in
            // `executeBindings`.
            case 0 :
                return onBackgroundChanged((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onBackgroundChanged(ObservableField<Drawable> viewModelBackground, int fieldId) {
        // Only a whole-object change (`BR._all`, which `ObservableField.set` sends) marks it
        // dirty. Returning true asks the framework to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Drawable> viewModelBackground = null;
        Drawable viewModelBackgroundGet = null;
        BaseDialogViewModel viewModel = mViewModel;

        // 0x7 is a background change, a new view model or a full refresh; any of the three
        // re-reads the drawable.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.background;
                }
                // Re-registers field 0 on the current model's `background`, dropping the listener
                // on the old one. With no model it registers null, so nothing is observed.
                updateRegistration(0, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or an empty field, the background is set to null.
            ViewBindingAdapter.setBackground(this.backgroundView, viewModelBackgroundGet);
        }
        // Runs only on a full refresh, so setting a view model does not re-apply the styling. The
        // two buttons differ only in the text-color flag and the last corner argument.
        if ((dirtyFlags & 0x4L) != 0) {

            SkinBindingAdaptersKt.setCustomMainFont(this.positiveButton, BoomFontType.BUTTON);
            SkinBindingAdaptersKt.setCustomTextColor(this.positiveButton, false);
            SkinBindingAdaptersKt.setCustomCorner(this.positiveButton, true, false, false);
            SkinBindingAdaptersKt.setCustomMainFont(this.negativeButton, BoomFontType.BUTTON);
            SkinBindingAdaptersKt.setCustomTextColor(this.negativeButton, true);
            SkinBindingAdaptersKt.setCustomCorner(this.negativeButton, true, false, true);
            SkinBindingAdaptersKt.setCustomMainFont(this.titleText, BoomFontType.TITLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.background
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
