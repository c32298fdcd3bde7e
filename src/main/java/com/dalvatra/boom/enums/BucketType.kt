/*
 * The integer code is what gets sent; FEED_BACK is the only bucket.
 */
package com.dalvatra.boom.enums

/**
 * Storage bucket of an upload, sent as bucketType when asking for an upload token.
 */
enum class BucketType(val code: Int) {
    FEED_BACK(1);
}
