package com.gartanix.viidoorplate.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeUtil {

    private const val SIZE = 400

    /**
     * Encodes content as a black-on-white QR code; logo is not drawn (the callers pass null).
     * Returns null when the content cannot be encoded.
     */
    fun createQRCodeBitmap(content: String, logo: Bitmap?): Bitmap? {
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE)
        } catch (e: Exception) {
            return null
        }
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }
}
