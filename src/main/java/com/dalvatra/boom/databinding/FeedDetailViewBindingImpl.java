/*
 * Connects the feed detail layout to its three inputs and to its included title, reply and issue
 * bindings. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock, pushes only the parts
 * whose bits are set, then flushes the included bindings. The feedback detail decides whether the
 * reply card or the detail layout is shown. The full-rebind bit, set by invalidateAll from the
 * constructor, also applies the title text and the corner styling.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class FeedDetailViewBindingImpl extends FeedDetailViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills seven slots: 0 is the root, 1 the card layout, 2 the detail layout, 3
        // the title include, 4 the reply card, 5 the issue card and 6 the no-reply text. The first
        // argument of setIncludes is the slot of the view that contains those includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"boom_title_layout"},
            new int[] {3},
            new int[] {com.dalvatra.boom.R.layout.boom_title_layout});
        sIncludes.setIncludes(1, 
            new String[] {"feed_reply_card", "feed_issue_card"},
            new int[] {4, 5},
            new int[] {com.dalvatra.boom.R.layout.feed_reply_card,
                com.dalvatra.boom.R.layout.feed_issue_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // Looked up by view id into slot 6, which the constructor passes on as noReplyText.
        sViewsWithIds.put(R.id.no_replay_txt, 6);
    }
    // views
    @androidx.annotation.Nullable
    private final com.dalvatra.boom.databinding.BoomTitleLayoutBinding titleBinding;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    // one bit per observed field and variable; 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    public FeedDetailViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, matching the two ids that onFieldChange handles: 0
        // for the issue card and 1 for the reply card.
        super(bindingComponent, root, 2
            , (com.dalvatra.boom.databinding.FeedIssueCardBinding) bindings[5]
            , (com.dalvatra.boom.databinding.FeedReplyCardBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.titleBinding = (com.dalvatra.boom.databinding.BoomTitleLayoutBinding) bindings[3];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) on the bound views clears the tags that mapBindings used to find them.
        this.rootLayout.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.detailLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences the
        // included bindings and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1L with just 0x20. Every mask
                // that executeBindings tests includes 0x20, so the first pass still binds
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so the next pass rebinds them from scratch as
        // well.
        titleBinding.invalidateAll();
        replyCard.invalidateAll();
        issueCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, and asks each included binding in turn only when
        // none are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (replyCard.hasPendingBindings()) {
            return true;
        }
        if (issueCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.companion == variableId) {
            setFeedType((com.dalvatra.boom.enums.FeedType.Companion) variable);
        }
        else if (BR.listener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.feedbackDetail == variableId) {
            setFeedbackDetail((com.dalvatra.boom.model.FeedbackDetailRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedType(@androidx.annotation.Nullable com.dalvatra.boom.enums.FeedType.Companion FeedType) {
        // All three setters follow one pattern: store the value, set its bit (0x4 here, 0x8 for
        // the listener, 0x10 for the detail), notify observers of this binding, then request a
        // rebind. For example, setFeedType alone leaves 0x4, which only the 0x24 mask matches, so
        // only issueCard.setFeedType runs.
        this.mFeedType = FeedType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.companion);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setFeedbackDetail(@androidx.annotation.Nullable com.dalvatra.boom.model.FeedbackDetailRes FeedbackDetail) {
        this.mFeedbackDetail = FeedbackDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.feedbackDetail);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the three included bindings so that they observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        replyCard.setLifecycleOwner(lifecycleOwner);
        issueCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the issue card and 1 is the reply card. Any other id returns false, so
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onIssueCardChanged((com.dalvatra.boom.databinding.FeedIssueCardBinding) object, fieldId);
            case 1 :
                return onReplyCardChanged((com.dalvatra.boom.databinding.FeedReplyCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. The bit it sets (0x1, or 0x2 for the reply
     * card) appears in none of the masks in executeBindings, so the resulting pass only re-runs
     * the included bindings at its end.
     */
    private boolean onIssueCardChanged(com.dalvatra.boom.databinding.FeedIssueCardBinding IssueCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplyCardChanged(com.dalvatra.boom.databinding.FeedReplyCardBinding ReplyCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter called while binding is under
        // way sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int feedbackDetailHasReplyViewsGoneViewsVISIBLE = 0;
        boolean feedbackDetailHasReply = false;
        com.dalvatra.boom.enums.FeedType.Companion feedType = mFeedType;
        android.view.View.OnClickListener clickListener = mClickListener;
        int feedbackDetailHasReplyViewsVISIBLEViewsGone = 0;
        com.dalvatra.boom.model.FeedbackDetailRes feedbackDetail = mFeedbackDetail;
        com.dalvatra.boom.model.FeedbackReplyRes feedbackDetailReplyRes = null;

        // 0x30 means the detail changed or a full rebind is due. With a null detail, hasReply
        // stays false and replyRes stays null.
        if ((dirtyFlags & 0x30L) != 0) {



                    // read feedbackDetail.hasReply()
                    if (feedbackDetail != null) {
                        // read feedbackDetail.hasReply()
                        feedbackDetailHasReply = feedbackDetail.hasReply();
                        // read feedbackDetail.replyRes
                        feedbackDetailReplyRes = feedbackDetail.getReplyRes();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(feedbackDetailHasReply) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read feedbackDetail.hasReply() ? View.GONE : View.VISIBLE
                feedbackDetailHasReplyViewsGoneViewsVISIBLE = feedbackDetailHasReply ? android.view.View.GONE : android.view.View.VISIBLE;
                // read feedbackDetail.hasReply() ? View.VISIBLE : View.GONE
                feedbackDetailHasReplyViewsVISIBLEViewsGone = feedbackDetailHasReply ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // When hasReply is true, the reply card becomes VISIBLE and detailLayout GONE; when false,
        // the reverse happens, so only one of the two is shown. A null detail therefore hides the
        // reply card and passes null to the issue card.
        if ((dirtyFlags & 0x30L) != 0) {
            this.replyCard.getRoot().setVisibility(feedbackDetailHasReplyViewsVISIBLEViewsGone);
            this.replyCard.setFeedbackReply(feedbackDetailReplyRes);
            this.issueCard.setFeedbackDetail(feedbackDetail);
            this.detailLayout.setVisibility(feedbackDetailHasReplyViewsGoneViewsVISIBLE);
        }
        // The feed type goes to the issue card when it changed (0x4) or when a full rebind is due.
        if ((dirtyFlags & 0x24L) != 0) {
            this.issueCard.setFeedType(feedType);
        }
        // The click listener becomes the title's click handler when bit 0x8 or the full-rebind bit
        // is set.
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleBinding.setClickHandler(clickListener);
        }
        // Applied only on a full-rebind pass: the title string from resources and the corner
        // styling of detailLayout.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleBinding.setTitle(getRoot().getResources().getString(R.string.feed_detail));
            SkinBindingAdaptersKt.setCustomCorner(this.detailLayout, true, false, false);
        }
        // The included bindings are flushed last so the values just set on them take effect in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(replyCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(issueCard);
    }
}
