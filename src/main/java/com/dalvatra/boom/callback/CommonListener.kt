/*
 * Single-method callback delivering a result, numeric code and message, which defaults to empty.
 */
package com.dalvatra.boom.callback

interface CommonListener<T> {
    fun onResult(apiJson: T?, apiCode: Int, message: String = "")
}
