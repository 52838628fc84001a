// Stand-in for the Facebook SDK's DeviceAuthDialog (facebook-login is on Maven Central, but its
// class has none of the shrunk member names the code calls, so the stand-in keeps the class name the
// code casts to): the dialog of a device login (a code to enter on another device), with its cancel,
// content view, dialog and current request under the shrunk names the code calls.
package com.facebook.login

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment

open class DeviceAuthDialog : DialogFragment() {

    /** A device login request: the code the user enters elsewhere. */
    class RequestState(val userCode: String?)

    /** Whether the login ended, by completion or cancel. */
    private var completed = false

    /** The view that shows the current request's code. */
    private var confirmationCode: TextView? = null

    /** The dialog the content is shown in (the SDK's dialog field). */
    @JvmField
    var l: Dialog? = null

    /** The current request (currentRequestState), null before one is started. */
    @JvmField
    var A: RequestState? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        l = dialog
        dialog.setContentView(r(false))
        return dialog
    }

    /** Cancels the device login (onCancel): only once, then closes the dialog. */
    fun s() {
        if (completed) return
        completed = true
        dialog?.dismiss()
    }

    /**
     * The dialog's content (initializeContentView): the code of the current request. The smart
     * login form shows the same code.
     */
    fun r(isSmartLogin: Boolean): View {
        val view = TextView(requireContext())
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        confirmationCode = view
        A?.userCode?.let { view.text = it }
        return view
    }

    /** Makes [request] the current request (setCurrentRequestState) and shows its code. */
    fun y(request: RequestState) {
        A = request
        confirmationCode?.text = request.userCode
    }
}
