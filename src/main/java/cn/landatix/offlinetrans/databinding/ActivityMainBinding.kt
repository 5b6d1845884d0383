/*
 * Inflates activity_main and finds the nine views the main screen reads once, when the binding is
 * constructed; the private constructor leaves inflate as the only way to make one.
 */
package cn.landatix.offlinetrans.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.landatix.offlinetrans.R

/**
 * The views of activity_main that the main screen's code reads.
 */
class ActivityMainBinding private constructor(val root: View) {
    val tvLangFrom: TextView = root.findViewById(R.id.tvLangFrom)
    val tvLangTo: TextView = root.findViewById(R.id.tvLangTo)
    val editSource: EditText = root.findViewById(R.id.editSource)
    val emptyInputView: View = root.findViewById(R.id.emptyInputView)
    val nonEmptyInputView: View = root.findViewById(R.id.nonEmptyInputView)
    val tvRecognizedText: TextView = root.findViewById(R.id.tvRecognizedText)
    val resultPanel: View = root.findViewById(R.id.resultPanel)
    val tvResult: TextView = root.findViewById(R.id.tvResult)
    val adContainer: ViewGroup = root.findViewById(R.id.adContainer)

    companion object {
        // Inflated without a parent, so the XML root's layout_ attributes are ignored; the caller
        // attaches root itself through setContentView.
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}
