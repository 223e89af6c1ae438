/*
 * Reports paste actions from the text context menu to an optional listener, after the base
 * AppCompatEditText has applied the paste.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

internal class CustomEditText : AppCompatEditText {

    private var onCutCopyPasteListener: OnCutCopyPasteListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setOnCutCopyPasteListener(listener: OnCutCopyPasteListener?) {
        onCutCopyPasteListener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Super runs first, so pasted text is already in the field when the listener fires; its
        // result is returned unchanged.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> onPaste()
        }
        return consumed
    }

    /**
     * Silently skipped when no listener is set.
     */
    private fun onPaste() {
        if (onCutCopyPasteListener != null) {
            onCutCopyPasteListener!!.onPaste()
        }
    }

    interface OnCutCopyPasteListener {
        fun onPaste()
    }

}
