/*
 * Bottom sheet for choosing when a problem happened. The left list holds the midnights of the last
 * seven days, and the right list holds hour offsets. Confirm adds the two selected values and
 * reports the sum. The lists are fixed when the dialog object is created, and both adapters start
 * on today and the current hour.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvatra.boom.R
import com.dalvatra.boom.adapter.TimePickerAdapter
import com.dalvatra.boom.databinding.FeedTimePickerBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.viewmodel.BaseDialogViewModel

/**
 * 反馈问题时间选择：左列近 7 天，右列 24 个整点；确认后以 FEED_TIME_KEY 上报所选时刻。
 */
class FeedTimePickerDialog : BaseDialog<FeedTimePickerBinding, BaseDialogViewModel>(), View.OnClickListener {

    companion object {
        const val FEED_TIME_KEY = "feed_time_key"
        /**
         * 3,600,000 ms. ONE_DAY_MS is 24 times that, 86,400,000 ms.
         */
        private const val ONE_HOUR_MS = 60 * 60 * 1000L
        private const val ONE_DAY_MS = 24 * ONE_HOUR_MS
    }

    // Midnights of today and the six days before, newest first.
    private val dates = (0 until 7).map { todayStart() - it * ONE_DAY_MS }
    // Hour offsets from midnight.
    private val hours = (0 until 24).map { it * ONE_HOUR_MS }
    private val dateAdapter = TimePickerAdapter(true, dates)
    private val hourAdapter = TimePickerAdapter(false, hours)

    override fun getLayoutId() = R.layout.feed_time_picker

    override fun getDialogName() = "FeedTimePicker"

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = BaseDialogViewModel()
        binding.setClickHandler(this)
        binding.dateList.layoutManager = LinearLayoutManager(activity)
        binding.dateList.adapter = dateAdapter
        binding.timeList.layoutManager = LinearLayoutManager(activity)
        binding.timeList.adapter = hourAdapter
        dateAdapter.itemClickListener = TimePickerSelectListener
        hourAdapter.itemClickListener = TimePickerSelectListener
        dateAdapter.selectedPosition = 0
        // The current hour index comes from integer division. At 09:45, (9×3,600,000 + 45×60,000)
        // / 3,600,000 = 35,100,000 / 3,600,000 = 9.
        hourAdapter.selectedPosition = ((System.currentTimeMillis() - todayStart()) / ONE_HOUR_MS).toInt()
    }

    override fun setListeners() {
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onClick(v: View?) {
        if (v == binding.confirmButton) {
            // The date midnight plus the hour offset. For example, date index 2 with hour index 14
            // gives two days before today's midnight plus 50,400,000 ms, which is 14:00 on that
            // day.
            val time = dates[dateAdapter.selectedPosition] + hours[hourAdapter.selectedPosition]
            dismiss()
            OperationEventBusiness.reportEvent(OperationEvent.SELECT_FEED_TIME, mapOf(FEED_TIME_KEY to time))
        } else {
            // Cancel, or any other click, closes the dialog without reporting.
            dismiss()
        }
    }

    /**
     * Midnight of today in the default time zone, from the current time with the hour, minute,
     * second and millisecond fields cleared.
     */
    private fun todayStart(): Long {
        val calendar = java.util.Calendar.getInstance()
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
        calendar.set(java.util.Calendar.MINUTE, 0)
        calendar.set(java.util.Calendar.SECOND, 0)
        calendar.set(java.util.Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
