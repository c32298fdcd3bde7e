/*
 * Configures ILogger through a Log4jConfigure builder that writes to a file in a temporary folder
 * with LogCat off. It logs one warning with an exception, forces a flush and reads the file back.
 */
package com.dalvatra.lib.log

import java.io.File
import org.apache.log4j.LogManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ILoggerTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun linesReachTheFileInTheConfiguredFolder() {
        ILogger.init(Log4jConfigure.Builder.newBuilder().useLogCat(false)
            .fileFolder(dir.root.path + "/log4j/").fileName("log").fileSize(5242880L))
        try {
            assertTrue(ILogger.isConfigured())
            ILogger.getLogger("BOOM").warn("hello file", IllegalStateException("broken"))
            // The flush comes before the read so the assertion does not depend on the appender's
            // buffering.
            ILogger.forceFlushToFile()
            val text = File(Log4jConfigure.logConfigurator.fileFolder, "log").readText()
            assertTrue(text, text.contains("WARN") && text.contains("hello file") && text.contains("IllegalStateException: broken"))
        } finally {
            Log4jConfigure.logConfigurator = null
            LogManager.resetConfiguration()
        }
    }
}
