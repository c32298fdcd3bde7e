/*
 * Checks that encodeQrCode returns a bitmap of exactly the width and height asked, even when it is
 * not square, as with 200 by 160. The bitmap must use only pure black and pure white.
 */
package com.dalvatra.boom.utils

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeGeneratorTest {
    @Test
    fun encodesBlackAndWhiteBitmapOfAskedSize() {
        val bitmap = QrCodeGenerator.encodeQrCode("https://pay.example/order/42", 200, 160)
        assertEquals(200, bitmap.width)
        assertEquals(160, bitmap.height)
        val colours = HashSet<Int>()
        // Every pixel is scanned, so the set must hold both colours and no other.
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) colours.add(bitmap.getPixel(x, y))
        assertEquals(setOf(Color.BLACK, Color.WHITE), colours)
    }
}
