/*
 * Binds the QR code purchase dialog to a click listener and a `QRCodePurchaseVM`. The constructor
 * maps the layout into a 9-slot array and schedules a full bind. Each setter, a change of the
 * observed `viewModel.status`, and `invalidateAll` set bits in `mDirtyFlags` under
 * `synchronized(this)`. `executeBindings` derives the amount and title from the model's channel,
 * and the status text and visibilities from `status`. It writes only the views whose inputs
 * changed.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.PurchaseChannel;
import com.dalvatra.boom.viewmodel.QRCodePurchaseVM;

public class DialogQrcodeBindingImpl extends DialogQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 (amount icon) and 8 (QR image) are found by id alone. Slots 0–6 are found
        // through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boom_qrcode_amount_icon, 7);
        sViewsWithIds.put(R.id.boom_qrcode_image, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: `viewModel.status`, registered as field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.amountText.setTag(null);
        this.closeIcon.setTag(null);
        this.statusText.setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.channelIcon.setTag(null);
        // The root sits in slot 0 and is kept here because the parent class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every gating mask (0xa, 0xc, 0xd), so a full refresh
                // re-evaluates every view.
                mDirtyFlags = 0x8L;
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
        // Two variables belong to this layout; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((QRCodePurchaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 triggers only the listener block (mask 0xa), not the model-derived values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable QRCodePurchaseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 re-reads amount, channel and status.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the `status` `ObservableInt` registered in `executeBindings`.
                return onStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(ObservableInt ViewModelStatus, int fieldId) {
        // Only a whole-value change (`BR._all`, sent by `ObservableInt.set`) marks status dirty;
        // returning true schedules a rebind.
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
            // Taking and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        QRCodePurchaseVM viewModel = mViewModel;
        String viewModelAmount = null;
        PurchaseChannel viewModelChannel = null;
        boolean viewModelChannelAliSc = false;
        ObservableInt viewModelStatus = null;
        int viewModelStatusGet = 0;
        boolean viewModelStatusGreaterThanEqual = false;
        boolean viewModelStatusLessThan = false;
        int iconVisibility = 0;
        int btnVisibility = 0;
        int wxScanQrcode = 0;
        int aliScanQrcode = 0;
        int titleTextRes = 0;
        String scanProgressText = null;
        String statusTextValue = null;

        // 0xd is a status change, a new model or a full refresh. A listener change alone skips all
        // derived values.
        if ((dirtyFlags & 0xdL) != 0) {

            // Amount and channel are re-read only for a new model or a full refresh, not when only
            // status changes.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                    // read viewModel.channel
                    viewModelChannel = viewModel.getChannel();
                }

                // read viewModel.channel == ALI_SC
                viewModelChannelAliSc = viewModelChannel == PurchaseChannel.ALI_SC;
                // Adds a branch bit to the local mask so that only the chosen title string id is
                // assigned below. ALI_SC sets 0x80 (`ali_scan_qrcode`). Any other channel,
                // including null from a missing model, sets 0x40 (`wx_scan_qrcode`).
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelChannelAliSc) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                // Moves the field-0 listener onto the current model's status, or clears it when
                // there is no model.
                updateRegistration(0, viewModelStatus);


                // With no model or status, the value stays 0, which counts as `>= 0`.
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }


                // read viewModel.status.get() >= 0
                viewModelStatusGreaterThanEqual = viewModelStatusGet >= 0;
                // read viewModel.status.get() < 0
                viewModelStatusLessThan = viewModelStatusGet < 0;
            if ((dirtyFlags & 0xdL) != 0) {
                // Bit 0x20 gates formatting of the progress text below, so the string is built
                // only when it will be shown.
                if (viewModelStatusGreaterThanEqual) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelStatusLessThan) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Example: status 40 gives icon GONE, button GONE and the progress text formatted with
            // 40. Status −1 gives icon VISIBLE, button VISIBLE and the `scan_unknow` text.
            iconVisibility = viewModelStatusGreaterThanEqual ? View.GONE : View.VISIBLE;
            btnVisibility = viewModelStatusLessThan ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            wxScanQrcode = R.string.wx_scan_qrcode;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Formats `scan_progress` with the current status value as its argument.
            scanProgressText = statusText.getResources().getString(R.string.scan_progress, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            aliScanQrcode = R.string.ali_scan_qrcode;
        }
        // Picks the formatted progress text for status ≥ 0, otherwise the `scan_unknow` string.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.status.get() >= 0 ? scan_progress : scan_unknow
            statusTextValue = viewModelStatusGreaterThanEqual ? scanProgressText : statusText.getResources().getString(R.string.scan_unknow);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel.channel == ALI_SC ? ali_scan_qrcode : wx_scan_qrcode
            titleTextRes = viewModelChannelAliSc ? aliScanQrcode : wxScanQrcode;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.amountText, viewModelAmount);
            this.titleText.setText(titleTextRes);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same listener serves both views, so it must tell them apart by the clicked view.
            this.closeIcon.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Status text and both visibilities are written together because they all derive from
            // the same status value.
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            this.confirmButton.setVisibility(btnVisibility);
            this.channelIcon.setVisibility(iconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.status.get() >= 0 is false
        flag 5 (0x20L): viewModel.status.get() >= 0 is true
        flag 6 (0x40L): viewModel.channel == ALI_SC is false
        flag 7 (0x80L): viewModel.channel == ALI_SC is true
        flag 8 (0x100L): viewModel.status.get() >= 0 is false
        flag 9 (0x200L): viewModel.status.get() >= 0 is true
        flag 10 (0x400L): viewModel.status.get() < 0 is false
        flag 11 (0x800L): viewModel.status.get() < 0 is true
    flag mapping end*/
}
