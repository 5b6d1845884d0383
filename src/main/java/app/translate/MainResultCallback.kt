/*
 * Applies the results of screens started from the main screen back onto MainActivity's viewModel
 * and source field, with one instance per launcher, chosen by the action number. Every branch
 * casts the result to ActivityResult and acts only on RESULT_OK, so a cancelled screen leaves the
 * state unchanged. Actions 0 and 1 store a picked language and 2 stores speech recognition text.
 * Action 3 runs ML Kit text recognition on the photo file that the camera wrote. Any other number
 * restores both languages and the source text from the returned intent.
 */
package app.translate

import android.app.Activity.RESULT_OK
import android.app.Application
import android.net.Uri
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cn.landatix.offlinetrans.MainActivity
import cn.landatix.offlinetrans.R
import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import java.io.File
import java.io.IOException

/**
 * The type parameter is Any, so each branch casts the result. If this callback is registered with
 * a contract whose output is not ActivityResult, the cast throws ClassCastException.
 */
class MainResultCallback(val activity: MainActivity, val action:Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when(action) {
            0-> {
                val re = result as ActivityResult
                if (re.resultCode == RESULT_OK) {
                    val intent = re.data

                    if (intent == null) {
                        return
                    }
                    // When the "extra_lang" extra is missing, getStringExtra gives null, and that
                    // null still overwrites fromLanguage.
                    val langcode = intent.getStringExtra("extra_lang")
                    activity.viewModel.fromLanguage.value = langcode
                }

            }
            1-> {
                val re = result as ActivityResult
                if (re.resultCode == RESULT_OK) {
                    val intent = re.data
                    if (intent == null) {
                        return
                    }
                    // This works like action 0 but for the target language, and a missing extra
                    // again writes null.
                    activity.viewModel.toLanguage.value = intent.getStringExtra("extra_lang")
                }
            }
            2-> {
                val re = result as ActivityResult
                if (re.resultCode == RESULT_OK){
                    val data = re.data
                    val strBuilder = StringBuilder()
                    if (data != null) {
                        // All strings in EXTRA_RESULTS are appended in order with no separator.
                        // With no data or no list, the source field is set to an empty string.
                        val textArr = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        if (textArr != null) {
                            for (s in textArr) {
                                strBuilder.append(s)
                            }
                        }
                    }
                    val str=strBuilder.toString()
                    activity.binding.editSource.setText(str)
                }
            }
            3-> {
                val re = result as ActivityResult
                if (re.resultCode == RESULT_OK) {
                    val mMainViewModel = activity.viewModel
                    // This reads the same filesDir/pic.jpg path that MainClickListener action 3
                    // gives to the camera.
                    val contentUri = Uri.fromFile(File(mMainViewModel.getApplication<Application>().filesDir, "pic.jpg"))
                    val image: InputImage
                    try {
                        image = InputImage.fromFilePath(mMainViewModel.getApplication<Application>(), contentUri)
                        // A new recognizer client is created for every photo and stored on the
                        // view model, where it replaces the previous one.
                        mMainViewModel.textRecognizer = TextRecognition.getClient(mMainViewModel.recognizerOptions())
                        val task = mMainViewModel.textRecognizer.process(image)
                        // process runs asynchronously, so these listeners fire later, after
                        // onActivityResult has returned.
                        task.addOnSuccessListener { text ->
                            val blocks = text.textBlocks
                            if (blocks.size == 0) {
                                // 没有识别到文字
                            } else {
                                val resultText = StringBuilder()
                                for (i in blocks.indices) {
                                    val lines = blocks[i].lines
                                    // Only the first line of each block is kept, trimmed. For
                                    // example, blocks whose first lines are "Hello", "Text
                                    // recognized" and "World" give "Hello\nWorld\n".
                                    val text1 = lines[0].text.trim()
                                    if (text1.contentEquals("Text recognized")) continue
                                    resultText.append(text1).append("\n")
                                }
                                if (resultText.contentEquals("Text recognized")) return@addOnSuccessListener
                                // The text goes to sourceText rather than straight into the edit
                                // field. When no block is found, sourceText is left untouched.
                                mMainViewModel.sourceText.setValue(resultText.toString())
                            }
                        }
                            .addOnFailureListener { e -> ToastUtils.showLong(R.string.msg_network_error) }
                    } catch (e: IOException) {
                        // A failure to open the image is only logged. No toast is shown here,
                        // unlike the failure listener for recognition.
                        e.printStackTrace()
                    }
                }

            }
            else->{
                val re = result as ActivityResult
                if (re.resultCode == RESULT_OK) {
                    val intent = re.data
                    if (intent != null) {
                        // Any of these extras may be missing and is then null. Both languages are
                        // overwritten before the source text is set.
                        val fromlang = intent.getStringExtra("extra_lang_from")
                        val tolang = intent.getStringExtra("extra_lang_to")
                        val str = intent.getStringExtra("extra_source")
                        activity.viewModel.fromLanguage.value = fromlang
                        activity.viewModel.toLanguage.value = tolang
                        activity.binding.editSource.setText(str)
                    }
                }
            }
        }
    }
}
