/*
 * Robolectric tests that set languages on MainActivity's view model, type into the source editor
 * and check the result text along with the panels that show or hide with it.
 */
package cn.landatix.offlinetrans

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity and no
     * language or text state carries over from the other test.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun typedTextIsTranslatedAndBlankInputHidesIt() {
        main.viewModel.fromLanguage.value = "en"
        main.viewModel.toLanguage.value = "es"
        main.binding.editSource.setText("The cat is on the table.")
        // The checks run only after settle is given the condition that the result text is
        // non-blank.
        settle { main.binding.tvResult.text.isNotBlank() }
        // The first argument is the failure message, so a mismatch prints the actual translation.
        assertTrue(main.binding.tvResult.text.toString(), main.binding.tvResult.text.contains("gato"))
        assertEquals(View.VISIBLE, main.binding.resultPanel.visibility)
        assertEquals(View.GONE, main.binding.emptyInputView.visibility)

        main.binding.editSource.setText("")
        settle()
        assertEquals(View.GONE, main.binding.resultPanel.visibility)
        assertEquals(View.VISIBLE, main.binding.emptyInputView.visibility)
    }

    @Test
    fun pairWithNoModeGivesNoResult() {
        // Only the source changes, so the pair is French to whatever target the view model starts
        // with, which is expected to have no mode.
        main.viewModel.fromLanguage.value = "fr"
        main.binding.editSource.setText("Le chat")
        settle { main.viewModel.resultText.value == null }
        assertNull(main.viewModel.resultText.value)
        assertEquals(View.GONE, main.binding.resultPanel.visibility)
    }
}
