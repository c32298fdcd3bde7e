/*
 * Reads an Android system property by loading the SystemProperties class through reflection and
 * calling its static get(String). Any failure, such as the class or method being absent, returns
 * null.
 */
package com.dalvatra.boom.utils

import android.annotation.SuppressLint
import android.content.Context

object SystemPropertyReader {
    @SuppressLint("PrivateApi")
    fun getSystemProperty(context: Context, property: String): String? {
        return try {
            val systemPropertiesClass = context.classLoader.loadClass("android.os.SystemProperties")
            val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
            getMethod.invoke(systemPropertiesClass, property) as String?
        } catch (ex: Exception) {
            null
        }
    }
}
