/*
 * Shows a modal prompt with cancel and confirm buttons whose taps are forwarded to listeners set
 * by the caller; its text comes from the dialog_tip layout.
 */
package com.gartanix.viidoorplate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartanix.viidoorplate.R;

public class TipDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvEnter;
    private View.OnClickListener onCancelClick;
    private View.OnClickListener onEnterClick;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // Outside touches and the back key are both ignored, so only code calling dismiss closes
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvCancel = findViewById(R.id.tv_cancel);
        tvEnter = findViewById(R.id.tv_enter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read when tapped, so they may be set at any time; with none set, a
                // tap has no effect.
                if (onCancelClick != null) {
                    onCancelClick.onClick(v);
                }
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnterClick != null) {
                    onEnterClick.onClick(v);
                }
            }
        });
    }


    public void setOnCancelClick(View.OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnEnterClick(View.OnClickListener onEnterClick) {
        this.onEnterClick = onEnterClick;
    }
}
