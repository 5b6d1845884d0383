/*
 * Lists saved translations from FavoritesViewModel's favorites LiveData, with the model built by
 * LambdaFactory over ViewModelFactoryLambda(this, 0); row taps, the remove button and back go to
 * handlers that receive this activity.
 */
package cn.landatix.offlinetrans

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.translate.ClickDispatch
import app.translate.DispatchLambda
import app.translate.FavAdapter
import app.translate.FavoritesViewModel
import app.translate.ItemClickHandler
import app.translate.SwitchObserver
import app.translate.ViewModelFactoryLambda
import cn.landatix.offlinetrans.databinding.ActivityFavBinding

/**
 * The phrasebook screen: a tapped row comes back with "extra_lang_from", "extra_lang_to" and
 * "extra_source".
 */
class FavActivity : AppCompatActivity() {
    lateinit var binding: ActivityFavBinding
    /**
     * Built on first access, which the observe call in onCreate makes; the activity's own
     * ViewModelStore keeps the model across recreation.
     */
    val viewModelLazy: Lazy<FavoritesViewModel> =
        ViewModelLazy(FavoritesViewModel::class, { viewModelStore }, { LambdaFactory(ViewModelFactoryLambda(this, 0)) })
    val favAdapter = FavAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = favAdapter
        // Without this registration, taps on btnRemoveFav would not reach the child-click listener
        // set below.
        favAdapter.addChildClickViewIds(R.id.btnRemoveFav)
        favAdapter.setOnItemClickListener(ItemClickHandler(0, this))
        favAdapter.setOnItemChildClickListener(ItemClickHandler(0, this))
        binding.btnBack.setOnClickListener(ClickDispatch(0, this))
        // With this activity as owner, updates arrive only while it is at least started, and the
        // observer is dropped on destroy.
        viewModelLazy.value.favorites.observe(this, SwitchObserver(0, DispatchLambda(0, this)))
    }
}
