/*
 * Converts dp to pixels using the display metrics, and provides a shared SecureRandom for random
 * integers below a bound. randomInt's bound must be positive.
 */
package com.dalvatra.boom.utils

import android.content.Context
import android.util.TypedValue
import com.blankj.utilcode.util.Utils
import java.security.SecureRandom

object DensityUtils {

    private val random = SecureRandom()

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Adds 0.5 before truncating, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(dp: Float): Int = (dpToPx(Utils.getApp(), dp) + 0.5f).toInt()

    /** A random number in [0, bound). */
    fun randomInt(bound: Int): Int = random.nextInt(bound)
}
