/*
 * Shows a dialog whose only content is an image view for a QR code bitmap supplied by the caller.
 */
package com.gartanix.viidoorplate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gartanix.viidoorplate.R;

public class QrDialog extends Dialog {

    private ImageView ivQrcode;

    public QrDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode);
        ivQrcode = findViewById(R.id.iv_qr_code);
    }


    /**
     * ivQrcode is found in onCreate, so the bitmap can be set only after the dialog has been
     * created or shown.
     */
    public void setQrCode(Bitmap bitmap) {
        ivQrcode.setImageBitmap(bitmap);
    }
}
