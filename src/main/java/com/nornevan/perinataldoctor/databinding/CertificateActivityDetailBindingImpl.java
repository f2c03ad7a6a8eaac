/*
 * Generated binding for the certificate detail screen: it maps the layout's views, wires two click
 * listeners and forwards clicks to the presenter set as viewModel. mDirtyFlags records what needs
 * rebinding; invalidateAll and setViewModel set bits under a lock, and executeBindings takes and
 * clears them, applies its changes, then runs the toolbar's bindings. Each click reads the current
 * view model when it fires, so a presenter set later still receives clicks.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevan.perinataldoctor.BR;

public class CertificateActivityDetailBindingImpl extends CertificateActivityDetailBinding implements com.nornevan.perinataldoctor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: root 0, download text 1, the image without an id 2, included toolbar
        // 3, then the share layout and certificate image found by id at 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_center_title_black_common"},
            new int[] {3},
            new int[] {com.nornevan.perinataldoctor.R.layout.toolbar_center_title_black_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nornevan.perinataldoctor.R.id.rl_share_content, 4);
        sViewsWithIds.put(com.nornevan.perinataldoctor.R.id.iv_certificate, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public CertificateActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CertificateActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar binding, which onFieldChange receives as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These views were found by mapBindings through their tags, which are cleared once the
        // views are located.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDownload.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 2);
        // Callback ids come back as sourceId in _internalCallbackOnClick: 1 for the download text,
        // 2 for the image in slot 2.
        mCallback11 = new com.nornevan.perinataldoctor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, the flag executeBindings checks before attaching click listeners, and
     * invalidates the toolbar as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding has dirty bits or the contained toolbar has pending work of its
     * own.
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

    /**
     * Only BR.viewModel is accepted; any other id is reported back as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.nornevan.perinataldoctor.ui.activity.certificate.presenter.MyCertificatePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nornevan.perinataldoctor.ui.activity.certificate.presenter.MyCertificatePresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so a new view model triggers a rebind pass but
            // no listener change; clicks pick up the new model when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBinding Title, int fieldId) {
        // Only a change reported for the whole toolbar binding, BR._all, sets bit 0x1; other field
        // ids are ignored.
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
        // Flags are copied and reset under the lock, so changes made while bindings run set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornevan.perinataldoctor.ui.activity.certificate.presenter.MyCertificatePresenter viewModel = mViewModel;
        // Listeners are attached only when bit 0x4 is set, which invalidateAll does, including the
        // call from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback12);
            this.tvDownload.setOnClickListener(mCallback11);
        }
        executeBindingsOn(title);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nornevan.perinataldoctor.ui.activity.certificate.presenter.MyCertificatePresenter viewModel = mViewModel;



        // Example: a tap on the download text arrives as 1 and calls showShare(1), a tap on the
        // slot-2 image arrives as 2 and calls showShare(0), and with no view model the tap is
        // dropped.
        switch(sourceId) {
            case 1: {
                // viewModel.showShare(status)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showShare(1);
                }
                break;
            }
            case 2: {
                // viewModel.showShare(status)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showShare(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
