package com.gartanix.viidoorplate.utils;

import android.widget.Toast;

import com.gartanix.viidoorplate.app.App;

public class ToastUtils {

    /**
     * The last Toast shown on the application context, kept so the next one can cancel it.
     */
    private static Toast toast = null;

    public static void showShort(String string) {
        // Cancel first so the new text replaces the previous message.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.app, string, Toast.LENGTH_SHORT);
        toast.show();
    }

}
