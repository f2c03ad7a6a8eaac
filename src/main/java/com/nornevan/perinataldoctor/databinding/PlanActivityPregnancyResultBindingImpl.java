/*
 * Binds the pregnancy-result screen to a RregnancyResultPresenter in both directions:
 * executeBindings copies the presenter's observable text, switch and visibility fields into the
 * views, and inverse listeners write edits from the edit texts, the switch and tvPregnancyMode
 * back into those fields. Each observable is registered under a local field id. Its change
 * notification sets a bit in mDirtyFlags and schedules a rebind, and that rebind updates only the
 * views whose bits are set. Bit 10 marks a new presenter and refreshes every view. Bit 11, set by
 * invalidateAll, also attaches the listeners and the click callback. The included toolbar binding
 * follows the same calls.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevan.perinataldoctor.R;

/**
 * Implementing the click-callback listener lets mCallback10, created with this as its target,
 * route clicks on tvPregnancyMode into _internalCallbackOnClick.
 */
public class PlanActivityPregnancyResultBindingImpl extends PlanActivityPregnancyResultBinding implements com.nornevan.perinataldoctor.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included in this one; mapBindings uses it to place the toolbar's own
     * binding into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: indexes 0 to 9 for this layout's views plus index 10 for the included
        // toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 0, the root LinearLayout, holds one include: the toolbar layout, whose binding
        // lands at index 10 and is passed to the superclass as title.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_center_title_black_common"},
            new int[] {10},
            new int[] {R.layout.toolbar_center_title_black_common});
        // Null means no view is looked up by resource id alone; every view used here comes from
        // its index in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Together with mboundView0 (index 0, the root), these fields keep views by their bindings
     * index. Index 1 is the scroll view whose visibility follows contentVis. Indexes 2, 3, 7, 8
     * and 9 are edit texts two-way bound to weekText, animalSpiritsText, babyApgarText,
     * babyOtherInfo and dischargeInfo. Index 4 is the switch two-way bound to umbilicalCordCheck.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView4;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    /**
     * Click listener for tvPregnancyMode, created in the constructor with source id 1 and attached
     * only in a pass that has bit 11 set; a click ends in the presenter's showResultDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks root and fills an 11-element array, index-aligned with sIncludes, which
     * the private constructor then unpacks.
     */
    public PlanActivityPregnancyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlanActivityPregnancyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps indexes 5 (rvHighRiskFactors), 10 (title) and 6 (tvPregnancyMode);
        // 10 is the count of local field ids, 0 to 9, that onFieldChange handles.
        super(bindingComponent, root, 10
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the bindings array; the
        // same is done below for every view field and for the two superclass views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.SwitchCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.rvHighRiskFactors.setTag(null);
        this.tvPregnancyMode.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 1);
        // Runs last because it schedules the first executeBindings pass, which uses the view
        // fields, mCallback10 and the inverse listeners. The listeners are field initializers and
        // already exist before this constructor body runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by bit 11 alone. That
                // is enough to refresh everything, because every group mask in executeBindings
                // includes 0x800 (for example, 0x800 & 0xc01 is non-zero).
                mDirtyFlags = 0x800L;
        }
        // The included toolbar is reset too, so its next pass also rebinds everything;
        // requestRebind then schedules the pass for this binding.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has an unapplied bit or the included toolbar has pending
        // bindings; the lock keeps the read consistent with the other writers of mDirtyFlags.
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
        // Only variable id 1, the same id setViewModel reports through notifyPropertyChanged, maps
        // to the presenter; any other id returns false to tell the caller it was not handled.
        if (1 == variableId) {
            setViewModel((com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter ViewModel) {
        // The presenter is stored before the bit is set, so the pass triggered by bit 0x400 reads
        // the new value. Null is accepted: every read then yields null, 0 or false, and each
        // presenter-field registration is dropped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 is in every read mask (0xc01 to 0xc80 and 0xe00), so the next pass re-reads
            // and re-registers all nine presenter fields. It is not in 0x800, so the listeners are
            // not attached again.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that variable 1 changed, then schedules the rebind
        // through the superclass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any lifecycle-aware bindings inside it
        // follow this screen.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id back to its handler. Ids 0 to 7 and 9 are the ids that
        // executeBindings passes to updateRegistration; id 8 is the included toolbar binding
        // rather than a presenter field. An unknown id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBabyOtherInfo((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelUmbilicalCordVis((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelResultText((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelUmbilicalCordCheck((BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAnimalSpiritsText((StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelContentVis((IntObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelBabyApgarText((StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelDischargeInfo((StringObservableField) object, fieldId);
            case 8 :
                return onChangeTitle((com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) object, fieldId);
            case 9 :
                return onChangeViewModelWeekText((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBabyOtherInfo(StringObservableField ViewModelBabyOtherInfo, int fieldId) {
        // Only fieldId 0, a notification that the whole observable changed, sets the bit and
        // returns true so a rebind follows; any other id returns false and leaves the flags
        // untouched. Every handler below keeps the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the other fields, umbilicalCordVis is a plain ObservableField of Integer, so its
     * value can be null; executeBindings unboxes it with a default of 0.
     */
    private boolean onChangeViewModelUmbilicalCordVis(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUmbilicalCordVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultText(StringObservableField ViewModelResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUmbilicalCordCheck(BooleanObservableField ViewModelUmbilicalCordCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimalSpiritsText(StringObservableField ViewModelAnimalSpiritsText, int fieldId) {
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
    private boolean onChangeViewModelBabyApgarText(StringObservableField ViewModelBabyApgarText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDischargeInfo(StringObservableField ViewModelDischargeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is left out of the 0xeff read mask, so a toolbar change re-reads no presenter field;
     * the toolbar's own views are updated by executeBindingsOn(title).
     */
    private boolean onChangeTitle(com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * weekText uses bit 9 (0x200), one past the toolbar's bit 8, so its read mask is 0xe00 instead
     * of the 0xc0N pattern of the other fields.
     */
    private boolean onChangeViewModelWeekText(StringObservableField ViewModelWeekText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being set then adds its bit to the fresh mDirtyFlags and triggers another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. A read block that is skipped leaves its local unused,
        // because the matching write block below tests the same mask.
        java.lang.String viewModelBabyOtherInfoGet = null;
        int viewModelUmbilicalCordVisSafeUnboxViewModelUmbilicalCordVisGet = 0;
        int viewModelContentVisSafeUnboxViewModelContentVisGet = 0;
        StringObservableField viewModelAnimalSpiritsText = null;
        StringObservableField viewModelResultText = null;
        IntObservableField viewModelContentVis = null;
        java.lang.String viewModelWeekTextGet = null;
        com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
        StringObservableField viewModelWeekText = null;
        java.lang.String viewModelBabyApgarTextGet = null;
        java.lang.String viewModelDischargeInfoGet = null;
        BooleanObservableField viewModelUmbilicalCordCheck = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUmbilicalCordVis = null;
        StringObservableField viewModelDischargeInfo = null;
        java.lang.String viewModelResultTextGet = null;
        java.lang.String viewModelAnimalSpiritsTextGet = null;
        StringObservableField viewModelBabyApgarText = null;
        boolean viewModelUmbilicalCordCheckBoolean0UmbilicalCordCheckGet = false;
        StringObservableField viewModelBabyOtherInfo = null;

        // 0xeff covers bits 0 to 7 and 9 to 11, that is every bit except the toolbar's bit 8; if
        // only the toolbar changed, all reads are skipped.
        if ((dirtyFlags & 0xeffL) != 0) {


                // Each block's mask is its own bit plus bits 10 and 11, so a block runs when its
                // field changed, the presenter was replaced or everything was invalidated.
                // Example: a change to babyApgarText sets 0x40; only 0xc40 then matches, so only
                // mboundView7 gets new text.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.babyOtherInfo
                        viewModelBabyOtherInfo = viewModel.babyOtherInfo;
                    }
                    // Registering before reading makes the binding listen to whatever object the
                    // presenter holds in this field now, under local id 0. A null value drops the
                    // previous registration, so a replaced object no longer triggers rebinds.
                    updateRegistration(0, viewModelBabyOtherInfo);


                    // With no presenter or no field, the text stays null and null is written to
                    // mboundView8.
                    if (viewModelBabyOtherInfo != null) {
                        // read viewModel.babyOtherInfo.get()
                        viewModelBabyOtherInfoGet = viewModelBabyOtherInfo.get();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.umbilicalCordVis
                        viewModelUmbilicalCordVis = viewModel.umbilicalCordVis;
                    }
                    // safeUnbox turns a missing or null Integer into 0, which equals View.VISIBLE,
                    // so with no presenter the list is shown.
                    updateRegistration(1, viewModelUmbilicalCordVis);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.umbilicalCordVis.get())
                    viewModelUmbilicalCordVisSafeUnboxViewModelUmbilicalCordVisGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUmbilicalCordVis != null ? viewModelUmbilicalCordVis.get() : null);
                }
                if ((dirtyFlags & 0xc04L) != 0) {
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
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.umbilicalCordCheck
                        viewModelUmbilicalCordCheck = viewModel.umbilicalCordCheck;
                    }
                    // A missing field or a null Boolean unboxes to false, which leaves the switch
                    // unchecked.
                    updateRegistration(3, viewModelUmbilicalCordCheck);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.umbilicalCordCheck.get())
                    viewModelUmbilicalCordCheckBoolean0UmbilicalCordCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUmbilicalCordCheck != null ? viewModelUmbilicalCordCheck.get() : null);
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.animalSpiritsText
                        viewModelAnimalSpiritsText = viewModel.animalSpiritsText;
                    }
                    updateRegistration(4, viewModelAnimalSpiritsText);


                    if (viewModelAnimalSpiritsText != null) {
                        // read viewModel.animalSpiritsText.get()
                        viewModelAnimalSpiritsTextGet = viewModelAnimalSpiritsText.get();
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentVis
                        viewModelContentVis = viewModel.contentVis;
                    }
                    // Same unboxing as above: a missing contentVis yields 0 and leaves the scroll
                    // view visible.
                    updateRegistration(5, viewModelContentVis);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVis.get())
                    viewModelContentVisSafeUnboxViewModelContentVisGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVis != null ? viewModelContentVis.get() : null);
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.babyApgarText
                        viewModelBabyApgarText = viewModel.babyApgarText;
                    }
                    updateRegistration(6, viewModelBabyApgarText);


                    if (viewModelBabyApgarText != null) {
                        // read viewModel.babyApgarText.get()
                        viewModelBabyApgarTextGet = viewModelBabyApgarText.get();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dischargeInfo
                        viewModelDischargeInfo = viewModel.dischargeInfo;
                    }
                    updateRegistration(7, viewModelDischargeInfo);


                    if (viewModelDischargeInfo != null) {
                        // read viewModel.dischargeInfo.get()
                        viewModelDischargeInfoGet = viewModelDischargeInfo.get();
                    }
                }
                // 0xe00 is bit 9 plus bits 10 and 11; weekText is registered under local id 9, not
                // 8, because 8 belongs to the toolbar.
                if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.weekText
                        viewModelWeekText = viewModel.weekText;
                    }
                    updateRegistration(9, viewModelWeekText);


                    if (viewModelWeekText != null) {
                        // read viewModel.weekText.get()
                        viewModelWeekTextGet = viewModelWeekText.get();
                    }
                }
        }
        // Writes come after all reads, each in its own masked block, so a view is only touched
        // when its source bit, bit 10 or bit 11 is set.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView1.setVisibility(viewModelContentVisSafeUnboxViewModelContentVisGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWeekTextGet);
        }
        // Runs only in a pass that follows invalidateAll, which includes the first pass scheduled
        // by the constructor. It attaches the inverse listeners that copy user edits back to the
        // presenter, and the click callback.
        if ((dirtyFlags & 0x800L) != 0) {

            // No before, on or after text hooks are passed; only the inverse listener is attached,
            // so every text change in the view calls it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // Same for the switch: a checked-state change calls
            // mboundView4androidCheckedAttrChanged, and no separate checked-change listener is
            // attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            // Clicks on tvPregnancyMode go through mCallback10 to showResultDialog; its text is
            // also watched, so a change to it is copied back to resultText.
            this.tvPregnancyMode.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPregnancyMode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPregnancyModeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAnimalSpiritsTextGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelUmbilicalCordCheckBoolean0UmbilicalCordCheckGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelBabyApgarTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBabyOtherInfoGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDischargeInfoGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // rvHighRiskFactors takes its visibility from umbilicalCordVis, unboxed to 0 when
            // absent.
            this.rvHighRiskFactors.setVisibility(viewModelUmbilicalCordVisSafeUnboxViewModelUmbilicalCordVisGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPregnancyMode, viewModelResultTextGet);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's
        // views are set.
        executeBindingsOn(title);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of the switch binding: stores isChecked in umbilicalCordCheck. It does nothing
        // when there is no presenter or the field is null, so a toggle before setViewModel only
        // changes the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.umbilicalCordCheck.get()
            //         is viewModel.umbilicalCordCheck.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // mViewModel is read once into a local, so the null check and the write use the same
            // presenter.
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.umbilicalCordCheck != null
            boolean viewModelUmbilicalCordCheckJavaLangObjectNull = false;
            // viewModel.umbilicalCordCheck
            BooleanObservableField viewModelUmbilicalCordCheck = null;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelUmbilicalCordCheck = viewModel.umbilicalCordCheck;
                // viewModel.umbilicalCordCheck != null
                viewModelUmbilicalCordCheckJavaLangObjectNull = (viewModelUmbilicalCordCheck) != (null);
                if (viewModelUmbilicalCordCheckJavaLangObjectNull) {

                    // Setting the field fires its change notification, which sets bit 0x8 and
                    // schedules a rebind that writes the same value back to the switch.
                    viewModelUmbilicalCordCheck.set(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView2's text into weekText on each change, with the same null guards; the
     * rebind this causes (bit 0x200) writes that text back to the edit text.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weekText.get()
            //         is viewModel.weekText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.weekText
            StringObservableField viewModelWeekText = null;
            // viewModel.weekText != null
            boolean viewModelWeekTextJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelWeekText = viewModel.weekText;
                // viewModel.weekText != null
                viewModelWeekTextJavaLangObjectNull = (viewModelWeekText) != (null);
                if (viewModelWeekTextJavaLangObjectNull) {

                    viewModelWeekText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView3 and animalSpiritsText, whose change sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.animalSpiritsText.get()
            //         is viewModel.animalSpiritsText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.animalSpiritsText
            StringObservableField viewModelAnimalSpiritsText = null;
            // viewModel.animalSpiritsText != null
            boolean viewModelAnimalSpiritsTextJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelAnimalSpiritsText = viewModel.animalSpiritsText;
                // viewModel.animalSpiritsText != null
                viewModelAnimalSpiritsTextJavaLangObjectNull = (viewModelAnimalSpiritsText) != (null);
                if (viewModelAnimalSpiritsTextJavaLangObjectNull) {

                    viewModelAnimalSpiritsText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView7 and babyApgarText, whose change sets bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.babyApgarText.get()
            //         is viewModel.babyApgarText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.babyApgarText != null
            boolean viewModelBabyApgarTextJavaLangObjectNull = false;
            // viewModel.babyApgarText
            StringObservableField viewModelBabyApgarText = null;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelBabyApgarText = viewModel.babyApgarText;
                // viewModel.babyApgarText != null
                viewModelBabyApgarTextJavaLangObjectNull = (viewModelBabyApgarText) != (null);
                if (viewModelBabyApgarTextJavaLangObjectNull) {

                    viewModelBabyApgarText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView8 and babyOtherInfo, whose change sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.babyOtherInfo.get()
            //         is viewModel.babyOtherInfo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.babyOtherInfo
            StringObservableField viewModelBabyOtherInfo = null;
            // viewModel.babyOtherInfo != null
            boolean viewModelBabyOtherInfoJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelBabyOtherInfo = viewModel.babyOtherInfo;
                // viewModel.babyOtherInfo != null
                viewModelBabyOtherInfoJavaLangObjectNull = (viewModelBabyOtherInfo) != (null);
                if (viewModelBabyOtherInfoJavaLangObjectNull) {

                    viewModelBabyOtherInfo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView9 and dischargeInfo, whose change sets bit 0x80.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dischargeInfo.get()
            //         is viewModel.dischargeInfo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dischargeInfo
            StringObservableField viewModelDischargeInfo = null;
            // viewModel.dischargeInfo != null
            boolean viewModelDischargeInfoJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelDischargeInfo = viewModel.dischargeInfo;
                // viewModel.dischargeInfo != null
                viewModelDischargeInfoJavaLangObjectNull = (viewModelDischargeInfo) != (null);
                if (viewModelDischargeInfoJavaLangObjectNull) {

                    viewModelDischargeInfo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for tvPregnancyMode and resultText, whose change sets bit 0x4; any text placed
     * on that view is copied into the presenter.
     */
    private androidx.databinding.InverseBindingListener tvPregnancyModeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.resultText.get()
            //         is viewModel.resultText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPregnancyMode);
            com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.resultText != null
            boolean viewModelResultTextJavaLangObjectNull = false;
            // viewModel.resultText
            StringObservableField viewModelResultText = null;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelResultText = viewModel.resultText;
                // viewModel.resultText != null
                viewModelResultTextJavaLangObjectNull = (viewModelResultText) != (null);
                if (viewModelResultTextJavaLangObjectNull) {

                    viewModelResultText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Clicks that arrive before a presenter is set are ignored; otherwise the presenter's
        // showResultDialog handles them.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showResultDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.babyOtherInfo
        flag 1 (0x2L): viewModel.umbilicalCordVis
        flag 2 (0x4L): viewModel.resultText
        flag 3 (0x8L): viewModel.umbilicalCordCheck
        flag 4 (0x10L): viewModel.animalSpiritsText
        flag 5 (0x20L): viewModel.contentVis
        flag 6 (0x40L): viewModel.babyApgarText
        flag 7 (0x80L): viewModel.dischargeInfo
        flag 8 (0x100L): title
        flag 9 (0x200L): viewModel.weekText
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
