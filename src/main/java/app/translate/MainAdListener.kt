package app.translate

import android.view.View
import cn.landatix.offlinetrans.MainActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MainAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        val ad: View? = activity.bannerAd
        // Adds the banner only into an empty container, so repeated load callbacks never attach a
        // second view.
        if (activity.binding.adContainer.childCount == 0) {
            activity.binding.adContainer.addView(ad)
        }
        ad?.bringToFront()
        super.onAdLoaded()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Code to be executed when an ad request fails.
        super.onAdFailedToLoad(adError)
    }
}
