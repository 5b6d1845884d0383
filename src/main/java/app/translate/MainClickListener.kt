/*
 * Turns taps on the main screen into actions, with one listener instance per button, chosen by the
 * action number given at construction. Each branch works on the activity's viewModel
 * (fromLanguage, toLanguage, sourceText, resultText, mediaPlayer) or on binding.editSource, or
 * starts another screen through one of the activity's launchers. MainResultCallback applies the
 * replies from those screens, so the extra names and the camera file name used here must match the
 * ones it reads. Actions 0 to 11 each have a fixed meaning, and any other number copies the result
 * text.
 */
package app.translate

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.landatix.offlinetrans.FavActivity
import cn.landatix.offlinetrans.LanguageActivity
import cn.landatix.offlinetrans.MainActivity
import cn.landatix.offlinetrans.R
import com.baidu.ocr.ui.camera.CameraActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import kotlinx.coroutines.launch

//-----------------------------------------------------------------------------------------
// 类名：MainClickListener
// 用途：主界面按钮监听器，按 action 分派处理
//-----------------------------------------------------------------------------------------
class MainClickListener(val activity: MainActivity, val action:Int) : View.OnClickListener {
    //-------------------------------------------------------------------------------------------
    // 函数名：onClick
    // 功能：按钮监听器处理流程
    // 参数：v为事件源控件(具体按钮)
    // 返回：无
    //-------------------------------------------------------------------------------------------
    override fun onClick(v: View) {
        //-------------------------------------------------------------------------------------
        // 分支流程：按下了哪那个按钮
        //-------------------------------------------------------------------------------------
        when(action)
        {
            0->{
                //选择源语言
                val intent = Intent(activity, LanguageActivity::class.java)
                // The current source language goes to the picker. MainResultCallback action 0
                // reads a reply under "extra_lang" and writes it into fromLanguage, even when it
                // is null.
                intent.putExtra("extra_sel_lang", activity.viewModel.fromLanguage.value)
                // The same LanguageActivity serves both sides. This extra and the launcher are the
                // only differences from action 4, which sends "lang_to".
                intent.putExtra("extra_lang_type", "lang_from")
                activity.launcherFrom.launch(intent)
            }
            1->{
                //隐藏键盘
                KeyboardUtils.hideSoftInput(activity)
                ToastUtils.showShort(R.string.label_add_to_phrasebook)
                val mMainViewModel = activity.viewModel
                // Get the input text
                val textSource = mMainViewModel.sourceText.value
                // Nothing is saved when the input or the result is blank.
                if (textSource.isNullOrBlank()) {
                    return
                }
                val textResult = mMainViewModel.resultText.value
                if (textResult.isNullOrBlank()) {
                    return
                }
                // viewModelScope ties the coroutine to the view model, so it is cancelled when the
                // view model is cleared. BackgroundTask gets the whole view model, not the two
                // values checked above.
                mMainViewModel.viewModelScope.launch {

                    BackgroundTask(mMainViewModel).run()
                }
            }
            2->{
                //跳转界面
                val intent = Intent(activity, FavActivity::class.java)
                activity.launcherGoToFav.launch(intent)
            }
            3->{
                //=============================================================================
                // 打开相机
                //=============================================================================
                val cameraIntent = Intent(activity, CameraActivity::class.java)
                // This path must stay the same as the one in MainResultCallback action 3, which
                // reads filesDir/pic.jpg after the camera returns.
                val tmpFile = File(activity.filesDir, "pic.jpg")
                cameraIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, tmpFile.absolutePath)
                cameraIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL)
                activity.launcherCamera.launch(cameraIntent)
            }
            4->
            {
                //选择目标语言
                val intent = Intent(activity, LanguageActivity::class.java)
                intent.putExtra("extra_sel_lang", activity.viewModel.toLanguage.value)
                intent.putExtra("extra_lang_type", "lang_to")
                activity.launcherTo.launch(intent)
            }
            5->{
                val mMainViewModel = activity.viewModel
                // Swap the languages. oldTarget keeps the old target through the first assignment.
                // Either value may be null and is swapped as is.
                val oldTarget = mMainViewModel.toLanguage.value
                mMainViewModel.toLanguage.value = mMainViewModel.fromLanguage.value
                mMainViewModel.fromLanguage.value = oldTarget
            }
            6->{
                //粘贴
                val clipText = ClipboardUtils.getText()
                // The whole source text is replaced with the clipboard contents; nothing is
                // inserted at the cursor.
                activity.binding.editSource.setText(clipText.toString())
            }
            7->{
                //隐藏键盘
                KeyboardUtils.hideSoftInput(activity)
                //播放
                val mMainViewModel = activity.viewModel
                val text = mMainViewModel.sourceText.value
                // Only null is skipped; an empty string is still passed to speak.
                if (text != null) {
                    mMainViewModel.speak(text,mMainViewModel.fromLanguage.value)
                }
            }
            8->{
                //清空输入
                activity.binding.editSource.setText("")
                val mMainViewModel = activity.viewModel
                // Playback is stopped and reset only when a player exists, and clearing the input
                // never creates one.
                if (mMainViewModel.mediaPlayer != null) {
                    mMainViewModel.mediaPlayer!!.stop()
                    mMainViewModel.mediaPlayer!!.reset()
                }
            }
            9->{
                //语音输入
                val langIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                langIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                // fromLanguage goes to the recognizer as its language tag. It must be set before
                // this action runs, because !! throws on null.
                val from = activity.viewModel.fromLanguage.value!!
                langIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, from)
                // Any exception from launch, for example when no app handles
                // ACTION_RECOGNIZE_SPEECH, is caught and ignored, so the tap then does nothing.
                try {
                    activity.launcherSTT.launch(langIntent)
                } catch (e: Exception) {
                }
            }
            10->{
                //分享
                val text = activity.viewModel.resultText.value
                // Only null is skipped. The share intent is started directly rather than through a
                // launcher, so no result callback sees its outcome.
                if (text != null) {
                    ActivityUtils.startActivity(IntentUtils.getShareTextIntent(text))
                }
            }
            11->{
                //隐藏键盘
                KeyboardUtils.hideSoftInput(activity)
                //播放
                val mMainViewModel = activity.viewModel
                // This mirrors action 7, but it speaks the result text in the target language
                // instead of the source text in the source language.
                val text = mMainViewModel.resultText.value
                if (text != null) {
                    mMainViewModel.speak(text,mMainViewModel.toLanguage.value)
                }
            }
            else->{
                // Every action number not listed above ends up here, negative ones included. The
                // copy and the toast happen whenever resultText holds a value, and an empty string
                // counts as a value.
                val mMainViewModel = activity.viewModel
                val textResult = mMainViewModel.resultText
                if (textResult.value != null) {
                    ClipboardUtils.copyText(textResult.value)
                    ToastUtils.showShort(R.string.msg_translation_copied)
                }
            }
        }
    }
}
