/*
 * Keeps the time and description EditTexts of a treatment process form in step with two
 * StringObservableField fields of the presenter, and hosts the included toolbar binding.
 * setViewModel and field changes set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then snapshots those bits, reads only the fields they select, re-registers
 * observation on the current field objects and pushes the text into the views. In the other
 * direction, a TextWatcher on each EditText feeds the typed text back into the matching field,
 * whose change in turn marks the bits again.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevan.perinataldoctor.BR;

/**
 * Binds the treatment process form both ways to an EditTreatmentProcessPresenter: the time and the
 * description EditTexts show the presenter's fields, and every edit is written back into them,
 * which is what re-checks the save button.
 */
public class PlanActivityEditTreatmentProcessBindingImpl extends PlanActivityEditTreatmentProcessBinding {

    /**
     * Describes the included toolbar layout so that mapBindings places its binding in slot 3 of
     * the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, the time and text EditTexts 1 and 2 (bound by tag), the toolbar 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include belongs to the root at index 0; the constructor later casts slot 3 to the
        // toolbar binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_center_title_black_common"},
            new int[] {3},
            new int[] {com.nornevan.perinataldoctor.R.layout.toolbar_center_title_black_common});
        // No view is looked up by id; each bound view is located by its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in the time EditText and reads its current text as a String.
        // With no presenter or no field, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.treatmentProcessTime.get()
            //         is viewModel.treatmentProcessTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditTreatmentProcessPresenter viewModel = mViewModel;
            // viewModel.treatmentProcessTime
            StringObservableField viewModelTreatmentProcessTime = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.treatmentProcessTime != null
            boolean viewModelTreatmentProcessTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTreatmentProcessTime = viewModel.treatmentProcessTime;

                viewModelTreatmentProcessTimeJavaLangObjectNull = (viewModelTreatmentProcessTime) != (null);
                if (viewModelTreatmentProcessTimeJavaLangObjectNull) {




                    // Setting the field notifies its observers, which sets bit 0x1 and schedules a
                    // rebind. TextViewBindingAdapter.setText skips text equal to what is shown, so
                    // this echo neither loops nor resets the cursor.
                    viewModelTreatmentProcessTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the time listener, but for the description EditText and the treatmentProcessText
     * field (local field 1).
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.treatmentProcessText.get()
            //         is viewModel.treatmentProcessText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditTreatmentProcessPresenter viewModel = mViewModel;
            // viewModel.treatmentProcessText
            StringObservableField viewModelTreatmentProcessText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.treatmentProcessText != null
            boolean viewModelTreatmentProcessTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTreatmentProcessText = viewModel.treatmentProcessText;

                viewModelTreatmentProcessTextJavaLangObjectNull = (viewModelTreatmentProcessText) != (null);
                if (viewModelTreatmentProcessTextJavaLangObjectNull) {




                    viewModelTreatmentProcessText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an array of 4 slots, using the include table and
     * the tags.
     */
    public PlanActivityEditTreatmentProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array comes from mapBindings. Its indices must match the tag numbers and the
     * include slot.
     */
    private PlanActivityEditTreatmentProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: ids 0 to 1 are presenter fields and id 2 is the title binding.
        super(bindingComponent, root, 3
            , (com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        // Each bound view's tag is cleared once it is located, so the layout tags do not remain on
        // the views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read mask in executeBindings includes this bit, and it alone installs the
                // listeners.
                mDirtyFlags = 0x10L;
        }
        // Without this, the toolbar's own bindings would not refresh on a full invalidate.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, or if the toolbar has work queued.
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
        // Only the viewModel id is accepted. Any other id returns false, so a caller can tell that
        // the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditTreatmentProcessPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditTreatmentProcessPresenter viewModel) {
        // Assigned before the dirty bit is set, so the next executeBindings reads the new
        // presenter.
        this.mViewModel = viewModel;
        synchronized(this) {
            // This bit is in every field mask, so a new presenter re-reads every field and moves
            // each registration onto the new presenter's fields.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's viewModel property hear of the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration indices in executeBindings (0 and 1) and the
        // title's registration (2). A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTreatmentProcessTime((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTreatmentProcessText((StringObservableField) object, fieldId);
            case 2 :
                return onChangeTitle((com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTreatmentProcessTime(StringObservableField ViewModelTreatmentProcessTime, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any other property id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTreatmentProcessText(StringObservableField ViewModelTreatmentProcessText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is outside every mask in executeBindings; it only makes
                    // hasPendingBindings true. The toolbar refreshes itself through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change that arrives mid-bind sets a
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringObservableField viewModelTreatmentProcessTime = null;
        java.lang.String viewModelTreatmentProcessTimeGet = null;
        StringObservableField viewModelTreatmentProcessText = null;
        java.lang.String viewModelTreatmentProcessTextGet = null;
        com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditTreatmentProcessPresenter viewModel = mViewModel;

        // Every bit but the title's: a change in the toolbar alone reads nothing here.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x10 (full invalidate), 0x8 (new presenter) and 0x1 (time field changed).
            // For example, after a time change, 0x1 & 0x19 is nonzero, so the time is read, while
            // 0x1 & 0x1a is zero and the description is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.treatmentProcessTime
                        viewModelTreatmentProcessTime = viewModel.treatmentProcessTime;
                    }
                    // Moves observation onto the current time field object, or drops it when that
                    // object is null, so a later set() on the field reaches onFieldChange case 0.
                    updateRegistration(0, viewModelTreatmentProcessTime);


                    // With no presenter or no field, the value stays null and null is what gets
                    // passed to setText.
                    if (viewModelTreatmentProcessTime != null) {
                        // read viewModel.treatmentProcessTime.get()
                        viewModelTreatmentProcessTimeGet = viewModelTreatmentProcessTime.get();
                    }
            }

            // 0x1a is 0x10, 0x8 and 0x2 (description changed). For example, a new presenter sets
            // 0x8, which matches both masks, so both fields are re-read.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.treatmentProcessText
                        viewModelTreatmentProcessText = viewModel.treatmentProcessText;
                    }
                    // Same as above for local field 1. This keeps the observation on the new
                    // presenter's description field.
                    updateRegistration(1, viewModelTreatmentProcessText);


                    if (viewModelTreatmentProcessText != null) {
                        // read viewModel.treatmentProcessText.get()
                        viewModelTreatmentProcessTextGet = viewModelTreatmentProcessText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs under the same mask as the read above, so the text set here is always the value
            // read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTreatmentProcessTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Description text uses the same mask pairing as the read, via 0x1a.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTreatmentProcessTextGet);
        }
        // Only a full invalidate installs the listeners, so they are not stacked again on each
        // field change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change callback is supplied. The three nulls leave the before-change,
            // on-change and after-change hooks unset, and the inverse listener receives every
            // edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // The toolbar binds after this binding's own views, on every pass, whether or not bit 0x4
        // was set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.treatmentProcessTime
        flag 1 (0x2L): viewModel.treatmentProcessText
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
