/*
 * Binding adapters that restyle dialog views from BoomSkinConfig.instance: corner radius and fill
 * of shape backgrounds, tints of images and compound icons, text and check box colours, and title
 * or button fonts. Each adapter reads the skin values when it runs and edits the view's existing
 * drawables rather than building new ones, and most do nothing when their flag is false.
 * State-list drawables are walked child by child: from Q the state sets decide which children keep
 * their own look, and below Q only the first child is left uncoloured. tintBitmapDrawable,
 * tintInsetDrawable and setDrawableColor are the shared tint helpers.
 */
package com.dalvatra.boom.databinding

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer.DrawableContainerState
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.CompoundButtonCompat

import com.dalvatra.boom.R
import com.dalvatra.boom.enums.BoomFontType
import com.dalvatra.boom.library.BoomSkinConfig
import com.dalvatra.boom.widget.MyFrameAnimationView
import com.dalvatra.lib.log.ILogger

/**
 * Lets layouts set backgroundRes on MyFrameAnimationView; the value goes unchanged to
 * applyBackgroundRes.
 */
@BindingAdapter("backgroundRes")
fun setBackgroundRes(imageView: MyFrameAnimationView, backgroundRes: Int) {
    imageView.applyBackgroundRes(backgroundRes)
}

@BindingAdapter(
    "boomCustomCorner", "boomCustomTopCorner", "boomCustomColor",
    requireAll = false
)
/**
 * With requireAll = false, data binding passes false for each unset attribute rather than the
 * Kotlin defaults. Only a GradientDrawable, or GradientDrawable children of a StateListDrawable,
 * are restyled; other backgrounds are left as they are.
 */
fun setCustomCorner(
    view: View, corner: Boolean = false, topCorner: Boolean = false, color: Boolean = false
) {
    // With all three flags false the background is neither edited nor reassigned.
    if (corner || topCorner || color) {
        val background = view.background
        if (background is GradientDrawable) {
            if (corner) {
                // Applies one radius to all four corners; if topCorner is also true, the
                // cornerRadii set below replaces it.
                background.cornerRadius = BoomSkinConfig.instance.getDialogCornerRadius()
            }
            if (topCorner) {
                val dialogCornerRadius = BoomSkinConfig.instance.getDialogCornerRadius()
                // Eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the two top corners are rounded.
                background.cornerRadii = floatArrayOf(
                    dialogCornerRadius,
                    dialogCornerRadius,
                    dialogCornerRadius,
                    dialogCornerRadius,
                    0f,
                    0f,
                    0f,
                    0f
                )
            }
            // Replaces the shape's fill with the dialog main colour.
            if (color) {
                background.setColor(BoomSkinConfig.instance.getDialogMainColor())
            }
        } else if (background is StateListDrawable) {
            // The children are reached through the container state; a background of any other type
            // is left alone.
            val constantState: Drawable.ConstantState? = background.constantState
            // The container state's children line up by index with the StateListDrawable's state
            // sets.
            if (constantState is DrawableContainerState) {
                val children = constantState.children
                // Null slots in children fail the is check and are skipped.
                for ((index, child) in children.withIndex()) {
                    if (child is GradientDrawable) {
                        // Corners go to every shape child whatever its state set; only the colour
                        // depends on state.
                        if (corner) {
                            child.cornerRadius = BoomSkinConfig.instance.getDialogCornerRadius()
                        }
                        if (color) {
                            // getStateSet is public only from Q. There, entries whose state set
                            // contains -state_enabled keep their own colour.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // getStateSet(index) returns that entry's state attributes, where
                                // a negative value means the state must be absent.
                                val stateSet = background.getStateSet(index)
                                // Example: with sets {-state_enabled} and {}, the disabled child
                                // keeps its colour and the default child is coloured.
                                if (!stateSet.contains(-android.R.attr.state_enabled)) {
                                    child.setColor(BoomSkinConfig.instance.getDialogMainColor())
                                }
                            } else if (index != 0) {
                                // Below Q every shape child but the first is coloured, whatever
                                // its states.
                                child.setColor(BoomSkinConfig.instance.getDialogMainColor())
                            }
                        }
                    }
                }
            }
        }
        view.background = background
    }
}

@BindingAdapter("boomCustomFilter", requireAll = false)
fun setCustomFilter(view: ImageView, filter: Boolean = false) {
    // With false the view's current colour filter is left as it is.
    if (filter) {
        // SRC_IN keeps the image's alpha and replaces its colour.
        view.setColorFilter(
            BoomSkinConfig.instance.getDialogMainColor(),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }
}

@BindingAdapter(
    "boomCustomStartIconColor", "boomCustomTopIconColor", "boomCustomEndIconColor",
    "boomCustomBottomIconColor", "boomCustomIconColorValue",
    requireAll = false
)
fun setCustomIconColor(
    view: TextView, startIcon: Boolean = false, topIcon: Boolean = false, endIcon: Boolean = false,
    bottomIcon: Boolean = false, color: Int = BoomSkinConfig.instance.getDialogPhoneIconColor()
) {
    // Data binding passes 0 when boomCustomIconColorValue is unset, so 0 falls back to
    // dialogPhoneIconColor; a fully transparent colour cannot be requested.
    val realColor =
        if (color == 0) BoomSkinConfig.instance.getDialogPhoneIconColor() else color
    // All four flags false means nothing is tinted, even when a colour value is given.
    if (startIcon || topIcon || endIcon || bottomIcon) {
        // Order is start, top, end, bottom. Empty slots are null, and the `is` checks skip them.
        val drawables = view.compoundDrawablesRelative
        // Example: boomCustomStartIconColor true with no colour value gives color 0, so a start
        // BitmapDrawable is tinted with dialogPhoneIconColor.
        if (drawables.isNotEmpty()) {
            if (startIcon) {
                val startDrawable = drawables[0]
                // Only LayerDrawable and BitmapDrawable icons are handled; any other drawable type
                // is left as it is.
                if (startDrawable is LayerDrawable) {
                    // Only the layer with id main_icon is tinted; other layers keep their colours.
                    val mainIcon: Drawable? = startDrawable.findDrawableByLayerId(R.id.main_icon)
                    if (mainIcon is BitmapDrawable) {
                        tintBitmapDrawable(mainIcon, realColor)
                    }
                } else if (startDrawable is BitmapDrawable) {
                    tintBitmapDrawable(startDrawable, realColor)
                }
            }
            // Slot 1, the top icon, follows the same layer-or-bitmap rule as the start icon.
            if (topIcon && drawables.size >= 2) {
                val topDrawable = drawables[1]
                if (topDrawable is LayerDrawable) {
                    val mainIcon: Drawable? = topDrawable.findDrawableByLayerId(R.id.main_icon)
                    if (mainIcon is BitmapDrawable) {
                        tintBitmapDrawable(mainIcon, realColor)
                    }
                } else if (topDrawable is BitmapDrawable) {
                    tintBitmapDrawable(topDrawable, realColor)
                }
            }
            // Slot 2, the end icon, follows the same rule.
            if (endIcon && drawables.size >= 3) {
                val endDrawable = drawables[2]
                if (endDrawable is LayerDrawable) {
                    val mainIcon: Drawable? = endDrawable.findDrawableByLayerId(R.id.main_icon)
                    if (mainIcon is BitmapDrawable) {
                        tintBitmapDrawable(mainIcon, realColor)
                    }
                } else if (endDrawable is BitmapDrawable) {
                    tintBitmapDrawable(endDrawable, realColor)
                }
            }
            // Slot 3, the bottom icon, follows the same rule.
            if (bottomIcon && drawables.size >= 4) {
                val bottomDrawable = drawables[3]
                if (bottomDrawable is LayerDrawable) {
                    val mainIcon: Drawable? = bottomDrawable.findDrawableByLayerId(R.id.main_icon)
                    if (mainIcon is BitmapDrawable) {
                        tintBitmapDrawable(mainIcon, realColor)
                    }
                } else if (bottomDrawable is BitmapDrawable) {
                    tintBitmapDrawable(bottomDrawable, realColor)
                }
            }
        }
    }
}

/**
 * From Q, BlendModeColorFilter is used, otherwise the PorterDuff overload. Either way SRC_IN fills
 * the drawable's opaque pixels with the colour.
 */
fun tintBitmapDrawable(drawable: BitmapDrawable, @ColorInt color:Int) {
    // Replaces any filter already on the drawable; the two branches differ only in which API
    // builds it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    } else {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Same tint as tintBitmapDrawable, applied to an InsetDrawable, with the filter set on the inset
 * drawable itself.
 */
fun tintInsetDrawable(drawable: InsetDrawable, @ColorInt color:Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    } else {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

@BindingAdapter("boomCustomTextColor", requireAll = false)
fun setCustomTextColor(view: TextView, color: Boolean = false) {
    if (color) {
        // The empty state set matches every state, so it must stay last; disabled text is white,
        // all other states use dialogConfirmTextColor.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), IntArray(0))
        val colors = intArrayOf(
            Color.WHITE,
            BoomSkinConfig.instance.getDialogConfirmTextColor()
        )
        // Example: an enabled view fails the first set and matches the empty one, so it gets
        // dialogConfirmTextColor.
        val sl = ColorStateList(states, colors)
        view.setTextColor(sl)
    } else {
        // An explicit false still restyles the text, with the cancel colour.
        view.setTextColor(BoomSkinConfig.instance.getDialogCancelTextColor())
    }
}

@BindingAdapter("boomCustomCheckBoxColor", requireAll = false)
fun setCustomCheckBoxColor(view: CheckBox, checked: Boolean = false) {
    // With false the check box is left unchanged.
    if (checked) {
        // May be null; the StateListDrawable check then skips all colouring.
        val drawable: Drawable? = CompoundButtonCompat.getButtonDrawable(view)
        // Read once and reused for every child.
        val realColor = BoomSkinConfig.instance.getDialogCheckBoxMainColor()
        // Only a StateListDrawable button is recoloured; any other button drawable is left as it
        // is.
        if (drawable is StateListDrawable) {
            val constantState: Drawable.ConstantState? = drawable.constantState
            if (constantState is DrawableContainerState) {
                val children = constantState.children
                for ((index, child) in children.withIndex()) {
                    // Logs each child, null slots included; the let below then skips the nulls.
                    ILogger.getLogger("BOOM").info("setDrawableColor " + child + "   index " + index + " ")
                    child?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The children array can have more slots than stateCount, with nulls
                            // in the extras; this keeps getStateSet in range.
                            if (drawable.stateCount > index) {
                                val stateSet = drawable.getStateSet(index)
                                // Entries whose state set contains -state_checked keep their own
                                // drawable; the rest get dialogCheckBoxMainColor.
                                if (!stateSet.contains(-android.R.attr.state_checked)) {
                                    // Example: with sets {state_checked} and {-state_checked},
                                    // index 0 is coloured and index 1 keeps its drawable.
                                    setDrawableColor(it, realColor)
                                }
                            }
                        } else if (index != 0) {
                            // Below Q the state sets are not read, so every child but the first is
                            // coloured.
                            setDrawableColor(it, realColor)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Drawables other than these three types are left unchanged.
 */
fun setDrawableColor(drawable: Drawable, @ColorInt color:Int){
    // Logs every call with the drawable and the colour as an int.
    ILogger.getLogger("BOOM").info("setDrawableColor " + drawable + "   color " + color + " ")
    if (drawable is GradientDrawable) {
        // A shape gets a new solid fill; bitmaps and insets get an SRC_IN colour filter instead.
        drawable.setColor(color)
    } else if (drawable is BitmapDrawable) {
        tintBitmapDrawable(drawable, color)
    } else if (drawable is InsetDrawable) {
        tintInsetDrawable(drawable, color)
    }
}

@BindingAdapter("boomCustomMainFont", requireAll = false)
fun setCustomMainFont(view: TextView, boomFontType: BoomFontType = BoomFontType.TITLE) {
    // An unknown font resource throws; the failure is logged and the typeface stays as it was.
    try {
        // TITLE uses dialogTitleFont and BUTTON uses dialogButtonFont, both passed to getFont as
        // font resource ids.
        when (boomFontType) {
            BoomFontType.TITLE -> {
                view.typeface =
                    ResourcesCompat.getFont(
                        view.context,
                        BoomSkinConfig.instance.getDialogTitleFont()
                    )
            }
            BoomFontType.BUTTON -> {
                view.typeface =
                    ResourcesCompat.getFont(
                        view.context,
                        BoomSkinConfig.instance.getDialogButtonFont()
                    )
            }
        }
    } catch (e: Exception) {
        // Logs under the BOOM tag and returns without rethrowing.
        ILogger.getLogger("BOOM").warn("find font fail！", e)
    }
}
