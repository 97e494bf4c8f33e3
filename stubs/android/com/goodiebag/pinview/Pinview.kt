/*
 * Stand-in for the Pinview code-entry widget (com.goodiebag:pinview, which no registry here serves):
 * a row of one-digit boxes, with the members the app calls. Typing fills the boxes in turn; when the
 * last one is filled the listener hears of it. Its length is the layout's app:pinLength.
 */
package com.goodiebag.pinview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

class Pinview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface PinViewEventListener {
        fun onDataEntered(pinview: Pinview, fromUser: Boolean)
    }

    private var listener: PinViewEventListener? = null
    private var settingValue = false
    private val boxes = ArrayList<EditText>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Only app:pinLength is read here, with 4 when it is absent; the library's other layout
        // attributes, such as password and hint, have no effect in this stub.
        val length = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "pinLength", 4) ?: 4
        repeat(length) { index ->
            EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(1))
                gravity = Gravity.CENTER
                minEms = 1
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        if (settingValue || s.isNullOrEmpty()) return
                        // Unlike the library, deleting a digit never moves focus back to the box
                        // before.
                        if (index < length - 1) boxes[index + 1].requestFocus() else if (value.length == length) listener?.onDataEntered(this@Pinview, true)
                    }
                })
            }.also { boxes += it; addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        }
    }

    var value: String
        get() = boxes.joinToString("") { it.text.toString() }
        set(text) {
            settingValue = true
            boxes.forEachIndexed { i, box -> box.setText(text.getOrNull(i)?.toString() ?: "") }
            settingValue = false
            if (value.length == boxes.size) listener?.onDataEntered(this, false)
        }

    fun setPinViewEventListener(listener: PinViewEventListener) {
        this.listener = listener
    }
}
