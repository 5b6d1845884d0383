/*
 * Robolectric test that finds the launcher activity through the app's own package manager, drives
 * it through its start-up lifecycle, then checks the default language labels, the visible source
 * editor and the single ad container child. It ends by drawing the window into a bitmap and
 * writing it to a PNG file, so the screen can be looked at after the run.
 */
package cn.landatix.offlinetrans

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app as the launcher would, checks the main screen and saves it as a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherStartsMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the merged manifest, so the test starts whatever activity
        // is marked as launcher; the !! fails the test if none is declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, post-create, resume and visible, so views exist before the
        // checks; the cast throws ClassCastException if the launcher is not MainActivity.
        val activity = Robolectric.buildActivity(type, intent).setup().get() as MainActivity
        settle()
        assertEquals("English", activity.binding.tvLangFrom.text.toString())
        assertEquals("English", activity.binding.tvLangTo.text.toString())
        assertEquals(View.VISIBLE, activity.binding.editSource.visibility)
        assertEquals(1, activity.binding.adContainer.childCount)
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so this needs the decor view to have been
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes this draw real pixels instead of Robolectric's legacy canvas,
        // which draws nothing.
        root.draw(Canvas(bitmap))
        // The path is relative to the test run's working directory, and outputStream throws if the
        // target folder does not exist.
        val file = File("target/main-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main screen saved: $file")
    }
}
