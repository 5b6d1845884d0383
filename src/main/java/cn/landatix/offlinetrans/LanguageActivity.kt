/*
 * Shows languages in sections from OfflineModelViewModel's items, with selectedIndex observed
 * separately. onCreate records the code to highlight, wires row, download, search and back
 * handlers, then in the view model's scope loads the languages and afterwards asks which
 * translation models are downloaded.
 */
package cn.landatix.offlinetrans

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.translate.ClickDispatch
import app.translate.DispatchLambda
import app.translate.FunctionSuccessListener
import app.translate.ItemClickHandler
import app.translate.LanguageActivityCallback
import app.translate.LanguageSearchListener
import app.translate.LanguageSectionAdapter
import app.translate.LoadLanguagesLauncher
import app.translate.OfflineModelViewModel
import app.translate.SwitchObserver
import app.translate.ViewModelFactoryLambda
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.launch

/**
 * The language screen: "extra_sel_lang" is the language to highlight; a chosen one comes back as
 * "extra_lang".
 */
class LanguageActivity : AppCompatActivity() {
    val viewModel by ViewModelLazy(OfflineModelViewModel::class, { viewModelStore }, { LambdaFactory(ViewModelFactoryLambda(this, 1)) })
    val adapter = LanguageSectionAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        // Stored before the observers and the load start, so the list built later can mark this
        // code; a missing extra stores null.
        viewModel.selectedCode.value = intent.getStringExtra("extra_sel_lang")
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Registers btnDownload for child clicks, so its taps reach the child-click listener
        // rather than the row listener.
        adapter.addChildClickViewIds(R.id.btnDownload)
        adapter.setOnItemClickListener(ItemClickHandler(1, this))
        adapter.setOnItemChildClickListener(ItemClickHandler(1, this))
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(LanguageSearchListener(this))
        findViewById<View>(R.id.btnBack).setOnClickListener(ClickDispatch(1, this))
        viewModel.items.observe(this, SwitchObserver(0, LanguageActivityCallback(this, 0)))
        viewModel.selectedIndex.observe(this, SwitchObserver(1, LanguageActivityCallback(this, 1)))
        // Launched in viewModelScope, so the work is cancelled only when the view model is
        // cleared, not when this activity is destroyed.
        viewModel.viewModelScope.launch {
            LoadLanguagesLauncher(viewModel).load()
            // Asked only after load() returns; with no executor given, the Task delivers its
            // success to the main thread.
            viewModel.modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
                .addOnSuccessListener(FunctionSuccessListener(1, DispatchLambda(1, viewModel)))
        }
    }
}
