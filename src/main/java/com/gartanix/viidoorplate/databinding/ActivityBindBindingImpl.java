/*
 * Keeps the activity_bind screen in step with a BindViewMode: the tip LiveData fills an unnamed
 * text view, the title LiveData fills tvBindTypeTitle, and the jump-visibility LiveData sets
 * tvJump's visibility. invalidateAll, setBindViewMode and the LiveData callbacks routed through
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose mask they hit. The slot numbers 0 to 2 must
 * agree across the updateLiveDataRegistration calls, the onFieldChange cases and flag bits 0x1,
 * 0x2 and 0x4.
 */
package com.gartanix.viidoorplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartanix.appbaselibrary.BR;
import com.gartanix.viidoorplate.R;

public class ActivityBindBindingImpl extends ActivityBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the three views found by id into slots 4 to 6 of the bindings array; slots 0 to 3
        // hold the views found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 4);
        sViewsWithIds.put(R.id.et_bind_number, 5);
        sViewsWithIds.put(R.id.ll_next, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index, 6, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, one per field handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once its view has been located, and setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBindTypeTitle.setTag(null);
        this.tvJump.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which is inside every mask in executeBindings, so the next pass
                // refreshes all three views and re-registers all three LiveData.
                mDirtyFlags = 0x10L;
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
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.bindViewMode == variableId) {
            setBindViewMode((com.gartanix.viidoorplate.viewmode.BindViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindViewMode(@Nullable com.gartanix.viidoorplate.viewmode.BindViewMode BindViewMode) {
        this.mBindViewMode = BindViewMode;
        synchronized(this) {
            // Flag 3 (0x8) is in masks 0x19, 0x1a and 0x1c, so a new view model refreshes all
            // three views. A null view model leaves both texts null and tvJump at 0, which is
            // View.VISIBLE.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bindViewMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBindViewModeModeTipLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindViewModeModeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBindViewModeJumpVisLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindViewModeModeTipLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> BindViewModeModeTipLiveData, int fieldId) {
        // Only the whole-value change id BR._all marks the tip dirty; returning true asks the base
        // class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindViewModeModeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> BindViewModeModeTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindViewModeJumpVisLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> BindViewModeJumpVisLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Taking and zeroing the flags under the lock keeps any change that arrives while
            // views are being set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modeTitle = null;
        java.lang.Integer jumpVisGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModeModeTipLiveData = null;
        java.lang.String modeTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModeModeTitleLiveData = null;
        com.gartanix.viidoorplate.viewmode.BindViewMode bindViewMode = mBindViewMode;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> bindViewModeJumpVisLiveData = null;
        int jumpVisLiveDataViewVISIBLEViewGONE = 0;

        // 0x1f covers all five flags; nothing is read when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines tip (0x1), view model (0x8) and invalidate-all (0x10). For example, a
            // tip change alone sets 0x1 and skips the title and visibility reads.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read bindViewMode.modeTipLiveData
                    bindViewModeModeTipLiveData = bindViewMode != null ? bindViewMode.getModeTipLiveData() : null;
                    // Registering again with the current LiveData, or with null, moves the
                    // observer over when the view model is swapped.
                    updateLiveDataRegistration(0, bindViewModeModeTipLiveData);


                    if (bindViewModeModeTipLiveData != null) {
                        // read bindViewMode.modeTipLiveData.getValue()
                        modeTip = bindViewModeModeTipLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read bindViewMode.modeTitleLiveData
                    bindViewModeModeTitleLiveData = bindViewMode != null ? bindViewMode.getModeTitleLiveData() : null;
                    updateLiveDataRegistration(1, bindViewModeModeTitleLiveData);


                    if (bindViewModeModeTitleLiveData != null) {
                        // read bindViewMode.modeTitleLiveData.getValue()
                        modeTitle = bindViewModeModeTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read bindViewMode.jumpVisLiveData
                    bindViewModeJumpVisLiveData = bindViewMode != null ? bindViewMode.getJumpVisLiveData() : null;
                    updateLiveDataRegistration(2, bindViewModeJumpVisLiveData);


                    if (bindViewModeJumpVisLiveData != null) {
                        // read bindViewMode.jumpVisLiveData.getValue()
                        jumpVisGetValue = bindViewModeJumpVisLiveData.getValue();
                    }


                    // read safeUnbox(bindViewMode.jumpVisLiveData.getValue())
                    jumpVisLiveDataViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(jumpVisGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modeTip);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindTypeTitle, modeTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvJump.setVisibility(jumpVisLiveDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindViewMode.modeTipLiveData
        flag 1 (0x2L): bindViewMode.modeTitleLiveData
        flag 2 (0x4L): bindViewMode.jumpVisLiveData
        flag 3 (0x8L): bindViewMode
        flag 4 (0x10L): null
    flag mapping end*/
}
