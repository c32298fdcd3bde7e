/*
 * Maps MIME content strings to integer codes and back by exact match, with every unrecognised code
 * or string resolving to NONE_TYPE.
 */
package com.dalvatra.boom.enums

enum class BoomMime(val type: Int, val content: String) {
    JPG(1, "image/jpeg"),
    PNG(2, "image/png"),
    GIF(4, "image/gif"),
    WEBP(8, "image/webp"),
    IMAGE_TOTAL(16, "image/*"),

    TXT(32, "text/plain"),

    NONE_TYPE(256, "application/octet-stream");

    companion object {
        /**
         * Code 16 (IMAGE_TOTAL) and any unlisted code such as 3 match no branch and return
         * NONE_TYPE.
         */
        fun translateByType(type: Int): BoomMime {
            return when (type) {
                JPG.type -> JPG
                PNG.type -> PNG
                GIF.type -> GIF
                WEBP.type -> WEBP
                TXT.type -> TXT
                NONE_TYPE.type -> NONE_TYPE
                else -> NONE_TYPE
            }
        }

        fun translateByString(string: String): BoomMime {
            return when (string) {
                JPG.content -> JPG
                PNG.content -> PNG
                GIF.content -> GIF
                WEBP.content -> WEBP
                TXT.content -> TXT
                NONE_TYPE.content -> NONE_TYPE
                else -> NONE_TYPE
            }
        }
    }
}
