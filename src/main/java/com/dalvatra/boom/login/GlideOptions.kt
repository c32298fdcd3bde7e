/*
 * Supplies Glide request options with the AUTOMATIC disk cache strategy, building a new
 * RequestOptions on each call.
 */
package com.dalvatra.boom.login

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Glide配置
 */
object GlideOptions {

    /**
     * 提供通用的 [RequestOptions]
     */
    @JvmStatic
    fun defaultRequestOptions(): RequestOptions {
        return RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

}
