package com.dalvatra.boom.adapter

import android.view.LayoutInflater
import com.blankj.utilcode.util.Utils

/**
 * Supplies a [LayoutInflater] bound to the application context.
 */
internal object LayoutInflaterProvider : () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        // Uses the application context, so no activity theme applies to inflated views.
        return LayoutInflater.from(Utils.getApp())
    }

}
