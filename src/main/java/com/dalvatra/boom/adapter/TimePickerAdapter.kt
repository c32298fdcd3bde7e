/*
 * Lists time values as either dates or whole hours, with at most one row selected. Every row uses
 * the single layout type 1. Setting selectedPosition goes through a PositionObserver, which logs
 * the change and refreshes the whole list. Each bind copies the selection into the holder, which
 * marks its row and makes the text bold when its adapter position matches. The start value of -1
 * leaves no row selected.
 */
package com.dalvatra.boom.adapter

import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.TimePickerItemBinding
import java.util.Locale

class TimePickerAdapter(private val isDatePicker: Boolean, dataList: List<Long>) :
    BaseAdapter<Long, TimePickerAdapter.TimePickerViewHolder>(dataList) {
    init {
        addLayoutType(1, R.layout.time_picker_item)
    }

    override fun getItemViewTypeFor(position: Int, data: Long): Int {
        return 1
    }


    /**
     * It is declared after the init block and receives this, so the observer is built during
     * construction; each later set calls notifyDataSetChanged and rebinds every row.
     */
    private val selectedPositionDelegate: PositionObserver = PositionObserver(-1, this)
    var selectedPosition: Int by selectedPositionDelegate


    override fun createViewHolder(itemView: View, viewType: Int): TimePickerViewHolder {
        return TimePickerViewHolder(isDatePicker, itemView)
    }

    override fun onBindViewHolder(
        holder: TimePickerViewHolder,
        position: Int
    ) {
        // Set before the base binding, so any bindData call made during it compares against the
        // current selection.
        holder.selectedPosition = selectedPosition
        super.onBindViewHolder(holder, position)
    }

    class TimePickerViewHolder(
        private val isDatePicker: Boolean,
        itemView: View
    ) :
        BaseAdapter.BaseViewHolder<Long>(itemView) {
        /**
         * The cast throws if the item view has no data binding, so the row layout must be a
         * data-binding layout.
         */
        val binding: TimePickerItemBinding = DataBindingUtil.bind<TimePickerItemBinding>(itemView) as TimePickerItemBinding
        var selectedPosition: Int = -1

        override fun bindData(data: Long) {
            if (isDatePicker) {
                showDate(data)
            } else {
                showHour(data)
            }
            // Both branches set the flag and the typeface, because a recycled holder would
            // otherwise keep the previous row's selected look.
            if (adapterPosition == selectedPosition) {
                binding.selected = true
                binding.timeText.setTypeface(null, Typeface.BOLD)

            } else {
                binding.selected = false
                binding.timeText.setTypeface(null, Typeface.NORMAL)
            }
        }

        private fun showDate(timeMillis: Long) {
            // Today shows a fixed string; other days show only month and day, so the same date in
            // different years looks the same.
            if (TimeUtils.isToday(timeMillis)) {
                binding.timeText.setText(R.string.feed_time_today)
            } else {
                binding.timeText.text = TimeUtils.millis2String(timeMillis, "MM月dd日")
            }
        }

        private fun showHour(timeMillis: Long) {
            // timeMillis is milliseconds; integer division keeps whole hours. For example 5,400,000
            // gives "01:00" and 36,000,000 gives "10:00". 100 hours or more prints three digits.
            binding.timeText.setText(String.format(Locale.getDefault(), "%02d:00", timeMillis / TimeConstants.HOUR))
        }

    }
}
