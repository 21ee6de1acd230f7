package com.gartanix.viidoorplate.customView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gartanix.viidoorplate.databinding.ViewTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the current date and hour:minute, refreshed every 10 seconds on the main thread while the
 * view is attached.
 */
public class TimeView extends LinearLayout {

    private ViewTimeBinding binding;

    private Handler handler = new Handler(Looper.getMainLooper());
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public TimeView(Context context) {
        super(context);
        init(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The refresh loop starts here in the constructor, and anew on each attach.
     */
    private void init(Context context){
        binding = ViewTimeBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        updateTime();
    }

    /**
     * The substrings depend on the fixed pattern "yyyy/MM/dd HH:mm": chars 0-9 are the date, index
     * 10 is the space, and 11-15 are HH:mm. Changing the pattern means changing these indexes.
     */
    private void updateTime(){
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        String format = simpleDateFormat.format(date);
        binding.tvDay.setText(format.substring(0, 10));
        binding.tvNowTime.setText(format.substring(11, 16));
        // Reschedules itself, so the shown minute can lag the real one by up to 10 s.
        handler.postDelayed(this::updateTime, 10 * 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: the loop starts anew, in place of any still pending.
        handler.removeCallbacksAndMessages(null);
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-rescheduling loop so the handler no longer holds this view.
        handler.removeCallbacksAndMessages(null);
    }
}
