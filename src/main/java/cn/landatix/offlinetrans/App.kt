/*
 * Calls Utils.init with this application after super.onCreate, so utilcodex's static helpers have
 * a context before any activity runs.
 */
package cn.landatix.offlinetrans

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Hands each new application to utilcodex, which keeps it in a static: its provider does this on a
 * device, but Robolectric starts no providers and makes a new application for every test.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
