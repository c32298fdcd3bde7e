package com.dalvatra.boom.library

/**
 * Calling this object runs the delegated lambda, so each call returns a new BoomSkinConfig.
 */
internal object SkinConfigFactory : () -> BoomSkinConfig by { BoomSkinConfig() }
