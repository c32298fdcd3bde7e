/*
 * Exercises the feedback screens end to end through ExampleEngine and the server from startServer.
 * One test fills in and submits the form with one picked picture, then finds the entry in history
 * and detail; another refuses a short description. The rest cover view-model rules for removing
 * images, formatting times and paging history. A ContentProvider registered under the media store
 * authority supplies the single picture the picker lists. Each test registers the app afresh and
 * collects OperationEventBusiness events into a list. It also moves SystemClock past the previous
 * test's end, so the debounced init and commit calls are not held back.
 */
package com.dalvatra.boom.feedback

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.dalvatra.boom.R
import com.dalvatra.boom.enums.BoomMime
import com.dalvatra.boom.enums.FeedType
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.login.QiniuUploader
import com.dalvatra.boom.model.FeedbackRequest
import com.dalvatra.boom.model.FeedbackResult
import com.dalvatra.boom.model.ImageItemModel
import com.dalvatra.boom.view.FeedDetailView
import com.dalvatra.boom.view.FeedHistoryView
import com.dalvatra.boom.view.FeedTypeView
import com.dalvatra.boom.view.FeedbackView
import com.dalvatra.boom.view.ImagePickerView
import com.dalvatra.boom.viewmodel.FeedHistoryViewMode
import com.dalvatra.boom.viewmodel.FeedbackViewModel
import com.example.boom_flutter.ExampleEngine
import com.example.boom_flutter.startServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.util.Calendar

/** The media store with one picture (id 7) for the image picker. */
class OnePictureMediaStore : ContentProvider() {
    companion object {
        /**
         * The picture's content, streamed through the content resolver for uri; the uploaded
         * screenshot is compared against these exact bytes.
         */
        val bytes = byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2, 3)
        /**
         * The id 7 matches the id value in the row that query returns.
         */
        val uri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)
    }

    override fun onCreate() = true
    /**
     * Every query gets the same single row, whatever its uri, selection or sort. The row's seven
     * values are placed by position onto the caller's projection, so that projection must list its
     * columns in this order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, "/sdcard/DCIM/shot.png", 7L, "shot.png", 4, 4, "image/png")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** The feedback screens against the server stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class FeedbackScreensTest {
    companion object {
        /**
         * Kept in the companion so it outlives each per-test instance; it holds the uptime at
         * which the last test ended.
         */
        private var clock = 0L
    }

    /**
     * Each test instance starts its own server, which stopServer stops.
     */
    private val server = startServer()
    private lateinit var engine: ExampleEngine
    private val events = ArrayList<Pair<OperationEvent, Map<String, Any>?>>()

    @Before
    fun freshSdk() {
        // The uploader's initialized flag is reset before registerApp runs again, so each test
        // starts uninitialised.
        QiniuUploader.setInitialized(false)
        engine = ExampleEngine(timeoutMs = 10000) {}
        // The init and commit debounces keep their times across tests, on a SystemClock that
        // starts over in every test: it goes on from where the last test left it.
        SystemClock.setCurrentTimeMillis(clock + 2000)
        engine.call("registerApp", mapOf("appId" to "a1", "secretKey" to "k1", "sandbox" to true))
        OperationEventBusiness.addListener(object : OperationEventBusiness.OperationEventListener {
            override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
                events.add(event to data)
            }
        })
    }

    @After
    fun stopServer() {
        // Records the uptime at which this test ended, as the next test's starting point.
        clock = SystemClock.uptimeMillis()
        server.stop()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun <T> shown(name: String): T = ActivityUtils.getTopActivity().fragmentManager.findFragmentByTag(name) as T

    private fun RecyclerView.tap(position: Int, childId: Int = 0) {
        // The holder must already be laid out at that position; otherwise the !! throws.
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == 0) item else item.requireViewById<View>(childId)).performClick()
        engine.idle(0)
    }

    /** The texts a toast's view shows. */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the feedback view, picks the second type and types the description and a contact. */
    private fun fillIn(description: String): FeedbackView {
        DialogNavigator.showDialog("FeedBackView", null)
        engine.idle(0)
        engine.runLine("tap feed_category_group")
        shown<FeedTypeView>("FeedTypeView").binding.recyclerView.tap(1)
        return shown<FeedbackView>("FeedBackView").apply {
            binding.contentEdit.text = description
            binding.extraEdit.setText("13800000000")
        }
    }

    @Test
    fun submitWithPictureAndLogsThenHistoryAndDetailShowIt() {
        // The provider must be registered under MediaStore.AUTHORITY before the picker queries it.
        // The resolver is also given the bytes to stream for the picture's uri.
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStream(OnePictureMediaStore.uri, ByteArrayInputStream(OnePictureMediaStore.bytes))
        val view = fillIn("充值六元后金币一直没有到账")
        // createTime is read before submitting, because the saved issueTime must equal it.
        val time = view.viewModel.createTime.get()
        // The first slot of the picture list is the add slot, and its add_pic child opens the
        // picker.
        view.binding.picsList.tap(0, R.id.add_pic)
        shown<ImagePickerView>("ImagePicker").binding.run {
            imagesRecyclerView.tap(0)
            confirmButton.performClick()
        }
        engine.idle(0)
        // After picking, the list holds the picture followed by one placeholder with an empty
        // path.
        assertEquals(listOf("/sdcard/DCIM/shot.png", ""), view.viewModel.images.map { it.filePath })

        engine.runLine("tap feed_commit")
        engine.idle(10000) { events.any { it.first == OperationEvent.FEED_BACK_SUCCESS } }
        // single() also checks that exactly one feedback reached the server.
        val saved = server.feedbacks().single()
        // The saved record must carry the type chosen at position 1, the time read before picking,
        // and the two texts typed in.
        assertEquals(listOf<Any>(FeedType.BUGREPORT.type, time, "充值六元后金币一直没有到账", "13800000000"),
            listOf(saved.issueType, saved.issueTime, saved.issue, saved.contact))
        // The screenshot key must resolve to an upload whose bytes equal the provider's bytes.
        assertArrayEquals(OnePictureMediaStore.bytes, server.upload(saved.screenshots.single())!!.bytes)
        // The logs are uploaded too: there must be at least one key, and each key must be found
        // among the server's uploads.
        assertTrue(saved.logs.isNotEmpty() && saved.logs.all { server.upload(it) != null })
        val result = events.first { it.first == OperationEvent.FEED_BACK_SUCCESS }.second!![FeedbackView.FEED_BACK_RESULT_KEY] as FeedbackResult
        assertEquals(saved.issue, result.issue)
        // After success, the feedback view is no longer added.
        assertTrue(!view.isAdded)

        DialogNavigator.showDialog("FeedHistory", null)
        engine.idle(0)
        val history = shown<FeedHistoryView>("FeedHistory")
        // History fills after the dialog opens, so the engine runs until the list has rows or 5000
        // passes.
        engine.idle(5000) { history.viewModel.feedbackHistory.isNotEmpty() }
        assertEquals(saved.feedbackId, history.viewModel.feedbackHistory.single().feedbackId)
        // Tapping the first history row opens the detail dialog under the tag FeedDetail.
        history.binding.historyList.tap(0)
        engine.idle(0)
        val detail = shown<FeedDetailView>("FeedDetail")
        engine.idle(5000) { detail.binding.feedbackDetail != null }
        assertEquals(saved.issue, detail.binding.issueCard.issueText.text.toString())
    }

    @Test
    fun aDescriptionUnderTenCharactersIsRefusedAndNothingSent() {
        val view = fillIn("金币没到账")
        engine.runLine("tap feed_commit")
        engine.idle(500)
        // The toast's view is searched for its texts, and only the refusal message may appear.
        assertEquals(listOf("问题描述不低于10个字"), texts(ShadowToast.getLatestToast().view))
        // The view stays open, and the server holds neither a feedback nor an upload. The refusal
        // therefore comes before any picture or log is sent.
        assertTrue(view.isAdded && server.feedbacks().isEmpty() && server.uploadedKeys().isEmpty())
    }

    @Test
    fun removeImageKeepsOnePlaceholderAtTheEnd() {
        val viewModel = FeedbackViewModel()
        // Six pictures and no placeholder to begin with.
        val pictures = (1..6).map { ImageItemModel(it.toLong(), "/p$it.png", 1, "p$it.png", 1, 1, BoomMime.PNG) }
        viewModel.images.addAll(pictures)
        viewModel.removeImage(0)
        // Example: removing one of six leaves five pictures plus one trailing empty placeholder,
        // six entries in all. Removing another leaves four and still exactly one placeholder.
        assertEquals(pictures.drop(1).map { it.filePath } + "", viewModel.images.map { it.filePath })
        viewModel.removeImage(0)
        assertEquals(pictures.drop(2).map { it.filePath } + "", viewModel.images.map { it.filePath })
    }

    @Test
    fun friendlyTimeNamesTodayAndDatesOtherDays() {
        // Only the hour and minute are changed, so the date stays on the day the test runs.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 41) }
        assertEquals("今天 09:00", FeedbackViewModel.friendlyTime(today.timeInMillis))
        val otherDay = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 37) }
        assertEquals("2024年03月05日 14:00", FeedbackViewModel.friendlyTime(otherDay.timeInMillis))
    }

    @Test
    fun historyPagesGoOnAfterTheLastRowReceived() {
        val viewModel = FeedbackViewModel()
        // The 21 feedbacks are posted one at a time, each waited on, so the server stores them in
        // posting order.
        repeat(21) { i ->
            viewModel.feedbackRequest = FeedbackRequest("13800000000", "第${i}条反馈的内容足够长", 0L, FeedType.OTHER.type)
            viewModel.postFeedback {}
            engine.idle(5000) { server.feedbacks().size == i + 1 }
        }
        val history = FeedHistoryViewMode()
        val pages = ArrayList<Boolean>()
        // The list grows to 20, then 21, then stays at 21. The first page holds 20 rows, the
        // second brings the last one, and a third load adds nothing.
        repeat(3) { i ->
            history.loadHistory { pages.add(it) }
            engine.idle(5000) { pages.size == i + 1 }
            assertEquals(listOf(20, 21, 21)[i], history.feedbackHistory.size)
        }
        // History lists the feedbacks newest first, the reverse of the order the server stored
        // them in.
        assertEquals(server.feedbacks().map { it.feedbackId }.reversed(), history.feedbackHistory.map { it.feedbackId })
    }
}
