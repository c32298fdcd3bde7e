/*
 * Turns a string into a black-and-white QR code bitmap of the requested size. ZXing's QRCodeWriter
 * builds the module matrix already scaled to width by height, and each matrix cell is then copied
 * into one pixel of the bitmap.
 */
package com.dalvatra.boom.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrCodeGenerator {
    fun encodeQrCode(content: String, width: Int, height: Int): Bitmap {
        val hints: MutableMap<EncodeHintType, Any> = LinkedHashMap()
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
        hints[EncodeHintType.MARGIN] = 0
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)

        // Pixels are laid out row by row. With width 200, cell (x=3, y=2) lands at index 2*200+3 =
        // 403.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = Color.BLACK
                } else {
                    pixels[y * width + x] = Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
