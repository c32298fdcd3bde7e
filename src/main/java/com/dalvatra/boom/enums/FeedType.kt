/*
 * Defines the feedback categories with their numeric code and two texts, turns a stored code back
 * into a category, and picks the drawable and font colour for each category. parseToType falls
 * back to OTHER for unknown codes. The two resource lookups are exhaustive `when` expressions over
 * the enum, so a new constant must be added to both or they will not compile.
 */
package com.dalvatra.boom.enums

import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R

/**
 * title and detail are fixed Chinese literals, not string resources, so they do not change with
 * the device locale.
 */
enum class FeedType(val type: Int, val title: String, val detail: String) {
    SUGGESTION(1, "意见反馈", "玩的不爽，我有话说"),
    BUGREPORT(2, "产品BUG", "功能故障或不能使用"),
    PERFORMANCE(3, "性能问题", "卡顿/闪退、发热/耗电"),
    ACCOUNT(4, "登录问题", "验证码收不到、网络问题"),
    PURCHASE(5, "充值问题", "充值不到账"),
    OTHER(6, "其他问题", "您说什么我们都会听");

    companion object {
        /**
         * Codes outside 1 to 6, for example 0 or 7, return OTHER just as code 6 does, so an
         * unknown code cannot be told apart from OTHER after parsing.
         */
        fun parseToType(type: Int): FeedType {
            return when (type) {
                SUGGESTION.type -> {
                    SUGGESTION
                }
                BUGREPORT.type -> {
                    BUGREPORT
                }
                PERFORMANCE.type -> {
                    PERFORMANCE
                }
                ACCOUNT.type -> {
                    ACCOUNT
                }
                PURCHASE.type -> {
                    PURCHASE
                }
                OTHER.type -> {
                    OTHER
                }
                else -> {
                    OTHER
                }
            }
        }

        fun getWidgetBackRes(feedType: FeedType): Int {
            return when (feedType) {
                SUGGESTION -> {
                    R.drawable.feed_back_type_suggestion
                }
                BUGREPORT -> {
                    R.drawable.feed_back_type_bugreport
                }
                PERFORMANCE -> {
                    R.drawable.feed_back_type_performance
                }
                ACCOUNT -> {
                    R.drawable.feed_back_type_account
                }
                PURCHASE -> {
                    R.drawable.feed_back_type_purchase
                }
                OTHER -> {
                    R.drawable.feed_back_type_other
                }
            }
        }

        /**
         * Reads the colour through the application from Utils.getApp(), so that application must
         * be available when this is called. Resources.getColor(int) applies no theme.
         */
        fun getWidgetFontColor(feedType: FeedType): Int {
            return when (feedType) {
                SUGGESTION -> {
                    Utils.getApp().resources.getColor(R.color.feed_type_suggestion_font)
                }
                BUGREPORT -> {
                    Utils.getApp().resources.getColor(R.color.feed_type_bugreport_font)
                }
                PERFORMANCE -> {
                    Utils.getApp().resources.getColor(R.color.feed_type_performance_font)
                }
                ACCOUNT -> {
                    Utils.getApp().resources.getColor(R.color.feed_type_account_font)
                }
                PURCHASE -> {
                    Utils.getApp().resources.getColor(R.color.feed_type_purchase_font)
                }
                OTHER -> {
                    Utils.getApp().resources.getColor(R.color.feed_type_other_font)
                }
            }
        }
    }
}
