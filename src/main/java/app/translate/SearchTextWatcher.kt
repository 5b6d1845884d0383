/*
 * Keeps MainActivity's input views and the view model's source text in step with the text box as
 * the user types.
 */
package app.translate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.landatix.offlinetrans.MainActivity

class SearchTextWatcher(private val activity: MainActivity) : TextWatcher{
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Blank input, including whitespace only, shows the empty-input view and hides the other
        // one.
        if (p0.isNullOrBlank()) {
            activity.binding.nonEmptyInputView.visibility = View.GONE
            activity.binding.emptyInputView.visibility = View.VISIBLE
        } else {
            activity.binding.nonEmptyInputView.visibility = View.VISIBLE
            activity.binding.emptyInputView.visibility = View.GONE
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        // postValue hands the text to the main thread later, so of several quick edits observers
        // may see only the last.
        activity.viewModel.sourceText.postValue(p0.toString())
    }

}
