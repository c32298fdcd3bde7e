package com.dalvatra.boom.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * 帧动画视图：以动画列表资源为背景并播放。
 */
class MyFrameAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Sets the drawable as background; an animation list starts playing at once.
     */
    fun startFrameAnimation(@DrawableRes animationRes: Int) {
        applyBackgroundRes(animationRes)
        (background as? AnimationDrawable)?.also {
            it.stop()
            it.start()
        }
    }

    fun applyBackgroundRes(@DrawableRes backgroundRes: Int) {
        setBackgroundResource(backgroundRes)
    }
}
