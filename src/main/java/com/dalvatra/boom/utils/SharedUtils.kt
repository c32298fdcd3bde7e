/*
 * Wraps SharedPreferences for the SDK. It picks a file (default, per openId, or universal), and
 * provides typed getters and setters that write asynchronously through apply. putObject stores
 * JSON plus a second key, with TYPE_SUFFIX added, that holds the class name. getObject needs both
 * keys and rebuilds the object through reflection. put and the typed setters write no type key, so
 * getObject returns null for values they stored. remove deletes both keys.
 */
package com.dalvatra.boom.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils

/**
 * SharedPreferences store: the default preferences, one file per openId, and universal
 * preferences that hold the skin settings. Objects are stored as JSON next to the name of their
 * type, so getObject gives back the same type (a list comes back as a list of its element type).
 */
object SharedUtils {

    private const val DEFAULT_NAME = "boom_sdk"
    private const val UNIVERSAL_NAME = "boom_sdk_universal"
    /**
     * The class name is stored under the key plus this suffix, e.g. "user" and "user.type".
     */
    private const val TYPE_SUFFIX = ".type"
    /**
     * Marks a stored collection. The element class name follows it, and getObject rebuilds a list
     * of that class.
     */
    private const val LIST_PREFIX = "list:"

    fun defaultPrefs(): SharedPreferences = prefs(DEFAULT_NAME)

    /**
     * Example: openId "a1" uses the file boom_sdk_a1, so each account's values stay apart.
     */
    fun openIdPrefs(openId: String): SharedPreferences = prefs("${DEFAULT_NAME}_$openId")

    fun getUniversalSP(): SharedPreferences = prefs(UNIVERSAL_NAME)

    private fun prefs(name: String): SharedPreferences =
        Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Also falls back to def when the stored value is null.
     */
    fun getString(key: String, def: String, sp: SharedPreferences = defaultPrefs()): String = sp.getString(key, def) ?: def

    fun getInt(key: String, def: Int, sp: SharedPreferences = defaultPrefs()): Int = sp.getInt(key, def)

    fun getFloat(key: String, def: Float, sp: SharedPreferences = defaultPrefs()): Float = sp.getFloat(key, def)

    fun getBoolean(key: String, def: Boolean, sp: SharedPreferences = defaultPrefs()): Boolean = sp.getBoolean(key, def)

    /**
     * apply writes in the background, so a read right after sees the in-memory value while the
     * disk write may still be pending.
     */
    fun putString(key: String, value: String?, sp: SharedPreferences = defaultPrefs()) = sp.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int, sp: SharedPreferences = defaultPrefs()) = sp.edit().putInt(key, value).apply()

    fun putFloat(key: String, value: Float, sp: SharedPreferences = defaultPrefs()) = sp.edit().putFloat(key, value).apply()

    fun putBoolean(key: String, value: Boolean, sp: SharedPreferences = defaultPrefs()) = sp.edit().putBoolean(key, value).apply()

    /** Stores a string, number or boolean under its own type; null removes the key. */
    fun put(key: String, value: Any?, sp: SharedPreferences = defaultPrefs()) {
        val editor = sp.edit()
        // Types without a case of their own are stored as their toString text, so they read back
        // as strings.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun remove(key: String, sp: SharedPreferences = defaultPrefs()) =
        sp.edit().remove(key).remove(key + TYPE_SUFFIX).apply()

    /** Stores the object as JSON; null removes it. */
    fun putObject(key: String, value: Any?, sp: SharedPreferences = defaultPrefs()) {
        if (value == null) {
            remove(key, sp)
            return
        }
        // The element class comes from the first element. An empty collection records Any, and a
        // mixed list is parsed as the first element's class when read.
        val type = if (value is Collection<*>) {
            LIST_PREFIX + (value.firstOrNull()?.javaClass?.name ?: Any::class.java.name)
        } else {
            value.javaClass.name
        }
        // The JSON and the type key are written in one edit, so they are applied together.
        sp.edit().putString(key, GsonUtils.toJson(value)).putString(key + TYPE_SUFFIX, type).apply()
    }

    /** The object stored by putObject, or null. */
    fun getObject(key: String, sp: SharedPreferences = defaultPrefs()): Any? {
        val json = sp.getString(key, null) ?: return null
        // Missing either key gives null, including a value stored through put.
        val type = sp.getString(key + TYPE_SUFFIX, null) ?: return null
        return if (type.startsWith(LIST_PREFIX)) {
            // Class.forName throws ClassNotFoundException when the stored class name no longer
            // exists.
            val elementClass = Class.forName(type.removePrefix(LIST_PREFIX))
            GsonUtils.fromJson<MutableList<Any>>(json, GsonUtils.getListType(elementClass))
        } else {
            // Returns a new instance built from the JSON, not the object that was stored.
            GsonUtils.fromJson(json, Class.forName(type))
        }
    }
}
