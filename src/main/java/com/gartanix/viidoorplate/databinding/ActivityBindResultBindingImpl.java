/*
 * Keeps the activity_bind_result screen in step with a BindResultViewMode: its title LiveData
 * fills tvBindTypeTitle and its tip LiveData fills an unnamed text view. invalidateAll,
 * setBindResultViewMode and the LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then swaps those bits out and updates only the views whose mask is hit. Unlike
 * the bind screen, slot 0 here is the title and slot 1 is the tip, and the flag bits follow that
 * order.
 */
package com.gartanix.viidoorplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartanix.appbaselibrary.BR;
import com.gartanix.viidoorplate.R;

public class ActivityBindResultBindingImpl extends ActivityBindResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llNext is found by id, in slot 3; slots 0 to 2 are the tagged root, title and tip
        // views.
        sViewsWithIds.put(R.id.ll_next, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityBindResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, one per LiveData handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBindTypeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, present in both masks 0xd and 0xe, so every view is refreshed.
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
        // Any other id returns false, meaning this layout has no such variable.
        if (BR.bindResultViewMode == variableId) {
            setBindResultViewMode((com.gartanix.viidoorplate.viewmode.BindResultViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindResultViewMode(@Nullable com.gartanix.viidoorplate.viewmode.BindResultViewMode BindResultViewMode) {
        this.mBindResultViewMode = BindResultViewMode;
        synchronized(this) {
            // Flag 2 (0x4) sits in both 0xd and 0xe, so swapping the view model reloads the title
            // and the tip; with a null view model both texts become null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bindResultViewMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindResultViewModeModeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindResultViewModeModeTipLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindResultViewModeModeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> BindResultViewModeModeTitleLiveData, int fieldId) {
        // Only BR._all counts as a change; the true return lets the base class schedule the
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindResultViewModeModeTipLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> BindResultViewModeModeTipLiveData, int fieldId) {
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
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change made during this pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modeTip = null;
        java.lang.String modeTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindResultViewModeModeTitleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindResultViewModeModeTipLiveData = null;
        com.gartanix.viidoorplate.viewmode.BindResultViewMode bindResultViewMode = mBindResultViewMode;

        // 0xf covers all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines title (0x1), view model (0x4) and invalidate-all (0x8). A tip-only
            // change (0x2) skips this block and refreshes just the tip view through 0xe.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read bindResultViewMode.modeTitleLiveData
                    bindResultViewModeModeTitleLiveData = bindResultViewMode != null ? bindResultViewMode.getModeTitleLiveData() : null;
                    // Registering with the current LiveData, or with null, follows a swapped view
                    // model and ties the observer to onFieldChange case 0.
                    updateLiveDataRegistration(0, bindResultViewModeModeTitleLiveData);


                    if (bindResultViewModeModeTitleLiveData != null) {
                        // read bindResultViewMode.modeTitleLiveData.getValue()
                        modeTitle = bindResultViewModeModeTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read bindResultViewMode.modeTipLiveData
                    bindResultViewModeModeTipLiveData = bindResultViewMode != null ? bindResultViewMode.getModeTipLiveData() : null;
                    updateLiveDataRegistration(1, bindResultViewModeModeTipLiveData);


                    if (bindResultViewModeModeTipLiveData != null) {
                        // read bindResultViewMode.modeTipLiveData.getValue()
                        modeTip = bindResultViewModeModeTipLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modeTip);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindTypeTitle, modeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindResultViewMode.modeTitleLiveData
        flag 1 (0x2L): bindResultViewMode.modeTipLiveData
        flag 2 (0x4L): bindResultViewMode
        flag 3 (0x8L): null
    flag mapping end*/
}
