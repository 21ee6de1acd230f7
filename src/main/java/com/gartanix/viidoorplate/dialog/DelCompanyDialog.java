/*
 * Shows a modal confirmation dialog with a company name and cancel and confirm buttons, forwarding
 * each button tap to a listener the caller supplies. Views are looked up in onCreate, so
 * setCompanyName works only once the dialog has been created by show or create.
 */
package com.gartanix.viidoorplate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartanix.viidoorplate.R;

public class DelCompanyDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvEnter;
    private TextView tvCompany;
    private View.OnClickListener onCancelClick;
    private View.OnClickListener onEnterClick;

    public DelCompanyDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unbind);
        // Neither a touch outside nor the back key dismisses it, so it stays up until code calls
        // dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvCancel = findViewById(R.id.tv_cancel);
        tvEnter = findViewById(R.id.tv_enter);
        tvCompany = findViewById(R.id.tv_company_name);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setOnCancelClick may be called before or
                // after onCreate; a null listener makes the tap do nothing.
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

    public void setCompanyName(String name) {
        tvCompany.setText(name);
    }

    public void setOnCancelClick(View.OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnEnterClick(View.OnClickListener onEnterClick) {
        this.onEnterClick = onEnterClick;
    }
}
