package com.gartanix.viidoorplate.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeUtil {

    private const val SIZE = 400

    /**
     * Encodes content as a black-on-white QR code; a logo, when given, is drawn in the middle fifth.
     * Returns null when the content cannot be encoded.
     */
    fun createQRCodeBitmap(content: String, logo: Bitmap?): Bitmap? {
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE)
        } catch (e: Exception) {
            return null
        }
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
        if (logo != null) {
            val side = SIZE / 5f
            val scaled = Bitmap.createScaledBitmap(logo, side.toInt(), side.toInt(), true)
            Canvas(bitmap).drawBitmap(scaled, (SIZE - side) / 2, (SIZE - side) / 2, null)
        }
        return bitmap
    }
}
