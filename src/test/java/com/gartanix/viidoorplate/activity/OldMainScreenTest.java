/*
 * Drives the older MainActivity end to end against the test backend. It creates a company,
 * registers a device in it, books a meeting that is in progress and starts the activity on a
 * cached account. It checks the meeting list and header, then cuts the backend off until the
 * network dialog shows and retries. Last, it decodes the QR code dialog's bitmap and checks the
 * address it encodes.
 */
package com.gartanix.viidoorplate.activity;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.dialog.NetDialog;
import com.gartanix.viidoorplate.dialog.QrDialog;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6 the older main screen (MainActivity), started by its intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldMainScreenTest {

    private final String id = Devices.newId();

    @Test
    public void startedByItsIntentItShowsTheMeetingsTheNetDialogAndTheMeetingQrCode() throws Exception {
        String org = admin("company", json("name", "Acme")).getAsJsonObject().get("orgCode").getAsString();
        JsonObject device = Devices.identity(id);
        device.addProperty("orgCode", org);
        JsonObject account = admin("device", device).getAsJsonObject();
        String number = account.get("number").getAsString();
        long now = System.currentTimeMillis();
        // The booking began 600,000 ms (10 minutes) ago and ends 3,000,000 ms (50 minutes) from
        // now, so it is current when the screen loads and should be the single list entry waited
        // for below.
        admin("booking", json("numbers", number, "roomSubject", "Weekly", "startT", "" + (now - 600_000), "endT", "" + (now + 3_000_000)));
        DeviceHost host = Devices.cached(account, 7, null);
        host.start("MainActivity");
        MainActivity a = (MainActivity) host.activity();
        RecyclerView list = a.findViewById(R.id.rl_meeting);
        Devices.waitFor(host, () -> list.getAdapter().getItemCount() == 1
                && "Weekly".contentEquals(((TextView) a.findViewById(R.id.tv_meeting_name)).getText())
                && number.equals(a.getViewModel().getMzNumberLiveData().getValue())); // posted on connect

        admin("outage", json("seconds", "60"));
        // The outage is ended in finally so that a failed wait does not leave the backend refusing
        // requests for the next 60 seconds.
        try {
            Devices.waitFor(host, () -> host.dialog() instanceof NetDialog);
        } finally {
            admin("outage", json("seconds", "0"));
        }
        host.tap("tv_retry");
        // With the backend back, the retry must reach it, and the dialog must close.
        Devices.waitFor(host, () -> host.dialog() == null);

        host.tap("iv_qrcode");
        QrDialog qr = (QrDialog) host.dialog();
        ImageView view = qr.findViewById(R.id.iv_qr_code);
        Devices.waitFor(host, () -> view.getDrawable() != null);
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Copies the whole bitmap row by row (stride = width) into ARGB ints, the form
        // RGBLuminanceSource takes for decoding.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The address must end with the device number and a 13-digit value, the width of a current
        // millisecond timestamp; the decoded text is the failure message, so a mismatch shows what
        // was read.
        assertTrue(text, text.matches("http://talkserver\\.example:9901/s/" + number + "/[0-9]{13}"));
    }
}
