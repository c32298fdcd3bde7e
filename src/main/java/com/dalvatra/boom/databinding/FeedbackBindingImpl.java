/*
 * Keeps the feedback form in step with a FeedbackViewModel in both directions. Setters and the six
 * observable-field handlers set bits in dirtyFlags and request a rebind. executeBindings then
 * takes the bits, re-registers on whichever view-model observables it reads, and writes only the
 * views whose masks match. The three InverseBindingListener fields run the other way, copying the
 * comment, the contact and the checkbox state back into the view model, whose fields then fire the
 * handlers. The full-rebind bit, set by invalidateAll from the constructor, installs those
 * listeners and the skin and title settings.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.FeedType;
import com.dalvatra.boom.viewmodel.FeedbackViewModel;

/**
 * Binds the feedback layout to a FeedbackViewModel, a click listener and a
 * FeedbackViewModel.Companion. The included title layout is held as titleBinding. Edits to
 * contentEdit and extraEdit and to agreementCheck are written back into the view model.
 */
public class FeedbackBindingImpl extends FeedbackViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-six slots: 0 is the root, 1 to 10 are the views whose tags the constructor
        // clears, 11 holds the title layout included in the root, and 12 to 25 are views found by
        // id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"boom_title_layout"},
            new int[] {11},
            new int[] {com.dalvatra.boom.R.layout.boom_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_category, 12);
        sViewsWithIds.put(R.id.category_star, 13);
        sViewsWithIds.put(R.id.feed_category_next, 14);
        sViewsWithIds.put(R.id.category_divider, 15);
        sViewsWithIds.put(R.id.feed_time, 16);
        sViewsWithIds.put(R.id.time_star, 17);
        sViewsWithIds.put(R.id.feed_time_next, 18);
        sViewsWithIds.put(R.id.time_divider, 19);
        sViewsWithIds.put(R.id.feed_comment, 20);
        sViewsWithIds.put(R.id.feed_pics, 21);
        sViewsWithIds.put(R.id.pic_count, 22);
        sViewsWithIds.put(R.id.pics_list, 23);
        sViewsWithIds.put(R.id.feed_pics_hint, 24);
        sViewsWithIds.put(R.id.feed_contact, 25);
    }
    // views
    @androidx.annotation.Nullable
    private final com.dalvatra.boom.databinding.BoomTitleLayoutBinding titleBinding;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Two-way path for contentEdit into viewModel.comment: on each text change it reads the
     * current text and sets it on the comment field. The view model is read from mViewModel at
     * call time, and the edit is dropped while either the view model or its comment field is null.
     */
    private androidx.databinding.InverseBindingListener contentTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.get()
            //         is viewModel.comment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            // viewModel.comment
            androidx.databinding.ObservableField<java.lang.String> viewModelComment = null;
            // viewModel
            com.dalvatra.boom.viewmodel.FeedbackViewModel viewModel = mViewModel;
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.comment
                viewModelComment = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {
                    viewModelComment.set(((java.lang.String)(callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for extraEdit into viewModel.contact. As with the comment, an edit is dropped
     * while the view model or the contact field is null.
     */
    private androidx.databinding.InverseBindingListener contactTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.get()
            //         is viewModel.contact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(extraEdit);
            // localize variables for thread safety
            // viewModel.contact
            androidx.databinding.ObservableField<java.lang.String> viewModelContact = null;
            // viewModel
            com.dalvatra.boom.viewmodel.FeedbackViewModel viewModel = mViewModel;
            // viewModel.contact != null
            boolean viewModelContactJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.contact
                viewModelContact = viewModel.getContact();

                viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
                if (viewModelContactJavaLangObjectNull) {
                    viewModelContact.set(((java.lang.String)(callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for agreementCheck into viewModel.logUploadEnabled, installed through
     * CompoundButtonBindingAdapter.setListeners. The checked state is written only when both the
     * view model and the flag are non-null.
     */
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.logUploadEnabled.get()
            //         is viewModel.logUploadEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = agreementCheck.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.logUploadEnabled != null
            boolean viewModelLogUploadEnabledJavaLangObjectNull = false;
            // viewModel.logUploadEnabled
            androidx.databinding.ObservableBoolean viewModelLogUploadEnabled = null;
            // viewModel
            com.dalvatra.boom.viewmodel.FeedbackViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLogUploadEnabled = viewModel.getLogUploadEnabled();

                viewModelLogUploadEnabledJavaLangObjectNull = (viewModelLogUploadEnabled) != (null);
                if (viewModelLogUploadEnabledJavaLangObjectNull) {
                    viewModelLogUploadEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // one bit per observed field and variable; 0x200 requests a full rebind
    private long dirtyFlags = -1L;

    public FeedbackBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills the 26 slots from the inflated tree using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one per observable the bindings watch: 0 issueType, 1
        // loading, 2 logUploadEnabled, 3 contact, 4 comment and 5 createTime.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dalvatra.boom.widget.ForceInvalidateEditText) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (com.dalvatra.boom.widget.ForceInvalidateEditText) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[9]
            );
        // setTag(null) clears the tags that mapBindings used to find these views.
        this.inputLayout.setTag(null);
        this.counterText.setTag(null);
        this.submitText.setTag(null);
        this.contentLayout.setTag(null);
        this.contentEdit.setTag(null);
        this.sendButton.setTag(null);
        this.extraEdit.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomText.setTag(null);
        this.titleBinding = (com.dalvatra.boom.databinding.BoomTitleLayoutBinding) bindings[11];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementCheck.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, because it touches titleBinding and starts the
        // first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with just 0x200. Every mask tested in executeBindings
                // includes 0x200, so the first pass still reads all fields and registers all six
                // observables.
                dirtyFlags = 0x200L;
        }
        // The title is the only included binding here, so it alone is invalidated along with this
        // one.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's own bits are set or the title binding still has work
        // left.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // BR.clickListener goes to setClickListener, BR.companion to setFeedbackCompanion and
        // BR.viewModel to setViewModel. Any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.companion == variableId) {
            setFeedbackCompanion((com.dalvatra.boom.viewmodel.FeedbackViewModel.Companion) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvatra.boom.viewmodel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        // Each setter stores its value, sets one bit (0x40 listener, 0x80 companion, 0x100 view
        // model), notifies observers of this binding and requests a rebind. Setting only the
        // listener leaves 0x40, which 0x3bf excludes, so executeBindings skips every view-model
        // read and only reassigns the click listeners.
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFeedbackCompanion(@androidx.annotation.Nullable com.dalvatra.boom.viewmodel.FeedbackViewModel.Companion FeedbackCompanion) {
        this.mFeedbackCompanion = FeedbackCompanion;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.companion);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.dalvatra.boom.viewmodel.FeedbackViewModel ViewModel) {
        // A new view model sets 0x100, which every view-model mask includes. All six fields are
        // read again and their registrations move to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the title binding as well so both use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and object is the
        // observable that fired. Ids not listed return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onFeedTypeChanged((androidx.databinding.ObservableField<com.dalvatra.boom.enums.FeedType>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onLogUploadEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onContactChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCommentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCreateTimeChanged((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these six handlers sets one bit: 0x1 issueType, 0x2 loading, 0x4 logUploadEnabled,
     * 0x8 contact, 0x10 comment, 0x20 createTime. Only BR._all counts, and returning true schedules
     * a rebind.
     */
    private boolean onFeedTypeChanged(androidx.databinding.ObservableField<com.dalvatra.boom.enums.FeedType> ViewModelIssueType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLogUploadEnabledChanged(androidx.databinding.ObservableBoolean ViewModelLogUploadEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onContactChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCreateTimeChanged(androidx.databinding.ObservableLong feedbackCompanionViewModelCreateTime1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String commentCountText = null;
        ObservableLong viewModelCreateTime = null;
        long viewModelCreateTimeGet = 0L;
        int viewModelCommentLength = 0;
        FeedbackViewModel.Companion feedbackCompanion = mFeedbackCompanion;
        ObservableField<String> viewModelContact = null;
        FeedbackViewModel viewModel = mViewModel;
        String viewModelIssueTypeTitle = null;
        ObservableField<FeedType> viewModelIssueType = null;
        boolean viewModelLogUploadEnabled = false;
        View.OnClickListener clickListener = mClickListener;
        FeedType viewModelIssueTypeGet = null;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelLogUploadEnabledFlag = null;
        boolean viewModelLoadingFlag = false;
        String friendlyCreateTime = null;
        String viewModelContactGet = null;
        ObservableField<String> viewModelComment = null;
        String viewModelCommentGet = null;

        // 0x3bf is every bit except 0x40, so the reads below run unless the click listener is the
        // only change.
        if ((dirtyFlags & 0x3bfL) != 0) {

                // 0x3a0 covers a full rebind, the view model, the companion and createTime. A null
                // view model or createTime leaves the time at 0, and friendlyTime is still called
                // with 0 whenever a companion is set; with no companion, bottomText gets null.
                if ((dirtyFlags & 0x3a0L) != 0) {

                        // read viewModel.createTime
                        if (viewModel != null) {
                            viewModelCreateTime = viewModel.getCreateTime();
                        }
                    // updateRegistration listens on this observable under id 5 and replaces any
                    // earlier one. With null it drops the old listener, so a swapped-out view
                    // model stops triggering rebinds.
                    updateRegistration(5, viewModelCreateTime);


                        if (viewModelCreateTime != null) {
                            // read viewModel.createTime.get()
                            viewModelCreateTimeGet = viewModelCreateTime.get();
                        }

                    // read feedbackCompanion.friendlyTime(viewModel.createTime.get())
                    if (feedbackCompanion != null) {
                        friendlyCreateTime = feedbackCompanion.friendlyTime(viewModelCreateTimeGet);
                    }
                }
                // Issue type: a null view model, field or value leaves the title null, and
                // counterText then receives null.
                if ((dirtyFlags & 0x301L) != 0) {

                        // read viewModel.issueType.title
                        if (viewModel != null) {
                            // read viewModel.issueType
                            viewModelIssueType = viewModel.getIssueType();
                        }
                    updateRegistration(0, viewModelIssueType);


                    if (viewModelIssueType != null) {
                        // read viewModel.issueType.get()
                        viewModelIssueTypeGet = viewModelIssueType.get();
                    }


                    if (viewModelIssueTypeGet != null) {
                        // read viewModel.issueType.get().title
                        viewModelIssueTypeTitle = viewModelIssueTypeGet.getTitle();
                    }
                }
                // loading stays false when the view model or the field is null, so
                // setSubtitleVisible then receives false.
                if ((dirtyFlags & 0x302L) != 0) {

                        // read viewModel.loading
                        if (viewModel != null) {
                            viewModelLoading = viewModel.getLoading();
                        }
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingFlag = viewModelLoading.get();
                    }
                }
                // logUploadEnabled follows the same pattern and stays false when missing, which
                // leaves the box unchecked.
                if ((dirtyFlags & 0x304L) != 0) {

                        // read viewModel.logUploadEnabled
                        if (viewModel != null) {
                            viewModelLogUploadEnabledFlag = viewModel.getLogUploadEnabled();
                        }
                    updateRegistration(2, viewModelLogUploadEnabledFlag);


                    if (viewModelLogUploadEnabledFlag != null) {
                        // read viewModel.logUploadEnabled.get()
                        viewModelLogUploadEnabled = viewModelLogUploadEnabledFlag.get();
                    }
                }
                // The contact text is null when the view model or the field is null.
                if ((dirtyFlags & 0x308L) != 0) {

                        // read viewModel.contact
                        if (viewModel != null) {
                            viewModelContact = viewModel.getContact();
                        }
                    updateRegistration(3, viewModelContact);


                    if (viewModelContact != null) {
                        // read viewModel.contact.get()
                        viewModelContactGet = viewModelContact.get();
                    }
                }
                // Comment text and its count. A comment of "hello" has length 5, so
                // feed_comment_count is formatted with 5 and the max_feed_comment_length integer;
                // a null comment counts as 0.
                if ((dirtyFlags & 0x310L) != 0) {

                        // read viewModel.comment
                        if (viewModel != null) {
                            viewModelComment = viewModel.getComment();
                        }
                    updateRegistration(4, viewModelComment);


                    if (viewModelComment != null) {
                        // read viewModel.comment.get()
                        viewModelCommentGet = viewModelComment.get();
                    }

                        // read viewModel.comment.get() != null ? viewModel.comment.get().length() : 0
                        viewModelCommentLength = viewModelCommentGet != null ? viewModelCommentGet.length() : 0;
                        // read @string/feed_comment_count
                        commentCountText = submitText.getResources().getString(R.string.feed_comment_count, viewModelCommentLength, submitText.getResources().getInteger(R.integer.max_feed_comment_length));
                }
        }

        // 0x240 means the listener changed or a full rebind is due. One listener is set on four
        // views and as the title's click handler, so it receives clicks from all of them.
        if ((dirtyFlags & 0x240L) != 0) {
            this.inputLayout.setOnClickListener(clickListener);
            this.contentLayout.setOnClickListener(clickListener);
            this.sendButton.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
            this.titleBinding.setClickHandler(clickListener);
        }
        // counterText shows the title of the issue type.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, viewModelIssueTypeTitle);
        }
        // submitText gets the formatted count and contentEdit gets the comment.
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
        // echoing back what the user typed through contentTextListener does not reset the edit.
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, commentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelCommentGet);
        }
        // Runs only when 0x200 is set: attaches contentTextListener and contactTextListener as the
        // text-change callbacks of the two edits, applies the skin corners, font and colour, sets
        // the title texts and hooks checkedListener to the checkbox. Ordinary field changes never
        // reach this block.
        if ((dirtyFlags & 0x200L) != 0) {
            SkinBindingAdaptersKt.setCustomCorner(this.contentLayout, true, false, false);
            // Inverse of viewModel.comment.get()
            // is viewModel.comment.set((java.lang.String) callbackArg_0)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextListener);
            SkinBindingAdaptersKt.setCustomCorner(this.contentEdit, true, false, false);
            SkinBindingAdaptersKt.setCustomMainFont(this.sendButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
            SkinBindingAdaptersKt.setCustomTextColor(this.sendButton, true);
            SkinBindingAdaptersKt.setCustomCorner(this.sendButton, true, false, true);
            // Inverse of viewModel.contact.get()
            // is viewModel.contact.set((java.lang.String) callbackArg_0)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.extraEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactTextListener);
            SkinBindingAdaptersKt.setCustomCorner(this.extraEdit, true, false, false);
            this.titleBinding.setSubtitle(getRoot().getResources().getString(R.string.feed_history));
            this.titleBinding.setDividerVisible(true);
            this.titleBinding.setTitle(getRoot().getResources().getString(R.string.feed_title));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        // extraEdit gets the contact text under the same matching-text check as contentEdit.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraEdit, viewModelContactGet);
        }
        // bottomText shows the creation time as formatted by the companion.
        if ((dirtyFlags & 0x3a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, friendlyCreateTime);
        }
        // The loading flag drives the visibility of the title's subtitle.
        if ((dirtyFlags & 0x302L) != 0) {
            this.titleBinding.setSubtitleVisible(Boolean.valueOf(viewModelLoadingFlag));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs,
            // so a value that came from checkedListener is not written back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheck, viewModelLogUploadEnabled);
        }
        // The title binding is flushed last so that the values set on it above take effect in this
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBinding);
    }
}
