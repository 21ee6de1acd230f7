package com.gartanix.viidoorplate.utils;

import android.widget.Toast;

import com.gartanix.viidoorplate.app.App;

public class ToastUtils {

    /**
     * One shared Toast on the application context is reused.
     */
    private static Toast toast = null;

    public static void showShort(String string) {
        if (toast == null) {
            toast = new Toast(App.app);
        }
        // Cancel first so the new text replaces the previous message.
        toast.cancel();
        toast.setText(string);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
