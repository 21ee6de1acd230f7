/*
 * Shows one meeting slot either as a free label or as a card with the meeting's name, time, user,
 * and a state label and badge. Every constructor inflates the same layout through init, and
 * callers then drive the display with changeMeetingState using one of the int constants below.
 */
package com.gartanix.viidoorplate.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.databinding.ViewMeetingInfoBinding;

public class MeetingView extends LinearLayout {

    private ViewMeetingInfoBinding binding;

    //会议开始时间已过
    public static final int OUT_TIME = -1;
    public static final int FREE = 0;
    public static final int TO_START = 1;
    public static final int MEETING = 2;

    public MeetingView(Context context) {
        super(context);
        init(context);
    }

    public MeetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeetingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MeetingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        // Passing this as the parent with attach set to false lets the root get LinearLayout
        // params before addView makes it the only child.
        binding = ViewMeetingInfoBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * FREE hides the card and shows only the free label, and the text arguments go unused. Any
     * other value fills the card, but only TO_START gets the to-start label and badge, so MEETING
     * and OUT_TIME both show the in-meeting ones.
     */
    public void changeMeetingState(int state, String meetingName, String meetingTime, String user){
        if (state == FREE){
            binding.rlMeetingState.setVisibility(GONE);
            binding.tvFree.setVisibility(VISIBLE);
        }else {
            binding.rlMeetingState.setVisibility(VISIBLE);
            binding.tvFree.setVisibility(GONE);

            binding.rlMeetingState.setVisibility(VISIBLE);
            binding.tvMeetingName.setText(meetingName);
            binding.tvMeetingTime.setText(meetingTime);
            binding.tvUser.setText(user);
            binding.tvMeetingState.setText(state == TO_START ? R.string.be_start_meeting : R.string.meeting);
            binding.ivState.setBackgroundResource(state == TO_START ? R.drawable.bg_be_start_meeting : R.drawable.bg_meeting);
        }
    }
}
