// A stand-in for Meituan Walle's com.meituan.android.walle.WalleChannelReader: reads the channel
// that Walle writes into the APK Signing Block (ID 0x71777777, JSON {"channel": ...}) of the
// running APK; without one (no APK under Robolectric) the default channel is returned.
package com.meituan.android.walle

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object WalleChannelReader {

    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val SIG_BLOCK_MAGIC = "APK Sig Block 42"

    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String?): String? {
        val apk = context.applicationInfo?.sourceDir ?: return defaultChannel
        return readChannel(File(apk)) ?: defaultChannel
    }

    private fun readChannel(apk: File): String? = try {
        RandomAccessFile(apk, "r").use { f ->
            val length = f.length()
            // The end-of-central-directory record sits in the last 22 bytes plus a comment of up to 64 KiB.
            val tailSize = minOf(length, 22L + 0xFFFF).toInt()
            val tail = ByteArray(tailSize)
            f.seek(length - tailSize)
            f.readFully(tail)
            val tailBuffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
            val eocd = (tailSize - 22 downTo 0).firstOrNull { tailBuffer.getInt(it) == EOCD_SIGNATURE } ?: return null
            val cdOffset = tailBuffer.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
            if (cdOffset < 32) return null
            // The signing block ends right before the central directory with its size and magic.
            val footer = ByteArray(24)
            f.seek(cdOffset - 24)
            f.readFully(footer)
            if (String(footer, 8, 16, Charsets.US_ASCII) != SIG_BLOCK_MAGIC) return null
            val blockSize = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN).getLong(0)
            val pairs = ByteArray((blockSize - 24).toInt())
            f.seek(cdOffset - blockSize)
            f.readFully(pairs)
            val pairsBuffer = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN)
            while (pairsBuffer.remaining() >= 12) {
                val pairLength = pairsBuffer.getLong().toInt()
                val id = pairsBuffer.getInt()
                if (id == CHANNEL_BLOCK_ID) {
                    val value = ByteArray(pairLength - 4)
                    pairsBuffer.get(value)
                    return JSONObject(String(value, Charsets.UTF_8)).optString("channel").ifEmpty { null }
                }
                pairsBuffer.position(pairsBuffer.position() + pairLength - 4)
            }
            null
        }
    } catch (e: Exception) {
        null
    }
}
