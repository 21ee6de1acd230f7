/*
 * Shows a modal dialog with a title, a single text field and cancel and confirm buttons. Confirm
 * reaches the caller's listener only when the trimmed input is non-blank, and the caller then
 * reads it through getInputValue; each show empties the field.
 */
package com.gartanix.viidoorplate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.gartanix.viidoorplate.R;

public class InputCompanyDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvEnter;
    private TextView tvTitle;
    private EditText editText;
    private View.OnClickListener onCancelClick;
    private View.OnClickListener onEnterClick;

    public InputCompanyDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvCancel = findViewById(R.id.tv_cancel);
        tvEnter = findViewById(R.id.tv_enter);
        editText = findViewById(R.id.et_room_nick);
        tvTitle = findViewById(R.id.tv_title);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.onClick(v);
                }
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input such as three spaces trims to empty, so it gets a short
                // toast and the listener is not called.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showShort("请输入");
                    return;
                }
                if (onEnterClick != null) {
                    onEnterClick.onClick(v);
                }
            }
        });

    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so editText exists by the time it is
        // cleared; text left from an earlier entry is dropped.
        super.show();
        editText.setText("");
    }

    public void setTitle(String title) {
        // Before onCreate tvTitle is still null and the title is ignored, so set it after the
        // dialog is created.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setOnCancelClick(View.OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnEnterClick(View.OnClickListener onEnterClick) {
        this.onEnterClick = onEnterClick;
    }

    public String getInputValue() {
        // Trimmed the same way as the check on confirm, so inside the confirm listener this is
        // never blank.
        return editText.getText().toString().trim();
    }

}
