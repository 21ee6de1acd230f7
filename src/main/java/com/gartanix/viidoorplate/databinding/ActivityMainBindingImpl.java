package com.gartanix.viidoorplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartanix.appbaselibrary.BR;
import com.gartanix.viidoorplate.R;

/**
 * Concrete binding. Flags: company name 0x1, room name 0x2, room number 0x4, meeting title 0x8,
 * view model 0x10, all 0x20. Only the views whose flags are set are rewritten.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no expressions to slots 5-9 of the bindings array. Slots 0-4 are
        // the tagged views: root, company name, room name, room number and meeting title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qrcode, 5);
        sViewsWithIds.put(R.id.iv_to_setting, 6);
        sViewsWithIds.put(R.id.meeting_view, 7);
        sViewsWithIds.put(R.id.rl_meeting, 8);
        sViewsWithIds.put(R.id.ll_no_meeting, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields. It matches the registration ids 0-3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.gartanix.viidoorplate.customView.MeetingView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags were only used to find the views during mapping, so they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) is part of every mask in executeBindings, so a full invalidate
                // rewrites all four text views.
                mDirtyFlags = 0x20L;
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
        // Only mainViewMode is accepted. Any other id returns false and changes nothing.
        if (BR.mainViewMode == variableId) {
            setMainViewMode((com.gartanix.viidoorplate.viewmode.MainViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewMode(@Nullable com.gartanix.viidoorplate.viewmode.MainViewMode MainViewMode) {
        this.mMainViewMode = MainViewMode;
        synchronized(this) {
            // 0x10 is in the masks 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads and
            // re-registers all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainViewMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 company name, 1 room name, 2 room number and
        // 3 meeting title.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModeCompanyNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModeRoomNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModeMzNumberLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainViewModeMeetingTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModeCompanyNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModeCompanyNameLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the company name dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModeRoomNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModeRoomNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModeMzNumberLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModeMzNumberLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModeMeetingTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModeMeetingTitleLiveData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving mid-pass sets
            // fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModeCompanyNameLiveData = null;
        java.lang.String companyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModeRoomNameLiveData = null;
        java.lang.String roomName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModeMzNumberLiveData = null;
        java.lang.String mzNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModeMeetingTitleLiveData = null;
        java.lang.String meetingTitle = null;
        com.gartanix.viidoorplate.viewmode.MainViewMode mainViewMode = mMainViewMode;

        // 0x3f is the union of all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = company name 0x1 | view model 0x10 | all 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read mainViewMode.companyNameLiveData
                    mainViewModeCompanyNameLiveData = mainViewMode != null ? mainViewMode.getCompanyNameLiveData() : null;
                    // Passing null when there is no view model drops the earlier observer.
                    updateLiveDataRegistration(0, mainViewModeCompanyNameLiveData);


                    if (mainViewModeCompanyNameLiveData != null) {
                        // read mainViewMode.companyNameLiveData.getValue()
                        companyName = mainViewModeCompanyNameLiveData.getValue();
                    }
            }
            // 0x32 = room name 0x2 | 0x10 | 0x20.
            if ((dirtyFlags & 0x32L) != 0) {


                    // read mainViewMode.roomNameLiveData
                    mainViewModeRoomNameLiveData = mainViewMode != null ? mainViewMode.getRoomNameLiveData() : null;
                    updateLiveDataRegistration(1, mainViewModeRoomNameLiveData);


                    if (mainViewModeRoomNameLiveData != null) {
                        // read mainViewMode.roomNameLiveData.getValue()
                        roomName = mainViewModeRoomNameLiveData.getValue();
                    }
            }
            // 0x34 = room number 0x4 | 0x10 | 0x20.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read mainViewMode.mzNumberLiveData
                    mainViewModeMzNumberLiveData = mainViewMode != null ? mainViewMode.getMzNumberLiveData() : null;
                    updateLiveDataRegistration(2, mainViewModeMzNumberLiveData);


                    if (mainViewModeMzNumberLiveData != null) {
                        // read mainViewMode.mzNumberLiveData.getValue()
                        mzNumber = mainViewModeMzNumberLiveData.getValue();
                    }
            }
            // 0x38 = meeting title 0x8 | 0x10 | 0x20.
            if ((dirtyFlags & 0x38L) != 0) {


                    // read mainViewMode.meetingTitleLiveData
                    mainViewModeMeetingTitleLiveData = mainViewMode != null ? mainViewMode.getMeetingTitleLiveData() : null;
                    updateLiveDataRegistration(3, mainViewModeMeetingTitleLiveData);


                    if (mainViewModeMeetingTitleLiveData != null) {
                        // read mainViewMode.meetingTitleLiveData.getValue()
                        meetingTitle = mainViewModeMeetingTitleLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, companyName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, roomName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mzNumber);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, meetingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewMode.companyNameLiveData
        flag 1 (0x2L): mainViewMode.roomNameLiveData
        flag 2 (0x4L): mainViewMode.mzNumberLiveData
        flag 3 (0x8L): mainViewMode.meetingTitleLiveData
        flag 4 (0x10L): mainViewMode
        flag 5 (0x20L): null
    flag mapping end*/
}
