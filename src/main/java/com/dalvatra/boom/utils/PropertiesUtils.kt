/*
 * Loads properties files from the class path, once per file name. The loaded file is cached for
 * the life of the process, and each lookup checks the system properties before the file.
 */
package com.dalvatra.boom.utils

import java.util.Properties

/**
 * Reads a properties file from the class path (src/main/resources). A system property of the same
 * key overrides the file, e.g. -Dboom.domain=http://127.0.0.1:18081.
 */
class PropertiesUtils private constructor(private val properties: Properties) {

    /**
     * The system property is read on every call, so one set later still overrides the file; a
     * missing key returns "".
     */
    fun getProperty(key: String): String = System.getProperty(key) ?: properties.getProperty(key, "")

    companion object {
        // Keyed by file name and guarded by the synchronized requireInstance, so each file is
        // loaded once.
        private val cache = HashMap<String, PropertiesUtils>()

        /** Throws when the file is not on the class path. */
        @Synchronized
        fun requireInstance(fileName: String): PropertiesUtils = cache.getOrPut(fileName) {
            // A failed load throws before anything is cached, so the next call tries again.
            val stream = PropertiesUtils::class.java.classLoader!!.getResourceAsStream(fileName)
                ?: throw IllegalStateException("$fileName not found")
            // use closes the stream even when load throws.
            PropertiesUtils(Properties().apply { stream.use { load(it) } })
        }
    }
}
