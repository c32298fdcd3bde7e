/*
 * Fills DialogCommonPromptBinding from a 7-slot view map and keeps its views in step with a
 * CommonPromptViewModel. setViewModel and the four observed sources each set one bit in
 * mDirtyFlags, and invalidateAll sets 0x20. executeBindings takes and clears the bits, rereads
 * only the sources whose own bit, the view-model bit or the full-rebind bit is set, and registers
 * their observers again under local ids 0 to 3. It then writes visibility, background and skin
 * styling to the views. Three Boolean LiveData values each become VISIBLE or GONE, and an
 * ObservableField of Drawable becomes the dialog layout's background.
 */
package com.dalvatra.boom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.BoomFontType;
import com.dalvatra.boom.viewmodel.CommonPromptViewModel;
import com.dalvatra.boom.widget.FullUrlTextView;

public class DialogCommonPromptBindingImpl extends DialogCommonPromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The bits are 0x1 dialogVisible, 0x2 cancelVisible, 0x4 icon and 0x8 retryVisible (local ids
     * 0 to 3), 0x10 a new view model and 0x20 a full rebind. The field starts with every bit set,
     * and the constructor replaces that with 0x20.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 0 to 4 are tagged views: the root layout, title, icon, confirm button and cancel
        // button. The barrier and message text are found by id at slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_barrier, 5);
        sViewsWithIds.put(R.id.tv_prompt_info, 6);
    }

    public DialogCommonPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogCommonPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields hold the four observed view-model sources. Only the five tagged views
        // have their tags cleared below, and the two views found by id are left as they are.
        super(bindingComponent, root, 4
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (Barrier) bindings[5]
                , (FullUrlTextView) bindings[6]
                , (TextView) bindings[1]
        );
        this.rConfirmButton.setTag(null);
        this.rCancelButton.setTag(null);
        this.rDialogLayout.setTag(null);
        this.rIconView.setTag(null);
        this.rTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x20. Every mask in executeBindings contains 0x20, so
            // every source is reread and the skin styling runs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.viewModel. The cast throws ClassCastException for an object of another
        // type.
        if (BR.viewModel == variableId) {
            setViewModel((CommonPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonPromptViewModel ViewModel) {
        // Bit 0x10 is in each of 0x31, 0x32, 0x34 and 0x38, so all four sources are read again.
        // Their observers then move from the old view model's sources to the new one's.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDialogVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCancelVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIcon((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onChangeViewModelRetryVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDialogVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelDialogVisible, int fieldId) {
        // Only BR._all marks bit 0x1. Any other field id leaves the flags untouched and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCancelVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCancelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRetryVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRetryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelDialogVisibleViewVISIBLEViewGONE = 0;
        int viewModelCancelVisibleViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelCancelVisible = null;
        LiveData<Boolean> viewModelDialogVisibleLiveData = null;
        Drawable viewModelIconGet = null;
        boolean viewModelRetryVisibleGetValue = false;
        LiveData<Boolean> viewModelRetryVisible = null;
        ObservableField<Drawable> viewModelIcon = null;
        boolean viewModelCancelVisibleGetValue = false;
        Boolean viewModelDialogVisibleGet = null;
        int viewModelRetryVisibleViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch below works with the same reference.
        CommonPromptViewModel viewModel = mViewModel;
        // 0x3f covers all six bits. For example, after setViewModel only 0x10 is set, and because
        // 0x10 lies in each sub-mask, all four sources are reread and registered again.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // With a null view model the LiveData stays null. Registering null drops any
                    // earlier observer under this id, and the value unboxes to false, which gives
                    // GONE.
                    viewModelDialogVisibleLiveData = viewModel.getDialogVisible();
                }
                // Observing under id 0 sends later value changes to
                // onChangeViewModelDialogVisible, which sets 0x1 and brings this block back.
                updateLiveDataRegistration(0, viewModelDialogVisibleLiveData);
                viewModelDialogVisibleGet = ViewDataBinding.safeUnbox(viewModelDialogVisibleLiveData != null ? viewModelDialogVisibleLiveData.getValue() : null);
                // Sets a branch bit in the local copy only, 0x80 for true and 0x40 for false.
                // mDirtyFlags is not touched.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelDialogVisibleGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // A value of true gives View.VISIBLE, and false or null gives View.GONE. The
                // result drives rTitleText below.
                viewModelDialogVisibleViewVISIBLEViewGONE = viewModelDialogVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Reached when bit 0x2, 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelCancelVisible = viewModel.getCancelVisible();
                }
                updateLiveDataRegistration(1, viewModelCancelVisible);
                // true gives VISIBLE and false or null gives GONE. The result drives
                // rCancelButton below.
                viewModelCancelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCancelVisible != null ? viewModelCancelVisible.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelCancelVisibleGetValue) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                viewModelCancelVisibleViewVISIBLEViewGONE = viewModelCancelVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            // The icon is an ObservableField, so it is read with get() and observed with
            // updateRegistration instead of the LiveData form. A null view model leaves the
            // drawable null.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(2, viewModelIcon);
                viewModelIconGet = viewModelIcon != null ? viewModelIcon.get() : null;
            }
            // Follows the same pattern under id 3 and bit 0x8, and its result drives rIconView.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelRetryVisible = viewModel.getRetryVisible();
                }
                updateLiveDataRegistration(3, viewModelRetryVisible);
                viewModelRetryVisibleGetValue = ViewDataBinding.safeUnbox(viewModelRetryVisible != null ? viewModelRetryVisible.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelRetryVisibleGetValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                viewModelRetryVisibleViewVISIBLEViewGONE = viewModelRetryVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only after all reads. Each write is guarded by the same mask that
        // computed its value, so a source that did not change leaves its view as it was.
        if ((dirtyFlags & 0x32L) != 0) {
            this.rCancelButton.setVisibility(viewModelCancelVisibleViewVISIBLEViewGONE);
        }
        // Fonts, text colours and corners are applied only on a full rebind, not when one of the
        // sources changes.
        if ((dirtyFlags & 0x20L) != 0) {
            SkinBindingAdaptersKt.setCustomMainFont(this.rCancelButton, BoomFontType.BUTTON);
            SkinBindingAdaptersKt.setCustomTextColor(this.rCancelButton, false);
            SkinBindingAdaptersKt.setCustomCorner(this.rCancelButton, true, false, false);
            SkinBindingAdaptersKt.setCustomMainFont(this.rConfirmButton, BoomFontType.BUTTON);
            SkinBindingAdaptersKt.setCustomTextColor(this.rConfirmButton, true);
            SkinBindingAdaptersKt.setCustomCorner(this.rConfirmButton, true, false, true);
            SkinBindingAdaptersKt.setCustomMainFont(this.rTitleText, BoomFontType.TITLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Sets rDialogLayout's background from the icon, and a null drawable clears the
            // background.
            ViewBindingAdapter.setBackground(this.rDialogLayout, viewModelIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The retry visibility computed above is applied to rIconView.
            this.rIconView.setVisibility(viewModelRetryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The dialog visibility computed above is applied to rTitleText.
            this.rTitleText.setVisibility(viewModelDialogVisibleViewVISIBLEViewGONE);
        }
    }
}
