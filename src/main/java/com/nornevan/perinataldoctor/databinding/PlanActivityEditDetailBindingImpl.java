/*
 * Keeps the plan overview views in step with a PlanEditDetailPresenter through one 24-bit dirty
 * mask. setViewModel and invalidateAll set a high bit and ask for a rebind. executeBindings then
 * takes and clears the bits, re-reads only the presenter fields whose masks match, registers a
 * listener on each field it reads, and writes the matching views. A later change to a registered
 * field comes back through onFieldChange, which sets that field's own bit, so the next pass
 * touches just its view. The included toolbar binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevan.perinataldoctor.BR;

/**
 * Shows a PlanEditDetailPresenter one way: the plan name, the gravida rows with their own
 * visibilities, and the add/edit labels of the four sections. Taps on the name and on the section
 * labels go back to the presenter. Each observable field has one bit in mDirtyFlags, listed in the
 * flag mapping at the bottom of the file.
 */
public class PlanActivityEditDetailBindingImpl extends PlanActivityEditDetailBinding implements com.nornevan.perinataldoctor.generated.callback.OnClickListener.Listener {

    /**
     * Built once for the class in the static block and handed to mapBindings by the public
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: root 0, the bound views 1 to 21 in document order (each gravida row is a row 2k+5
        // with its value 2k+6), and the included toolbar 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Only the root, slot 0, has an include. The toolbar comes in as a binding built from its
        // own layout rather than as a plain view, which is why bindings[22] is later cast to a
        // binding type and not to a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_center_title_black_common"},
            new int[] {22},
            new int[] {com.nornevan.perinataldoctor.R.layout.toolbar_center_title_black_common});
        // No view is found by id alone, since every numbered view takes part in an expression, so
        // there is nothing to list here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The scroll view whose visibility follows contentVis, bit 1.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    /**
     * Shows titleText, bit 0. A tap runs source id 1, which calls createPlan.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows gravidaInfoEdit, bit 2. A tap runs source id 2, which calls editGravidaBaseInfo.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Its visibility follows gravidaInfoVis, bit 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Age row. Its visibility follows ageVis, bit 4, and its value text is mboundView6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Age value, set from age, bit 5.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Week row. Its visibility follows weekVis, bit 6, and its value text is mboundView8 (week,
     * bit 7).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Mode row. Its visibility follows modeVis, bit 8, and its value text is mboundView10 (mode,
     * bit 9).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Maternity history row. Its visibility follows bit 10, and its value text is mboundView12
     * (bit 11).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Past history row. Its visibility follows bit 12, and its value text is mboundView14 (bit
     * 13).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * High risk factors row. Its visibility follows bit 14, and its value text is mboundView16
     * (bit 15).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Other factors row. Its visibility follows bit 16, and its value text is mboundView18 (bit
     * 17).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows monitorInfoEdit, bit 18. A tap runs source id 3, which calls editMonitorInfo.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows treatmentInfoEdit, bit 19. A tap runs source id 4, which calls
     * editTreatmentProcessInfo.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Shows resultInfoEdit, bit 20. A tap runs source id 5, which calls editResult.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The five callbacks hold source ids 1 to 5 in declaration order; this one is id 2. They are
     * final and built once in the constructor, so every full invalidate attaches the same
     * instances again rather than new ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlanActivityEditDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 23 slots. The count has
        // to cover the highest slot used in the layout, or the casts in the private constructor
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot i always holds the view stored as mboundViewI, so each cast below depends only on the
     * slot numbering fixed by the layout and sIncludes.
     */
    private PlanActivityEditDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 observed local fields: ids 0 to 20 are presenter fields and id 21 is the title binding.
        super(bindingComponent, root, 22
            , (com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) bindings[22]
            );
        // Each bound view's tag is cleared once it has been located, and the same is done for
        // every view below, so no view keeps the tag the layout used to mark it for mapBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 1);
        // Every callback gets this binding as its listener together with a source id. The ids have
        // to match the case labels in _internalCallbackOnClick, or a tap would run another
        // section's action.
        mCallback6 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 5);
        // This first pass leaves only bit 23 set, so the first executeBindings reads all 21
        // presenter fields, registers each of them and attaches the click listeners. The all-ones
        // start value of mDirtyFlags is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment drops any pending field bits. Nothing is lost by this, because bit 23
        // already makes every read and write block run on the next pass.
        synchronized(this) {
                // Every read mask in executeBindings includes this bit, and it alone installs the
                // listeners.
                mDirtyFlags = 0x800000L;
        }
        // The toolbar is marked for a full refresh as well, so a full invalidate of this screen
        // also redraws the toolbar's content.
        title.invalidateAll();
        // This schedules a pass instead of binding at once, so several invalidations made before
        // the pass runs collapse into a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag test runs under the same lock as every bit setter, so it never sees a
        // half-written 64-bit value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; otherwise the answer is whatever the toolbar reports about
        // its own pending work.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id accepted; any other id returns false, telling the caller
        // this layout has no such variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter viewModel) {
        // The field is written outside the lock. executeBindings and the click handler each copy
        // mViewModel into a local once, so a single pass or a single tap always works with one
        // presenter.
        this.mViewModel = viewModel;
        synchronized(this) {
            // This bit is in every field mask, so a new presenter re-reads every field and moves
            // each registration onto the new presenter's fields.
            mDirtyFlags |= 0x400000L;
        }
        // Tells anyone observing this binding as an Observable that the presenter has changed.
        notifyPropertyChanged(BR.viewModel);
        // A null presenter is accepted. It makes every field read null, which blanks the texts
        // and, through safeUnbox, sets every bound visibility to 0, which is View.VISIBLE.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included toolbar on the same lifecycle as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id k maps to dirty bit 1 << k for k from 0 to 21, and the ids come from the
        // updateRegistration calls in executeBindings. A new field therefore needs a matching id,
        // case, handler, bit and mask. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelContentVis((IntObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelGravidaInfoEdit((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelGravidaInfoVis((IntObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAgeVis((IntObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelAge((StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelWeekVis((IntObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelWeek((StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelModeVis((IntObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelMode((StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelMaternityHistoryVis((IntObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelMaternityHistory((StringObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelPastHistoryVis((IntObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelPastHistory((StringObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelHighRiskFactorsVis((IntObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelHighRiskFactors((StringObservableField) object, fieldId);
            case 16 :
                return onChangeViewModelOtherFactorsVis((IntObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelOtherFactors((StringObservableField) object, fieldId);
            case 18 :
                return onChangeViewModelMonitorInfoEdit((StringObservableField) object, fieldId);
            case 19 :
                return onChangeViewModelTreatmentInfoEdit((StringObservableField) object, fieldId);
            case 20 :
                return onChangeViewModelResultInfoEdit((StringObservableField) object, fieldId);
            case 21 :
                return onChangeTitle((com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) object, fieldId);
        }
        // An id with no case is ignored and schedules nothing.
        return false;
    }
    private boolean onChangeViewModelTitleText(StringObservableField ViewModelTitleText, int fieldId) {
        // Only a change reported for the whole object (BR._all), which is what an ObservableField
        // reports when its value is set, marks the field dirty. Any other field id returns false
        // and leaves the view as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 reaches only the scroll view's visibility write.
     */
    private boolean onChangeViewModelContentVis(IntObservableField ViewModelContentVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGravidaInfoEdit(StringObservableField ViewModelGravidaInfoEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGravidaInfoVis(IntObservableField ViewModelGravidaInfoVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgeVis(IntObservableField ViewModelAgeVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: age.set on the presenter arrives here with BR._all and sets 0x20. The next pass
     * finds 0x20 inside 0xdfffff, runs only the block with mask 0xc00020, re-reads age, sets
     * mboundView6's text and leaves the listeners alone.
     */
    private boolean onChangeViewModelAge(StringObservableField ViewModelAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekVis(IntObservableField ViewModelWeekVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeek(StringObservableField ViewModelWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModeVis(IntObservableField ViewModelModeVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(StringObservableField ViewModelMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaternityHistoryVis(IntObservableField ViewModelMaternityHistoryVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaternityHistory(StringObservableField ViewModelMaternityHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPastHistoryVis(IntObservableField ViewModelPastHistoryVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPastHistory(StringObservableField ViewModelPastHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighRiskFactorsVis(IntObservableField ViewModelHighRiskFactorsVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighRiskFactors(StringObservableField ViewModelHighRiskFactors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherFactorsVis(IntObservableField ViewModelOtherFactorsVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherFactors(StringObservableField ViewModelOtherFactors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 reaches only mboundView19, whose click listener is not reinstalled by this change.
     */
    private boolean onChangeViewModelMonitorInfoEdit(StringObservableField ViewModelMonitorInfoEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTreatmentInfoEdit(StringObservableField ViewModelTreatmentInfoEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultInfoEdit(StringObservableField ViewModelResultInfoEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding Title, int fieldId) {
        // Bit 21 lies outside the 0xdfffff read mask, so a change in the toolbar reads no
        // presenter field. Only executeBindingsOn(title) at the end of the pass does any work for
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A field change that arrives during
        // this pass sets its bit again and leads to another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0 and are filled only inside the block whose mask matches. The
        // write blocks further down use the same masks, so a view is never written with a default
        // value that was not read.
        StringObservableField viewModelTitleText = null;
        java.lang.String viewModelTitleTextGet = null;
        IntObservableField viewModelContentVis = null;
        java.lang.Integer viewModelContentVisGet = null;
        int viewModelContentVisSafeUnbox = 0;
        StringObservableField viewModelGravidaInfoEdit = null;
        java.lang.String viewModelGravidaInfoEditGet = null;
        IntObservableField viewModelGravidaInfoVis = null;
        java.lang.Integer viewModelGravidaInfoVisGet = null;
        int viewModelGravidaInfoVisSafeUnbox = 0;
        IntObservableField viewModelAgeVis = null;
        java.lang.Integer viewModelAgeVisGet = null;
        int viewModelAgeVisSafeUnbox = 0;
        StringObservableField viewModelAge = null;
        java.lang.String viewModelAgeGet = null;
        IntObservableField viewModelWeekVis = null;
        java.lang.Integer viewModelWeekVisGet = null;
        int viewModelWeekVisSafeUnbox = 0;
        StringObservableField viewModelWeek = null;
        java.lang.String viewModelWeekGet = null;
        IntObservableField viewModelModeVis = null;
        java.lang.Integer viewModelModeVisGet = null;
        int viewModelModeVisSafeUnbox = 0;
        StringObservableField viewModelMode = null;
        java.lang.String viewModelModeGet = null;
        IntObservableField viewModelMaternityHistoryVis = null;
        java.lang.Integer viewModelMaternityHistoryVisGet = null;
        int viewModelMaternityHistoryVisSafeUnbox = 0;
        StringObservableField viewModelMaternityHistory = null;
        java.lang.String viewModelMaternityHistoryGet = null;
        IntObservableField viewModelPastHistoryVis = null;
        java.lang.Integer viewModelPastHistoryVisGet = null;
        int viewModelPastHistoryVisSafeUnbox = 0;
        StringObservableField viewModelPastHistory = null;
        java.lang.String viewModelPastHistoryGet = null;
        IntObservableField viewModelHighRiskFactorsVis = null;
        java.lang.Integer viewModelHighRiskFactorsVisGet = null;
        int viewModelHighRiskFactorsVisSafeUnbox = 0;
        StringObservableField viewModelHighRiskFactors = null;
        java.lang.String viewModelHighRiskFactorsGet = null;
        IntObservableField viewModelOtherFactorsVis = null;
        java.lang.Integer viewModelOtherFactorsVisGet = null;
        int viewModelOtherFactorsVisSafeUnbox = 0;
        StringObservableField viewModelOtherFactors = null;
        java.lang.String viewModelOtherFactorsGet = null;
        StringObservableField viewModelMonitorInfoEdit = null;
        java.lang.String viewModelMonitorInfoEditGet = null;
        StringObservableField viewModelTreatmentInfoEdit = null;
        java.lang.String viewModelTreatmentInfoEditGet = null;
        StringObservableField viewModelResultInfoEdit = null;
        java.lang.String viewModelResultInfoEditGet = null;
        // mViewModel is read once for the whole pass, so a setViewModel made during the pass
        // cannot mix values from two presenters.
        com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter viewModel = mViewModel;

        // Every bit but the title's: a change in the toolbar alone reads nothing here.
        if ((dirtyFlags & 0xdfffffL) != 0) {


            // 0xc00001 is bit 0 (titleText) plus bit 22 (new presenter) plus bit 23 (full
            // invalidate). Every field block has the form 0xc00000 | (1 << id), so a new presenter
            // or a full invalidate re-reads every field.
            if ((dirtyFlags & 0xc00001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    // This moves the id-0 listener onto the object just read and drops the
                    // listener on any earlier one; with no presenter it passes null and stops
                    // observing. Registering before calling get means a set made in between is
                    // either read now or reported later.
                    updateRegistration(0, viewModelTitleText);


                    // A null field leaves the text null, which setText shows as empty.
                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }

            if ((dirtyFlags & 0xc00002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVis
                        viewModelContentVis = viewModel.contentVis;
                    }
                    updateRegistration(1, viewModelContentVis);


                    // The safeUnbox call below turns a null Integer into 0, so a missing presenter
                    // or field makes the scroll view visible instead of causing a
                    // NullPointerException.
                    if (viewModelContentVis != null) {
                        // read viewModel.contentVis.get()
                        viewModelContentVisGet = viewModelContentVis.get();
                    }


                    // read safeUnbox(viewModel.contentVis.get())
                    viewModelContentVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisGet);
            }

            if ((dirtyFlags & 0xc00004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gravidaInfoEdit
                        viewModelGravidaInfoEdit = viewModel.gravidaInfoEdit;
                    }
                    updateRegistration(2, viewModelGravidaInfoEdit);


                    if (viewModelGravidaInfoEdit != null) {
                        // read viewModel.gravidaInfoEdit.get()
                        viewModelGravidaInfoEditGet = viewModelGravidaInfoEdit.get();
                    }
            }

            // Same pattern as contentVis: register first, read second, then unbox null to 0.
            if ((dirtyFlags & 0xc00008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gravidaInfoVis
                        viewModelGravidaInfoVis = viewModel.gravidaInfoVis;
                    }
                    updateRegistration(3, viewModelGravidaInfoVis);


                    if (viewModelGravidaInfoVis != null) {
                        // read viewModel.gravidaInfoVis.get()
                        viewModelGravidaInfoVisGet = viewModelGravidaInfoVis.get();
                    }


                    // read safeUnbox(viewModel.gravidaInfoVis.get())
                    viewModelGravidaInfoVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGravidaInfoVisGet);
            }

            if ((dirtyFlags & 0xc00010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageVis
                        viewModelAgeVis = viewModel.ageVis;
                    }
                    updateRegistration(4, viewModelAgeVis);


                    if (viewModelAgeVis != null) {
                        // read viewModel.ageVis.get()
                        viewModelAgeVisGet = viewModelAgeVis.get();
                    }


                    // read safeUnbox(viewModel.ageVis.get())
                    viewModelAgeVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgeVisGet);
            }

            if ((dirtyFlags & 0xc00020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.age
                        viewModelAge = viewModel.age;
                    }
                    updateRegistration(5, viewModelAge);


                    if (viewModelAge != null) {
                        // read viewModel.age.get()
                        viewModelAgeGet = viewModelAge.get();
                    }
            }

            // Each visibility block registers an IntObservableField and each text block a
            // StringObservableField; the casts in onFieldChange expect those same types for each
            // id.
            if ((dirtyFlags & 0xc00040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weekVis
                        viewModelWeekVis = viewModel.weekVis;
                    }
                    updateRegistration(6, viewModelWeekVis);


                    if (viewModelWeekVis != null) {
                        // read viewModel.weekVis.get()
                        viewModelWeekVisGet = viewModelWeekVis.get();
                    }


                    // read safeUnbox(viewModel.weekVis.get())
                    viewModelWeekVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWeekVisGet);
            }

            if ((dirtyFlags & 0xc00080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.week
                        viewModelWeek = viewModel.week;
                    }
                    updateRegistration(7, viewModelWeek);


                    if (viewModelWeek != null) {
                        // read viewModel.week.get()
                        viewModelWeekGet = viewModelWeek.get();
                    }
            }

            if ((dirtyFlags & 0xc00100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modeVis
                        viewModelModeVis = viewModel.modeVis;
                    }
                    updateRegistration(8, viewModelModeVis);


                    if (viewModelModeVis != null) {
                        // read viewModel.modeVis.get()
                        viewModelModeVisGet = viewModelModeVis.get();
                    }


                    // read safeUnbox(viewModel.modeVis.get())
                    viewModelModeVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModeVisGet);
            }

            if ((dirtyFlags & 0xc00200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.mode;
                    }
                    updateRegistration(9, viewModelMode);


                    if (viewModelMode != null) {
                        // read viewModel.mode.get()
                        viewModelModeGet = viewModelMode.get();
                    }
            }

            if ((dirtyFlags & 0xc00400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maternityHistoryVis
                        viewModelMaternityHistoryVis = viewModel.maternityHistoryVis;
                    }
                    updateRegistration(10, viewModelMaternityHistoryVis);


                    if (viewModelMaternityHistoryVis != null) {
                        // read viewModel.maternityHistoryVis.get()
                        viewModelMaternityHistoryVisGet = viewModelMaternityHistoryVis.get();
                    }


                    // read safeUnbox(viewModel.maternityHistoryVis.get())
                    viewModelMaternityHistoryVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaternityHistoryVisGet);
            }

            if ((dirtyFlags & 0xc00800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maternityHistory
                        viewModelMaternityHistory = viewModel.maternityHistory;
                    }
                    updateRegistration(11, viewModelMaternityHistory);


                    if (viewModelMaternityHistory != null) {
                        // read viewModel.maternityHistory.get()
                        viewModelMaternityHistoryGet = viewModelMaternityHistory.get();
                    }
            }

            if ((dirtyFlags & 0xc01000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pastHistoryVis
                        viewModelPastHistoryVis = viewModel.pastHistoryVis;
                    }
                    updateRegistration(12, viewModelPastHistoryVis);


                    if (viewModelPastHistoryVis != null) {
                        // read viewModel.pastHistoryVis.get()
                        viewModelPastHistoryVisGet = viewModelPastHistoryVis.get();
                    }


                    // read safeUnbox(viewModel.pastHistoryVis.get())
                    viewModelPastHistoryVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPastHistoryVisGet);
            }

            if ((dirtyFlags & 0xc02000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pastHistory
                        viewModelPastHistory = viewModel.pastHistory;
                    }
                    updateRegistration(13, viewModelPastHistory);


                    if (viewModelPastHistory != null) {
                        // read viewModel.pastHistory.get()
                        viewModelPastHistoryGet = viewModelPastHistory.get();
                    }
            }

            if ((dirtyFlags & 0xc04000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highRiskFactorsVis
                        viewModelHighRiskFactorsVis = viewModel.highRiskFactorsVis;
                    }
                    updateRegistration(14, viewModelHighRiskFactorsVis);


                    if (viewModelHighRiskFactorsVis != null) {
                        // read viewModel.highRiskFactorsVis.get()
                        viewModelHighRiskFactorsVisGet = viewModelHighRiskFactorsVis.get();
                    }


                    // read safeUnbox(viewModel.highRiskFactorsVis.get())
                    viewModelHighRiskFactorsVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHighRiskFactorsVisGet);
            }

            if ((dirtyFlags & 0xc08000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highRiskFactors
                        viewModelHighRiskFactors = viewModel.highRiskFactors;
                    }
                    updateRegistration(15, viewModelHighRiskFactors);


                    if (viewModelHighRiskFactors != null) {
                        // read viewModel.highRiskFactors.get()
                        viewModelHighRiskFactorsGet = viewModelHighRiskFactors.get();
                    }
            }

            if ((dirtyFlags & 0xc10000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherFactorsVis
                        viewModelOtherFactorsVis = viewModel.otherFactorsVis;
                    }
                    updateRegistration(16, viewModelOtherFactorsVis);


                    if (viewModelOtherFactorsVis != null) {
                        // read viewModel.otherFactorsVis.get()
                        viewModelOtherFactorsVisGet = viewModelOtherFactorsVis.get();
                    }


                    // read safeUnbox(viewModel.otherFactorsVis.get())
                    viewModelOtherFactorsVisSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherFactorsVisGet);
            }

            if ((dirtyFlags & 0xc20000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherFactors
                        viewModelOtherFactors = viewModel.otherFactors;
                    }
                    updateRegistration(17, viewModelOtherFactors);


                    if (viewModelOtherFactors != null) {
                        // read viewModel.otherFactors.get()
                        viewModelOtherFactorsGet = viewModelOtherFactors.get();
                    }
            }

            if ((dirtyFlags & 0xc40000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monitorInfoEdit
                        viewModelMonitorInfoEdit = viewModel.monitorInfoEdit;
                    }
                    updateRegistration(18, viewModelMonitorInfoEdit);


                    if (viewModelMonitorInfoEdit != null) {
                        // read viewModel.monitorInfoEdit.get()
                        viewModelMonitorInfoEditGet = viewModelMonitorInfoEdit.get();
                    }
            }

            if ((dirtyFlags & 0xc80000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.treatmentInfoEdit
                        viewModelTreatmentInfoEdit = viewModel.treatmentInfoEdit;
                    }
                    updateRegistration(19, viewModelTreatmentInfoEdit);


                    if (viewModelTreatmentInfoEdit != null) {
                        // read viewModel.treatmentInfoEdit.get()
                        viewModelTreatmentInfoEditGet = viewModelTreatmentInfoEdit.get();
                    }
            }

            // 0xd00000 is 0xc00000 | 0x100000 for bit 20. Its leading hex digit differs only
            // because bit 20 falls in the same hex digit as bits 22 and 23.
            if ((dirtyFlags & 0xd00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultInfoEdit
                        viewModelResultInfoEdit = viewModel.resultInfoEdit;
                    }
                    updateRegistration(20, viewModelResultInfoEdit);


                    if (viewModelResultInfoEdit != null) {
                        // read viewModel.resultInfoEdit.get()
                        viewModelResultInfoEditGet = viewModelResultInfoEdit.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00002L) != 0) {

            // Written under the same mask as the contentVis read block, so the value is always the
            // one just read. The int goes to setVisibility as it is.
            this.mboundView1.setVisibility(viewModelContentVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the one
            // already shown, so a full pass leaves unchanged labels alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGravidaInfoEditGet);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

            // Worked case: with gravidaInfoVis holding View.GONE, mboundView4 is hidden. If that
            // field is set to null, safeUnbox gives 0 and the view shows again on the next pass.
            this.mboundView4.setVisibility(viewModelGravidaInfoVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            this.mboundView5.setVisibility(viewModelAgeVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAgeGet);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

            this.mboundView7.setVisibility(viewModelWeekVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelWeekGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {

            this.mboundView9.setVisibility(viewModelModeVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelModeGet);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            this.mboundView11.setVisibility(viewModelMaternityHistoryVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelMaternityHistoryGet);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            this.mboundView13.setVisibility(viewModelPastHistoryVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelPastHistoryGet);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {

            this.mboundView15.setVisibility(viewModelHighRiskFactorsVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelHighRiskFactorsGet);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {

            this.mboundView17.setVisibility(viewModelOtherFactorsVisSafeUnbox);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelOtherFactorsGet);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelMonitorInfoEditGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelTreatmentInfoEditGet);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelResultInfoEditGet);
        }
        // Only a full invalidate installs the listeners, so they are not stacked again on each
        // field change.
        if ((dirtyFlags & 0x800000L) != 0) {

            // The targets match source ids 1 to 5 in order: title text, gravida label, then the
            // monitor, treatment and result labels. Only those five views get a listener.
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView19.setOnClickListener(mCallback7);
            this.mboundView20.setOnClickListener(mCallback8);
            this.mboundView21.setOnClickListener(mCallback9);
        }
        // Runs on every pass, including toolbar-only changes that skip every block above, so the
        // included layout is brought up to date together with this one.
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no presenter a click does nothing.
        switch(sourceId) {
            // Reached from mCallback5 on mboundView2. Only the source id chooses the action, so
            // the view argument plays no part here.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The presenter copied into the local just above is checked here, so a presenter
                // cleared during the tap turns the click into a no-op instead of a
                // NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The presenter works from its own state; nothing from the tapped view is
                    // passed to it.
                    viewModel.createPlan();
                }
                break;
            }
            // Reached from mCallback6 on mboundView3, the gravida label.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.editGravidaBaseInfo();
                }
                break;
            }
            // Reached from mCallback7 on mboundView19, the monitor label.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.editMonitorInfo();
                }
                break;
            }
            // Reached from mCallback8 on mboundView20, the treatment label.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.editTreatmentProcessInfo();
                }
                break;
            }
            // Reached from mCallback9 on mboundView21, the result label.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As in the other cases, nothing is called while no presenter is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.editResult();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.contentVis
        flag 2 (0x4L): viewModel.gravidaInfoEdit
        flag 3 (0x8L): viewModel.gravidaInfoVis
        flag 4 (0x10L): viewModel.ageVis
        flag 5 (0x20L): viewModel.age
        flag 6 (0x40L): viewModel.weekVis
        flag 7 (0x80L): viewModel.week
        flag 8 (0x100L): viewModel.modeVis
        flag 9 (0x200L): viewModel.mode
        flag 10 (0x400L): viewModel.maternityHistoryVis
        flag 11 (0x800L): viewModel.maternityHistory
        flag 12 (0x1000L): viewModel.pastHistoryVis
        flag 13 (0x2000L): viewModel.pastHistory
        flag 14 (0x4000L): viewModel.highRiskFactorsVis
        flag 15 (0x8000L): viewModel.highRiskFactors
        flag 16 (0x10000L): viewModel.otherFactorsVis
        flag 17 (0x20000L): viewModel.otherFactors
        flag 18 (0x40000L): viewModel.monitorInfoEdit
        flag 19 (0x80000L): viewModel.treatmentInfoEdit
        flag 20 (0x100000L): viewModel.resultInfoEdit
        flag 21 (0x200000L): title
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): null
    flag mapping end*/
    //end
}
