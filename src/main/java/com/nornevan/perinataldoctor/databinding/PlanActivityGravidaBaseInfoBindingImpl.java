/*
 * Keeps the gravida base-info screen and its presenter in sync in both directions. Changes to the
 * presenter's observable fields set bits in mDirtyFlags, and executeBindings copies the changed
 * values into the text fields, the switch and the visibility of views. Edits typed into those
 * views flow back through the inverse listeners into the same fields. The listeners and the click
 * callback are attached in the pass that follows invalidateAll. The included toolbar binding,
 * title, is invalidated, rebound and given a lifecycle owner alongside this one.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlanActivityGravidaBaseInfoBindingImpl extends PlanActivityGravidaBaseInfoBinding implements com.nornevan.perinataldoctor.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts pulled in through include tags; mapBindings reads it to fill the
     * bindings array passed to the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: indices 0 to 9 hold views from this layout and index 10 holds the
        // included toolbar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Under the root (slot 0) one layout is included, and its binding is stored in slot 10,
        // which the constructor passes to the base class as title.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_center_title_black_common"},
            new int[] {10},
            new int[] {com.nornevan.perinataldoctor.R.layout.toolbar_center_title_black_common});
        // No views are collected by id alone, so the bindings array holds only the numbered slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    /**
     * Each mboundViewN is bindings[N] from mapBindings; the views with no field of their own here
     * are reached through the base class.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView7;
    @NonNull
    private final android.widget.EditText mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the age EditText's text changes and copies that text into viewModel.ageText.
        // If either the presenter or the field is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.ageText.get()
            //         is viewModel.ageText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.ageText
            StringObservableField viewModelAgeText = null;
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ageText != null
            boolean viewModelAgeTextJavaLangObjectNull = false;



            // A presenter is set only through setViewModel, so any edit made before that has
            // nowhere to go and is dropped here.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAgeText = viewModel.ageText;

                viewModelAgeTextJavaLangObjectNull = (viewModelAgeText) != (null);
                if (viewModelAgeTextJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelAgeText, which sets flag 0x10 and
                    // asks for a rebind. That pass writes the same text back, and
                    // TextViewBindingAdapter.setText skips text equal to what the view already
                    // shows, so the loop stops there.
                    viewModelAgeText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the age listener: it copies the gestational-week EditText (slot 3) into
        // viewModel.gestationalWeek when the presenter and the field are both non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.gestationalWeek.get()
            //         is viewModel.gestationalWeek.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.gestationalWeek
            StringObservableField viewModelGestationalWeek = null;
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.gestationalWeek != null
            boolean viewModelGestationalWeekJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGestationalWeek = viewModel.gestationalWeek;

                viewModelGestationalWeekJavaLangObjectNull = (viewModelGestationalWeek) != (null);
                if (viewModelGestationalWeekJavaLangObjectNull) {




                    viewModelGestationalWeek.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText in slot 5 into viewModel.maternityHistory, guarding against a null
        // presenter and a null field in the same way.
        @Override
        public void onChange() {
            // Inverse of viewModel.maternityHistory.get()
            //         is viewModel.maternityHistory.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.maternityHistory != null
            boolean viewModelMaternityHistoryJavaLangObjectNull = false;
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
            // viewModel.maternityHistory
            StringObservableField viewModelMaternityHistory = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMaternityHistory = viewModel.maternityHistory;

                viewModelMaternityHistoryJavaLangObjectNull = (viewModelMaternityHistory) != (null);
                if (viewModelMaternityHistoryJavaLangObjectNull) {




                    viewModelMaternityHistory.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText in slot 6 into viewModel.pastHistory; a null presenter or field
        // leaves the model unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.pastHistory.get()
            //         is viewModel.pastHistory.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel.pastHistory
            StringObservableField viewModelPastHistory = null;
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pastHistory != null
            boolean viewModelPastHistoryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPastHistory = viewModel.pastHistory;

                viewModelPastHistoryJavaLangObjectNull = (viewModelPastHistory) != (null);
                if (viewModelPastHistoryJavaLangObjectNull) {




                    viewModelPastHistory.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch in slot 7 is toggled and stores its checked state in
        // viewModel.highRiskFactorsChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.highRiskFactorsChecked.get()
            //         is viewModel.highRiskFactorsChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // viewModel.highRiskFactorsChecked
            BooleanObservableField viewModelHighRiskFactorsChecked = null;
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
            // viewModel.highRiskFactorsChecked != null
            boolean viewModelHighRiskFactorsCheckedJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHighRiskFactorsChecked = viewModel.highRiskFactorsChecked;

                viewModelHighRiskFactorsCheckedJavaLangObjectNull = (viewModelHighRiskFactorsChecked) != (null);
                if (viewModelHighRiskFactorsCheckedJavaLangObjectNull) {




                    viewModelHighRiskFactorsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText in slot 9 into viewModel.otherFactors under the same null guards.
        @Override
        public void onChange() {
            // Inverse of viewModel.otherFactors.get()
            //         is viewModel.otherFactors.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel.otherFactors != null
            boolean viewModelOtherFactorsJavaLangObjectNull = false;
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
            // viewModel.otherFactors
            StringObservableField viewModelOtherFactors = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtherFactors = viewModel.otherFactors;

                viewModelOtherFactorsJavaLangObjectNull = (viewModelOtherFactors) != (null);
                if (viewModelOtherFactorsJavaLangObjectNull) {




                    viewModelOtherFactors.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPregnancyModeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the text of tvPregnancyMode into viewModel.pregnancyMode. tvPregnancyMode also
        // carries the click callback that opens the presenter's mode dialog.
        @Override
        public void onChange() {
            // Inverse of viewModel.pregnancyMode.get()
            //         is viewModel.pregnancyMode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPregnancyMode);
            // localize variables for thread safety
            // viewModel.pregnancyMode
            StringObservableField viewModelPregnancyMode = null;
            // viewModel
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pregnancyMode != null
            boolean viewModelPregnancyModeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPregnancyMode = viewModel.pregnancyMode;

                viewModelPregnancyModeJavaLangObjectNull = (viewModelPregnancyMode) != (null);
                if (viewModelPregnancyModeJavaLangObjectNull) {




                    viewModelPregnancyMode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * One bit per source, as set out in the flag mapping at the end of the class. It starts at -1
     * (every bit set) until the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills an array of 11 slots using the include
     * table; the private constructor then takes each view from its slot.
     */
    public PlanActivityGravidaBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlanActivityGravidaBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of observable slots, matching local field ids 0 to 9 in
        // onFieldChange. Slots 8, 10 and 4 become the base class's RecyclerView, title binding and
        // TextView.
        super(bindingComponent, root, 10
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on the view once it has been located, so it does not stay on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.rvHighRiskFactors.setTag(null);
        this.tvPregnancyMode.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, in which views are filled and listeners are attached.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and of the included toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 11 is set, yet every branch mask in executeBindings includes 0x800.
                // For example, 0x800 & 0xc10 is nonzero, so the age text is refreshed along with
                // every other value, and the listener block runs.
                mDirtyFlags = 0x800L;
        }
        // The toolbar has its own dirty flags, so it has to be invalidated separately or it would
        // keep stale values.
        title.invalidateAll();
        requestRebind();
    }

    /**
     * A pending change in either this binding or the included toolbar counts, so callers waiting
     * for a clean state also wait for the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets flag 0x400. Every field mask contains 0x400, so the next pass
     * re-reads every field and moves each observer registration onto the new presenter's fields.
     */
    @Override
    public void setViewModel(@Nullable com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With a null presenter, the next pass clears the texts, unchecks the switch, and sets
            // the visibility values to 0 through safeUnbox.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding itself that variable 1 changed, apart from the rebind
        // that follows.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar binding so that its lifecycle-aware bindings follow the
     * same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration in executeBindings, and each case turns that slot into its dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHighRiskFactorsVis((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPastHistory((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelGestationalWeek((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelPregnancyMode((StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAgeText((StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelContentVis((IntObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelMaternityHistory((StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelOtherFactors((StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelHighRiskFactorsChecked((BooleanObservableField) object, fieldId);
            case 9 :
                // Slot 9 is the included toolbar binding, which the base class registers through
                // setContainedBinding.
                return onChangeTitle((com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) object, fieldId);
        }
        // An unknown slot returns false, so no flag is set and no rebind is requested.
        return false;
    }
    /**
     * Only a fieldId of 0 sets the flag, here 0x1; any other property id returns false and the
     * views stay as they are. The other onChange methods below follow the same pattern with their
     * own bit.
     */
    private boolean onChangeViewModelHighRiskFactorsVis(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHighRiskFactorsVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPastHistory(StringObservableField ViewModelPastHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGestationalWeek(StringObservableField ViewModelGestationalWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPregnancyMode(StringObservableField ViewModelPregnancyMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgeText(StringObservableField ViewModelAgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVis(IntObservableField ViewModelContentVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaternityHistory(StringObservableField ViewModelMaternityHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherFactors(StringObservableField ViewModelOtherFactors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighRiskFactorsChecked(BooleanObservableField ViewModelHighRiskFactorsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the toolbar sets 0x200. No branch below reads that bit, so only
     * executeBindingsOn(title) does any work for it.
     */
    private boolean onChangeTitle(com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes only the views whose source bits are set in the snapshot, then runs the toolbar's
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAgeTextGet = null;
        java.lang.Integer viewModelContentVisGet = null;
        java.lang.String viewModelPastHistoryGet = null;
        java.lang.String viewModelMaternityHistoryGet = null;
        java.lang.Boolean viewModelHighRiskFactorsCheckedGet = null;
        java.lang.Integer viewModelHighRiskFactorsVisGet = null;
        java.lang.String viewModelGestationalWeekGet = null;
        StringObservableField viewModelPregnancyMode = null;
        java.lang.String viewModelPregnancyModeGet = null;
        IntObservableField viewModelContentVis = null;
        StringObservableField viewModelPastHistory = null;
        StringObservableField viewModelAgeText = null;
        java.lang.String viewModelOtherFactorsGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHighRiskFactorsVis = null;
        StringObservableField viewModelGestationalWeek = null;
        // The presenter is read once into a local variable, so the whole pass uses the same object
        // even if setViewModel runs at the same time.
        com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;
        StringObservableField viewModelMaternityHistory = null;
        BooleanObservableField viewModelHighRiskFactorsChecked = null;
        StringObservableField viewModelOtherFactors = null;
        int viewModelHighRiskFactorsVisViewVISIBLEViewGONE = 0;
        int viewModelContentVisGetFlagVISIBLEViewGONE = 0;
        boolean viewModelHighRiskFactorsCheckedGetSafeUnbox = false;

        // 0xdff covers bits 0 to 8, 10 and 11 but not 0x200. A pass caused only by the toolbar
        // skips every presenter read.
        if ((dirtyFlags & 0xdffL) != 0) {


            // For example, dirtyFlags 0x1 matches only this branch and the visibility block of
            // mboundView9 and rvHighRiskFactors further down; 0x400 or 0x800 match every branch.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highRiskFactorsVis
                        viewModelHighRiskFactorsVis = viewModel.highRiskFactorsVis;
                    }
                    // This is called even when the field is null, so a registration left on a
                    // previous presenter's field is dropped and the slot-0 observer follows the
                    // current field.
                    updateRegistration(0, viewModelHighRiskFactorsVis);


                    // safeUnbox turns a null Integer, whether from a null field or a null value,
                    // into 0.
                    if (viewModelHighRiskFactorsVis != null) {
                        // read viewModel.highRiskFactorsVis.get()
                        viewModelHighRiskFactorsVisGet = viewModelHighRiskFactorsVis.get();
                    }


                    // read safeUnbox(viewModel.highRiskFactorsVis.get())
                    viewModelHighRiskFactorsVisViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHighRiskFactorsVisGet);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pastHistory
                        viewModelPastHistory = viewModel.pastHistory;
                    }
                    // Each of the following branches registers its field under the slot that
                    // onFieldChange maps back to the same bit: pastHistory 1, gestationalWeek 2,
                    // pregnancyMode 3, ageText 4, contentVis 5, maternityHistory 6, otherFactors
                    // 7, highRiskFactorsChecked 8.
                    updateRegistration(1, viewModelPastHistory);


                    if (viewModelPastHistory != null) {
                        // read viewModel.pastHistory.get()
                        viewModelPastHistoryGet = viewModelPastHistory.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gestationalWeek
                        viewModelGestationalWeek = viewModel.gestationalWeek;
                    }
                    updateRegistration(2, viewModelGestationalWeek);


                    if (viewModelGestationalWeek != null) {
                        // read viewModel.gestationalWeek.get()
                        viewModelGestationalWeekGet = viewModelGestationalWeek.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pregnancyMode
                        viewModelPregnancyMode = viewModel.pregnancyMode;
                    }
                    updateRegistration(3, viewModelPregnancyMode);


                    if (viewModelPregnancyMode != null) {
                        // read viewModel.pregnancyMode.get()
                        viewModelPregnancyModeGet = viewModelPregnancyMode.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageText
                        viewModelAgeText = viewModel.ageText;
                    }
                    updateRegistration(4, viewModelAgeText);


                    if (viewModelAgeText != null) {
                        // read viewModel.ageText.get()
                        viewModelAgeTextGet = viewModelAgeText.get();
                    }
            }
            // The content visibility is unboxed the same way, so a missing presenter or value
            // yields 0.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVis
                        viewModelContentVis = viewModel.contentVis;
                    }
                    updateRegistration(5, viewModelContentVis);


                    if (viewModelContentVis != null) {
                        // read viewModel.contentVis.get()
                        viewModelContentVisGet = viewModelContentVis.get();
                    }


                    // read safeUnbox(viewModel.contentVis.get())
                    viewModelContentVisGetFlagVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisGet);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maternityHistory
                        viewModelMaternityHistory = viewModel.maternityHistory;
                    }
                    updateRegistration(6, viewModelMaternityHistory);


                    if (viewModelMaternityHistory != null) {
                        // read viewModel.maternityHistory.get()
                        viewModelMaternityHistoryGet = viewModelMaternityHistory.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherFactors
                        viewModelOtherFactors = viewModel.otherFactors;
                    }
                    updateRegistration(7, viewModelOtherFactors);


                    if (viewModelOtherFactors != null) {
                        // read viewModel.otherFactors.get()
                        viewModelOtherFactorsGet = viewModelOtherFactors.get();
                    }
            }
            // 0xd00 is 0x100 plus the presenter and invalidate bits; a null Boolean unboxes to
            // false, which leaves the switch unchecked.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highRiskFactorsChecked
                        viewModelHighRiskFactorsChecked = viewModel.highRiskFactorsChecked;
                    }
                    updateRegistration(8, viewModelHighRiskFactorsChecked);


                    if (viewModelHighRiskFactorsChecked != null) {
                        // read viewModel.highRiskFactorsChecked.get()
                        viewModelHighRiskFactorsCheckedGet = viewModelHighRiskFactorsChecked.get();
                    }


                    // read safeUnbox(viewModel.highRiskFactorsChecked.get())
                    viewModelHighRiskFactorsCheckedGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHighRiskFactorsCheckedGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {

            // The value read from contentVis is applied as the NestedScrollView's visibility
            // without any mapping.
            this.mboundView1.setVisibility(viewModelContentVisGetFlagVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // A null string from a missing field or value is handed to the adapter, which clears
            // the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAgeTextGet);
        }
        // This block runs only when flag 11 is set, that is on a pass after invalidateAll.
        // Ordinary data changes do not re-attach the watchers.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            // Sets the switch's change listener to the inverse listener, with no extra listener
            // alongside it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            // The click reaches _internalCallbackOnClick through mCallback4, which was built with
            // source id 1.
            this.tvPregnancyMode.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPregnancyMode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPregnancyModeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGestationalWeekGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMaternityHistoryGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPastHistoryGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Skipped when the value is unchanged, so the switch's inverse listener is not
            // triggered again in the same pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelHighRiskFactorsCheckedGetSafeUnbox);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelOtherFactorsGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // highRiskFactorsVis drives two views at once, the free-text field in slot 9 and the
            // high-risk-factor list, so they always share one visibility.
            this.mboundView9.setVisibility(viewModelHighRiskFactorsVisViewVISIBLEViewGONE);
            this.rvHighRiskFactors.setVisibility(viewModelHighRiskFactorsVisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPregnancyMode, viewModelPregnancyModeGet);
        }
        // Runs last so that the included toolbar is brought up to date in the same pass as this
        // layout.
        executeBindingsOn(title);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter viewModel = mViewModel;



        // sourceId is never read; the click opens the presenter's mode dialog, and a click before
        // setViewModel does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showModeDialog();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.highRiskFactorsVis
        flag 1 (0x2L): viewModel.pastHistory
        flag 2 (0x4L): viewModel.gestationalWeek
        flag 3 (0x8L): viewModel.pregnancyMode
        flag 4 (0x10L): viewModel.ageText
        flag 5 (0x20L): viewModel.contentVis
        flag 6 (0x40L): viewModel.maternityHistory
        flag 7 (0x80L): viewModel.otherFactors
        flag 8 (0x100L): viewModel.highRiskFactorsChecked
        flag 9 (0x200L): title
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
