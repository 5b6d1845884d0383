/*
 * Hosts the translate screen's TranslateViewModel and wires it to the views: each id in ACTIONS
 * gets a MainClickListener carrying its index, five LiveData fields feed numbered MainTextLambda
 * steps through observers, and five activity-result launchers route their results to
 * MainResultCallback by number. A banner AdView is created and starts loading in onCreate.
 */
package cn.landatix.offlinetrans

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.translate.MainAdListener
import app.translate.MainClickListener
import app.translate.MainEditorActionListener
import app.translate.MainResultCallback
import app.translate.MainTextLambda
import app.translate.SearchTextWatcher
import app.translate.SwitchObserver
import app.translate.TranslateViewModel
import app.translate.ViewModelFactoryLambda
import cn.landatix.offlinetrans.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * The translate screen. Each button's MainClickListener action is its index in ACTIONS.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    val viewModel by ViewModelLazy(TranslateViewModel::class, { viewModelStore }, { LambdaFactory(ViewModelFactoryLambda(this, 2)) })
    /**
     * Registered in field initializers, during construction, because result launchers must be
     * registered before the activity starts.
     */
    val launcherFrom = launcher(0)
    val launcherTo = launcher(1)
    val launcherSTT = launcher(2)
    val launcherCamera = launcher(3)
    val launcherGoToFav = launcher(4)
    var bannerAd: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The index, not the id, becomes the action, so reordering ACTIONS changes what every
        // button does.
        ACTIONS.forEachIndexed { action, id -> findViewById<View>(id).setOnClickListener(MainClickListener(this, action)) }
        binding.editSource.addTextChangedListener(SearchTextWatcher(this))
        binding.editSource.setOnEditorActionListener(MainEditorActionListener(this))
        viewModel.fromLanguage.observe(this, observer(0))
        viewModel.toLanguage.observe(this, observer(1))
        viewModel.sourceText.observe(this, observer(2))
        viewModel.resultText.observe(this, observer(3))
        viewModel.loading.observe(this, observer(4))
        bannerAd = AdView(this).apply {
            adListener = MainAdListener(this@MainActivity)
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * The same step picks both the SwitchObserver branch and the MainTextLambda step; a null value
     * is passed on as an empty string, so the lambda gets a String, never null.
     */
    private fun observer(step: Int) = MainTextLambda(step, this).let { lambda -> SwitchObserver(step) { lambda(it?.toString() ?: "") } }

    /**
     * Each launcher uses the generic StartActivityForResult contract, so the callback gets the raw
     * ActivityResult and its action number decides which handling applies.
     */
    private fun launcher(action: Int) = MainResultCallback(this, action).let { callback ->
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback.onActivityResult(it) }
    }

    companion object {
        val ACTIONS = intArrayOf(
            R.id.tvLangFrom, R.id.btnAddFav, R.id.btnPhrasebook, R.id.btnCamera, R.id.tvLangTo, R.id.btnSwap, R.id.btnPaste,
            R.id.btnSpeakSource, R.id.btnClear, R.id.btnVoice, R.id.btnShare, R.id.btnSpeakResult, R.id.btnCopy,
        )
    }
}
