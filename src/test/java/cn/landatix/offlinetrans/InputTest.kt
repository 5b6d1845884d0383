/*
 * Robolectric tests of the main screen's input paths: camera text recognition, voice input, paste,
 * copy, share and clear. Each test clicks real views, catches the activity that was started and
 * feeds back a result, waiting on asynchronous work with settle.
 */
package cn.landatix.offlinetrans

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import com.baidu.ocr.ui.camera.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InputTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun click(id: Int) = main.findViewById<View>(id).performClick()

    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun takePicture(picture: File?) {
        if (picture == null) System.clearProperty("camera.picture") else System.setProperty("camera.picture", picture.path)
        click(R.id.btnCamera)
        val request = shadowOf(main).nextStartedActivityForResult
        // The camera activity is only created, never started or shown, and whatever result code it
        // holds is handed back to the main screen with no data intent.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).create().get()
        shadowOf(main).receiveResult(request.intent, shadowOf(camera).resultCode, null)
    }

    @Test
    fun photographedTextGivesTheFirstLineOfEachBlock() {
        takePicture(File(javaClass.getResource("/two-paragraphs.jpg")!!.toURI()))
        // Recognition finishes off the main thread, so the looper is run until sourceText is set.
        settle { main.viewModel.sourceText.value != null }
        assertEquals("Good morning to you.\nThe cat is on the table.\n", main.viewModel.sourceText.value)
    }

    @Test
    fun failedRecognitionShowsAToastAndCancelledCameraKeepsTheText() {
        main.binding.editSource.setText("keep")
        // One take with no picture, then one with a file that is not an image: neither may replace
        // the typed text, and the second must raise the network-error toast.
        takePicture(null)
        settle()
        takePicture(File.createTempFile("broken", ".jpg").apply { writeText("not a picture") })
        settle { toastText() != null }
        assertEquals(main.getString(R.string.msg_network_error), toastText())
        assertEquals("keep", main.viewModel.sourceText.value)
    }

    @Test
    fun voiceResultsBecomeTheSourceText() {
        click(R.id.btnVoice)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        assertEquals("en", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // A cancelled result must leave the field empty; the two candidates of the OK result are
        // then joined with no separator.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("", main.binding.editSource.text.toString())
        val results = arrayListOf("hello", "world")
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results))
        assertEquals("helloworld", main.binding.editSource.text.toString())
    }

    @Test
    fun pasteCopyShareAndClear() {
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "hello"))
        click(R.id.btnPaste)
        assertEquals("hello", main.binding.editSource.text.toString())
        // The copy check below needs a result, so the test waits until tvResult shows hello.
        settle { main.binding.tvResult.text.toString() == "hello" }

        // The clipboard is overwritten first, so the next assertion proves btnCopy wrote the
        // result rather than the pasted clip having stayed.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "other"))
        click(R.id.btnCopy)
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.msg_translation_copied), toastText())

        // Registers an activity that answers ACTION_CHOOSER before sharing, so the chooser intent
        // has somewhere to resolve.
        val sheet = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ShareSheet" } }
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), sheet)
        click(R.id.btnShare)
        // The chooser is read from the application's started activities; its wrapped EXTRA_INTENT
        // must carry the result text.
        val chooser = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("hello", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        click(R.id.btnClear)
        assertEquals("", main.binding.editSource.text.toString())
    }
}
