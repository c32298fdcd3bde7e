/*
 * Runs a scripted session. When example.input names a file, each of its lines goes to
 * ExampleEngine.runLine in order, and finish then waits for the replies still pending. The
 * per-call wait comes from example.timeout, 30000 ms by default. A server this test started is
 * stopped even if a line throws.
 */
package com.example.boom_flutter

import android.telephony.TelephonyManager
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The start (README): plays the Flutter engine for BoomFlutterPlugin with the method calls of the
 * file in -Dexample.input (a named pipe takes them as they are typed), against the server stand-in
 * it starts (or, with -Dexample.server=running, one already running at the settings' address);
 * -Dexample.phone sets the device's line number.
 * Skipped without -Dexample.input.
 */
@RunWith(RobolectricTestRunner::class)
class BoomExample {
    @Test
    fun run() {
        val input = System.getProperty("example.input")
        // assumeTrue marks the run skipped, not failed, when no input is given.
        assumeTrue(input != null)
        val server = if (System.getProperty("example.server") == "running") null else startServer()
        try {
            // The example plays the device too: its carrier line number, for the one-key calls.
            System.getProperty("example.phone")?.let {
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setLine1Number(it)
            }
            val engine = ExampleEngine(System.getProperty("example.timeout", "30000").toLong())
            File(input!!).bufferedReader().useLines { lines -> lines.forEach(engine::runLine) }
            engine.finish()
        } finally {
            server?.stop()
        }
    }
}
