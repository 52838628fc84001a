package com.garnoro.close.ui.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText suitable when you need to differentiate a case between pasting a text from a other
 * input.
 */
class PasteActionEditText(context: Context, attr: AttributeSet) :
        androidx.appcompat.widget.AppCompatEditText(context, attr) {

    var pasteListener: ((text: String) -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean =
            when {
                id == android.R.id.paste -> {
                    val clipboardText = getClipboardContents()

                    if (clipboardText != null) {
                        pasteListener?.invoke(clipboardText)
                    }
                    // With a listener set, the paste is consumed and the field's text is left
                    // untouched. Without one, super is called and performs the normal
                    // paste.
                    pasteListener != null || super.onTextContextMenuItem(id)
                }
                else -> super.onTextContextMenuItem(id)
            }

    private fun getClipboardContents(): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipboardContent = clipboard.primaryClip
        return clipboardContent
                ?.let { content ->
                    val sb = StringBuilder()
                    (0 until content.itemCount)
                            .map { item -> content.getItemAt(item).coerceToText(context) }
                            .forEach { sb.append(it) }
                    // Every clip item is coerced to text and joined. An empty result becomes null,
                    // so the listener is not invoked for it.
                    sb.toString().takeIf { it.isNotEmpty() }
                }
    }

}
