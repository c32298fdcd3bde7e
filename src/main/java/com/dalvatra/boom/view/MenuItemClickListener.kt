package com.dalvatra.boom.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * What a screen hands to its menu and view helpers: its root view, its activity and view lookup.
 */
interface MenuItemClickListener {

    fun getRootView(): View

    fun getActivity(): AppCompatActivity

    fun findViewCompat(viewRes: Int): View
}
