/*
 * Keeps three EditTexts of the monitoring record form in step with three string fields of an
 * EditMonitorHistoryPresenter, in both directions. Presenter field changes set dirty bits through
 * onFieldChange, and executeBindings re-reads only the fields whose bit masks match, then pushes
 * their text into the views. Edits typed into a view run the matching inverse listener, which
 * writes the text back into the presenter field. The dirty bits in mDirtyFlags are shared by every
 * method here and are always read and changed under the binding's own lock. The contained toolbar
 * binding is invalidated, given the lifecycle owner and rebound alongside this binding.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevan.perinataldoctor.BR;

/**
 * Binds the monitoring record form both ways to an EditMonitorHistoryPresenter: the time, the
 * abnormality type and the result EditTexts show its fields and write each edit back. The image
 * grid is only found by id; the activity fills it.
 */
public class PlanActivityEditMonitorHistoryBindingImpl extends PlanActivityEditMonitorHistoryBinding {

    /**
     * Declares the toolbar layout included at the root, slot 0, and has mapBindings place its
     * binding in slot 4 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, the three EditTexts 1 to 3 (bound by tag), the toolbar 4 and the id-only
        // image grid 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_center_title_black_common"},
            new int[] {4},
            new int[] {com.nornevan.perinataldoctor.R.layout.toolbar_center_title_black_common});
        // Views that carry no binding tag are found by id instead; only the image grid is looked
        // up this way, into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nornevan.perinataldoctor.R.id.ninegridview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three EditTexts in slots 1 to 3 hold the time, the abnormality type and the result, in
     * that order.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user changes the time text. It reads the current text and stores it in
        // viewModel.timeText. If no presenter is set, or its field is null, the edit is simply not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.timeText.get()
            //         is viewModel.timeText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter viewModel = mViewModel;
            // viewModel.timeText
            StringObservableField viewModelTimeText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.timeText != null
            boolean viewModelTimeTextJavaLangObjectNull = false;



            // mViewModel is read once into a local, so a presenter swapped in while this runs does
            // not split the null check from the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTimeText = viewModel.timeText;

                viewModelTimeTextJavaLangObjectNull = (viewModelTimeText) != (null);
                if (viewModelTimeTextJavaLangObjectNull) {




                    // Storing the value lets the field report a change, which sets bit 0x1 and
                    // schedules a rebind. That rebind writes the same text back, and setText
                    // returns early when the text is unchanged, so the two directions do not loop.
                    viewModelTimeText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the time listener, for the abnormality type EditText and
     * viewModel.exceptionType.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.exceptionType.get()
            //         is viewModel.exceptionType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter viewModel = mViewModel;
            // viewModel.exceptionType
            StringObservableField viewModelExceptionType = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.exceptionType != null
            boolean viewModelExceptionTypeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExceptionType = viewModel.exceptionType;

                viewModelExceptionTypeJavaLangObjectNull = (viewModelExceptionType) != (null);
                if (viewModelExceptionTypeJavaLangObjectNull) {




                    viewModelExceptionType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the time listener, for the result EditText and viewModel.resultText.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.resultText.get()
            //         is viewModel.resultText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter viewModel = mViewModel;
            // viewModel.resultText
            StringObservableField viewModelResultText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.resultText != null
            boolean viewModelResultTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelResultText = viewModel.resultText;

                viewModelResultTextJavaLangObjectNull = (viewModelResultText) != (null);
                if (viewModelResultTextJavaLangObjectNull) {




                    viewModelResultText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PlanActivityEditMonitorHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns six slots filled by tag, by include
        // and by id; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanActivityEditMonitorHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: ids 0 to 2 are presenter fields and id 3 is the title binding.
        super(bindingComponent, root, 4
            , (com.lwkandroid.widget.ngv.NineGridView) bindings[5]
            , (com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) bindings[4]
            );
        // The tags were needed only to find the views; each view is now held in a field, so its
        // tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read mask in executeBindings includes this bit, and it alone installs the
                // listeners.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so a full refresh also redraws the title.
        title.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several changes made
        // together are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set or if the toolbar still has
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter viewModel) {
        // A null presenter is allowed. The next bind then unregisters all three fields and sets
        // each EditText to null text.
        this.mViewModel = viewModel;
        synchronized(this) {
            // This bit is in every field mask, so a new presenter re-reads every field and moves
            // each registration onto the new presenter's fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's own viewModel property that it changed; the view
        // refresh itself comes from the dirty bit and the rebind request.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration: 0 to 2 for the
        // presenter fields, 3 for the toolbar binding. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeText((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionType((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelResultText((StringObservableField) object, fieldId);
            case 3 :
                return onChangeTitle((com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(StringObservableField ViewModelTimeText, int fieldId) {
        // Only a whole-object change notification marks the field dirty; a change reported for any
        // other property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionType(StringObservableField ViewModelExceptionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultText(StringObservableField ViewModelResultText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringObservableField viewModelTimeText = null;
        java.lang.String viewModelTimeTextGet = null;
        StringObservableField viewModelExceptionType = null;
        java.lang.String viewModelExceptionTypeGet = null;
        StringObservableField viewModelResultText = null;
        java.lang.String viewModelResultTextGet = null;
        com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter viewModel = mViewModel;

        // Every bit but the title's: a change in the toolbar alone reads nothing here.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: editing the time in the presenter sets only 0x1. 0x1 & 0x31 is nonzero, but
            // 0x1 & 0x32 and 0x1 & 0x34 are zero, so only the time field is re-read and only the
            // time EditText is set. A new presenter sets 0x10, which passes all three masks.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.timeText;
                    }
                    // Registers this binding on the current field under index 0, so that field's
                    // changes reach onFieldChange case 0. A null field removes the earlier
                    // registration.
                    updateRegistration(0, viewModelTimeText);


                    // A null field leaves the text null, and setText then shows an empty EditText.
                    if (viewModelTimeText != null) {
                        // read viewModel.timeText.get()
                        viewModelTimeTextGet = viewModelTimeText.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionType
                        viewModelExceptionType = viewModel.exceptionType;
                    }
                    updateRegistration(1, viewModelExceptionType);


                    if (viewModelExceptionType != null) {
                        // read viewModel.exceptionType.get()
                        viewModelExceptionTypeGet = viewModelExceptionType.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultText
                        viewModelResultText = viewModel.resultText;
                    }
                    updateRegistration(2, viewModelResultText);


                    if (viewModelResultText != null) {
                        // read viewModel.resultText.get()
                        viewModelResultTextGet = viewModelResultText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // setText compares the new text with what is shown and skips the update when they
            // match, so the cursor is not reset while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelExceptionTypeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelResultTextGet);
        }
        // Only a full invalidate installs the listeners, so they are not stacked again on each
        // field change.
        if ((dirtyFlags & 0x20L) != 0) {

            // All three listeners are attached together, each routing its view's text changes to
            // the matching inverse listener above; none of the before, on or after callbacks is
            // used.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeText
        flag 1 (0x2L): viewModel.exceptionType
        flag 2 (0x4L): viewModel.resultText
        flag 3 (0x8L): title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
