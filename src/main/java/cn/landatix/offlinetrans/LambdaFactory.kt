/*
 * Every create call runs the stored lambda and casts its result to the requested type, whatever
 * class was asked for.
 */
package cn.landatix.offlinetrans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Lets ViewModelProvider build a screen's view model through its ViewModelFactoryLambda.
 */
class LambdaFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
