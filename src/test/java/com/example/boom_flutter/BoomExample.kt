package com.example.boom_flutter

import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start (README): plays the Flutter engine for BoomFlutterPlugin with the method calls of the
 * file in -Dexample.input (a named pipe takes them as they are typed), against the server stand-in
 * it starts (or, with -Dexample.server=running, one already running at the settings' address).
 * Skipped without -Dexample.input.
 */
@RunWith(RobolectricTestRunner::class)
class BoomExample {
    @Test
    fun run() {
        val input = System.getProperty("example.input")
        assumeTrue(input != null)
        val server = if (System.getProperty("example.server") == "running") null else startServer()
        try {
            val engine = ExampleEngine(System.getProperty("example.timeout", "30000").toLong())
            File(input!!).bufferedReader().useLines { lines -> lines.forEach(engine::runLine) }
            engine.finish()
        } finally {
            server?.stop()
        }
    }
}
