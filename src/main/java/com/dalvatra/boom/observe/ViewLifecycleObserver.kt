/*
 * Republishes each lifecycle event of every owner this observer is added to, placing the owner in
 * the LiveData for that event so other code can watch page events in one place. For
 * AppCompatActivity sources it also keeps activities ordered by recency and counts activities that
 * are started but not yet stopped, which drives foregroundState. All state lives in this
 * singleton, and each handler assigns LiveData.value, which LiveData accepts only on the main
 * thread.
 */
package com.dalvatra.boom.observe

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.dalvatra.lib.log.ILogger

import java.util.LinkedList

/**
 * 观察者模块 - 页面生命周期
 */
object ViewLifecycleObserver : LifecycleObserver {

    // 前台
    const val FOREGROUND_STATE = 1

    // 后台
    const val BACKGROUND_STATE = 2

    // activity 计数
    var activityCount = 0

    // 当前状态
    val foregroundState = MutableLiveData<Int>()

    /**
     * Each field holds the owner of the latest matching event, or null once that owner is
     * destroyed; an observer that becomes active first receives whatever owner was stored last.
     */
    val created = MutableLiveData<LifecycleOwner?>()
    val started = MutableLiveData<LifecycleOwner?>()
    val resumed = MutableLiveData<LifecycleOwner?>()
    val paused = MutableLiveData<LifecycleOwner?>()
    val stopped = MutableLiveData<LifecycleOwner?>()
    val destroyed = MutableLiveData<LifecycleOwner?>()

    // 存活的activity，最近活跃的在最后
    val activities = LinkedList<AppCompatActivity>()

    /**
     * 创建时
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(source: LifecycleOwner) {
        ILogger.getLogger("BOOM").info("on create: $source")
        created.value = source
        // An owner that is not an AppCompatActivity updates only the LiveData fields and never
        // touches activities or activityCount.
        if (source is AppCompatActivity) trackActivity(source)
    }

    /**
     * 销毁时
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(source: LifecycleOwner) {
        destroyed.value = source
        ILogger.getLogger("BOOM").warn("on destroy: $source")
        if (source is AppCompatActivity) activities.remove(source)
        // destroyed is set before this call, so current observers still receive the owner. The
        // call then resets to null each of the six that still holds this owner.
        clearSource(source)

    }

    /**
     * 失去焦点时
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(source: LifecycleOwner) {
        paused.value = source
        ILogger.getLogger("BOOM").warn("on pause: $source")

    }

    /**
     * 获得焦点时
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(source: LifecycleOwner) {
        resumed.value = source
        ILogger.getLogger("BOOM").info("on resume: $source")
        if (source is AppCompatActivity) trackActivity(source)
    }

    /**
     * 开启时（即：页面展示）, 也代表着某个activity处于前台；当前为默认情况
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(source: LifecycleOwner) {
        ILogger.getLogger("BOOM").info("on start: $source")
        started.value = source

        if (source is AppCompatActivity) {
            // 记录前台展示的activity
            trackActivity(source)

            // 经历第一个activity启动
            if (activityCount == 0) {
                // 触发app的前台状态
                foregroundState.value = FOREGROUND_STATE
                ILogger.getLogger("BOOM").info("app on fore ground")
            }
            // The count rises after the zero check, so only the first started activity sees 0 and
            // publishes FOREGROUND.
            activityCount++
        }
    }

    /**
     * 停止时（即：不可见）， 也代表着当前activity处于后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(source: LifecycleOwner) {
        ILogger.getLogger("BOOM").warn("on stop: $source")
        stopped.value = source
        // 经历最前的页面关闭
        if (source is AppCompatActivity) {
            // This pairs with the increment in onStart, and BACKGROUND is published when no
            // started activity remains.
            activityCount--
            if (activityCount == 0) {
                foregroundState.value = BACKGROUND_STATE
                ILogger.getLogger("BOOM").warn("app on back ground")
            }
        }
    }

    /**
     * 跟踪栈顶的activity
     */
    private fun trackActivity(activity: AppCompatActivity) {
        // contains and remove compare by equals and scan the list. last cannot fail here because
        // contains has shown the list is non-empty. The list never holds duplicates, since an
        // activity is appended only when it is absent or right after its removal.
        if (activities.contains(activity)) {
            // 如果有跟踪到，移除后重新添加至末尾（即：栈顶）
            if (activities.last != activity) {
                activities.remove(activity)
                activities.addLast(activity)
            }
        } else {
            activities.addLast(activity)
        }
    }

    /**
     * 存在数据源情况下清除数据
     * @param source lifecycleOwner
     */
    private fun clearSource(source: LifecycleOwner) {
        clearIfMatches(created, source)
        clearIfMatches(started, source)
        clearIfMatches(resumed, source)
        clearIfMatches(paused, source)
        clearIfMatches(stopped, source)
        clearIfMatches(destroyed, source)
    }

    /**
     * 存在数据源情况下清除数据（liveData）
     * @param liveData 需要清除的livedata
     * @param source lifecycleOwner
     */
    private fun clearIfMatches(liveData: MutableLiveData<LifecycleOwner?>, source: LifecycleOwner) {
        // The comparison uses equals, and a null value never matches the non-null source, so a
        // field that is already cleared or holds another owner stays as it is.
        if (liveData.value == source) liveData.value = null
    }
}
